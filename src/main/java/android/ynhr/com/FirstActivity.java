/*
 * Launch screen that decides where the app goes next. It checks the network first. With a
 * connection, it opens WelcomeActivity or StartActivity depending on the "isFirstIn" flag in the
 * private "first_pref" preferences. Without one, it shows a message dialog instead. The activity
 * registers with SysApplication so the back key can end the app through it, and it forwards pause
 * and resume to JPush.
 */
package android.ynhr.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.ynhr.com.net.SysApplication;
import android.ynhr.com.utils.NetUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 首页
 */
public class FirstActivity extends Activity{
	// SharedPreferences文件名
    private final static String SHAREDPREFERENCES_NAME = "first_pref";
    
    /**
     * Set only when the network check fails; otherwise it stays null.
     */
    Dialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
		// 添加activity到集合里 以便后续退出
		SysApplication.getInstance().addActivity(this);
		SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
		// 获取是否是第一次启动(第一次启动进入StartActivity).

		/**
		 * 判断网络状态进行跳转
		 */

		if (NetUtils.CheckNetwork(FirstActivity.this)) {
			// A missing "isFirstIn" reads as true, so a fresh install goes to StartActivity. Only
			// a stored false leads to WelcomeActivity.
			if (!preferences.getBoolean("isFirstIn", true)) {
				startActivity(new Intent(this, WelcomeActivity.class));
			} else {
				startActivity(new Intent(this, StartActivity.class));
			}
		} else {
			if (!NetUtils.CheckNetwork(FirstActivity.this)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				dialog = builder
						.setMessage("请先确认网络是否打开")
						.create();
				// The dialog has no buttons and ignores outside touches, so the back key in
				// onKeyDown is the way out of it.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();

			}
		}		
	}
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}
	 //来判断按键点击
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			if (dialog != null) {
				dialog.dismiss();
			}
			// Ends the app through SysApplication, which holds the activities added with
			// addActivity.
			SysApplication.getInstance().exit();
		}
		return super.onKeyDown(keyCode, event);
	}
}

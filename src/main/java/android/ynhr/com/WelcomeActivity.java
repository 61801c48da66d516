package android.ynhr.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.ynhr.com.net.SysApplication;
import android.ynhr.com.tools.MyLoadingDialog;
import android.ynhr.com.utils.HttpUtil;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.kjframe.KJBitmap;

/**
 * 广告页面(引导页)
 */
public class WelcomeActivity extends Activity {
	private LinearLayout background;// 背景布局
	private KJBitmap kjb = KJBitmap.create();// KJB加载图片类
	private String errormsg, json;
	private JSONObject jsonObject;
	private MyLoadingDialog pd;
	/**
	 * Created with the activity on the UI thread, so handleMessage runs there and may touch views.
	 */
	private Handler myHandler_2 = new myHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
		setContentView(R.layout.welcome_one);
		background = (LinearLayout)findViewById(R.id.background);
		getdata();
		SysApplication.getInstance().addActivity(this);
	}
	
	  /**
	   * 获取数据
	   */
	private void getdata() {
		SysApplication.pd = new MyLoadingDialog(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("phonekey", "PHONE_KEY_PLACEHOLDER"));
		params.add(new BasicNameValuePair("mact", "ad"));
		params.add(new BasicNameValuePair("act", "welcome"));
		String url = "https://www.jobportal.example/phone/index.php";

		HttpUtil.doPostAsyn2(this, url, params, new HttpUtil.CallBack() {
			@Override
			public void onRequestComplete(String result) {// 执行回调函数
				try {
					// A null or empty response shows a toast, then goes on as a reply with no ad:
					// the bundled picture, then the main screen.
					if (result == null || result.equals("")) {						
						Toast.makeText(WelcomeActivity.this, "从服务器获取数据失败,请稍后再试。", Toast.LENGTH_SHORT)
						.show();
						json = "";
						myHandler_2.sendEmptyMessage(1);
					} else {
						jsonObject = new JSONObject(result);
						String status = jsonObject.getString("status");
						if (status.equals("1")) {
							// data must be present when status is 1; a missing key throws
							// JSONException, which goes on as a reply with no ad.
							json = jsonObject.getString("data");
							Message msg = new Message();
							msg.what = 1;
							myHandler_2.sendMessage(msg);
						} else if (status.equals("0")) {
							errormsg = jsonObject.getString("errormsg");// 错误返回值
							Message msg = new Message();
							msg.what = 2;
							myHandler_2.sendMessage(msg);

						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					json = "";
					myHandler_2.sendEmptyMessage(1);
				}

			}

		});

	}
	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(WelcomeActivity.this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(WelcomeActivity.this);
	}

	class myHandler extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				SysApplication.pd.dismiss();
				// An empty data string falls back to the bundled viewpager1 drawable; anything
				// else goes to kjb.display as the image source.
				if (json.equals("")) {
					background.setBackgroundResource(R.drawable.viewpager1);
				} else {
					kjb.display(background, json);
				}
				// MainActivity opens 2000 ms later, after a status 1 reply or a failed request;
				// on status 0 the toast shows and the page stays.
				new Handler().postDelayed(new Runnable() {
					public void run() {// 两秒后执行该方法
						Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
						startActivity(intent);
						WelcomeActivity.this.finish();
					}
				}, 2000);
				
				break;
			case 2:
				SysApplication.pd.dismiss();
				Toast.makeText(WelcomeActivity.this, errormsg, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}

		}
	}	
}

/*
 * Runs a two-step password recovery by email. The send-code button posts the entered address with
 * pact "send_code". On status "1" a dialog appears, and confirming it with "yes" starts a
 * 60-second countdown that keeps the button disabled. Submit posts the entered code with pact
 * "verify_code", and on success opens ResetPwdEmailActivity. Both requests report back through
 * myHandler_2 using message codes 2, 3 and 4 and the shared errormsg field. Each handler case is
 * what dismisses the loading dialog stored in SysApplication.pd.
 */
package android.ynhr.com.member_center.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.ynhr.com.R;
import android.ynhr.com.net.SetDialog_Forget_Pwd;
import android.ynhr.com.net.SysApplication;
import android.ynhr.com.tools.ChangeEditImg;
import android.ynhr.com.tools.MyLoadingDialog;
import android.ynhr.com.utils.HttpUtil;
import android.ynhr.com.utils.SetTitleBackground;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdEmailActivity extends Activity implements View.OnClickListener {
	private ImageView title_img,center_btn_del;
	private TextView title_txt,center_gain_code,center_submit;
	private EditText center_edt_mobile,center_import_code;
	private LinearLayout titlebar;
	private JSONObject jsonObject;
	private String errormsg;
	private MyLoadingDialog pd;
	private TimeCount time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_pwd_email);
		initview();
		SysApplication.getInstance().addActivity(this);
	}

	public void initview() {
		title_txt = (TextView) findViewById(R.id.titlebar_txt);
		title_img = (ImageView) findViewById(R.id.back);
		center_edt_mobile = (EditText) findViewById(R.id.center_edt_mobile);
		center_import_code = (EditText) findViewById(R.id.center_import_code);
		center_gain_code = (TextView) findViewById(R.id.center_gain_code);
		center_submit = (TextView) findViewById(R.id.center_submit);
		center_btn_del = (ImageView) findViewById(R.id.center_btn_del);
		ChangeEditImg.editimg(center_edt_mobile, center_btn_del);
		title_img.setVisibility(View.VISIBLE);
		center_gain_code.setOnClickListener(this);
		center_submit.setOnClickListener(this);
		center_btn_del.setOnClickListener(this);
		// Total 60000 ms with a 1000 ms interval, so the button counts down from about 59 seconds
		// to the retry label.
		time = new TimeCount(60000, 1000);
		title_txt.setText("找回密码");
		title_img.setOnClickListener(this);
		titlebar = (LinearLayout) findViewById(R.id.titlebar);
		titlebar.setBackgroundColor(getResources().getColor(SetTitleBackground.SetTitleBackground(this)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.center_gain_code:
			getCodeResult();
			break;
		case R.id.center_btn_del:
			center_edt_mobile.setText("");
			// The clear button also hides itself; ChangeEditImg presumably shows it again as text
			// is typed, since it is wired to this field and button.
			center_btn_del.setVisibility(View.INVISIBLE);
			break;
		case R.id.center_submit:
			// An empty code is stopped locally, so no request is sent for it.
			if (center_import_code.getText().toString().length() == 0) {
				Toast.makeText(ForgetPwdEmailActivity.this, "请输入验证码",Toast.LENGTH_SHORT).show();
			}else{
				getResult();
			}
			break;
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		super.onResume();
		titlebar.setBackgroundColor(getResources().getColor(SetTitleBackground.SetTitleBackground(this)));
	}
	@Override
	protected void onDestroy() {
		// Cancelling before super stops further ticks from touching the button after the screen is
		// gone.
		time.cancel(); // 关闭界面时停止倒计时
		super.onDestroy();
	}
	class myHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2:
				// This file's callbacks never dismiss the dialog themselves, so every handler case
				// must do it.
				SysApplication.pd.dismiss();
				Toast.makeText(ForgetPwdEmailActivity.this, errormsg, Toast.LENGTH_SHORT).show();
				break;
			case 3:
				SysApplication.pd.dismiss();
				// The countdown starts only if the dialog answers "yes". Until the first tick, the
				// send-code button stays clickable.
				final SetDialog_Forget_Pwd dialog = new SetDialog_Forget_Pwd(ForgetPwdEmailActivity.this, "验证码已发送，请注意查收", new SetDialog_Forget_Pwd.OnCustomDialogListener() {
					@Override
					public void back(String name) {
						if (name.equals("yes")) {
							time.start();
						}
					}
				});
				dialog.show();
				break;
			case 4:
				SysApplication.pd.dismiss();
				Toast.makeText(ForgetPwdEmailActivity.this, "验证成功", Toast.LENGTH_SHORT).show();
				Intent intent4 = new Intent(ForgetPwdEmailActivity.this,ResetPwdEmailActivity.class);
				// The "mobile" extra carries the trimmed text of the email field, not a phone
				// number.
				intent4.putExtra("mobile",center_edt_mobile.getText().toString().trim());
				startActivity(intent4);
				break;
			default:
				break;
			}
		}
	}

	private Handler myHandler_2 = new myHandler();
	/**
	 * 验证码
	 */
	public void getResult() {
		SysApplication.pd = new MyLoadingDialog(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonekey", "PHONE_KEY_PLACEHOLDER"));
		params.add(new BasicNameValuePair("mact", "setpwd"));
		params.add(new BasicNameValuePair("act", "email"));
		params.add(new BasicNameValuePair("pact", "verify_code"));
		params.add(new BasicNameValuePair("verifycode", center_import_code.getText().toString().trim()));
		HttpUtil.doPostAsyn2(ForgetPwdEmailActivity.this,"https://www.jobs.example/phone/index.php", params, new HttpUtil.CallBack() {
			@Override
			public void onRequestComplete(String result) {
				try {
					jsonObject = new JSONObject(result);
					String status = jsonObject.getString("status");
					// Status "1" maps to code 4 and status "0" maps to code 2 with the server's
					// message. Any other status sends no message.
					if (status.equals("1")) {
						Message msg = new Message();
						msg.what = 4;
						myHandler_2.sendMessage(msg);
					} else if (status.equals("0")) {
						errormsg = jsonObject.getString("errormsg");
						Message msg = new Message();
						msg.what = 2;
						myHandler_2.sendMessage(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					System.out.println("-----" + e.toString());
					errormsg = "从服务器获取数据失败,请稍后再试。";
					myHandler_2.sendEmptyMessage(2);
				}
			}

		});
	}

	public void getCodeResult() {
		SysApplication.pd = new MyLoadingDialog(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonekey", "PHONE_KEY_PLACEHOLDER"));
		params.add(new BasicNameValuePair("mact", "setpwd"));
		params.add(new BasicNameValuePair("act", "email"));
		params.add(new BasicNameValuePair("pact", "send_code"));
		// Reads the address from the same field that is later passed on as "mobile".
		params.add(new BasicNameValuePair("email", center_edt_mobile.getText().toString().trim()));
		HttpUtil.doPostAsyn2(ForgetPwdEmailActivity.this,"https://www.jobs.example/phone/index.php", params, new HttpUtil.CallBack() {

			@Override
			public void onRequestComplete(String result) {
				try {
					jsonObject = new JSONObject(result);
					String status = jsonObject.getString("status");
					// Status "1" leads to code 3, the confirmation dialog.
					if (status.equals("1")) {
						Message msg = new Message();
						msg.what = 3;
						myHandler_2.sendMessage(msg);
					} else if (status.equals("0")) {
						errormsg = jsonObject.getString("errormsg");
						Message msg = new Message();
						msg.what = 2;
						myHandler_2.sendMessage(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					System.out.println("-----" + e.toString());
					errormsg = "从服务器获取数据失败,请稍后再试。";
					myHandler_2.sendEmptyMessage(2);
				}
			}

		});
	}

	/**
	 * Disables the send-code button while it runs and re-enables it when it ends, so the user
	 * cannot ask for a new code during the 60 seconds.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			center_gain_code.setText("重新验证");
			center_gain_code.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			center_gain_code.setClickable(false);
			// Integer division floors the value. For example, 59500 ms remaining shows 59 followed
			// by the seconds unit.
			center_gain_code.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}

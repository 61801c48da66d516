/*
 * Sets a new password for an account identified by an e-mail address, which arrives in the
 * "mobile" extra. onClick refuses a blank password and otherwise calls resetPwd. resetPwd shows
 * the shared loading dialog in SysApplication.pd, posts the form through HttpUtil.doPostAsyn2 and
 * handles the reply on the main thread. The screen registers itself with SysApplication so that
 * exit() can close it along with the rest.
 */
package android.ynhr.com.member_center.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.ynhr.com.R;
import android.ynhr.com.net.SysApplication;
import android.ynhr.com.tools.MyLoadingDialog;
import android.ynhr.com.utils.HttpUtil;
import android.ynhr.com.utils.SetTitleBackground;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new password for the e-mail ForgetPwdEmailActivity verified (the "mobile" extra).
 */
public class ResetPwdEmailActivity extends Activity implements View.OnClickListener {
	private ImageView title_img;
	private TextView title_txt, center_submit;
	private EditText center_edt_pwd;
	private LinearLayout titlebar;
	private String email;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_pwd_email);
		email = getIntent().getStringExtra("mobile");
		title_txt = (TextView) findViewById(R.id.titlebar_txt);
		title_img = (ImageView) findViewById(R.id.back);
		center_edt_pwd = (EditText) findViewById(R.id.center_edt_pwd);
		center_submit = (TextView) findViewById(R.id.center_submit);
		titlebar = (LinearLayout) findViewById(R.id.titlebar);
		title_txt.setText("重置密码");
		title_img.setVisibility(View.VISIBLE);
		title_img.setOnClickListener(this);
		center_submit.setOnClickListener(this);
		// SetTitleBackground gives a colour resource id, and getColor turns it into the colour.
		titlebar.setBackgroundColor(getResources().getColor(SetTitleBackground.SetTitleBackground(this)));
		SysApplication.getInstance().addActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.center_submit:
			// The text is trimmed, so a password of only spaces counts as empty; the trimmed text
			// is also what gets sent.
			if (center_edt_pwd.getText().toString().trim().length() == 0) {
				Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
			} else {
				resetPwd();
			}
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	public void resetPwd() {
		// MyLoadingDialog shows itself when it is created; the callback dismisses it on every
		// path.
		SysApplication.pd = new MyLoadingDialog(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// These fields are the same for every reset; only email and password vary.
		params.add(new BasicNameValuePair("phonekey", "PHONE_KEY_PLACEHOLDER"));
		params.add(new BasicNameValuePair("mact", "setpwd"));
		params.add(new BasicNameValuePair("act", "email"));
		params.add(new BasicNameValuePair("pact", "reset_pwd"));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("password", center_edt_pwd.getText().toString().trim()));
		HttpUtil.doPostAsyn2(this, "https://www.jobs.example/phone/index.php", params,
				new HttpUtil.CallBack() {
					@Override
					public void onRequestComplete(String result) {
						SysApplication.pd.dismiss();
						try {
							// A failed request arrives here as "", which JSONObject rejects, so
							// network failures end in the generic message in the catch.
							JSONObject jsonObject = new JSONObject(result);
							// Status "1" means success and the screen closes; any other status
							// shows the server's errormsg. A missing status or errormsg throws and
							// lands in the catch.
							if ("1".equals(jsonObject.getString("status"))) {
								Toast.makeText(ResetPwdEmailActivity.this, "密码修改成功",
										Toast.LENGTH_SHORT).show();
								finish();
							} else {
								Toast.makeText(ResetPwdEmailActivity.this,
										jsonObject.getString("errormsg"), Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							Toast.makeText(ResetPwdEmailActivity.this, "从服务器获取数据失败,请稍后再试。",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
}

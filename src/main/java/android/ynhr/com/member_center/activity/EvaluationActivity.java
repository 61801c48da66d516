/*
 * Lets the user view and edit the self-evaluation text of one resume. The resume id comes in with
 * the intent, and the same getdata method posts with act "get" when the screen opens and with act
 * "save" from the title-bar save button. The network callback stores its result in fields
 * (specialty, errormsg) and then posts a code to myHandler, which updates the EditText, shows a
 * toast, or closes the screen with result 1. A TextWatcher keeps a character counter current and
 * trims input above the limit in num.
 */
package android.ynhr.com.member_center.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.ynhr.com.R;
import android.ynhr.com.member_center.bean.Specialty;
import android.ynhr.com.net.SysApplication;
import android.ynhr.com.tools.MyLoadingDialog;
import android.ynhr.com.utils.HttpUtil;
import android.ynhr.com.utils.SetTitleBackground;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationActivity extends Activity implements View.OnClickListener{
	private TextView title_txt,title_save;
	private ImageView title_img;
	private LinearLayout titlebar;
	private Specialty specialty;
	private JSONObject jsonObject;
	private MyLoadingDialog pd;
	private EditText edit;
	private TextView txt;
	private String errormsg,resune_id;
	private SharedPreferences userInfo;
	private String username,password;
	/**
	 * Maximum number of characters allowed in the evaluation; afterTextChanged compares against
	 * it.
	 */
	int num = 500;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_editcurriculum_evaluation);
		// Read from the "resune" extra and sent as "pid" on both get and save; null if the caller
		// passed no such extra.
		resune_id= getIntent().getStringExtra("resune");
		initview();
		// Loads the saved text at once, so the field fills when the server answers with message 1.
		getdata("get");
		SysApplication.getInstance().addActivity(this);
	}
	private void initview() {
		title_txt = (TextView) findViewById(R.id.titlebar_txt);
		title_save = (TextView) findViewById(R.id.titlebar_save);
		title_img = (ImageView) findViewById(R.id.back);
		title_save.setVisibility(View.VISIBLE);
		title_img.setVisibility(View.VISIBLE);
		title_txt.setText("自我评价");
		title_save.setOnClickListener(this);
		title_img.setOnClickListener(this);
		txt = (TextView) findViewById(R.id.txt);
		edit = (EditText) findViewById(R.id.edit);
		titlebar = (LinearLayout) findViewById(R.id.titlebar);
		titlebar.setBackgroundColor(getResources().getColor(SetTitleBackground.SetTitleBackground(this)));
		geteditNum();
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.titlebar_save:
			// Only a zero-length field is refused here; text of spaces passes this check but is
			// trimmed before it is sent.
			if (edit.getText().toString().length() == 0) {
				Toast.makeText(this, "最少填写一写对你的评价在保存吧", Toast.LENGTH_SHORT).show();
			}else{
				getdata("save");
			}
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
		JPushInterface.onResume(this);
		titlebar.setBackgroundColor(getResources().getColor(SetTitleBackground.SetTitleBackground(this)));
	}
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}
	/**
	 * Created as a field while the activity is built, so it runs messages on the UI thread. Code 1
	 * fills the field from specialty, code 2 toasts errormsg, and code 3 returns result 1 to the
	 * caller and closes.
	 */
	class myHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				edit.setText(specialty.getSpecialty());
				break;
			case 2:
				Toast.makeText(EvaluationActivity.this,errormsg , Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(EvaluationActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
				setResult(1);
				finish();
				break;
			default:
				break;
			}
		}
	}
	private Handler myHandler = new myHandler();
	/**
	 * 获取数据
	 */
	public void getdata(final String action) {
		// Credentials are read again from the "user_info" preferences on every call, and default
		// to empty strings.
		userInfo = getSharedPreferences("user_info",MODE_PRIVATE);
		username = userInfo.getString("username", "");
		password = userInfo.getString("userpwd", "");
		// The callback dismisses this shared dialog before it checks status, so any answer that
		// parses ends the loading state.
		SysApplication.pd = new MyLoadingDialog(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonekey", "PHONE_KEY_PLACEHOLDER"));
		params.add(new BasicNameValuePair("mact", "edit_resume_specialty"));
		params.add(new BasicNameValuePair("username", username));
		params.add(new BasicNameValuePair("userpwd", password));
		params.add(new BasicNameValuePair("pid", resune_id));
		params.add(new BasicNameValuePair("act", action));
		// The text is attached only for a save; a get sends the same fields without it.
		if (action.equals("save")) {
			params.add(new BasicNameValuePair("specialty",edit.getText().toString().trim()));
		}
		HttpUtil.doPostAsyn2(EvaluationActivity.this, "https://www.jobs.example/phone/index.php",
				params, new HttpUtil.CallBack() {
					@Override
					public void onRequestComplete(String result) {
						try {
							// Status "1" branches on the action captured from the outer call.
							// Status "0" reports the server's errormsg, and any other status sends
							// no message.
							jsonObject = new JSONObject(result);
							String status = jsonObject.getString("status");
							SysApplication.pd.dismiss();
							if (status.equals("1")) {
								String data = jsonObject.getString("data");
								if (action.equals("get")) {
									// Parsed with fastjson into Specialty before message 1 is
									// sent, so the handler can read getSpecialty from the field.
									specialty = JSON.parseObject(data,Specialty.class);
									Message msg = new Message();
									msg.what = 1;
									myHandler.sendMessage(msg);
								}else if (action.equals("save")) {
									Message msg = new Message();
									msg.what = 3;
									myHandler.sendMessage(msg);
								}
							}else if(status.equals("0")){
								errormsg = jsonObject.getString("errormsg");
								Message msg = new Message();
								msg.what = 2;
								myHandler.sendMessage(msg);
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
							SysApplication.pd.dismiss();
							errormsg = "从服务器获取数据失败,请稍后再试。";
							myHandler.sendEmptyMessage(2);
						}
					}

				});
	}
	public void geteditNum(){
		edit.addTextChangedListener(new TextWatcher() {
			 private CharSequence temp;  //监听前的文本   
		        private int editStart;  //光标开始位置   
		        private int editEnd;    //光标结束位置   
		        
		
			
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
			@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				temp = s;
		}
			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows the current length, including after a setText from message 1.
				// For example, 120 characters show "120".
				String edittext = edit.getText().toString();
				txt.setText(String.valueOf(edittext.length()));
				editStart=edit.getSelectionStart();
                editEnd = edit.getSelectionEnd();
                if (s.length() > num) {
                    Toast.makeText(EvaluationActivity.this, "最大字数不超过500字", Toast.LENGTH_SHORT).show();
                    // Cuts the characters past the limit just before the cursor (at the end when a
                    // whole text was set); the delete calls this again with the count of 500.
                    int extra = s.length() - num;
                    if (editStart < extra) editStart = s.length();
                    s.delete(editStart - extra, editStart);
                }
			}
		});
	}
}

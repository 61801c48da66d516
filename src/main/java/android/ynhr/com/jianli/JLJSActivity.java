/*
 * Resume details screen. It picks the resume id from the list screen named by from_where and sends
 * it, with the member name and password from "user_info", on a background request, showing a
 * progress dialog until the reply. The handler, on the main thread, dismisses the dialog and then
 * shows either a network message, the server's errormsg, or the resume as labelled lines.
 */
package android.ynhr.com.jianli;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.ynhr.com.R;
import android.ynhr.com.beans.JsonToBean;
import android.ynhr.com.beans.SSJLInfo;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.RequestRunnableList;

import java.util.List;

/**
 * A resume's details: the one tapped in SSJLActivity, GJRCActivity or ZXJLActivity, by from_where
 * "search", "talent" or "newest". The server adds the contact to a signed-in member's view.
 */
public class JLJSActivity extends Activity {
	private TextView txt_details;
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		((TextView) findViewById(R.id.title_text)).setText("简历详情");
		txt_details = (TextView) findViewById(R.id.txt_details);
		findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		String from = getIntent().getStringExtra("from_where");
		// Example: "talent" takes GJRCActivity.jianli_ID and "newest" takes ZXJLActivity's; any
		// other value, including a missing extra, falls through to SSJLActivity.jianli_ID.
		String id = "talent".equals(from) ? GJRCActivity.jianli_ID
				: "newest".equals(from) ? ZXJLActivity.jianli_ID : SSJLActivity.jianli_ID;
		SharedPreferences userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
		// Missing keys are sent as empty strings.
		String content = RequestFactory.JLJS(id, userInfo.getString("username", ""),
				userInfo.getString("userpwd", ""));
		// Created before the thread starts, so the handler always finds dialog set.
		dialog = ProgressDialog.show(this, "", "正在加载，请稍候...");
		String url = "https://www.jobportal.example/android/resume-show.php";
		new Thread(new RequestRunnableList(content, handler, url)).start();
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			dialog.dismiss();
			// Every non-200 status, whatever its cause, gets the same network message.
			if (msg.what != 200) {
				Toast.makeText(JLJSActivity.this, "请检查网络连接！", Toast.LENGTH_LONG).show();
				return;
			}
			List<Object> list = JsonToBean.ZWJSFromJson((String) msg.obj, SSJLInfo.class);
			if (!"1".equals(list.get(0))) {
				Toast.makeText(JLJSActivity.this, String.valueOf(list.get(1)), Toast.LENGTH_LONG)
						.show();
				return;
			}
			// With result "1", index 2 is the single parsed SSJLInfo, because ZWJSFromJson reads
			// one object.
			SSJLInfo r = (SSJLInfo) list.get(2);
			txt_details.setText(r.getTitle() + "\n姓名：" + r.getFullname() + "\n性别："
					+ r.getSex_cn() + "\n出生日期：" + r.getBirthdate() + "\n学历："
					+ r.getEducation_cn() + "\n工作经验：" + r.getExperience_cn() + "\n期望地区："
					+ r.getDistrict_cn() + "\n期望职位：" + r.getIntention_jobs() + "\n刷新时间："
					+ r.getRefreshtime() + "\n自我评价：" + r.getSpecialty() + "\n联系电话："
					+ orNone(r.getTelephone()) + "\n电子邮箱：" + orNone(r.getEmail()));
		}
	};

	/** The server leaves the contact out for a visitor. */
	private static String orNone(String value) {
		// Example: null or "" gives 登录后可见, and any other text is shown unchanged.
		return value == null || value.length() == 0 ? "登录后可见" : value;
	}
}

/*
 * Member centre screen that restores the member's name and password from the "user_info"
 * preferences when it opens, and writes them back, trimmed, every time it pauses. It publishes its
 * two fields as static members for other screens, and 我的投递 opens WTDDJLActivity.
 */
package android.ynhr.com;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.ynhr.com.geren.WTDDJLActivity;

/**
 * The member centre: the member's name and password, kept in "user_info", and 我的投递.
 */
public class MemberCenterActivity extends Activity {

	/** The fields other screens read the signed-in member from; null until this screen opens. */
	public static EditText username;
	public static EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_center);
		((TextView) findViewById(R.id.title_text)).setText("会员中心");
		findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		username = (EditText) findViewById(R.id.edt_username);
		password = (EditText) findViewById(R.id.edt_password);
		// Missing keys fall back to empty strings, so a first visit shows blank fields.
		SharedPreferences userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
		username.setText(userInfo.getString("username", ""));
		password.setText(userInfo.getString("userpwd", ""));
		findViewById(R.id.txt_applications).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MemberCenterActivity.this, WTDDJLActivity.class));
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving in onPause covers every way out, both fanhui and opening WTDDJLActivity; commit
		// writes the values before onPause returns, so the next screen reading "user_info" sees
		// them.
		getSharedPreferences("user_info", MODE_PRIVATE).edit()
				.putString("username", username.getText().toString().trim())
				.putString("userpwd", password.getText().toString().trim()).commit();
	}
}

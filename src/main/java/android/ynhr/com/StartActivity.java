/*
 * First-run intro screen whose only button marks the first run as done and replaces itself with
 * MainActivity.
 */
package android.ynhr.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The intro page of the first run. Its button records that the app has been started and opens
 * the main screen.
 */
public class StartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Stores isFirstIn false in "first_pref" before leaving, and finish removes this
				// screen so that back from the main screen does not return here.
				getSharedPreferences("first_pref", MODE_PRIVATE).edit()
						.putBoolean("isFirstIn", false).commit();
				startActivity(new Intent(StartActivity.this, MainActivity.class));
				finish();
			}
		});
	}
}

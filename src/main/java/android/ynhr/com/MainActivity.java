/*
 * Main menu screen: every view id in ENTRIES gets this activity as its click listener, and onClick
 * maps the tapped id to the screen to open. The two search screens are not started directly but
 * wrapped in a BaseGroupActivity, which hosts them and the pickers they open; every other entry
 * starts as a plain activity.
 */
package android.ynhr.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.ynhr.com.adapter.BaseGroupActivity;
import android.ynhr.com.jianli.GJRCActivity;
import android.ynhr.com.jianli.ZXJLActivity;

/**
 * The main screen: an entry for each part of the app.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Every id here must exist in the main layout, because onCreate calls setOnClickListener on
	 * whatever findViewById returns for it.
	 */
	private static final int[] ENTRIES = { R.id.main_search, R.id.main_jobs, R.id.main_resumes,
			R.id.main_talent, R.id.main_newest, R.id.main_shake, R.id.main_member };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		for (int id : ENTRIES) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_search:
			startActivity(new Intent(this, KeyWordActivity.class));
			break;
		case R.id.main_jobs:
			startGroup(SearchJobsActivity.class);
			break;
		case R.id.main_resumes:
			startGroup(SearchResumeActivity.class);
			break;
		case R.id.main_talent:
			startActivity(new Intent(this, GJRCActivity.class));
			break;
		case R.id.main_newest:
			startActivity(new Intent(this, ZXJLActivity.class));
			break;
		case R.id.main_shake:
			startActivity(new Intent(this, ShakeActivity.class));
			break;
		case R.id.main_member:
			startActivity(new Intent(this, MemberCenterActivity.class));
			break;
		default:
			break;
		}
	}

	/** Opens the search screen in a group, where its pickers open. */
	private void startGroup(Class<?> screen) {
		// The search screen's intent goes in as a Parcelable extra under START; BaseGroupActivity
		// reads it back and starts it as its first child.
		startActivity(new Intent(this, BaseGroupActivity.class).putExtra(BaseGroupActivity.START,
				new Intent(this, screen)));
	}
}

/*
 * Job search form living inside a BaseGroupActivity: the date picker opens as another child of the
 * group, while 搜索 starts JobKeyWordResultActivity as a normal activity with the trimmed keyword
 * under "key". The chosen date is not handed back by the picker; the label is rebuilt from
 * FBRQActivity.xianshi on each resume.
 */
package android.ynhr.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.ynhr.com.adapter.BaseGroupActivity;
import android.ynhr.com.job_search.activity.JobKeyWordResultActivity;
import android.ynhr.com.zhiwei.FBRQActivity;

/**
 * Job search, in a BaseGroupActivity: a keyword and the publication date chosen in FBRQActivity;
 * 搜索 lists the matching jobs in JobKeyWordResultActivity.
 */
public class SearchJobsActivity extends Activity implements View.OnClickListener {

	private EditText edt_key;
	private TextView txt_date;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_jobs);
		((TextView) findViewById(R.id.title_text)).setText("搜职位");
		edt_key = (EditText) findViewById(R.id.edt_key);
		txt_date = (TextView) findViewById(R.id.txt_date);
		txt_date.setOnClickListener(this);
		findViewById(R.id.btn_search).setOnClickListener(this);
		findViewById(R.id.fanhui).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first show and every time back() returns to this child, so the label picks up
		// whatever the picker left in the static field.
		txt_date.setText("发布日期：" + FBRQActivity.xianshi);
	}

	@Override
	public void onClick(View v) {
		// This screen must run as a child of BaseGroupActivity, as MainActivity starts it;
		// otherwise getParent is not a group and the cast fails.
		BaseGroupActivity parent = (BaseGroupActivity) getParent();
		switch (v.getId()) {
		case R.id.txt_date:
			parent.switchActivity("FBRQActivity", new Intent(this, FBRQActivity.class),
					R.anim.right_in, R.anim.left_out);
			break;
		case R.id.btn_search:
			Intent intent = new Intent(this, JobKeyWordResultActivity.class);
			intent.putExtra("key", edt_key.getText().toString().trim());
			startActivity(intent);
			break;
		case R.id.fanhui:
			parent.back();
			break;
		default:
			break;
		}
	}
}

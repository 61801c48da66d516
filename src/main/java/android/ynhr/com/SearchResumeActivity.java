/*
 * Resume search form hosted in a BaseGroupActivity. Each label opens a picker as a group child
 * through open, the pickers keep their choices in static fields, and onResume rebuilds the three
 * labels from those fields whenever back() returns here. 搜索 stores the trimmed keyword in
 * guanjianzi and starts SSJLActivity, so the keyword travels in a static field rather than in the
 * intent.
 */
package android.ynhr.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.ynhr.com.adapter.BaseGroupActivity;
import android.ynhr.com.jianli.GZDQActivity;
import android.ynhr.com.jianli.GZJYActivity;
import android.ynhr.com.jianli.SSJLActivity;
import android.ynhr.com.jianli.XGZDQActivity;
import android.ynhr.com.jianli.XZWLBActivity;
import android.ynhr.com.jianli.ZWLBActivity;

/**
 * Resume search, in a BaseGroupActivity: a keyword and the category, district and experience
 * chosen in the pickers; 搜索 lists the matching resumes in SSJLActivity.
 */
public class SearchResumeActivity extends Activity implements View.OnClickListener {

	/** The keyword of the last search, read by SSJLActivity. */
	public static String guanjianzi;

	private EditText edt_key;
	private TextView txt_category;
	private TextView txt_district;
	private TextView txt_experience;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_resume);
		((TextView) findViewById(R.id.title_text)).setText("搜简历");
		edt_key = (EditText) findViewById(R.id.edt_key);
		txt_category = (TextView) findViewById(R.id.txt_category);
		txt_district = (TextView) findViewById(R.id.txt_district);
		txt_experience = (TextView) findViewById(R.id.txt_experience);
		txt_category.setOnClickListener(this);
		txt_district.setOnClickListener(this);
		txt_experience.setOnClickListener(this);
		findViewById(R.id.btn_search).setOnClickListener(this);
		findViewById(R.id.fanhui).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Category and district each pair a top choice with its sub-choice through choice;
		// experience has a single level.
		txt_category.setText("职位类别：" + choice(ZWLBActivity.xianshi, XZWLBActivity.zixianshi));
		txt_district.setText("工作地区：" + choice(GZDQActivity.xianshi, XGZDQActivity.zixianshi));
		txt_experience.setText("工作经验：" + GZJYActivity.xianshi);
	}

	/** A top-level choice and, below 不限, its sub-choice. */
	private static String choice(String top, String sub) {
		// Example: top "不限" gives just "不限" whatever sub holds, while top "A" with sub "B" gives
		// "A - B".
		return "不限".equals(top) ? top : top + " - " + sub;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_category:
			open("ZWLBActivity", ZWLBActivity.class);
			break;
		case R.id.txt_district:
			open("GZDQActivity", GZDQActivity.class);
			break;
		case R.id.txt_experience:
			open("GZJYActivity", GZJYActivity.class);
			break;
		case R.id.btn_search:
			// Set before SSJLActivity starts, so the field already holds this search's keyword
			// when that screen reads it.
			guanjianzi = edt_key.getText().toString().trim();
			startActivity(new Intent(this, SSJLActivity.class));
			break;
		case R.id.fanhui:
			((BaseGroupActivity) getParent()).back();
			break;
		default:
			break;
		}
	}

	/**
	 * The id is the group's key for the child. Opening an id already in the group's history trims
	 * that history back to it, and because this intent carries no extras, the kept picker is
	 * resumed rather than recreated.
	 */
	private void open(String id, Class<?> picker) {
		((BaseGroupActivity) getParent()).switchActivity(id, new Intent(this, picker),
				R.anim.right_in, R.anim.left_out);
	}
}

/*
 * Lists the jobs a keyword search returns, row results at a time, and opens a job's details when a
 * row is tapped. onCreate sets up the list with a load-more footer and then calls jiazai, which
 * posts the query on a new thread. handler receives the reply on the main thread, appends the page
 * to jobs and tells the adapter. start is the offset the footer advances before it calls jiazai
 * again, so each tap asks for the next page.
 */
package android.ynhr.com.job_search.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.ynhr.com.R;
import android.ynhr.com.Shake_zhiweijieshaoActivity;
import android.ynhr.com.adapter.GSSYZWAdapter;
import android.ynhr.com.beans.JsonToBean;
import android.ynhr.com.beans.SouSuoInfo;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.RequestRunnableList;
import android.ynhr.com.zhiwei.FBRQActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs matching the "key" extra and, unless started from 搜索 ("keys" = "1"), the publication
 * date chosen in FBRQActivity, 10 a page; a row opens the job's details.
 */
public class JobKeyWordResultActivity extends Activity {
	private ListView listView;
	private TextView nulltext_view;
	private TextView loadMore;
	private ProgressDialog dialog;
	private GSSYZWAdapter adapter;
	private List<SouSuoInfo> jobs = new ArrayList<SouSuoInfo>();
	private String key;
	private int start = 0;
	private int row = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssjl_list);
		((TextView) findViewById(R.id.title_text)).setText("职位搜索结果");
		key = getIntent().getStringExtra("key");
		listView = (ListView) findViewById(R.id.ssjianli_list);
		nulltext_view = (TextView) findViewById(R.id.null_textjl);
		dialog = ProgressDialog.show(this, "", "正在加载，请稍候...");
		dialog.setCancelable(true);
		View footer = LayoutInflater.from(this).inflate(R.layout.list_page_load, null);
		loadMore = (TextView) footer.findViewById(R.id.loadMoreButton);
		loadMore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// From offset 0 one tap gives 10, so the request asks for rows 10 to 19.
				start += row;
				jiazai();
			}
		});
		// The footer is not selectable, so taps on it never reach the item listener and list
		// positions index jobs directly.
		listView.addFooterView(footer, null, false);
		adapter = new GSSYZWAdapter(jobs, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(JobKeyWordResultActivity.this,
						Shake_zhiweijieshaoActivity.class);
				intent.putExtra("from_where", "share");
				intent.putExtra("id", jobs.get(position).getId());
				startActivity(intent);
			}
		});
		findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		jiazai();
	}

	private void jiazai() {
		// keys "1" drops the date filter. Otherwise the date held in FBRQActivity's static fbri_ID
		// applies, so a date picked earlier also narrows later searches.
		String fbrq = "1".equals(getIntent().getStringExtra("keys")) ? "" : FBRQActivity.fbri_ID;
		String content = RequestFactory.SouSuo(start, row, "", fbrq, "", "", "",
				"", "", "", "", "", "", key);
		String url = "http://www.jobsite.example/android/jobs.php";
		new Thread(new RequestRunnableList(content, handler, url)).start();
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			dialog.dismiss();
			if (msg.what != 200) {
				Toast.makeText(JobKeyWordResultActivity.this, "请检查网络连接！", Toast.LENGTH_LONG).show();
				return;
			}
			// The parsed reply holds the status at 0, the server's message at 1 and the page at 2.
			List<Object> list = JsonToBean.ZWSSFromJson((String) msg.obj, SouSuoInfo.class);
			if (!"1".equals(list.get(0))) {
				Toast.makeText(JobKeyWordResultActivity.this, String.valueOf(list.get(1)),
						Toast.LENGTH_LONG).show();
				return;
			}
			List<SouSuoInfo> page = (List<SouSuoInfo>) list.get(2);
			// A short page is the last one: 8 rows against a row of 10 hide the footer, and so
			// does an empty page.
			if (page.size() < row) {
				loadMore.setVisibility(View.GONE);
			}
			if (page.isEmpty()) {
				// An empty page on the first load means nothing matched; after earlier pages it
				// means everything is already shown.
				nulltext_view.setText(jobs.isEmpty() ? "亲，没有找到你想要的职位" : "已全部加载完毕");
				nulltext_view.setVisibility(View.VISIBLE);
			}
			jobs.addAll(page);
			adapter.notifyDataSetChanged();
		}
	};
}

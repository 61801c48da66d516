/*
 * Lets the user pick a district category for the resume search. onCreate requests the category
 * list on a RequestRunnableList thread and shows a progress bar, and handler either fills the list
 * from the reply or reports the failure. A row click stores the choice in public static fields and
 * clears the sub-district choice. It then asks the hosting BaseGroupActivity to switch either back
 * to the search screen or on to XGZDQActivity.
 */
package android.ynhr.com.jianli;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.ynhr.com.BaseAty;
import android.ynhr.com.R;
import android.ynhr.com.SearchResumeActivity;
import android.ynhr.com.adapter.BaseGroupActivity;
import android.ynhr.com.adapter.ZWLBAdapter;
import android.ynhr.com.beans.JsonToBean;
import android.ynhr.com.beans.ZhiWeiInfo;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class GZDQActivity extends BaseAty {
	/**
	 * Label of the chosen district, "不限" until a row is picked; being static, it outlives this
	 * activity.
	 */
	public static String xianshi = "不限";
	/**
	 * Stays null until a district row is clicked.
	 */
	public static String gzdq_ID;
	private ListView diqu_listView;
	private ImageButton fanhui_button;
	private TextView title_teTextView;

	private List<ZhiWeiInfo> lists = new ArrayList<ZhiWeiInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);
		diqu_listView = (ListView) findViewById(R.id.zhiwei_list);
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		title_teTextView = (TextView) findViewById(R.id.title_text);
		title_teTextView.setText("请选择地区大类");
		// The dialog uses this activity as its context when started from JobIntentAty, and the
		// hosting group activity otherwise.
		mProgressDialog = new ProgressDialog("JobIntentAty"
				.equals(getIntent().getStringExtra("from_where")) ? this
				: getParent());
		String str = RequestFactory.DiQuSouSuo("");
		String url = "http://www.jobportal.example/android/classify.php?categorytype=district";
		Log.i("REQ", str);
		RequestRunnableList requestRunnableList = new RequestRunnableList(str,
				handler, url);
		Thread thread = new Thread(requestRunnableList);
		thread.start();
		// Called after the thread starts, yet always before handler runs, because handler and
		// onCreate share the main thread.
		showProgressBar(true, "正在加载数据，请稍候");

		diqu_listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The list has no header or footer, so position indexes lists directly.
				ZhiWeiInfo info = lists.get(position);
				xianshi = info.getCategoryname();
				 gzdq_ID = info.getId();
				// A new district drops the sub-district chosen under the old one.
				XGZDQActivity.zixianshi = "不限";
				XGZDQActivity.gzdq_id = null;
				Intent intent = new Intent();
				// Row clicks and the back button go through the hosting BaseGroupActivity;
				// started on its own (JobIntentAty) the screen keeps the district and closes.
				BaseGroupActivity parent = (BaseGroupActivity) getParent();
				if (parent == null) {
					finish();
					return;
				}
				// "不限" needs no sub-district, so it returns to SearchResumeActivity. Any other
				// district opens XGZDQActivity with its ZhiWeiInfo as an extra, which requires
				// ZhiWeiInfo to be Serializable or Parcelable.
				if ("不限".equals(info.getCategoryname())) {
					intent.setClass(GZDQActivity.this, SearchResumeActivity.class);
					parent.switchActivity("SearchResumeActivity", intent,
							R.anim.left_in, R.anim.right_out);
				} else {
					intent.setClass(GZDQActivity.this, XGZDQActivity.class);
					intent.putExtra("id", info);
					parent.switchActivity("XZWLBActivity", intent,
							R.anim.right_in, R.anim.left_out);
				}
			}
		});
		fanhui_button.setOnClickListener(new OnClickListener() {  //返回按钮的监听

			@Override
			public void onClick(View v) {
				BaseGroupActivity parent = (BaseGroupActivity) getParent();
				if (parent == null) {
					finish();
					return;
				}
				// The hosting group handles the back press rather than this activity finishing
				// itself.
				parent.back();
			}
		});

	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:
				String response = (String) msg.obj;

				// Json解析
				List<Object> pagelists = JsonToBean.DiQuFromJson(response, ZhiWeiInfo.class);
				// On any status but "1" the progress bar goes and the server's message shows.
				if ("1".equals(pagelists.get(0).toString())) {
					showProgressBar(false, "加载完成");
					lists = (List<ZhiWeiInfo>) pagelists.get(2);
					// Each successful response gets a fresh adapter, replacing whatever list was
					// shown before.
					ZWLBAdapter adapter = new ZWLBAdapter(lists, GZDQActivity.this);
					diqu_listView.setAdapter(adapter);
				} else {
					showLoadFailure(String.valueOf(pagelists.get(1)));
				}
				break;
			case 400:
				showLoadFailure("请检查网络连接！");
				break;
			}
		}
	};

}

/*
 * Lets the user pick a job-posting date filter from a list fetched from the server. onCreate
 * builds the request from the static fbri_ID, runs a RequestRunnableList on a new thread and shows
 * a progress dialog. The runnable reports back through handler, which fills the list on success or
 * shows a failure message. Tapping a row stores its name and id in the static xianshi and fbri_ID,
 * so they outlive this screen and the next request carries the last choice; the screen then moves
 * on to the search screen or simply closes.
 */
package android.ynhr.com.zhiwei;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.ynhr.com.BaseAty;
import android.ynhr.com.R;
import android.ynhr.com.SearchJobsActivity;
import android.ynhr.com.adapter.BaseGroupActivity;
import android.ynhr.com.adapter.ZWLBAdapter;
import android.ynhr.com.beans.JsonToBean;
import android.ynhr.com.beans.ZhiWeiInfo;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @todo ========手机职位里面的发布日期===========
 */

public class FBRQActivity extends BaseAty {
	/** 发布日期选项列表 */
	private List<ZhiWeiInfo> lists = new ArrayList<ZhiWeiInfo>();
	/** 发布日期选项的ListView */
	private ListView fbrq_listView;
	/** 返回按钮 */
	private ImageButton fanhui_button;
	/** 标题栏 */
	private TextView title_TextView;
	/** 当前显示内容 */
	public static String xianshi = "不限";
	/** 发布时间ID */
	public static String fbri_ID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);
		fbrq_listView = (ListView) findViewById(R.id.zhiwei_list);
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		title_TextView = (TextView) findViewById(R.id.title_text);
		title_TextView.setText("请选择发布日期");
		// Outside a JobIntentAty launch, the dialog is built on the parent activity that hosts
		// this screen rather than on this one.
		if ("JobIntentAty".equals(getIntent().getStringExtra("from_where"))) {
			mProgressDialog = new ProgressDialog(this);
		} else {
			mProgressDialog = new ProgressDialog(getParent());
		}
		// fbri_ID stays null until a row has been chosen once in the process; after that it holds
		// the last chosen id.
		String fbrqData = RequestFactory.FBRQ(fbri_ID);// 发布日期参数
		String fbrqUrl = "http://www.jobsite.example/android/classify.php?categorytype=settr";
		Log.i("LJQ", fbrqData);
		RequestRunnableList runnable = new RequestRunnableList(fbrqData,
				handler, fbrqUrl);
		Thread thread = new Thread(runnable);
		// The network call runs off the main thread, and its result reaches the UI only through
		// handler.
		thread.start();
		showProgressBar(true, "正在加载数据，请稍候");
		fbrq_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// position indexes lists as replaced by handler, the same list handed to the
				// adapter, so rows and entries line up.
				ZhiWeiInfo info = lists.get(position);
				FBRQActivity.xianshi = info.getCategoryname();
				FBRQActivity.fbri_ID = info.getId();
				Intent intent = new Intent(FBRQActivity.this,
						SearchJobsActivity.class);
				// In a BaseGroupActivity the group swaps in the search screen with a slide
				// animation; started on its own (JobIntentAty) the screen just closes.
				BaseGroupActivity parentActivity = (BaseGroupActivity) getParent();
				if (parentActivity == null) {
					finish();
					return;
				}
				parentActivity.switchActivity("SearchJobsActivity", intent,
						R.anim.right_in, R.anim.left_out);
			}
		});
		// 返回按钮
		fanhui_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				BaseGroupActivity parentActivity = (BaseGroupActivity) getParent();
				if (parentActivity == null) {
					finish();
					return;
				}
				parentActivity.back();
			}
		});
	}

	// 定义handler的使用，创建handler
	Handler handler = new Handler() {
		// The no-argument Handler binds to the thread that constructs the activity, the main
		// thread, so this code may touch views. Code 200 carries the reply text in obj, and the
		// parsed list holds a status at index 0, a message at 1 and the entries at 2.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:
				String result = (String) msg.obj;
				List<Object> list1 = JsonToBean.DiQuFromJson(result, ZhiWeiInfo.class);
				// Any status other than "1" keeps the old entries and shows the message from index
				// 1 instead.
				if ("1".equals(list1.get(0).toString())) {
					showProgressBar(false, "加载完成");
					lists = (List<ZhiWeiInfo>) list1.get(2);
					ZWLBAdapter adapter = new ZWLBAdapter(lists,
							FBRQActivity.this);
					fbrq_listView.setAdapter(adapter);
				} else {
					showLoadFailure(String.valueOf(list1.get(1)));
				}
				break;
			case 400:
				showLoadFailure("请检查网络连接！");
				break;
			default:
				break;
			}
		}
	};
}

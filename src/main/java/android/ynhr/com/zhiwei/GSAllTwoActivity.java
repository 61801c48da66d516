/*
 * Shows all jobs of one company, entered either from the map search with a uid in the intent or
 * from the job details held in Shake_zhiweijieshaoActivity's static fields. onCreate sets the name
 * label from the copied xszwmc, picks the uid by source, and sends it through RequestFactory.GSall
 * on a background RequestRunnableList. handler parses a successful reply into the list, and a tap
 * opens the chosen job's details.
 */
package android.ynhr.com.zhiwei;

import android.app.Activity;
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
import android.ynhr.com.R;
import android.ynhr.com.Shake_zhiweijieshaoActivity;
import android.ynhr.com.adapter.GSSYZWAdapter;
import android.ynhr.com.beans.JsonToBean;
import android.ynhr.com.beans.SouSuoInfo;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

/**
 * @todo ======在公司详情界面进入的所有职位=======
 */
public class GSAllTwoActivity extends Activity {
	/** 搜索所有的空的list(lists) */
	private List<SouSuoInfo> lists = new ArrayList<SouSuoInfo>();
	/** 公司所有职位的ListView */
	private ListView jinjiListView;
	/** 标题栏 */
	private TextView title_TextView;
	/** 返回按钮 */
	private ImageButton fanhui_button;
	/** ListView上显示公司名称的控件 */
	private TextView gsmc_text;
	/** 来源页面，用于区分地图搜索进入 */
	private String mFromWhere;
	/** 得到的传入自行的公司名 */
	public String xszwmc = Shake_zhiweijieshaoActivity.xszwmc;
	/**
	 * gongsi_uid is set in onCreate, while xszwmc above is read for each new instance.
	 */
	public String gongsi_uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);
		jinjiListView = (ListView) findViewById(R.id.zhiwei_list);
		gsmc_text = (TextView) findViewById(R.id.allgongsimingcheng);
		gsmc_text.setVisibility(View.VISIBLE);
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		title_TextView = (TextView) findViewById(R.id.title_text);
		title_TextView.setText("公司所有职位");
		// The label uses the name copied at construction in both cases, including a map-search
		// entry whose uid comes from the intent.
		gsmc_text.setText(xszwmc);
		// 地图上点所有，返回进来的，做一个区分
		mFromWhere = getIntent().getStringExtra("from_where");
		// When entered from the map search, the uid arrives in the intent; otherwise it is read
		// from Shake_zhiweijieshaoActivity's static field at this moment.
		if ("map_search".equals(mFromWhere)) {
			gongsi_uid = getIntent().getStringExtra("uid");
		} else {
			gongsi_uid = Shake_zhiweijieshaoActivity.gongsi_uid;// 传进来的公司uid，既是发布者的uid
		}

		jinjiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// This opens a fresh Shake_zhiweijieshaoActivity for the chosen job, and finish() keeps this
				// list from stacking between detail screens.
				Intent intent = new Intent(GSAllTwoActivity.this,
						Shake_zhiweijieshaoActivity.class);
				intent.putExtra("from_where", "all_jobs");
				SouSuoInfo sousInfo = lists.get(position);
				intent.putExtra("job_id", sousInfo.getId());
				startActivity(intent);
				finish();
			}
		});
		// 返回按钮
		fanhui_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		String JinJiUrl = "http://www.jobsite.example/android/jobs.php";
		// gongsi_uid must be settled before this line, so the branch above has to run first.
		String Data = RequestFactory.GSall(gongsi_uid);
		Log.i("feng", Data + "rrrrrrrrrrrrrrrrrrrrrrr");
		RequestRunnableList runnable = new RequestRunnableList(Data, handler,
				JinJiUrl);
		Thread thread = new Thread(runnable);
		thread.start();
	}

	// 定义handler的使用，创建handler
	Handler handler = new Handler() {
		// The Handler is built with the activity on the main thread, so it may update the list.
		// Only code 200 is handled, and other codes are ignored.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:
				String result = (String) msg.obj;
				List<Object> list1 = JsonToBean.ZWSSFromJson(result, SouSuoInfo.class);
				Log.i("feng", list1 + "22222222222222222");
				// Status "1" at index 0 means success, and index 2 holds the entries; any other
				// status leaves the list empty, with no message shown.
				if ("1".equals(list1.get(0).toString())) {
					// The item listener later indexes this replaced lists by position, in step
					// with the adapter built from the same list.
					lists = (List<SouSuoInfo>) list1.get(2);
					GSSYZWAdapter adapter = new GSSYZWAdapter(lists,
							GSAllTwoActivity.this);
					jinjiListView.setAdapter(adapter);
				}
				break;
			default:
				break;
			}
		}
	};
}

/*
 * Shows every job posted by one company, the one whose uid and name Shake_zhiweijieshaoActivity's
 * static fields hold when this screen is built. onCreate wires the list and the back button, then
 * sends the uid through RequestFactory.GSall on a background RequestRunnableList. handler parses
 * the reply, fills the list and sets the company label. Tapping a job opens its details and closes
 * this screen.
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
 * 
 * @todo ======公司详情界面进入的所有职位=======
 */
public class GSAllActivity extends Activity {
	/** 搜索所有的空的list(lists) */
	private List<SouSuoInfo> lists = new ArrayList<SouSuoInfo>();
	/** 公司所有职位的ListView */
	private ListView jinjiListView;
	private ImageButton fanhui_button;
	private TextView title_TextView;
	/** 显示公司名称 */
	private TextView gsmc_text;
	/** 显示公司名称的名字 */
	public String xszwmc = Shake_zhiweijieshaoActivity.xszwmc;
	/**
	 * Both are read from Shake_zhiweijieshaoActivity, the job details shown last, for each new
	 * instance.
	 */
	public String gongsi_uid = Shake_zhiweijieshaoActivity.gongsi_uid;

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

		// The listener reads lists at tap time, so it sees the entries the handler stored; before
		// any reply the list is empty and has no rows to tap.
		jinjiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent(GSAllActivity.this,
						Shake_zhiweijieshaoActivity.class);
				// The details screen gets the source tag "all_jobs" and the chosen entry's id
				// under the key "job_id".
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
		// 公司所有职位url
		String JinJiUrl = "http://www.jobsite.example/android/jobs.php";
		String Data = RequestFactory.GSall(gongsi_uid);// 加入参数
		Log.i("feng", Data + "rrrrrrrrrrrrrrrrrrrrrrr");
		RequestRunnableList runnable = new RequestRunnableList(Data, handler,
				JinJiUrl);
		Thread thread = new Thread(runnable);
		thread.start();
	}

	// 定义handler的使用，创建handler
	Handler handler = new Handler() {
		// Runs on the main thread, because the Handler is created with the activity. Only code 200
		// is handled; any other code is ignored and leaves the list empty.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:
				String result = (String) msg.obj;
				List<Object> list1 = JsonToBean.ZWSSFromJson(result, SouSuoInfo.class);
				Log.i("feng", list1 + "22222222222222222");
				// Index 0 of the parsed list is the status, with "1" meaning success, and index 2
				// holds the job entries; on any other status nothing changes.
				if ("1".equals(list1.get(0).toString())) {
					lists = (List<SouSuoInfo>) list1.get(2);
					// The company name label is set only here, after a successful reply, so it
					// stays unchanged until then.
					gsmc_text.setText(xszwmc);

					GSSYZWAdapter adapter = new GSSYZWAdapter(lists, GSAllActivity.this);
					jinjiListView.setAdapter(adapter);
				}
				break;
			default:
				break;
			}
		}
	};
}

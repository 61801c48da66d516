/*
 * Lists every job of one company, reached either with from_where "all" and a uid in the intent, or
 * from the job details held in Shake_zhiweijieshaoActivity. onCreate picks the uid, fills the
 * company label from the name copied at construction, wires the list and the back button, and
 * sends the uid via RequestFactory.GSall on a background RequestRunnableList. handler parses the
 * reply and installs the adapter. Tapping a job opens its details with a "share" source tag and
 * closes this screen.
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
 * @todo ======公司详情界面进入的所有职位=======摇一摇公司所有职位也用这里。。。。。。。
 */
public class GSAllFourActivity extends Activity {

	private List<SouSuoInfo> lists = new ArrayList<SouSuoInfo>();// 搜索所有的空的list(lists)
	private ListView jinjiListView;// 公司所有职位的ListView

	private ImageButton fanhui_button;
	private TextView title_TextView;
	private TextView gsmc_text;// ListView上显示公司名称的控件

	/** 得到的传入自行的公司名 */
	public String xszwmc = Shake_zhiweijieshaoActivity.xszwmc;
	public String gongsi_uid;
	public String gongsi_id;

	/** 得到传入的fromwhere */
	public String mfromwhere;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);
		// mfromwhere is null when the intent has no such extra; equals on the literal then returns
		// false, and the static uid is used.
		mfromwhere = this.getIntent().getStringExtra("from_where");
		// When opened with from_where "all", the uid comes in the intent; otherwise it is read
		// from Shake_zhiweijieshaoActivity as it stands at this moment.
		if ("all".equals(mfromwhere)) {
			gongsi_uid = this.getIntent().getStringExtra("uid");
		} else {
			gongsi_uid = Shake_zhiweijieshaoActivity.gongsi_uid;// 传进来的公司uid，既是发布者的uid
		}

		jinjiListView = (ListView) findViewById(R.id.zhiwei_list);
		gsmc_text = (TextView) findViewById(R.id.allgongsimingcheng);
		gsmc_text.setVisibility(View.VISIBLE);
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		title_TextView = (TextView) findViewById(R.id.title_text);
		title_TextView.setText("公司所有职位");
		// xszwmc is copied when the screen is created, so the label shows the name held then,
		// before any reply arrives.
		gsmc_text.setText(xszwmc);
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);

		jinjiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// lists is read at tap time, so it holds the entries stored by handler.
				SouSuoInfo info = lists.get(position);
				Intent intent = new Intent(GSAllFourActivity.this,
						Shake_zhiweijieshaoActivity.class);
				// Unlike GSAllActivity, the details screen is sent "share" and gets the job id
				// under "id" rather than "job_id".
				intent.putExtra("from_where", "share");
				intent.putExtra("id", info.getId());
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
		// The Handler is created with the activity on the main thread, so updating the list here
		// is allowed. Only code 200 is acted on.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:
				String result = (String) msg.obj;
				List<Object> list1 = JsonToBean.ZWSSFromJson(result, SouSuoInfo.class);
				Log.i("feng", list1 + "22222222222222222");
				// Status "1" at index 0 means success, with the entries at index 2; any other
				// status leaves the list empty.
				if ("1".equals(list1.get(0).toString())) {
					lists = (List<SouSuoInfo>) list1.get(2);
					GSSYZWAdapter adapter = new GSSYZWAdapter(lists,
							GSAllFourActivity.this);
					jinjiListView.setAdapter(adapter);
				}
				break;
			default:
				break;
			}
		}
	};
}

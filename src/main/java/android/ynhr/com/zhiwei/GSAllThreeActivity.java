/*
 * Shows all jobs posted by one company, using the uid and name that Shake_zhiweijieshaoActivity's
 * static fields hold when this screen is built. onCreate shows the name at once, wires the list
 * and the back button, and posts the uid via RequestFactory.GSall to a background
 * RequestRunnableList. handler turns a successful reply into the list adapter. Tapping a row opens
 * that job's details.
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
public class GSAllThreeActivity extends Activity {
	/** 搜索所有的空的list(lists) */
	private List<SouSuoInfo> lists = new ArrayList<SouSuoInfo>();
	/** 公司所有职位的ListView */
	private ListView jinjiListView;
	/** 返回按钮 */
	private ImageButton fanhui_button;
	/** 标题栏 */
	private TextView title_TextView;
	/** 显示公司名称的名字 */
	public String xszwmc = Shake_zhiweijieshaoActivity.xszwmc;
	/**
	 * This and xszwmc above are copied from Shake_zhiweijieshaoActivity each time an instance is
	 * created.
	 */
	public String gongsi_uid = Shake_zhiweijieshaoActivity.gongsi_uid;
	/** 显示公司名称 */
	private TextView gsmc_text;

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
		// The name label is filled at once from that copy, not from the reply.
		gsmc_text.setText(xszwmc);
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		jinjiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent(GSAllThreeActivity.this,
						Shake_zhiweijieshaoActivity.class);
				// The detail screen is Shake_zhiweijieshaoActivity, told it came from "all_jobs", and finish()
				// then drops this list from the back stack.
				intent.putExtra("from_where", "all_jobs");
				// lists is read at tap time, so it holds whatever handler last stored; before a
				// reply it is empty and there is nothing to tap.
				SouSuoInfo sousInfo = lists.get(position);
				// The job id goes under the key "job_id", matching GSAllActivity and
				// GSAllTwoActivity.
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
		String Data = RequestFactory.GSall(gongsi_uid);// 加入参数
		Log.i("feng", Data + "rrrrrrrrrrrrrrrrrrrrrrr");
		RequestRunnableList runnable = new RequestRunnableList(Data, handler,
				JinJiUrl);
		Thread thread = new Thread(runnable);
		// The thread is started last, after the listeners are set, and its reply comes back
		// through handler rather than to this method.
		thread.start();
	}

	// 定义handler的使用，创建handler
	Handler handler = new Handler() {
		// Created with the activity, this Handler runs on the main thread. Only code 200 is acted
		// upon; other codes leave the screen as built.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:
				String result = (String) msg.obj;
				List<Object> list1 = JsonToBean.ZWSSFromJson(result, SouSuoInfo.class);
				Log.i("feng", list1 + "22222222222222222");
				// Index 0 carries the status, with "1" meaning success, and index 2 the entries;
				// otherwise the list stays empty.
				if ("1".equals(list1.get(0).toString())) {
					lists = (List<SouSuoInfo>) list1.get(2);
					GSSYZWAdapter adapter = new GSSYZWAdapter(lists,
							GSAllThreeActivity.this);
					jinjiListView.setAdapter(adapter);
				}
				break;
			default:
				break;
			}
		}
	};
}

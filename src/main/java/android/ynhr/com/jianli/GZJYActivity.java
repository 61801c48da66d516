/*
 * Shows a pickable list of categories loaded from the server: work experience by default, or
 * education, job nature, wage, company type or company scale, chosen by the "from_where" extra.
 * onCreate picks the URL and title, then starts a RequestRunnableList thread that reports back
 * through the handler with code 200 or 400. On success the handler fills the list. Tapping an
 * entry stores its name and id in the static fields, then either returns them as an activity
 * result or switches the parent group to SearchResumeActivity. onDestroy resets both statics.
 */
package android.ynhr.com.jianli;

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
import android.ynhr.com.SearchResumeActivity;
import android.ynhr.com.adapter.BaseGroupActivity;
import android.ynhr.com.adapter.ZWLBAdapter;
import android.ynhr.com.beans.JsonToBean;
import android.ynhr.com.beans.ZhiWeiInfo;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class GZJYActivity extends BaseAty {
	
	// 记录从哪个界面跳转过来的
	private String mFromWhere;
	
	/**
	 * 服务器访问的请求url
	 */
	private String mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_experience";
	
	/**
	 * Static, so the last pick is shared across instances until onDestroy sets it back to "不限".
	 */
	public static String xianshi = "不限"; // 当前选中项
	
	/**
	 * Stays null until an entry is tapped, and is set back to null in onDestroy.
	 */
	public static String gzjy_ID = null; // 选中项对应id
	
	private ImageButton fanhui_button;

	
	private ListView jingyan_listView;
	
	private TextView title_TextView;
	
	/**
	 * Replaced by the server's list on success; item clicks index into it, so its positions match
	 * the adapter's rows.
	 */
	private List<ZhiWeiInfo> lists = new ArrayList<ZhiWeiInfo>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);
		
		if (getIntent() != null) {
			mFromWhere = getIntent().getStringExtra("from_where");
		}
		
		// 实例化加载进度框
		if ("workexperience".equals(mFromWhere)
				|| "education".equals(mFromWhere) 
				|| "JobProperty".equals(mFromWhere) 
				|| "JobWage".equals(mFromWhere)
				|| "qiyexingzhi".equals(mFromWhere)
				|| "qiyeguimo".equals(mFromWhere)) {
			// These six sources open this screen on its own, so the dialog uses this activity;
			// otherwise the screen is hosted in a group and the dialog is built on the parent.
			mProgressDialog = new ProgressDialog(this);
		} else {
			mProgressDialog = new ProgressDialog(getParent());
		}
		
		
		jingyan_listView=(ListView) findViewById(R.id.zhiwei_list);
		fanhui_button=(ImageButton) findViewById(R.id.fanhui);
		title_TextView = (TextView) findViewById(R.id.title_text);
		
		if (mFromWhere != null && "education".equals(mFromWhere)) {
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_education";
			title_TextView.setText("请选择学历");
		} else if (mFromWhere != null && "JobProperty".equals(mFromWhere)) { 
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_jobs_nature";
			title_TextView.setText("请选择工作性质");
		} else if (mFromWhere != null && "JobWage".equals(mFromWhere)) { 
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_wage";
			title_TextView.setText("请选择期望工资");
		} else if (mFromWhere != null && "qiyexingzhi".equals(mFromWhere)) { 
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_company_type";
			title_TextView.setText("请选择期企业性质");
		} else if (mFromWhere != null && "qiyeguimo".equals(mFromWhere)) { 
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_scale";
			title_TextView.setText("请选择期公司规模");
		} else {
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_experience";
			title_TextView.setText("请选择工作经验");
		}
		
		// 初始化，做请求
		final String requestJson = RequestFactory.HangYeSouSuo();
		Log.i("LJQ",requestJson);
		// The handler field is set when the object is built, before onCreate runs, so it is ready
		// here; the thread's reply reaches the UI thread as a message to it.
		RequestRunnableList rl=new RequestRunnableList(requestJson, handler, mRequestUrl);
		new Thread(rl).start();
		
		// 显示进度条
		showProgressBar(true, "正在加载数据，请稍候");
		
	    //监听jingyan_listView的itemclick
	    jingyan_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ZhiWeiInfo zwi=	lists.get(position);
				xianshi=zwi.getCategoryname();
				gzjy_ID=zwi.getId();
			
				if ("workexperience".equals(mFromWhere)
						|| "education".equals(mFromWhere) 
						|| "JobProperty".equals(mFromWhere) 
						|| "JobWage".equals(mFromWhere)
						|| "qiyexingzhi".equals(mFromWhere)
						|| "qiyeguimo".equals(mFromWhere)) {
					Intent intent = new Intent();
					intent.putExtra("item_select", xianshi);
					intent.putExtra("item_select_id", gzjy_ID);
					// The result code is the layout id R.layout.resume_base_info_aty, so the
					// caller has to compare against that value.
					setResult(R.layout.resume_base_info_aty, intent);
					finish();
				} else {
					// This intent carries no extras; the pick is kept only in xianshi and gzjy_ID.
					Intent i = new Intent(GZJYActivity.this, SearchResumeActivity.class);
					((BaseGroupActivity)getParent())
					.switchActivity("SearchResumeActivity",
							i, R.anim.right_in, R.anim.left_out);
				}
			}
		});
		
		
		//监听返回键fanhui_button的click事件
		fanhui_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String from=getIntent().getStringExtra("from_where");
				// "BaseInfoAty" and a screen started on its own for a result close directly;
				// in a group it goes back through the parent group.
				if("BaseInfoAty".equals(from) || getParent() == null){
					finish();
				}else{
				BaseGroupActivity baseGroupActivity=(BaseGroupActivity) getParent();
				baseGroupActivity.back();
				}
				
			}
		});
		
	}
	
//消息接收到后对消息进行处理
	
Handler handler = new Handler(){

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 200 carries the response JSON in msg.obj and 400 means the request failed; other codes
		// are ignored.
		switch (msg.what) {
		 case 200:
	        String responseJson = (String)msg.obj;
	        // Element 0 is the status flag ("1" means success), element 1 the server message shown
	        // on failure, and element 2 the list of ZhiWeiInfo entries.
	        List<Object> list = JsonToBean.DiQuFromJson(responseJson,ZhiWeiInfo.class);
	        if("1".equals(list.get(0).toString())){// 如果服务器返回成功
	        	showProgressBar(false, "加载完成");// 通知用户数据加载完成
	        	lists=(List<ZhiWeiInfo>)list.get(2);
	            ZWLBAdapter zwlbAdapter=new ZWLBAdapter(lists, GZJYActivity.this);
	        	jingyan_listView.setAdapter(zwlbAdapter);
		    } else {
	        	showLoadFailure(String.valueOf(list.get(1)));
		    }
			break;
		 case 400:
			showLoadFailure("请检查网络连接！");
			break;
		}
	}
	
};
@Override
protected void onDestroy() {
	// Clearing the statics here means the next screen that opens starts from "不限" with no id.
	xianshi="不限";
	gzjy_ID=null;
	super.onDestroy();
}
}

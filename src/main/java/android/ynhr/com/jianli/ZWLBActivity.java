/*
 * Shows the top-level job categories and records the one tapped in the static xianshi and zwlb_ID.
 * SSJLActivity reads zwlb_ID when its fields are initialised. The list is requested with an empty
 * parent id on a worker thread, and handler fills it on the main thread. Picking "不限" returns
 * straight to SearchResumeActivity. Any other choice opens XZWLBActivity with the chosen
 * ZhiWeiInfo as the "id" extra, after clearing the previously chosen sub-category.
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

public class ZWLBActivity extends BaseAty {
	private ListView zhiwei_listView ;
	private List<ZhiWeiInfo> lists = new ArrayList<ZhiWeiInfo>();
	/**
	 * Display name of the chosen top-level category; stays "不限" until a row is tapped.
	 */
	public static String xianshi = "不限";
	public static String zwlb_ID;
	private ImageButton fanhui_button;
	private TextView title_TextView;
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhiwei_job);
        zhiwei_listView = (ListView) findViewById(R.id.zhiwei_list); //实例化ListView
        fanhui_button = (ImageButton) findViewById(R.id.fanhui);
        title_TextView = (TextView) findViewById(R.id.title_text);
        title_TextView.setText("请选择职位大类");
    	// 当启动本Activity的activity是JobIntentAty时，mProgressDialog为当前Activity，否则是它的父Activity
        mProgressDialog = new ProgressDialog("JobIntentAty".equals(getIntent().getStringExtra("from_where")) ? this : getParent());
		// An empty parent id asks for the top-level categories; XZWLBActivity passes a category id
		// to get its children.
		String content = RequestFactory.ZhiWeiSouSuo("");
		String url = "http://www.jobsite.example/android/classify.php?categorytype=jobs";
		Log.i("Request", content);
		//通过RequestRunnableList实例化得到Runnable
		RequestRunnableList runnable = new RequestRunnableList(content, handler, url);  
		//用runnable产生Thread并且开启线程
		Thread thread = new Thread(runnable);
		thread.start();
		// The hide in handler cannot run before this show, since the response is handled on the
		// main thread after onCreate returns.
		showProgressBar(true, "正在加载数据，请稍候");
		zhiwei_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {	
				ZhiWeiInfo info = lists.get(position);
				xianshi = info.getCategoryname();
				zwlb_ID = info.getId();
				// The old sub-category belongs to the previous top-level choice, so it is reset
				// even on a standalone launch that finishes below.
				XZWLBActivity.zixianshi = "不限"; // 换了大类，旧的小类作废
				XZWLBActivity.zwlb_id = null;
				Intent intent = new Intent();
				BaseGroupActivity parent = (BaseGroupActivity) getParent();
				// With no hosting group there is nowhere to switch to, so the selection is kept
				// and the screen closes.
				if (parent == null) { // 单独启动（JobIntentAty）时没有父界面：记下大类后关闭
					finish();
					return;
				}
				// "不限" has no sub-categories to pick, so it goes back to the search form with the
				// reverse slide animation.
				if ("不限".equals(info.getCategoryname())) {
					intent.setClass(ZWLBActivity.this, SearchResumeActivity.class);
					parent.switchActivity("SearchResumeActivity", intent,R.anim.left_in, R.anim.right_out);
				}else{
				//跳转到另一个activity
				intent.setClass(ZWLBActivity.this, XZWLBActivity.class);
				// XZWLBActivity reads this ZhiWeiInfo back from the "id" extra to request its
				// sub-categories.
				intent.putExtra("id", info);
				parent.switchActivity("XZWLBActivity", intent,R.anim.right_in, R.anim.left_out);
				}
			}
		});
		fanhui_button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// A null parent means a standalone launch; otherwise the group's back() handles
				// navigation.
				BaseGroupActivity parent = (BaseGroupActivity) getParent();
				if (parent == null) {
					finish();
					return;
				}
				parent.back();
			}
		});	
    }
    //创建一个Handler对象用于处理响应消息
    Handler handler = new Handler(){
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		switch(msg.what){
    			case 200:
    				String responseJson = (String) msg.obj; //获得服务器返回的json数据
    				List<Object> list = JsonToBean.ZhiWeiFromJson(responseJson, ZhiWeiInfo.class);//解析json数据
    				// The status flag "1" at index 0 means success; index 2 holds the categories
    				// and index 1 the error message.
    				if("1".equals(list.get(0).toString())){
    					showProgressBar(false, "加载完成");
    					// Replacing lists together with the adapter keeps the tap positions in
    					// line with the rows shown.
    					lists = (List<ZhiWeiInfo>) list.get(2);//返回的json数据是对象值、错误信息和真正的结果集
    					ZWLBAdapter adapter = new ZWLBAdapter(lists,ZWLBActivity.this);
    					zhiwei_listView.setAdapter(adapter);
    				}else{
    					showLoadFailure(String.valueOf(list.get(1)));
    				}
    				break;
    			case 400:
    				// what 400 signals a network failure from RequestRunnableList rather than a
    				// server-side error.
    				showLoadFailure("请检查网络连接！");
    				break;
    		}
    	}
    };
}

/*
 * Shows the job sub-categories of a category passed as a Serializable "id" extra. The list is
 * fetched from the classify endpoint on a worker thread, and handler fills it on the main thread.
 * Tapping a row writes zixianshi and zwlb_id, which SSJLActivity reads when its fields are
 * initialised. It then switches the parent group to SearchResumeActivity or, when there is no
 * parent, finishes. ZWLBActivity resets both statics whenever a new top-level category is picked.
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

public class XZWLBActivity extends BaseAty {
	private ListView listView_two ;
	private List<ZhiWeiInfo> lists = new ArrayList<ZhiWeiInfo>();
	/**
	 * Display name of the chosen sub-category; "不限" means none chosen, and ZWLBActivity restores
	 * that default.
	 */
	public static String zixianshi = "不限";
	public static String zwlb_id;
	private ImageButton fanhui_button;
	private TextView title_TextView;
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhiwei_job);
        listView_two = (ListView) findViewById(R.id.zhiwei_list); //实例化ListView
        fanhui_button = (ImageButton) findViewById(R.id.fanhui);
        title_TextView = (TextView) findViewById(R.id.title_text);
        title_TextView.setText("请选择职位小类");
    	// 当启动本Activity的activity是JobIntentAty时，mProgressDialog为当前Activity，否则是它的父Activity
        mProgressDialog = new ProgressDialog("JobIntentAty".equals(getIntent().getStringExtra("from_where")) ? this : getParent());
        
        // The "id" extra is the parent ZhiWeiInfo chosen in ZWLBActivity; if it is missing,
        // getId() throws a NullPointerException.
        ZhiWeiInfo zhiweiInfo = (ZhiWeiInfo) getIntent().getSerializableExtra("id");
        String zhiw_id = zhiweiInfo.getId();
		String content = RequestFactory.ZiZhiWeiSouSuo(zhiw_id);
		String url = "http://www.jobsite.example/android/classify.php?categorytype=jobs";
		Log.i("Request", content);
		//通过RequestRunnableList实例化得到Runnable
		RequestRunnableList runnable = new RequestRunnableList(content, handler, url);  
		//用runnable产生Thread并且开启线程
		Thread thread = new Thread(runnable);
		thread.start();
		// Shown after the thread starts, but handler can only hide it after onCreate returns, so
		// the order is safe.
		showProgressBar(true, "正在加载数据，请稍候");
		
		// 给ListView设置监听
		listView_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {//先查看当前的项是那个项
			//并取得该项对用的lists集合中的对象的id
			//并在id的基础上标记变量
			//再与新的activity跳转
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {	
				//跳转到另一个activity
				ZhiWeiInfo info = lists.get(position);
				// Both statics are written before navigation so SearchResumeActivity and later
				// searches see the choice even when this activity finishes.
				zixianshi = info.getCategoryname();
				zwlb_id = info.getId();
				
				Intent intent = new Intent(XZWLBActivity.this,SearchResumeActivity.class);
				// A null parent means a standalone launch from JobIntentAty; the selection is kept
				// and the screen closes.
				BaseGroupActivity parent = (BaseGroupActivity) getParent();
				if (parent == null) { // 单独启动（JobIntentAty）时没有父界面：记下小类后关闭
					finish();
					return;
				}
				parent.switchActivity("SearchResumeActivity", intent,R.anim.right_in, R.anim.left_out);
			}
		});
		fanhui_button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The back button pops the group's stack when hosted and otherwise simply
				// finishes.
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
    				// Index 0 is the status ("1" is success), index 2 the sub-category list and
    				// index 1 the error text on failure.
    				if("1".equals(list.get(0).toString())){
    					showProgressBar(false, "加载完成");
    					// lists is replaced by the list the adapter shows, so click positions line
    					// up with the displayed rows.
    					lists = (List<ZhiWeiInfo>) list.get(2);    //返回的json数据是对象值、错误信息和真正的结果集
    					ZWLBAdapter zhiweiadapter = new ZWLBAdapter(lists,XZWLBActivity.this);
    					listView_two.setAdapter(zhiweiadapter);//给ListView设置适配器
    				}else{
    					showLoadFailure(String.valueOf(list.get(1)));
    				}
    				break;
    			case 400:
    				showLoadFailure("请检查网络连接！");
    				break;
    		}
    	}	
    };
}

/*
 * Runs a resume search and shows the results as a paged list. Field initializers copy the selected
 * category, region and experience IDs and the keyword from static fields on the selection screens.
 * A "key" extra replaces all of that with the keyword alone. jiazai() builds the request and runs
 * it on a worker thread, and handler receives the reply on the main thread. Each page of 10 is
 * appended to jianlisList. The "load more" footer advances start and calls jiazai() again. Tapping
 * a row stores its id in jianli_ID and opens JLJSActivity.
 */
package android.ynhr.com.jianli;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.ynhr.com.R;
import android.ynhr.com.SearchResumeActivity;
import android.ynhr.com.adapter.SSJLAdapter;
import android.ynhr.com.beans.JsonToBean;
import android.ynhr.com.beans.SSJLInfo;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class SSJLActivity extends Activity implements AbsListView.OnScrollListener{
	private ListView jlss_ListView;
	private List<SSJLInfo> lists = new ArrayList<SSJLInfo>();
	private List<SSJLInfo> jianlisList = new ArrayList<SSJLInfo>();
	/**
	 * These static values are read once, when the activity object is constructed, so a selection
	 * made on another screen after this point is not seen until a new instance is created.
	 */
	private String zwlb_ID = ZWLBActivity.zwlb_ID;
	private String zwlb_id = XZWLBActivity.zwlb_id;
	private String gzdq_ID = GZDQActivity.gzdq_ID;
	private String gzdq_id = XGZDQActivity.gzdq_id;
	private String gzjy_id = GZJYActivity.gzjy_ID;
	private String guanjianzi = SearchResumeActivity.guanjianzi;
	private ProgressDialog dialog;
	private ImageButton fanhui_button;
	SSJLAdapter ssjlAdapter;
	/**
	 * Set to the tapped resume's id just before JLJSActivity starts; being static, it is reachable
	 * without a reference to this instance.
	 */
	public static String jianli_ID;
	private TextView nulltext_view;
	/**
	 * Paging offset sent with every request; each load-more click adds 10, so the third page asks
	 * for rows from offset 20 with row = 10.
	 */
	private int start=0 ;
	private int row=10;
	private TextView loadMore;
	private int visibleLastIndex = 0;
	private LinearLayout layout;
	private int visibleItemCount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssjl_list);// 加载布局xml
		if (getIntent().hasExtra("key")) {
			guanjianzi = getIntent().getStringExtra("key"); // 关键字搜索页传来的关键字
			// Clears every category and region filter so the keyword search is not narrowed by
			// selections left over from the search-resume screens.
			zwlb_ID = zwlb_id = gzdq_ID = gzdq_id = gzjy_id = null; // 只按关键字，不带搜简历页的选择
		}
		jlss_ListView = (ListView) findViewById(R.id.ssjianli_list);// 实例化ListView
		dialog = ProgressDialog.show(SSJLActivity.this, "", "正在加载，请稍候...");// 显示加载框
    	dialog.setCancelable(true);// 设置对话框可取消
    	fanhui_button = (ImageButton) findViewById(R.id.fanhui);
    	nulltext_view = (TextView) findViewById(R.id.null_textjl);
		View view = LayoutInflater.from(this).inflate(R.layout.list_page_load, null);
		loadMore = (TextView) view.findViewById(R.id.loadMoreButton);
		layout = (LinearLayout) view.findViewById(R.id.Linear);
		
		loadMore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadMore.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				// 点击加载更多时，start自动加10
				start += 10;

				// handler2 runs on the main thread and restores the footer button as soon as the
				// message is handled, which is before the page request returns.
				Message mes = new Message();
				handler2.sendMessage(mes);
				jiazai();
			}
		});

		// The footer is added before any adapter is set (the adapter is only created in handler),
		// which older ListView versions require; isSelectable false keeps footer taps away from
		// the item listener.
		jlss_ListView.addFooterView(view, null, false);
		jlss_ListView.setOnScrollListener(this);

    	jiazai();
		// 给ListView设置监听
		jlss_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//先查看当前的项是那个项
			//并取得该项对用的lists集合中的对象的id
			//并在id的基础上标记变量
			//再与新的activity跳转
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Position maps straight into jianlisList because no header view is added and the
				// footer is not selectable.
				SSJLInfo info = jianlisList.get(position);
				jianli_ID = info.getId();
				// 跳转到另一个activity
				Intent intent = new Intent(SSJLActivity.this, JLJSActivity.class);
				intent.putExtra("from_where", "search");
				startActivity(intent);	
			}
		});
		fanhui_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SSJLActivity.this.finish();
			}
		});

    }
	// 加载数据的方法
	private void jiazai(){
    	// The arguments are sort order "rtime>desc", page offset and size, then the filters; empty
    	// strings leave the other parameters unset and null filters come from the keyword path.
    	String content = RequestFactory.SouSuo(start, row,"rtime>desc", "", "", "", "", gzjy_id, "", gzdq_ID, gzdq_id, 
    			zwlb_ID, zwlb_id, guanjianzi);
    	String url = "http://www.jobsite.example/android/resume.php";
    	Log.i("Request", content);
    	//通过RequestRunnableList实例化得到Runnable
    	RequestRunnableList runnable = new RequestRunnableList(content, handler, url);  
    	//用runnable产生Thread并且开启线程
		Thread thread = new Thread(runnable);
		thread.start();
	}
	//创建一个Handler对象用于处理响应消息
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			
			super.handleMessage(msg);
			switch(msg.what){
				case 200:
					if(dialog != null) 
						dialog.dismiss(); //返回数据时让加载条消失
					String responseJson = (String) msg.obj; //获得服务器返回的json数据
					List<Object> list = JsonToBean.ZWSSFromJson(responseJson, SSJLInfo.class);//解析json数据
					// The parsed list holds the status flag at index 0 ("1" means success), the
					// error message at 1 and the result list at 2.
					if("1".equals(list.get(0).toString())){
						lists = (List<SSJLInfo>) list.get(2);    //返回的json数据是对象值、错误信息和真正的结果集
						// A short page means the server has no more rows, so the load-more button
						// is hidden; for example 7 results hide it and exactly 10 keep it.
						if (lists.size()<10 ) {
							loadMore.setVisibility(View.GONE);
						}
						// The first response creates the adapter. An empty first page shows the
						// "no resumes" text instead and leaves ssjlAdapter null, which also
						// disables onScrollStateChanged.
						if (ssjlAdapter==null) {
							if (lists.size()==0) {
								nulltext_view.setText("亲，没你想要的简历");
								nulltext_view.setVisibility(View.VISIBLE);
								loadMore.setVisibility(View.GONE);
							}else{
								// jianlisList is pointed at the returned list itself, so later
								// addAll calls grow that same list.
								jianlisList = lists;
							ssjlAdapter = new SSJLAdapter(jianlisList, SSJLActivity.this);
							jlss_ListView.setAdapter(ssjlAdapter);//给ListView设置适配器		
							}
						}else{
							if (lists.size()==0) {
								nulltext_view.setText("已全部加载完毕");
								nulltext_view.setVisibility(View.VISIBLE);
							}else{
								// Later pages are appended, so click positions stay valid across
								// pages.
								jianlisList.addAll(lists);
								ssjlAdapter.setList(jianlisList);
								ssjlAdapter.notifyDataSetChanged();
							}
						}
					}
					else{	//请求失败时提示错误信息
						Toast.makeText(SSJLActivity.this, String.valueOf(list.get(1)), Toast.LENGTH_LONG).show();
					}
					break;
				case 400:
					if(dialog != null) 
						dialog.dismiss();
					Toast.makeText(SSJLActivity.this, "请检查网络连接！", Toast.LENGTH_LONG).show();
					break;
			}
		}
		
	};
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		// Index of the last visible row; for example firstVisibleItem 5 with 8 visible rows gives
		// 12.
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
		Log.i("LOADMORE", "-----------------------");
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (ssjlAdapter == null) {
			return; // 第一页到来之前（或第一页为空）没有数据可滚动
		}
		// 根据visibleLastIndex的数值判断是否滚动到最后一行  
		int itemsLastIndex = ssjlAdapter.getCount() - 1;    
		 
		// Equals the item count, which is the footer's position because the footer comes after all
		// items.
		int lastIndex = itemsLastIndex + 1; 
		
		// Reaching the footer while idle only logs; loading is triggered by the button, not by
		// scrolling.
		if(scrollState == SCROLL_STATE_IDLE && visibleLastIndex == lastIndex){ //如果是自动加载,可以在这里放置异步加载数据的代码
			Log.i("LOADMORE", "loading...++++++++++");
		}  
	}
	private Handler handler2 = new Handler() { 
		public void handleMessage(Message msg) { 
			super.handleMessage(msg); 
			ssjlAdapter.notifyDataSetChanged(); 
			Log.i("Footer", "111111111111111111");
			layout.setVisibility(View.GONE); 
			loadMore.setVisibility(View.VISIBLE); 
			// Works out to the firstVisibleItem from the last onScroll (12 - 8 + 1 = 5 in the
			// example above), so the list keeps its current scroll position.
			int index=visibleLastIndex - visibleItemCount + 1;
			jlss_ListView.setSelection(index); 
		} 
	}; 
}

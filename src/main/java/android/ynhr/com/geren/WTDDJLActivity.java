/*
 * Shows the logged-in member's job applications five at a time. jiazai sends the credentials and
 * the current start offset on a background RequestRunnableList thread, and the reply reaches
 * handler on the main thread. handler builds the adapter from the first non-empty page and appends
 * each later page to that same list. The footer button advances start and asks again, while
 * handler2 restores the footer. The scroll callbacks record the last visible row but only log when
 * the footer is reached.
 */
package android.ynhr.com.geren;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.ynhr.com.MemberCenterActivity;
import android.ynhr.com.R;
import android.ynhr.com.adapter.WTDDJLAdapter;
import android.ynhr.com.beans.JsonToBean;
import android.ynhr.com.member_center.bean.ApplyjobBean;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class WTDDJLActivity extends Activity implements OnScrollListener{
	private ListView wtdjl_list;
	WTDDJLAdapter adapter;
	private List<ApplyjobBean> lists = new ArrayList<ApplyjobBean>();
	/**
	 * After the first page this is the very list the adapter was built with, so later pages are
	 * appended into the adapter's own data.
	 */
	private List<ApplyjobBean> listsss = new ArrayList<ApplyjobBean>();
	private TextView loadMore;// list底部加载
	private LinearLayout layout;// list底部加载
	private ImageButton fangzi_bun;
	/**
	 * Offset of the next page, moving 0, 5, 10 as the footer is clicked, in step with row.
	 */
	private int start = 0;
	private int row = 5;
	private int visibleLastIndex = 0;// 最后的可视项索引
	private int visibleItemCount;  //当前窗口可见项总数
	private TextView nulltext_view;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wtddjl_center);
		wtdjl_list = (ListView) findViewById(R.id.wtddjl_list);
		fangzi_bun =(ImageButton) findViewById(R.id.fangzigeren3);
		nulltext_view = (TextView) findViewById(R.id.null_textgeren3);
		
		View resumeList = LayoutInflater.from(this).inflate(
				R.layout.list_page_load_two, null);
		loadMore = (TextView) resumeList.findViewById(R.id.loadMoreButton2);
		layout = (LinearLayout) resumeList.findViewById(R.id.Linear2);
		loadMore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
                start = start+5;
				// Posted before the request starts, so the spinner is swapped back for the button
				// before the response arrives.
				Message mes = new Message();
				handler2.sendMessage(mes);
				jiazai();
			}

		});
		wtdjl_list.addFooterView(resumeList);
		wtdjl_list.setOnScrollListener(this);

	jiazai();
	
	fangzi_bun.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
}
	private void jiazai() {
		// Both credentials are read and trimmed from MemberCenterActivity's static fields on every
		// request.
		String str = RequestFactory.Mobilegr(MemberCenterActivity.username.getText().toString().trim()
				,MemberCenterActivity.password.getText().toString().trim(), start, row);
		String url = "https://www.jobportal.example/android/personal/personal_apply_jobs.php";
		RequestRunnableList requestRunnableList = new RequestRunnableList(str, handler, url);
		Thread thread = new Thread(requestRunnableList);
		thread.start();

	}

	

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:
				String response = (String) msg.obj;

				// Json解析
				List<Object> pagelists = JsonToBean.ZhiWeiFromJson(response,
						ApplyjobBean.class);
				// JsonToBean returns the status at index 0, a server message at index 1 and the
				// beans at index 2; any status but "1" shows the message as a toast.
				if ("1".equals(pagelists.get(0).toString())) {
				lists = (List<ApplyjobBean>) pagelists.get(2);
				Log.i("PAGE", lists.size() + "============");
				// A page shorter than row means there are no more rows, e.g. 3 of 5 hides the
				// footer button so no further offset is asked for.
				if(lists.size()<5){
					loadMore.setVisibility(View.GONE);
				}
			    // A null adapter means nothing has been shown yet; an empty first page leaves it
			    // null and shows the empty-list text instead.
			    if (adapter == null) {
					if(lists.size()!= 0){
						listsss = lists;
						adapter = new WTDDJLAdapter(lists,WTDDJLActivity.this);
						wtdjl_list.setAdapter(adapter);
					}else{					
						nulltext_view.setVisibility(View.VISIBLE);
						nulltext_view.setText("您投递的简历为空");
					}
					

				} else {
					
					// An empty later page arises when the previous page held exactly five rows, so
					// the footer stayed visible.
					if (lists == null || lists.size() == 0) {
						nulltext_view.setText("已经全部加载完毕！");
						nulltext_view.setVisibility(View.VISIBLE);
					} else {
						listsss.addAll(lists);
						adapter.setList(listsss);
						adapter.notifyDataSetChanged();
					}
				}
				}else{
					Toast.makeText(WTDDJLActivity.this, pagelists.get(1).toString(),Toast.LENGTH_LONG).show();
				}
			}
		}
	};

	private Handler handler2 = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			adapter.notifyDataSetChanged();
			Log.i("PAGE", "111111111111111111");
			layout.setVisibility(View.GONE);
			loadMore.setVisibility(View.VISIBLE);
		}

	};
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		// Counts the footer as a row: first visible 3 with 4 on screen gives 6.
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
		Log.i("LOADMORE", "-----------------------");
	}
	
	// 当滑动状态发生变化的时候调用
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (adapter == null) {
				return; // 第一页到来之前（或第一页为空）没有数据可滚动
			}
			int itemsLastIndex = adapter.getCount() - 1; // 数据集最后一项的索引
			// The footer sits one past the last data row, so with 5 loaded rows lastIndex is 5.
			int lastIndex = itemsLastIndex + 1; // 加上底部的loadMoreView项
			// Reaching the footer while idle only logs; loading happens solely through the footer
			// button.
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
					&& visibleLastIndex == lastIndex) {

				Log.i("LOADMORE", "loading...++++++++++");

			}
		}
}

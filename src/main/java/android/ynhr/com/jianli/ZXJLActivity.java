/*
 * Shows a paged list of resumes and opens JLJSActivity for a tapped row. jiazai passes the current
 * start and row to RequestFactory.GXZPZW and runs a RequestRunnableList on a new thread, which
 * reports back through `handler`: what 200 carries the JSON body, 400 a network failure. The first
 * non-empty page creates the SSJLAdapter over jianlisList, and later pages are appended to that
 * same list. Tapping the footer advances start by ten and asks for the next page, while a page
 * shorter than ten hides the footer's button.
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
import android.ynhr.com.adapter.SSJLAdapter;
import android.ynhr.com.beans.JsonToBean;
import android.ynhr.com.beans.SSJLInfo;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class ZXJLActivity extends Activity implements AbsListView.OnScrollListener {
	private ProgressDialog dialog;
	private TextView nulltext_view;
	private ImageButton fanhui_button;
	/**
	 * Static so JLJSActivity can read the id of the tapped resume; it is set just before that
	 * activity starts.
	 */
	public static String jianli_ID;
	private ListView gjrc_ListView;
	SSJLAdapter ssjlAdapter;
	private TextView loadMore;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssjl_list);
		gjrc_ListView = (ListView) findViewById(R.id.ssjianli_list);
		// Shown before the first request and dismissed by `handler` on either a 200 or a 400
		// message.
		dialog = ProgressDialog.show(this, "", "正在加载，请稍候...");
		// The back key can close the dialog, but the request keeps running and its result is still
		// applied.
		dialog.setCancelable(true);
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		nulltext_view=(TextView) findViewById(R.id.null_textjl);
		//給listview設置footerview
		
		View view = LayoutInflater.from(this).inflate(
				R.layout.list_page_load, null);
		loadMore= (TextView) view.findViewById(R.id.loadMoreButton);
		// The footer's loading row, shown in place of the load-more text while a tap is being
		// handled.
		layout = (LinearLayout) view.findViewById(R.id.Linear);
		loadMore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loadMore.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				// Steps by the page size, so the offsets run 0, 10, 20 and consecutive pages
				// neither overlap nor skip rows.
				start+=10;
				// Sent before the request starts, so handler2 runs before the response; appended rows
				// appear when `handler` receives them.
				Message mes = new Message();
				handler2.sendMessage(mes);
				jiazai();
			}
		});
		// Added before any adapter is set, as older Android versions require for footer views; the
		// false flag makes the footer unselectable.
		gjrc_ListView.addFooterView(view, null, false);
		gjrc_ListView.setOnScrollListener(this);
		
		jiazai();

		gjrc_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The footer is not selectable, so taps on it never arrive here.
				SSJLInfo s = jianlisList.get(position);
				jianli_ID = s.getId();
				Intent intent = new Intent(ZXJLActivity.this,
						JLJSActivity.class);
				intent.putExtra("from_where", "newest");
				startActivity(intent);
			}
		});

		fanhui_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ZXJLActivity.this.finish();
			}
		});
	}

	/**
	 * The page parsed from the latest response, replaced on every 200 message.
	 */
	private List<SSJLInfo> lists = new ArrayList<SSJLInfo>();
	/**
	 * Backing list of the adapter, indexed by position on item clicks; after the first page it is
	 * that page's own list object.
	 */
	private List<SSJLInfo> jianlisList = new ArrayList<SSJLInfo>();
	/**
	 * Offset sent with each request, raised only by footer taps.
	 */
	private int start=0;
	private int row=10;

	private LinearLayout layout;
	private void jiazai() {
		
			String params = RequestFactory.GXZPZW("rtime>desc",start,row);
			String uri = "http://www.recruit.example/android/resume.php";
			Log.i("LJQ",params);
			RequestRunnableList rst = new RequestRunnableList(params, handler,
					uri);
			Thread t1 = new Thread(rst);
			t1.start();
	
	}
	private int visibleLastIndex = 0; // 最后的可视项索引
	private int visibleItemCount; // 当前窗口可见项总数
	/**
	 * Runs on the main thread after onClick returns, refreshing the adapter and restoring the
	 * button, so ssjlAdapter must already exist, which holds once a non-empty first page has
	 * arrived.
	 */
	private Handler handler2 = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			ssjlAdapter.notifyDataSetChanged();
			Log.i("gong", "111111111111111111");
			layout.setVisibility(View.GONE);
			loadMore.setVisibility(View.VISIBLE);
			

		};

	};
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:
				if (dialog != null) {
					dialog.dismiss();
				}
				String responseJson = (String) msg.obj;
				List<Object> infoLists = JsonToBean.ZWSSFromJson(responseJson,SSJLInfo.class);
				// Index 0 is the result flag, where "1" means success; index 1 holds the server
				// message and index 2 the parsed rows.
				if ("1".equals(infoLists.get(0).toString())){
					 lists = (List<SSJLInfo>) infoLists.get(2);
					// Seven rows, for example, is fewer than the ten requested, so there is no
					// next page and the button goes; an empty page hides it here too.
					if (lists.size()<10){
						loadMore.setVisibility(View.GONE);
					}
					// A null adapter means this is the first page.
					if(ssjlAdapter==null){
						if (lists.size()!=0){
							// Assigned rather than copied, so later addAll calls grow the first
							// page's list object.
							jianlisList =lists;
							ssjlAdapter = new SSJLAdapter(jianlisList, ZXJLActivity.this);
							gjrc_ListView.setAdapter(ssjlAdapter);
						}else {
							nulltext_view.setText("亲，没你想要的简历");
							nulltext_view.setVisibility(View.VISIBLE);
							loadMore.setVisibility(View.GONE);
						}
					}else{
						if (lists.size()!=0){
							jianlisList.addAll(lists);
							ssjlAdapter.setList(jianlisList);
							ssjlAdapter.notifyDataSetChanged();
						}else {
							// An empty later page leaves the rows in place and only shows the
							// all-loaded text.
							nulltext_view.setText("已全部加载完毕");
							nulltext_view.setVisibility(View.VISIBLE);
						}
					}
				} else {
					// On failure the server's message is shown.
					Toast.makeText(ZXJLActivity.this, infoLists.get(1).toString(),Toast.LENGTH_LONG)
							.show();
				}
				break;
			// Network failure: the dialog is dismissed and a Toast asks the user to check the
			// connection.
			case 400:
				if (dialog != null) {
					dialog.dismiss();
				}
				Toast.makeText(ZXJLActivity.this, "请检查网络连接！", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	};

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		// With firstVisibleItem 5 and 6 visible views this stores 10.
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
		Log.i("LOADMORE", "-----------------------");
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (ssjlAdapter == null) {
			return; // 第一页到来之前（或第一页为空）没有数据可滚动
		}
		int itemsLastIndex = ssjlAdapter.getCount() - 1; // 数据集最后一项的索引

		// Equals the footer's position: with 20 rows, itemsLastIndex is 19 and lastIndex 20,
		// matching visibleLastIndex once the footer is the last visible view.
		int lastIndex = itemsLastIndex + 1;
		// Reaching the footer while idle only logs; new pages are requested by tapping the footer.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& visibleLastIndex == lastIndex) {
			Log.i("LOADMORE", "loading...++++++++++");
		}

	}
}

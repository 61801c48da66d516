/*
 * Pages through resumes by sending start and row on a RequestRunnableList thread from jiazai. The
 * reply arrives in handler on the main thread, which dismisses the loading dialog and builds the
 * SSJLAdapter from the first non-empty page. It then appends each later page to that same list, or
 * toasts a connection hint on code 400. The footer button raises start before asking again, and
 * handler2 restores the footer and scrolls back to the row that was on top, using the visible
 * range kept by onScroll.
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
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

/**
 * Lists resumes 10 at a time, starting at offset 0. Tapping a row opens JLJSActivity for that
 * resume.
 */
public class GJRCActivity extends Activity implements OnScrollListener {
	SSJLAdapter ssjlAdapter;
	private List<SSJLInfo> lists = new ArrayList<SSJLInfo>();
	/**
	 * Backs both the adapter and the row clicks; after the first page it is the adapter's own
	 * list, so appended pages show in place.
	 */
	private List<SSJLInfo> jianlisList = new ArrayList<SSJLInfo>();
	private ListView gjrc_ListView;
	
	private ImageButton fanhui_button;
	private ProgressDialog dialog;
	private TextView nulltext_view;
	/**
	 * Set just before JLJSActivity starts; the resume id is passed through this static field,
	 * not the intent.
	 */
	public static String jianli_ID;
	
	private TextView loadMore;// list底部加载
	private LinearLayout layout;// list底部加载
	/**
	 * The first request starts at offset 0 and each footer click adds 10, so requests go 0, 10, 20.
	 */
	private int start = 0;
	private int row = 10;
	private int visibleLastIndex = 0;// 最后的可视项索引
	private int visibleItemCount;// 当前窗口可见项总数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssjl_list);
		gjrc_ListView = (ListView) findViewById(R.id.ssjianli_list);
		// Shown before the first request and dismissed on either response code; because it is
		// cancelable, the user can close it while the request keeps running.
		dialog = ProgressDialog.show(GJRCActivity.this, "", "正在加载，请稍候...");
		dialog.setCancelable(true);
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		nulltext_view = (TextView) findViewById(R.id.null_textjl);
		View resumeList = LayoutInflater.from(this).inflate(
				R.layout.list_page_load, null);
		loadMore = (TextView) resumeList.findViewById(R.id.loadMoreButton);
		layout = (LinearLayout) resumeList.findViewById(R.id.Linear);
		loadMore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				start = start + 10;
				Message mes = new Message();
				// Posted before the request starts, so the footer is restored before the response arrives.
				handler2.sendMessage(mes);
				jiazai();
			}

		});
		// The footer is added as not selectable, so onItemClick is never called for it, and with
		// no header every click position indexes jianlisList directly.
		gjrc_ListView.addFooterView(resumeList, null, false);
		gjrc_ListView.setOnScrollListener(this);
		jiazai();
		
		gjrc_ListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				
				SSJLInfo info = jianlisList.get(position);
					jianli_ID = info.getId();				
					Intent intent = new Intent(GJRCActivity.this, JLJSActivity.class);
					intent.putExtra("from_where", "talent");
					startActivity(intent);
				
				
							
			}

		});
		fanhui_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	
	}

	
	private void jiazai() {
		String str = RequestFactory.GJRC(start, row);
		String url = "http://www.jobportal.example/android/resume.php";
		Log.i("REQ", str);
		RequestRunnableList requestRunnableList = new RequestRunnableList(str,
				handler, url);
		Thread thread = new Thread(requestRunnableList);
		thread.start();

	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:
				if (dialog != null) {
					dialog.dismiss();
				}
				String response = (String) msg.obj;

				// Json解析
				List<Object> pagelists = JsonToBean.ZWSSFromJson(response, SSJLInfo.class);
				// Index 0 holds the status, index 1 the server message shown on failure, and index
				// 2 the parsed resumes.
				if ("1".equals(pagelists.get(0).toString())) {
					lists = (List<SSJLInfo>) pagelists.get(2);
					// Fewer than 10 rows marks the last page, e.g. a page of 7 hides the footer
					// button.
					if (lists.size() < 10) {
						loadMore.setVisibility(View.GONE);
					}

					// A null adapter means no rows have been shown yet; an empty first page keeps
					// it null and hides the footer.
					if (ssjlAdapter == null) {
						if (lists.size() != 0) {
							Log.d("LIST", "list length is" + lists.size());
							jianlisList = lists;
							ssjlAdapter = new SSJLAdapter(jianlisList, GJRCActivity.this);
							gjrc_ListView.setAdapter(ssjlAdapter);
						} else {
							nulltext_view.setText("亲，没你想要的简历");
							nulltext_view.setVisibility(View.VISIBLE);
							loadMore.setVisibility(View.GONE);
						}
					} else {
						// 下一页
						if (lists.size() != 0) {
							jianlisList.addAll(lists);
							ssjlAdapter.setList(jianlisList);
							ssjlAdapter.notifyDataSetChanged();
						} else {
							// Reached when the previous page had exactly 10 rows, so one more
							// empty page was requested.
							nulltext_view.setText("已全部加载完毕");
							nulltext_view.setVisibility(View.VISIBLE);
						}

					}
				} else {
					Toast.makeText(GJRCActivity.this, pagelists.get(1).toString(),
							Toast.LENGTH_LONG).show();
				}
				break;
			// Code 400 dismisses the dialog and shows a toast asking the user to check the
			// connection; rows already loaded stay on screen.
			case 400:
				if (dialog != null) {
					dialog.dismiss();
				}
				Toast.makeText(GJRCActivity.this, "请检查网络连接！", Toast.LENGTH_LONG).show();
				break;
			}
		}

	};

	private Handler handler2 = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ssjlAdapter.notifyDataSetChanged();
			Log.i("PAGE", "111111111111111111");
			layout.setVisibility(View.GONE);
			loadMore.setVisibility(View.VISIBLE);
			// listview的方法,参数position:将要显示的位置(第几条记录)
			gjrc_ListView.setSelection(visibleLastIndex - visibleItemCount + 1);
		}

	};

	// 当滑动的时候调用
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		// Includes the footer when it is on screen; handler2 reverses this sum to get back
		// firstVisibleItem.
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
		Log.i("LOADMORE", "-----------------------");
	}

	// 当滑动状态发生变化的时候调用
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (ssjlAdapter == null) {
			return; // 第一页到来之前（或第一页为空）没有数据可滚动
		}
		int itemsLastIndex = ssjlAdapter.getCount() - 1; // 数据集最后一项的索引
		// The footer follows the last data row, so with 20 resumes loaded lastIndex is 20.
		int lastIndex = itemsLastIndex + 1; // 加上底部的loadMoreView项
		// Reaching the footer while idle only logs; the next page loads only from the footer
		// button.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& visibleLastIndex == lastIndex) {

			Log.i("LOADMORE", "loading...++++++++++");
		}
	}
}

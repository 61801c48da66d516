/*
 * Keyword search screen for jobs or résumés. The user types a keyword or taps a hot word in the
 * grid, and picks the search type from a popup that rewrites the `text` label. The search button
 * reads that label to choose the result screen and passes the trimmed keyword. At start it posts
 * an asynchronous hot-word request. The callback only stores fields and posts messages, and
 * myHandler_2 does all the view work: it fills the grid or shows the error. The back key and the
 * title bar's back icon both return to MainActivity.
 */
package android.ynhr.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.ynhr.com.adapter.GridAdapter;
import android.ynhr.com.bean.KeysData;
import android.ynhr.com.job_search.activity.JobKeyWordResultActivity;
import android.ynhr.com.net.SysApplication;
import android.ynhr.com.jianli.SSJLActivity;
import android.ynhr.com.tools.MyLoadingDialog;
import android.ynhr.com.utils.HttpUtil;
import android.ynhr.com.utils.SetTitleBackground;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关键字搜索页(职位/简历)
 * 
 */
public class KeyWordActivity extends Activity implements View.OnClickListener {
	/**
	 * Recoloured in initview and again in onResume from SetTitleBackground, so a changed title
	 * colour shows when the user returns here.
	 */
	private LinearLayout titlebar;// 头布局用来换肤
	private ImageView titlebar_img;
	private TextView titlebar_txt;

	private MyLoadingDialog pd;// 进度条
	private TextView keyword;// 搜索按钮
	private LinearLayout linear_keyword;// 下拉菜单
	/**
	 * Its label is the search-type state. onClick compares it with the exact strings the popup
	 * writes, so the two must match; any other label makes the search button do nothing.
	 */
	private TextView text;// 当前搜索类型文本
	private EditText edt_key;// 文本输入框
	private GridView gridview;// 里面添加搜索关键字
	/**
	 * errormsg is written by the request callback before message 2 is sent, then read by the
	 * handler for the toast.
	 */
	private String errormsg, values;
	/**
	 * Filled only on a status "1" reply; the grid's item click indexes into it by position.
	 */
	private List<KeysData> keydata;// 实体类集合
	private JSONObject jsonObject;//json对象
	private GridAdapter adapters;

	/**
	 * Created while the activity is constructed, so it runs on that thread's looper and can touch
	 * views.
	 */
	private Handler myHandler_2 = new myHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_keyword);
		initview();
		// Builds the popup eagerly, so mPopupWindow is non-null before the first menu click calls
		// isShowing on it.
		initPopupWindow();
		getGetdata();
		SysApplication.getInstance().addActivity(this);

	}

	/**
	 * 初始化控件
	 */
	private void initview() {
		titlebar_txt = (TextView) findViewById(R.id.titlebar_txt);
		titlebar_img = (ImageView) findViewById(R.id.back);

		linear_keyword = (LinearLayout) findViewById(R.id.img_keyword);
		titlebar = (LinearLayout) findViewById(R.id.titlebar);
		keyword = (TextView) findViewById(R.id.keyword);

		text = (TextView) findViewById(R.id.text);
		edt_key = (EditText) findViewById(R.id.edt_key);
		gridview = (GridView) findViewById(R.id.grideview);

		linear_keyword.setOnClickListener(this);
		keyword.setOnClickListener(this);

		titlebar_txt.setText("搜索");
		titlebar_img.setVisibility(View.VISIBLE);
		titlebar_img.setOnClickListener(this);
		titlebar.setBackgroundColor(getResources().getColor(
				SetTitleBackground.SetTitleBackground(this)));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.keyword:// 跳转

			if ("搜职位".equals(text.getText().toString())) {
				Intent intent = new Intent(KeyWordActivity.this,
						JobKeyWordResultActivity.class);
				// Both result screens get the same "keys" value of "1"; only the target class
				// differs.
				intent.putExtra("keys", "1");
				intent.putExtra("key", edt_key.getText().toString().trim());
				startActivity(intent);
				// Finishing removes this screen, so leaving the results does not come back here.
				finish();
			} else if ("搜简历".equals(text.getText().toString())) {
				Intent intent = new Intent(KeyWordActivity.this,
						SSJLActivity.class);
				intent.putExtra("keys", "1");
				intent.putExtra("key", edt_key.getText().toString().trim());
				startActivity(intent);
				finish();
			}

			break;

		case R.id.img_keyword:// 下拉菜单
			// Toggles the menu. Because the window already exists, getPopupWindow only dismisses
			// it here, and the same window is shown again 12 px below linear_keyword.
			if (mPopupWindow.isShowing()) {
				mPopupWindow.dismiss();
			} else {
				getPopupWindow();
				// 设置弹出位置，采用像素偏移
				mPopupWindow
						.showAsDropDown(linear_keyword, 0, 12);// 设置弹出位置
			}
			break;
		case R.id.back:// 标题栏跳转
			// Opens MainActivity rather than simply going back, the same as the hardware back key
			// below.
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	// 来判断按键点击
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private PopupWindow mPopupWindow;// 下拉菜单

	public void getPopupWindow() {
		// Builds the window only once; later calls just dismiss the existing one.
		if (null != mPopupWindow) {
			mPopupWindow.dismiss();
		} else {
			initPopupWindow();
		}
	}

	/**
	 * 初始化下拉菜单
	 */
	public void initPopupWindow() {
		Log.d("test", "txtShakesssssss");
		// PopupWindow浮动下拉框布局
		View view = LinearLayout.inflate(this, R.layout.popupwindow, null);

		// The final true makes the window focusable, so it takes key input while it is open.
		mPopupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 功能选项
		TextView txtShake = (TextView) view.findViewById(R.id.txtShake);
		// Picking this option switches the label to job search.
		txtShake.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				text.setText("搜职位");
				Log.d("test", "txtShake");
			}
		});

		// Picking this option switches the label to résumé search.
		TextView txtMap = (TextView) view.findViewById(R.id.txtMap);
		txtMap.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				text.setText("搜简历");
				Log.d("test", "txtMap");
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(KeyWordActivity.this);
		titlebar
				.setBackgroundColor(getResources().getColor(
						SetTitleBackground.SetTitleBackground(this)));
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(KeyWordActivity.this);
	}

	/**
	 * 获取网络数据并且填入到界面里
	 */
	public void getGetdata() {
		// Shared dialog kept on SysApplication; myHandler_2 dismisses it for status 1 or 0, and a
		// failed request or a reply that is no JSON is shown as status 0.
		SysApplication.pd = new MyLoadingDialog(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonekey", "PHONE_KEY_PLACEHOLDER"));
		params.add(new BasicNameValuePair("mact", "hotword"));
		String url = "https://www.jobportal.example/phone/index.php";

		HttpUtil.doPostAsyn2(this, url, params, new HttpUtil.CallBack() {
			@Override
			public void onRequestComplete(String result) {// 执行回调函数
				try {
					jsonObject = new JSONObject(result);
					// A missing "status" throws and is shown as the failure toast. A status other
					// than "1" or "0" sends no message, so the loading dialog stays up.
					String status = jsonObject.getString("status");
					if (status.equals("1")) {
						String data = jsonObject.getString("data");
						// fastjson maps each element of the "data" array to one KeysData.
						keydata = JSON.parseArray(data, KeysData.class);

						Message msg = new Message();
						msg.what = 1;
						myHandler_2.sendMessage(msg);

					} else if (status.equals("0")) {
						errormsg = jsonObject.getString("errormsg");// 错误返回值
						Message msg = new Message();
						msg.what = 2;
						myHandler_2.sendMessage(msg);

					}

				} catch (JSONException e) {
					e.printStackTrace();
					errormsg = "从服务器获取数据失败,请稍后再试。";
					myHandler_2.sendEmptyMessage(2);
				}

			}

		});

	}

	/**
	 * Runs on the main thread. Message 1 binds the parsed hot words to the grid, and message 2
	 * shows errormsg.
	 */
	class myHandler extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				SysApplication.pd.dismiss();
			
				// A new adapter is built for each successful reply, and the click listener is
				// bound only once keydata exists.
				adapters = new GridAdapter(KeyWordActivity.this, keydata);
				gridview.setAdapter(adapters);

				gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView adapter, View v,
							int position, long id) {

						// For example, tapping position 2 puts keydata.get(2).getW_word() in the
						// input box. The adapter then marks position 2 as selected and redraws.
						edt_key.setText(keydata.get(position).getW_word());
						adapters.setSelection(position);
						adapters.notifyDataSetChanged();

					}
				});

				break;
			case 2:
				SysApplication.pd.dismiss();
				Toast.makeText(KeyWordActivity.this, errormsg, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	}

}

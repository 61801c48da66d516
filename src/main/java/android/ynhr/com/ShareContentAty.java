/*
 * Lets the user edit a share text of at most 130 characters and post it to Sina Weibo, QZone or
 * Tencent Weibo through ShareSDK, chosen by the intent's plat extra. initComponent fills the
 * editor and the counter, and MyWatcher keeps the counter current and trims overflow. On commit a
 * platform is fetched, given a MyPlatformActionListener and told to share, and a progress dialog
 * is shown. The listener's callbacks post a message to handler, which closes that dialog and
 * toasts the result.
 */
package android.ynhr.com;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import java.util.HashMap;

public class ShareContentAty extends Activity implements OnClickListener {
	private TextView mTxtTitle;
	private ImageButton mImgbtnBack;
	private Button mBtnCommit;
	private TextView mTxtCharNum;
	private EditText mEdtContent;

	/**
	 * Any value other than the three platform names makes the commit button do nothing.
	 */
	private String mPlat;

	private Platform mPlatform;

	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_content_aty);
		mPlat = getIntent().getStringExtra("plat");

		initComponent();
		// Runs in onCreate, so the SDK is set up before any commit click can call getPlatform.
		ShareSDK.initSDK(this);
	}

	public void initComponent() {
		mTxtTitle = (TextView) findViewById(R.id.txtTitleBar);
		mTxtTitle.setText(R.string.shareApp);
		mImgbtnBack = (ImageButton) findViewById(R.id.imgBtnBack);
		mImgbtnBack.setOnClickListener(this);
		mEdtContent = (EditText) findViewById(R.id.edtContent);
		mEdtContent.setText(R.string.sharecontent);
		mEdtContent.addTextChangedListener(new MyWatcher());
		mBtnCommit = (Button) findViewById(R.id.btnCommit);
		mBtnCommit.setOnClickListener(this);
		mTxtCharNum = (TextView) findViewById(R.id.txtCharNum);
		// The counter starts at the length of the default text; MyWatcher makes every later
		// update.
		mTxtCharNum.setText(new StringBuilder(String.valueOf(mEdtContent.length()))
		.append("/130").toString());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnCommit) {
			if ("SinaWeibo".equals(mPlat)) {
				Toast.makeText(ShareContentAty.this, mPlat, Toast.LENGTH_SHORT)
						.show();
				mPlatform = ShareSDK.getPlatform(this, "SinaWeibo");
				mPlatform
						.setPlatformActionListener(new MyPlatformActionListener());

				SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
				sp.text = mEdtContent.getText().toString();
				// share returns before the outcome is known; the result arrives through the
				// listener, which closes the dialog shown next.
				mPlatform.share(sp);
				showProgressBar(true, "正在分享，请稍候...");
			} else if ("QZone".equals(mPlat)) {
				Toast.makeText(ShareContentAty.this, mPlat, Toast.LENGTH_SHORT)
						.show();
				mPlatform = ShareSDK.getPlatform(this, "QZone");
				mPlatform
						.setPlatformActionListener(new MyPlatformActionListener());

				QZone.ShareParams sp = new QZone.ShareParams();
				// QZone takes the edited text as comment, with a fixed title and site and empty
				// image fields.
				sp.title = "PortalSoft";
				sp.titleUrl = "";
				sp.comment = mEdtContent.getText().toString();
				sp.site = "来自 www.portalsoft.example";
				sp.siteUrl = "http://www.portalsoft.example";
				sp.imagePath = "";
				sp.imageUrl = "";

				mPlatform.share(sp);
				showProgressBar(true, "正在分享，请稍候...");
			} else if ("TencentWeibo".equals(mPlat)) {
				Toast.makeText(ShareContentAty.this, mPlat, Toast.LENGTH_SHORT)
						.show();
				mPlatform = ShareSDK.getPlatform(this, "TencentWeibo");
				mPlatform
						.setPlatformActionListener(new MyPlatformActionListener());

				TencentWeibo.ShareParams sp = new TencentWeibo.ShareParams();
				sp.text = mEdtContent.getText().toString();
				mPlatform.share(sp);
				showProgressBar(true, "正在分享，请稍候...");
			}
		} else if (v.getId() == R.id.imgBtnBack) {
			finish();
		}
	}

	private class MyWatcher implements TextWatcher {

		private CharSequence temp;// 监听前的文本
		private int selectionStart;
		private int selectionEnd;
		@SuppressWarnings("unused")
		private boolean isEdit = true;// 文本是否发生变化标示符

		/**
		 * Limit shown in the counter and enforced in afterTextChanged; the first counter text in
		 * initComponent repeats the same 130.
		 */
		int max_char = 130;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			temp = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			temp = s;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The counter is set before trimming, so an over-long edit shows its count until the
			// delete re-enters this method and sets 130.
			mTxtCharNum.setText(new StringBuilder(String.valueOf(s.length()))
					.append("/").append(max_char).toString());
			selectionStart = mEdtContent.getSelectionStart();
			selectionEnd = mEdtContent.getSelectionEnd();

			if (s.length() > max_char) {
				Toast.makeText(ShareContentAty.this, "超出了最大限制字数(130字)",
						Toast.LENGTH_SHORT).show();
				// Cuts the characters past the limit just before the cursor (at the end when a
				// whole text was set); the delete calls this again with the count of 130.
				int extra = s.length() - max_char;
				// Example: 132 characters with the cursor at 60 gives extra 2 and removes
				// characters 58 to 60; 135 characters with the cursor at 1 gives extra 5 > 1, so
				// the last five go.
				if (selectionStart < extra) selectionStart = s.length();
				s.delete(selectionStart - extra, selectionStart);
			}

		}

	}

	/**
	 * arg1 carries the outcome (1 success, 2 failure, 3 cancel). Posting through this handler
	 * moves the dialog and toast work onto the thread that created it.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			String state = "";
			switch (msg.arg1) {
			case 1:// 分享成功
				state = "分享成功";
				showProgressBar(false, state);
				break;

			case 2:// 分享失败
				state = "分享失败";
				showProgressBar(false, state);
				break;

			case 3:// 分享取消
				showProgressBar(false, "分享被取消");
				state = "分享被取消";
				break;
			}
			// An arg1 outside 1 to 3 leaves state empty, so an empty toast is shown and the dialog
			// stays open.
			Toast.makeText(ShareContentAty.this, state, Toast.LENGTH_SHORT)
					.show();
		};
	};

	private class MyPlatformActionListener implements PlatformActionListener {

		@Override
		public void onCancel(Platform plat, int action) {
			// arg2 and obj are filled in, but handler reads only arg1.
			Message msg = new Message();
			msg.arg1 = 3;
			msg.arg2 = action;
			msg.obj = plat;
			handler.sendMessage(msg);
		}

		@Override
		public void onComplete(Platform plat, int action,
				HashMap<String, Object> data) {
			Message msg = new Message();
			msg.arg1 = 1;
			msg.arg2 = action;
			msg.obj = plat;
			handler.sendMessage(msg);
		}

		@Override
		public void onError(Platform plat, int action, Throwable error) {
			Message msg = new Message();
			msg.arg1 = 2;
			msg.arg2 = action;
			msg.obj = plat;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Showing builds a new dialog on every call, while hiding acts on the last one built, so a
	 * hide must follow a show.
	 */
	private void showProgressBar(boolean flag, String str) {
		if (flag) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage(str);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		} else {
			mProgressDialog.cancel();
			mProgressDialog.dismiss();
		}
	}
}

/*
 * Shows one company's details as a single block of text. onCreate shows a loading dialog and posts
 * the request built from the "id" extra on a new thread. handler, created on the main thread,
 * dismisses the dialog and then either reports a failure in a toast or fills txt_details.
 */
package android.ynhr.com.zhiwei;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.ynhr.com.R;
import android.ynhr.com.beans.GSJSInfo;
import android.ynhr.com.beans.JsonToBean;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.RequestRunnableList;

import java.util.List;

/**
 * A company's details, for the company id in the "id" extra (from_where "share").
 */
public class GSJSFourActivity extends Activity {
	private TextView txt_details;
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		((TextView) findViewById(R.id.title_text)).setText("公司详情");
		txt_details = (TextView) findViewById(R.id.txt_details);
		findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// ProgressDialog.show with three arguments is not cancelable, so only the handler removes
		// the dialog.
		dialog = ProgressDialog.show(this, "", "正在加载，请稍候...");
		String content = RequestFactory.GSJS(getIntent().getStringExtra("id"));
		String url = "http://www.jobsite.example/android/company-show.php";
		new Thread(new RequestRunnableList(content, handler, url)).start();
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The dialog is dismissed before any check, so the failure paths also close it.
			dialog.dismiss();
			if (msg.what != 200) {
				Toast.makeText(GSJSFourActivity.this, "请检查网络连接！", Toast.LENGTH_LONG).show();
				return;
			}
			// Position 0 holds the status, 1 the server's message and 2 the company.
			List<Object> list = JsonToBean.ZWJSFromJson((String) msg.obj, GSJSInfo.class);
			if (!"1".equals(list.get(0))) {
				Toast.makeText(GSJSFourActivity.this, String.valueOf(list.get(1)),
						Toast.LENGTH_LONG).show();
				return;
			}
			GSJSInfo c = (GSJSInfo) list.get(2);
			// The values are joined with +, so a field the reply lacks shows up as the text
			// "null".
			txt_details.setText(c.getCompanyname() + "\n行业：" + c.getTrade_cn() + "\n规模："
					+ c.getScale_cn() + "\n地址：" + c.getAddress() + "\n联系人：" + c.getContact()
					+ "\n联系电话：" + c.getTelephone() + "\n公司简介：" + c.getContents());
		}
	};
}

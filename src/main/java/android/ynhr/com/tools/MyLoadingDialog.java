/*
 * Shows itself in its constructor, so callers create it just before a request and keep it only to
 * dismiss it.
 */
package android.ynhr.com.tools;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A loading dialog that shows itself when it is created.
 */
public class MyLoadingDialog extends ProgressDialog {

	public MyLoadingDialog(Context context) {
		super(context);
		setMessage("正在加载，请稍候...");
		show();
	}
}

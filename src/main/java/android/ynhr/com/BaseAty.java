/*
 * Shares one progress dialog between the picker screens: a subclass must assign mProgressDialog
 * before any call here, and showLoadFailure closes the dialog and shows a toast when a list fails
 * to load.
 */
package android.ynhr.com;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Base of the picker screens: the subclass creates mProgressDialog, on itself or on the group
 * that hosts it, and shows or hides it with showProgressBar.
 */
public class BaseAty extends Activity {

	protected ProgressDialog mProgressDialog;

	/**
	 * With flag true, shows an indeterminate, cancelable dialog with str as its message; with flag
	 * false, cancels and dismisses it and ignores str.
	 */
	protected void showProgressBar(boolean flag, String str) {
		if (flag) {
			mProgressDialog.setMessage(str);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		} else {
			mProgressDialog.cancel();
			mProgressDialog.dismiss();
		}
	}

	/** A list that could not be loaded: the progress goes and the message shows. */
	protected void showLoadFailure(String message) {
		// On the hiding path the text is ignored, so only message reaches the user.
		showProgressBar(false, "加载失败");
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}

/*
 * Shows a message in an AlertDialog with a single 确定 button. Pressing it calls the listener's back
 * with "yes", the only value ever passed.
 */
package android.ynhr.com.net;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows the message with one button, 确定, which answers back("yes").
 */
public class SetDialog_Forget_Pwd extends AlertDialog {

	/**
	 * Receives the value of the button pressed.
	 */
	public interface OnCustomDialogListener {
		void back(String name);
	}

	public SetDialog_Forget_Pwd(Context context, String message,
			final OnCustomDialogListener listener) {
		super(context);
		setMessage(message);
		setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				listener.back("yes");
			}
		});
	}
}

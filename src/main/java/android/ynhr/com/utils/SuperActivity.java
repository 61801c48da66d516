/*
 * Base activity that gives subclasses a connectivity check, taken once in onCreate and kept in
 * isOnline, plus helpers for toasts, a progress dialog and starting another activity.
 */
package android.ynhr.com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

public class SuperActivity extends Activity {
	
	public boolean isOnline;
	
    private ProgressDialog progressDialog = null;
    private Dialog dialog = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// This is a snapshot taken at creation and is not refreshed when the network changes; call
    	// isOnLine() for a current answer.
    	isOnline = isOnLine();
    	
    }

	public boolean isOnLine(){
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();

		// True only when the active network is connected.
		return info != null && info.isConnected();
	}
	
	public void ShowToast(Context mContext, String content) {
		Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
	}
	
	public void ShowProgressDialog(Context mContext, String content) {
		// Each call replaces the stored dialog, so CloseProgressDialog dismisses only the latest
		// one shown.
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setMessage(content);
		progressDialog.show();
	}
	public void CloseProgressDialog() {
		// The null check lets CloseProgressDialog run safely before any dialog has been shown.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	public void StartIntent(Context mContext, Class<?> nextContext) {
		Intent intent = new Intent(mContext, nextContext);
		mContext.startActivity(intent);
	}
}

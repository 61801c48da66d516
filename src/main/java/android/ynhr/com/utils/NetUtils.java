/*
 * Asks ConnectivityManager for the active network and returns true only if one exists and is
 * connected. It returns false when there is none, since the active network info is then null.
 */
package android.ynhr.com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

	/** True when a network is active and connected. */
	public static boolean CheckNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

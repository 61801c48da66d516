/*
 * Stand-in for the ShareSDK social sharing service, which can't be had here: it hands out a
 * platform, and the platform reports the share as the service does (see Platform).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	/**
	 * The name is ignored: each call gives a new generic Platform, while ShareSDK gives the
	 * platform registered under that name.
	 */
	public static Platform getPlatform(Context context, String name) {
		return new Platform();
	}
}

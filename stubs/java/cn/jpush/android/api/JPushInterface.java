/*
 * Stand-in for the JPush push service SDK, which can't be had here: the app only tells it when a
 * screen is resumed or paused, and this stand-in does nothing with that.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}

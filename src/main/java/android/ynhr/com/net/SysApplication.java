/*
 * A single instance, made on the first getInstance, holds every activity passed to addActivity
 * until exit finishes them in order and empties the list.
 */
package android.ynhr.com.net;

import android.app.Activity;
import android.ynhr.com.tools.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's activities so that exit() can close them all, and the loading dialog the screens
 * share.
 */
public class SysApplication {

	/**
	 * Each screen replaces it when it starts a request, and the reply dismisses it.
	 */
	public static MyLoadingDialog pd;

	private static SysApplication instance;

	private final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** Finishes every activity it holds; the process itself stays. */
	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}

/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package android.ynhr.com;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "android.ynhr.com.permission.JPUSH_MESSAGE";
	}
}

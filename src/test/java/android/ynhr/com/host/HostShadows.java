/*
 * Two Robolectric shadows that let ActivityGroup screens such as BaseGroupActivity host their
 * children under the test host. One answers the sandbox check LocalActivityManager makes, whose
 * framework code would otherwise run with a null context. The other reports the group an embedded
 * child was attached to. They take effect only for tests whose Robolectric configuration registers
 * them.
 */
package android.ynhr.com.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host adaptations, not project classes: they make Robolectric wire ActivityGroup children as a
 * device does.
 */
public class HostShadows {

	/** At SDK 35 LocalActivityManager asks this with a null system context; no intent is one. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false)
	public static class SandboxActivityAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Returning false lets LocalActivityManager start the child as an ordinary activity.
			return false;
		}
	}

	/** A child of an ActivityGroup sees its group, as on a device. */
	@Implements(Activity.class)
	public static class ActivityParent extends ShadowActivity {
		@RealObject
		private Activity realActivity;

		@Implementation
		@Override
		public Activity getParent() {
			// Reads the framework's mParent field directly. Activity.attach sets it to the group
			// for embedded children and to null otherwise.
			return ReflectionHelpers.getField(realActivity, "mParent");
		}
	}
}

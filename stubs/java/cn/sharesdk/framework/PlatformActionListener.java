/*
 * Stand-in for the ShareSDK listener interface: how a platform reports the end of an action.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

	void onComplete(Platform platform, int action, HashMap<String, Object> data);

	void onError(Platform platform, int action, Throwable error);

	void onCancel(Platform platform, int action);
}

/*
 * Stand-in for the ShareSDK QQ空间 platform, which can't be had here: only its share parameters.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone {

	public static class ShareParams extends Platform.ShareParams {
	}
}

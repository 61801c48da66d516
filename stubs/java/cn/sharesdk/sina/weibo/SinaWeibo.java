/*
 * Stand-in for the ShareSDK 新浪微博 platform, which can't be had here: only its share parameters.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo {

	public static class ShareParams extends Platform.ShareParams {
	}
}

/*
 * Stand-in for the ShareSDK 腾讯微博 platform, which can't be had here: only its share parameters.
 */
package cn.sharesdk.tencent.weibo;

import cn.sharesdk.framework.Platform;

public class TencentWeibo {

	public static class ShareParams extends Platform.ShareParams {
	}
}

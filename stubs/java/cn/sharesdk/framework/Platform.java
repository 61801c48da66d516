/*
 * Stand-in for a ShareSDK sharing platform, which can't be had here: share() sends nothing
 * anywhere and reports onComplete to the listener from another thread, as the service does.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

	/** The action reported to the listener for a share. */
	private static final int ACTION_SHARE = 1;

	private PlatformActionListener listener;

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Only onComplete is ever reported here, while ShareSDK also reports failures through onError
	 * and cancels through onCancel.
	 */
	public void share(final ShareParams params) {
		new Thread(new Runnable() {
			public void run() {
				if (listener != null) {
					HashMap<String, Object> data = new HashMap<String, Object>();
					data.put("text", params.text);
					listener.onComplete(Platform.this, ACTION_SHARE, data);
				}
			}
		}).start();
	}

	/** What a share sends; each platform reads the fields it uses. */
	public static class ShareParams {
		public String text;
		public String title;
		public String titleUrl;
		public String comment;
		public String site;
		public String siteUrl;
		public String imagePath;
		public String imageUrl;
	}
}

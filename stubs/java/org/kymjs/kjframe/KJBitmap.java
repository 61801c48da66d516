/*
 * A small working replacement of the KJFrame image loader, which can't be had here: display()
 * fetches the image off the main thread and sets it as the view's background on the main thread.
 */
package org.kymjs.kjframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class KJBitmap {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static KJBitmap create() {
		return new KJBitmap();
	}

	/**
	 * Nothing is cached here: every call downloads again, while KJFrame's loader keeps images in
	 * memory and disk caches.
	 */
	public void display(final View view, final String url) {
		new Thread(new Runnable() {
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap;
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
					mainHandler.post(new Runnable() {
						public void run() {
							view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
						}
					});
				} catch (IOException e) {
					Log.e("KJBitmap", "cannot load " + url, e);
				}
			}
		}).start();
	}
}

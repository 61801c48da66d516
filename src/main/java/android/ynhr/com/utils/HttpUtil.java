/*
 * Sends HTTP POST requests in two ways: a URL-encoded form off the main thread, with the reply
 * delivered on the main thread, or a JSON body on the caller's thread. Both go through post, which
 * sets the timeouts, rewrites the address with serverUrl and turns any status but 200 into an
 * IOException.
 */
package android.ynhr.com.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.URI;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Every request of the app goes through here. When the system property server.url is set (for
 * example http://127.0.0.1:8089), each request goes to that scheme, host and port, keeping the
 * URL's path and query; unset, URLs are used as written.
 */
public class HttpUtil {

	/** Gets the body of a doPostAsyn2 request on the main thread; "" when the request failed. */
	public interface CallBack {
		void onRequestComplete(String result);
	}

	/** Posts the form off the main thread and hands the reply to callBack on the main thread. */
	public static void doPostAsyn2(Context context, final String url,
			final List<NameValuePair> params, final CallBack callBack) {
		// The handler is bound to the main looper here so the callback runs on the UI thread, even
		// though the request runs on its own thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				// result stays "" when encoding or the request fails, including on a non-200
				// status, so callers must treat "" as failure.
				String result = "";
				try {
					result = post(url, new UrlEncodedFormEntity(params, "UTF-8"));
				} catch (IOException e) {
					Log.e("HttpUtil", "request failed: " + url, e);
				}
				final String reply = result;
				handler.post(new Runnable() {
					public void run() {
						callBack.onRequestComplete(reply);
					}
				});
			}
		}).start();
	}

	/** Posts the JSON body and returns the reply; any status but 200 is an IOException. */
	public static String DoPost(String json, String url) throws IOException {
		StringEntity entity = new StringEntity(json, "UTF-8");
		entity.setContentType("application/json;charset=utf-8");
		return post(url, entity);
	}

	private static String post(String url, HttpEntity entity) throws IOException {
		// 5 s to connect and 5 s to read, as in HttpRequesterImpl.
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
		HttpConnectionParams.setSoTimeout(httpParameters, 5000);
		HttpPost httpPost = new HttpPost(serverUrl(url));
		httpPost.setEntity(entity);
		// A new client is made for each request; nothing is kept between calls.
		HttpResponse response = new DefaultHttpClient(httpParameters).execute(httpPost);
		int status = response.getStatusLine().getStatusCode();
		if (status != HttpStatus.SC_OK) {
			throw new IOException("HTTP " + status + " from " + url);
		}
		// UTF-8 is used only when the reply names no charset of its own.
		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}

	/**
	 * Example: suppose server.url ends in "/" and the url's path is /phone/index.php with query
	 * a=1. The trailing slash is stripped, and the result is the server value followed by
	 * /phone/index.php?a=1. The url's own scheme, host and port are dropped. The raw path and
	 * query keep their percent-escapes as sent.
	 */
	static String serverUrl(String url) {
		String server = System.getProperty("server.url");
		if (server == null || server.length() == 0) {
			return url;
		}
		// URI.create throws IllegalArgumentException for a malformed url; that can happen only
		// when server.url is set.
		URI uri = URI.create(url);
		String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
		return server.replaceAll("/+$", "") + uri.getRawPath() + query;
	}
}

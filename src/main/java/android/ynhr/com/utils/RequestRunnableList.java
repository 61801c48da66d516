/*
 * Posts one JSON body to a URL through HttpUtil.DoPost on whatever thread runs it, and reports
 * through Handler.sendMessage. The handler's thread receives what 200 with the response text in
 * obj, or what 400 after a timeout or another I/O failure.
 */
package android.ynhr.com.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

public class RequestRunnableList implements Runnable {

	private String requestJson;
	private Handler handler;
	private String url;
	String requestJsons = "";
	public RequestRunnableList(String requestJson, Handler handler, String url) {
		this.requestJson = requestJson;
		this.handler = handler;
		this.url = url;
	}

	
	
	@Override
	public void run() {
		try {
			Log.d("kui", "url------->"+url);
			 requestJsons = HttpUtil.DoPost(requestJson, url);
			Log.d("kui", "requestJsons------->"+requestJsons);
			Message msg = new Message();
			msg.what = 200;
			msg.obj = requestJsons;
			this.handler.sendMessage(msg);
		} catch (ConnectTimeoutException e) {
			// requestJsons is set only after a successful post, so on a first run it is still
			// empty here and the 400 is sent.
			if (this.requestJsons.equals("")){
			Message msg = new Message();
			msg.what = 400;
			this.handler.sendMessage(msg);
			}
		} catch (SocketTimeoutException e) {
			Message msg = new Message();
			msg.what = 400;
			this.handler.sendMessage(msg);
		} catch (IOException e) {
			// Any other I/O failure, such as a refused connection, is a 400 too.
			e.printStackTrace();
			Message msg = new Message();
			msg.what = 400;
			this.handler.sendMessage(msg);
		}
	}
}

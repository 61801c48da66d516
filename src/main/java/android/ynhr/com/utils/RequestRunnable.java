package android.ynhr.com.utils;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Posts one JSON body and reports through the handler: what 200 with the response text in obj, or
 * 400 when the request fails (a connect or read timeout, or any other I/O failure).
 */
public class RequestRunnable implements Runnable{

	private String requestJson;
	private Handler handler;
	private String url;
	
	public RequestRunnable(String requestJson, Handler handler, String url) {
		this.requestJson = requestJson;
		this.handler = handler;
		this.url = url;
	}
	@Override
	public void run() {
		try {
			String requestJsons = HttpUtil.DoPost(requestJson, url);
			Message msg = new Message();
			msg.what = 200;
			msg.obj = requestJsons;
			this.handler.handleMessage(msg);
		}catch (ConnectTimeoutException e) {
			Message msg = new Message();
			msg.what = 400;
			this.handler.handleMessage(msg);
		}catch (SocketTimeoutException e) {
			Message msg = new Message();
			msg.what = 400;
			this.handler.handleMessage(msg);
		}catch (IOException e) {
			// Any other I/O failure, such as a refused connection, is a 400 too.
			e.printStackTrace();
			Message msg = new Message();
			msg.what = 400;
			this.handler.handleMessage(msg);
		}
	}
}

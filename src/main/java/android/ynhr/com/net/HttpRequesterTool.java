/*
 * Static entry points that create a new HttpRequesterImpl for each call and forward to its
 * matching doGet.
 */
package android.ynhr.com.net;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class HttpRequesterTool {
	public static String requestUrl(String url) throws ClientProtocolException, IOException{
		HttpRequesterImpl httpimpl = new HttpRequesterImpl();
		return httpimpl.doGet(url);
	}
	
	public static String requestUrl(String url,Map<String,String> paramMap) throws ClientProtocolException, IOException{
		HttpRequesterImpl httpimpl = new HttpRequesterImpl();
		return httpimpl.doGet(url, paramMap);
	}
	
	/**
	 * Only this overload goes through the connectivity check, and it appends query parameters
	 * without encoding.
	 */
	public static String requestUrl(Context context, String url,Map<String,String> paramMap) throws ClientProtocolException, IOException{
		HttpRequesterImpl httpimpl = new HttpRequesterImpl();
		Log.d("kui","HttpRequesterTool context is " + context);
		return httpimpl.doGet(context, url, paramMap);
	}
	
}

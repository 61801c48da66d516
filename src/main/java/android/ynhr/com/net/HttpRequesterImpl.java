/*
 * Runs HTTP GET requests with Apache HttpClient, turning a parameter map into a query string and
 * returning the body only for status 200, otherwise null. request URL-encodes keys and values,
 * while request2, reached only through the Context overload of doGet, appends them as given and
 * first checks connectivity through the stored Context, showing a Toast and returning null when
 * offline. Each call builds a new client with 5-second connect and read timeouts.
 * ClientProtocolException becomes a null result; other IOExceptions, timeouts included, reach the
 * caller.
 */
package android.ynhr.com.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpRequesterImpl extends AbstractRequester{
	
	private static final String TAG ="HttpRequesterImpl";

	/**
	 * Set only by the three-argument doGet; while it is null isNetworkConnected reports no
	 * network.
	 */
	private Context mContext;

	@Override
	public String doGet(String url) throws ClientProtocolException, IOException {
		
		// A null map sends the URL unchanged.
		return request(url,null);
	}

	@Override
	public String doGet(String url, Map<String, String> paramMap) throws ClientProtocolException, IOException {
		
		return request(url, paramMap);
	}
	
	public String doGet(Context context,String url, Map<String, String> paramMap) throws ClientProtocolException, IOException {
		mContext = context;
		Log.d("kui","HttpRequesterImpl mContext is " + mContext);
		return request2(url, paramMap);
	}
	
	private String request(String url, Map<String, String> paramMap) throws ClientProtocolException, IOException {
		
		// A map {"q":"a b","n":"1"} yields url?q=a+b&n=1, with pairs in the map's iteration order.
		if(paramMap != null && paramMap.size() != 0){
			url += "?";
			for(Map.Entry<String,String> entry : paramMap.entrySet()){
				// The one-argument encode uses the platform default charset.
				String pair = URLEncoder.encode(entry.getKey());
				pair += "=";
				pair += URLEncoder.encode(entry.getValue());
				pair += "&";
				url += pair;
				Log.d("kui","entry===="+pair);
			}
			url = url.substring(0,url.length()-1);//去掉最后一个&
		}
		
		String ret = null;
		try {
			Log.d("kui","request===="+url);
			HttpClient httpClient = getHttpClient();
			HttpGet httpget = new HttpGet(url);
			HttpResponse httpResponse = httpClient.execute(httpget);
			// On any other status the body is not read and null is returned.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				ret = EntityUtils.toString(httpResponse.getEntity());
				Log.d("kui","request back==="+ret);
			} else {
				Log.d("kui","request fail...");
		    }
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}

	private String request2(String url, Map<String, String> paramMap) throws ClientProtocolException, IOException {
		
		if (paramMap != null && paramMap.size() != 0) {
			url += "?";
			for(Map.Entry<String,String> entry : paramMap.entrySet()) {
				// Keys and values are appended without encoding, unlike request, so callers must
				// pass text already fit for a URL.
				String pair = entry.getKey() + "=" + entry.getValue() + "&";
				url += pair;
				Log.d("kui","entry===="+pair);
			}
			url = url.substring(0,url.length()-1);//去掉最后一个&
		}
		
		String ret = null;
		try {
			Log.d("kui", "request====" + url);
			
			// Also false when no Context was given, so then no request is made.
			if (isNetworkConnected()) {
				Log.d("kui","mContext is --->" + mContext);
				HttpClient httpClient = getHttpClient();
				HttpGet httpget = new HttpGet(url);
				HttpResponse httpResponse = httpClient.execute(httpget);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					ret = EntityUtils.toString(httpResponse.getEntity());
					Log.d("kui","request back===" + ret);
				} else {
					Log.d("kui","request fail...");
			    }
			} else {
				// Prepares a Looper so a Toast can be made on this background thread, once per
				// thread: a worker that ran an earlier request keeps its Looper. No request is
				// sent, and null is returned.
				if (Looper.myLooper() == null) Looper.prepare();
				Toast.makeText(mContext, "请检查网络连接！", Toast.LENGTH_SHORT).show();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}
	
	/**
	 * A fresh client per call, so no connections are shared between requests.
	 */
	private static HttpClient getHttpClient(){
		Log.d("kui","getHttpClient");
		HttpParams httpParameters = new BasicHttpParams();
		//设置连接超时
		int timeoutConnection = 5000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		
		//设置socket超时
		int timeoutSocket = 5000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		
		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		return httpClient;
	}
	
	/**
	 * True only when a Context, the connectivity service and an active network all exist and that
	 * network reports itself available.
	 */
	public boolean isNetworkConnected() {
		Log.d("kui","isNetworkConnected mContext is " + mContext);
		if(mContext != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(mConnectivityManager != null){
				NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
				if (mNetworkInfo != null)
					return mNetworkInfo.isAvailable();
			}
		}
		return false;
    }
	
}

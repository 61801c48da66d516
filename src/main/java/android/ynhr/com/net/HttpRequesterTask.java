/*
 * AsyncTask that runs one GET through HttpRequesterTool on a worker thread and hands the parsed
 * JSON envelope to an HttpCallBack. The URL is the first execute argument and the parameters come
 * from the constructor. OnStart runs on the UI thread first, onDoing and request failures'
 * OnException on the worker thread, and OnComplete on the UI thread with the result, errormsg and
 * list strings, or with null when no body came back.
 */
package android.ynhr.com.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpRequesterTask extends AsyncTask<String,Integer,String>{
	private static final String TAG = "HttpRequesterTask"; 
	private Map<String,String> paramMap;
	private HttpCallBack httpCallback;
	private Context mContext;

	public HttpRequesterTask(HttpCallBack httpCallback,Map<String,String> paramMap){
		this.httpCallback = httpCallback;
		this.paramMap = paramMap;
	}

	@Override
	protected void onPreExecute() {
		httpCallback.OnStart();
		super.onPreExecute();
	}


	@Override
	protected String doInBackground(String... param) {
		httpCallback.onDoing();
		String url = param[0];
		String ret = "";
		try {
			ret = HttpRequesterTool.requestUrl(url,paramMap);
			Log.d("kui", "doInBackground");
			
		} catch (Exception e) {
			// Heard here, on the background thread, as HttpRequesterTask2 does: a cancelled task
			// gets onCancelled instead of onPostExecute.
			httpCallback.OnException(e);
			Log.d("kui", "request exception");
			e.printStackTrace();
			cancel(isCancelled());
		} 
		return ret;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		Log.i(TAG,"receive progress:"+values[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try {
			Log.d("kui","onPostExecute===="+result);
			// Null comes back for a non-200 status or a ClientProtocolException.
			if (result != null) {
				JSONObject jsonObject = JSON.parseObject(result);
				List<Object> listObject = getListObject(jsonObject);
				httpCallback.OnComplete(listObject);
			} else {
				httpCallback.OnComplete(null);
			}
		}catch (Exception e){
			// A body that is not a JSON object lands here, on the UI thread.
			httpCallback.OnException(e);  
			Log.d("kui","---" + e);
		}
		Log.i(TAG,""+result);
	}
	public List<Object> getListObject(JSONObject jsonObject) {
		List<Object> list = new ArrayList<Object>();
		list.add(jsonObject.getString("result"));// 服务器返回结果 如：{"result":"1","errormsg":"用户不存在|密码错误","list":""}
		list.add(jsonObject.getString("errormsg"));
		// Kept as a raw JSON string for the callback to parse into beans.
		list.add(jsonObject.getString("list"));// 服务器json格式处理
		return list;
	}
}

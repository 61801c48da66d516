/*
 * Same flow as HttpRequesterTask, except that the Context from the three-argument constructor is
 * passed on to HttpRequesterTool's Context overload, so connectivity is checked before sending. A
 * null body shows a Toast instead of calling OnComplete, so the callback hears nothing in that
 * case.
 */
package android.ynhr.com.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpRequesterTask2 extends AsyncTask<String,Integer,String>{
	/**
	 * Shares its tag value with HttpRequesterTask, so both classes log under one tag.
	 */
	private static final String TAG = "HttpRequesterTask"; 
	private Map<String,String> paramMap;
	private HttpCallBack httpCallback;
	private Context mContext;

	public HttpRequesterTask2(HttpCallBack httpCallback,Map<String,String> paramMap){
		this.httpCallback = httpCallback;
		this.paramMap = paramMap;
	}
	
	/**
	 * The Context is needed for the connectivity check and for the Toast shown when no body
	 * arrives.
	 */
	public HttpRequesterTask2(Context context, HttpCallBack httpCallback,Map<String,String> paramMap){
		mContext = context;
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
			Log.d("kui", "HttpRequesterTask2 mContext is " + mContext);
			// With the two-argument constructor mContext is null, so isNetworkConnected reports no
			// network and no request is sent.
			ret = HttpRequesterTool.requestUrl(mContext,url,paramMap);
			Log.d("kui", "doInBackground");
			
		} catch (Exception e) {
			httpCallback.OnException(e);
			Log.e(TAG, "request exception");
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
			Log.d("kui","onPostExecute====" + result);
			if (result != null) {
				JSONObject jsonObject = JSON.parseObject(result);
				List<Object> listObject = getListObject(jsonObject);
				httpCallback.OnComplete(listObject);
			} else {
				// OnComplete is not called here.
				Toast.makeText(mContext, "请检查网络连接！", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			httpCallback.OnException(e);
			Log.e("kui", "---" + e);
		}
		Log.i(TAG,"" + result);
	}
	public List<Object> getListObject(JSONObject jsonObject) {
		List<Object> list = new ArrayList<Object>();
		list.add(jsonObject.getString("result"));// 服务器返回结果 如：{"result":"1","errormsg":"用户不存在|密码错误","list":""}
		list.add(jsonObject.getString("errormsg"));
		list.add(jsonObject.getString("list"));// 服务器json格式处理
		return list;
	}
}

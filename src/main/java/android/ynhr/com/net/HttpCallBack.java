/*
 * Callback that the two AsyncTask requesters call around one request: OnStart, onDoing, then
 * OnComplete or OnException.
 */
package android.ynhr.com.net;

import java.util.List;

public interface HttpCallBack<T> {

	/**
	 * doInBackground前调用
	 */
	public void OnStart();
	
	/**
	 * doInBackground之中
	 */
	public void onDoing();
	
	/**
	 * doInBackground之后
	 */
	public T OnComplete(List<T> list);

	/**
	 * doInBackground异常
	 */
	public void OnException(Exception e);
	
}

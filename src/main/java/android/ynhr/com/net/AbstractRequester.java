/*
 * Contract for GET requests that return the response body as a string.
 */
package android.ynhr.com.net;

import java.util.Map;

public abstract class AbstractRequester {
	public abstract String doGet(String url) throws Exception;
	public abstract String doGet(String url, Map<String, String> paramMap) throws Exception ;

	
}

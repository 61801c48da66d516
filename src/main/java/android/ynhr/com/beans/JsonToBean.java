/*
 * Parses a reply with fastjson and packs its three parts into a list by position: index 0 is the
 * result text, 1 the error message and 2 the parsed payload. Callers compare index 0 with "1" and
 * cast index 2 to what they asked for: a List of beans from the array readers, one bean from
 * ZWJSFromJson, or a String from shuaxin.
 */
package android.ynhr.com.beans;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the server's replies {"result","errormsg","list"} as [result, errormsg, list].
 */
public class JsonToBean {

	/**
	 * ZhiWeiFromJson, ZWSSFromJson and DiQuFromJson all read "list" as an array of clazz; they
	 * differ only in name.
	 */
	public static List<Object> ZhiWeiFromJson(String json, Class<?> clazz) {
		return listFromJson(json, clazz);
	}

	public static List<Object> ZWSSFromJson(String json, Class<?> clazz) {
		return listFromJson(json, clazz);
	}

	public static List<Object> DiQuFromJson(String json, Class<?> clazz) {
		return listFromJson(json, clazz);
	}

	/** The list is one object: [result, errormsg, bean]. */
	public static List<Object> ZWJSFromJson(String json, Class<?> clazz) {
		JSONObject object = JSON.parseObject(json);
		return reply(object, JSON.parseObject(object.getString("list"), clazz));
	}

	/** The list as the server wrote it: [result, errormsg, text]. */
	public List<Object> shuaxin(String json) {
		JSONObject object = JSON.parseObject(json);
		return reply(object, object.getString("list"));
	}

	private static List<Object> listFromJson(String json, Class<?> clazz) {
		JSONObject object = JSON.parseObject(json);
		return reply(object, JSON.parseArray(object.getString("list"), clazz));
	}

	private static List<Object> reply(JSONObject object, Object list) {
		List<Object> reply = new ArrayList<Object>();
		reply.add(object.getString("result"));
		reply.add(object.getString("errormsg"));
		reply.add(list);
		return reply;
	}
}

/*
 * Turns a map into the JSON text sent as a request body, using fastjson's serialiser.
 */
package android.ynhr.com.beans;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Map;

/**
 * Writes a request body. Null values are kept, so a body holds every key it was given.
 */
public class BeanToJson {

	public static String CreateJsonString(Map<String, Object> map) {
		return JSON.toJSONString(map, SerializerFeature.WriteMapNullValue);
	}
}

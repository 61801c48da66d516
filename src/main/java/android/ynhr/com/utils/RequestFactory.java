/*
 * Builds the JSON request bodies for the app's server calls, one builder per call. Every builder
 * follows the same steps on one shared static map: it clears the map, puts the fixed androidkey
 * entry plus the call's own keys, then hands the map to BeanToJson.CreateJsonString and returns
 * the string. Because the map is shared, one builder must return before another starts; two
 * threads calling builders at once would write into the same map. Builders differ only in which
 * keys they set and in a few fixed values such as emergency, talent and rand.
 */
package android.ynhr.com.utils;

import android.ynhr.com.beans.BeanToJson;

import java.util.HashMap;

/**
 * XiuGaiMiMa and BCZT are instance methods, so callers need an object for them, even though they
 * too use only the static map.
 */
public class RequestFactory {

	private static String  desc,wage;
	/**
	 * Evaluated once when the class loads. desc and wage are not assigned anywhere in this class,
	 * so by Java string rules this reads null>null, and later changes to them would not update it.
	 */
	static String displayorder = wage+">"+desc;
	
	 /**
	  * Shared by every builder; its contents only belong to one request between that builder's
	  * clear and its CreateJsonString call.
	  */
	 private static HashMap<String, Object> map = new HashMap<String, Object>();

	 //登录验证
	 public static String MobileDoctorLogin(String name, String pwd) {
		  String requestJson = "";
		  // Clearing first drops keys that a previous builder left, such as start and row, which
		  // would otherwise be sent with the login.
		  map.clear();
		  map.put("username", name);
		  map.put("userpwd", pwd);
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  // The returned JSON is a String, so later reuse of the map cannot change a body already
		  // built.
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 
	 //查询职位列表
	 public static String ZhiWeiSouSuo(String id) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  // ZhiWeiSouSuo, ZiZhiWeiSouSuo, DiQuSouSuo, ZiDiQuSouSuo, ZWJS and GSJS all put the same
		  // two keys, androidkey and id, so equal ids give identical bodies.
		  map.put("id", id);
	
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 
	// 查询职位的职位类别列表
	 public static String ZiZhiWeiSouSuo(String id) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("id", id);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	// 获取地区
	 public static String DiQuSouSuo(String id) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("id", id);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	// 获取地区的子地区列表
	 public static String ZiDiQuSouSuo(String id) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("id", id);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	// 获取行业
	 public static String HangYeSouSuo() {
		  String requestJson = "";
		  map.clear();
		  // No call-specific keys: the body holds androidkey alone, exactly as GongZuoJingYan
		  // builds it.
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	// 获取发布日期列表
	 public static String FBRQ(String settr) {
		  String requestJson = "";
		  map.clear();
		 // settr is passed through as given; a null is still stored, because HashMap accepts null
		 // values.
		 map.put("settr", settr);
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
		// 获取工作经验
	 public static String GongZuoJingYan() {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //  搜索
	 public static String SouSuo(int start,int row,String displayorder,String settr,String nature,String education,String wage,String experience,String trade,String district,String sdistrict,String category,String subclass,String key) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  // start and row stay ints in the map while every filter below is a String. All fourteen
		  // arguments plus androidkey are put even when a value is null, so every search body has
		  // the same key set.
		  map.put("start", start);
		  map.put("row", row);
		  // This is the parameter, not the static field of the same name, so the caller's order
		  // string is what gets sent.
		  map.put("displayorder", displayorder);
		  map.put("settr", settr);
		  map.put("nature", nature);
		  map.put("education", education);
		  map.put("wage", wage);
		  map.put("experience", experience);
		  map.put("trade", trade);
		  map.put("district", district);
		  map.put("sdistrict", sdistrict);
		  map.put("category", category);
		  map.put("subclass", subclass);
		  map.put("key", key);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //  搜索急聘职位
	 public static String JJZPZW(int start,int row) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  // emergency is fixed at 1; apart from that key the body matches GJRC's, which sends
		  // talent 2 instead.
		  map.put("emergency", 1);
		 
		  map.put("start", start);
		  map.put("row", row);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	//  搜索高薪优质
	 public static String GXZPZW(String displayorder,int start,int row) {
		  String requestJson = "";
		  map.clear();

		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  // The displayorder parameter is sent as given; no default ordering is supplied here.
		  map.put("displayorder", displayorder);
		  map.put("start", start);
		  map.put("row", row);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //职位详情接口
	 public static String ZWJS(String id) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("id", id);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 
	 //简历详情接口
	 public static String JLJS(String id,String username,String userpwd) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("id", id);
		  map.put("username", username);
		  map.put("userpwd", userpwd);
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	//公司详情接口
	 public static String GSJS(String id) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("id", id);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //公司职位详情接口
	 public static String GSall(String uid) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  // Keyed by uid rather than id, unlike GSJS.
		  map.put("uid", uid);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 
	 //搜索高级人才
	 public static String GJRC(int start,int row) {
		  String requestJson = "";
		  map.clear();

		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  // talent is fixed at 2 in place of JJZPZW's emergency key.
		  map.put("talent", 2);
		 
		  map.put("start", start);
		  map.put("row", row);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	//资讯接口
	 public static String XWZX(String type_id,int start,int row) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  // type_id is a String while start and row are ints.
		  map.put("type_id", type_id);
		  map.put("start", start);
		  map.put("row", row);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //版本更新
	 public static String GENGXIN(String version) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  // The version string is passed through unchanged.
		  map.put("version", version);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //获取已投递简历
	 public static String YHDL(String uid,String name,String pwd,int start,int row) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  // This overload adds start and row to the uid and credentials. The three-argument YHDL
		  // below sends the same keys minus those two, and Java picks between the overloads by
		  // argument count.
		  map.put("uid", uid);
		  map.put("username", name);
		  map.put("userpwd", pwd);
		  map.put("start", start);
		  map.put("row", row);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //收藏
	 public static String YHDL(String uid,String name,String pwd) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("uid", uid);
		  map.put("username", name);
		  map.put("userpwd", pwd);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //获取已投递企业
	 public static String Mobileqy(String name,String pwd,int start,int row) {
		  String requestJson = "";
		  map.clear();
		  // Mobileqy and Mobilegr put the same five keys, so the same arguments yield identical
		  // bodies.
		  map.put("username", name);
		  map.put("userpwd", pwd);
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("start", start);
		  map.put("row", row);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //获取已投个人
	 public static String Mobilegr(String name,String pwd,int start,int row) {
		  String requestJson = "";
		  map.clear();
		  map.put("username", name);
		  map.put("userpwd", pwd);
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("start", start);
		  map.put("row", row);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //刷新简历
	 public static String shuaxin(String uid,String name,String pwd,String id) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  // Unlike shuaxinjianli, which sends only the credentials and id, this body also carries
		  // uid.
		  map.put("uid", uid);
		  map.put("username", name);
	      map.put("userpwd", pwd);
		  map.put("id", id);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	//刷新简历列表
	 public static String shuaxinjianli(String name,String pwd,String id) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("username", name);
	      map.put("userpwd", pwd);
		  map.put("id", id);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //一键投递
	 public static String toudijianli(String name,String pwd,String id,int id1) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("username", name);
	      map.put("userpwd", pwd);
		  // The String id is sent as jid and the int id1 as rid, so the argument order decides
		  // which value lands under each key.
		  map.put("jid", id);
		  map.put("rid", id1);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 
	 //修改密码
	 public String XiuGaiMiMa(String name,String pwd,String oldpwd,String newpwd) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  // userpwd and oldpassword come from separate arguments, so the credentials for the call
		  // and the password being replaced are set independently; password carries the new value.
		  map.put("username", name);
	      map.put("userpwd", pwd);
		  map.put("oldpassword", oldpwd);
		  map.put("password", newpwd);
		 
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 
	 //设置简历状态
	 public  String BCZT(String name,String pwd,String status) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("username", name);
	      map.put("userpwd", pwd);
		  // status is sent as a String, exactly as passed.
		  map.put("status", status);
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 
	 
	 //获取个人的资料
	 public static String genrenziliao(String username,String userpwd) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("username", username);
		  map.put("userpwd", userpwd);
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 
	 //更改个人资料
	 public static String genrenziliao2(String username,String userpwd,String name,String sex,String brit,String dizhi,String dianhua,String qq,String msn,String grjj) {
		  String requestJson = "";
		  map.clear();
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  map.put("username", username);
		  map.put("userpwd", userpwd);
		  // The argument names differ from the keys: name becomes realname, brit birthday, dizhi
		  // addresses, dianhua phone and grjj profile.
		  map.put("realname", name);
		  map.put("sex", sex);
		  map.put("birthday", brit);
		  map.put("addresses", dizhi);
	      map.put("phone", dianhua);
		  map.put("qq", qq);
		  map.put("msn", msn);
		  map.put("profile", grjj);
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //注册
	 public static String zhuce(String name,String pwd,String email,String member_type) {
		  String requestJson = "";
		  map.clear();
		  map.put("username", name);
		  // Registration sends the password under password, not under the userpwd key that the
		  // login builder uses.
		  map.put("password", pwd);
		  map.put("email", email);
		  map.put("member_type", member_type);
		  map.put("androidkey", "YOUR_ANDROID_KEY");
		  requestJson = BeanToJson.CreateJsonString(map);
		  return requestJson;
	 }
	 //摇一摇
		public static String yaoyiyao(int start,int row) {
			  String requestJson = "";
			  map.clear();
			  map.put("androidkey", "YOUR_ANDROID_KEY");
			  map.put("start", start);
			  map.put("row", row);
			  // rand is fixed at 1; otherwise this body carries only androidkey, start and row.
			  map.put("rand", 1);
		      requestJson = BeanToJson.CreateJsonString(map);
			  return requestJson;}
}

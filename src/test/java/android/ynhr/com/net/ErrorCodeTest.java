/*
 * Checks, with two parallel arrays, the text ErrorCode gives each code, unknown ones included.
 * Also checks that parseInt reads a digit string, gives EC_SERVER_PROGRAMS for non-digits and
 * gives 100001 for null.
 */
package android.ynhr.com.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ErrorCode's descriptions (its coded constructors are package-private) and parseInt. */
@RunWith(RobolectricTestRunner.class)
public class ErrorCodeTest {

	@Test
	public void descriptionsAndParseInt() {
		// The last two codes, 200003 and -1, both expect the fallback text for codes without their
		// own description.
		int[] codes = { -2, -3, -4, -5, 200001, 200002, 100001, 1, 2, 3, 4, 200003, -1 };
		String[] texts = { "发送内容过大！", "用户名和密码不能为空！", "输入参数有误！", "上传图片过大！",
				"没有该数据！", "有数据，因为版本号相同不需要更新！", "程序代码异常！", "网络传输错误，请重试！",
				"返回数据过大！", "连接已失效，请重新登录！", "网络不可用！", "未知错误！", "未知错误！" };
		for (int i = 0; i < codes.length; i++) {
			assertEquals(texts[i], new ErrorCode(codes[i]).description);
		}
		assertEquals(200104, ErrorCode.parseInt("200104"));
		assertEquals(ErrorCode.EC_SERVER_PROGRAMS, ErrorCode.parseInt("abc"));
		// 100001 is the code that the arrays above map to the program-error text.
		assertEquals(100001, ErrorCode.parseInt(null));
	}
}

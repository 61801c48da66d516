/*
 * Drives the member screens against the test server: my applications reached by signing in on the
 * member centre, the self-evaluation editor with its 500-character limit, a new password by an
 * e-mailed code, and sharing with its 130-character cap. The applications, evaluation and share
 * helpers open each screen as the app does, by sign-in or by intent extras. rows and waitForRows
 * read the applications list through its footer wrapper. The password test changes zhangsan's
 * password on the server, and its last checks rely on that.
 */
package android.ynhr.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.ynhr.com.geren.WTDDJLActivity;
import android.ynhr.com.member_center.activity.EvaluationActivity;
import android.ynhr.com.member_center.activity.ForgetPwdEmailActivity;
import android.ynhr.com.member_center.activity.ResetPwdEmailActivity;
import android.ynhr.com.net.SetDialog_Forget_Pwd;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The member's jobs: my applications, self-evaluation, a new password by e-mail, sharing. */
public class MemberJobsTest extends SiteTest {

	/** Signs in on the member centre as the app does and opens 我的投递. */
	private WTDDJLActivity applications(String name, String pwd) {
		// The controller is kept so the centre can be paused and stopped after the click, as when
		// the next screen covers it; nextStarted then gives the intent the click fired.
		ActivityController<MemberCenterActivity> controller =
				Robolectric.buildActivity(MemberCenterActivity.class).setup();
		MemberCenterActivity center = controller.get();
		center.<EditText>findViewById(R.id.edt_username).setText(name);
		center.<EditText>findViewById(R.id.edt_password).setText(pwd);
		click(center, R.id.txt_applications);
		controller.pause().stop();
		Intent next = nextStarted();
		assertEquals(WTDDJLActivity.class.getName(), next.getComponent().getClassName());
		return launch(WTDDJLActivity.class, next);
	}

	/**
	 * Zero until the first reply sets an adapter; after that the list's adapter is a
	 * HeaderViewListAdapter around the footer, and only the wrapped adapter's count is the number
	 * of applications.
	 */
	private static int rows(final ListView list) {
		return list.getAdapter() == null ? 0
				: ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	/**
	 * Waits for exactly count rows, so a page of any other size never satisfies it.
	 */
	private static void waitForRows(final ListView list, final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list) == count;
			}
		});
	}

	@Test
	public void myApplicationsComeFiveAPageWithLoadMore() throws Exception {
		// Saves five applications for zhangsan's resume 1 straight through the server's URL;
		// opening the stream is enough to send each request.
		for (int job : new int[] { 1, 2, 4, 5, 6 }) {
			InputStream in = new URL(server.url() + "/android/plus/user_apply_jobs.php?act=app_save"
					+ "&username=zhangsan&userpwd=123456&rid=1&jid=" + job).openStream();
			in.close();
		}
		WTDDJLActivity screen = applications("zhangsan", "123456");
		ListView list = screen.findViewById(R.id.wtddjl_list);
		// The first page holds five rows with 加载更多 showing; one click brings the sixth row and
		// hides the button.
		waitForRows(list, 5);
		TextView more = screen.findViewById(R.id.loadMoreButton2);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		waitForRows(list, 6);
		// Position 5 is the sixth and last application, whose status reads 已回复.
		View last = list.getAdapter().getView(5, null, list);
		assertEquals("测试工程师", ((TextView) last.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("已回复", ((TextView) last.findViewById(R.id.txt_info)).getText().toString());
		assertEquals(View.GONE, more.getVisibility());

		// A new member centre shows the name and password used above, so the centre kept them.
		MemberCenterActivity again = launch(MemberCenterActivity.class);
		assertEquals("zhangsan", again.<EditText>findViewById(R.id.edt_username).getText().toString());
		assertEquals("123456", again.<EditText>findViewById(R.id.edt_password).getText().toString());
	}

	@Test
	public void noApplicationsOrAWrongPasswordAreSaid() throws Exception {
		WTDDJLActivity screen = applications("lisi", "654321");
		waitForText((TextView) screen.findViewById(R.id.null_textgeren3), "您投递的简历为空");
		// The returned screen is unused; a wrong password is told only by a toast.
		applications("zhangsan", "000000");
		waitForToast("用户名或密码错误");
	}

	/**
	 * Saves the sign-in into user_info as the member centre would, committing so the screen reads
	 * it at once; the resume id goes in the extra resune.
	 */
	private static EvaluationActivity evaluation(String member, String pwd, String resume) {
		RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE)
				.edit().putString("username", member).putString("userpwd", pwd).commit();
		return launch(EvaluationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				EvaluationActivity.class).putExtra("resune", resume));
	}

	@Test
	public void selfEvaluationLoadsAndSaves() throws Exception {
		EvaluationActivity screen = evaluation("zhangsan", "123456", "1");
		EditText edit = screen.findViewById(R.id.edit);
		waitForText(edit, "熟悉Java和Android开发，做过两个手机应用。");
		// txt shows the character count: the loaded text is 26 characters long.
		assertEquals("26", screen.<TextView>findViewById(R.id.txt).getText().toString());
		edit.setText("认真负责");
		click(screen, R.id.titlebar_save);
		waitForToast("保存成功");
		// Saving finishes the screen with result code 1, and a reopened editor loads the saved
		// text.
		assertTrue(screen.isFinishing());
		assertEquals(1, shadowOf(screen).getResultCode());
		waitForText(evaluation("zhangsan", "123456", "1").<EditText>findViewById(R.id.edit), "认真负责");
	}

	/** Types at the position as a keyboard does: the text goes in at the cursor. */
	private static void type(EditText edit, int at, String text) {
		// The cursor is placed first, so a filter that rejects the insertion can be seen keeping
		// it there.
		edit.setSelection(at);
		edit.getText().insert(at, text);
	}

	@Test
	public void selfEvaluationLimits() throws Exception {
		EvaluationActivity screen = evaluation("zhangsan", "123456", "1");
		EditText edit = screen.findViewById(R.id.edit);
		waitForText(edit, "熟悉");
		edit.setText("");
		// An empty text is refused with a toast that is already shown, with no wait.
		click(screen, R.id.titlebar_save);
		assertEquals("最少填写一写对你的评价在保存吧", ShadowToast.getTextOfLatestToast());
		// Five hundred NUL characters, each replaced by 好, give a text exactly at the limit.
		String text = new String(new char[500]).replace('\0', '好');
		edit.setText(text);
		// Two more characters at position 10 are rejected: the text stays 500 long, the cursor
		// stays at 10 and a toast names the limit.
		type(edit, 10, "多余");
		assertEquals(text, edit.getText().toString());
		assertEquals(10, edit.getSelectionStart());
		assertEquals("500", screen.<TextView>findViewById(R.id.txt).getText().toString());
		assertEquals("最大字数不超过500字", ShadowToast.getTextOfLatestToast());
		// Setting 502 characters at once is cut back to the first 500.
		edit.setText(text + "多余");
		assertEquals(text, edit.getText().toString());
		// lisi has no resume 1, which the server answers with 简历不存在.
		evaluation("lisi", "654321", "1");
		waitForToast("简历不存在");
	}

	@Test
	public void newPasswordByEmail() throws Exception {
		ForgetPwdEmailActivity forget = launch(ForgetPwdEmailActivity.class);
		EditText email = forget.findViewById(R.id.center_edt_mobile);
		EditText code = forget.findViewById(R.id.center_import_code);
		TextView gain = forget.findViewById(R.id.center_gain_code);
		email.setText("zhangsan@example.com");
		click(forget, R.id.center_gain_code);
		// Waits for the SetDialog_Forget_Pwd the reply opens, an AlertDialog whose message says
		// the code was sent.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof SetDialog_Forget_Pwd;
			}
		});
		AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("验证码已发送，请注意查收", shadowOf(sent).getMessage().toString());
		sent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// After 1.5 seconds on the main looper the button shows the countdown at 59秒 and takes no
		// clicks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals("59秒", gain.getText().toString());
		assertFalse(gain.isClickable());
		// Sixty seconds more run the countdown out, and the button reads 重新验证.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("重新验证", gain.getText().toString());
		// The server keeps the code it mailed, so the test can type the right one.
		code.setText(server.mailedCode("zhangsan@example.com"));
		click(forget, R.id.center_submit);
		waitForToast("验证成功");
		// The reset screen gets the address under the extra mobile.
		Intent next = nextStarted();
		assertEquals("zhangsan@example.com", next.getStringExtra("mobile"));
		ResetPwdEmailActivity reset = launch(ResetPwdEmailActivity.class, next);
		reset.<EditText>findViewById(R.id.center_edt_pwd).setText("abcdef");
		click(reset, R.id.center_submit);
		waitForToast("密码修改成功");

		// Afterwards the old password is refused, and the new one opens a list with one row.
		applications("zhangsan", "123456");
		waitForToast("用户名或密码错误");
		ListView list = applications("zhangsan", "abcdef").findViewById(R.id.wtddjl_list);
		waitForRows(list, 1);
	}

	@Test
	public void emailRules() throws Exception {
		ForgetPwdEmailActivity forget = launch(ForgetPwdEmailActivity.class);
		EditText email = forget.findViewById(R.id.center_edt_mobile);
		View clear = forget.findViewById(R.id.center_btn_del);
		email.setText("nobody@example.com");
		assertEquals(View.VISIBLE, clear.getVisibility());
		click(forget, R.id.center_gain_code);
		waitForToast("该邮箱未注册");
		// Clearing empties the field and hides the button as INVISIBLE, which keeps its space.
		click(forget, R.id.center_btn_del);
		assertEquals("", email.getText().toString());
		assertEquals(View.INVISIBLE, clear.getVisibility());
		// A missing code is caught on the screen with no wait; a wrong code is refused by the
		// server.
		click(forget, R.id.center_submit);
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		forget.<EditText>findViewById(R.id.center_import_code).setText("000000");
		click(forget, R.id.center_submit);
		waitForToast("验证码错误");
	}

	private static ShareContentAty share(String plat) {
		return launch(ShareContentAty.class, new Intent(RuntimeEnvironment.getApplication(),
				ShareContentAty.class).putExtra("plat", plat));
	}

	@Test
	public void shareAText() throws Exception {
		// For each platform the commit shows a progress dialog, and once it closes the latest
		// toast is 分享成功.
		for (String plat : new String[] { "SinaWeibo", "QZone", "TencentWeibo" }) {
			ShareContentAty screen = share(plat);
			screen.findViewById(R.id.btnCommit).performClick();
			final Dialog progress = ShadowDialog.getLatestDialog();
			assertTrue(progress instanceof ProgressDialog && progress.isShowing());
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return !progress.isShowing();
				}
			});
			assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
			click(screen, R.id.imgBtnBack);
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void shareTextIsCutAt130() {
		ShareContentAty screen = share("SinaWeibo");
		EditText content = screen.findViewById(R.id.edtContent);
		TextView count = screen.findViewById(R.id.txtCharNum);
		// The field starts with the sharecontent string, which fills all 130 characters.
		String text = screen.getString(R.string.sharecontent);
		assertEquals(text, content.getText().toString());
		assertEquals("130/130", count.getText().toString());
		// At the cap an insertion at 20 is rejected, the cursor stays at 20 and a toast names the
		// limit.
		type(content, 20, "太长");
		assertEquals(text, content.getText().toString());
		assertEquals(20, content.getSelectionStart());
		assertEquals("130/130", count.getText().toString());
		assertEquals("超出了最大限制字数(130字)", ShadowToast.getTextOfLatestToast());
		// Deleting ten characters brings the count to 120/130.
		content.getText().delete(0, 10);
		assertEquals("120/130", count.getText().toString());
	}
}

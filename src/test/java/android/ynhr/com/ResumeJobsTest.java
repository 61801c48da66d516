/*
 * Drives keyword search and the resume search screens against the test server. The resume search
 * runs inside a BaseGroupActivity whose LocalActivityManager shows one child at a time. A picker
 * replaces the search screen and a sub-picker replaces the picker; a final choice brings back the
 * same search instance with its label set. The pickers keep their choices in static fields that
 * the search reads, so resetChoices sets them back before every test. The helpers wait for each
 * list's reply before tapping, check that loading dialogs close, collect the shown resume ids and
 * follow 加载更多 to the end.
 */
package android.ynhr.com;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.ynhr.com.adapter.BaseGroupActivity;
import android.ynhr.com.beans.SSJLInfo;
import android.ynhr.com.beans.ZhiWeiInfo;
import android.ynhr.com.jianli.GJRCActivity;
import android.ynhr.com.jianli.GZDQActivity;
import android.ynhr.com.jianli.GZJYActivity;
import android.ynhr.com.jianli.JLJSActivity;
import android.ynhr.com.jianli.SSJLActivity;
import android.ynhr.com.jianli.XGZDQActivity;
import android.ynhr.com.jianli.XZWLBActivity;
import android.ynhr.com.jianli.ZWLBActivity;
import android.ynhr.com.jianli.ZXJLActivity;
import android.ynhr.com.job_search.activity.JobKeyWordResultActivity;
import android.ynhr.com.net.SysApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Keyword search, resume search with its pickers, senior talent, latest resumes, details. */
public class ResumeJobsTest extends SiteTest {

	/**
	 * Resets the shared static choices to 不限 and null, the values standing for no choice;
	 * otherwise a choice left by one test would narrow the next test's search.
	 */
	@Before
	public void resetChoices() {
		ZWLBActivity.xianshi = XZWLBActivity.zixianshi = GZDQActivity.xianshi = "不限";
		XGZDQActivity.zixianshi = GZJYActivity.xianshi = "不限";
		ZWLBActivity.zwlb_ID = XZWLBActivity.zwlb_id = GZDQActivity.gzdq_ID = null;
		XGZDQActivity.gzdq_id = GZJYActivity.gzjy_ID = SearchResumeActivity.guanjianzi = null;
		SSJLActivity.jianli_ID = GJRCActivity.jianli_ID = ZXJLActivity.jianli_ID = null;
	}

	@Test
	public void keywordSearchOpensResumeOrJobResults() throws Exception {
		ZWLBActivity.zwlb_ID = "1"; // choices an earlier resume search left behind
		XZWLBActivity.zwlb_id = "101";
		KeyWordActivity kw = launch(KeyWordActivity.class);
		final AbsListView grid = (AbsListView) kw.findViewById(R.id.grideview);
		// Waits for the hot words; by then the loading dialog held in SysApplication.pd is closed.
		waitFor(() -> grid.getAdapter() != null);
		assertFalse(SysApplication.pd.isShowing());
		assertEquals(6, grid.getAdapter().getCount());
		// Tapping row 1 puts 会计 in the key field and colours that row word_selected, while the
		// others stay word_normal.
		tap(grid, 1);
		assertEquals("会计", text(kw, R.id.edt_key));
		assertEquals(color(R.color.word_selected), color(grid.getAdapter().getView(1, null, grid)));
		assertEquals(color(R.color.word_normal), color(grid.getAdapter().getView(0, null, grid)));
		// txtMap in the popup menu switches the screen to resume search.
		menu(kw, R.id.txtMap);
		assertEquals("搜简历", text(kw, R.id.text));
		// In resume mode the search starts SSJLActivity with the key and finishes the keyword
		// screen; 会计 matches resumes 3 and 10.
		click(kw, R.id.keyword);
		Intent found = nextStarted();
		assertEquals(SSJLActivity.class.getName(), found.getComponent().getClassName());
		assertEquals("会计", found.getStringExtra("key"));
		assertEquals(asList("3", "10"), ids(launch(SSJLActivity.class, found)));
		assertTrue(kw.isFinishing());

		kw = launch(KeyWordActivity.class);
		menu(kw, R.id.txtMap);
		// On a fresh screen, txtShake after txtMap switches back to job search.
		menu(kw, R.id.txtShake);
		assertEquals("搜职位", text(kw, R.id.text));
		((EditText) kw.findViewById(R.id.edt_key)).setText(" 春城 ");
		// The key is trimmed, so " 春城 " arrives as 春城.
		click(kw, R.id.keyword);
		found = nextStarted();
		assertEquals(JobKeyWordResultActivity.class.getName(), found.getComponent().getClassName());
		assertEquals("春城", found.getStringExtra("key"));

		// Both the back button and the back key go to MainActivity and finish the screen.
		kw = launch(KeyWordActivity.class);
		click(kw, R.id.back);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(kw.isFinishing());
		kw = launch(KeyWordActivity.class);
		kw.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(kw.isFinishing());
	}

	@Test
	public void resumeSearchNarrowsByEachChoiceOfThePickers() throws Exception {
		BaseGroupActivity g = group();
		Activity sr = current(g);
		// The district picker, its 昆明市 sub-picker and then 五华区 bring back the same search screen,
		// whose label joins both names.
		assertTrue(open(g, sr, R.id.txt_district) instanceof GZDQActivity);
		assertTrue(open(g, 1) instanceof XGZDQActivity); // 昆明市
		assertSame(sr, choose(g, 0)); // 五华区
		assertEquals("工作地区：昆明市 - 五华区", text(sr, R.id.txt_district));
		// District alone matches resumes 1, 8 and 4, in the server's order.
		assertEquals(asList("1", "8", "4"), ids(search(sr)));

		assertTrue(open(g, sr, R.id.txt_category) instanceof ZWLBActivity);
		assertTrue(open(g, 1) instanceof XZWLBActivity); // 计算机/互联网
		assertSame(sr, choose(g, 0)); // 软件工程师
		assertEquals("职位类别：计算机/互联网 - 软件工程师", text(sr, R.id.txt_category));
		// Adding the category narrows the same search to 1 and 8.
		assertEquals(asList("1", "8"), ids(search(sr)));

		assertTrue(open(g, sr, R.id.txt_experience) instanceof GZJYActivity);
		// Row 6 of the experience picker is 10年以上, which leaves only resume 8.
		assertSame(sr, choose(g, 6));
		assertEquals("工作经验：10年以上", text(sr, R.id.txt_experience));
		SSJLActivity result = search(sr);
		assertEquals(asList("8"), ids(result));
		// The first row opens the details with from_where search.
		tap((ListView) result.findViewById(R.id.ssjianli_list), 0);
		details(nextStarted(), "search", "高级软件架构师");

		((EditText) sr.findViewById(R.id.edt_key)).setText("张三");
		// The key 张三 together with the choices above matches nothing, and the empty text shows
		// instead.
		result = search(sr);
		assertEquals(Collections.emptyList(), ids(result));
		assertEquals("亲，没你想要的简历", text(result, R.id.null_textjl));
	}

	@Test
	public void pickersReturnToTheSameSearchAndUnlimitedDropsTheChoice() throws Exception {
		BaseGroupActivity g = group();
		Activity sr = current(g);
		click(sr, R.id.txt_category);
		Activity categories = current(g);
		choose(g, 1); // 计算机/互联网
		// Back from the sub-picker shows the very categories instance it replaced.
		click(current(g), R.id.fanhui);
		assertSame(categories, current(g));
		choose(g, 3); // 财务/会计: its own sub-categories, not the kept list of the first
		assertEquals("出纳", name(current(g), 1));
		// Two backs lead from the sub-picker to the search screen again.
		click(current(g), R.id.fanhui);
		click(categories, R.id.fanhui);
		assertSame(sr, current(g));

		click(sr, R.id.txt_district);
		choose(g, 1);
		assertSame(sr, choose(g, 0));
		click(sr, R.id.txt_category);
		choose(g, 1);
		assertSame(sr, choose(g, 0));
		assertEquals("职位类别：计算机/互联网 - 软件工程师", text(sr, R.id.txt_category));
		// Row 0 of a top picker is 不限: it returns straight to the search and resets the label.
		click(sr, R.id.txt_district);
		assertSame(sr, choose(g, 0)); // 不限
		click(sr, R.id.txt_category);
		assertSame(sr, choose(g, 0));
		assertEquals("职位类别：不限", text(sr, R.id.txt_category));
		assertEquals("工作地区：不限", text(sr, R.id.txt_district));
		// Back from the experience picker without a choice also returns the same search.
		click(sr, R.id.txt_experience);
		click(current(g), R.id.fanhui);
		assertSame(sr, current(g));

		SSJLActivity result = search(sr); // 不限 left no filter: every resume, one full page
		assertEquals(10, ids(result).size());
		loadsToTheEnd(result);
		// Back on the search screen finishes the whole group.
		click(sr, R.id.fanhui);
		assertTrue(g.isFinishing());
	}

	@Test
	public void experiencePickerReturnsAChoiceToItsCaller() throws Exception {
		// For each from_where the picker shows its title and list size; tapping row 1 finishes it
		// with result code R.layout.resume_base_info_aty, that row's text and the id "2".
		String[] from = { "education", "JobProperty", "JobWage", "qiyexingzhi", "qiyeguimo",
				"workexperience" };
		String[] title = { "学历", "工作性质", "期望工资", "期企业性质", "期公司规模", "工作经验" };
		String[] second = { "高中", "兼职", "1000元以下", "集体企业", "20-99人", "应届毕业生" };
		int[] size = { 8, 5, 9, 10, 6, 7 };
		for (int i = 0; i < from.length; i++) {
			GZJYActivity picker = launch(GZJYActivity.class,
					new Intent(app(), GZJYActivity.class).putExtra("from_where", from[i]));
			assertEquals("请选择" + title[i], text(picker, R.id.title_text));
			final ListView list = (ListView) picker.findViewById(R.id.zhiwei_list);
			waitFor(() -> list.getAdapter() != null);
			assertEquals(size[i], list.getAdapter().getCount());
			tap(list, 1);
			assertTrue(picker.isFinishing());
			assertEquals(R.layout.resume_base_info_aty, shadowOf(picker).getResultCode());
			Intent result = shadowOf(picker).getResultIntent();
			assertEquals(second[i], result.getStringExtra("item_select"));
			assertEquals("2", result.getStringExtra("item_select_id"));
		}
		GZJYActivity picker = launch(GZJYActivity.class,
				new Intent(app(), GZJYActivity.class).putExtra("from_where", "education"));
		// Back closes the picker without a choice.
		click(picker, R.id.fanhui);
		assertTrue(picker.isFinishing());
	}

	/** The pickers started on their own (from JobIntentAty): a choice or back closes them. */
	@Test
	public void pickersOnTheirOwnKeepTheChoiceAndCloseOrSayTheServerIsDown() throws Exception {
		// A top-level item with id 1, handed to the two sub-pickers under the extra id.
		ZhiWeiInfo top = new ZhiWeiInfo();
		top.setId("1");
		Intent[] pickers = { own(ZWLBActivity.class), own(GZDQActivity.class),
				own(XZWLBActivity.class).putExtra("id", top), own(XGZDQActivity.class).putExtra("id", top) };
		for (Intent intent : pickers) {
			Activity picker = launch(intent);
			// The row is read only so the list has arrived before the tap.
			name(picker, 1);
			tap((ListView) picker.findViewById(R.id.zhiwei_list), 1);
			assertTrue(picker.isFinishing());
			picker = launch(intent);
			click(picker, R.id.fanhui);
			assertTrue(picker.isFinishing());
		}
		// Choices made on their own still land in the shared statics: row 1 of the top category
		// picker is 计算机/互联网, and the district id left is "1".
		assertEquals("计算机/互联网", ZWLBActivity.xianshi);
		assertEquals("1", GZDQActivity.gzdq_ID);

		// serverDown is called here for its effect; each picker then shows the network toast and
		// closes its loading dialog.
		serverDown();
		Intent experience = new Intent(app(), GZJYActivity.class).putExtra("from_where", "education");
		for (Intent intent : new Intent[] { pickers[0], pickers[1], pickers[2], pickers[3], experience }) {
			// Clears toasts so each wait sees this screen's toast, not the one before.
			ShadowToast.reset();
			launch(intent);
			waitForToast("请检查网络连接！");
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}

	/** With the site down a list or the details close their loading; a scroll finds no rows. */
	@Test
	public void withTheServerDownResumeScreensCloseTheirLoadingAndSaySo() throws Exception {
		serverDown();
		for (Class<? extends Activity> type : asList(GJRCActivity.class, ZXJLActivity.class,
				SSJLActivity.class, JLJSActivity.class)) {
			ShadowToast.reset();
			Activity screen = launch(type, new Intent(app(), type).putExtra("from_where", "search"));
			waitForToast("请检查网络连接！");
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			// A scroll that stops on a list with no rows must not throw.
			if (screen instanceof AbsListView.OnScrollListener) {
				((AbsListView.OnScrollListener) screen).onScrollStateChanged(
						(AbsListView) screen.findViewById(R.id.ssjianli_list),
						AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			}
		}
	}

	@Test
	public void seniorTalentListsFromTheFirstAndOpensTheDetails() throws Exception {
		GJRCActivity talent = launch(GJRCActivity.class);
		// Senior talent lists resumes 8, 9 and 10 on one page, so 加载更多 stays hidden and position 3
		// is the disabled footer.
		assertEquals(asList("8", "9", "10"), ids(talent));
		assertEquals(View.GONE, talent.findViewById(R.id.loadMoreButton).getVisibility());
		ListView list = (ListView) talent.findViewById(R.id.ssjianli_list);
		assertFalse(list.getAdapter().isEnabled(3));
		// Row 1, resume 9, opens the details from talent.
		tap(list, 1);
		details(nextStarted(), "talent", "销售总监");
	}

	@Test
	public void latestResumesNewestFirstToTheEnd() throws Exception {
		ZXJLActivity latest = launch(ZXJLActivity.class);
		// Newest first: a full page of ten, whose first row opens the details from newest and
		// whose 加载更多 finds no more.
		assertEquals(asList("5", "1", "8", "3", "9", "6", "2", "7", "4", "10"), ids(latest));
		tap((ListView) latest.findViewById(R.id.ssjianli_list), 0);
		details(nextStarted(), "newest", "销售代表求职");
		loadsToTheEnd(latest);
	}

	@Test
	public void resumeDetailsShowTheNamedResumeWithContactForAMemberOnly() throws Exception {
		// The details read the id from the list screen named by from_where: search gives resume 3,
		// talent gives 9 and newest gives 5.
		SSJLActivity.jianli_ID = "3";
		GJRCActivity.jianli_ID = "9";
		ZXJLActivity.jianli_ID = "5";
		// Without a sign-in the contacts read 登录后可见.
		assertTrue(details(from("search"), "search", "会计求职\n姓名：李四")
				.endsWith("联系电话：登录后可见\n电子邮箱：登录后可见"));
		// With a wrong password they stay hidden.
		app().getSharedPreferences("user_info", 0).edit().putString("username", "zhangsan")
				.putString("userpwd", "12345").commit();
		assertTrue(details(from("talent"), "talent", "销售总监").endsWith("电子邮箱：登录后可见"));
		// With zhangsan's right password the phone and e-mail are shown.
		app().getSharedPreferences("user_info", 0).edit().putString("userpwd", "123456").commit();
		assertTrue(details(from("newest"), "newest", "销售代表求职")
				.endsWith("联系电话：13900000005\n电子邮箱：wangfang@example.com"));
	}

	// ---- helpers ----

	private static BaseGroupActivity group() {
		// START carries the intent of the group's first child, the search screen.
		return launch(BaseGroupActivity.class, new Intent(app(), BaseGroupActivity.class)
				.putExtra(BaseGroupActivity.START, new Intent(app(), SearchResumeActivity.class)));
	}

	private static Activity current(BaseGroupActivity g) {
		return g.getLocalActivityManager().getCurrentActivity();
	}

	/** Opens a picker through a view, then checks its loading dialog on the group (see loaded). */
	private static Activity open(BaseGroupActivity g, Activity from, int id) throws Exception {
		// The dialog shown before the click lets loaded tell that a new one appeared.
		Dialog before = ShadowDialog.getLatestDialog();
		click(from, id);
		return loaded(g, before);
	}

	/** Opens a sub-picker through a row of the shown picker, then checks it as above. */
	private static Activity open(BaseGroupActivity g, int row) throws Exception {
		Dialog before = ShadowDialog.getLatestDialog();
		choose(g, row);
		return loaded(g, before);
	}

	/** The shown picker put a new loading dialog on the group, closed when its list came. */
	private static Activity loaded(BaseGroupActivity g, Dialog before) throws Exception {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotSame(before, dialog);
		// The dialog's context wraps the group, not the picker, so the picker built it on the
		// group.
		assertSame(g, ((ContextWrapper) dialog.getContext()).getBaseContext());
		final ListView list = (ListView) current(g).findViewById(R.id.zhiwei_list);
		// When the list has arrived, the dialog must already be closed.
		waitFor(() -> list.getAdapter() != null);
		assertFalse(dialog.isShowing());
		return current(g);
	}

	/** Taps a row of the shown picker once its list is there; gives the screen shown then. */
	private static Activity choose(BaseGroupActivity g, int row) throws Exception {
		final ListView list = (ListView) current(g).findViewById(R.id.zhiwei_list);
		waitFor(() -> list.getAdapter() != null);
		tap(list, row);
		// The screen shown after the tap: a sub-picker, or the search screen once a final choice
		// is made.
		return current(g);
	}

	private static String name(Activity picker, int row) throws Exception {
		final ListView list = (ListView) picker.findViewById(R.id.zhiwei_list);
		waitFor(() -> list.getAdapter() != null);
		// A picker's rows are ZhiWeiInfo items, and the name is their category name.
		return ((ZhiWeiInfo) list.getAdapter().getItem(row)).getCategoryname();
	}

	private static SSJLActivity search(Activity sr) {
		// The search starts SSJLActivity outside the group, so it is launched on its own from the
		// started intent.
		click(sr, R.id.btn_search);
		Intent started = nextStarted();
		assertEquals(SSJLActivity.class.getName(), started.getComponent().getClassName());
		return launch(SSJLActivity.class, started);
	}

	/** Waits for a resume list's reply; the ids it shows. */
	private static List<String> ids(Activity screen) throws Exception {
		final ListView list = (ListView) screen.findViewById(R.id.ssjianli_list);
		final View none = screen.findViewById(R.id.null_textjl);
		// Either an adapter or the empty text ends the wait; with no adapter the ids are empty.
		waitFor(() -> list.getAdapter() != null || none.getVisibility() == View.VISIBLE);
		List<String> ids = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Only SSJLInfo items count, so the footer row is left out.
			if (adapter.getItem(i) instanceof SSJLInfo) {
				ids.add(((SSJLInfo) adapter.getItem(i)).getId());
			}
		}
		return ids;
	}

	/** A full page of 10: the footer row is no item; 加载更多 gets an empty page, the end. */
	private static void loadsToTheEnd(Activity screen) throws Exception {
		ListView list = (ListView) screen.findViewById(R.id.ssjianli_list);
		// Position 10, right after the ten items, is the disabled footer.
		assertFalse(list.getAdapter().isEnabled(10));
		View more = screen.findViewById(R.id.loadMoreButton);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		// The empty second page shows 已全部加载完毕, hides the button and keeps the ten rows.
		waitForText((TextView) screen.findViewById(R.id.null_textjl), "已全部加载完毕");
		assertEquals(View.GONE, more.getVisibility());
		assertEquals(10, ids(screen).size());
	}

	/** The started intent opens the resume details from this list; gives the text shown. */
	private static String details(Intent started, String from, String expected) throws Exception {
		assertEquals(JLJSActivity.class.getName(), started.getComponent().getClassName());
		// from_where names the list that the details take their resume id from.
		assertEquals(from, started.getStringExtra("from_where"));
		TextView text = (TextView) launch(JLJSActivity.class, started).findViewById(R.id.txt_details);
		waitForText(text, expected);
		return text.getText().toString();
	}

	private static Intent own(Class<?> picker) {
		// from_where JobIntentAty marks a picker started outside the group.
		return new Intent(app(), picker).putExtra("from_where", "JobIntentAty");
	}

	private static Intent from(String where) {
		return new Intent(app(), JLJSActivity.class).putExtra("from_where", where);
	}

	private static void tap(AbsListView list, int position) {
		// Uses the position as the row id, and idles the main looper so work posted by the click
		// runs before the next check.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static void menu(Activity kw, int item) {
		click(kw, R.id.img_keyword);
		// The popup is the latest one the application shadow saw; picking an item must close it.
		PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(item).performClick();
		assertFalse(popup.isShowing());
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static int color(int resource) {
		return app().getResources().getColor(resource);
	}

	private static int color(View view) {
		// The row background is expected to be a plain ColorDrawable.
		return ((ColorDrawable) view.getBackground()).getColor();
	}
}

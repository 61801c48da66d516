/*
 * Runs the job screens under Robolectric against a site whose data the assertions pin down: eight
 * jobs with ids 1 to 8, companies that own several of them, and accounts with resumes. Tests
 * launch screens with intents, click views, then wait for background requests to fill lists, text
 * or toasts. The screens share state through static fields, so resetStatics runs first. Several
 * tests rely on that shared state on purpose, such as a picked date narrowing later searches, or
 * company job lists following the last details shown.
 */
package android.ynhr.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.ynhr.com.adapter.BaseGroupActivity;
import android.ynhr.com.geren.WTDDJLActivity;
import android.ynhr.com.job_search.activity.JobKeyWordResultActivity;
import android.ynhr.com.member_center.bean.ApplyjobBean;
import android.ynhr.com.zhiwei.FBRQActivity;
import android.ynhr.com.zhiwei.GSAllActivity;
import android.ynhr.com.zhiwei.GSAllFourActivity;
import android.ynhr.com.zhiwei.GSAllThreeActivity;
import android.ynhr.com.zhiwei.GSAllTwoActivity;
import android.ynhr.com.zhiwei.GSJSFourActivity;
import android.ynhr.com.zhiwei.JobDetailsMapAty;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

/** Job search, job details, applying, shake, and a company's jobs. */
public class JobJobsTest extends SiteTest {

	/**
	 * Indexed by job id, so entry 0 is empty and JOBS[2] names the job with id 2; the shake test
	 * maps a random id to its name this way.
	 */
	private static final String[] JOBS = { "", "Java开发工程师", "销售代表", "测试工程师", "会计", "英语教师",
			"网页设计师", "客户经理", "行政助理" };

	private Intent started;

	/**
	 * Statics outlive a test, so each test starts with no date chosen, no sign-in fields and no
	 * shaken or last-shown job.
	 */
	@Before
	public void resetStatics() {
		FBRQActivity.xianshi = "不限";
		FBRQActivity.fbri_ID = null;
		MemberCenterActivity.username = null;
		MemberCenterActivity.password = null;
		Shake_zhiweijieshaoActivity.xszwmc = null;
		Shake_zhiweijieshaoActivity.gongsi_uid = null;
		ShakeActivity.yaoyiyaozhiw_ID = null;
	}

	@Test
	public void searchJobsByDateAndKeywordListsTheMatchesAndOpensOne() throws Exception {
		// The search is reached through the main menu, so the group activity hosts both the search
		// and the date picker as local activities.
		MainActivity main = launch(MainActivity.class);
		click(main, R.id.main_jobs);
		BaseGroupActivity group = launch(BaseGroupActivity.class, nextStarted());
		Activity search = group.getLocalActivityManager().getActivity("SearchJobsActivity");
		TextView date = (TextView) search.findViewById(R.id.txt_date);
		// With fbri_ID reset, the date reads 不限 until one is picked.
		assertEquals("发布日期：不限", date.getText().toString());

		click(search, R.id.txt_date);
		Activity fbrq = current(group);
		assertTrue(fbrq instanceof FBRQActivity);
		// Back from the picker returns to the search without a choice.
		click(fbrq, R.id.fanhui);
		assertEquals(search, current(group));

		click(search, R.id.txt_date);
		final ListView dates = listView(fbrq, R.id.zhiwei_list);
		// The picker's ten date options load from the site before a row can be picked.
		waitFor(() -> dates.getAdapter() != null && dates.getAdapter().getCount() == 10);
		// Row 3 is 三天内; picking it returns to the search and sets both the date shown and the
		// static the results screen reads.
		shadowOf(dates).performItemClick(3);
		assertEquals(search, current(group));
		assertEquals("发布日期：三天内", date.getText().toString());

		((EditText) search.findViewById(R.id.edt_key)).setText("星辰");
		click(search, R.id.btn_search);
		JobKeyWordResultActivity result = launch(JobKeyWordResultActivity.class, nextStarted());
		// The keyword and the three-day date together leave two jobs.
		assertEquals(list("Java开发工程师", "测试工程师"), names(waitForRows(result, R.id.ssjianli_list, 2)));
		// Row 1 is the second match, 测试工程师, and its details open as a share.
		openRow(result, R.id.ssjianli_list, 1);
		Intent details = nextStarted();
		assertEquals("share", details.getStringExtra("from_where"));
		assertShows(details, "测试工程师");

		// 搜索 has no date: the date picked above does not hide 网页设计师, posted 12 days ago,
		KeyWordActivity keyWord = launch(KeyWordActivity.class);
		((EditText) keyWord.findViewById(R.id.edt_key)).setText("星辰");
		// KeyWordActivity's search sends keys "1", so the stored date is skipped and a third,
		// older match appears.
		click(keyWord, R.id.keyword);
		result = launch(JobKeyWordResultActivity.class, nextStarted());
		assertEquals(list("Java开发工程师", "测试工程师", "网页设计师"),
				names(waitForRows(result, R.id.ssjianli_list, 3)));
		// while 搜职位 still applies it.
		click(search, R.id.btn_search);
		result = launch(JobKeyWordResultActivity.class, nextStarted());
		assertEquals(list("Java开发工程师", "测试工程师"), names(waitForRows(result, R.id.ssjianli_list, 2)));
	}

	/** Nothing chosen lists all eight jobs on one page; no match says so. */
	@Test
	public void theDatePickerOnItsOwnKeepsTheChoiceAndCloses() throws Exception {
		// With from_where JobIntentAty the picker stores the picked label in xianshi and finishes
		// itself; back finishes it too.
		Intent own = new Intent(RuntimeEnvironment.getApplication(), FBRQActivity.class)
				.putExtra("from_where", "JobIntentAty");
		FBRQActivity picker = launch(FBRQActivity.class, own);
		final ListView dates = listView(picker, R.id.zhiwei_list);
		waitFor(() -> dates.getAdapter() != null);
		shadowOf(dates).performItemClick(3);
		assertEquals("三天内", FBRQActivity.xianshi);
		assertTrue(picker.isFinishing());
		picker = launch(FBRQActivity.class, own);
		click(picker, R.id.fanhui);
		assertTrue(picker.isFinishing());
	}

	/** The job details, a job search, a company and the date picker, each with the site down. */
	@Test
	public void withTheServerDownJobScreensCloseTheirLoadingAndSaySo() throws Exception {
		// Every screen's request now fails, so each one must show the network toast and close its
		// loading dialog.
		serverDown();
		Intent[] screens = { details("1"), searchFor(""),
				new Intent(RuntimeEnvironment.getApplication(), GSJSFourActivity.class)
						.putExtra("from_where", "share").putExtra("id", "1"),
				new Intent(RuntimeEnvironment.getApplication(), FBRQActivity.class)
						.putExtra("from_where", "JobIntentAty") };
		for (Intent screen : screens) {
			// Toasts are cleared for each screen so the awaited toast comes from this launch.
			ShadowToast.reset();
			launch(screen);
			waitForToast("请检查网络连接！");
			// The latest dialog is the loading dialog this screen opened.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}

	@Test
	public void searchResultsFitOnePageAndNoMatchSaysSo() throws Exception {
		// An empty key matches all eight jobs. Eight is below the page size of ten, so the footer
		// hides, and since the page is not empty the empty text stays hidden.
		JobKeyWordResultActivity all = launch(JobKeyWordResultActivity.class, searchFor(""));
		waitForRows(all, R.id.ssjianli_list, 8);
		assertEquals(View.GONE, all.findViewById(R.id.loadMoreButton).getVisibility());
		assertEquals(View.GONE, all.findViewById(R.id.null_textjl).getVisibility());

		// No job matches 厨师, so the first page is empty: the no-match text shows and no rows are
		// added.
		JobKeyWordResultActivity none = launch(JobKeyWordResultActivity.class, searchFor("厨师"));
		TextView empty = (TextView) none.findViewById(R.id.null_textjl);
		waitForText(empty, "亲，没有找到你想要的职位");
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(0, names(listView(none, R.id.ssjianli_list)).size());
	}

	@Test
	public void jobDetailsDialMapCompanyAndAllItsJobs() throws Exception {
		// Job 2 is 销售代表; its company and contact fields come from the same reply.
		Shake_zhiweijieshaoActivity job = assertShows(details("2"), "销售代表");
		assertEquals("昆明春城商贸有限公司", text(job, R.id.gongsimingcheng));
		assertEquals("0871-65550202", text(job, R.id.lianxi_tel));
		assertEquals("李女士", text(job, R.id.lianxi_pop));

		// The dial prompt's confirm button starts ACTION_DIAL with the shown number as a tel: URI,
		// so nothing is dialled directly.
		click(job, R.id.imgViewDailing);
		AlertDialog dial = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("拨号提示", shadowOf(dial).getTitle().toString());
		dial.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:0871-65550202", call.getDataString());

		// The map screen starts the geo view and finishes at once, so both intents come out of one
		// launch.
		click(job, R.id.txtShowMap);
		JobDetailsMapAty map = launch(JobDetailsMapAty.class, nextStarted());
		Intent geo = nextStarted();
		assertEquals(Intent.ACTION_VIEW, geo.getAction());
		assertEquals("geo:25.0205,102.7385", geo.getDataString());
		assertTrue(map.isFinishing());

		// Tapping the company name opens GSJSFourActivity, whose text includes the trade.
		click(job, R.id.gongsimingcheng);
		GSJSFourActivity company = launch(GSJSFourActivity.class, nextStarted());
		TextView about = (TextView) company.findViewById(R.id.txt_details);
		waitForText(about, "昆明春城商贸有限公司");
		assertTrue(about.getText().toString().contains("贸易/批发"));

		// The company's job list has three jobs, and row 2 opens 客户经理.
		click(job, R.id.zhiweiall);
		GSAllFourActivity jobs = launch(GSAllFourActivity.class, nextStarted());
		assertEquals(list("销售代表", "会计", "客户经理"), names(waitForRows(jobs, R.id.zhiwei_list, 3)));
		assertEquals("昆明春城商贸有限公司", text(jobs, R.id.allgongsimingcheng));
		openRow(jobs, R.id.zhiwei_list, 2);
		assertShows(nextStarted(), "客户经理");
	}

	@Test
	public void applyingSendsTheTickedResumeWhichThenIsInMyApplications() throws Exception {
		// Signing in fills MemberCenterActivity's static username and password fields, after which
		// applying succeeds.
		signIn("zhangsan", "123456");
		Shake_zhiweijieshaoActivity job = assertShows(details("1"), "Java开发工程师");
		AlertDialog resumes = resumeDialog(job);
		// The dialog lists two resumes; item 1, 软件测试求职, is the one with resume id 2.
		assertEquals("软件测试求职", shadowOf(resumes).getItems()[1].toString());
		shadowOf(resumes).clickOnItem(1);
		resumes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("投递成功");

		WTDDJLActivity mine = launch(WTDDJLActivity.class);
		final ListView list = listView(mine, R.id.wtddjl_list);
		// After the application the list holds three entries, with the new one first.
		waitFor(() -> list.getAdapter().getCount() == 3);
		ApplyjobBean sent = (ApplyjobBean) list.getAdapter().getItem(0);
		assertEquals("2", sent.getResume_id());
		assertEquals("Java开发工程师", sent.getJobs_name());

		// Confirmed as the dialog opens, with the first resume ticked: the first is sent.
		ShadowToast.reset();
		// Confirming without touching the list sends the first resume, id 1, and the count rises
		// to four.
		resumeDialog(assertShows(details("2"), "销售代表")).getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		waitForToast("投递成功");
		final ListView again = listView(launch(WTDDJLActivity.class), R.id.wtddjl_list);
		waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 4);
		assertEquals("1", ((ApplyjobBean) again.getAdapter().getItem(0)).getResume_id());
	}

	@Test
	public void applyingSignedOutTwiceOrWithAWrongPasswordIsRefused() throws Exception {
		Shake_zhiweijieshaoActivity job = assertShows(details("3"), "测试工程师");
		// Signed out, the apply button gives the login toast at once.
		click(job, R.id.toudijianli);
		assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
		// An empty name and password still count as signed out: the second click only repeats the
		// toast, making two.
		signIn("", "");
		click(job, R.id.toudijianli);
		assertEquals(2, ShadowToast.shownToastCount());

		// A wrong password reaches the site, and its refusal is shown as a toast.
		signIn("lisi", "wrong");
		click(job, R.id.toudijianli);
		waitForToast("用户名或密码错误");

		signIn("zhangsan", "123456");
		AlertDialog resumes = resumeDialog(job);
		// The site refuses zhangsan's application to job 3 as a repeat.
		resumes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("您已投递过该职位");
	}

	@Test
	public void aShakeOpensARandomJobAndAStillPhoneAsksNothing() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// An accelerometer is added to the shadow manager so ShakeActivity finds one when it
		// registers.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		launch(ShakeActivity.class);
		// A reading near gravity alone starts nothing: after half a second no screen has started
		// and no job id is stored.
		shadowOf(sensors).sendSensorEventToListeners(acceleration(sensors, 0.3f, 0.2f, 9.8f));
		Thread.sleep(500);
		assertNull(nextStarted());
		assertNull(ShakeActivity.yaoyiyaozhiw_ID);

		// A strong reading counts as a shake: details open for the id the shake stored, and that
		// id picks the expected name from JOBS.
		shadowOf(sensors).sendSensorEventToListeners(acceleration(sensors, 18f, 12f, 9.8f));
		waitFor(() -> (started = nextStarted()) != null);
		assertEquals(Shake_zhiweijieshaoActivity.class.getName(), started.getComponent().getClassName());
		assertShows(started, JOBS[Integer.parseInt(ShakeActivity.yaoyiyaozhiw_ID)]);
	}

	@Test
	public void companyJobListsShowTheLastShownCompanyAndOpenAJob() throws Exception {
		Class<?>[] screens = { GSAllActivity.class, GSAllTwoActivity.class, GSAllThreeActivity.class };
		for (Class<?> screen : screens) {
			// Showing job 1 first makes 云南星辰软件有限公司 the last-shown company these screens list.
			assertShows(details("1"), "Java开发工程师");
			Activity all = launch(screen.asSubclass(Activity.class));
			assertEquals(list("Java开发工程师", "测试工程师", "网页设计师"),
					names(waitForRows(all, R.id.zhiwei_list, 3)));
			assertEquals("云南星辰软件有限公司", text(all, R.id.allgongsimingcheng));
			openRow(all, R.id.zhiwei_list, 1);
			Intent open = nextStarted();
			// Rows opened from these lists mark the details with from_where all_jobs.
			assertEquals("all_jobs", open.getStringExtra("from_where"));
			assertShows(open, "测试工程师");
		}
	}

	@Test
	public void aSecondCompanyShowsItsOwnNameAndTheMapSearchItsUid() throws Exception {
		Class<?>[] screens = { GSAllActivity.class, GSAllTwoActivity.class, GSAllThreeActivity.class };
		for (Class<?> screen : screens) {
			assertShows(details("1"), "Java开发工程师");
			launch(screen.asSubclass(Activity.class));
			// A second details view, of job 5, switches the company, so the next launch lists that
			// company's two jobs.
			assertShows(details("5"), "英语教师");
			Activity second = launch(screen.asSubclass(Activity.class));
			assertEquals(list("英语教师", "行政助理"), names(waitForRows(second, R.id.zhiwei_list, 2)));
			waitForText((TextView) second.findViewById(R.id.allgongsimingcheng), "滇池教育培训学校");
		}
		// From the map search the company comes from the uid extra instead; uid 102 lists the same
		// three jobs as job 2's company.
		Intent map = new Intent(RuntimeEnvironment.getApplication(), GSAllTwoActivity.class)
				.putExtra("from_where", "map_search").putExtra("uid", "102");
		GSAllTwoActivity two = launch(GSAllTwoActivity.class, map);
		assertEquals(list("销售代表", "会计", "客户经理"), names(waitForRows(two, R.id.zhiwei_list, 3)));
	}

	// ---- helpers ----

	private static Activity current(BaseGroupActivity group) {
		return group.getLocalActivityManager().getCurrentActivity();
	}

	/**
	 * There is no keys extra, so results use whatever date FBRQActivity holds; after resetStatics
	 * fbri_ID is null.
	 */
	private static Intent searchFor(String key) {
		return new Intent(RuntimeEnvironment.getApplication(), JobKeyWordResultActivity.class)
				.putExtra("key", key);
	}

	private static Intent details(String id) {
		return new Intent(RuntimeEnvironment.getApplication(), Shake_zhiweijieshaoActivity.class)
				.putExtra("from_where", "share").putExtra("id", id);
	}

	/** Opens the details the intent names and waits until they show the job. */
	private static Shake_zhiweijieshaoActivity assertShows(Intent intent, String job) throws Exception {
		// The intent must target the details screen, so a wrong screen fails here rather than as a
		// wait timeout.
		assertEquals(Shake_zhiweijieshaoActivity.class.getName(), intent.getComponent().getClassName());
		Shake_zhiweijieshaoActivity shown = launch(Shake_zhiweijieshaoActivity.class, intent);
		waitForText((TextView) shown.findViewById(R.id.zhiweimingcheng), job);
		assertEquals(job, text(shown, R.id.zhiweimingcheng));
		return shown;
	}

	private static void signIn(String name, String pwd) {
		// Launching the screen sets its static fields. The test fills them and closes the screen,
		// and the values stay behind.
		MemberCenterActivity member = launch(MemberCenterActivity.class);
		MemberCenterActivity.username.setText(name);
		MemberCenterActivity.password.setText(pwd);
		member.finish();
	}

	private static AlertDialog resumeDialog(Shake_zhiweijieshaoActivity job) throws Exception {
		// The dialog that was latest before the click is remembered, so the wait only ends on a
		// new dialog that is showing.
		final Object before = ShadowDialog.getLatestDialog();
		click(job, R.id.toudijianli);
		waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Every resume dialog here lists the account's two resumes.
		assertEquals(2, shadowOf(dialog).getItems().length);
		return dialog;
	}

	private static SensorEvent acceleration(SensorManager sensors, float x, float y, float z) {
		return SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(
				Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, y, z }).build();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static ListView listView(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	/** Waits until the list holds that many data rows (a footer not counted). */
	private static ListView waitForRows(Activity activity, int id, final int rows) throws Exception {
		final ListView list = listView(activity, id);
		// names skips the footer, so rows counts data rows only; a list still loading has a null
		// adapter.
		waitFor(() -> list.getAdapter() != null && names(list).size() == rows);
		return list;
	}

	private static void openRow(Activity activity, int id, int pos) {
		ListView list = listView(activity, id);
		// Footers come after the data, so positions 0 to n-1 are data rows, and the adapter's view
		// serves as the clicked row.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
	}

	private static List<String> names(ListView list) {
		android.widget.ListAdapter adapter = list.getAdapter();
		// Once a footer is added, ListView wraps the adapter, so the wrapped adapter is read to
		// leave the footer row out.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Every list checked with names holds SouSuoInfo rows.
			names.add(((android.ynhr.com.beans.SouSuoInfo) adapter.getItem(i)).getJobs_name());
		}
		return names;
	}

	/**
	 * Builds an ArrayList so that List.equals compares it element by element with the result of
	 * names.
	 */
	private static List<String> list(String... names) {
		List<String> list = new ArrayList<String>();
		for (String name : names) {
			list.add(name);
		}
		return list;
	}
}

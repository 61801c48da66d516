/*
 * Checks the launch path and the main screen's entries against the server replacement. Each test
 * launches a screen, then reads what it started through nextStarted, which removes each intent as
 * it returns it, so the assertions follow the order in which the app starts screens. Timed steps
 * are moved along with idleFor on the main looper. Server replies, which arrive from other
 * threads, are awaited with waitFor or waitForToast.
 */
package android.ynhr.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.ynhr.com.adapter.BaseGroupActivity;
import android.ynhr.com.jianli.GJRCActivity;
import android.ynhr.com.jianli.ZXJLActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launch path and the main screen. */
public class StartTest extends SiteTest {

	@Test
	public void firstRunShowsTheIntroWhoseButtonOpensTheMainScreen() {
		// Robolectric gives each test fresh preferences, so this first launch routes to the intro.
		launch(FirstActivity.class);
		Intent intro = nextStarted();
		assertEquals(StartActivity.class.getName(), intro.getComponent().getClassName());

		StartActivity start = launch(StartActivity.class, intro);
		click(start, R.id.btn_start);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		// true is the default passed in, so reading false proves the click wrote isFirstIn into
		// first_pref.
		assertTrue(start.isFinishing());
		assertFalse(start.getSharedPreferences("first_pref", Context.MODE_PRIVATE)
				.getBoolean("isFirstIn", true));

		// With the flag now stored, the same launch goes to WelcomeActivity instead.
		launch(FirstActivity.class);
		assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void laterLaunchShowsTheServersAdThenTheMainScreen() throws Exception {
		final WelcomeActivity welcome = launch(WelcomeActivity.class);
		// The ad picture is fetched on a background thread. It counts as loaded once the
		// background is a BitmapDrawable, which is what KJBitmap.display sets.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return welcome.findViewById(R.id.background).getBackground() instanceof BitmapDrawable;
			}
		});
		// A dialog must have been shown by now, or getLatestDialog gives null here, and it must
		// already be closed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Two seconds of looper time runs the delayed switch to the main screen without waiting in
		// real time.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void withTheServerDownTheAdPageShowsItsOwnPictureThenTheMainScreen() throws Exception {
		// Only server.url changes; the server replacement keeps running but is no longer asked.
		serverDown();
		WelcomeActivity welcome = launch(WelcomeActivity.class);
		// The toast shows that the ad request failed; from here on the test expects the same as
		// the working case.
		waitForToast("从服务器获取数据失败,请稍后再试。");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void noNetworkShowsTheDialogAndBackClosesTheApp() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see no connection before FirstActivity is launched.
		shadowOf(manager).setActiveNetworkInfo(null);
		FirstActivity first = launch(FirstActivity.class);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("请先确认网络是否打开", shadowOf(dialog).getMessage().toString());

		// onKeyDown is called directly rather than by dispatching the key, so only the activity's
		// own handling is tested.
		first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());
		assertTrue(first.isFinishing());
	}

	@Test
	public void eachMainEntryOpensItsScreen() {
		MainActivity main = launch(MainActivity.class);
		// entries and screens are parallel arrays: the i-th entry must open the i-th screen.
		int[] entries = { R.id.main_search, R.id.main_talent, R.id.main_newest, R.id.main_shake,
				R.id.main_member };
		Class<?>[] screens = { KeyWordActivity.class, GJRCActivity.class, ZXJLActivity.class,
				ShakeActivity.class, MemberCenterActivity.class };
		for (int i = 0; i < entries.length; i++) {
			// Each click's intent is taken before the next click, so one entry's start can't be
			// mistaken for another's.
			click(main, entries[i]);
			assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
		}
		// These two entries open BaseGroupActivity, which hosts the actual screen as a child
		// activity.
		int[] groups = { R.id.main_jobs, R.id.main_resumes };
		Class<?>[] children = { SearchJobsActivity.class, SearchResumeActivity.class };
		for (int i = 0; i < groups.length; i++) {
			click(main, groups[i]);
			Intent group = nextStarted();
			assertEquals(BaseGroupActivity.class.getName(), group.getComponent().getClassName());
			BaseGroupActivity shown = launch(BaseGroupActivity.class, group);
			// The child is looked up by its id in the group, which must be the child class's
			// simple name.
			Activity child = shown.getLocalActivityManager().getActivity(children[i].getSimpleName());
			assertTrue(children[i].isInstance(child));
			// A parent on the child's decor view shows the child was placed into the group's
			// layout, not only started.
			assertTrue(child.getWindow().getDecorView().getParent() != null);
		}
	}
}

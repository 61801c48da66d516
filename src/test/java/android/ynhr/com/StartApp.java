/*
 * Walks the launch path twice in one Robolectric test, so the second pass runs on whatever state
 * the first one left. follow launches each screen from the intent the previous one started and
 * presses the start button on the intro screen. It stops after MainActivity. waitForNext moves the
 * main looper on in steps until a new activity is started. print lists a screen's visible texts by
 * walking its view tree through collect.
 */
package android.ynhr.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example, not a test: starts the app in its host, Robolectric, against the server
 * replacement, first as a fresh install and then as a later launch, and prints each screen that
 * opens with its visible texts. Run it with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends SiteTest {

	@Test
	public void start() throws Exception {
		System.out.println("Server replacement at " + server.url());
		System.out.println("== First run");
		follow(FirstActivity.class);
		System.out.println("== Later launch");
		follow(FirstActivity.class);
	}

	/** Launches the screen and each one that opens after it, until the main screen. */
	private static void follow(Class<? extends Activity> first) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), first);
		while (true) {
			// launch(Intent) takes the class from the intent, so the loop follows whichever screen
			// the app chose.
			Activity screen = launch(intent);
			if (screen instanceof StartActivity) {
				print(screen);
				System.out.println("   pressing 立即体验");
				// The intro is printed before the click because the click replaces it; waitForNext
				// is then told not to print it again.
				screen.findViewById(R.id.btn_start).performClick();
			}
			intent = waitForNext(screen, !(screen instanceof StartActivity));
			// The main screen starts nothing by itself, so the walk ends there whatever
			// waitForNext returned.
			if (screen instanceof MainActivity) {
				return;
			}
		}
	}

	/** Prints the screen once it settles and returns the next screen it opens, if any. */
	private static Intent waitForNext(Activity screen, boolean show) throws Exception {
		// At most 100 rounds. Each round advances the looper clock by 100 ms (10 s of app time in
		// all) and sleeps 50 ms of real time so background threads can post.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// MainActivity opens nothing by itself. In the 11th round (i == 10, 1.1 s of looper
			// time) it is printed and null is returned, without waiting out all 100 rounds.
			if (next != null || (screen instanceof MainActivity && i == 10)) {
				if (show) {
					print(screen);
				}
				return next;
			}
			Thread.sleep(50);
		}
		print(screen);
		return null;
	}

	private static void print(Activity screen) {
		StringBuilder texts = new StringBuilder();
		// Starting from the decor view covers the whole window, not just the content layout.
		collect(screen.getWindow().getDecorView(), texts);
		System.out.println(screen.getClass().getSimpleName() + ":" + texts);
		View background = screen.findViewById(R.id.background);
		if (background != null) {
			// A Drawable's toString shows its class, so this tells whether the loaded picture
			// became a BitmapDrawable.
			System.out.println("   background: " + background.getBackground());
		}
	}

	private static void collect(View view, StringBuilder texts) {
		// A hidden or gone group is skipped with all its children, even children that are
		// themselves marked visible.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons extend TextView, so their labels are collected too; views with empty text are
		// left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}

/*
 * Shared base for the Robolectric tests and the start example. Before each test it starts a server
 * and publishes its URL in the system property server.url; after the test it clears the property
 * and stops the server. The app's work ends on the main looper, so the helpers drive that looper.
 * waitFor polls a condition between idles, click idles after clicking, and nextStarted idles
 * before reading the next started activity. The launch overloads all go through Robolectric's
 * setup.
 */
package android.ynhr.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sitestub.SiteServer;

/**
 * Base of the tests: a fresh server replacement for each test, pointed at by server.url, and
 * helpers that run the main looper while the app waits for its replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SiteTest {

	/**
	 * Set anew by startServer before every test and stopped after it, so no server state carries
	 * from one test to the next.
	 */
	protected SiteServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, so tests never clash on a fixed one; url()
		// then reports the chosen port.
		server = SiteServer.start(0);
		System.setProperty("server.url", server.url());
	}

	@After
	public void stopServer() {
		// Clearing the property also undoes any URL that serverDown set during the test.
		System.clearProperty("server.url");
		server.stop();
	}

	/** Points the app at a port where nothing listens, as when the site is down; gives that URL. */
	protected static String serverDown() throws IOException {
		// Opening and closing a socket on port 0 finds a port that was free a moment ago; with
		// nothing bound there, connections to it are refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		String url = "http://127.0.0.1:" + closed.getLocalPort();
		// This replaces the URL startServer set, but the running server stays up and stopServer
		// still stops it.
		System.setProperty("server.url", url);
		return url;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is in wall time. idle() runs only tasks already due and doesn't advance the
		// looper clock, so this waits for results posted from other threads, not for timed delays.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// The short sleep gives background threads time to post their results before the next
			// idle.
			Thread.sleep(20);
		}
	}

	/** Waits for a toast with this text. */
	protected static void waitForToast(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// showedToast matches any toast shown during the test, not only the latest one.
				return ShadowToast.showedToast(text);
			}
		});
	}

	/** Waits until the view's text holds the expected text. */
	protected static void waitForText(final TextView view, final String expected) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The check uses contains, not equals, so other text may surround the expected
				// part; an empty expected string matches at once.
				return view.getText().toString().contains(expected);
			}
		});
	}

	/** The next activity the app started. */
	protected static Intent nextStarted() {
		// Idling first lets work queued on the main looper run before the list is read. The call
		// removes the intent it returns, so successive calls give the started activities in order,
		// then null.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Creates, starts and resumes the activity the intent names. */
	protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start, post-create, resume and visible, so
		// its views exist when it is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Launches the screen the intent names. */
	protected static Activity launch(Intent intent) throws ClassNotFoundException {
		// The class comes from the intent's explicit component, so an intent without one fails
		// here; asSubclass throws ClassCastException if the named class is not an Activity.
		return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent);
	}

	/**
	 * Builds an explicit intent to the class itself, as the app would start it.
	 */
	protected static <T extends Activity> T launch(Class<T> type) {
		return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	/**
	 * Throws NullPointerException if the id is not in the activity's current layout. Idling
	 * afterwards runs whatever the click queued on the main looper, so the assertions that follow
	 * see its effects.
	 */
	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}

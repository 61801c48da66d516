/*
 * Exercises library pieces as a caller sees them: RequestFactory's JSON bodies, HttpRequesterTask
 * and HttpRequesterTask2 run against the test server, LocationHelper's pick of a last known fix,
 * and SuperActivity with JobRegionNameAdapter. Each request task gets a Heard, which records
 * whichever callback fires. await then polls that Heard until a list or an exception has arrived.
 * The server, serverDown and waitFor come from SiteTest.
 */
package android.ynhr.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import android.ynhr.com.member_center.adapter.JobRegionNameAdapter;
import android.ynhr.com.net.HttpCallBack;
import android.ynhr.com.net.HttpRequesterTask;
import android.ynhr.com.net.HttpRequesterTask2;
import android.ynhr.com.utils.LocationHelper;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.SuperActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** What a caller gets from the library parts. */
public class LibraryTest extends SiteTest {

	/** Keeps what a request task hands its caller. */
	static class Heard implements HttpCallBack<Object> {
		/**
		 * Volatile, because the callbacks run on a task's thread while waitFor reads these fields
		 * from the test thread.
		 */
		volatile List<Object> list;
		volatile boolean complete;
		volatile Exception exception;

		public void OnStart() {
		}

		public void onDoing() {
		}

		/**
		 * The list is written before complete, so a poller that sees complete true also sees the
		 * list; the return value is not used by these tests.
		 */
		public Object OnComplete(List<Object> list) {
			this.list = list;
			complete = true;
			return null;
		}

		/**
		 * Leaves complete false, so a test can tell a failure from a reply.
		 */
		public void OnException(Exception e) {
			exception = e;
		}
	}

	@Test
	public void requestBodies() {
		// Fourteen arguments plus androidkey make the 15 keys; null arguments still appear as keys
		// with null values, as sdistrict shows.
		JSONObject search = JSON.parseObject(RequestFactory.SouSuo(0, 10, "rtime>desc", null, null,
				null, null, "6", null, "1", null, null, null, "会计"));
		assertEquals(15, search.size());
		assertEquals("YOUR_ANDROID_KEY", search.getString("androidkey"));
		assertEquals("rtime>desc", search.getString("displayorder"));
		assertEquals("6", search.getString("experience"));
		assertTrue(search.containsKey("sdistrict") && search.get("sdistrict") == null);

		// Compared as parsed objects, so the order of keys in the string does not matter.
		assertEquals(JSON.parseObject("{\"androidkey\":\"YOUR_ANDROID_KEY\",\"id\":\"3\"}"),
				JSON.parseObject(RequestFactory.ZWJS("3")));
		// The private static map, read by reflection, holds only ZWJS's two entries and none of
		// SouSuo's fifteen.
		Map<?, ?> map = ReflectionHelpers.getStaticField(RequestFactory.class, "map");
		assertEquals(2, map.size());
	}

	/**
	 * Stops on either outcome, so the caller checks which field was set; it returns the same Heard
	 * so calls can be chained.
	 */
	private static Heard await(final Heard heard) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return heard.complete || heard.exception != null;
			}
		});
		return heard;
	}

	@Test
	public void requestTasksGetTheServersReply() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", "101");
		params.put("row", "2");
		Heard heard = new Heard();
		// The reply list is a status, a message and the rows as a JSON string: here "1", "" and an
		// array of two jobs.
		new HttpRequesterTask(heard, params).execute(server.url() + "/android/jobs.php");
		List<Object> list = await(heard).list;
		assertEquals(Arrays.asList("1", ""), list.subList(0, 2));
		JSONArray jobs = JSON.parseArray((String) list.get(2));
		assertEquals(2, jobs.size());
		assertEquals("Java开发工程师", jobs.getJSONObject(0).getString("jobs_name"));
		assertEquals("测试工程师", jobs.getJSONObject(1).getString("jobs_name"));

		heard = new Heard();
		// A missing page leaves list null; since await also returns on an exception, this only
		// holds that no list came.
		new HttpRequesterTask(heard, params).execute(server.url() + "/android/none.php");
		assertNull(await(heard).list);
		heard = new Heard();
		// Nothing answers at serverDown's address, and the failure reaches OnException as an
		// IOException.
		new HttpRequesterTask(heard, params).execute(serverDown() + "/android/jobs.php");
		assertTrue(await(heard).exception instanceof IOException);

		// An id the server lacks gives status "0", the message 职位不存在 and an empty third entry.
		params.put("id", "99");
		heard = new Heard();
		new HttpRequesterTask2(RuntimeEnvironment.getApplication(), heard, params)
				.execute(server.url() + "/android/jobs-show.php");
		assertEquals(Arrays.asList("0", "职位不存在", ""), await(heard).list);

		// Without a network, or without a context, Task2 sends nothing; twice on one worker thread,
		// as a pool reuses its threads.
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		ExecutorService worker = Executors.newSingleThreadExecutor();
		for (int i = 0; i < 2; i++) {
			heard = new Heard();
			final HttpRequesterTask2 offline = new HttpRequesterTask2(
					RuntimeEnvironment.getApplication(), heard, params);
			offline.executeOnExecutor(worker, server.url() + "/android/jobs.php");
			// Waits on the task's status, because offline neither callback fires and Heard never
			// changes.
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return offline.getStatus() == AsyncTask.Status.FINISHED;
				}
			});
			assertTrue(ShadowToast.showedToast("请检查网络连接！"));
			assertFalse(heard.complete);
			assertNull(heard.exception);
		}
		// Built without a context, the task fails with a NullPointerException that reaches
		// OnException while complete stays false.
		heard = new Heard();
		new HttpRequesterTask2(heard, params).executeOnExecutor(worker,
				server.url() + "/android/jobs.php");
		assertTrue(await(heard).exception instanceof NullPointerException);
		assertFalse(heard.complete);
	}

	private static Location fix(String provider, double longitude, double latitude) {
		Location fix = new Location(provider);
		fix.setLongitude(longitude);
		fix.setLatitude(latitude);
		return fix;
	}

	@Test
	public void locationIsTheBestProvidersLastFix() {
		Application app = RuntimeEnvironment.getApplication();
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// With no last known fix on any provider the helper gives no_address.
		assertEquals("no_address", new LocationHelper(app).getAddress());
		shadowOf(manager).setLastKnownLocation("gps", fix("gps", 102.7068, 25.0612));
		shadowOf(manager).setLastKnownLocation("network", fix("network", 102.6651, 24.9702));
		// With both providers holding a fix the gps one wins, and the address is longitude then
		// latitude joined by a comma.
		assertEquals("102.7068,25.0612", new LocationHelper(app).getAddress());
		shadowOf(manager).setProviderEnabled("gps", false);
		shadowOf(manager).setProviderEnabled("network", true);
		// A fresh helper is built after gps is turned off, and it reports the network fix.
		LocationHelper helper = new LocationHelper(app);
		assertEquals("102.6651,24.9702", helper.getAddress());
		// Two calls to requestLocationUpdates leave only one registered request on the network
		// provider.
		helper.requestLocationUpdates();
		helper.requestLocationUpdates();
		assertEquals(1, shadowOf(manager).getLocationRequests("network").size());
	}

	@Test
	public void superActivityAndRegionRows() {
		SuperActivity screen = Robolectric.buildActivity(SuperActivity.class).setup().get();
		// isOnline is a field, true after setup; isOnLine() asks again and so sees the network
		// removed below.
		assertTrue(screen.isOnline);
		ConnectivityManager manager = (ConnectivityManager) screen
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(screen.isOnLine());
		// Closing before any dialog was shown must not throw.
		screen.CloseProgressDialog();
		screen.ShowProgressDialog(screen, "正在加载");
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("正在加载", shadowOf(dialog).getMessage().toString());
		screen.CloseProgressDialog();
		assertFalse(dialog.isShowing());

		JobRegionNameAdapter regions = new JobRegionNameAdapter(screen, Arrays.asList("五华区", "盘龙区"));
		assertEquals(2, regions.getCount());
		View row = regions.getView(1, null, null);
		assertEquals("盘龙区", ((TextView) row.findViewById(R.id.txt_region_name)).getText().toString());
		// Clicking the row's lin_region hides that view.
		row.findViewById(R.id.lin_region).performClick();
		assertEquals(View.GONE, row.findViewById(R.id.lin_region).getVisibility());
	}
}

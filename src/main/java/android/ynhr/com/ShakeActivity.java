/*
 * Shake-to-find screen: while resumed it listens to the accelerometer, and a strong enough reading
 * starts one background request for a job. The reply reaches handler on the main thread, which
 * clears asking and then either stores the first job's id in yaoyiyaozhiw_ID and opens
 * Shake_zhiweijieshaoActivity, or shows the server's message. Registering in onResume and
 * unregistering in onPause keeps shakes from firing while another screen is in front.
 */
package android.ynhr.com;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.ynhr.com.beans.JsonToBean;
import android.ynhr.com.beans.SouSuoInfo;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.RequestRunnableList;

import java.util.List;

/**
 * Shake the phone for a job: a shake asks the server for a random job and opens its details.
 */
public class ShakeActivity extends Activity implements SensorEventListener {

	/** The id of the job the last shake found, read by Shake_zhiweijieshaoActivity. */
	public static String yaoyiyaozhiw_ID;

	/** A shake moves the phone at twice gravity or more; a still phone feels gravity alone. */
	private static final double SHAKE = 2 * SensorManager.GRAVITY_EARTH;

	private SensorManager sensorManager;
	/** A shake asks only while no other one waits for its reply. */
	private boolean asking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shake);
		((TextView) findViewById(R.id.title_text)).setText("摇一摇");
		findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Example: a phone at rest reads about 9.8, below the threshold of about 19.6, while a
		// reading of 20 triggers a request. A shake produces many strong readings in a row, and
		// asking blocks the rest until the handler runs.
		if (!asking && Math.sqrt(x * x + y * y + z * z) >= SHAKE) {
			asking = true;
			String url = "http://www.talentsite.example/android/jobs.php";
			// The body comes from RequestFactory.yaoyiyao(0, 1), and handler, passed in here,
			// receives the reply.
			new Thread(new RequestRunnableList(RequestFactory.yaoyiyao(0, 1), handler, url)).start();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Cleared before any check, so every reply, failed or not, lets the next shake ask
			// again.
			asking = false;
			// Any status but 200 is dropped silently; only asking has been reset.
			if (msg.what != 200) {
				return;
			}
			List<Object> list = JsonToBean.ZWSSFromJson((String) msg.obj, SouSuoInfo.class);
			// Index 2 of JsonToBean's reply is the parsed job list; the details open only for
			// result "1" with at least one job.
			List<SouSuoInfo> jobs = (List<SouSuoInfo>) list.get(2);
			if ("1".equals(list.get(0)) && !jobs.isEmpty()) {
				yaoyiyaozhiw_ID = jobs.get(0).getId();
				startActivity(new Intent(ShakeActivity.this, Shake_zhiweijieshaoActivity.class));
			} else {
				Toast.makeText(ShakeActivity.this, String.valueOf(list.get(1)), Toast.LENGTH_SHORT)
						.show();
			}
		}
	};
}

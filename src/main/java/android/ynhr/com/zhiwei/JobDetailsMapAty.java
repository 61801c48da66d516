/*
 * Reads the job's coordinates and hands them to a map app as a geo URI, then finishes so that back
 * returns to the caller.
 */
package android.ynhr.com.zhiwei;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Shows the job's place: hands latOfJob and lonOfJob to the device's map app, then closes.
 */
public class JobDetailsMapAty extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra becomes 0, and each double is written as Java prints it.
		double lat = getIntent().getDoubleExtra("latOfJob", 0);
		double lon = getIntent().getDoubleExtra("lonOfJob", 0);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lon)));
		finish();
	}
}

/*
 * Reads the device's position and turns it into a "longitude,latitude" string. getAddress drives
 * the flow: it sets fine-accuracy, low-power criteria, stores the best enabled provider in
 * mProvider, reads that provider's last known fix and formats it, keeping the provider, the fix
 * and the string in fields. requestLocationUpdates uses the mProvider that getAddress stored, so
 * it belongs after getAddress. The inner listener then refreshes mLocation and mAddress on each
 * new fix.
 */
package android.ynhr.com.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

public class LocationHelper {

	private final static String TAG = "LocationHelper";
	
	private Context mContext;
	private LocationManager mLocationManager;
	private Criteria mCriteria;
	private Location mLocation = null;
	private String mProvider;
	/**
	 * Minimum time in milliseconds between updates, passed to the location manager together with
	 * the 10-metre minimum distance below.
	 */
	private final long mUpdateMinTime = 5000;
	private final float mUpdateMinDistance = 10;
	
	/**
	 * Returned by updateLocation whenever there is no fix to format.
	 */
	private final String NO_ADDRESS = "no_address";
	private String mAddress;
	/** One listener for every request, so a repeated request replaces the last one. */
	private final LocationListen mListener = new LocationListen();
	
	
	public LocationHelper(Context ctx) {
		mContext = ctx;
		mLocationManager = (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
		mCriteria = new Criteria();
	}
	
	public void setCriteria() {
		mCriteria.setAccuracy(Criteria.ACCURACY_FINE);
		// altitude info
		mCriteria.setAltitudeRequired(false);
		// bearing info
		mCriteria.setBearingRequired(false);
		// whether can use money
		mCriteria.setCostAllowed(false);
		// power requirement
		mCriteria.setPowerRequirement(Criteria.POWER_LOW);
	}
	
	public String getBestProvider() {
		return mLocationManager.getBestProvider(mCriteria, true);
	}
	
	public void requestLocationUpdates() {
		mLocationManager.requestLocationUpdates(mProvider, mUpdateMinTime, mUpdateMinDistance, mListener);
	}
	
	public Location getLocation() {
		// With every provider disabled there is no best provider, and so no fix.
		return mProvider == null ? null : mLocationManager.getLastKnownLocation(mProvider);
	}
	
	public String updateLocation(Location location) {
		String address = NO_ADDRESS;
		if (location != null) {
			// Longitude comes first, so a fix at longitude 102.7 and latitude 25.04 yields
			// "102.7,25.04".
			address = Double.toString(location.getLongitude());
			address += ",";
			address += Double.toString(location.getLatitude());
		}
		return address;
	}
	
	private class LocationListen implements LocationListener {

		@Override
		public void onLocationChanged(Location location) {
			// A null fix keeps the previous mLocation, yet the next line still resets mAddress to
			// no_address.
			if (location != null) {
				mLocation = location;
			}
			mAddress = updateLocation(location);
		}

		@Override
		public void onProviderDisabled(String provider) {
			mAddress = updateLocation(null);
		}

		@Override
		public void onProviderEnabled(String provider) {
			
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			
		}
		
	}
	
	public String getAddress() {
		setCriteria();
		
		// Only enabled providers are considered, and requestLocationUpdates later subscribes to
		// this same provider name.
		mProvider = getBestProvider();
		Log.d(TAG, "best provider" + mProvider);
		mLocation = getLocation();
		Log.d(TAG, "location:" + mLocation);
		mAddress = updateLocation(mLocation);
		Log.d(TAG, "address:" + mAddress);
		return mAddress;
	}
}

package com.bf.sysfunc;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

public class GPSHelper {
    private Context con;
    private LocationManager mLocationManager;
    private double mLatitude = 0;
    private double mLongitude = 0;

    public static GPSHelper mGps;

    public GPSHelper(Context context)
    {
        con = context;
    }

    public static GPSHelper getGpsInstance(Context context)
    {
        if(mGps == null)
        {
            mGps = new GPSHelper(context);
        }

        return mGps;
    }

    public void openGps()
    {
        Log.d("DemoGPS3","openGps");
        mLocationManager = (LocationManager)con.getSystemService(Context.LOCATION_SERVICE);
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 0, locationListener);
    }

    public void closeGps()
    {
        if(mLocationManager != null)
        {
            mLocationManager.removeUpdates(locationListener);
        }
    }

    public double getLatitude()
    {
        return mLatitude;
    }

    public double getLongitude()
    {
        return mLongitude;
    }

    /**
     * update the new location.
     */
    private void updateWithNewLocation(Location location)
    {
        if(location != null)
        {
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
            Log.d("DemoGPS3", Double.toString(mLongitude));
        }else{
            Log.d("DemoGPS3","LocationIsNull");
        }
    }

    /**
     * location listener
     */
    private final LocationListener locationListener = new LocationListener(){
        @Override
        public void onLocationChanged(Location location)
        {
            updateWithNewLocation(location);
        }
        @Override
        public void onProviderDisabled(String provider)
        {
        }
        @Override
        public void onProviderEnabled(String provider)
        {
        }
        @Override
        public void onStatusChanged(String provider,int status,Bundle extras){

        }

    };

}

package com.bf.sysfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.device.SplashImage;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

/** Device controls, GPS, splash image. */
public class DeviceControlTest extends AppTest {

    @Test
    public void vibrateOrientationAndKeyboard() {
        SysFunc.QuakeTimes(300);
        assertEquals(300, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());

        int[] engine = { 0, 1, 8, 9 };
        for (int orientation : engine) {
            SysFunc.changedActivityOrientation(orientation);
            assertEquals(orientation, activity.getRequestedOrientation());
        }
        SysFunc.changedActivityOrientation(5);
        assertEquals(9, activity.getRequestedOrientation());

        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        shadowOf(activity).setCurrentFocus(edit);
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        imm.showSoftInput(edit, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        SysFunc.closeIMEKeyboard();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void openAnotherApp() {
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        PackageInfo other = new PackageInfo();
        other.packageName = "com.bf.TTDouDiZhu";
        pm.installPackage(other);
        ComponentName main = new ComponentName(other.packageName, other.packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);

        assertTrue(SysFunc.CanOpenURL("com.bf.TTDouDiZhu"));
        assertFalse(SysFunc.CanOpenURL("com.bf.none"));
        SysFunc.OpenURL("com.bf.TTDouDiZhu");
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void gpsFollowsSimulatedFix() {
        LocationManager lm = activity.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        GPSHelper gps = GPSHelper.getGpsInstance(activity);
        gps.openGps();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf(lm).simulateLocation(fix);
        idle();
        assertEquals(31.23, gps.getLatitude(), 1e-9);
        assertEquals(121.47, gps.getLongitude(), 1e-9);

        gps.closeGps();
        fix.setLatitude(40.0);
        shadowOf(lm).simulateLocation(fix);
        idle();
        assertEquals(31.23, gps.getLatitude(), 1e-9);
    }

    @Test
    public void splashImageShownAndHidden() {
        SplashImage splash = SplashImage.getInstance();
        splash.showImage(activity, "R.drawable.splash");
        assertNotNull(splash.imageView.getDrawable());
        assertNotNull(splash.imageView.getParent());
        splash.hideImage(activity);
        idle();
        assertEquals(View.GONE, splash.imageView.getVisibility());
    }
}

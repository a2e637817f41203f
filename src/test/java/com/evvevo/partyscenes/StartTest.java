/*
 * Checks where the splash screen leads and which dialogs it shows before that. Each test has
 * location granted and a GPS fix, and the device geocoder is replaced by a shadow that answers one
 * address with a postal code the test chooses. A test builds SplashActivity, waits on the main
 * looper, and then asserts the intent the splash started, or that it started none. The cases are a
 * fresh install, a stored active user, leaving during the delay, no connection, and a stored
 * postal code that differs from, or equals, the geocoded one.
 */
package com.evvevo.partyscenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.evvevo.partyscenes.activities.LoginWithPhoneActivity;
import com.evvevo.partyscenes.activities.SplashActivity;
import com.evvevo.partyscenes.utils.AppPreference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The shadow takes the place of Geocoder for every test in this class.
 */
@Config(shadows = StartTest.FixedGeocoder.class)
public class StartTest extends AppTestCase {

    @Before
    public void locate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    /** The device's geocoder answers one address with the given postal code. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * This is static so that any Geocoder shadow reads what geocodesTo set. Unset, it is null,
         * and the address then has no postal code.
         */
        static String postalCode;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setPostalCode(postalCode);
            return Collections.singletonList(address);
        }
    }

    private static void geocodesTo(String postalCode) {
        FixedGeocoder.postalCode = postalCode;
    }

    /**
     * Moves the looper's clock four seconds so that posts due by then run. The result is the first
     * intent the splash started, or null when it started none.
     */
    private Intent nextScreen(ActivityController<SplashActivity> splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    private ActivityController<SplashActivity> splashAfterLocating() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the latest dialog is hidden or is an AlertDialog, i.e. a prompt stands in
        // the way.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return splash;
    }

    @Test
    public void freshInstallReachesPhoneLogin() {
        Intent next = nextScreen(splashAfterLocating());
        assertEquals(LoginWithPhoneActivity.class.getName(), next.getComponent().getClassName());
        // Building the login screen from the splash's own intent checks that it starts with what
        // it was given.
        Robolectric.buildActivity(LoginWithPhoneActivity.class, next).setup();
    }

    @Test
    public void storedActiveUserReachesMainActivity() {
        signIn("1", "1");
        Intent next = nextScreen(splashAfterLocating());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The toolbar title shows that the main screen came up on its first page.
        assertEquals("Activities", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** Left by back during the delay, the splash opens nothing later. */
    @Test
    public void leftSplashOpensNothingLater() {
        ActivityController<SplashActivity> splash = splashAfterLocating();
        // The splash is destroyed before the clock moves, so nothing may start once the delay
        // passes.
        splash.pause().stop().destroy();
        assertNull(nextScreen(splash));
    }

    @Test
    public void withoutConnectionTheDialogLeadsOn() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. The dialog is taken straight after
        // setup, before the clock runs.
        shadowOf(manager).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(nextScreen(splash));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only after the positive button is some screen started; its class is not checked.
        assertNotNull(nextScreen(splash));
    }

    @Test
    public void changedPostalCodeAsksToUpdateTheLocation() {
        // The stored code 560001 differs from the geocoded 560034. The prompt must hold the splash
        // back, and accepting it must store 560034 and lead on.
        new AppPreference(context()).setPostalCode("560001");
        geocodesTo("560034");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(nextScreen(splash));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("560034", new AppPreference(context()).getPostalCode());
        assertNotNull(nextScreen(splash));
    }

    @Test
    public void equalPostalCodeGoesStraightOn() {
        new AppPreference(context()).setPostalCode("560001");
        geocodesTo("560001");
        ActivityController<SplashActivity> splash = splashAfterLocating();
        assertNotNull(nextScreen(splash));
        // Neither null nor a progress dialog is an AlertDialog, so this asserts that no prompt was
        // shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}

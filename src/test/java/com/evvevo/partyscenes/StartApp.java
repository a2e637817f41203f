/*
 * Walks the app from its launcher screen for at most five steps in one Robolectric test. Each step
 * builds the activity named by the intent the previous screen started, then runs the main looper
 * so that delayed posts and network answers are handled. It then prints the visible texts and
 * draws the window into a numbered PNG. The configured screen is 360×640 dp at xhdpi (density 2),
 * that is, 720×1280 px. The walk ends when a screen starts no explicit activity.
 */
package com.evvevo.partyscenes;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevo.partyscenes.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/**
 * The start command's runner (README): does the host's part under Robolectric. It starts the
 * stand-in backend (also for the outside services), launches the manifest's launcher activity
 * with location granted and a GPS fix, follows each screen the app opens, prints its visible texts and saves a PNG of it under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        // The backend is started and baseURL and outsideURL are set before any activity exists, so
        // the first screen's requests already go to it.
        StandInServer server = StandInServer.start(0);
        AppConstants.baseURL = server.baseUrl();
        System.setProperty("partyscenes.outsideURL", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Permission, provider and fix are all set before launch, so a screen that checks or asks
        // for location at start gets the permission and this fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(fix);

        // This is null when the manifest declares no launcher activity, and then the loop does not
        // run at all.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // The bound of five stops screens that open each other in a cycle from looping forever;
        // step also numbers the PNG files, e.g. 1-SplashActivity.png.
        for (int step = 1; intent != null && step <= 5; step++) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // idleFor moves the looper's clock four seconds so that delayed posts run. The real
            // sleep then gives background threads such as Volley's time to post their answers, and
            // idle() runs them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Showing " + screen.getSimpleName() + ":");
            View decor = activity.getWindow().getDecorView();
            printTexts(decor);
            save(decor, new File(screens, step + "-" + screen.getSimpleName() + ".png"));
            // Started intents are popped in order, and those without a component, such as implicit
            // intents, are skipped. Only the first explicit one is followed; null ends the walk.
            do {
                intent = shadowOf(activity).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
        server.stop();
    }

    /**
     * Walks the view tree depth first, parents before children. A view that is not VISIBLE hides
     * its whole subtree, and buttons and edit fields count because they extend TextView.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View decor, File file) throws IOException {
        // createBitmap throws when the decor view has zero width or height, e.g. when it has not
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come out only because of the NATIVE graphics mode on the class.
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}

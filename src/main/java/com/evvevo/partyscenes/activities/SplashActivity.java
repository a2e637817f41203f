/*
 * Decides where to send the user after a splash screen. When the device reports an internet
 * connection, it gets location permission, fixes the position through GPSTracker and
 * reverse-geocodes it to a postal code on a background task. It then compares that code with the
 * one stored in AppPreference and may offer to save the new position. Every branch except the ones
 * that show the GPS settings alert ends in nextPage, which opens MainActivity or
 * LoginWithPhoneActivity after a delay. The gps and postalCode fields are shared with the
 * CurrentLocation task, so gps must be set before that task is executed.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.evvevo.partyscenes.MainActivity;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.ConnectionDetector;
import com.evvevo.partyscenes.utils.GPSTracker;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class SplashActivity extends AppCompatActivity
{
    /**
     * Delay in milliseconds applied inside nextPage; 3000 means the next screen opens three
     * seconds after nextPage is called, on top of any time already spent locating.
     */
    private static int SPLASH_TIME_OUT = 3000;
    private GPSTracker gps;
    /**
     * Written by getLocation on the background thread and read in onPostExecute on the main
     * thread; it stays null when geocoding returns no address or fails.
     */
    private String postalCode;
    private ConnectionDetector connectionDetector;
    private AlertDialog alertDialog;
    private AppPreference appPreference;
    private final Handler handler = new Handler();
    private ProgressDialog locationDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appPreference = new AppPreference(this);

        connectionDetector = new ConnectionDetector(this);
        boolean isConectedtointernet = connectionDetector.isConnectingToInternet();
        if (isConectedtointernet)
        {
            updateCurrentLocation();
        }
        else {
            // Without a connection the whole location step is skipped; the dialog is not
            // cancelable, so pressing OK is the only way on to nextPage.
            new AlertDialog.Builder(this).setMessage("Oops,There is No Internet Connection.Please Try Again!")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            nextPage();
                        }
                    }).show();
        }
    }
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (locationDialog != null) {
            locationDialog.dismiss();
            locationDialog = null;
        }
        super.onDestroy();
    }
    /**
     * On API 23 and above the fine-location permission is checked at runtime; if it is missing, a
     * request is made and the flow resumes in onRequestPermissionsResult. Once the permission is
     * held, the location task starts only if the tracker can provide a location; otherwise the
     * tracker's settings alert is shown instead.
     */
    public void updateCurrentLocation()
    {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED ) {
                Log.d("permission", "granted");
                gps = new GPSTracker(this);

                if (gps.canGetLocation()) {
                    new CurrentLocation().execute();
                } else {
                    gps.showSettingsAlert();
                }
            }
            else
            {
                Log.v("Log", "Permission is revoked");
                // Request code 2 must match the case handled in onRequestPermissionsResult, or the
                // result is ignored and the splash never moves on.
                requestPermissions(new String[]{ACCESS_FINE_LOCATION}, 2);
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            gps = new GPSTracker(this);
            if(gps.canGetLocation())
            {
                new CurrentLocation().execute();
            }
            else
            {
                gps.showSettingsAlert();
            }
        }
    }
    /**
     * Repeats the granted path of updateCurrentLocation for request code 2; an empty grantResults
     * array, as from an interrupted request, is handled like a denial, so the user still reaches
     * nextPage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    gps = new GPSTracker(this);
                    if (gps.canGetLocation())
                    {
                        new CurrentLocation().execute();
                    }
                    else
                    {
                        gps.showSettingsAlert();
                    }
                }
                else {
                    //Show toast saying permission denied
                    Toast.makeText(this,"Permission Denied.Please Enable Location In App Settings",Toast.LENGTH_LONG).show();
                   nextPage();
                }
                return;

        }
    }
    /**
     * Shows a progress dialog while getLocation runs off the main thread, then back on the main
     * thread decides whether to prompt for a location update before navigating.
     */
    private class CurrentLocation extends AsyncTask<Void, Void, Void>
    {
        private ProgressDialog mProgress_Dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress_Dialog = new ProgressDialog(SplashActivity.this);
            mProgress_Dialog.setMessage("Getting Current Location ...");
            mProgress_Dialog.show();
            locationDialog = mProgress_Dialog;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            getLocation();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (locationDialog == null) {
                return;
            }
            mProgress_Dialog.dismiss();
            locationDialog = null;
            // A prompt appears only when a postal code was found, a code is already stored, and
            // the two differ; e.g. stored 560001 with current 560034 prompts, while equal codes or
            // an empty stored code go straight to nextPage.
            if(postalCode!=null) {
                if (!appPreference.getPostalCode().isEmpty()) {

                    if (!appPreference.getPostalCode().equals(postalCode)) {
                        // Both buttons end in nextPage and the dialog is not cancelable, so the
                        // user must pick one to leave the splash screen.
                        alertDialog = new AlertDialog.Builder(SplashActivity.this).create();
                        alertDialog.setTitle("Update Location");
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage("Do you want to update your Location to your Current Location?");
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String.valueOf(gps.getLatitude());
                                String.valueOf(gps.getLongitude());

                                if (String.valueOf(gps.getLatitude()) != null || String.valueOf(gps.getLongitude()) != null) {

                                    // OK saves the tracker's latitude and longitude as strings
                                    // together with the new postal code, so on the next launch the
                                    // stored code matches and no prompt is shown.
                                    appPreference.setUserLatitude(String.valueOf(gps.getLatitude()));
                                    appPreference.setUserLongitude(String.valueOf(gps.getLongitude()));

                                    appPreference.setPostalCode(postalCode);


                                }
                                nextPage();
                                dialog.dismiss();
                            }

                        });
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                nextPage();
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    } else {
                        nextPage();
                    }
                } else {
                    nextPage();
                }
            }
            else {
                nextPage();
            }
        }
    }
    /**
     * Runs on the AsyncTask's background thread because a Geocoder lookup can block. It asks for
     * at most one address for the tracker's coordinates and keeps only that address's postal code.
     * An IOException, such as when the geocoding service is unavailable, is printed and leaves
     * postalCode as it was.
     */
    public void getLocation()
    {
        if (gps.canGetLocation()) {
            if (String.valueOf(gps.getLatitude()) != null && String.valueOf(gps.getLongitude()) != null) {
                double lat = gps.getLatitude();
                double lon = gps.getLongitude();
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                List<Address> addresses;
                try {
                    addresses = geocoder.getFromLocation(lat, lon, 1);
                    // The list is empty when no address matches the coordinates, and postalCode
                    // then stays null.
                    if (addresses.size() > 0) {
                        addresses.get(0).getAddressLine(0);
                        addresses.get(0).getLocality();
                        addresses.get(0).getAdminArea();
                        addresses.get(0).getCountryName();
                        postalCode = addresses.get(0).getPostalCode();
                        addresses.get(0).getFeatureName();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else
            gps.showSettingsAlert();
    }
    /**
     * Posts the navigation on the activity's Handler, delayed by SPLASH_TIME_OUT.
     * A user counts as logged in only if the verify status equals "active" ignoring case and the
     * stored user id is non-empty. In both cases the splash activity finishes, so back does not
     * return to it.
     */
    public void nextPage()
    {
        handler.postDelayed(new Runnable() {


            @Override
            public void run() {

                String uid=appPreference.getUserId();
                if(appPreference.getVerifyStatus().equalsIgnoreCase("active") && !uid.isEmpty())
                {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
                else
                {
                    Intent i = new Intent(SplashActivity.this, LoginWithPhoneActivity.class);
                    startActivity(i);
                    // close this activity
                    finish();
                }

            }
        }, SPLASH_TIME_OUT);
    }
}

/*
 * Reads the device position once, in the constructor, and never asks for updates, so the getters
 * keep that one reading. The GPS provider is tried before the network provider. canGetLocation
 * tells whether either provider is switched on. The position comes from the first provider that
 * has a last known location. showSettingsAlert offers the system location settings when the caller
 * finds no provider on.
 */
package com.evvevo.partyscenes.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/** The device's last known position from the GPS or network provider. */
public class GPSTracker {
    private final Context context;
    private Location location;
    /**
     * True when at least one provider is enabled, even if neither had a stored position; the
     * getters then still answer 0.
     */
    private boolean canGetLocation;

    /**
     * The lint warning about permissions is silenced because a missing permission is met by
     * catching SecurityException below.
     */
    @SuppressLint("MissingPermission")
    public GPSTracker(Context context) {
        this.context = context;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Order matters: with GPS first and the location == null test, a network position is used
        // only when GPS had none.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                canGetLocation = true;
                try {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && location == null) {
                        location = last;
                    }
                } catch (SecurityException ignored) {
                    // no permission yet: no fix
                }
            }
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        // 0 stands for "no position" here.
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    public void showSettingsAlert() {
        // The Context must be able to show a window, such as an Activity.
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("GPS is not enabled. Do you want to go to the settings menu?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system screen where location providers are switched on.
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }
}

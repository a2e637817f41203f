package com.evvevo.partyscenes.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Looks a place name up with the platform Geocoder off the main thread. The handler gets what == 1
 * with the Strings "address", "Latitude" and "Longitude" of the first match, or what == 0 (no
 * bundle) when nothing was found or the lookup failed.
 */
public class GeoCodingLocation {

    private static final String TAG = "GeoCodingLocation";

    public void getAddressFromLocation(final String locationAddress, final Context context, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                try {
                    sendResult(handler, locationAddress, geocoder.getFromLocationName(locationAddress, 1));
                } catch (IOException e) {
                    Log.e(TAG, "Unable to connect to Geocoder", e);
                    sendResult(handler, locationAddress, null);
                }
            }
        }.start();
    }

    private static void sendResult(Handler handler, String locationAddress, List<Address> addressList) {
        Message message = Message.obtain(handler, 0);
        if (addressList != null && addressList.size() > 0) {
            Address address = addressList.get(0);
            StringBuilder lines = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (i > 0) {
                    lines.append(", ");
                }
                lines.append(address.getAddressLine(i));
            }
            Bundle bundle = new Bundle();
            // Without address lines the searched text stands for the address.
            bundle.putString("address", lines.length() > 0 ? lines.toString() : locationAddress);
            bundle.putString("Latitude", String.valueOf(address.getLatitude()));
            bundle.putString("Longitude", String.valueOf(address.getLongitude()));
            message.what = 1;
            message.setData(bundle);
        }
        message.sendToTarget();
    }
}

/*
 * Stand-in for the Crashlytics crash-reporting kit (a service that is not served here): it writes
 * what the app reports to the device log.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}

/*
 * Thin wrapper over android.util.Log that puts PREFIX before every message. Verbose and debug
 * output go out only when Constants.DEBUG is true, while info, warning and error always log.
 */
package com.evvevo.partyscenes.customViews.tagview;

import android.util.Log;

/**
 * Log Utils.
 */

class LogUtil {
  public static final String PREFIX = "[kaede]";

  public static void v(String TAG,String msg) {
    if (Constants.DEBUG)
      Log.v(TAG, PREFIX + msg);
  }

  public static void d(String TAG,String msg) {
    if (Constants.DEBUG)
      Log.d(TAG, PREFIX + msg);
  }

  public static void i(String TAG,String msg) {
    Log.i(TAG, PREFIX + msg);
  }

  public static void w(String TAG,String msg) {
    Log.w(TAG, PREFIX + msg);
  }

  public static void e(String TAG,String msg) {
    Log.e(TAG, PREFIX + msg);
  }
}

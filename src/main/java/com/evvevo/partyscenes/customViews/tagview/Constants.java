package com.evvevo.partyscenes.customViews.tagview;

/**
 * Switches of the tag views.
 */
class Constants {
    /** When true, LogUtil also writes its verbose and debug lines. */
    public static boolean DEBUG = false;
}

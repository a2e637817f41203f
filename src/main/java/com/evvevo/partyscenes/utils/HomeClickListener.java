package com.evvevo.partyscenes.utils;

/**
 * Told when the user taps home in MainActivity.
 */
public interface HomeClickListener {
    void onClicked();
}

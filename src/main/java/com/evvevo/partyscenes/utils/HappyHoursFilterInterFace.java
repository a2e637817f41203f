package com.evvevo.partyscenes.utils;

/**
 * Receives the choice made on the happy-hours filter page: the sort/filter label and the location.
 */
public interface HappyHoursFilterInterFace {
    void onEvent(String message, String selectedLoc);
}

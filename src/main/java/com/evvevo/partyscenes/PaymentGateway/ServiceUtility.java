package com.evvevo.partyscenes.PaymentGateway;

import java.util.Random;

/**
 * Small helpers for building a payment request.
 */
public class ServiceUtility {

    private static final Random RANDOM = new Random();

    /** A random whole number from min to max, both included. */
    public static int randInt(int min, int max) {
        return RANDOM.nextInt((max - min) + 1) + min;
    }

    /** The value itself, or an empty String for null, so toString() can always be called. */
    public static Object chkNull(Object value) {
        return value == null ? "" : value;
    }
}

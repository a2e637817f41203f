package com.evvevo.partyscenes.utils;

import java.util.regex.Pattern;

/**
 * Checks of the values typed into the forms. Each answers false for an empty value.
 */
public class AppValidations {

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    private static final Pattern NAME = Pattern.compile("[A-Za-z][A-Za-z .']*");
    private static final Pattern MOBILE = Pattern.compile("\\+?[0-9]{10,13}");

    public static boolean validateEmail(String email) {
        return EMAIL.matcher(email.trim()).matches();
    }

    public static boolean validateName(String name) {
        return NAME.matcher(name.trim()).matches();
    }

    public static boolean isValidMobile(String mobile) {
        return MOBILE.matcher(mobile.trim()).matches();
    }
}

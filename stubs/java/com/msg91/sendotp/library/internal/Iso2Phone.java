/*
 * Stand-in for the SendOTP library's country-code table (not served here): hands on to
 * libphonenumber for the dialing code of an ISO country, e.g. "IN" -> "+91".
 */
package com.msg91.sendotp.library.internal;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class Iso2Phone {

    public static String getPhone(String iso) {
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(iso.toUpperCase(Locale.ROOT));
        return code == 0 ? null : "+" + code;
    }
}

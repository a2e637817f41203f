/*
 * Stores each profile and location value as a string under a key of the same name, in one private
 * preferences file called "PartyScenesUser". Every getter and setter pair goes through get and
 * set, so each value has exactly one key. Within the app process, getSharedPreferences hands back
 * the same object for the same name. A value written through one AppPreference is therefore seen
 * by any other instance, whichever Context opened it.
 */
package com.evvevo.partyscenes.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's profile and location, kept in SharedPreferences. Getters of unset values
 * answer "".
 */
public class AppPreference {
    private final SharedPreferences preferences;

    public AppPreference(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences("PartyScenesUser", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // The default is "" rather than null, so callers can test with isEmpty or equals without a
        // null check; a key stored under another type would make getString throw
        // ClassCastException.
        return preferences.getString(key, "");
    }

    private void set(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set already sees the new value; a failed disk write is not reported.
        preferences.edit().putString(key, value).apply();
    }

    public String getUserId() { return get("UserId"); }
    public void setUserId(String value) { set("UserId", value); }
    public String getZoneId() { return get("ZoneId"); }
    public void setZoneId(String value) { set("ZoneId", value); }
    public String getName() { return get("Name"); }
    public void setName(String value) { set("Name", value); }
    public String getEmail() { return get("Email"); }
    public void setEmail(String value) { set("Email", value); }
    public String getDob() { return get("Dob"); }
    public void setDob(String value) { set("Dob", value); }
    public String getGender() { return get("Gender"); }
    public void setGender(String value) { set("Gender", value); }
    public String getMobileNo() { return get("MobileNo"); }
    public void setMobileNo(String value) { set("MobileNo", value); }
    public String getVerifyStatus() { return get("VerifyStatus"); }
    public void setVerifyStatus(String value) { set("VerifyStatus", value); }
    public String getPostalCode() { return get("PostalCode"); }
    public void setPostalCode(String value) { set("PostalCode", value); }
    public String getProfilePhoto() { return get("ProfilePhoto"); }
    public void setProfilePhoto(String value) { set("ProfilePhoto", value); }
    public String getProfilePhotoURL() { return get("ProfilePhotoURL"); }
    public void setProfilePhotoURL(String value) { set("ProfilePhotoURL", value); }
    /**
     * Coordinates are kept as decimal text, for example "12.9698"; the tests below clear them with
     * "" to mean that no point is stored.
     */
    public String getUserLatitude() { return get("UserLatitude"); }
    public void setUserLatitude(String value) { set("UserLatitude", value); }
    public String getUserLongitude() { return get("UserLongitude"); }
    public void setUserLongitude(String value) { set("UserLongitude", value); }
    public String getLoginType() { return get("LoginType"); }
}

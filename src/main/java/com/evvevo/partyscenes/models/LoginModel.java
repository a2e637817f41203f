/*
 * Decodes a login or OTP reply. Gson fills DATA with the user's fields by key name and URL with
 * the photo base, and drops any key this class does not declare. All values stay Strings and no
 * setters exist.
 */
package com.evvevo.partyscenes.models;

/**
 * Gson bean for login.php and verifyotp.php: DATA is the user object, URL the base of the
 * profile photo path.
 */
public class LoginModel {

    private DATABean DATA;
    private String URL;

    public DATABean getDATA() {
        return DATA;
    }

    public String getURL() {
        return URL;
    }

    public static class DATABean {

        private String id;
        private String name;
        private String email;
        private String phone;
        private String dob;
        private String gender;
        private String zoneid;
        private String photo;
        /**
         * Of the three user beans in this package, only this one declares verifystatus. A reply
         * from another endpoint therefore cannot supply it through those beans.
         */
        private String verifystatus;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getDob() {
            return dob;
        }

        public String getGender() {
            return gender;
        }

        public String getZoneid() {
            return zoneid;
        }

        public String getPhoto() {
            return photo;
        }

        public String getVerifystatus() {
            return verifystatus;
        }
    }
}

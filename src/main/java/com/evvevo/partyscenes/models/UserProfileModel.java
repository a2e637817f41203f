/*
 * Decodes an edit-profile reply. The updated user arrives under the key personId rather than DATA,
 * alongside the photo base URL. Gson fills the fields by name, and no setters exist.
 */
package com.evvevo.partyscenes.models;

/**
 * Gson bean for editprofile.php: personId is the updated user, URL the base of the profile
 * photo path.
 */
public class UserProfileModel {

    /**
     * The field name is the JSON key. Renaming it leaves it null. This bean has no gender or
     * verifystatus, so neither value is read from this reply.
     */
    private PersonIdBean personId;
    private String URL;

    public PersonIdBean getPersonId() {
        return personId;
    }

    public String getURL() {
        return URL;
    }

    public static class PersonIdBean {

        private String id;
        private String name;
        private String email;
        private String phone;
        private String dob;
        private String zoneid;
        private String photo;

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

        public String getZoneid() {
            return zoneid;
        }

        public String getPhoto() {
            return photo;
        }
    }
}

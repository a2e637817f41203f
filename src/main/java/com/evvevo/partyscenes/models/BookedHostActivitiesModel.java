/*
 * Holds one host's activities parsed from JSON: a flat ACTIVITIESBean per activity, the host's
 * categories, two base URLs and a RESULT string. Gson fills every field by its name, so a key
 * absent from the answer leaves that field null instead of failing. Only the nested beans are
 * Serializable, which lets the activity list be serialized without the outer model. FAVSTATUS is
 * the only value with a setter for changes after parsing.
 */
package com.evvevo.partyscenes.models;

import java.io.Serializable;
import java.util.List;

/**
 * Gson bean for hostactivities.php (the activities of one host). The add/remove favourite
 * answers are read through it as well, and only RESULT is used from those.
 */
public class BookedHostActivitiesModel {

    private String RESULT;
    private List<ACTIVITIESBean> ACTIVITIES;
    /**
     * The two base URLs exist only at this level; an ACTIVITIESBean sent on by itself has no URL
     * field of its own.
     */
    private String ACTIVITY_URL;
    /**
     * The host's categories, shared by all its activities.
     */
    private List<HOSTCATEGORYBean> HOST_CATEGORY;
    private String HOST_URL;

    public String getRESULT() {
        return RESULT;
    }

    /**
     * Returns the parsed list itself, not a copy, so changes made through it alter this model; it
     * is null when the answer had no ACTIVITIES key.
     */
    public List<ACTIVITIESBean> getACTIVITIES() {
        return ACTIVITIES;
    }

    public String getACTIVITY_URL() {
        return ACTIVITY_URL;
    }

    public List<HOSTCATEGORYBean> getHOST_CATEGORY() {
        return HOST_CATEGORY;
    }

    public String getHOST_URL() {
        return HOST_URL;
    }

    /**
     * One activity with its fields at the top level (no ACTIVITY object, unlike
     * ActivitiesModel.ACTIVITIESBean). Sent to BookedHostActivitiesActivity in a Serializable list.
     */
    public static class ACTIVITIESBean implements Serializable {

        /**
         * Every value is a String, dates, times, coordinates and counts included; Gson also stores
         * a JSON number in a String field as its text, so arithmetic or numeric ordering needs
         * parsing first.
         */
        private String activationstatus;
        private String activityid;
        private String activityname;
        /**
         * The key spellings as written, such as boostend beside boostStart, cratedate, endate and
         * startime, are what Gson matches; correcting one silently leaves that field null.
         */
        private String boostend;
        private String boostStart;
        private String categoryid;
        private String cityid;
        private String conveFees;
        /**
         * stag, ladies and couple each have six fields of matching kinds (bare name, Cover,
         * description, slot, slotbkd, status), but the ladies set mixes stems: ladiesCover,
         * ladieslot, ladydescription, ladyslotbkd, ladystatus. So names can't be built by joining
         * a prefix: "ladies" + "slot" gives ladiesslot, not ladieslot.
         */
        private String couple;
        private String coupleCover;
        private String coupledescription;
        private String coupleslot;
        private String coupleslotbkd;
        private String couplestatus;
        private String cratedate;
        private String description;
        private String endate;
        private String endtime;
        private String hostimage;
        private String hostname;
        private String image;
        private String ladies;
        private String ladiesCover;
        private String ladieslot;
        private String ladydescription;
        private String ladyslotbkd;
        private String ladystatus;
        private String location;
        /**
         * Both coordinates are text: Double.parseDouble throws NullPointerException when the key
         * was absent and NumberFormatException on non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String stag;
        private String stagCover;
        private String stagdescription;
        private String stagslot;
        private String stagslotbkd;
        private String stagstatus;
        private String startdate;
        private String startime;
        private String status;
        private String tag;
        private String terms;
        private String totslots;
        private String zoneid;
        /**
         * FAVSTATUS is upper case among lower-case keys and is the only field here with a setter,
         * so it can be updated in place on the bean held in ACTIVITIES.
         */
        private String FAVSTATUS;

        public String getActivationstatus() {
            return activationstatus;
        }

        public String getActivityid() {
            return activityid;
        }

        public String getActivityname() {
            return activityname;
        }

        public String getBoostend() {
            return boostend;
        }

        public String getBoostStart() {
            return boostStart;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public String getCityid() {
            return cityid;
        }

        public String getConveFees() {
            return conveFees;
        }

        public String getCouple() {
            return couple;
        }

        public String getCoupleCover() {
            return coupleCover;
        }

        public String getCoupledescription() {
            return coupledescription;
        }

        public String getCoupleslot() {
            return coupleslot;
        }

        public String getCoupleslotbkd() {
            return coupleslotbkd;
        }

        public String getCouplestatus() {
            return couplestatus;
        }

        public String getCratedate() {
            return cratedate;
        }

        public String getDescription() {
            return description;
        }

        public String getEndate() {
            return endate;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getHostimage() {
            return hostimage;
        }

        public String getHostname() {
            return hostname;
        }

        public String getImage() {
            return image;
        }

        public String getLadies() {
            return ladies;
        }

        public String getLadiesCover() {
            return ladiesCover;
        }

        public String getLadieslot() {
            return ladieslot;
        }

        public String getLadydescription() {
            return ladydescription;
        }

        public String getLadyslotbkd() {
            return ladyslotbkd;
        }

        public String getLadystatus() {
            return ladystatus;
        }

        public String getLocation() {
            return location;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getStag() {
            return stag;
        }

        public String getStagCover() {
            return stagCover;
        }

        public String getStagdescription() {
            return stagdescription;
        }

        public String getStagslot() {
            return stagslot;
        }

        public String getStagslotbkd() {
            return stagslotbkd;
        }

        public String getStagstatus() {
            return stagstatus;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getStartime() {
            return startime;
        }

        public String getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public String getTerms() {
            return terms;
        }

        public String getTotslots() {
            return totslots;
        }

        public String getZoneid() {
            return zoneid;
        }

        public String getFAVSTATUS() {
            return FAVSTATUS;
        }

        /**
         * Changes this object only; a bean that went through Java serialization is a separate copy
         * on the receiving side, so setting it there leaves the sender's bean unchanged.
         */
        public void setFAVSTATUS(String FAVSTATUS) {
            this.FAVSTATUS = FAVSTATUS;
        }
    }

    /**
     * Has catId as well as name, unlike the one-field HOSTCATEGORYBean types in
     * DealsMainPageModel, which are unrelated classes; it is Serializable although its list sits
     * on the non-Serializable outer model.
     */
    public static class HOSTCATEGORYBean implements Serializable {

        private String catId;
        private String name;

        public String getCatId() {
            return catId;
        }

        public String getName() {
            return name;
        }
    }
}

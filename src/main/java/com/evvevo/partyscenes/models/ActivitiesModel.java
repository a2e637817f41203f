/*
 * Gson fills these plain beans from the activity-list JSON by matching each private field to a key
 * spelled exactly the same. A key the server omits or spells differently leaves its field null.
 * The top level holds two lists of ACTIVITIESBean and two base URL strings. Each ACTIVITIESBean
 * wraps one ACTIVITYBeanX holding the activity's own record, plus a DISTANCE string, a FAVSTATUS
 * string and a list of HOSTCATEGORYBeanX. The nested classes are static, so serializing an entry
 * does not pull in an ActivitiesModel, which is not Serializable.
 */
package com.evvevo.partyscenes.models;

import java.io.Serializable;
import java.util.List;

/**
 * Gson bean for the activity lists: activities.php (DiscountFragment), searchactivity.php
 * (UniversalSearchActivity) and favactivities.php (ActivityFavoritesFragment). Image paths in each
 * ACTIVITY are relative to ACTIVITY_URL.
 */
public class ActivitiesModel {

    /**
     * Gson leaves this null, not empty, when the key is absent, so code that loops over it relies
     * on the key being in the answer.
     */
    private List<ACTIVITIESBean> ACTIVITIES;
    /**
     * Same element type as ACTIVITIES but filled from its own key, so one list can be set while
     * the other is null.
     */
    private List<ACTIVITIESBean> TOPACTIVITIES;
    /**
     * Held as received; nothing in this class joins it with a path.
     */
    private String HOST_URL;
    private String ACTIVITY_URL;

    public List<ACTIVITIESBean> getACTIVITIES() {
        return ACTIVITIES;
    }

    public List<ACTIVITIESBean> getTOPACTIVITIES() {
        return TOPACTIVITIES;
    }

    public String getHOST_URL() {
        return HOST_URL;
    }

    public String getACTIVITY_URL() {
        return ACTIVITY_URL;
    }

    /**
     * One activity. Travels to ActivitiesDetailsPageActivity and ActivityFilterPageActivity as a
     * Serializable extra, so it and its nested beans are Serializable. BookedHostActivitiesAdapter
     * builds one by hand through the setters.
     */
    public static class ACTIVITIESBean implements Serializable {

        /**
         * The activity's own record; null if the entry has no ACTIVITY object, so chained calls
         * such as getACTIVITY().getImage() need it present.
         */
        private ACTIVITYBeanX ACTIVITY;
        /**
         * Shown as is, followed by " Km Away".
         */
        private String DISTANCE;
        /**
         * Kept as the raw string the server sends, not parsed to a boolean.
         */
        private String FAVSTATUS;
        /**
         * A list, so one activity can carry several categories; null when the key is missing.
         */
        private List<HOSTCATEGORYBeanX> HOST_CATEGORY;

        public ACTIVITYBeanX getACTIVITY() {
            return ACTIVITY;
        }

        /**
         * Gson writes fields directly by reflection rather than through setters, so the setters
         * matter for entries built in code.
         */
        public void setACTIVITY(ACTIVITYBeanX ACTIVITY) {
            this.ACTIVITY = ACTIVITY;
        }

        /**
         * DISTANCE has no setter, so an entry built through setters keeps it null, while a
         * deserialized one carries what the server sent.
         */
        public String getDISTANCE() {
            return DISTANCE;
        }

        public String getFAVSTATUS() {
            return FAVSTATUS;
        }

        /**
         * Changes only this in-memory copy; nothing in the class sends the new value anywhere.
         */
        public void setFAVSTATUS(String FAVSTATUS) {
            this.FAVSTATUS = FAVSTATUS;
        }

        public List<HOSTCATEGORYBeanX> getHOST_CATEGORY() {
            return HOST_CATEGORY;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getHOST_CATEGORY().
         */
        public void setHOST_CATEGORY(List<HOSTCATEGORYBeanX> HOST_CATEGORY) {
            this.HOST_CATEGORY = HOST_CATEGORY;
        }

        /**
         * Every field is a String whatever the value looks like, so any comparison or arithmetic
         * must parse it first. A bean built by hand starts with all fields null, and only the ones
         * set explicitly hold values.
         */
        public static class ACTIVITYBeanX implements Serializable {

            private String activationstatus;
            private String activityid;
            private String activityname;
            private String boostend;
            /**
             * Spelled boostStart with a capital S while its pair is boostend; Gson needs each JSON
             * key in exactly its own spelling.
             */
            private String boostStart;
            private String categoryid;
            private String cityid;
            private String conveFees;
            /**
             * couple, stag and ladies each have a base field plus Cover, description, slot,
             * slotbkd and status variants; couple and stag use one stem throughout, ladies does
             * not.
             */
            private String couple;
            private String coupleCover;
            private String coupledescription;
            private String coupleslot;
            private String coupleslotbkd;
            private String couplestatus;
            /**
             * cratedate, endate and startime are matched to JSON keys with exactly these
             * spellings; renaming one to another spelling would leave it null after parsing.
             */
            private String cratedate;
            private String description;
            private String endate;
            private String endtime;
            private String hostimage;
            /**
             * hostid has a getter but no setter, so a bean built through setters keeps it null,
             * while a parsed one carries the server's value.
             */
            private String hostid;
            private String hostname;
            private String image;
            /**
             * The ladies group mixes stems: ladies, ladiesCover, ladieslot, ladydescription,
             * ladyslotbkd and ladystatus, and each must match its JSON key as written.
             */
            private String ladies;
            private String ladiesCover;
            private String ladieslot;
            private String ladydescription;
            private String ladyslotbkd;
            private String ladystatus;
            private String location;
            /**
             * Coordinates are kept as strings in two separate fields; parse both before using them
             * as numbers.
             */
            private String latitude;
            private String longitude;
            /**
             * Same field pattern as couple, with the stag stem on every name.
             */
            private String stag;
            private String stagCover;
            private String stagdescription;
            private String stagslot;
            private String stagslotbkd;
            private String stagstatus;
            /**
             * Start and end are split across startdate/startime and endate/endtime, four separate
             * strings with no combined value in this class.
             */
            private String startdate;
            private String startime;
            private String status;
            private String tag;
            private String terms;
            private String totslots;
            private String zoneid;

            public String getActivationstatus() {
                return activationstatus;
            }

            public void setActivationstatus(String activationstatus) {
                this.activationstatus = activationstatus;
            }

            public String getActivityid() {
                return activityid;
            }

            public void setActivityid(String activityid) {
                this.activityid = activityid;
            }

            public String getActivityname() {
                return activityname;
            }

            public void setActivityname(String activityname) {
                this.activityname = activityname;
            }

            public void setBoostend(String boostend) {
                this.boostend = boostend;
            }

            public void setBoostStart(String boostStart) {
                this.boostStart = boostStart;
            }

            public void setCategoryid(String categoryid) {
                this.categoryid = categoryid;
            }

            public void setCityid(String cityid) {
                this.cityid = cityid;
            }

            public String getConveFees() {
                return conveFees;
            }

            public void setConveFees(String conveFees) {
                this.conveFees = conveFees;
            }

            public String getCouple() {
                return couple;
            }

            public void setCouple(String couple) {
                this.couple = couple;
            }

            public String getCoupleCover() {
                return coupleCover;
            }

            public void setCoupleCover(String coupleCover) {
                this.coupleCover = coupleCover;
            }

            public String getCoupledescription() {
                return coupledescription;
            }

            public void setCoupledescription(String coupledescription) {
                this.coupledescription = coupledescription;
            }

            public String getCoupleslot() {
                return coupleslot;
            }

            public void setCoupleslot(String coupleslot) {
                this.coupleslot = coupleslot;
            }

            public String getCoupleslotbkd() {
                return coupleslotbkd;
            }

            public void setCoupleslotbkd(String coupleslotbkd) {
                this.coupleslotbkd = coupleslotbkd;
            }

            public String getCouplestatus() {
                return couplestatus;
            }

            public void setCouplestatus(String couplestatus) {
                this.couplestatus = couplestatus;
            }

            public void setCratedate(String cratedate) {
                this.cratedate = cratedate;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getEndate() {
                return endate;
            }

            public void setEndate(String endate) {
                this.endate = endate;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getHostimage() {
                return hostimage;
            }

            public void setHostimage(String hostimage) {
                this.hostimage = hostimage;
            }

            public String getHostid() {
                return hostid;
            }

            public String getHostname() {
                return hostname;
            }

            public void setHostname(String hostname) {
                this.hostname = hostname;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLadies() {
                return ladies;
            }

            public void setLadies(String ladies) {
                this.ladies = ladies;
            }

            public String getLadiesCover() {
                return ladiesCover;
            }

            public void setLadiesCover(String ladiesCover) {
                this.ladiesCover = ladiesCover;
            }

            public String getLadieslot() {
                return ladieslot;
            }

            public void setLadieslot(String ladieslot) {
                this.ladieslot = ladieslot;
            }

            public String getLadydescription() {
                return ladydescription;
            }

            public void setLadydescription(String ladydescription) {
                this.ladydescription = ladydescription;
            }

            public String getLadyslotbkd() {
                return ladyslotbkd;
            }

            public void setLadyslotbkd(String ladyslotbkd) {
                this.ladyslotbkd = ladyslotbkd;
            }

            public String getLadystatus() {
                return ladystatus;
            }

            public void setLadystatus(String ladystatus) {
                this.ladystatus = ladystatus;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getStag() {
                return stag;
            }

            public void setStag(String stag) {
                this.stag = stag;
            }

            public String getStagCover() {
                return stagCover;
            }

            public void setStagCover(String stagCover) {
                this.stagCover = stagCover;
            }

            public String getStagdescription() {
                return stagdescription;
            }

            public void setStagdescription(String stagdescription) {
                this.stagdescription = stagdescription;
            }

            public String getStagslot() {
                return stagslot;
            }

            public void setStagslot(String stagslot) {
                this.stagslot = stagslot;
            }

            public String getStagslotbkd() {
                return stagslotbkd;
            }

            public void setStagslotbkd(String stagslotbkd) {
                this.stagslotbkd = stagslotbkd;
            }

            public String getStagstatus() {
                return stagstatus;
            }

            public void setStagstatus(String stagstatus) {
                this.stagstatus = stagstatus;
            }

            public String getStartdate() {
                return startdate;
            }

            public void setStartdate(String startdate) {
                this.startdate = startdate;
            }

            public String getStartime() {
                return startime;
            }

            public void setStartime(String startime) {
                this.startime = startime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getTerms() {
                return terms;
            }

            public void setTerms(String terms) {
                this.terms = terms;
            }

            public void setTotslots(String totslots) {
                this.totslots = totslots;
            }

            public void setZoneid(String zoneid) {
                this.zoneid = zoneid;
            }
        }

        /**
         * Both fields are Strings; catId can be set but has no getter here, so code reading a
         * category through this class sees only its name.
         */
        public static class HOSTCATEGORYBeanX implements Serializable {

            private String catId;
            private String name;

            public void setCatId(String catId) {
                this.catId = catId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

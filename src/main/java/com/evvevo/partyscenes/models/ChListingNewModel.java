/*
 * Holds one listing response as plain mutable data: a result string, a host URL string and a list
 * of DATABean entries. Each DATABean gathers one HOSTDATABean and several lists of small nested
 * beans for categories, music, special events, timings and three guest-list variants. No method
 * computes, validates or converts anything: each getter returns the stored reference and each
 * setter overwrites it, so every value stays null, or 0.0 for distance, until it is set. Callers
 * fill the fields and read them back in any order.
 */
package com.evvevo.partyscenes.models;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder, which unlike its nested beans does not implement Serializable, so Java
 * serialization of a whole ChListingNewModel instance fails while single DATABean entries can
 * still be serialized. The Serializable import is used only by the nested classes.
 */
public class ChListingNewModel {
    /**
     * Kept as raw text; nothing here checks or interprets its value, so callers must compare it
     * themselves and handle null when it was never set.
     */
    private String RESULT;
    /**
     * Stored exactly as given, with no joining or normalising against paths found in the nested
     * beans, such as HOSTDATABean.displayimg.
     */
    private String HOST_URL;
    /**
     * Declared as the List interface, so the concrete list type comes from whoever calls setDATA
     * or fills the field, and it may be null, empty or contain null entries.
     */
    private List<DATABean> DATA;

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public String getHOST_URL() {
        return HOST_URL;
    }

    public void setHOST_URL(String HOST_URL) {
        this.HOST_URL = HOST_URL;
    }

    /**
     * Returns the same list object that is stored, not a copy, so adding, removing or sorting
     * through the returned reference changes this model's contents.
     */
    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * Stores the caller's list by reference; later changes the caller makes to that list show up
     * here, and passing null clears the entries.
     */
    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * One listing entry. It is a static nested class, so it can be created without an outer
     * ChListingNewModel instance. Because it implements Serializable, every object it reaches must
     * also be serializable: the nested bean types are, and the concrete List implementations
     * placed in its fields must be too. No serialVersionUID is declared, so the JVM derives one
     * from the class shape, and adding, removing or renaming fields changes it and breaks reading
     * previously serialized instances.
     */
    public static class DATABean implements Serializable {
        /**
         * Single nested object rather than a list; it is null until set, so code reading host
         * details through it must check for null first.
         */
        private HOSTDATABean HOST_DATA;
        /**
         * Plain text with no boolean conversion; any check against a particular value is left to
         * callers.
         */
        private String FAVSTATUS;
        /**
         * These seven lists are independent of one another: nothing here keeps their sizes or
         * ordering in step, and each may be null or empty on its own.
         */
        private List<HOSTCATEGORYBean> HOST_CATEGORY;
        private List<MUSICTIMINGBean> MUSICTIMING;
        private List<HOSTSPLEVENTSBean> HOST_SPL_EVENTS;
        private List<GUESTLISTSTAGBean> GUESTLISTSTAG;
        private List<GUESTLISTCOUPLEBean> GUESTLISTCOUPLE;
        private List<TIMINGSBean> TIMINGS;
        private List<GUESTLISTGIRLBean> GUESTLISTGIRL;

        /**
         * The only primitive and the only lower-case field in DATABean; it defaults to 0.0, so an
         * unset distance cannot be told apart from a real zero.
         */
        private double distance;

        public double getDistance() {
            return distance;
        }

        /**
         * Only way this class changes distance; nothing here derives it from the latitude and
         * longitude strings in HOST_DATA.
         */
        public void setDistance(double distance) {
            this.distance = distance;
        }

        public HOSTDATABean getHOST_DATA() {
            return HOST_DATA;
        }

        public void setHOST_DATA(HOSTDATABean HOST_DATA) {
            this.HOST_DATA = HOST_DATA;
        }

        public String getFAVSTATUS() {
            return FAVSTATUS;
        }

        public void setFAVSTATUS(String FAVSTATUS) {
            this.FAVSTATUS = FAVSTATUS;
        }

        /**
         * Like the other list getters in DATABean, this hands back the live list, so callers that
         * need a stable copy must make their own.
         */
        public List<HOSTCATEGORYBean> getHOST_CATEGORY() {
            return HOST_CATEGORY;
        }

        public void setHOST_CATEGORY(List<HOSTCATEGORYBean> HOST_CATEGORY) {
            this.HOST_CATEGORY = HOST_CATEGORY;
        }

        public List<MUSICTIMINGBean> getMUSICTIMING() {
            return MUSICTIMING;
        }

        public void setMUSICTIMING(List<MUSICTIMINGBean> MUSICTIMING) {
            this.MUSICTIMING = MUSICTIMING;
        }

        public List<HOSTSPLEVENTSBean> getHOST_SPL_EVENTS() {
            return HOST_SPL_EVENTS;
        }

        public void setHOST_SPL_EVENTS(List<HOSTSPLEVENTSBean> HOST_SPL_EVENTS) {
            this.HOST_SPL_EVENTS = HOST_SPL_EVENTS;
        }

        public List<GUESTLISTSTAGBean> getGUESTLISTSTAG() {
            return GUESTLISTSTAG;
        }

        public void setGUESTLISTSTAG(List<GUESTLISTSTAGBean> GUESTLISTSTAG) {
            this.GUESTLISTSTAG = GUESTLISTSTAG;
        }

        public List<GUESTLISTCOUPLEBean> getGUESTLISTCOUPLE() {
            return GUESTLISTCOUPLE;
        }

        public void setGUESTLISTCOUPLE(List<GUESTLISTCOUPLEBean> GUESTLISTCOUPLE) {
            this.GUESTLISTCOUPLE = GUESTLISTCOUPLE;
        }

        public List<TIMINGSBean> getTIMINGS() {
            return TIMINGS;
        }

        public void setTIMINGS(List<TIMINGSBean> TIMINGS) {
            this.TIMINGS = TIMINGS;
        }

        public List<GUESTLISTGIRLBean> getGUESTLISTGIRL() {
            return GUESTLISTGIRL;
        }

        public void setGUESTLISTGIRL(List<GUESTLISTGIRLBean> GUESTLISTGIRL) {
            this.GUESTLISTGIRL = GUESTLISTGIRL;
        }

        /**
         * Flat record of host details in which every field, including the numeric-looking ones, is
         * a String. Nothing parses, trims or range-checks them, so conversion errors appear only
         * where callers parse the text.
         */
        public static class HOSTDATABean implements Serializable{
            /**
             * Free text; nothing here restricts it to a fixed set of values.
             */
            private String activationstatus;
            private String id;
            private String name;
            private String landmark;
            private String address;
            /**
             * Kept as a String, which preserves leading zeros or symbols that a numeric type would
             * drop.
             */
            private String managerno;
            /**
             * Latitude and longitude are stored as separate strings with no pairing check, so one
             * may be set while the other is null. A caller using them for arithmetic must parse
             * both, for example Double.parseDouble of the latitude text, and must handle
             * NumberFormatException for text that is not a number as well as null.
             */
            private String latitude;
            private String longitude;
            /**
             * A rating held as text, so sorting by it as a String orders lexically, where "10"
             * comes before "9"; numeric ordering needs parsing first.
             */
            private String avgrating;
            /**
             * costBeer and costfor2 are separate text values with no currency or unit attached and
             * no relation enforced between them.
             */
            private String costBeer;
            private String costfor2;
            /**
             * Stored as given; nothing combines it with HOST_URL from the outer model, so callers
             * decide how to resolve it.
             */
            private String displayimg;

            public String getActivationstatus() {
                return activationstatus;
            }

            public void setActivationstatus(String activationstatus) {
                this.activationstatus = activationstatus;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLandmark() {
                return landmark;
            }

            public void setLandmark(String landmark) {
                this.landmark = landmark;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getManagerno() {
                return managerno;
            }

            public void setManagerno(String managerno) {
                this.managerno = managerno;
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

            public String getAvgrating() {
                return avgrating;
            }

            public void setAvgrating(String avgrating) {
                this.avgrating = avgrating;
            }

            public String getCostBeer() {
                return costBeer;
            }

            public void setCostBeer(String costBeer) {
                this.costBeer = costBeer;
            }

            public String getCostfor2() {
                return costfor2;
            }

            public void setCostfor2(String costfor2) {
                this.costfor2 = costfor2;
            }

            public String getDisplayimg() {
                return displayimg;
            }

            public void setDisplayimg(String displayimg) {
                this.displayimg = displayimg;
            }
        }

        /**
         * A pair of identifier and name, both strings; nothing stops duplicate catId values within
         * one HOST_CATEGORY list.
         */
        public static class HOSTCATEGORYBean implements Serializable{
            /**
             * Text identifier; comparing two of these needs equals, not ==, since they are String
             * references.
             */
            private String catId;
            private String name;

            public String getCatId() {
                return catId;
            }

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

        /**
         * Same two-string shape as HOSTSPLEVENTSBean, but a separate type, so one cannot be passed
         * where the other is expected.
         */
        public static class MUSICTIMINGBean implements Serializable{
            private String name;
            /**
             * Day as free text with no enum or range check, so a value outside the seven weekdays
             * is stored without complaint.
             */
            private String day;



            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }

        /**
         * Name and day pair kept as a distinct type from MUSICTIMINGBean even though its fields
         * and accessors match; changes to one are not reflected in the other.
         */
        public static class HOSTSPLEVENTSBean implements Serializable{
            private String name;
            private String day;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }

        /**
         * Per-weekday table for one guest-list variant: an id and hostid, then one cover, one
         * entry and one status string for each of the seven days. GUESTLISTCOUPLEBean and
         * GUESTLISTGIRLBean declare the same fields and accessors, but they share no supertype, so
         * code handling all three must either repeat itself or branch on the type, and any new
         * field must be added to each class separately.
         */
        public static class GUESTLISTSTAGBean implements Serializable{
            private String id;
            private String hostid;
            /**
             * Cover and entry fields are declared from Friday through Thursday, while status
             * fields run from Sunday through Saturday. Declaration order has no effect on the
             * accessors, so a caller selecting a weekday must call the matching getter by name.
             */
            private String fricover;
            private String satcover;
            private String suncover;
            private String moncover;
            private String tuecover;
            private String wedcover;
            private String thucover;
            /**
             * Stored as text with no link enforced to the matching cover or status value for the
             * same day.
             */
            private String frientry;
            private String satentry;
            private String sunentry;
            private String monentry;
            private String tueentry;
            private String wedentry;
            private String thuentry;
            /**
             * The only capitalised field in this class. Accessor-based mapping sees the property
             * as sunstatus through getSunstatus, while anything that reads fields by their
             * declared names sees Sunstatus, so the two approaches disagree on this one name.
             */
            private String Sunstatus;
            private String monstatus;
            private String tuestatus;
            private String wedstatus;
            private String thustatus;
            private String fristatus;
            private String satstatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHostid() {
                return hostid;
            }

            public void setHostid(String hostid) {
                this.hostid = hostid;
            }

            public String getFricover() {
                return fricover;
            }

            public void setFricover(String fricover) {
                this.fricover = fricover;
            }

            public String getSatcover() {
                return satcover;
            }

            public void setSatcover(String satcover) {
                this.satcover = satcover;
            }

            public String getSuncover() {
                return suncover;
            }

            public void setSuncover(String suncover) {
                this.suncover = suncover;
            }

            public String getMoncover() {
                return moncover;
            }

            public void setMoncover(String moncover) {
                this.moncover = moncover;
            }

            public String getTuecover() {
                return tuecover;
            }

            public void setTuecover(String tuecover) {
                this.tuecover = tuecover;
            }

            public String getWedcover() {
                return wedcover;
            }

            public void setWedcover(String wedcover) {
                this.wedcover = wedcover;
            }

            public String getThucover() {
                return thucover;
            }

            public void setThucover(String thucover) {
                this.thucover = thucover;
            }

            public String getFrientry() {
                return frientry;
            }

            public void setFrientry(String frientry) {
                this.frientry = frientry;
            }

            public String getSatentry() {
                return satentry;
            }

            public void setSatentry(String satentry) {
                this.satentry = satentry;
            }

            public String getSunentry() {
                return sunentry;
            }

            public void setSunentry(String sunentry) {
                this.sunentry = sunentry;
            }

            public String getMonentry() {
                return monentry;
            }

            public void setMonentry(String monentry) {
                this.monentry = monentry;
            }

            public String getTueentry() {
                return tueentry;
            }

            public void setTueentry(String tueentry) {
                this.tueentry = tueentry;
            }

            public String getWedentry() {
                return wedentry;
            }

            public void setWedentry(String wedentry) {
                this.wedentry = wedentry;
            }

            public String getThuentry() {
                return thuentry;
            }

            public void setThuentry(String thuentry) {
                this.thuentry = thuentry;
            }

            /**
             * The getter name is lower-case while the field it reads is capitalised; the other six
             * status getters match their field names directly.
             */
            public String getSunstatus() {
                return Sunstatus;
            }

            /**
             * Parameter keeps the capitalised spelling, so this.Sunstatus is needed to tell the
             * field apart from the parameter.
             */
            public void setSunstatus(String Sunstatus) {
                this.Sunstatus = Sunstatus;
            }

            public String getMonstatus() {
                return monstatus;
            }

            public void setMonstatus(String monstatus) {
                this.monstatus = monstatus;
            }

            public String getTuestatus() {
                return tuestatus;
            }

            public void setTuestatus(String tuestatus) {
                this.tuestatus = tuestatus;
            }

            public String getWedstatus() {
                return wedstatus;
            }

            public void setWedstatus(String wedstatus) {
                this.wedstatus = wedstatus;
            }

            public String getThustatus() {
                return thustatus;
            }

            public void setThustatus(String thustatus) {
                this.thustatus = thustatus;
            }

            public String getFristatus() {
                return fristatus;
            }

            public void setFristatus(String fristatus) {
                this.fristatus = fristatus;
            }

            public String getSatstatus() {
                return satstatus;
            }

            public void setSatstatus(String satstatus) {
                this.satstatus = satstatus;
            }
        }

        /**
         * Second guest-list variant, with fields and accessors identical in name and type to
         * GUESTLISTSTAGBean, including the Sunstatus capitalisation; edits to one class do not
         * carry over to the others.
         */
        public static class GUESTLISTCOUPLEBean implements Serializable{
            private String id;
            private String hostid;
            private String fricover;
            private String satcover;
            private String suncover;
            private String moncover;
            private String tuecover;
            private String wedcover;
            private String thucover;
            private String frientry;
            private String satentry;
            private String sunentry;
            private String monentry;
            private String tueentry;
            private String wedentry;
            private String thuentry;
            /**
             * Same capitalised field as in the other guest-list beans, and read through
             * getSunstatus.
             */
            private String Sunstatus;
            private String monstatus;
            private String tuestatus;
            private String wedstatus;
            private String thustatus;
            private String fristatus;
            private String satstatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHostid() {
                return hostid;
            }

            public void setHostid(String hostid) {
                this.hostid = hostid;
            }

            public String getFricover() {
                return fricover;
            }

            public void setFricover(String fricover) {
                this.fricover = fricover;
            }

            public String getSatcover() {
                return satcover;
            }

            public void setSatcover(String satcover) {
                this.satcover = satcover;
            }

            public String getSuncover() {
                return suncover;
            }

            public void setSuncover(String suncover) {
                this.suncover = suncover;
            }

            public String getMoncover() {
                return moncover;
            }

            public void setMoncover(String moncover) {
                this.moncover = moncover;
            }

            public String getTuecover() {
                return tuecover;
            }

            public void setTuecover(String tuecover) {
                this.tuecover = tuecover;
            }

            public String getWedcover() {
                return wedcover;
            }

            public void setWedcover(String wedcover) {
                this.wedcover = wedcover;
            }

            public String getThucover() {
                return thucover;
            }

            public void setThucover(String thucover) {
                this.thucover = thucover;
            }

            public String getFrientry() {
                return frientry;
            }

            public void setFrientry(String frientry) {
                this.frientry = frientry;
            }

            public String getSatentry() {
                return satentry;
            }

            public void setSatentry(String satentry) {
                this.satentry = satentry;
            }

            public String getSunentry() {
                return sunentry;
            }

            public void setSunentry(String sunentry) {
                this.sunentry = sunentry;
            }

            public String getMonentry() {
                return monentry;
            }

            public void setMonentry(String monentry) {
                this.monentry = monentry;
            }

            public String getTueentry() {
                return tueentry;
            }

            public void setTueentry(String tueentry) {
                this.tueentry = tueentry;
            }

            public String getWedentry() {
                return wedentry;
            }

            public void setWedentry(String wedentry) {
                this.wedentry = wedentry;
            }

            public String getThuentry() {
                return thuentry;
            }

            public void setThuentry(String thuentry) {
                this.thuentry = thuentry;
            }

            public String getSunstatus() {
                return Sunstatus;
            }

            public void setSunstatus(String Sunstatus) {
                this.Sunstatus = Sunstatus;
            }

            public String getMonstatus() {
                return monstatus;
            }

            public void setMonstatus(String monstatus) {
                this.monstatus = monstatus;
            }

            public String getTuestatus() {
                return tuestatus;
            }

            public void setTuestatus(String tuestatus) {
                this.tuestatus = tuestatus;
            }

            public String getWedstatus() {
                return wedstatus;
            }

            public void setWedstatus(String wedstatus) {
                this.wedstatus = wedstatus;
            }

            public String getThustatus() {
                return thustatus;
            }

            public void setThustatus(String thustatus) {
                this.thustatus = thustatus;
            }

            public String getFristatus() {
                return fristatus;
            }

            public void setFristatus(String fristatus) {
                this.fristatus = fristatus;
            }

            public String getSatstatus() {
                return satstatus;
            }

            public void setSatstatus(String satstatus) {
                this.satstatus = satstatus;
            }
        }

        /**
         * One day's timing record with five string fields. The accessors are declared in a
         * different order from the fields, which has no effect on behaviour. Nothing ties
         * happyhourtime to happyhourtimeend or checks either against timings.
         */
        public static class TIMINGSBean implements Serializable{
            private String description;
            private String day;
            private String timings;
            /**
             * Start and end of this range are separate strings with no ordering check, so an end
             * earlier than the start, or either one alone, is stored as given.
             */
            private String happyhourtime;
            private String happyhourtimeend;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Returns null when only the start time was set; callers showing a range must handle a
             * missing end.
             */
            public String getHappyhourtimeend() {
                return happyhourtimeend;
            }

            public void setHappyhourtimeend(String happyhourtimeend) {
                this.happyhourtimeend = happyhourtimeend;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getHappyhourtime() {
                return happyhourtime;
            }

            public void setHappyhourtime(String happyhourtime) {
                this.happyhourtime = happyhourtime;
            }

            public String getTimings() {
                return timings;
            }

            public void setTimings(String timings) {
                this.timings = timings;
            }
        }

        /**
         * Third guest-list variant, with the same fields, accessors and Sunstatus capitalisation
         * as the other two. The extra space before implements is only whitespace and does not
         * change the declaration.
         */
        public static class GUESTLISTGIRLBean  implements Serializable{
            private String id;
            private String hostid;
            private String fricover;
            private String satcover;
            private String suncover;
            private String moncover;
            private String tuecover;
            private String wedcover;
            private String thucover;
            private String frientry;
            private String satentry;
            private String sunentry;
            private String monentry;
            private String tueentry;
            private String wedentry;
            private String thuentry;
            /**
             * Capitalised like its counterparts, and read and written only through getSunstatus
             * and setSunstatus.
             */
            private String Sunstatus;
            private String monstatus;
            private String tuestatus;
            private String wedstatus;
            private String thustatus;
            private String fristatus;
            private String satstatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHostid() {
                return hostid;
            }

            public void setHostid(String hostid) {
                this.hostid = hostid;
            }

            public String getFricover() {
                return fricover;
            }

            public void setFricover(String fricover) {
                this.fricover = fricover;
            }

            public String getSatcover() {
                return satcover;
            }

            public void setSatcover(String satcover) {
                this.satcover = satcover;
            }

            public String getSuncover() {
                return suncover;
            }

            public void setSuncover(String suncover) {
                this.suncover = suncover;
            }

            public String getMoncover() {
                return moncover;
            }

            public void setMoncover(String moncover) {
                this.moncover = moncover;
            }

            public String getTuecover() {
                return tuecover;
            }

            public void setTuecover(String tuecover) {
                this.tuecover = tuecover;
            }

            public String getWedcover() {
                return wedcover;
            }

            public void setWedcover(String wedcover) {
                this.wedcover = wedcover;
            }

            public String getThucover() {
                return thucover;
            }

            public void setThucover(String thucover) {
                this.thucover = thucover;
            }

            public String getFrientry() {
                return frientry;
            }

            public void setFrientry(String frientry) {
                this.frientry = frientry;
            }

            public String getSatentry() {
                return satentry;
            }

            public void setSatentry(String satentry) {
                this.satentry = satentry;
            }

            public String getSunentry() {
                return sunentry;
            }

            public void setSunentry(String sunentry) {
                this.sunentry = sunentry;
            }

            public String getMonentry() {
                return monentry;
            }

            public void setMonentry(String monentry) {
                this.monentry = monentry;
            }

            public String getTueentry() {
                return tueentry;
            }

            public void setTueentry(String tueentry) {
                this.tueentry = tueentry;
            }

            public String getWedentry() {
                return wedentry;
            }

            public void setWedentry(String wedentry) {
                this.wedentry = wedentry;
            }

            public String getThuentry() {
                return thuentry;
            }

            public void setThuentry(String thuentry) {
                this.thuentry = thuentry;
            }

            public String getSunstatus() {
                return Sunstatus;
            }

            public void setSunstatus(String Sunstatus) {
                this.Sunstatus = Sunstatus;
            }

            public String getMonstatus() {
                return monstatus;
            }

            public void setMonstatus(String monstatus) {
                this.monstatus = monstatus;
            }

            public String getTuestatus() {
                return tuestatus;
            }

            public void setTuestatus(String tuestatus) {
                this.tuestatus = tuestatus;
            }

            public String getWedstatus() {
                return wedstatus;
            }

            public void setWedstatus(String wedstatus) {
                this.wedstatus = wedstatus;
            }

            public String getThustatus() {
                return thustatus;
            }

            public void setThustatus(String thustatus) {
                this.thustatus = thustatus;
            }

            public String getFristatus() {
                return fristatus;
            }

            public void setFristatus(String fristatus) {
                this.fristatus = fristatus;
            }

            public String getSatstatus() {
                return satstatus;
            }

            /**
             * Overwrites the stored reference with no validation, and null is accepted; this is
             * the last accessor of the three parallel guest-list classes.
             */
            public void setSatstatus(String satstatus) {
                this.satstatus = satstatus;
            }
        }
    }
}

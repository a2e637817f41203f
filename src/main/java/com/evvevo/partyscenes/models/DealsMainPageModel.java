/*
 * Holds the deals page answer: RESULT, one HOST_URL, sponsored deals in TOPDEALS, nearby deals in
 * DEALS and popular areas in TOPLOCATIONES. Gson fills fields by name, so an absent key leaves a
 * field null, while a value of the wrong JSON kind, such as an object where text is expected,
 * fails the whole parse. Each deal bean holds an ACTIVITY record, per-day timing, music and
 * special-event lists, and three weekly guest lists; every leaf value is a String. Everything
 * reachable from a deal bean is Serializable, and only FAVSTATUS and three timing fields have
 * setters.
 */
package com.evvevo.partyscenes.models;

import java.io.Serializable;
import java.util.List;

/**
 * Gson bean for dealsnewlist.php (MyDealsFragment) and dealsearchappnew.php
 * (UniversalSearchActivity). Image paths are relative to HOST_URL. The two deal lists use separate
 * bean types: TOPDEALSBean for TOPDEALS, DEALSBean (with X-suffixed nested beans) for DEALS.
 */
public class DealsMainPageModel {

    /**
     * Kept as text and not checked by this class; the lists are parsed whatever its value is.
     */
    private String RESULT;
    /**
     * The base for image paths sits only here; TOPDEALSBean and DEALSBean have no URL field, so a
     * deal list sent on by itself loses it.
     */
    private String HOST_URL;
    /**
     * Null when the answer has no TOPDEALS key; the getter returns this list itself, so edits made
     * through it change the model.
     */
    private List<TOPDEALSBean> TOPDEALS;
    /**
     * Popular areas; a tap reloads the page for the area's latitude and longitude.
     */
    private List<TOPLOCATIONESBean> TOPLOCATIONES;
    /**
     * DEALS and TOPDEALS hold different element types, so neither list can be added to, or passed
     * as, the other without building new objects.
     */
    private List<DEALSBean> DEALS;

    public String getRESULT() {
        return RESULT;
    }

    public String getHOST_URL() {
        return HOST_URL;
    }

    public List<TOPDEALSBean> getTOPDEALS() {
        return TOPDEALS;
    }

    public List<TOPLOCATIONESBean> getTOPLOCATIONES() {
        return TOPLOCATIONES;
    }

    public List<DEALSBean> getDEALS() {
        return DEALS;
    }

    /**
     * A sponsored deal. HostDetailsNewActivity receives the list as the Serializable
     * "topdeals_array" extra.
     */
    public static class TOPDEALSBean implements Serializable {

        /**
         * This ACTIVITYBean carries dealtype but no prices or expdate; DEALSBean's ACTIVITYBeanX
         * is the reverse, with the deal type moved into its TAGS list.
         */
        private ACTIVITYBean ACTIVITY;
        /**
         * DISTANCE and TOTALDEALS are text, so string comparison orders them lexically: "10" sorts
         * before "9". Numeric order or sums need Double.parseDouble or Integer.parseInt first, and
         * both throw on null or non-numeric values.
         */
        private String DISTANCE;
        private String TOTALDEALS;
        /**
         * An object here (its offerprice is shown), but plain text in DEALSBean.
         */
        private MINTAGSBean MINTAGS;
        /**
         * FAVSTATUS and FAVSTATUSHOST are separate flags; only FAVSTATUS has a setter, so
         * FAVSTATUSHOST keeps its parsed value.
         */
        private String FAVSTATUS;
        private String FAVSTATUSHOST;
        /**
         * Each of these lists is null when its key is absent and may hold any number of entries;
         * their element types are nested here and have look-alike twins inside DEALSBean.
         */
        private List<HOSTCATEGORYBean> HOST_CATEGORY;
        private List<TIMINGSBean> TIMINGS;
        private List<MUSICTIMINGBean> MUSICTIMING;
        private List<HOSTSPLEVENTSBean> HOST_SPL_EVENTS;
        /**
         * The three guest lists use three separate classes with the same sixteen fields, so a
         * helper written for one class does not accept the others.
         */
        private List<GUESTLISTSTAGBean> GUESTLISTSTAG;
        private List<GUESTLISTGIRLBean> GUESTLISTGIRL;
        private List<GUESTLISTCOUPLEBean> GUESTLISTCOUPLE;

        public ACTIVITYBean getACTIVITY() {
            // Null when the deal has no ACTIVITY key, in which case a chained call such as
            // getACTIVITY().getName() throws NullPointerException.
            return ACTIVITY;
        }

        public String getDISTANCE() {
            return DISTANCE;
        }

        public String getTOTALDEALS() {
            return TOTALDEALS;
        }

        public MINTAGSBean getMINTAGS() {
            return MINTAGS;
        }

        public String getFAVSTATUS() {
            return FAVSTATUS;
        }

        /**
         * Updates this bean only. Java serialization hands a receiver a separate copy, so a change
         * made on one side after a bean has been serialized is not seen on the other.
         */
        public void setFAVSTATUS(String FAVSTATUS) {
            this.FAVSTATUS = FAVSTATUS;
        }

        public String getFAVSTATUSHOST() {
            return FAVSTATUSHOST;
        }

        public List<HOSTCATEGORYBean> getHOST_CATEGORY() {
            return HOST_CATEGORY;
        }

        public List<TIMINGSBean> getTIMINGS() {
            return TIMINGS;
        }

        public List<MUSICTIMINGBean> getMUSICTIMING() {
            return MUSICTIMING;
        }

        public List<HOSTSPLEVENTSBean> getHOST_SPL_EVENTS() {
            return HOST_SPL_EVENTS;
        }

        public List<GUESTLISTSTAGBean> getGUESTLISTSTAG() {
            return GUESTLISTSTAG;
        }

        public List<GUESTLISTGIRLBean> getGUESTLISTGIRL() {
            return GUESTLISTGIRL;
        }

        public List<GUESTLISTCOUPLEBean> getGUESTLISTCOUPLE() {
            return GUESTLISTCOUPLE;
        }

        /**
         * Must stay Serializable, like every nested type below, since serializing a TOPDEALSBean
         * writes its fields too, and a non-Serializable field object throws
         * NotSerializableException.
         */
        public static class ACTIVITYBean implements Serializable {

            private String id;
            private String hostid;
            private String name;
            private String dealtype;
            private String description;
            private String landmark;
            private String displayimg;
            /**
             * avgrating is text; any numeric display or comparison has to parse it first.
             */
            private String avgrating;
            private String managerno;
            private String latitude;
            private String longitude;

            public String getId() {
                return id;
            }

            public String getHostid() {
                return hostid;
            }

            public String getName() {
                return name;
            }

            public String getDealtype() {
                return dealtype;
            }

            public String getDescription() {
                return description;
            }

            public String getLandmark() {
                return landmark;
            }

            public String getDisplayimg() {
                return displayimg;
            }

            public String getAvgrating() {
                return avgrating;
            }

            public String getManagerno() {
                return managerno;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }

        /**
         * Gson reads MINTAGS into this object here. If an answer sends MINTAGS as plain text for a
         * top deal, parsing stops with JsonSyntaxException, and the reverse happens for
         * DEALSBean's String MINTAGS, so the two field types have to stay different.
         */
        public static class MINTAGSBean implements Serializable {

            private String offerprice;

            public String getOfferprice() {
                return offerprice;
            }
        }

        /**
         * Only a name, unlike BookedHostActivitiesModel.HOSTCATEGORYBean, which also has catId;
         * the two are unrelated types.
         */
        public static class HOSTCATEGORYBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * day, timings and happyhourtime have setters, so they can be rewritten in place after
         * parsing; happyhourtimeend and description can't. Because getTIMINGS returns the list
         * itself, a rewrite through it changes what the model holds.
         */
        public static class TIMINGSBean implements Serializable {

            /**
             * day is free text as sent; nothing here maps it to a weekday, so matching a day
             * against it depends on the exact text.
             */
            private String day;
            private String timings;
            private String happyhourtime;
            private String happyhourtimeend;
            private String description;

            public String getDay() {
                return day;
            }

            /**
             * Replaces only day; the entry keeps its position in the list, so the TIMINGS order
             * stays as parsed.
             */
            public void setDay(String day) {
                this.day = day;
            }

            public String getTimings() {
                return timings;
            }

            public void setTimings(String timings) {
                this.timings = timings;
            }

            public String getHappyhourtime() {
                return happyhourtime;
            }

            public void setHappyhourtime(String happyhourtime) {
                this.happyhourtime = happyhourtime;
            }

            public String getHappyhourtimeend() {
                return happyhourtimeend;
            }

            public String getDescription() {
                return description;
            }
        }

        /**
         * MUSICTIMINGBean and HOSTSPLEVENTSBean have the same two fields, day and name, but are
         * separate types with no setters, so a list of one cannot be used as a list of the other.
         */
        public static class MUSICTIMINGBean implements Serializable {

            private String day;
            private String name;

            public String getDay() {
                return day;
            }

            public String getName() {
                return name;
            }
        }

        public static class HOSTSPLEVENTSBean implements Serializable {

            private String day;
            private String name;

            public String getDay() {
                return day;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Sixteen text fields: id, hostid, then a cover and an entry value for each day from mon
         * to sun. No accessor takes a day, so picking a value by weekday needs a seven-way switch;
         * for Friday that means getFricover() and getFrientry().
         */
        public static class GUESTLISTSTAGBean implements Serializable {

            private String id;
            /**
             * Each guest list row carries its own id and hostid, separate from ACTIVITY.hostid;
             * nothing here checks that they match.
             */
            private String hostid;
            private String moncover;
            private String monentry;
            private String tuecover;
            private String tueentry;
            private String wedcover;
            private String wedentry;
            private String thucover;
            private String thuentry;
            private String fricover;
            private String frientry;
            private String satcover;
            private String satentry;
            private String suncover;
            private String sunentry;

            public String getId() {
                return id;
            }

            public String getHostid() {
                return hostid;
            }

            public String getMoncover() {
                return moncover;
            }

            public String getMonentry() {
                return monentry;
            }

            public String getTuecover() {
                return tuecover;
            }

            public String getTueentry() {
                return tueentry;
            }

            public String getWedcover() {
                return wedcover;
            }

            public String getWedentry() {
                return wedentry;
            }

            public String getThucover() {
                return thucover;
            }

            public String getThuentry() {
                return thuentry;
            }

            public String getFricover() {
                return fricover;
            }

            public String getFrientry() {
                return frientry;
            }

            public String getSatcover() {
                return satcover;
            }

            public String getSatentry() {
                return satentry;
            }

            public String getSuncover() {
                return suncover;
            }

            public String getSunentry() {
                return sunentry;
            }
        }

        /**
         * Same sixteen fields in the same order as GUESTLISTSTAGBean, yet a distinct class, so
         * code written for the stag list has to be repeated or generalised to read this one.
         */
        public static class GUESTLISTGIRLBean implements Serializable {

            private String id;
            private String hostid;
            private String moncover;
            private String monentry;
            private String tuecover;
            private String tueentry;
            private String wedcover;
            private String wedentry;
            private String thucover;
            private String thuentry;
            private String fricover;
            private String frientry;
            private String satcover;
            private String satentry;
            private String suncover;
            private String sunentry;

            public String getId() {
                return id;
            }

            public String getHostid() {
                return hostid;
            }

            public String getMoncover() {
                return moncover;
            }

            public String getMonentry() {
                return monentry;
            }

            public String getTuecover() {
                return tuecover;
            }

            public String getTueentry() {
                return tueentry;
            }

            public String getWedcover() {
                return wedcover;
            }

            public String getWedentry() {
                return wedentry;
            }

            public String getThucover() {
                return thucover;
            }

            public String getThuentry() {
                return thuentry;
            }

            public String getFricover() {
                return fricover;
            }

            public String getFrientry() {
                return frientry;
            }

            public String getSatcover() {
                return satcover;
            }

            public String getSatentry() {
                return satentry;
            }

            public String getSuncover() {
                return suncover;
            }

            public String getSunentry() {
                return sunentry;
            }
        }

        /**
         * Third copy of the guest list shape; a field added to one of the guest list classes is
         * not added to the others, and Gson ignores the new key for the classes left unchanged.
         */
        public static class GUESTLISTCOUPLEBean implements Serializable {

            private String id;
            private String hostid;
            private String moncover;
            private String monentry;
            private String tuecover;
            private String tueentry;
            private String wedcover;
            private String wedentry;
            private String thucover;
            private String thuentry;
            private String fricover;
            private String frientry;
            private String satcover;
            private String satentry;
            private String suncover;
            private String sunentry;

            public String getId() {
                return id;
            }

            public String getHostid() {
                return hostid;
            }

            public String getMoncover() {
                return moncover;
            }

            public String getMonentry() {
                return monentry;
            }

            public String getTuecover() {
                return tuecover;
            }

            public String getTueentry() {
                return tueentry;
            }

            public String getWedcover() {
                return wedcover;
            }

            public String getWedentry() {
                return wedentry;
            }

            public String getThucover() {
                return thucover;
            }

            public String getThuentry() {
                return thuentry;
            }

            public String getFricover() {
                return fricover;
            }

            public String getFrientry() {
                return frientry;
            }

            public String getSatcover() {
                return satcover;
            }

            public String getSatentry() {
                return satentry;
            }

            public String getSuncover() {
                return suncover;
            }

            public String getSunentry() {
                return sunentry;
            }
        }
    }

    /**
     * Not Serializable, unlike the deal beans, so it cannot be written with Java serialization or
     * sent as a Serializable extra. latitude and longitude are text that has to be parsed into
     * numbers before use as coordinates, and an absent key leaves them null.
     */
    public static class TOPLOCATIONESBean {

        private String name;
        private String image;
        private String latitude;
        private String longitude;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    /**
     * A nearby deal. HostDetailsNewActivity receives the list as the Serializable "deals_array"
     * extra, DealsFilterActivity as "deals".
     */
    public static class DEALSBean implements Serializable {

        /**
         * Typed ACTIVITYBeanX, not TOPDEALSBean.ACTIVITYBean, so the two activity records differ
         * in their fields as well as in type.
         */
        private ACTIVITYBeanX ACTIVITY;
        private String DISTANCE;
        private String TOTALDEALS;
        /**
         * Plain text here (shown after "Starting With"), but an object in TOPDEALSBean.
         */
        private String MINTAGS;
        private String FAVSTATUS;
        /**
         * As in TOPDEALSBean, FAVSTATUSHOST has no setter and changes only when a new answer is
         * parsed.
         */
        private String FAVSTATUSHOST;
        /**
         * Each TAGSBean holds one dealtype, so a nearby deal can list several types, where a top
         * deal's ACTIVITY carries a single dealtype.
         */
        private List<TAGSBean> TAGS;
        private List<HOSTCATEGORYBeanX> HOST_CATEGORY;
        private List<TIMINGSBeanX> TIMINGS;
        private List<MUSICTIMINGBeanX> MUSICTIMING;
        /**
         * Resolves to DEALSBean.HOSTSPLEVENTSBean, which shares its simple name with
         * TOPDEALSBean.HOSTSPLEVENTSBean instead of taking an X suffix; outside code must name the
         * enclosing class to pick one.
         */
        private List<HOSTSPLEVENTSBean> HOST_SPL_EVENTS;
        private List<GUESTLISTSTAGBeanX> GUESTLISTSTAG;
        private List<GUESTLISTGIRLBeanX> GUESTLISTGIRL;
        private List<GUESTLISTCOUPLEBeanX> GUESTLISTCOUPLE;

        public ACTIVITYBeanX getACTIVITY() {
            return ACTIVITY;
        }

        public String getDISTANCE() {
            return DISTANCE;
        }

        public String getTOTALDEALS() {
            return TOTALDEALS;
        }

        /**
         * Returns the text itself; null here means the key was absent, not that the price is zero.
         */
        public String getMINTAGS() {
            return MINTAGS;
        }

        public String getFAVSTATUS() {
            return FAVSTATUS;
        }

        /**
         * Same in-place update as TOPDEALSBean.setFAVSTATUS; a DEALSBean received through
         * serialization is a copy.
         */
        public void setFAVSTATUS(String FAVSTATUS) {
            this.FAVSTATUS = FAVSTATUS;
        }

        public String getFAVSTATUSHOST() {
            return FAVSTATUSHOST;
        }

        public List<TAGSBean> getTAGS() {
            return TAGS;
        }

        public List<HOSTCATEGORYBeanX> getHOST_CATEGORY() {
            return HOST_CATEGORY;
        }

        public List<TIMINGSBeanX> getTIMINGS() {
            return TIMINGS;
        }

        public List<MUSICTIMINGBeanX> getMUSICTIMING() {
            return MUSICTIMING;
        }

        public List<HOSTSPLEVENTSBean> getHOST_SPL_EVENTS() {
            return HOST_SPL_EVENTS;
        }

        public List<GUESTLISTSTAGBeanX> getGUESTLISTSTAG() {
            return GUESTLISTSTAG;
        }

        public List<GUESTLISTGIRLBeanX> getGUESTLISTGIRL() {
            return GUESTLISTGIRL;
        }

        public List<GUESTLISTCOUPLEBeanX> getGUESTLISTCOUPLE() {
            return GUESTLISTCOUPLE;
        }

        /**
         * Adds actualprice, offerprice and expdate to the fields of TOPDEALSBean.ACTIVITYBean and
         * drops dealtype. The prices are text: for actualprice "1200" and offerprice "999", the
         * difference of 201 only comes out after parsing both, since strings cannot be subtracted.
         */
        public static class ACTIVITYBeanX implements Serializable {

            private String id;
            private String hostid;
            private String name;
            private String description;
            private String landmark;
            private String displayimg;
            private String avgrating;
            private String managerno;
            private String latitude;
            private String longitude;
            private String actualprice;
            /**
             * For a nearby deal, offerprice sits in this activity record, while a top deal's price
             * is in MINTAGS.offerprice, one level up in its own object.
             */
            private String offerprice;
            /**
             * expdate is text in whatever format the answer uses; no date parsing happens here.
             */
            private String expdate;

            public String getId() {
                return id;
            }

            public String getHostid() {
                return hostid;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getLandmark() {
                return landmark;
            }

            public String getDisplayimg() {
                return displayimg;
            }

            public String getAvgrating() {
                return avgrating;
            }

            public String getManagerno() {
                return managerno;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getActualprice() {
                return actualprice;
            }

            public String getOfferprice() {
                return offerprice;
            }

            public String getExpdate() {
                return expdate;
            }
        }

        /**
         * One dealtype per tag; it is Serializable because it sits in DEALSBean's TAGS list.
         */
        public static class TAGSBean implements Serializable {

            private String dealtype;

            public String getDealtype() {
                return dealtype;
            }
        }

        /**
         * Same single name field as TOPDEALSBean.HOSTCATEGORYBean but a separate type, so lists of
         * the two can't be swapped.
         */
        public static class HOSTCATEGORYBeanX implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Twin of TOPDEALSBean.TIMINGSBean with the same three setters; code that rewrites timings
         * in place has to handle both classes.
         */
        public static class TIMINGSBeanX implements Serializable {

            private String day;
            private String timings;
            private String happyhourtime;
            private String happyhourtimeend;
            private String description;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getTimings() {
                return timings;
            }

            public void setTimings(String timings) {
                this.timings = timings;
            }

            public String getHappyhourtime() {
                return happyhourtime;
            }

            public void setHappyhourtime(String happyhourtime) {
                this.happyhourtime = happyhourtime;
            }

            public String getHappyhourtimeend() {
                return happyhourtimeend;
            }

            public String getDescription() {
                return description;
            }
        }

        /**
         * Holds day and name only, read through getters; same shape as MUSICTIMINGBean in
         * TOPDEALSBean.
         */
        public static class MUSICTIMINGBeanX implements Serializable {

            private String day;
            private String name;

            public String getDay() {
                return day;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Same day and name fields as DEALSBean's MUSICTIMINGBeanX, kept apart as its own type.
         */
        public static class HOSTSPLEVENTSBean implements Serializable {

            private String day;
            private String name;

            public String getDay() {
                return day;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Same sixteen fields as the TOPDEALSBean guest list classes: id, hostid, and a cover and
         * entry value for each day mon to sun, all text, with no setters.
         */
        public static class GUESTLISTSTAGBeanX implements Serializable {

            private String id;
            private String hostid;
            private String moncover;
            private String monentry;
            private String tuecover;
            private String tueentry;
            private String wedcover;
            private String wedentry;
            private String thucover;
            private String thuentry;
            private String fricover;
            private String frientry;
            private String satcover;
            private String satentry;
            private String suncover;
            private String sunentry;

            public String getId() {
                return id;
            }

            public String getHostid() {
                return hostid;
            }

            public String getMoncover() {
                return moncover;
            }

            public String getMonentry() {
                return monentry;
            }

            public String getTuecover() {
                return tuecover;
            }

            public String getTueentry() {
                return tueentry;
            }

            public String getWedcover() {
                return wedcover;
            }

            public String getWedentry() {
                return wedentry;
            }

            public String getThucover() {
                return thucover;
            }

            public String getThuentry() {
                return thuentry;
            }

            public String getFricover() {
                return fricover;
            }

            public String getFrientry() {
                return frientry;
            }

            public String getSatcover() {
                return satcover;
            }

            public String getSatentry() {
                return satentry;
            }

            public String getSuncover() {
                return suncover;
            }

            public String getSunentry() {
                return sunentry;
            }
        }

        /**
         * Fifth copy of the guest list shape; like the others it is Serializable because
         * DEALSBean, which holds a list of it, is.
         */
        public static class GUESTLISTGIRLBeanX implements Serializable {

            private String id;
            private String hostid;
            private String moncover;
            private String monentry;
            private String tuecover;
            private String tueentry;
            private String wedcover;
            private String wedentry;
            private String thucover;
            private String thuentry;
            private String fricover;
            private String frientry;
            private String satcover;
            private String satentry;
            private String suncover;
            private String sunentry;

            public String getId() {
                return id;
            }

            public String getHostid() {
                return hostid;
            }

            public String getMoncover() {
                return moncover;
            }

            public String getMonentry() {
                return monentry;
            }

            public String getTuecover() {
                return tuecover;
            }

            public String getTueentry() {
                return tueentry;
            }

            public String getWedcover() {
                return wedcover;
            }

            public String getWedentry() {
                return wedentry;
            }

            public String getThucover() {
                return thucover;
            }

            public String getThuentry() {
                return thuentry;
            }

            public String getFricover() {
                return fricover;
            }

            public String getFrientry() {
                return frientry;
            }

            public String getSatcover() {
                return satcover;
            }

            public String getSatentry() {
                return satentry;
            }

            public String getSuncover() {
                return suncover;
            }

            public String getSunentry() {
                return sunentry;
            }
        }

        /**
         * Sixth and last copy of the guest list shape; the six classes are filled the same way by
         * Gson but share no base class and no interface other than Serializable.
         */
        public static class GUESTLISTCOUPLEBeanX implements Serializable {

            private String id;
            private String hostid;
            private String moncover;
            private String monentry;
            private String tuecover;
            private String tueentry;
            private String wedcover;
            private String wedentry;
            private String thucover;
            private String thuentry;
            private String fricover;
            private String frientry;
            private String satcover;
            private String satentry;
            private String suncover;
            private String sunentry;

            public String getId() {
                return id;
            }

            public String getHostid() {
                return hostid;
            }

            public String getMoncover() {
                return moncover;
            }

            public String getMonentry() {
                return monentry;
            }

            public String getTuecover() {
                return tuecover;
            }

            public String getTueentry() {
                return tueentry;
            }

            public String getWedcover() {
                return wedcover;
            }

            public String getWedentry() {
                return wedentry;
            }

            public String getThucover() {
                return thucover;
            }

            public String getThuentry() {
                return thuentry;
            }

            public String getFricover() {
                return fricover;
            }

            public String getFrientry() {
                return frientry;
            }

            public String getSatcover() {
                return satcover;
            }

            public String getSatentry() {
                return satentry;
            }

            /**
             * sun closes the mon-to-sun run; these beans hold only weekday values, nothing for a
             * specific date.
             */
            public String getSuncover() {
                return suncover;
            }

            public String getSunentry() {
                return sunentry;
            }
        }
    }
}

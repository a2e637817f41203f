/*
 * Decodes one host's deals into nested beans. The top-level DEALS array holds DEALSBeanX wrappers,
 * and each wrapper's own DEALS key holds a single deal object together with a FAVSTATUS string.
 * Gson tells the two DEALS keys apart only by the declared field type. The inner DEALSBean is
 * Serializable and has setters, so a deal can travel in an Intent extra or be built by hand as
 * well as decoded. FAVSTATUS is the only value a caller can change on a decoded wrapper.
 */
package com.evvevo.partyscenes.models;

import java.io.Serializable;
import java.util.List;

/**
 * Gson bean for the deals of one host: each DEALS entry wraps the deal itself (DEALS) and the
 * user's FAVSTATUS for it. Image paths are relative to HOST_URL.
 */
public class HostDealModel {

    /**
     * Kept as text and compared as text. It is null if the key is missing.
     */
    private String RESULT;
    /**
     * Each entry wraps a deal rather than being one, so a caller reaches deal fields through
     * getDEALS().getDEALS() on an element.
     */
    private List<DEALSBeanX> DEALS;
    /**
     * Deals store only a relative displayimg, so this base must travel alongside a deal wherever
     * its image is shown.
     */
    private String HOST_URL;

    public String getRESULT() {
        return RESULT;
    }

    public List<DEALSBeanX> getDEALS() {
        return DEALS;
    }

    public String getHOST_URL() {
        return HOST_URL;
    }

    /**
     * One list entry, pairing the deal with this user's favourite status.
     */
    public static class DEALSBeanX {

        /**
         * Declared as a single object, so a reply that sent an array under this inner key would
         * make Gson throw a JsonSyntaxException instead of decoding.
         */
        private DEALSBean DEALS;
        /**
         * Kept as the server's string. No value is parsed or checked here.
         */
        private String FAVSTATUS;

        public DEALSBean getDEALS() {
            return DEALS;
        }

        public String getFAVSTATUS() {
            return FAVSTATUS;
        }

        /**
         * Changes the status on this same object, so any list still holding the wrapper reads the
         * new value from getFAVSTATUS without decoding again.
         */
        public void setFAVSTATUS(String FAVSTATUS) {
            this.FAVSTATUS = FAVSTATUS;
        }

        /**
         * The deal. DealsPayNowActivity reads it from the Serializable "deals_array" extra;
         * FavoritedDealsAdapter fills one through the setters.
         */
        public static class DEALSBean implements Serializable {

            /**
             * Every field is a String, which is what lets Java serialization write this class.
             * Adding a field of a type that is not Serializable would make putting the deal into
             * an Intent fail at runtime with NotSerializableException.
             */
            private String id;
            private String hostid;
            private String hostname;
            private String cityid;
            private String zoneid;
            private String landmark;
            private String displayimg;
            private String dealtype;
            private String description;
            private String actualprice;
            private String offerprice;
            private String validnumber;
            private String validfor;
            private String expdate;
            private String timefrom;
            private String timeto;
            private String sunday;
            private String monday;
            private String tuesday;
            private String wednesday;
            private String thursday;
            private String friday;
            private String saturday;
            private String exceptionaldays;
            private String notes;
            private String tearms;
            private String conveFees;
            private String date;
            private String purchasecount;
            private String totalbooked;
            private String viewcount;
            private String status;

            /**
             * The setters let a deal be assembled outside Gson. Any field not set stays null, so
             * the builder must fill every value the receiving screen reads.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setHostid(String hostid) {
                this.hostid = hostid;
            }

            public String getHostname() {
                return hostname;
            }

            public void setHostname(String hostname) {
                this.hostname = hostname;
            }

            public void setCityid(String cityid) {
                this.cityid = cityid;
            }

            public void setZoneid(String zoneid) {
                this.zoneid = zoneid;
            }

            public void setLandmark(String landmark) {
                this.landmark = landmark;
            }

            /**
             * Holds a path relative to HOST_URL. The deal carries no base address of its own, so
             * passing it alone in an extra does not make its image loadable.
             */
            public void setDisplayimg(String displayimg) {
                this.displayimg = displayimg;
            }

            public String getDealtype() {
                return dealtype;
            }

            public void setDealtype(String dealtype) {
                this.dealtype = dealtype;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getActualprice() {
                return actualprice;
            }

            /**
             * Prices are plain strings, so formatting or subtracting offerprice from actualprice
             * needs parsing first, which fails on an empty or non-numeric value.
             */
            public void setActualprice(String actualprice) {
                this.actualprice = actualprice;
            }

            public String getOfferprice() {
                return offerprice;
            }

            public void setOfferprice(String offerprice) {
                this.offerprice = offerprice;
            }

            public String getValidnumber() {
                return validnumber;
            }

            public String getValidfor() {
                return validfor;
            }

            public void setValidfor(String validfor) {
                this.validfor = validfor;
            }

            public String getExpdate() {
                return expdate;
            }

            public void setExpdate(String expdate) {
                this.expdate = expdate;
            }

            public String getTimefrom() {
                return timefrom;
            }

            public void setTimefrom(String timefrom) {
                this.timefrom = timefrom;
            }

            public String getTimeto() {
                return timeto;
            }

            public void setTimeto(String timeto) {
                this.timeto = timeto;
            }

            public String getSunday() {
                return sunday;
            }

            /**
             * The day values are copied as strings, the same as in the decoded reply.
             */
            public void setSunday(String sunday) {
                this.sunday = sunday;
            }

            public String getMonday() {
                return monday;
            }

            public void setMonday(String monday) {
                this.monday = monday;
            }

            public String getTuesday() {
                return tuesday;
            }

            public void setTuesday(String tuesday) {
                this.tuesday = tuesday;
            }

            public String getWednesday() {
                return wednesday;
            }

            public void setWednesday(String wednesday) {
                this.wednesday = wednesday;
            }

            public String getThursday() {
                return thursday;
            }

            public void setThursday(String thursday) {
                this.thursday = thursday;
            }

            public String getFriday() {
                return friday;
            }

            public void setFriday(String friday) {
                this.friday = friday;
            }

            public String getSaturday() {
                return saturday;
            }

            public void setSaturday(String saturday) {
                this.saturday = saturday;
            }

            public String getExceptionaldays() {
                return exceptionaldays;
            }

            public void setExceptionaldays(String exceptionaldays) {
                this.exceptionaldays = exceptionaldays;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public String getTearms() {
                return tearms;
            }

            public void setTearms(String tearms) {
                this.tearms = tearms;
            }

            public String getConveFees() {
                return conveFees;
            }

            /**
             * Kept as text like the prices. Nothing here combines it with offerprice.
             */
            public void setConveFees(String conveFees) {
                this.conveFees = conveFees;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setPurchasecount(String purchasecount) {
                this.purchasecount = purchasecount;
            }

            public void setTotalbooked(String totalbooked) {
                this.totalbooked = totalbooked;
            }

            public void setViewcount(String viewcount) {
                this.viewcount = viewcount;
            }

            /**
             * This is the last of the 32 fields. After a field-by-field copy, the values match the
             * source deal one to one.
             */
            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}

/*
 * Holds a decoded reply in three fields that Gson fills by reflection, matching each JSON key to
 * the field of the same name. Each deal in the DEALS list is a DEALSBean whose every value is kept
 * as a String, so prices, counts and day flags arrive as text. Any parsing or arithmetic is left
 * to whoever reads the getters. There are no setters, so the values come only from decoding and
 * stay as the server sent them.
 */
package com.evvevo.partyscenes.models;

import java.util.List;

/**
 * Gson bean for myfavdeals.php: the user's favourite deals, each a flat deal object.
 */
public class FavoritedDealsModel {

    /**
     * A missing key leaves this null, so comparing it as getRESULT().equals(...) would throw where
     * a literal-first comparison would not.
     */
    private String RESULT;
    /**
     * If the key is absent this is null, while an empty JSON array gives an empty list, so callers
     * must treat the two cases differently.
     */
    private List<DEALSBean> DEALS;
    /**
     * This is the base for each deal's displayimg, and it lives here rather than in the deal.
     */
    private String HOST_URL;

    public String getRESULT() {
        return RESULT;
    }

    public List<DEALSBean> getDEALS() {
        return DEALS;
    }

    public String getHOST_URL() {
        return HOST_URL;
    }

    /**
     * Field names must stay exactly as the JSON keys, because without annotations Gson binds by
     * name and a renamed field is simply left null. The 32 fields are the same, name for name, as
     * HostDealModel's DEALSBean, so a deal can be copied across one setter per field.
     */
    public static class DEALSBean {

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
        /**
         * Each of the seven day values is stored as sent, with no parsing into a boolean, so what
         * marks a day as valid is for the caller to decide.
         */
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
         * Every getter returns the field itself with no default, so any key missing from the reply
         * reads back as null.
         */
        public String getId() {
            return id;
        }

        public String getHostid() {
            return hostid;
        }

        public String getHostname() {
            return hostname;
        }

        public String getCityid() {
            return cityid;
        }

        public String getZoneid() {
            return zoneid;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getDisplayimg() {
            return displayimg;
        }

        public String getDealtype() {
            return dealtype;
        }

        public String getDescription() {
            return description;
        }

        public String getActualprice() {
            return actualprice;
        }

        public String getOfferprice() {
            return offerprice;
        }

        public String getValidnumber() {
            return validnumber;
        }

        public String getValidfor() {
            return validfor;
        }

        public String getExpdate() {
            return expdate;
        }

        public String getTimefrom() {
            return timefrom;
        }

        public String getTimeto() {
            return timeto;
        }

        public String getSunday() {
            return sunday;
        }

        public String getMonday() {
            return monday;
        }

        public String getTuesday() {
            return tuesday;
        }

        public String getWednesday() {
            return wednesday;
        }

        public String getThursday() {
            return thursday;
        }

        public String getFriday() {
            return friday;
        }

        public String getSaturday() {
            return saturday;
        }

        public String getExceptionaldays() {
            return exceptionaldays;
        }

        public String getNotes() {
            return notes;
        }

        public String getTearms() {
            return tearms;
        }

        public String getConveFees() {
            return conveFees;
        }

        public String getDate() {
            return date;
        }

        public String getPurchasecount() {
            return purchasecount;
        }

        public String getTotalbooked() {
            return totalbooked;
        }

        public String getViewcount() {
            return viewcount;
        }

        public String getStatus() {
            return status;
        }
    }
}

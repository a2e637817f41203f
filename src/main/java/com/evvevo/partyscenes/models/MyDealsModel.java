/*
 * Decodes the user's purchases. Each DATA entry pairs an ACTIVITYINFO object with the deal's
 * descriptive fields and a TRANSATIONINFO object with the payment and booking fields, so one entry
 * holds both the offer and its purchase. Every value is a String, so amounts and counts need
 * parsing before any arithmetic. ACTIVITY_URL sits at the top level, outside the entries, and is
 * shared by all of them.
 */
package com.evvevo.partyscenes.models;

import java.util.List;

/**
 * Gson bean for dealtransations.php: the deals the user bought. Image paths are relative to
 * ACTIVITY_URL.
 */
public class MyDealsModel {

    /**
     * Null when the key is absent and an empty list for an empty array, so both must be handled
     * before iterating.
     */
    private List<DATABean> DATA;
    /**
     * The base for each ACTIVITYINFO displayimg. It is not repeated inside the entries.
     */
    private String ACTIVITY_URL;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public String getACTIVITY_URL() {
        return ACTIVITY_URL;
    }

    public static class DATABean {

        /**
         * Either half of an entry is null if its key is missing, so callers should check the one
         * they read.
         */
        private ACTIVITYINFOBean ACTIVITYINFO;
        /**
         * This is the only half that carries id fields, so an entry is told apart from others only
         * through these values.
         */
        private TRANSATIONINFOBean TRANSATIONINFO;

        public ACTIVITYINFOBean getACTIVITYINFO() {
            return ACTIVITYINFO;
        }

        public TRANSATIONINFOBean getTRANSATIONINFO() {
            return TRANSATIONINFO;
        }

        /**
         * A 21-field subset of the deal fields found in the other deal beans. It has no id,
         * hostid, status or counters, so it describes the offer but cannot point back to the deal
         * record.
         */
        public static class ACTIVITYINFOBean {

            private String hostname;
            private String landmark;
            private String displayimg;
            private String dealtype;
            private String description;
            private String actualprice;
            private String offerprice;
            private String validnumber;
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

            public String getHostname() {
                return hostname;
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
        }

        public static class TRANSATIONINFOBean {

            /**
             * The id and transationid are separate keys, both kept as strings.
             */
            private String id;
            private String transationid;
            private String count;
            /**
             * The money values here are amount, convAmount, gst, totalamount and amountCollected.
             * None of them is derived from another in this class, so each shows exactly what the
             * server sent.
             */
            private String amount;
            private String convAmount;
            private String gst;
            private String totalamount;
            private String amountCollected;
            /**
             * Booking and transaction state are separate strings. Each must be compared on its
             * own, since nothing here links the two.
             */
            private String bookingstatus;
            private String transationstatus;
            private String bookingtime;

            public String getId() {
                return id;
            }

            public String getTransationid() {
                return transationid;
            }

            public String getCount() {
                return count;
            }

            public String getAmount() {
                return amount;
            }

            public String getConvAmount() {
                return convAmount;
            }

            public String getGst() {
                return gst;
            }

            public String getTotalamount() {
                return totalamount;
            }

            public String getAmountCollected() {
                return amountCollected;
            }

            public String getBookingstatus() {
                return bookingstatus;
            }

            public String getTransationstatus() {
                return transationstatus;
            }

            public String getBookingtime() {
                return bookingtime;
            }
        }
    }
}

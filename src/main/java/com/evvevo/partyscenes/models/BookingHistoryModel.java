/*
 * Holds the user's bookings from a JSON answer as DATA, each element pairing an ACTIVITYINFO
 * record with a TRANSATIONINFO record, plus one ACTIVITY_URL for the whole list. All values are
 * text, filled by Gson through the fields, and the beans have no setters. The nested beans are
 * static and Serializable. Because of this, a single DATABean can be serialized on its own without
 * dragging in the outer model, which does not implement Serializable.
 */
package com.evvevo.partyscenes.models;

import java.io.Serializable;
import java.util.List;

/**
 * Gson bean for transationes.php: the user's activity bookings. Image paths are relative to
 * ACTIVITY_URL.
 */
public class BookingHistoryModel {

    private List<DATABean> DATA;
    /**
     * ACTIVITY_URL lives only on the outer model, so a DATABean passed on by itself carries
     * relative image paths but no base to resolve them against.
     */
    private String ACTIVITY_URL;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public String getACTIVITY_URL() {
        return ACTIVITY_URL;
    }

    /**
     * One booking: the activity booked and its transaction. Sent to
     * BookingHistoryDetailsActivity as the Serializable "history_details_array" extra.
     */
    public static class DATABean implements Serializable {

        /**
         * Both nested types must stay Serializable: if either were not, serializing a DATABean
         * would fail with NotSerializableException.
         */
        private ACTIVITYINFOBean ACTIVITYINFO;
        private TRANSATIONINFOBean TRANSATIONINFO;

        public ACTIVITYINFOBean getACTIVITYINFO() {
            return ACTIVITYINFO;
        }

        public TRANSATIONINFOBean getTRANSATIONINFO() {
            return TRANSATIONINFO;
        }

        public static class ACTIVITYINFOBean implements Serializable {

            private String name;
            private String hostname;
            private String address;
            private String startdate;
            private String startime;
            private String tag;
            private String image;

            public String getName() {
                return name;
            }

            public String getHostname() {
                return hostname;
            }

            public String getAddress() {
                return address;
            }

            public String getStartdate() {
                return startdate;
            }

            public String getStartime() {
                return startime;
            }

            public String getTag() {
                return tag;
            }

            public String getImage() {
                return image;
            }
        }

        public static class TRANSATIONINFOBean implements Serializable {

            /**
             * Gson matches JSON keys to these field names, so the spelling transationid, like
             * TRANSATIONINFO above, has to stay; a renamed field is left null without an error.
             */
            private String transationid;
            private String stagcount;
            private String couplecount;
            private String ladiescount;
            /**
             * amount, convAmount, gst and totalamount are separate strings as received; no total
             * is computed or checked here.
             */
            private String amount;
            private String convAmount;
            private String gst;
            private String totalamount;
            private String bookingstatus;
            private String bookingtime;

            public String getTransationid() {
                return transationid;
            }

            public String getStagcount() {
                return stagcount;
            }

            public String getCouplecount() {
                return couplecount;
            }

            public String getLadiescount() {
                return ladiescount;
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

            public String getBookingstatus() {
                return bookingstatus;
            }

            public String getBookingtime() {
                return bookingtime;
            }
        }
    }
}

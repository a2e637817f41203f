/*
 * Holds the offers list parsed from a JSON answer; each OFFERSBean is a flat record of five text
 * values with no parsing, checks or setters, so amounts and dates reach readers exactly as sent.
 */
package com.evvevo.partyscenes.models;

import java.util.List;

/**
 * Gson bean for activitydetails.php: the offers (coupon codes) that apply to an activity.
 */
public class ActivityCouponCodeModel {

    private List<OFFERSBean> OFFERS;

    public List<OFFERSBean> getOFFERS() {
        return OFFERS;
    }

    /**
     * Not Serializable, and a different type from DealsCouponCodeModel.OFFERSBean even though the
     * fields are identical.
     */
    public static class OFFERSBean {

        private String ccode;
        private String offertype;
        private String amount;
        private String minimumvalue;
        private String expdate;

        public String getCcode() {
            return ccode;
        }

        public String getOffertype() {
            return offertype;
        }

        public String getAmount() {
            return amount;
        }

        public String getMinimumvalue() {
            return minimumvalue;
        }

        public String getExpdate() {
            return expdate;
        }
    }
}

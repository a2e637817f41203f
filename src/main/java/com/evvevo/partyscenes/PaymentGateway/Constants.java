package com.evvevo.partyscenes.PaymentGateway;

/**
* constants for avenus checkout payment
*/

public class Constants {

    //Gateway Url, a setting: resolved against AppConstants.baseURL (the stand-in gateway here)
    public static final String TRANS_URL = "gateway/initTrans";
    //Query Parameter
    public static final String PARAMETER_SEP = "&";
    /**
     * Joins pairs into a query string, e.g. order_id=1&amount=10.
     */
    public static final String PARAMETER_EQUALS = "=";

}

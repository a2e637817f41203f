package com.evvevo.partyscenes.PaymentGateway;

/**
* constants for avenus checkout payment
*/

public class Constants {

    //Live Url
    public static final String TRANS_URL = "https://secure.ccavenue.com/transaction/initTrans";
    //Query Parameter
    public static final String PARAMETER_SEP = "&";
    /**
     * Joins pairs into a query string, e.g. order_id=1&amount=10.
     */
    public static final String PARAMETER_EQUALS = "=";

}

/*
 * Gathers the request parameter names for the CCAvenue payment gateway: access code, merchant id,
 * command and encrypted value, along with redirect, cancel and RSA key URLs, order id, currency
 * and amount.
 */
package com.evvevo.partyscenes.PaymentGateway;

/**
* Avenues parameters
*/
public class AvenuesParams {
    //required parameters
    public static final String ACCESS_CODE = "access_code";
    public static final String MERCHANT_ID = "merchant_id";
    public static final String COMMAND = "command";
    public static final String ENC_VAL = "enc_val";

    //Payment parameters
    public static final String REDIRECT_URL = "redirect_url";
    public static final String CANCEL_URL = "cancel_url";
    public static final String RSA_KEY_URL = "rsa_key_url";
    public static final String ORDER_ID = "order_id";
    public static final String CURRENCY = "currency";
    public static final String AMOUNT = "amount";

}

/*
 * Stand-in for the payment gateway (a billing service that can't be had here), which the app's
 * payment page posts the order form to (PaymentGateway.Constants.TRANS_URL, its host replaced by
 * the setting partyscenes.outsideURL). It takes no money: it answers every payment declined, sending the page back to the
 * order's redirect_url with order_status "Failure", a tracking id of its own and no bank reference.
 */
package standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

class Gateway {

    /** transaction/initTrans: the form fields access_code, merchant_id, order_id, currency, amount, redirect_url, cancel_url. */
    static StandInServer.Answer pay(StandInServer.Req r, Store store) {
        String back = r.get("redirect_url");
        String query = "order_id=" + enc(r.get("order_id")) + "&tracking_id=" + store.newId() + "&bank_ref_no="
                + "&order_status=Failure&amount=" + enc(r.get("amount")) + "&currency=" + enc(r.get("currency"));
        StandInServer.Answer a = new StandInServer.Answer(303, "text/plain; charset=utf-8", "Payment declined".getBytes(StandardCharsets.UTF_8));
        a.headers.put("Location", back + (back.contains("?") ? "&" : "?") + query);
        return a;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}

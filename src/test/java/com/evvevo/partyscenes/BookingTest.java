/*
 * Drives the app's booking screens under Robolectric against the local test server, whose Store
 * each test reads or edits to set up and check data. Each test signs in, builds a screen from a
 * real server answer or a prepared Intent, clicks views and follows the Intent each click starts
 * with `next`, `started` and `build`. Server answers arrive on the main looper, so each wait goes
 * through `waitFor`. The payment page's post is caught by the `PostingWebView` shadow and sent to
 * the server by the test itself. Figures are checked as shown text and as the stored booking's
 * fields.
 */
package com.evvevo.partyscenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evvevo.partyscenes.PaymentGateway.WebViewActivity;
import com.evvevo.partyscenes.activities.ActivitiesDetailsPageActivity;
import com.evvevo.partyscenes.activities.AddToCartActivity;
import com.evvevo.partyscenes.activities.BookingHistoryActivity;
import com.evvevo.partyscenes.activities.BookingHistoryDetailsActivity;
import com.evvevo.partyscenes.activities.PaymentActivity;
import com.evvevo.partyscenes.activities.ThankYouActivity;
import com.evvevo.partyscenes.models.ActivitiesModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import standin.Store;

/** Booking an activity (free and paid), the payment page, thank-you and the booking history. */
@Config(shadows = BookingTest.PostingWebView.class)
public class BookingTest extends AppTestCase {

    /** Keeps what the payment page posts, which the WebView under Robolectric does not send. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Hold the arguments of the latest `postUrl` call so a test can read where the page posted
         * and what it sent.
         */
        String url;
        byte[] data;

        /**
         * Replaces `WebView.postUrl` for every WebView while this test class runs; nothing is
         * loaded, and only the fields are set.
         */
        @Implementation
        protected void postUrl(String url, byte[] data) {
            this.url = url;
            this.data = data;
        }
    }

    /**
     * Free booking: the Proceed button first shows the terms toast, then books once the box is
     * ticked, and the booking shows up in the history list.
     */
    @Test
    public void freeBookingShowsInHistoryWithItsCounts() throws Exception {
        signIn("1", "1");
        // Moving the end date to tomorrow keeps activity 3 open, even when the test runs late in
        // the day.
        activity("3").addProperty("endate", LocalDate.now().plusDays(1).toString()); // not over, whatever the hour
        AddToCartActivity cart = next(details("3"), R.id.txv_pay_amount, AddToCartActivity.class);
        click(cart, R.id.imv_stag_plus, R.id.imv_stag_plus, R.id.imv_couple_plus, R.id.txv_prooceed_to_cart);
        assertEquals("Please Agree Terms and Conditions of Host.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) cart.findViewById(R.id.checkbox_terms_and_conditions)).setChecked(true);
        ThankYouActivity thanks = next(cart, R.id.txv_prooceed_to_cart, ThankYouActivity.class);
        assertEquals("Thank You!", text(thanks, R.id.txv_msg));
        click(thanks, R.id.txv_number);
        assertEquals("tel:" + thanks.getString(R.string.support_phone), started(thanks).getDataString());

        MainActivity main = next(thanks, R.id.txv_homepage, MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_booking_history);
        View row = row(build(started(main), BookingHistoryActivity.class), 0);
        assertEquals("Open Mic Night", text(row, R.id.txv_activity_name));
        assertEquals(" - 2", text(row, R.id.txv_stag));
        assertEquals(" - 1", text(row, R.id.txv_couple));
        assertEquals("3", text(row, R.id.txv_tickets));
        assertEquals("Success", text(row, R.id.txv_status));
        Store.Booking b = lastBooking();
        // The stored booking must record user 1, activity 3, 2 stag, 1 couple and 0 ladies, with
        // the transaction status "free".
        assertEquals("1/3/2/1/0/free", b.userid + "/" + b.activityid + "/" + b.stagcount + "/" + b.couplecount + "/" + b.ladiescount + "/" + b.transationstatus);
    }

    /**
     * Paid booking whose gateway call fails: the app must show a failure dialog, close the page,
     * and store the booking as cancelled with nothing collected.
     */
    @Test
    public void paidBookingIsDeclinedByTheGatewayAndRecordedUnpaid() throws Exception {
        signIn("1", "1");
        PaymentActivity pay = payment("1", R.id.imv_stag_plus);
        ((CheckBox) pay.findViewById(R.id.checkbox_terms_and_conditions)).setChecked(true);
        click(pay, R.id.txv_pay_now);
        WebViewActivity page = build(started(pay), WebViewActivity.class);

        // The WebView's part: post the order to the gateway and follow its answer back to the redirect address.
        WebView web = page.findViewById(R.id.webview);
        PostingWebView shadow = Shadow.extract(web);
        // The app posts the order form to the server's transaction/initTrans under baseURL.
        assertEquals(server.baseUrl() + "transaction/initTrans", shadow.url);
        // The test replays the captured form itself. Redirects are not followed, so the 303 and
        // its Location header can be checked.
        HttpURLConnection gateway = post(shadow.url, "application/x-www-form-urlencoded", new String(shadow.data, StandardCharsets.UTF_8));
        assertEquals(303, gateway.getResponseCode());
        String back = gateway.getHeaderField("Location");
        // The redirect must point back to the response handler, carrying the order id the server
        // stored as the booking's transationid.
        assertTrue(back, back.startsWith(server.baseUrl() + "ccavResponseHandler.php?order_id=" + lastBooking().transationid + "&"));
        // A true return means the app handles the redirect address itself instead of letting the
        // WebView load it; this starts the status check that leads to the dialog.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, back));

        // The dialog appears only after the server answers, so the test waits on the looper for
        // it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Transaction Failure", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted, so the page is already finishing when it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        Store.Booking b = lastBooking();
        // 1035.4 is one stag at 1000, plus a 30 fee and 18% of 30 (5.4) in tax. amountCollected
        // stays 0 because the payment failed.
        assertEquals("Cancelled/Failure/0/1035.4", b.bookingstatus + "/" + b.transationstatus + "/" + b.amountCollected + "/" + b.totalamount);

        BookingHistoryActivity history = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
        // Row 0 is the failed booking just added. The click goes to the row's total layout, which
        // opens the details screen.
        BookingHistoryDetailsActivity details = next(row(history, 0), R.id.ll_total_layout, history, BookingHistoryDetailsActivity.class);
        assertEquals("Cancelled", text(details, R.id.txv_status));
        assertEquals("₹ 1000.0", text(details, R.id.txv_estimated_cost));
    }

    @Test
    public void historyDetailsShowTheStoredFigures() throws Exception {
        signIn("1", "1");
        BookingHistoryActivity history = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
        assertEquals("Craft Beer Fest", text(row(history, 0), R.id.txv_activity_name)); // newest first
        BookingHistoryDetailsActivity details = next(row(history, 1), R.id.ll_total_layout, history, BookingHistoryDetailsActivity.class);
        assertEquals("Winter Warmer Night", text(details, R.id.txv_activity_name));
        assertEquals("3", text(details, R.id.txv_tickets));
        assertEquals(" - 2/ - 0/ - 1", text(details, R.id.txv_stag) + "/" + text(details, R.id.txv_couple) + "/" + text(details, R.id.txv_ladies));
        // The stored booking date is twelve days before today. The screen shows it as, for
        // example, 03-Jan-2024.
        assertEquals("Booked On : " + LocalDate.now().minusDays(12).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy")), text(details, R.id.txv_booked_on));
        assertEquals("₹ 1100.0", text(details, R.id.txv_estimated_cost));
        assertEquals("₹ 60.0", text(details, R.id.txv_convenience_charge));
        assertEquals("₹ 10.8", text(details, R.id.txv_taxes));
        assertEquals("₹ 5.4", text(details, R.id.txv_cgst));
        assertEquals("₹ 0.0", text(details, R.id.txv_discount));
        // 1100 cost + 60 fee + 10.8 tax = 1170.8, with the discount at 0.
        assertEquals("₹ 1170.8", text(details, R.id.txv_grand_total));
        assertEquals("Success", text(details, R.id.txv_status));
        assertEquals("4402711", text(details, R.id.txv_booking_id));
    }

    /**
     * 49 of activity 1's 50 stag places are already taken, so every counter must stop at the one
     * free place.
     */
    @Test
    public void countersStayWithinTheFreeSlots() throws Exception {
        signIn("1", "1");
        Store.Booking taken = new Store.Booking();
        taken.userid = "3";
        taken.activityid = "1";
        taken.stagcount = "49"; // of 50
        taken.bookingstatus = "Success";
        server.store().bookings.add(taken);
        AddToCartActivity cart = next(details("1"), R.id.txv_pay_amount, AddToCartActivity.class);
        // With no tickets chosen, Proceed starts disabled.
        assertFalse(cart.findViewById(R.id.txv_prooceed_to_cart).isEnabled());
        // The second plus is refused, leaving the count at 1.
        click(cart, R.id.imv_stag_plus, R.id.imv_stag_plus);
        assertEquals("1", text(cart, R.id.txv_stag_count));

        PaymentActivity pay = next(cart, R.id.txv_prooceed_to_cart, PaymentActivity.class);
        click(pay, R.id.imv_stag_plus);
        assertEquals("1", text(pay, R.id.txv_stag_count));
        click(pay, R.id.imv_stag_minus);
        assertEquals("0", text(pay, R.id.txv_stag_count));
        // Back at zero tickets, Pay Now is disabled again.
        assertFalse(pay.findViewById(R.id.txv_pay_now).isEnabled());
    }

    @Test
    public void totalsAddFeeAndTaxesLessTheCoupon() throws Exception {
        signIn("1", "1");
        // 2 stag at 1000, a couple at 1500 and a lady at 300; a fee of 30 a ticket and 18% tax on the fees.
        PaymentActivity pay = payment("1", R.id.imv_stag_plus, R.id.imv_stag_plus, R.id.imv_couple_plus, R.id.imv_ladies_plus);
        assertEquals("₹ 3800.0", text(pay, R.id.txv_estimated_cost));
        assertEquals("₹ 120.0", text(pay, R.id.txv_convenience_charge));
        assertEquals("₹ 21.6", text(pay, R.id.txv_taxes));
        assertEquals("₹ 10.8", text(pay, R.id.txv_cgst));
        // 3800 cost + 120 fee (4 tickets × 30) + 21.6 tax = 3941.6. CGST is half the tax.
        assertEquals("₹ 3941.6", text(pay, R.id.txv_grand_total));
        applyCoupon(pay, "RETRO100");
        // The discount appears only after the offers check answers. RETRO100 then takes 100 off
        // the grand total.
        waitFor(() -> text(pay, R.id.txv_discount).equals("₹ 100.0"));
        assertEquals("₹ 3841.6", text(pay, R.id.txv_grand_total));
    }

    @Test
    public void couponsExpiredBelowMinimumOrWrongAreRefused() throws Exception {
        signIn("1", "1");
        PaymentActivity pay = payment("4", R.id.imv_ladies_plus); // 1000, NEON200 needs 2000
        assertEquals("Estimated Cost value should not less than 2000", applyCoupon(pay, "NEON200"));
        click(pay, R.id.btn_apply, R.id.imv_stag_plus); // clear, then 3500
        // "NEON20" is a wrong code for this activity, so it is refused whatever the cost.
        assertEquals("Invalid CouponCode", applyCoupon(pay, "NEON20"));
        click(pay, R.id.btn_apply);
        // Backdating the first offer's expiry makes the otherwise valid NEON200 refused as
        // expired.
        activity("4").getAsJsonArray("offers").get(0).getAsJsonObject()
                .addProperty("expdate", LocalDate.now().minusDays(1).toString());
        assertEquals("Unable to apply CouponCode,Activity Already expired.", applyCoupon(pay, "NEON200"));
        assertEquals("₹ 0.0", text(pay, R.id.txv_discount));
        // No coupon was accepted, so the total is the 3500 cost plus 118 in fee and tax.
        assertEquals("₹ 3618.0", text(pay, R.id.txv_grand_total));
    }

    @Test
    public void detailsOpenForAnUndatedActivityWithASevenDigitTotal() throws Exception {
        signIn("1", "1");
        JsonObject a = activity("1");
        a.addProperty("startdate", "");
        // The stag price plus a cover of 1 gives a seven-digit total. The screen cuts it to six
        // digits and adds "..", as the check below shows.
        a.addProperty("stag", "999999"); // with a cover of 1: a total of 1000000
        a.addProperty("stagCover", "1");
        ActivitiesDetailsPageActivity details = details("1");
        // An empty start date leaves the schedule blank instead of failing to open the screen.
        assertEquals("", text(details, R.id.txv_schedule));
        assertEquals("Total \u20b9100000.. Cover \u20b91..", text(details, R.id.txv_stag_total) + " " + text(details, R.id.txv_stag_cover));
    }

    @Test
    public void figuresShowUnderADecimalCommaLocale() throws Exception {
        signIn("1", "1");
        // Lowering the stored total to 1100.3 makes the shown discount 1170.8 − 1100.3 = 70.5.
        server.store().bookings.get(0).totalamount = "1100.3"; // Winter Warmer Night, 70.5 off
        BookingHistoryActivity history = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
        // Set after the list loads and before the details open. The base class's @After puts the
        // old locale back.
        Locale.setDefault(Locale.GERMANY);
        BookingHistoryDetailsActivity details = next(row(history, 1), R.id.ll_total_layout, history, BookingHistoryDetailsActivity.class);
        assertEquals("₹ 70.5", text(details, R.id.txv_discount));
        PaymentActivity pay = payment("1", R.id.imv_stag_plus);
        // Under a comma-decimal locale the figures must still show a point, as in 5.4 and 1035.4.
        assertEquals("₹ 5.4 ₹ 1035.4", text(pay, R.id.txv_taxes) + " " + text(pay, R.id.txv_grand_total));
    }

    // ---- helpers ----

    /** Types the code, taps Apply and answers the toast the offers check shows. */
    private String applyCoupon(PaymentActivity pay, String code) {
        // Clears earlier toasts so the wait below ends only on this coupon's toast.
        ShadowToast.reset();
        ((EditText) pay.findViewById(R.id.edt_coupen_code)).setText(code);
        click(pay, R.id.btn_apply);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The payment screen reached from the activity's details and cart, after the given cart clicks. */
    private PaymentActivity payment(String activityId, int... cartClicks) throws IOException {
        // Opens the cart from the details screen's pay button, clicks in the cart, then proceeds
        // to payment.
        AddToCartActivity cart = next(details(activityId), R.id.txv_pay_amount, AddToCartActivity.class);
        click(cart, cartClicks);
        return next(cart, R.id.txv_prooceed_to_cart, PaymentActivity.class);
    }

    /** The details screen as the Activities tab opens it, with the activity as activities.php gives it. */
    private ActivitiesDetailsPageActivity details(String activityId) throws IOException {
        // Posts the same body the Activities tab sends, so the bean comes from the server's real
        // answer and not a hand-built model.
        HttpURLConnection c = post(server.baseUrl() + "activities.php", "application/json",
                "{\"ZONEID\":\"1\",\"USERID\":\"1\",\"LATITUDE\":\"12.9716\",\"LONGITUDE\":\"77.5946\"}");
        ActivitiesModel model = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), ActivitiesModel.class);
        for (ActivitiesModel.ACTIVITIESBean bean : model.getACTIVITIES()) {
            if (bean.getACTIVITY().getActivityid().equals(activityId)) {
                Intent intent = new Intent(context(), ActivitiesDetailsPageActivity.class);
                intent.putExtra("activity", bean);
                intent.putExtra("HOST_URL", model.getHOST_URL());
                intent.putExtra("ACTIVITY_URL", model.getACTIVITY_URL());
                // Only the first activity with a matching id is opened. If none matches, the
                // AssertionError below fails the test.
                return build(intent, ActivitiesDetailsPageActivity.class);
            }
        }
        throw new AssertionError("no activity " + activityId);
    }

    private JsonObject activity(String id) {
        // `get()` throws if the Store has no activity with that id. The returned object is the
        // Store's own, so edits change later server answers.
        return server.store().activities.stream().filter(a -> a.get("id").getAsString().equals(id)).findFirst().get();
    }

    private Store.Booking lastBooking() {
        // The booking added most recently, used after the app has just made one. It throws if
        // there are no bookings.
        return server.store().bookings.get(server.store().bookings.size() - 1);
    }

    private static HttpURLConnection post(String url, String type, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Without this, HttpURLConnection would follow the gateway's 303, and the test could not
        // read its status or Location.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        // Closing the stream sends the body. The request completes when the caller asks for the
        // response.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    /**
     * Clicks each id in turn on the activity's views.
     */
    private static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // lets the binders' debounce take the next click
        }
    }

    /** Clicks the view and builds the screen it starts, waiting for a server answer if it needs one. */
    private <T extends Activity> T next(Activity from, int id, Class<T> screen) {
        // View.findViewById returns the view itself when the id matches, so here the clicked view
        // is its own root.
        return next(from.findViewById(id), id, from, screen);
    }

    /**
     * Taking a root lets the clicked view sit inside a list row, while the started Intent is still
     * read from the hosting activity.
     */
    private <T extends Activity> T next(View root, int id, Activity from, Class<T> screen) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return build(started(from), screen);
    }

    private Intent started(Activity from) {
        // Some screens start only after a server answer, so the wait runs the looper until an
        // Intent appears. `getNextStartedActivity` then takes it off the queue.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static <T extends Activity> T build(Intent intent, Class<T> screen) {
        // Checks that the Intent targets the expected screen before building it. `setup()` runs
        // the activity through to resumed and visible.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list's row at the position, once the server's answer has filled the list. */
    private View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_booking_history);
        waitFor(() -> list.getAdapter() != null);
        // Gives the list a fixed size and lays it out so its adapter binds rows. Without layout,
        // the holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the app's deal features end to end on Robolectric against the test server's in-memory
 * store. It covers the Deals tab's nearby, sponsored and area lists, the filter screen, deal
 * favourites, the pay page with its counts, coupons and booking, and My Deals with redeeming. The
 * located method signs in user 1 and enables GPS before each test. openDealsTab or favDealsTab
 * then builds MainActivity. From there each test chains screens: it takes the intent that a tap
 * starts and builds the next activity from it. Assertions read the views and also the store's
 * records, which the app's requests change.
 */
package com.evvevo.partyscenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evvevo.partyscenes.PaymentGateway.WebViewActivity;
import com.evvevo.partyscenes.activities.DealsFilterActivity;
import com.evvevo.partyscenes.activities.DealsPayNowActivity;
import com.evvevo.partyscenes.activities.DealsRedeemActivity;
import com.evvevo.partyscenes.activities.MyDealsActivity;
import com.evvevo.partyscenes.activities.ThankYouActivity;
import com.evvevo.partyscenes.fragments.MyDealsFragment;
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;
import com.evvevo.partyscenes.utils.AppPreference;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;

import standin.Store;

/** The Deals tab, its filter, deal favourites, buying a deal, my deals and redeeming. */
public class DealsTest extends AppTestCase {

    /**
     * The MainActivity built by openDealsTab or favDealsTab; tests read views, fragments and
     * started intents from it, so each test must call one of those helpers before using it.
     */
    private MainActivity main;

    @Before
    public void located() {
        // User id 1 is the key that the tests later look up in the store's favDeals map.
        signIn("1", "1");
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // Marks the GPS provider as enabled on the shadow LocationManager, for the screens that
        // read the location.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private RecyclerView openDealsTab() {
        // Builds a fresh activity on each call; setup() brings it to resumed, so the tab bar
        // exists before tab 1 is selected.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // The list is null until the Deals fragment's view is attached and has no children until
        // the reply is bound, so both are checked; waitFor keeps polling until both hold.
        waitFor(() -> main.findViewById(R.id.recycler_View_near_by) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_View_near_by)).getChildCount() > 0);
        return main.findViewById(R.id.recycler_View_near_by);
    }

    /** A tap; then the main looper runs, as ButterKnife takes no second tap before that. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads a row by child index, which matches the adapter position only while the list has not
     * been scrolled.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Sends a down/up touch pair to the parent list instead of calling performClick, so any touch
     * listener on the list sees a finger tap. The point lies 5 px inside the child's top-left
     * corner, so it falls on that child.
     */
    private static void tap(View child) {
        RecyclerView list = (RecyclerView) child.getParent();
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void dealsTabListsZoneDealsNearestFirstAndAnAreaReloadsThem() {
        // Three deals lie in the user's zone, and The Lazy Owl heads the list as the nearest.
        RecyclerView nearBy = openDealsTab();
        assertEquals(3, nearBy.getAdapter().getItemCount());
        assertEquals("The Lazy Owl", text(nearBy, 0, R.id.txv_title));
        RecyclerView sponsored = main.findViewById(R.id.recycler_View_sponsored);
        assertEquals(2, sponsored.getAdapter().getItemCount());

        // Scans the laid-out area cards for Koramangala; if none matches, koramangala stays null
        // and tap fails on it.
        RecyclerView areas = main.findViewById(R.id.recycler_View_popular_areas);
        View koramangala = null;
        for (int i = 0; i < areas.getChildCount(); i++) {
            if (((TextView) areas.getChildAt(i).findViewById(R.id.txv_area_name)).getText().toString().equals("Koramangala")) {
                koramangala = areas.getChildAt(i);
            }
        }
        // Choosing an area reloads the nearby list for that area, and Brew Republic then comes
        // first.
        tap(koramangala);
        waitFor(() -> text(nearBy, 0, R.id.txv_title).equals("Brew Republic"));

        // Tapping the first card now opens Brew Republic's host page, sent with host id 2 and the
        // category Brewery.
        nearBy.getChildAt(0).findViewById(R.id.ll_total_layout).performClick();
        Intent host = shadowOf(main).getNextStartedActivity();
        assertEquals(HostDetailsNewActivity.class.getName(), host.getComponent().getClassName());
        assertEquals("2 Brewery", host.getStringExtra("HostID") + " " + host.getStringExtra("category"));

        ((MyDealsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
        // After onRefresh is called directly, as the pull gesture would call it, the list returns
        // to the located order, and the spinner must be off once the reply is shown.
        waitFor(() -> text(nearBy, 0, R.id.txv_title).equals("The Lazy Owl"));
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    /** Pull to refresh with no saved coordinates stops at once; an answer that comes after the user left the tab is dropped. */
    @Test
    public void pullToRefreshWithoutCoordinatesStopsAndAnAnswerAfterLeavingTheTabIsDropped() {
        openDealsTab();
        MyDealsFragment deals = (MyDealsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        AppPreference preference = new AppPreference(context());
        // An empty saved latitude counts as having no coordinates, so the refresh stops at once
        // and isRefreshing is already false on the check, with no waiting.
        preference.setUserLatitude("");
        deals.onRefresh();
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout)).isRefreshing());

        // A latitude is restored so that the second refresh does send its request.
        preference.setUserLatitude("12.9716");
        synchronized (server.store()) { // the stand-in answers only once the Fav Deals tab is shown
            // The lock is held across both the refresh and the switch to tab 4, so the refresh's
            // reply comes back only after the Deals fragment has gone. executePendingTransactions
            // makes the switch take effect before the lock is released.
            deals.onRefresh();
            ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(4).select();
            main.getSupportFragmentManager().executePendingTransactions();
        }
        // The test only needs the Fav Deals list to fill: the late reply to the Deals refresh must
        // neither crash nor block the new tab.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount() > 0);
    }

    /** The fab opens the filter with the tab's deals and last choice; the choice picked there comes back. */
    private DealsFilterActivity filter(String choice) {
        // The fab starts DealsFilterActivity. Its intent is used twice: to build that screen, and
        // as the request that receiveResult matches.
        click(main.findViewById(R.id.fab));
        Intent intent = shadowOf(main).getNextStartedActivity();
        DealsFilterActivity filter = Robolectric.buildActivity(DealsFilterActivity.class, intent).setup().get();
        RadioGroup tags = filter.findViewById(R.id.myRadioGroupTags);
        // Checks the tag radio button whose label equals the choice; if no label matches, no tag
        // button is checked here.
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((RadioButton) tags.getChildAt(i)).getText().toString().equals(choice)) ((RadioButton) tags.getChildAt(i)).setChecked(true);
        }
        // Cost choices also set the low-to-high sort button.
        if (choice.startsWith("Cost")) ((RadioButton) filter.findViewById(R.id.rb_cost_low_to_high)).setChecked(true);
        click(filter.findViewById(R.id.btn_apply));
        // Apply must finish the filter screen. Its result intent is then handed to MainActivity by
        // hand, because Robolectric does not pass results between separately built activities.
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        return filter;
    }

    @Test
    public void filterNarrowsTheNearbyDealsToADealTypeAndSortsThemByCost() {
        RecyclerView nearBy = openDealsTab();
        // The Food tag leaves one deal, at Skyline Lounge.
        filter("Food");
        waitFor(() -> nearBy.getAdapter().getItemCount() == 1 && nearBy.getChildCount() == 1);
        assertEquals("Skyline Lounge", text(nearBy, 0, R.id.txv_title));

        // Reopening the filter shows that it receives the previous tag, Food, as selectedTag.
        DealsFilterActivity again = filter("Cost - Low to High");
        assertEquals("Food", again.getIntent().getStringExtra("selectedTag"));
        // With cost sorting, the list holds all three deals again, in rising cost: Brew Republic,
        // then The Lazy Owl, then Skyline Lounge.
        waitFor(() -> nearBy.getChildCount() == 3);
        assertEquals("Brew Republic The Lazy Owl Skyline Lounge", text(nearBy, 0, R.id.txv_title) + " "
                + text(nearBy, 1, R.id.txv_title) + " " + text(nearBy, 2, R.id.txv_title));
    }

    @Test
    public void favouriteOnADealCardIsStoredAndRemoved() {
        RecyclerView nearBy = openDealsTab();
        nearBy.getChildAt(0).findViewById(R.id.ibtn_favorite).performClick(); // The Lazy Owl's deal 5
        // The heart shows a progress dialog while its request runs, and the dialog closes when the
        // reply arrives; after that, the store holds deal 5 in user 1's favourites.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.store().favDeals.get("1").contains("5"));
        // A second tap on the same heart removes the deal again.
        nearBy.getChildAt(0).findViewById(R.id.ibtn_favorite).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(server.store().favDeals.get("1").contains("5"));
    }

    /**
     * Returns the first laid-out row whose view with this id shows exactly this text. It returns
     * null when none does, so the caller fails on its next call.
     */
    private static View rowWithText(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(id)).getText().toString().equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The Fav Deals tab, with these deals made favourite as a deal card's heart does. */
    private RecyclerView favDealsTab(String... dealIds) {
        // The store is seeded before MainActivity is built, so the tab's first load already
        // returns these deals. computeIfAbsent creates user 1's set if it is missing, and the set
        // ignores duplicate ids.
        server.store().favDeals.computeIfAbsent("1", k -> new HashSet<>()).addAll(Arrays.asList(dealIds));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(4).select();
        // As in openDealsTab, both the view's existence and a bound row are awaited, here on tab
        // 4's list.
        waitFor(() -> main.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return main.findViewById(R.id.recycler_view);
    }

    /** Buy on a favourite deal's row opens the pay page with that deal. */
    private DealsPayNowActivity buy(RecyclerView favourites, String description) {
        // The Buy link starts DealsPayNowActivity, which is built here from that intent so it
        // receives the chosen deal's extras.
        rowWithText(favourites, R.id.txv_title, description).findViewById(R.id.txv_buy).performClick();
        return Robolectric.buildActivity(DealsPayNowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String payable(Activity pay) {
        return ((TextView) pay.findViewById(R.id.txv_payable)).getText().toString();
    }

    /** Types the code and taps Apply, and waits for the server's offers to be checked. */
    private void applyCoupon(Activity pay, String code) {
        ((EditText) pay.findViewById(R.id.edt_coupen_code)).setText(code);
        // Counting toasts before the tap lets the wait end on a toast shown by this attempt, not
        // on an earlier one.
        int toasts = ShadowToast.shownToastCount();
        click(pay.findViewById(R.id.btn_apply));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        click(pay.findViewById(R.id.btn_apply)); // CLEAR, unless it was applied
    }

    @Test
    public void freeDealBoughtAppearsInMyDealsAndIsRedeemed() {
        DealsPayNowActivity pay = buy(favDealsTab("3"), "Free Tasting Flight");
        // One tap on plus sets the count to 1; even the free deal still needs the terms box
        // checked.
        click(pay.findViewById(R.id.ibtn_plus));
        ((CheckBox) pay.findViewById(R.id.checkbox_terms_and_conditions)).setChecked(true);
        // A free deal shows a confirmation AlertDialog instead of leaving for the payment page;
        // the wait passes over any other dialog until an AlertDialog is showing.
        pay.findViewById(R.id.btn_pay_now).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the dialog opens ThankYouActivity.
        assertEquals(ThankYouActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // The newest record in dealPurchases is this purchase. The same object is checked again
        // after redeeming, because redeeming changes its bookingstatus in place.
        Store.DealPurchase bought = server.store().dealPurchases.get(server.store().dealPurchases.size() - 1);
        // A free purchase is stored as Confirmed at once, with the transaction status free.
        assertEquals("3 1 Confirmed free", bought.dealid + " " + bought.count + " " + bought.bookingstatus + " " + bought.transationstatus);

        shadowOf(main).clickMenuItem(R.id.menu_my_deals);
        // The menu item starts MyDealsActivity, which lists three deals for user 1 with the new
        // one first, still unredeemed.
        MyDealsActivity myDeals = Robolectric.buildActivity(MyDealsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = myDeals.findViewById(R.id.recycler_View);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Free Tasting Flight", text(list, 0, R.id.txv_deal_name));
        assertEquals("Unredeemed", text(list, 0, R.id.btn_unredeemed));
        // Tapping the row opens the redeem screen for that deal.
        list.getChildAt(0).findViewById(R.id.ll_total_layout).performClick();

        DealsRedeemActivity redeem = Robolectric.buildActivity(DealsRedeemActivity.class, shadowOf(myDeals).getNextStartedActivity()).setup().get();
        // Redeem asks for confirmation; the positive button sends the request, and the screen
        // finishes after the reply.
        click(redeem.findViewById(R.id.btn_redeem));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> redeem.isFinishing());
        assertEquals("redeemed", bought.bookingstatus);
        // Redeeming starts MyDealsActivity again, and it now shows the deal as Redeemed.
        MyDealsActivity again = Robolectric.buildActivity(MyDealsActivity.class, shadowOf(redeem).getNextStartedActivity()).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recycler_View);
        waitFor(() -> list2.getAdapter() != null && list2.getChildCount() > 0);
        assertEquals("Redeemed", text(list2, 0, R.id.btn_unredeemed));
        list2.getChildAt(0).findViewById(R.id.ll_total_layout).performClick();
        Intent once = shadowOf(again).getNextStartedActivity();
        // Opening a redeemed deal shows a redeem screen whose button is disabled, so a deal can be
        // redeemed only once.
        assertFalse(Robolectric.buildActivity(DealsRedeemActivity.class, once).setup().get().findViewById(R.id.btn_redeem).isEnabled());
    }

    @Test
    public void countStaysWithinTheDealsLimitAndTheTotalsFollowIt() {
        DealsPayNowActivity pay = buy(favDealsTab("1"), "2 Pints of Craft Beer"); // for up to 5, 499 + 20 fee each
        // With the count at 0, Pay Now starts disabled.
        assertFalse(pay.findViewById(R.id.btn_pay_now).isEnabled());
        // Six taps on plus stop at the deal's limit of 5.
        for (int i = 0; i < 6; i++) click(pay.findViewById(R.id.ibtn_plus));
        assertEquals("5", ((TextView) pay.findViewById(R.id.txv_count)).getText().toString());
        // The totals for 5 units are 5 × 499 = 2495 for the deal and 5 × 20 = 100 in fees. The GST
        // shown is 18, which is 18% of the fee. 2495 + 100 + 18 = 2613 is shown as both the total
        // and the payable amount.
        assertEquals("₹ 2495.0 ₹ 100.0 ₹ 18.0 ₹ 2613.0 ₹ 2613.0", text(pay, R.id.txv_deal_amount) + " " + text(pay, R.id.txv_conv_fees)
                + " " + text(pay, R.id.txv_gst) + " " + text(pay, R.id.txv_total) + " " + payable(pay));
        // Six taps on minus stop at 0, and Pay Now is disabled again.
        for (int i = 0; i < 6; i++) click(pay.findViewById(R.id.ibtn_minus));
        assertEquals("0", ((TextView) pay.findViewById(R.id.txv_count)).getText().toString());
        assertFalse(pay.findViewById(R.id.btn_pay_now).isEnabled());
    }

    @Test
    public void couponIsAppliedOnlyWhenRightCurrentAndAboveItsMinimum() {
        RecyclerView favourites = favDealsTab("1", "2");
        DealsPayNowActivity pints = buy(favourites, "2 Pints of Craft Beer"); // PINT50: 50 off from 400; EXPIRED20 expired
        click(pints.findViewById(R.id.ibtn_plus));
        // For one unit: 499 + 20 fee + 3.6 GST (18% of the fee, as in the count test) = 522.6.
        assertEquals("₹ 522.6", payable(pints));
        // A code that matches no offer and an offer past its expiry each leave the payable amount
        // unchanged.
        applyCoupon(pints, "PINT5");
        assertEquals("₹ 522.6", payable(pints));
        applyCoupon(pints, "EXPIRED20");
        assertEquals("₹ 522.6", payable(pints));
        ((EditText) pints.findViewById(R.id.edt_coupen_code)).setText("PINT50");
        // PINT50 applies because 499 is above its minimum of 400, and it takes 50 off: 522.6 − 50
        // = 472.6.
        click(pints.findViewById(R.id.btn_apply));
        waitFor(() -> payable(pints).equals("₹ 472.6"));

        DealsPayNowActivity buffet = buy(favourites, "Dinner Buffet for Two"); // FEAST300: 300 off from 3000
        click(buffet.findViewById(R.id.ibtn_plus));
        // With one buffet, the deal amount is below FEAST300's minimum of 3000, so the minimum
        // message is toasted and 1846.2 stays payable.
        applyCoupon(buffet, "FEAST300");
        assertEquals("Deal Amount value should not less than 3000", ShadowToast.getTextOfLatestToast());
        assertEquals("₹ 1846.2", payable(buffet));
        click(buffet.findViewById(R.id.ibtn_plus));
        ((EditText) buffet.findViewById(R.id.edt_coupen_code)).setText("FEAST300");
        // With two buffets, the payable amount doubles to 3692.4, the minimum is met, and 300
        // comes off: 3392.4.
        click(buffet.findViewById(R.id.btn_apply));
        waitFor(() -> payable(buffet).equals("₹ 3392.4"));
    }

    @Test
    public void pricedDealNeedsTheTermsThenIsBookedAndGoesToThePaymentPage() {
        DealsPayNowActivity pay = buy(favDealsTab("1"), "2 Pints of Craft Beer");
        // Records the count before booking, so the new purchase can be found at that index.
        int purchases = server.store().dealPurchases.size();
        click(pay.findViewById(R.id.ibtn_plus));
        // Pay Now without the terms box only toasts the notice and books nothing.
        click(pay.findViewById(R.id.btn_pay_now));
        assertEquals("Please Agree Terms and Conditions of Host.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) pay.findViewById(R.id.checkbox_terms_and_conditions)).setChecked(true);
        // With the terms accepted, a priced deal is booked, and the pay page finishes as it hands
        // over to the payment WebView.
        click(pay.findViewById(R.id.btn_pay_now));
        waitFor(pay::isFinishing);
        assertEquals(purchases + 1, server.store().dealPurchases.size());
        Store.DealPurchase booked = server.store().dealPurchases.get(purchases);
        // The booking stays new until payment, and it carries the one-unit total of 522.6.
        assertEquals("1 1 new 522.6", booked.dealid + " " + booked.count + " " + booked.bookingstatus + " " + booked.totalamount);
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The payment page gets the same total as both amount and grand total, in INR.
        assertEquals("DealsPage 522.6 522.6 INR", web.getStringExtra("ComingFrom") + " " + web.getStringExtra("amount") + " "
                + web.getStringExtra("GrandTotal") + " " + web.getStringExtra("currency"));
        // Both order id extras carry the booking's transaction id, which ties the payment to the
        // stored purchase.
        assertEquals(booked.transationid, web.getStringExtra("OrderId"));
        assertEquals(booked.transationid, web.getStringExtra("order_id"));
        // The gateway extras must be present and non-empty; their values are not checked.
        assertFalse(web.getStringExtra("access_code").isEmpty() || web.getStringExtra("merchant_id").isEmpty());
    }

    @Test
    public void couponAtOrNearTheTotalLeavesNoNegativeAndCanBeCleared() {
        JsonObject deal = null;
        // Finds deal 1 in the store; if no deal has that id, deal stays null and adding offers
        // fails.
        for (JsonObject d : server.store().deals) if (d.get("id").getAsString().equals("1")) deal = d;
        // Adds two amount coupons with no minimum and an expiry five days ahead, so only their
        // size differs: one is above the 522.6 total and one is just below it.
        for (String[] c : new String[][]{{"BIG600", "600"}, {"ALMOST522", "522"}}) {
            JsonObject offer = new JsonObject();
            offer.addProperty("ccode", c[0]);
            offer.addProperty("offertype", "amount");
            offer.addProperty("amount", c[1]);
            offer.addProperty("minimumvalue", "0");
            offer.addProperty("expdate", LocalDate.now().plusDays(5).toString());
            deal.getAsJsonArray("offers").add(offer);
        }
        DealsPayNowActivity pay = buy(favDealsTab("1"), "2 Pints of Craft Beer"); // one: 522.6
        click(pay.findViewById(R.id.ibtn_plus));
        ((EditText) pay.findViewById(R.id.edt_coupen_code)).setText("BIG600");
        int toasts = ShadowToast.shownToastCount();
        // BIG600 is larger than 522.6, and the payable amount stops at 0.0 instead of going
        // negative.
        click(pay.findViewById(R.id.btn_apply));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("₹ 0.0", payable(pay));
        click(pay.findViewById(R.id.btn_apply)); // CLEAR
        // Clearing the coupon brings back the full total and leaves the count buttons usable.
        assertEquals("₹ 522.6", payable(pay));
        assertTrue(pay.findViewById(R.id.ibtn_plus).isEnabled());

        ((EditText) pay.findViewById(R.id.edt_coupen_code)).setText("ALMOST522");
        // ALMOST522 leaves 522.6 − 522 = 0.6 to pay.
        click(pay.findViewById(R.id.btn_apply));
        waitFor(() -> payable(pay).equals("₹ 0.6"));
        int purchases = server.store().dealPurchases.size();
        ((CheckBox) pay.findViewById(R.id.checkbox_terms_and_conditions)).setChecked(true);
        click(pay.findViewById(R.id.btn_pay_now));
        waitFor(() -> server.store().dealPurchases.size() > purchases);
        // A payable amount of 0.6 is still a priced booking: it is stored with status new, as a
        // paid deal is, not confirmed like a free one.
        assertEquals("new", server.store().dealPurchases.get(purchases).bookingstatus);
    }
}

package com.evvevo.partyscenes;

import static org.junit.Assert.assertEquals;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvevo.partyscenes.activities.DealsFilterActivity;
import com.evvevo.partyscenes.activities.DealsPayNowActivity;
import com.evvevo.partyscenes.activities.DealsRedeemActivity;
import com.evvevo.partyscenes.activities.MyDealsActivity;
import com.evvevo.partyscenes.activities.ThankYouActivity;
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;

import standin.Store;

/** Issue 6: the Deals tab, its filter, deal favourites, buying a deal, my deals and redeeming. */
public class DealsTest extends AppTestCase {

    private MainActivity main;

    @Before
    public void located() {
        signIn("1", "1");
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private RecyclerView openDealsTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> main.findViewById(R.id.recycler_View_near_by) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_View_near_by)).getChildCount() > 0);
        return main.findViewById(R.id.recycler_View_near_by);
    }

    /** A tap; then the main looper runs, as ButterKnife takes no second tap before that. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void tap(View child) {
        RecyclerView list = (RecyclerView) child.getParent();
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void dealsTabListsZoneDealsNearestFirstAndAnAreaReloadsThem() {
        RecyclerView nearBy = openDealsTab();
        assertEquals(3, nearBy.getAdapter().getItemCount());
        assertEquals("The Lazy Owl", text(nearBy, 0, R.id.txv_title));
        RecyclerView sponsored = main.findViewById(R.id.recycler_View_sponsored);
        assertEquals(2, sponsored.getAdapter().getItemCount());

        RecyclerView areas = main.findViewById(R.id.recycler_View_popular_areas);
        View koramangala = null;
        for (int i = 0; i < areas.getChildCount(); i++) {
            if (((TextView) areas.getChildAt(i).findViewById(R.id.txv_area_name)).getText().toString().equals("Koramangala")) {
                koramangala = areas.getChildAt(i);
            }
        }
        tap(koramangala);
        waitFor(() -> text(nearBy, 0, R.id.txv_title).equals("Brew Republic"));

        nearBy.getChildAt(0).findViewById(R.id.ll_total_layout).performClick();
        Intent host = shadowOf(main).getNextStartedActivity();
        assertEquals(HostDetailsNewActivity.class.getName(), host.getComponent().getClassName());
        assertEquals("2", host.getStringExtra("HostID"));
    }

    @Test
    public void filterByDealTypeNarrowsTheNearbyDeals() {
        RecyclerView nearBy = openDealsTab();
        main.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DealsFilterActivity filter = Robolectric.buildActivity(DealsFilterActivity.class, intent).setup().get();
        android.widget.RadioGroup tags = filter.findViewById(R.id.myRadioGroupTags);
        for (int i = 0; i < tags.getChildCount(); i++) {
            android.widget.RadioButton b = (android.widget.RadioButton) tags.getChildAt(i);
            if (b.getText().toString().equals("Food")) b.setChecked(true);
        }
        filter.findViewById(R.id.btn_apply).performClick();
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        waitFor(() -> nearBy.getAdapter().getItemCount() == 1 && nearBy.getChildCount() == 1);
        assertEquals("Skyline Lounge", text(nearBy, 0, R.id.txv_title));
    }

    @Test
    public void favouriteOnADealCardIsStoredAndRemoved() {
        RecyclerView nearBy = openDealsTab();
        nearBy.getChildAt(0).findViewById(R.id.ibtn_favorite).performClick();
        waitFor(() -> server.store().favDeals.get("1").contains("5"));
        waitFor(() -> nearBy.getChildCount() == 3);
        nearBy.getChildAt(0).findViewById(R.id.ibtn_favorite).performClick();
        waitFor(() -> !server.store().favDeals.get("1").contains("5"));
    }

    private static View rowWithText(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(id)).getText().toString().equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** From the Fav Deals tab, the favourite deal's Buy opens the pay page with that deal. */
    private DealsPayNowActivity openPayPage(String dealId, String description) {
        server.store().favDeals.computeIfAbsent("1", k -> new HashSet<>()).add(dealId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(4).select();
        waitFor(() -> main.findViewById(R.id.recycler_view) != null
                && rowWithText(main.findViewById(R.id.recycler_view), R.id.txv_title, description) != null);
        rowWithText(main.findViewById(R.id.recycler_view), R.id.txv_title, description).findViewById(R.id.txv_buy).performClick();
        return Robolectric.buildActivity(DealsPayNowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void freeDealBoughtAppearsInMyDealsAndIsRedeemed() {
        DealsPayNowActivity pay = openPayPage("3", "Free Tasting Flight");
        click(pay.findViewById(R.id.ibtn_plus));
        ((CheckBox) pay.findViewById(R.id.checkbox_terms_and_conditions)).setChecked(true);
        pay.findViewById(R.id.btn_pay_now).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ThankYouActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        Store.DealPurchase bought = server.store().dealPurchases.get(server.store().dealPurchases.size() - 1);
        assertEquals("3 1 Confirmed free", bought.dealid + " " + bought.count + " " + bought.bookingstatus + " " + bought.transationstatus);

        shadowOf(main).clickMenuItem(R.id.menu_my_deals);
        MyDealsActivity myDeals = Robolectric.buildActivity(MyDealsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = myDeals.findViewById(R.id.recycler_View);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Free Tasting Flight", text(list, 0, R.id.txv_deal_name));
        assertEquals("Unredeemed", text(list, 0, R.id.btn_unredeemed));
        list.getChildAt(0).findViewById(R.id.ll_total_layout).performClick();

        DealsRedeemActivity redeem = Robolectric.buildActivity(DealsRedeemActivity.class, shadowOf(myDeals).getNextStartedActivity()).setup().get();
        click(redeem.findViewById(R.id.btn_redeem));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> redeem.isFinishing());
        assertEquals("redeemed", bought.bookingstatus);
        MyDealsActivity again = Robolectric.buildActivity(MyDealsActivity.class, shadowOf(redeem).getNextStartedActivity()).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recycler_View);
        waitFor(() -> list2.getAdapter() != null && list2.getChildCount() > 0);
        assertEquals("Redeemed", text(list2, 0, R.id.btn_unredeemed));
    }
}

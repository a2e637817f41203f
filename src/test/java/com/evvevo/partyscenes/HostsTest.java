/*
 * Robolectric tests that seed a fake server's host records for today's weekday and then drive
 * MainActivity's Hosts tab and the screens it opens. Each test edits the live host JsonObjects
 * before building any activity, so the data it sets is what the app loads. Helpers chain together:
 * eventList seeds events, hostsTab opens the tab, tile clicks a grid entry, and follow builds the
 * activity that was started. Rows are read by binding view holders directly, and filter picks come
 * back through choose and receiveResult.
 */
package com.evvevo.partyscenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevo.partyscenes.activities.CohDetailsActivity;
import com.evvevo.partyscenes.activities.CohFilterPageActivity;
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;
import com.evvevo.partyscenes.activities.ScheduleActivity;
import com.evvevo.partyscenes.fragments.CohHappyHoursDetailsFragment;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The Hosts tab: today's events and music, the host lists they open, their filter, happy hours now. */
public class HostsTest extends AppTestCase {

    /**
     * Computed once at class load in Locale.US, so the weekday key stays English (for example
     * "Monday") even after a test changes the default locale. It keys both "specialevents" and
     * "days" in each host record.
     */
    private static final String TODAY = new SimpleDateFormat("EEEE", Locale.US).format(new Date());

    @Before
    public void signedInWithGps() {
        // User "1" is the key the favourite test later reads from favHosts.
        signIn("1", "1");
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // With GPS on, lists sort nearest first; the location-off test turns it off again.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private JsonObject host(String id) {
        // Returns the stored object itself, so edits made by callers change what the server
        // answers.
        for (JsonObject h : server.store().hosts) {
            if (h.get("id").getAsString().equals(id)) return h;
        }
        // An unknown id fails the test here with a clear message instead of a later null
        // dereference.
        throw new AssertionError("no host " + id);
    }

    /** Opens the Hosts tab of MainActivity and waits for the Today page's event grid. */
    private MainActivity hostsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        // Polls until the event grid's adapter has items, which means today's events have loaded.
        waitFor(() -> count(main.findViewById(R.id.recycler_events)) > 0);
        return main;
    }

    private static int count(View list) {
        // A missing view or adapter counts as zero, so waitFor can poll before the list is set up.
        return list == null || ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Clicks the grid tile with that name. */
    private static void tile(View grid, String name) {
        ViewGroup g = (ViewGroup) grid;
        for (int i = 0; i < g.getChildCount(); i++) {
            View cell = g.getChildAt(i);
            // Matches the title exactly and clicks the icon of the first matching cell only.
            if (((TextView) cell.findViewById(R.id.title)).getText().toString().equals(name)) {
                cell.findViewById(R.id.coh_icon).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Builds the next activity the given one started. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // This consumes the intent from the shadow's queue, so each started activity can be
        // followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the same intent passes its extras to the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's row at position p (0 is the banner header), bound as the list binds it. */
    private static View row(View list, int p) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        // A fresh holder per call reads any position, even one that is not laid out, and the
        // detached view still carries the adapter's listeners.
        RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) list, adapter.getItemViewType(p));
        adapter.bindViewHolder(holder, p);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The host names the list's rows show, in order. */
    private static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        // Starts at 1 to skip the banner, because count includes the header.
        for (int p = 1; p < count(list); p++) names.add(text(row(list, p), R.id.txv_name));
        return names;
    }

    /** Hosts 1, 2 and 4 hold Ladies Night today, host 3 Karaoke Night; opens Ladies Night's list. */
    private CohDetailsActivity eventList() {
        // Each pair is a host id and the event id it holds today.
        for (String[] offer : new String[][]{{"1", "1"}, {"2", "1"}, {"3", "2"}, {"4", "1"}}) {
            host(offer[0]).getAsJsonObject("specialevents").addProperty(TODAY, offer[1]);
        }
        MainActivity main = hostsTab();
        tile(main.findViewById(R.id.recycler_events), "Ladies Night");
        CohDetailsActivity list = follow(main, CohDetailsActivity.class);
        // The list fills asynchronously after CohDetailsActivity asks the server.
        waitFor(() -> count(list.findViewById(R.id.recycler_view)) > 0);
        return list;
    }

    @Test
    public void eventTileListsTheHostsWithThatEventTodayNearestFirst() {
        CohDetailsActivity list = eventList();

        assertEquals("Ladies Night", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        // Host 3 holds another event and is left out; the first row is host 4.
        assertEquals(Arrays.asList("The Lazy Owl", "Skyline Lounge", "Brew Republic"), names(list.findViewById(R.id.recycler_view)));
    }

    /** Opens the filter page the caller started, picks the option with that text and applies it. */
    private Intent choose(Activity caller, String option) {
        CohFilterPageActivity filter = follow(caller, CohFilterPageActivity.class);
        waitFor(() -> ((ViewGroup) filter.findViewById(R.id.myRadioGroupLocations)).getChildCount() > 0); // areas from toplocationes.php
        // Both groups are searched with the same text, so one string works for a sort option or an
        // area; the group without a match is left untouched.
        click(filter.findViewById(R.id.myRadioGroup), option);
        click(filter.findViewById(R.id.myRadioGroupLocations), option);
        filter.findViewById(R.id.btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce re-enables clicks in a posted task
        // Apply must finish the page before its result intent can be read.
        assertTrue(filter.isFinishing());
        return shadowOf(filter).getResultIntent();
    }

    private static void click(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Clicks every child with that text, not just the first.
            if (((TextView) group.getChildAt(i)).getText().toString().equals(text)) group.getChildAt(i).performClick();
        }
    }

    @Test
    public void filterByCostOrAreaReordersOrNarrowsTheList() {
        CohDetailsActivity list = eventList();
        View hosts = list.findViewById(R.id.recycler_view);

        list.findViewById(R.id.fab).performClick();
        // receiveResult delivers the filter's answer to onActivityResult, as if the page had
        // returned.
        shadowOf(list).receiveResult(new Intent(list, CohFilterPageActivity.class), Activity.RESULT_OK, choose(list, "Cost - High to Low"));
        assertEquals(Arrays.asList("Skyline Lounge", "Brew Republic", "The Lazy Owl"), names(hosts));

        list.findViewById(R.id.fab).performClick();
        // A second filter pass opens a new page, and the area pick leaves only host 2.
        shadowOf(list).receiveResult(new Intent(list, CohFilterPageActivity.class), Activity.RESULT_OK, choose(list, "Koramangala"));
        assertEquals(Arrays.asList("Brew Republic"), names(hosts));
    }

    @Test
    public void rowOpensTheHostItsScheduleAndDirections() {
        View hosts = eventList().findViewById(R.id.recycler_view);
        View owl = row(hosts, 1);
        // Row 2 is bound after row 1 and then dropped; the clicks below must still report row 1's
        // host, 4.
        row(hosts, 2);
        // The row's context is the list activity, whose shadow records the activities it starts.
        Activity list = (Activity) owl.getContext();

        owl.findViewById(R.id.rl_parent_list_map).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(HostDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4", details.getStringExtra("HostID"));
        assertEquals("Pub", details.getStringExtra("category"));
        owl.findViewById(R.id.ibtn_schedule).performClick();
        Intent schedule = shadowOf(list).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals(7, ((List<?>) schedule.getSerializableExtra("timing_array")).size());
        owl.findViewById(R.id.ll_direction).performClick();
        // The directions intent ends with host 4's coordinates as the destination.
        assertTrue(shadowOf(list).getNextStartedActivity().getData().toString().endsWith("daddr=12.9750,77.6046"));
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheHost() {
        View hosts = eventList().findViewById(R.id.recycler_view);

        row(hosts, 1).findViewById(R.id.ibtn_favorite).performClick();
        // Rows are rebound on each poll, so the label shows the adapter's data once the server
        // answers; "UnFavorite" means the host is now a favourite.
        waitFor(() -> text(row(hosts, 1), R.id.txv_fav_title).equals("UnFavorite"));
        row(hosts, 3).findViewById(R.id.ibtn_favorite).performClick();
        // Row 3's label going to "Favorite" means its host was removed.
        waitFor(() -> text(row(hosts, 3), R.id.txv_fav_title).equals("Favorite"));

        // After both clicks, user 1's set holds host 4 alone.
        assertEquals(Collections.singleton("4"), server.store().favHosts.get("1"));
    }

    /** Sets the host's happy hours today. */
    private void happyHours(String hostId, String ranges) {
        JsonObject days = host(hostId).getAsJsonObject("days");
        // Creates the day entry if it is missing and overwrites only happyhourtime, so other
        // fields such as timings are kept.
        if (!days.has(TODAY)) days.add(TODAY, new JsonObject());
        days.getAsJsonObject(TODAY).addProperty("happyhourtime", ranges);
    }

    @Test
    public void happyHoursNowKeepsTheHostsWhoseRangeHoldsTheTimeNearestFirst() {
        boolean am = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12;
        // One range covers the current half of the day and the other misses it: at 15:00, now is
        // 12:00 PM-12:00 AM and other is 06:00 AM-09:00 AM.
        String now = am ? "12:00 AM-12:00 PM" : "12:00 PM-12:00 AM", other = am ? "06:00 PM-09:00 PM" : "06:00 AM-09:00 AM";
        // Slots are separated by ", " and "-" marks an empty slot; host 4 matches in its second
        // slot, host 2 never, and host 3 has none.
        happyHours("1", now + ", -, -");
        happyHours("2", other + ", -, -");
        happyHours("3", "");
        happyHours("4", other + ", " + now + ", -");
        // hostsTab waits for a non-empty event grid, so at least one host needs an event today.
        host("1").getAsJsonObject("specialevents").addProperty(TODAY, "1");
        MainActivity main = hostsTab();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        View hosts = main.findViewById(R.id.recycler_view);
        waitFor(() -> count(hosts) > 0);
        assertEquals(Arrays.asList("The Lazy Owl", "Skyline Lounge"), names(hosts));

        main.findViewById(R.id.fab).performClick();
        // Peek leaves the intent queued, so follow inside choose can still take it.
        Intent filter = shadowOf(main).peekNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(filter, Activity.RESULT_OK, choose(main, "Cost - High to Low"));
        // Sorting by cost puts host 1 before host 4.
        assertEquals(Arrays.asList("Skyline Lounge", "The Lazy Owl"), names(hosts));
    }

    @Test
    public void withLocationOffAHostWhoseDayHoldsOneRangeIsListedAndItsRowShown() {
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With no provider enabled the row has no distance and shows a dash.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        String now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? "12:00 AM-12:00 PM" : "12:00 PM-12:00 AM";
        // A single range with no commas; timings set to the same range makes the row show Open
        // Now.
        happyHours("1", now);
        host("1").getAsJsonObject("days").getAsJsonObject(TODAY).addProperty("timings", now);
        // Empty ranges keep the other hosts off the list.
        for (String id : new String[]{"2", "3", "4"}) happyHours(id, "");
        host("1").getAsJsonObject("specialevents").addProperty(TODAY, "1");
        MainActivity main = hostsTab();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        View hosts = main.findViewById(R.id.recycler_view);
        waitFor(() -> count(hosts) > 0);

        assertEquals(Arrays.asList("Skyline Lounge"), names(hosts));
        View row = row(hosts, 1);
        assertEquals("Open Now", text(row, R.id.txv_open_now));
        assertEquals(" -  Km Away", text(row, R.id.txv_distance));
    }

    @Test
    public void aDeviceInGermanSortsByDistanceAndShowsTodaysHours() {
        Locale.setDefault(Locale.GERMANY);
        View hosts = eventList().findViewById(R.id.recycler_view); // the happy hours page loads beside it
        row(hosts, 0);
        assertEquals("The Lazy Owl", text(row(hosts, 1), R.id.txv_name));
        // The expected text is host 4's stored range, shown unchanged under the German locale.
        assertEquals("12:00 PM-11:00 PM, -, -", text(row(hosts, 1), R.id.txv_time));
    }

    @Test
    public void leavingTheHostsTabBeforeItsLoadsFailDoesNotCrash() throws IOException, InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The calls map records which paths were requested.
        try (SilentServer silent = new SilentServer()) { // both loads fail once their pages are gone
            ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
            // Both requests must be in flight before the tab is left.
            waitFor(() -> silent.calls.containsKey("/todayevents.php") && silent.calls.containsKey("/chtodayhappyhrs.php"));
            ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
            // Idling runs the page teardown while the requests are still unanswered.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the server closes the loads fail; the test passes if nothing throws and no progress
        // dialog is left showing.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void aTimeRangeHoldsItsStartNotItsEndAndMayRunPastMidnight() {
        CohHappyHoursDetailsFragment page = new CohHappyHoursDetailsFragment();
        // The start is included and the end excluded: 17:00:00 is held, but 19:00:00 and 16:59:59
        // are not.
        assertTrue(page.isTimeBetweenTwoTime("17:00:00", "19:00:00", "17:00:00"));
        assertFalse(page.isTimeBetweenTwoTime("17:00:00", "19:00:00", "19:00:00"));
        assertFalse(page.isTimeBetweenTwoTime("17:00:00", "19:00:00", "16:59:59"));
        // When the end is before the start, the range wraps past midnight, so 23:30 falls inside
        // 22:00 to 02:00.
        assertTrue(page.isTimeBetweenTwoTime("22:00:00", "02:00:00", "23:30:00"));
    }

    @Test
    public void anEmptyAnswerShowsNoHostsFound() {
        // The activity is built straight from an intent, and nothing is seeded for event 9.
        Intent intent = new Intent(context(), CohDetailsActivity.class).putExtra("title", "Retro").putExtra("type", 3).putExtra("EventId", "9");
        CohDetailsActivity list = Robolectric.buildActivity(CohDetailsActivity.class, intent).setup().get();
        TextView empty = list.findViewById(R.id.txv_no_listings_found);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals("No Hosts Found.", empty.getText().toString());
        // Both the label (with a period) and a toast (without one) report the empty answer.
        assertEquals("No Hosts Found", ShadowToast.getTextOfLatestToast());
    }
}

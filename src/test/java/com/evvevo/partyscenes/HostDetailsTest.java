/*
 * Exercises a host's detail screen on Robolectric against the test server's store. It covers the
 * header actions, the deals, menu, photos and rating tabs, the Book Now list, the weekly schedule
 * in both places it appears, and screens that are rebuilt or destroyed while requests are pending.
 * Each screen is reached the way a user gets there. hostsList signs in user 1, simulates a
 * location fix and opens a category's hosts list. hostScreen then taps the row at position 1,
 * builds HostDetailsNewActivity from the started intent and waits for the address to fill. The
 * last group checks the rules the screens use: weekday guest-list totals, a full-day slot and the
 * open-now time comparison.
 */
package com.evvevo.partyscenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ashokslsk.androidabcd.squarerating.SquareRatingView;
import com.evvevo.partyscenes.activities.ActivitiesDetailsPageActivity;
import com.evvevo.partyscenes.activities.BookedHostActivitiesActivity;
import com.evvevo.partyscenes.activities.CohDetailsActivity;
import com.evvevo.partyscenes.activities.DealsPayNowActivity;
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;
import com.evvevo.partyscenes.activities.PhotosViewerActivity;
import com.evvevo.partyscenes.activities.ScheduleActivity;
import com.evvevo.partyscenes.fragments.DetailsFragment;
import com.evvevo.partyscenes.fragments.HostDetailsDealsFragment;
import com.evvevo.partyscenes.fragments.MenuFragment;
import com.evvevo.partyscenes.fragments.PhotosFragment;
import com.evvevo.partyscenes.fragments.ReviewNewFragment;
import com.evvevo.partyscenes.models.HostDealModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import standin.Store;

/** A host's details screen, its tabs and header actions, its activities and its schedule. */
public class HostDetailsTest extends AppTestCase {

    /**
     * Category ids sent as Category_id. LOUNGE's list leads to host 1, Skyline Lounge, and
     * BREWERY's list leads to host 2, whose ratings the rating test checks.
     */
    private static final String LOUNGE = "3", BREWERY = "4";

    /** The hosts list of a category as the Hosts tab opens it (signed-in user 1 with a location fix). */
    private CohDetailsActivity hostsList(String categoryId) {
        signIn("1", "1");
        // The location permission, an enabled GPS provider and a simulated fix at 12.9716, 77.5946
        // give the list a position. The same fix comes back as saddr in the directions test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        shadowOf(locations).simulateLocation(fix);
        // The intent carries what the Hosts tab sends: a title, the category id and type 1.
        Intent intent = new Intent(context(), CohDetailsActivity.class)
                .putExtra("title", "Hosts").putExtra("Category_id", categoryId).putExtra("type", 1);
        CohDetailsActivity list = Robolectric.buildActivity(CohDetailsActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waits until the row at adapter position 1, the one the helpers tap, has been bound.
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    /** Taps the first host of the category's list and opens the screen the tap starts. */
    private HostDetailsNewActivity openHost(String categoryId) {
        return hostScreen(categoryId).get();
    }

    /** openHost's screen, with its controller. */
    private ActivityController<HostDetailsNewActivity> hostScreen(String categoryId) {
        CohDetailsActivity list = hostsList(categoryId);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The row's map-area click starts the host screen; the intent's target is checked before
        // the screen is built from it.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_parent_list_map).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(HostDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HostDetailsNewActivity> host = Robolectric.buildActivity(HostDetailsNewActivity.class, next).setup();
        TextView address = host.get().findViewById(R.id.txv_info_capacity);
        // The address field fills only after the host's details reply arrives, so non-empty text
        // marks the screen as loaded.
        waitFor(() -> address.getText().length() > 0);
        return host;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time, running posted work and any delayed
        // work that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Selecting the tab and idling for 50 ms lets the pager attach its fragment. The first
     * attached fragment of the requested type is returned; if there is none, an AssertionError
     * names the missing type.
     */
    private static <T extends Fragment> T tab(HostDetailsNewActivity host, int index, Class<T> type) {
        ((TabLayout) host.findViewById(R.id.tab_layout)).getTabAt(index).select();
        idle(50);
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private RecyclerView loadedList(Fragment fragment, int count) {
        // Waits for an adapter, asserts the item count as soon as one exists, then idles so rows
        // are laid out before callers look up view holders.
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(count, list.getAdapter().getItemCount());
        idle(50);
        return list;
    }

    /** A finger tap on one cell of a calendar strip (its RecyclerItemClickListener reacts to the touch). */
    private static void tapDay(RecyclerView calendar, int position) {
        View cell = calendar.findViewHolderForAdapterPosition(position).itemView;
        // Taps the cell's centre, with 50 ms between the down and up events.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(50);
    }

    /** The calendar position of the coming weekday (today is position 0). */
    private static int position(DayOfWeek day) {
        // Adding 7 before the modulo keeps the result in 0..6. From a Wednesday (3), Saturday (6)
        // is (6 − 3 + 7) % 7 = 3 and Monday (1) is (1 − 3 + 7) % 7 = 5.
        return (day.getValue() - LocalDate.now().getDayOfWeek().getValue() + 7) % 7;
    }

    @Test
    public void detailsTabShowsTheStandInHost() {
        HostDetailsNewActivity host = openHost(LOUNGE);

        assertEquals("Skyline Lounge", text(host, R.id.txv_title));
        assertEquals("100 Feet Road, Indiranagar", text(host, R.id.txv_location));
        assertEquals("4.3/5", text(host, R.id.txv_rating));
        assertEquals("12th Floor, 100 Feet Road, Indiranagar, Bengaluru 560038", text(host, R.id.txv_info_capacity));
        assertEquals("₹2000 (approx)", text(host, R.id.txv_info_cost_for_2));
        assertEquals("₹350 (approx)", text(host, R.id.txv_info_cost_of_pint));
        assertEquals("Cash / Card / Wallet", text(host, R.id.txv_info_payment));
        assertEquals("Yes", text(host, R.id.txv_info_accepting_guset_list));
        assertEquals("08041230001", text(host, R.id.txv_info_call));
        assertEquals("Rooftop with a city view", text(host, R.id.txv_info_ambiance));
        // The timings title depends on the current clock, so only its Open or Closed form is
        // checked.
        assertTrue(text(host, R.id.txv_timings_title).matches("(Open|Closed) Now :"));
        assertEquals(4, ((RecyclerView) host.findViewById(R.id.card_recycler_view)).getAdapter().getItemCount());
        // hasText searches all nested children of the tag views for an exact label.
        assertTrue(hasText(host.findViewById(R.id.tagview), "Continental"));
        assertTrue(hasText(host.findViewById(R.id.tagview_categories), "Lounge"));

        host.findViewById(R.id.txv_report_an_error).performClick();
        // Report an error starts a chooser that wraps a mail intent; the scheme-specific part of
        // the mailto data is the address.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@listing.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Report an Error in Listing", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Searches depth-first for a TextView whose whole text equals the string. A TextView that does
     * not match ends its branch, and views of any other kind return false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().equals(text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void favouriteTogglesTheHostInTheStore() {
        HostDetailsNewActivity host = openHost(LOUNGE);
        View favourite = host.findViewById(R.id.ibtn_favorite);

        // Each tap toggles host 1 in user 1's favHosts and flips the screen's static favStatus
        // between YES and NO. Both are awaited, because the store and the static field change at
        // different moments.
        favourite.performClick();
        waitFor(() -> server.store().favHosts.get("1").contains("1"));
        waitFor(() -> "YES".equals(HostDetailsNewActivity.favStatus));
        favourite.performClick();
        waitFor(() -> !server.store().favHosts.get("1").contains("1"));
        waitFor(() -> "NO".equals(HostDetailsNewActivity.favStatus));
    }

    @Test
    public void headerCallShareAndDirectionsStartTheirIntents() {
        HostDetailsNewActivity host = openHost(LOUNGE);
        // Granting CALL_PHONE first lets the call button start ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        host.findViewById(R.id.ibtn_call).performClick();
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:08041230001", call.getDataString());

        // Idling between taps runs the main looper, which ButterKnife needs before it accepts
        // another tap.
        idle(10);
        host.findViewById(R.id.ibtn_share).performClick();
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text begins with the name and location, and its link carries id=1, the host's
        // id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Skyline Lounge\n\n100 Feet Road, Indiranagar\n"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("host_details.php?id=1&"));

        idle(10);
        host.findViewById(R.id.ibtn_direction).performClick();
        Intent route = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The directions run from the simulated fix (saddr) to the host's coordinates (daddr).
        assertEquals("http://maps.google.com/maps?saddr=12.9716,77.5946&daddr=12.9790,77.6412", route.getDataString());
    }

    @Test
    public void pickingACalendarDayShowsThatDaysSchedule() {
        HostDetailsNewActivity host = openHost(LOUNGE);
        TextView toggle = host.findViewById(R.id.txv_scedule);

        // The schedule toggle swaps the tab pager for the calendar and relabels itself Overview;
        // 150 ms of idling lets the switch finish.
        toggle.performClick();
        idle(150);
        assertEquals("Overview", toggle.getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.pager).getVisibility());
        RecyclerView calendar = host.findViewById(R.id.recyclerview_schedule);
        // The calendar has seven days, with today first.
        assertEquals(7, calendar.getAdapter().getItemCount());

        tapDay(calendar, position(DayOfWeek.SATURDAY));
        // Saturday has two timing slots, joined by a comma.
        assertEquals("12:00 PM-04:00 PM,06:00 PM-01:00 AM", text(host, R.id.txv_schedule_timings));
        assertEquals("EDM", text(host, R.id.txv_music_schedule));
        assertEquals("Total ₹ 2000", text(host, R.id.txv_stag_total));

        tapDay(calendar, position(DayOfWeek.WEDNESDAY));
        // Wednesday has its own happy hours, happy-hour deal, category and music.
        assertEquals("06:00 PM-11:30 PM", text(host, R.id.txv_schedule_timings));
        assertEquals("06:00 PM - 08:00 PM", text(host, R.id.txv_happy_hours_schedule));
        assertEquals("1+1 on draught beer", text(host, R.id.txv_happy_hours_deals_schedule));
        assertEquals("Ladies Night", text(host, R.id.txv_category_schedule));
        assertEquals("Retro", text(host, R.id.txv_music_schedule));

        // Toggling back restores the pager and the Schedule label.
        toggle.performClick();
        assertEquals("Schedule", toggle.getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.pager).getVisibility());
    }

    @Test
    public void dealsTabListsTheHostsDealsToFavouriteAndBuy() {
        HostDetailsNewActivity host = openHost(LOUNGE);
        // The Deals tab at index 1 lists the host's two deals.
        RecyclerView deals = loadedList(tab(host, 1, HostDetailsDealsFragment.class), 2);
        View first = deals.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2 Pints of Craft Beer", ((TextView) first.findViewById(R.id.txv_title)).getText().toString());

        // The card's heart adds deal 1 to user 1's favourites.
        first.findViewById(R.id.ibtn_favorite).performClick();
        waitFor(() -> server.store().favDeals.get("1").contains("1"));

        first.findViewById(R.id.txv_buy).performClick();
        Intent buy = shadowOf(host).getNextStartedActivity();
        assertEquals(DealsPayNowActivity.class.getName(), buy.getComponent().getClassName());
        // Buy hands the deal to DealsPayNowActivity as a serializable DEALSBean under deals_array.
        assertEquals("1", ((HostDealModel.DEALSBeanX.DEALSBean) buy.getSerializableExtra("deals_array")).getId());
    }

    @Test
    public void menuTabOpensTheTappedMenuImage() {
        HostDetailsNewActivity host = openHost(LOUNGE);
        RecyclerView menu = loadedList(tab(host, 2, MenuFragment.class), 2);

        // The Menu tab at index 2 holds two images; tapping the second opens the viewer on it.
        menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_user).performClick();
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotosViewerActivity.class.getName(), viewer.getComponent().getClassName());
        ArrayList<String> images = viewer.getStringArrayListExtra("string-array");
        // The viewer gets the URL of every menu image and opens its pager at the tapped index, 1.
        assertTrue(images.get(1).endsWith("images/menu_skyline_bar.png"));
        Activity shown = Robolectric.buildActivity(PhotosViewerActivity.class, viewer).setup().get();
        assertEquals(1, ((ViewPager) shown.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void photosTabOpensTheTappedPhoto() {
        HostDetailsNewActivity host = openHost(LOUNGE);
        RecyclerView photos = loadedList(tab(host, 3, PhotosFragment.class), 4);

        // The Photos tab at index 3 holds four photos; the tapped index, 3, is sent as
        // selectedPosition, and the pager opens there.
        photos.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.photos_details).performClick();
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(3, viewer.getIntExtra("selectedPosition", -1));
        assertTrue(viewer.getStringArrayListExtra("string-array").get(3).endsWith("images/skyline_guest_1.png"));
        Activity shown = Robolectric.buildActivity(PhotosViewerActivity.class, viewer).setup().get();
        assertEquals(3, ((ViewPager) shown.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void ratingIsStoredAndReadBack() {
        HostDetailsNewActivity host = openHost(BREWERY);
        // The rating tab is at index 4. The test waits for the squares to become enabled before
        // rating.
        ReviewNewFragment rating = tab(host, 4, ReviewNewFragment.class);
        SquareRatingView squares = rating.getView().findViewById(R.id.squareratingView);
        Button post = rating.getView().findViewById(R.id.btn_post_review);
        waitFor(squares::isEnabled);

        // Eight squares are posted as 4.0, half the square count, and stored under host 2 and user
        // 1; the button then reads Edit Rating.
        squares.setRating(8);
        post.performClick();
        waitFor(() -> "Edit Rating".equals(post.getText().toString()));
        assertEquals(Double.valueOf(4.0), server.store().ratings.get("2").get("1"));

        HostDetailsNewActivity again = openHost(BREWERY);
        // Reopening the host shows 3.8/5 in the header.
        assertEquals("3.8/5", text(again, R.id.txv_rating));
        ReviewNewFragment shown = tab(again, 4, ReviewNewFragment.class);
        Button edit = shown.getView().findViewById(R.id.btn_post_review);
        waitFor(() -> "Edit Rating".equals(edit.getText().toString()));
        // The stored 4.0 comes back as 8 squares and a 4.0/5 label.
        assertEquals(8f, ((SquareRatingView) shown.getView().findViewById(R.id.squareratingView)).getRating(), 0f);
        assertEquals("4.0/5", ((TextView) shown.getView().findViewById(R.id.txv_rating)).getText().toString());
    }

    @Test
    public void bookNowListsTheHostsActivities() {
        HostDetailsNewActivity host = openHost(LOUNGE);
        // Book Now does not start its screen at once, so the started intent is polled with peek
        // before it is taken.
        host.findViewById(R.id.txv_book_now).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BookedHostActivitiesActivity.class.getName(), next.getComponent().getClassName());

        BookedHostActivitiesActivity activities = Robolectric.buildActivity(BookedHostActivitiesActivity.class, next).setup().get();
        RecyclerView list = activities.findViewById(R.id.recycler_view);
        // This host has one activity.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Retro Friday @ Skyline Lounge", ((TextView) row.findViewById(R.id.pandaName)).getText().toString());

        // The activity row's heart adds activity 1 to user 1's favActivities.
        row.findViewById(R.id.ibtn_favorite).performClick();
        waitFor(() -> server.store().favActivities.get("1").contains("1"));

        row.findViewById(R.id.rl_total_layout).performClick();
        Intent details = shadowOf(activities).getNextStartedActivity();
        assertEquals(ActivitiesDetailsPageActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void bookNowListsAnActivityWithNoTicketOpenWithoutAPrice() {
        JsonObject retroFriday = Store.byId(server.store().activities, "1");
        // Turns off stag, lady and couple tickets on activity 1 in the store before the screen
        // loads it.
        for (String status : new String[] {"stagstatus", "ladystatus", "couplestatus"}) retroFriday.addProperty(status, "no");
        HostDetailsNewActivity host = openHost(LOUNGE);
        host.findViewById(R.id.txv_book_now).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        BookedHostActivitiesActivity activities = Robolectric.buildActivity(BookedHostActivitiesActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View row = ((RecyclerView) activities.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        // With no ticket type open, the row shows a dash instead of a price.
        assertEquals(" - ", ((TextView) row.findViewById(R.id.txv_total)).getText().toString());
    }

    @Test
    public void scheduleFromTheHostsListShowsThePickedDay() {
        CohDetailsActivity list = hostsList(LOUNGE);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ibtn_schedule).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The schedule button opens ScheduleActivity; idling lets its calendar lay out before a
        // day is tapped.
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, next).setup().get();
        RecyclerView calendar = schedule.findViewById(R.id.recycler_view);
        idle(50);

        tapDay(calendar, position(DayOfWeek.FRIDAY));
        // Friday has one evening slot with happy hours and EDM; stag cover and entry are shown
        // separately, the couple total is 2000 and the ladies total is 500.
        assertEquals("06:00 PM-01:00 AM", text(schedule, R.id.txv_schedule_timings));
        assertEquals("06:00 PM - 08:00 PM", text(schedule, R.id.txv_happy_hours_schedule));
        assertEquals("EDM", text(schedule, R.id.txv_music_schedule));
        assertEquals("Cover ₹ 1000", text(schedule, R.id.txv_stag_cover));
        assertEquals("Entry ₹ 500", text(schedule, R.id.txv_stag_entry));
        assertEquals("Total ₹ 2000", text(schedule, R.id.txv_couple_total));
        assertEquals("Total ₹ 500", text(schedule, R.id.txv_ladies_total));
    }

    @Test
    public void dealsTabListsADealWithoutTimesOrAReadableExpiry() {
        // The first stored deal, 2 Pints of Craft Beer, gets a slash-dated expiry, an empty start
        // time and no end time.
        JsonObject pints = server.store().deals.get(0);
        pints.addProperty("expdate", "2099/12/31");
        pints.addProperty("timefrom", "");
        pints.remove("timeto");

        HostDetailsNewActivity host = openHost(LOUNGE);
        RecyclerView deals = loadedList(tab(host, 1, HostDetailsDealsFragment.class), 2);
        View first = deals.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2 Pints of Craft Beer", ((TextView) first.findViewById(R.id.txv_title)).getText().toString());
        // An expiry in that form leaves the valid-till date blank, and the missing times show as a
        // dash.
        assertEquals("Valid Till : ", ((TextView) first.findViewById(R.id.txv_valid_till)).getText().toString());
        assertEquals(" - ", ((TextView) first.findViewById(R.id.txv_time)).getText().toString());
    }

    @Test
    public void schedulesShowTheDaysHoursAndPricesOnAFrenchDevice() {
        CohDetailsActivity list = hostsList(LOUNGE);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The French default locale is set after the hosts list has loaded, so only the schedule
        // and host screens built afterwards run under it.
        Locale.setDefault(Locale.FRANCE);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ibtn_schedule).performClick();
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle(50);
        tapDay(schedule.findViewById(R.id.recycler_view), position(DayOfWeek.SATURDAY));
        // Under the French locale, the times still read in 12-hour form with AM and PM, and the
        // price is unchanged.
        assertEquals("12:00 PM-04:00 PM,06:00 PM-01:00 AM", text(schedule, R.id.txv_schedule_timings));
        assertEquals("Total ₹ 2000", text(schedule, R.id.txv_stag_total));

        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_parent_list_map).performClick();
        HostDetailsNewActivity host = Robolectric.buildActivity(HostDetailsNewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView address = host.findViewById(R.id.txv_info_capacity);
        waitFor(() -> address.getText().length() > 0);
        host.findViewById(R.id.txv_scedule).performClick();
        idle(150);
        // The host screen's own calendar shows the same Saturday slots and total under the French
        // locale.
        tapDay(host.findViewById(R.id.recyclerview_schedule), position(DayOfWeek.SATURDAY));
        assertEquals("12:00 PM-04:00 PM,06:00 PM-01:00 AM", text(host, R.id.txv_schedule_timings));
        assertEquals("Total ₹ 2000", text(host, R.id.txv_stag_total));
    }

    @Test
    public void rotatingTheHostScreenWhileItsTabsLoad() {
        CohDetailsActivity list = hostsList(LOUNGE);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.rl_parent_list_map).performClick();
        ActivityController<HostDetailsNewActivity> screen;
        // the stand-in answers only once the screen has been rebuilt
        synchronized (server.store()) {
            // recreate() replaces the activity, so screen.get() afterwards returns the rebuilt
            // one; the rebuilt screen must fill the address from the replies.
            screen = Robolectric.buildActivity(HostDetailsNewActivity.class, shadowOf(list).getNextStartedActivity()).setup();
            screen.recreate();
        }
        TextView address = screen.get().findViewById(R.id.txv_info_capacity);
        waitFor(() -> address.getText().length() > 0);
        assertEquals("12th Floor, 100 Feet Road, Indiranagar, Bengaluru 560038", address.getText().toString());
    }

    @Test
    public void leavingTheHostScreenBeforeItsTabsLoadFailDoesNotCrash() throws IOException, InterruptedException {
        ActivityController<HostDetailsNewActivity> host = hostScreen(LOUNGE);
        // Opening the rating tab first makes its fragment exist, so the rebuild recreates it along
        // with its own loads.
        tab(host.get(), 4, ReviewNewFragment.class);
        Dialog ratingCheck;
        try (SilentServer silent = new SilentServer()) { // the rebuilt tabs' loads fail once the screen is gone
            // recreate rebuilds the screen and its tabs, which start the loads that the silent
            // server holds.
            host.recreate();
            // calls records request paths. Waiting for the menu, photos and rating-check paths
            // makes sure all three loads are pending before the screen goes.
            waitFor(() -> silent.calls.keySet().containsAll(Arrays.asList("/hostmenu.php", "/hostphotos.php", "/checkrating.php")));
            // The newest dialog at this point is kept, to check whether it is still showing after
            // the screen is destroyed.
            ratingCheck = ShadowDialog.getLatestDialog();
            // The activity is destroyed while the loads are still pending, before the try block
            // closes the silent server.
            host.pause().stop().destroy();
        }
        // The kept dialog must end up hidden, and the test must finish without a crash from
        // callbacks on the destroyed screen.
        waitFor(() -> !ratingCheck.isShowing());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void guestListTotalsFollowEachWeekday() {
        CohDetailsActivity list = hostsList(LOUNGE);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.ibtn_schedule).performClick();
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView calendar = schedule.findViewById(R.id.recycler_view);
        // Idling lets the schedule's calendar lay out before the days are tapped.
        idle(50);
        // Skyline Lounge, Monday first: stag, couple and girl cover + entry.
        int[] stag = {500, 500, 500, 500, 1500, 2000, 500}, couple = {800, 800, 800, 800, 2000, 2500, 800}, girl = {0, 0, 0, 0, 500, 500, 0};
        for (DayOfWeek day : DayOfWeek.values()) {
            tapDay(calendar, position(day));
            int d = day.getValue() - 1;
            // The weekday name is the assertion message, so a failure names the day.
            assertEquals(day.toString(), "Total ₹ " + stag[d], text(schedule, R.id.txv_stag_total));
            assertEquals(day.toString(), "Total ₹ " + couple[d], text(schedule, R.id.txv_couple_total));
            assertEquals(day.toString(), "Total ₹ " + girl[d], text(schedule, R.id.txv_ladies_total));
        }
    }

    @Test
    public void aFullDaySlotReadsOpen24HoursAndOpenNow() {
        // Sets the first host's timings to one slot, 00:00:01 to 23:59:59, with the other two
        // empty. It also clears the days map.
        JsonObject skyline = server.store().hosts.get(0);
        skyline.getAsJsonObject("hours").addProperty("timings", "00:00:01-23:59:59, -, -");
        skyline.add("days", new JsonObject());
        // The static openText is preset to Closed Now, so the assertions show that the screen
        // overwrites it.
        AppConstants.openText = "Closed Now";

        HostDetailsNewActivity host = openHost(LOUNGE);
        assertEquals("Open 24 Hours", text(host, R.id.txv_open_now));
        assertEquals("Open Now :", text(host, R.id.txv_timings_title));

        host.findViewById(R.id.txv_scedule).performClick();
        idle(150);
        // The schedule view shows the same Open 24 Hours wording for the day.
        assertEquals("Open 24 Hours", text(host, R.id.txv_schedule_timings));
    }

    @Test
    public void openNowComparesTheClockWithTheSlot() {
        // isTimeBetweenTwoTime is called on a fragment that is never attached to an activity.
        DetailsFragment details = new DetailsFragment();
        assertTrue(details.isTimeBetweenTwoTime("18:00:00", "23:30:00", "20:15:00"));
        // The start time counts as inside the slot and the end time as outside it, so a slot from
        // 18:00:00 to 23:30:00 admits 18:00:00 but not 23:30:00.
        assertTrue(details.isTimeBetweenTwoTime("18:00:00", "23:30:00", "18:00:00"));
        assertFalse(details.isTimeBetweenTwoTime("18:00:00", "23:30:00", "17:59:59"));
        assertFalse(details.isTimeBetweenTwoTime("18:00:00", "23:30:00", "23:30:00"));
        // A slot past midnight runs into the next day.
        assertTrue(details.isTimeBetweenTwoTime("21:00:00", "01:30:00", "23:45:00"));
    }
}

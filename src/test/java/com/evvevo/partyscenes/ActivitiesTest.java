/*
 * Robolectric tests of MainActivity's Activities tab, run against the test server whose data sits
 * in server.store(). Each test signs a user in through AppTestCase.signIn, starts MainActivity and
 * waits until the list has an adapter. Rows are then read by binding them through that adapter.
 * DeviceGeocoder replaces the platform Geocoder, so location lookups answer from the same store.
 * Screens opened for a result, such as the filter page, are built by hand and their results handed
 * back.
 */
package com.evvevo.partyscenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evvevo.partyscenes.activities.ActivitiesDetailsPageActivity;
import com.evvevo.partyscenes.activities.ActivityFilterPageActivity;
import com.evvevo.partyscenes.activities.AddToCartActivity;
import com.evvevo.partyscenes.activities.BookingHistoryActivity;
import com.evvevo.partyscenes.activities.ContactUsActivity;
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;
import com.evvevo.partyscenes.activities.MyDealsActivity;
import com.evvevo.partyscenes.activities.TermsAndConditionsActivity;
import com.evvevo.partyscenes.activities.UniversalSearchActivity;
import com.evvevo.partyscenes.activities.ViewProfileActivity;
import com.evvevo.partyscenes.activities.WeAreHiringActivity;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import standin.Store;

/** The Activities tab of MainActivity: nearby activities, location, filter, details and favourites. */
@Config(shadows = ActivitiesTest.DeviceGeocoder.class)
public class ActivitiesTest extends AppTestCase {

    /**
     * Runs before each test. GPS is switched on for every test, and DeviceGeocoder gets this
     * test's store.
     */
    @Before
    public void locationOn() {
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The store is static because Robolectric makes the shadow instances itself and passes
        // nothing to them.
        DeviceGeocoder.store = server.store();
    }

    private MainActivity start() {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // tab begins loading at once.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recycler_View);
    }

    private void waitForList(MainActivity main) {
        // The adapter is set only once the load has answered, so a null adapter means the list is
        // still loading.
        waitFor(() -> list(main).getAdapter() != null);
    }

    /** The activity names of the list's rows, bound by the list's own adapter (row 0 is the sponsored strip). */
    private List<String> names(MainActivity main) {
        List<String> names = new ArrayList<>();
        // Counting from 1 skips the sponsored strip. Splitting on " @ " keeps the part before it,
        // for example "A @ B" gives "A".
        for (int i = 1; i < list(main).getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(main, i).findViewById(R.id.pandaName)).getText().toString().split(" @ ")[0]);
        }
        return names;
    }

    /** Row i of the list (0 is the sponsored strip), bound by the list's own adapter. */
    private View row(MainActivity main, int i) {
        RecyclerView list = list(main);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is made and bound on each call. The view shows the adapter's data at that
        // moment, and clicks on it run the adapter's own listeners.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** A tap on a view with a ButterKnife click, which ignores further taps until the main looper has run once. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(View imageView) {
        // The resource id the drawable was made from, so icons can be compared with R.drawable
        // values.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabListsTheActivitiesOfTheZoneAtTheStoredLocation() {
        signIn("1", "2"); // stored point is in zone 1 (Bangalore Central)
        MainActivity main = start();
        waitForList(main);
        // Zone 1's five activities in adapter order.
        assertEquals(Arrays.asList("Craft Beer Fest", "Open Mic Night", "Retro Friday", "Techno Takeover", "Pub Quiz"), names(main));
        assertEquals(2, ((RecyclerView) row(main, 0).findViewById(R.id.recycler_view)).getAdapter().getItemCount()); // sponsored
        // The zone found is both kept in AppConstants.ZoneId and saved for the user on the server.
        assertEquals("1", AppConstants.ZoneId);
        assertEquals("1", server.store().users.get(0).zoneid);
    }

    /** Opens the filter page from the list's button, checks the option with that text, applies it and hands the answer back. */
    private static int optionIndex(RadioGroup options, String option) {
        // Answers -1 while no option has that label yet; filter polls on this until the areas have
        // loaded.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (((RadioButton) options.getChildAt(i)).getText().toString().equals(option)) {
                return i;
            }
        }
        return -1;
    }

    private void filter(MainActivity main, int group, String option) {
        // The button starts the filter page for a result, which the shadow records instead of
        // running.
        main.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Built from the recorded intent, so the page gets the same extras the tab sent.
        ActivityFilterPageActivity filter = Robolectric.buildActivity(ActivityFilterPageActivity.class, request.intent).setup().get();
        RadioGroup options = filter.findViewById(group);
        waitFor(() -> optionIndex(options, option) >= 0); // the areas arrive from toplocationes.php
        options.getChildAt(optionIndex(options, option)).performClick();
        click(filter.findViewById(R.id.btn_apply));
        // Robolectric does not carry a result between activities; receiveResult calls
        // MainActivity's onActivityResult with the page's code and data.
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    @Test
    public void withoutStoredCoordinatesAGpsFixLocatesTheUser() {
        AppPreference preference = signIn("1", "1");
        // With both coordinates empty, the tab has no stored point and must ask for the device's
        // position.
        preference.setUserLatitude("");
        preference.setUserLongitude("");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9698); // Whitefield, zone 2
        fix.setLongitude(77.75);
        // The simulated location becomes the GPS provider's last known location.
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MainActivity main = start();
        // The tab asks for location permission; the test grants it and answers the request just as
        // the system would.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForList(main);
        assertEquals(Arrays.asList("Bollywood Bash", "Sundowner Sessions"), names(main));
        // The device's latitude is saved as text, and its zone, 2, replaces zone 1.
        assertEquals("12.9698", preference.getUserLatitude());
        assertEquals("2", preference.getZoneId());
    }

    @Test
    public void interruptedLocationPermissionRequestDoesNotCrashTheTab() {
        AppPreference preference = signIn("1", "1");
        preference.setUserLatitude("");
        preference.setUserLongitude("");
        MainActivity main = start();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // an interrupted request is answered with empty arrays
        main.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        // Empty arrays must leave the tab without an error message.
        assertEquals(View.GONE, main.findViewById(R.id.txv_no_listings_found).getVisibility());
    }

    @Test
    public void rowHeartRemovesAFavourite() {
        signIn("1", "1");
        MainActivity main = start();
        waitForList(main);
        // Row 1 is the first activity.
        View heart = row(main, 1).findViewById(R.id.ibtn_favorite); // Craft Beer Fest, a favourite of user 1
        assertEquals(R.drawable.fav_blue_sel, icon(heart));
        heart.performClick();
        // The test first waits for the server to drop activity 2 from user 1's favourites, then
        // for a re-bound row to show the empty heart.
        waitFor(() -> !server.store().favActivities.get("1").contains("2"));
        waitFor(() -> icon(row(main, 1).findViewById(R.id.ibtn_favorite)) == R.drawable.fav_blue);
    }

    @Test
    public void filterAreaChoiceNarrowsTheList() {
        signIn("1", "1");
        MainActivity main = start();
        waitForList(main);
        filter(main, R.id.myRadioGroupLocations, "Koramangala");
        // Only one of zone 1's activities is in Koramangala.
        assertEquals(Arrays.asList("Craft Beer Fest"), names(main));
    }

    @Test
    public void titleSearchPicksASuggestedPlaceAndListsItsZone() {
        AppPreference preference = signIn("1", "1");
        MainActivity main = start();
        waitForList(main);
        // mTitleText is a static field of MainActivity; a tap on it opens the location search
        // panel.
        MainActivity.mTitleText.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_location_search).getVisibility());
        AutoCompleteTextView search = main.findViewById(R.id.autoCompleteTextView);
        search.requestFocus();
        search.setText("White");
        // Suggestions arrive asynchronously, so the test waits for the adapter to fill.
        waitFor(() -> search.getAdapter().getCount() > 0);
        search.showDropDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lays the suggestions out
        search.onCommitCompletion(new CompletionInfo(0, 0, "Whitefield")); // a tap on the first suggestion
        // The title keeps the first 15 characters of the place and adds "...", as in "Bangalore,
        // Karn..." below.
        assertEquals("Whitefield, Ben...", MainActivity.mTitleText.getText().toString());
        // Both the saved zone and a reload of zone 2's two activities are waited for, since they
        // arrive separately.
        waitFor(() -> "2".equals(preference.getZoneId()) && names(main).size() == 2);
        assertEquals(Arrays.asList("Bollywood Bash", "Sundowner Sessions"), names(main));
        // The postal code comes with the chosen place.
        assertEquals("560066", preference.getPostalCode());
        assertEquals("2", server.store().users.get(0).zoneid);
        assertEquals(View.GONE, main.findViewById(R.id.ll_location_search).getVisibility());
    }

    @Test
    public void menuOpensItsScreensAndHomeClickLeavesTheSearchPanel() {
        signIn("1", "1");
        MainActivity main = start();
        waitForList(main);
        // items and screens are parallel: the menu item at index i must start the screen at index
        // i.
        int[] items = {R.id.menu_profile, R.id.menu_my_deals, R.id.menu_booking_history, R.id.menu_we_are_hiring,
                R.id.menu_contact_us, R.id.menu_terms, R.id.action_search};
        Class<?>[] screens = {ViewProfileActivity.class, MyDealsActivity.class, BookingHistoryActivity.class,
                WeAreHiringActivity.class, ContactUsActivity.class, TermsAndConditionsActivity.class, UniversalSearchActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            // getNextStartedActivity takes the intent off the queue, so each check sees only the
            // start caused by its own menu item.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The search panel is opened again, so that selecting tab 0 can be shown to close it and
        // bring the list back.
        MainActivity.mTitleText.performClick();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).select();
        assertEquals(View.GONE, main.findViewById(R.id.ll_location_search).getVisibility());
        assertEquals(View.VISIBLE, list(main).getVisibility());
    }

    @Test
    public void areaNotServedOffersTheFallbackCity() {
        AppPreference preference = signIn("1", "1");
        preference.setUserLatitude("12.2958"); // Mysuru: no zone serves it
        preference.setUserLongitude("76.6394");
        MainActivity main = start();
        // The dialog appears only after the load finds no zone, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Service Not Available in this area", ((TextView) main.findViewById(R.id.txv_no_listings_found)).getText().toString());
        // The positive button moves the user to the fallback city: latitude 12.9715987 in zone 1,
        // with all five activities.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForList(main);
        assertEquals(5, names(main).size());
        assertEquals("12.9715987", preference.getUserLatitude());
        assertEquals("1", preference.getZoneId());
        assertEquals("Bangalore, Karn...", MainActivity.mTitleText.getText().toString());
    }

    @Test
    public void zoneWithoutActivitiesSaysSo() {
        signIn("1", "1");
        // A copy is kept so the same activities can be put back after the empty case.
        List<JsonObject> activities = new ArrayList<>(server.store().activities);
        server.store().activities.clear();
        MainActivity main = start();
        waitForList(main);
        TextView empty = main.findViewById(R.id.txv_no_listings_found);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No Activities Found", empty.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.fab).getVisibility());

        server.store().activities.addAll(activities); // a pull to refresh shows what the zone has now
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
        // 6 is the sponsored strip plus five activities.
        waitFor(() -> list(main).getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void sponsoredActivityWithoutAStartDateIsStillListed() {
        signIn("1", "1");
        for (JsonObject activity : server.store().activities) {
            if (activity.get("id").getAsString().equals("2")) { // Craft Beer Fest, sponsored
                // Activity 2 is left with an empty start date.
                activity.addProperty("startdate", "");
            }
        }
        MainActivity main = start();
        waitForList(main);
        assertEquals(Arrays.asList("Craft Beer Fest", "Open Mic Night", "Retro Friday", "Techno Takeover", "Pub Quiz"), names(main));
        RecyclerView sponsored = row(main, 0).findViewById(R.id.recycler_view);
        assertEquals(2, sponsored.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder holder = sponsored.getAdapter().createViewHolder(sponsored, sponsored.getAdapter().getItemViewType(i));
            sponsored.getAdapter().bindViewHolder(holder, i);
            // Both sponsored cards still show their date line beginning "From : ".
            assertTrue(((TextView) holder.itemView.findViewById(R.id.txv_date)).getText().toString().startsWith("From : "));
        }
    }

    @Test
    public void anActivityWithNoTicketOpenIsListedWithoutAPrice() {
        signIn("1", "1");
        JsonObject retroFriday = Store.byId(server.store().activities, "1");
        // All three ticket types are closed for Retro Friday.
        for (String status : new String[] {"stagstatus", "ladystatus", "couplestatus"}) retroFriday.addProperty(status, "no");
        MainActivity main = start();
        waitForList(main);
        // The +1 accounts for names leaving out row 0.
        View row = row(main, names(main).indexOf("Retro Friday") + 1);
        assertEquals(" - ", ((TextView) row.findViewById(R.id.txv_total)).getText().toString());
    }

    @Test
    public void costSortsGoByEachActivitysCheapestTicket() {
        signIn("1", "1");
        MainActivity main = start();
        waitForList(main);
        filter(main, R.id.myRadioGroup, "Cost - Low to High");
        // Craft Beer Fest and Retro Friday keep the same relative order in both sorts, so one
        // order is not the exact reverse of the other.
        assertEquals(Arrays.asList("Open Mic Night", "Pub Quiz", "Craft Beer Fest", "Retro Friday", "Techno Takeover"), names(main));
        filter(main, R.id.myRadioGroup, "Cost - High to Low");
        assertEquals(Arrays.asList("Techno Takeover", "Craft Beer Fest", "Retro Friday", "Pub Quiz", "Open Mic Night"), names(main));
    }

    @Test
    public void detailsShowTheActivityAndItsFavouriteReachesStoreAndList() {
        signIn("1", "1");
        // The controller is kept so MainActivity can be stopped while the details screen runs and
        // resumed after it, as when a user goes there and back.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitForList(main);
        // Row 3 of the unsorted list.
        row(main, 3).findViewById(R.id.rl_total_layout).performClick(); // Retro Friday, not a favourite yet
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller.pause().stop();
        ActivitiesDetailsPageActivity details = Robolectric.buildActivity(ActivitiesDetailsPageActivity.class, intent).setup().get();
        assertEquals("Retro Friday", ((TextView) details.findViewById(R.id.txv_activity_name)).getText().toString());
        assertEquals("Skyline Lounge", ((TextView) details.findViewById(R.id.txv_host_name)).getText().toString());

        // click also runs the main looper, so the details screen accepts its next tap.
        click(details.findViewById(R.id.ibtn_favorite));
        waitFor(() -> server.store().favActivities.get("1").contains("1"));
        waitFor(() -> icon(details.findViewById(R.id.ibtn_favorite)) == R.drawable.fav_sel_new);

        click(details.findViewById(R.id.ibtn_share));
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Retro Friday\n"));
        click(details.findViewById(R.id.txv_view_details));
        Intent host = shadowOf(details).getNextStartedActivity();
        assertEquals(HostDetailsNewActivity.class.getName(), host.getComponent().getClassName());
        // The host screen is opened for host "1", the host of Retro Friday.
        assertEquals("1", host.getStringExtra("HostID"));
        click(details.findViewById(R.id.txv_pay_amount));
        Intent book = shadowOf(details).getNextStartedActivity();
        assertEquals(AddToCartActivity.class.getName(), book.getComponent().getClassName());
        // The cart is opened for activity "1", Retro Friday.
        assertEquals("1", book.getStringExtra("activity_id"));

        details.finish();
        // Resuming must bring the new favourite back into the list, shown on row 3's heart.
        controller.start().resume();
        assertEquals(R.drawable.fav_blue_sel, icon(row(main, 3).findViewById(R.id.ibtn_favorite)));
    }

    @Test
    public void favouriteFromASortedListMarksTheRowTapped() {
        signIn("1", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitForList(main);
        // After this sort, row 1 is Open Mic Night, activity 3, not the row 1 of the unsorted
        // list.
        filter(main, R.id.myRadioGroup, "Cost - Low to High");
        row(main, 1).findViewById(R.id.rl_total_layout).performClick(); // Open Mic Night
        controller.pause().stop();
        ActivitiesDetailsPageActivity details = Robolectric.buildActivity(ActivitiesDetailsPageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        click(details.findViewById(R.id.ibtn_favorite));
        waitFor(() -> server.store().favActivities.get("1").contains("3"));
        // Closing the details screen before its answer arrives would test nothing, so the test
        // first waits for AppConstants.Activitiesfav.
        waitFor(() -> AppConstants.Activitiesfav); // the answer has reached the details screen
        details.finish();
        controller.start().resume();
        // The filled heart must be on Open Mic Night's row, the one that was tapped.
        assertEquals(R.drawable.fav_blue_sel, icon(row(main, 1).findViewById(R.id.ibtn_favorite)));
    }

    @Test
    public void leavingEachSectionBeforeItsLoadFailsDoesNotCrash() throws IOException, InterruptedException {
        signIn("1", "1");
        // SilentServer records each call's path in calls; try-with-resources closes it at the end
        // of the block.
        try (SilentServer silent = new SilentServer()) { // each load fails once its section is left
            MainActivity main = start();
            waitFor(() -> silent.calls.containsKey("/updateLocation.php"));
            String[] loads = {"/dealsnewlist.php", "/favactivities.php", "/myfavdeals.php", "/favhosts.php"};
            // tabs and loads are parallel: selecting tab tabs[i] must request loads[i].
            int[] tabs = {1, 3, 4, 5};
            for (int i = 0; i < tabs.length; i++) {
                ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tabs[i]).select();
                String load = loads[i];
                waitFor(() -> silent.calls.containsKey(load));
            }
        }
        // The toast is waited for after the block, once the server is closed.
        waitFor(() -> ShadowToast.shownToastCount() > 0); // the failure shown by the last section
    }

    /**
     * The device's geocoder, which Robolectric leaves empty: answers a point from the stand-in's
     * geocoding service and a place name from the stand-in's places, as the platform's geocoder
     * would from its own.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Set in locationOn before each test, since Robolectric builds this object itself.
         */
        static Store store;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // The point goes as "latlng=lat,lng" to the geocoding endpoint; a failed request
            // throws IOException, as the platform geocoder can.
            return lookup("latlng=" + latitude + "," + longitude);
        }

        /** A place name: the seed's place that it starts with, as a device's geocoder would find it. */
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (JsonObject place : store.places) {
                if (name.startsWith(place.get("name").getAsString())) {
                    Address address = new Address(Locale.getDefault());
                    address.setAddressLine(0, name);
                    address.setLatitude(place.get("latitude").getAsDouble());
                    address.setLongitude(place.get("longitude").getAsDouble());
                    found.add(address);
                }
            }
            return found;
        }

        private static List<Address> lookup(String query) throws IOException {
            String body;
            // The base URL comes from the system property partyscenes.outsideURL; the whole answer
            // is read as UTF-8 and the stream closed by try-with-resources.
            try (InputStream in = new URL(System.getProperty("partyscenes.outsideURL") + "maps/api/geocode/json?" + query).openStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            List<Address> found = new ArrayList<>();
            try {
                JSONArray results = new JSONObject(body).getJSONArray("results");
                for (int i = 0; i < results.length(); i++) {
                    JSONObject result = results.getJSONObject(i);
                    JSONObject point = result.getJSONObject("geometry").getJSONObject("location");
                    Address address = new Address(Locale.getDefault());
                    address.setAddressLine(0, result.getString("formatted_address"));
                    address.setLatitude(point.getDouble("lat"));
                    address.setLongitude(point.getDouble("lng"));
                    found.add(address);
                }
            } catch (JSONException e) {
                // Malformed JSON is reported as IOException, the same failure a caller of the
                // platform geocoder handles.
                throw new IOException(e);
            }
            return found;
        }
    }
}

/*
 * Exercises the universal search screen and MainActivity's favourites tabs by driving real views
 * on a very tall screen, so lists bind all of their rows. MainActivity and the search screen are
 * kept as controllers in fields, which lets a test stop one screen while a details screen runs,
 * then restart it and check what it shows on return. Lookups go through shows and find: they step
 * the main looper 50 ms at a time and walk the visible view tree for an exact text. answered waits
 * for the loading dialog after each server call. Favourite changes are checked on screen and in
 * server.store()'s per-user sets of ids.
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
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evvevo.partyscenes.activities.ActivitiesDetailsPageActivity;
import com.evvevo.partyscenes.activities.DealsPayNowActivity;
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;
import com.evvevo.partyscenes.activities.UniversalSearchActivity;
import com.evvevo.partyscenes.utils.AppPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Search (activities, hosts, deals) and the favourites sections of MainActivity. */
@Config(qualifiers = "w360dp-h4000dp")
public class SearchAndFavouritesTest extends AppTestCase {

    /**
     * Built once per test by section and reused, so switching tabs keeps the same MainActivity;
     * tests also pause, stop, restart and resume it through this controller.
     */
    private ActivityController<MainActivity> main;
    /**
     * Set by search and kept so a test can stop the search screen while a details screen runs,
     * then resume it.
     */
    private ActivityController<UniversalSearchActivity> search;

    /** MainActivity for the signed-in user, on the given section tab. */
    private MainActivity section(int tab) {
        // JUnit makes a new test instance per method, so this is null at the start of each test.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) main.get().findViewById(R.id.tabs)).getTabAt(tab).select();
        // Selecting a tab swaps its fragment through work posted to the main looper; idling runs
        // that work before the caller looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    /** The Activities section's search action, then the query typed and sent from the keyboard. */
    private UniversalSearchActivity search(String query) {
        MainActivity home = section(0);
        // The search action lives in the menu of the Activities section, tab 0.
        shadowOf(home).clickMenuItem(R.id.action_search);
        search = Robolectric.buildActivity(UniversalSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        EditText bar = search.get().findViewById(R.id.searchbar_title);
        bar.setText(query);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the field's listener as the
        // keyboard's search key would.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        answered();
        return search.get();
    }

    /** Waits for the latest loading dialog to close. */
    private void answered() {
        // A null latest dialog means none has been shown yet; a latest dialog that is no longer
        // showing means the loading dialog has closed.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits for the search's answer, then checks that it shows the empty text and no list. */
    private void showsNothingFound(UniversalSearchActivity screen) {
        answered();
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_View).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txv_no_listings_found).getVisibility());
    }

    /** Waits until the view shows the text, and returns the shown row (or view) holding it. */
    private View shows(View view, String text) {
        // find runs once per poll and once more for the result; each call steps the looper 50 ms.
        waitFor(() -> find(view, text) != null);
        return find(view, text);
    }

    private static View find(View view, String text) {
        // Advancing the clock on every check lets delayed and posted work progress while waitFor
        // polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return findIn(view, text);
    }

    private static View findIn(View view, String text) {
        // A subtree that is hidden or gone never matches, so for example a GONE list yields null.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only a full, exact text match counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Inside a RecyclerView the matching child is the row itself, so the row is
                // returned; elsewhere the walk goes down. For a list, then a row layout, then a
                // TextView, the result is the row; with no RecyclerView on the path it is the
                // TextView.
                if (findIn(child, text) != null) return view instanceof RecyclerView ? child : findIn(child, text);
            }
        }
        return null;
    }

    private Intent next(Activity activity) {
        Intent intent;
        // Skips started intents with no component, such as implicit ones, and returns the first
        // explicit screen or null.
        do intent = shadowOf(activity).getNextStartedActivity(); while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private Set<String> favs(Map<String, Set<String>> byUser, String user) {
        // A user who has never set a favourite has no entry in the map, so an empty set stands in.
        return byUser.getOrDefault(user, Collections.<String>emptySet());
    }

    @Test
    public void searchFindsTheMatchingActivityHostAndDealOnly() {
        signIn("1", "1");
        UniversalSearchActivity screen = search("Skyline");
        View list = screen.findViewById(R.id.recycler_View);
        shows(list, "Retro Friday @ Skyline Lounge");
        // For this query the activities list holds exactly two items.
        assertEquals(1 + 1, ((RecyclerView) list).getAdapter().getItemCount());

        screen.findViewById(R.id.txv_host).performClick();
        shows(list, "Skyline Lounge");
        // The host list leaves out a host that does not match the query.
        assertEquals(null, find(list, "Brew Republic"));

        screen.findViewById(R.id.txv_deals).performClick();
        shows(list, "2 Pints of Craft Beer");
        // The deals list holds only the one matching deal.
        assertEquals(1, ((RecyclerView) list).getAdapter().getItemCount());
    }

    @Test
    public void aHostFoundOpensItsDetailsAndItsFavouriteChangeShowsOnReturn() {
        signIn("1", "1");
        UniversalSearchActivity screen = search("Skyline");
        screen.findViewById(R.id.txv_host).performClick();
        View row = shows(screen.findViewById(R.id.recycler_View), "Skyline Lounge");
        // Before the change, the host row offers Favorite.
        assertTrue(findIn(row, "Favorite") != null);
        row.findViewById(R.id.rl_parent_list_map).performClick();
        // Stopping the search screen makes it go through restart and resume on return, which is
        // where the row is expected to update.
        search.pause().stop();

        HostDetailsNewActivity details = Robolectric.buildActivity(HostDetailsNewActivity.class, next(screen)).setup().get();
        details.findViewById(R.id.ibtn_favorite).performClick();
        answered();
        // User "1"'s favourite host set now holds host id "1".
        assertTrue(favs(server.store().favHosts, "1").contains("1"));
        details.finish();
        search.restart().resume();
        // Back on the search screen, the same row now offers UnFavorite.
        shows(row, "UnFavorite");
    }

    @Test
    public void aFavouriteActivityIsListedOpensAndLeavesWhenRemoved() {
        signIn("1", "1");
        UniversalSearchActivity screen = search("Skyline");
        shows(screen.findViewById(R.id.recycler_View), "Retro Friday @ Skyline Lounge").findViewById(R.id.ibtn_favorite).performClick();
        answered();
        // The favourite was added from the search row itself.
        assertTrue(favs(server.store().favActivities, "1").contains("1"));

        // Tab 3 lists favourite activities; in these tests tab 4 lists deals and tab 5 lists
        // hosts.
        MainActivity home = section(3);
        View list = home.findViewById(R.id.recycler_View);
        // An entry that was already a favourite is listed as well, and it must still be there
        // after the removal below.
        shows(list, "Craft Beer Fest @ Brew Republic");
        View row = shows(list, "Retro Friday @ Skyline Lounge");
        row.findViewById(R.id.rl_total_layout).performClick();
        // Tapping the row opens the activity's details screen.
        assertEquals(ActivitiesDetailsPageActivity.class.getName(), next(home).getComponent().getClassName());
        row.findViewById(R.id.ibtn_favorite).performClick();
        answered();
        assertFalse(favs(server.store().favActivities, "1").contains("1"));
        // After the removal, the row disappears from the open list.
        assertEquals(null, find(list, "Retro Friday @ Skyline Lounge"));
        shows(list, "Craft Beer Fest @ Brew Republic");
    }

    @Test
    public void aFavouriteDealIsListedOpensAndLeavesWhenRemoved() {
        signIn("1", "1");
        UniversalSearchActivity screen = search("Skyline");
        screen.findViewById(R.id.txv_deals).performClick();
        shows(screen.findViewById(R.id.recycler_View), "2 Pints of Craft Beer").findViewById(R.id.ibtn_favorite).performClick();
        answered();
        assertTrue(favs(server.store().favDeals, "1").contains("1"));

        MainActivity home = section(4);
        View list = home.findViewById(R.id.recycler_view);
        shows(list, "Pitcher and Nachos");
        View row = shows(list, "2 Pints of Craft Beer");
        // Tapping the buy label opens the deal's pay screen.
        row.findViewById(R.id.txv_buy).performClick();
        assertEquals(DealsPayNowActivity.class.getName(), next(home).getComponent().getClassName());
        row.findViewById(R.id.ibtn_favorite).performClick();
        answered();
        assertFalse(favs(server.store().favDeals, "1").contains("1"));
        assertEquals(null, find(list, "2 Pints of Craft Beer"));
        shows(list, "Pitcher and Nachos");
    }

    @Test
    public void aFavouriteHostIsListedOpensAndLeavesWhenRemovedOnItsDetails() {
        signIn("1", "1");
        UniversalSearchActivity screen = search("Skyline");
        screen.findViewById(R.id.txv_host).performClick();
        shows(screen.findViewById(R.id.recycler_View), "Skyline Lounge").findViewById(R.id.ibtn_favorite).performClick();
        answered();
        assertTrue(favs(server.store().favHosts, "1").contains("1"));

        MainActivity home = section(5);
        View list = home.findViewById(R.id.recycler_view);
        shows(list, "Brew Republic");
        shows(list, "Skyline Lounge").performClick();
        // Tapping a favourite host saves the favourites array in the PartyScenes shared
        // preferences, and that array holds the host's name.
        assertTrue(home.getSharedPreferences("PartyScenes", 0).getString("favorites_array", "").contains("Skyline Lounge"));
        // Stopping MainActivity makes its restart and resume refresh the hosts list after the
        // details screen.
        main.pause().stop();
        HostDetailsNewActivity details = Robolectric.buildActivity(HostDetailsNewActivity.class, next(home)).setup().get();
        TextView schedule = details.findViewById(R.id.txv_scedule);
        schedule.performClick();
        // Tapping the schedule tab changes its own label to Overview.
        assertEquals("Overview", schedule.getText().toString());
        details.findViewById(R.id.ibtn_favorite).performClick();
        answered();
        assertFalse(favs(server.store().favHosts, "1").contains("1"));
        details.finish();
        main.restart().resume();
        // After the return, the removed host is gone and the other favourite remains.
        waitFor(() -> find(list, "Skyline Lounge") == null);
        shows(list, "Brew Republic");
    }

    /** The Hosts tab lists hosts while no coordinates are saved, and with them on a device that writes decimals with a comma. */
    @Test
    public void theHostsTabListsHostsWithoutSavedCoordinatesAndUnderADecimalComma() {
        AppPreference preference = signIn("1", "1");
        section(0);
        // The coordinates are cleared after MainActivity has started, so the first host search
        // runs with empty values.
        preference.setUserLatitude("");
        preference.setUserLongitude("");
        UniversalSearchActivity screen = search("Skyline");
        View list = screen.findViewById(R.id.recycler_View);
        screen.findViewById(R.id.txv_host).performClick();
        shows(list, "Skyline Lounge");

        // Under the German locale decimals are written with a comma; the host search must still
        // list hosts.
        Locale.setDefault(Locale.GERMANY);
        preference.setUserLatitude("12.9716");
        preference.setUserLongitude("77.5946");
        // Switching to activities and back makes the hosts tab fetch again with the new
        // coordinates.
        screen.findViewById(R.id.txv_activity).performClick();
        shows(list, "Retro Friday @ Skyline Lounge");
        screen.findViewById(R.id.txv_host).performClick();
        shows(list, "Skyline Lounge");
    }

    @Test
    public void aBlankQueryOrOneMatchingOnlyAnotherZoneShowsTheEmptyText() {
        signIn("1", "1");
        UniversalSearchActivity screen = search("");
        // A blank query hides the row of field tabs.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_all_fields).getVisibility());

        EditText bar = screen.findViewById(R.id.searchbar_title);
        // This query matches only another zone, so every tab must show the empty text.
        bar.setText("Eastside");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        showsNothingFound(screen);
        screen.findViewById(R.id.txv_host).performClick();
        showsNothingFound(screen);
        screen.findViewById(R.id.txv_deals).performClick();
        showsNothingFound(screen);
        // With the bar blanked again, switching tabs searches for nothing and shows the empty
        // text.
        bar.setText("");
        screen.findViewById(R.id.txv_activity).performClick();
        showsNothingFound(screen);
    }

    @Test
    public void anEmptyFavouritesListShowsItsEmptyTextAndPullToRefreshReloadsIt() {
        // User "2" starts with no favourites in any of the three sets.
        signIn("2", "1");
        String[] added = {"Retro Friday @ Skyline Lounge", "2 Pints of Craft Beer", "Skyline Lounge"};
        // Pass i pairs tab 3 + i with favActivities, favDeals or favHosts and with the name
        // expected in added[i].
        for (int i = 0; i < 3; i++) {
            MainActivity home = section(3 + i);
            View empty = home.findViewById(R.id.txv_no_listings_found);
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
            List<Map<String, Set<String>>> favourites = Arrays.asList(server.store().favActivities, server.store().favDeals, server.store().favHosts);
            // Adds item id "1" straight to user "2"'s set in the store, out of the app's sight, so
            // only a refresh can show it.
            favourites.get(i).computeIfAbsent("2", k -> new HashSet<>()).add("1");
            ((SwipeRefreshLayout.OnRefreshListener) home.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
            // The fragment in the container is the refresh listener; calling onRefresh reloads the
            // list from the server.
            shows(home.findViewById(R.id.container), added[i]);
            assertEquals(View.GONE, empty.getVisibility());
        }
    }

    @Test
    public void favouriteActivitiesAnsweredWithoutSuccessCloseTheLoadingDialog() throws IOException, InterruptedException {
        // SilentServer records requests by path in calls and answers one only when answer is
        // called; try-with-resources closes it.
        try (SilentServer silent = new SilentServer()) {
            section(3);
            waitFor(() -> silent.calls.containsKey("/favactivities.php"));
            // The loading dialog is taken while the request is still pending.
            Dialog loading = ShadowDialog.getLatestDialog();
            // A FAILED result must still close the loading dialog.
            silent.answer("/favactivities.php", "{\"RESULT\":\"FAILED\",\"REASON\":\"No Data\"}");
            waitFor(() -> !loading.isShowing());
        }
    }
}

package com.evvevo.partyscenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevo.partyscenes.activities.CohDetailsActivity;
import com.evvevo.partyscenes.activities.CohFilterPageActivity;
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.Store;

/** The Hosts tab: today's events and music, the host lists they open, their filter, happy hours now. */
public class HostsTest extends AppTestCase {

    private static final String TODAY = new SimpleDateFormat("EEEE", Locale.US).format(new Date());

    @Before
    public void signedInWithGps() {
        signIn("1", "1");
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Sets what a seed host offers today under key ("specialevents" or "music"). */
    private void today(String hostId, String key, String id) {
        host(hostId).getAsJsonObject(key).addProperty(TODAY, id);
    }

    private JsonObject host(String id) {
        for (JsonObject h : server.store().hosts) {
            if (h.get("id").getAsString().equals(id)) return h;
        }
        throw new AssertionError("no host " + id);
    }

    /** Opens the Hosts tab of MainActivity and waits for the Today page's event grid. */
    private MainActivity hostsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        waitFor(() -> count(main.findViewById(R.id.recycler_events)) > 0);
        return main;
    }

    private static int count(View list) {
        return list == null || ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Clicks the grid tile with that name. */
    private static void tile(View grid, String name) {
        ViewGroup g = (ViewGroup) grid;
        for (int i = 0; i < g.getChildCount(); i++) {
            View cell = g.getChildAt(i);
            if (((TextView) cell.findViewById(R.id.title)).getText().toString().equals(name)) {
                cell.findViewById(R.id.coh_icon).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Builds the next activity the given one started. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The host names the list's rows show, in order (row 0 is the banner header). */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int p = 1; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(holder, p);
            names.add(((TextView) holder.itemView.findViewById(R.id.txv_name)).getText().toString());
        }
        return names;
    }

    private CohDetailsActivity eventList() {
        for (String[] offer : new String[][]{{"1", "1"}, {"2", "1"}, {"3", "2"}, {"4", "1"}}) {
            today(offer[0], "specialevents", offer[1]);
        }
        MainActivity main = hostsTab();
        tile(main.findViewById(R.id.recycler_events), "Ladies Night");
        CohDetailsActivity list = follow(main, CohDetailsActivity.class);
        waitFor(() -> count(list.findViewById(R.id.recycler_view)) > 0);
        return list;
    }

    @Test
    public void eventTileListsTheHostsWithThatEventTodayNearestFirst() {
        CohDetailsActivity list = eventList();

        assertEquals("Ladies Night", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(Arrays.asList("The Lazy Owl", "Skyline Lounge", "Brew Republic"), names(list.findViewById(R.id.recycler_view)));
    }

    @Test
    public void filterByCostReordersTheList() {
        CohDetailsActivity list = eventList();

        list.findViewById(R.id.fab).performClick();
        CohFilterPageActivity filter = follow(list, CohFilterPageActivity.class);
        waitFor(() -> filter.findViewById(R.id.ll_location).getVisibility() == View.VISIBLE);
        filter.findViewById(R.id.rb_cost_high_to_low).performClick();
        filter.findViewById(R.id.btn_apply).performClick();
        assertTrue(filter.isFinishing());
        shadowOf(list).receiveResult(new Intent(list, CohFilterPageActivity.class), Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        assertEquals(Arrays.asList("Skyline Lounge", "Brew Republic", "The Lazy Owl"), names(list.findViewById(R.id.recycler_view)));
    }
}

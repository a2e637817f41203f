package com.evvevo.partyscenes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvevo.partyscenes.utils.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The Activities tab of MainActivity: nearby activities, location, filter, details and favourites. */
@Config(shadows = ActivitiesTest.DeviceGeocoder.class)
public class ActivitiesTest extends AppTestCase {

    @Before
    public void locationOn() {
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recycler_View);
    }

    private void waitForList(MainActivity main) {
        waitFor(() -> list(main).getAdapter() != null);
    }

    /** The activity names of the list's rows, bound by the list's own adapter (row 0 is the sponsored strip). */
    private List<String> names(MainActivity main) {
        RecyclerView list = list(main);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 1; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.pandaName)).getText().toString().split(" @ ")[0]);
        }
        return names;
    }

    @Test
    public void tabListsTheActivitiesOfTheZoneAtTheStoredLocation() {
        signIn("1", "2"); // stored point is in zone 1 (Bangalore Central)
        MainActivity main = start();
        waitForList(main);
        assertEquals(Arrays.asList("Craft Beer Fest", "Open Mic Night", "Retro Friday", "Techno Takeover", "Pub Quiz"), names(main));
        assertEquals("1", AppConstants.ZoneId);
        assertEquals("1", server.store().users.get(0).zoneid);
    }

    /**
     * The device's geocoder, which Robolectric leaves empty: answers from the stand-in's geocoding
     * service, as the platform's geocoder would from its own.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            return lookup("latlng=" + latitude + "," + longitude);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
            return lookup("address=" + URLEncoder.encode(name, "UTF-8"));
        }

        private static List<Address> lookup(String query) throws IOException {
            String body;
            try (InputStream in = new URL(AppConstants.baseURL + "maps/api/geocode/json?" + query).openStream()) {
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
                throw new IOException(e);
            }
            return found;
        }
    }
}

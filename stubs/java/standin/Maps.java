/*
 * Part of the stand-in for the app's backend server (see StandInServer): stand-ins for the Google
 * Places Autocomplete and Geocoding web services the app calls, answered from the seed's places in
 * the same JSON shape (predictions[].description; results[].address_components, formatted_address,
 * geometry.location).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import static standin.Store.str;

class Maps {

    /** A reverse lookup farther than this from every known place finds nothing. */
    private static final double MAX_KM = 50;

    private final Store store;

    Maps(Api api) {
        this.store = api.store;
    }

    private static String description(JsonObject p) {
        String name = str(p, "name"), locality = str(p, "locality");
        return (name.equals(locality) ? name : name + ", " + locality) + ", " + str(p, "state") + ", " + str(p, "country");
    }

    /** maps/api/place/autocomplete/json?input=..: the places whose description contains the input. */
    JsonObject autocomplete(StandInServer.Req r) {
        // No API key is read here, unlike the Google web services, which refuse requests without a
        // valid key.
        String input = r.get("input").trim().toLowerCase(Locale.ROOT);
        JsonArray predictions = new JsonArray();
        for (JsonObject p : store.places) {
            if (!input.isEmpty() && description(p).toLowerCase(Locale.ROOT).contains(input)) {
                JsonObject o = new JsonObject();
                o.addProperty("description", description(p));
                o.addProperty("place_id", "standin-place-" + str(p, "id"));
                predictions.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("predictions", predictions);
        o.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        return o;
    }

    /** maps/api/geocode/json: latlng=LAT,LNG gives the nearest place. */
    JsonObject geocode(StandInServer.Req r) {
        // At most one result comes back, the nearest seed place within 50 km, while the Geocoding
        // service can return several results of different types for one point.
        JsonObject found = null;
        String[] ll = r.get("latlng").split(",");
        Double lat = Store.number(ll[0]), lng = ll.length > 1 ? Store.number(ll[1]) : null;
        double best = MAX_KM;
        for (JsonObject p : store.places) {
            if (lat == null || lng == null) break;
            double d = Store.km(lat, lng, Store.number(str(p, "latitude")), Store.number(str(p, "longitude")));
            if (d <= best) {
                best = d;
                found = p;
            }
        }
        JsonArray results = new JsonArray();
        if (found != null) results.add(result(found));
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.addProperty("status", found != null ? "OK" : "ZERO_RESULTS");
        return o;
    }

    private static JsonObject result(JsonObject p) {
        JsonArray components = new JsonArray();
        if (!str(p, "name").equals(str(p, "locality"))) {
            components.add(component(str(p, "name"), str(p, "name"), "sublocality_level_1", "sublocality", "political"));
        }
        components.add(component(str(p, "locality"), str(p, "locality"), "locality", "political"));
        components.add(component(str(p, "state"), str(p, "state"), "administrative_area_level_1", "political"));
        // The country's short name is always "IN" here, unlike the Geocoding service, which gives
        // the found country's two-letter code.
        components.add(component(str(p, "country"), "IN", "country", "political"));
        components.add(component(str(p, "postalcode"), str(p, "postalcode"), "postal_code"));
        JsonObject location = new JsonObject();
        location.addProperty("lat", Store.number(str(p, "latitude")));
        location.addProperty("lng", Store.number(str(p, "longitude")));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject o = new JsonObject();
        o.add("address_components", components);
        String name = str(p, "name"), locality = str(p, "locality");
        o.addProperty("formatted_address", (name.equals(locality) ? "" : name + ", ") + locality + ", " + str(p, "state") + " "
                + str(p, "postalcode") + ", " + str(p, "country"));
        o.add("geometry", geometry);
        o.addProperty("place_id", "standin-place-" + str(p, "id"));
        return o;
    }

    private static JsonObject component(String longName, String shortName, String... types) {
        JsonObject o = new JsonObject();
        o.addProperty("long_name", longName);
        o.addProperty("short_name", shortName);
        JsonArray t = new JsonArray();
        for (String type : types) t.add(type);
        o.add("types", t);
        return o;
    }
}

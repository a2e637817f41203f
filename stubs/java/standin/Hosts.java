/*
 * Part of the stand-in for the app's backend server (see StandInServer): venues (hosts) — listings by
 * zone, category, weekday event, music and happy hours, search, details, favourites, ratings, menus,
 * photos, today's events and a zone's top locations.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static standin.Store.str;

class Hosts {

    private static final String[] PREFIX = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    private final Api api;
    private final Store store;

    Hosts(Api api) {
        this.api = api;
        this.store = api.store;
    }

    // ---- host shapes shared with activities and deals ----

    /** HOSTDATA / HOST_DATA: the host's own values plus its average rating, first menu and cuisines. */
    JsonObject hostData(JsonObject h) {
        JsonObject o = Api.plain(h);
        o.remove("banner");
        o.addProperty("avgrating", store.avgRating(str(h, "id")));
        List<String> menus = Store.strings(h, "menus");
        o.addProperty("menu", menus.isEmpty() ? "" : menus.get(0));
        o.addProperty("cuisine", String.join(", ", Store.strings(h, "cuisines")));
        return o;
    }

    /** The host's timings for a weekday: its usual hours with that day's changes. */
    JsonObject timing(JsonObject h, String day) {
        JsonObject o = new JsonObject();
        o.addProperty("day", day);
        for (Map.Entry<String, JsonElement> m : h.getAsJsonObject("hours").entrySet()) o.add(m.getKey(), m.getValue());
        JsonObject change = h.getAsJsonObject("days").getAsJsonObject(day);
        if (change != null) {
            for (Map.Entry<String, JsonElement> m : change.entrySet()) o.add(m.getKey(), m.getValue());
        }
        return o;
    }

    static boolean hasHappyHours(JsonObject timing) {
        return !str(timing, "happyhourtime").trim().isEmpty();
    }

    private static boolean open(JsonObject timing) {
        return str(timing, "timings").replaceAll("[-,\\s]", "").length() > 0;
    }

    JsonArray categoriesOf(JsonObject h) {
        JsonArray a = new JsonArray();
        for (String id : Store.strings(h, "categories")) {
            JsonObject c = categoryById(id);
            if (c != null) a.add(c.deepCopy());
        }
        return a;
    }

    private JsonObject categoryById(String id) {
        for (JsonObject c : store.categories) {
            if (str(c, "catId").equals(id)) return c;
        }
        return null;
    }

    /** A guest-list price row (stag, couple or girl) with cover, entry and status per weekday. */
    private JsonObject guestList(JsonObject h, String kind, int index) {
        JsonObject prices = h.getAsJsonObject(kind);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(h, "id") + index);
        o.addProperty("hostid", str(h, "id"));
        for (int d = 0; d < 7; d++) {
            o.addProperty(PREFIX[d] + "cover", prices.getAsJsonArray("cover").get(d).getAsString());
            o.addProperty(PREFIX[d] + "entry", prices.getAsJsonArray("entry").get(d).getAsString());
            String status = open(timing(h, Store.DAYS[d])) ? "yes" : "no";
            o.addProperty(d == 6 ? "Sunstatus" : PREFIX[d] + "status", status);
        }
        return o;
    }

    /** Adds the week's schedule lists every host answer carries. */
    void addSchedule(JsonObject target, JsonObject h) {
        JsonArray timings = new JsonArray();
        for (String day : Store.DAYS) timings.add(timing(h, day));
        target.add("TIMINGS", timings);
        target.add("MUSICTIMING", namesByDay(h.getAsJsonObject("music"), store.musictypes));
        target.add("HOST_SPL_EVENTS", namesByDay(h.getAsJsonObject("specialevents"), store.events));
        target.add("GUESTLISTSTAG", single(guestList(h, "stag", 1)));
        target.add("GUESTLISTCOUPLE", single(guestList(h, "couple", 2)));
        target.add("GUESTLISTGIRL", single(guestList(h, "girl", 3)));
        target.add("HOST_CATEGORY", categoriesOf(h));
    }

    private static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonArray namesByDay(JsonObject byDay, List<JsonObject> catalogue) {
        JsonArray a = new JsonArray();
        for (String day : Store.DAYS) {
            JsonObject item = Store.byId(catalogue, str(byDay, day));
            if (item != null) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(item, "name"));
                o.addProperty("day", day);
                a.add(o);
            }
        }
        return a;
    }

    JsonObject host(String id) {
        return Store.byId(store.hosts, id);
    }

    List<JsonObject> inZone(String zoneId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : store.hosts) {
            if (str(h, "zoneid").equals(zoneId)) list.add(h);
        }
        return list;
    }

    boolean inCategory(JsonObject h, String categoryId) {
        return categoryId.isEmpty() || Store.strings(h, "categories").contains(categoryId);
    }

    /** One entry of a host listing (ChListingNewModel.DATABean). */
    private JsonObject listingItem(JsonObject h, String userId) {
        JsonObject o = new JsonObject();
        o.add("HOST_DATA", hostData(h));
        o.addProperty("FAVSTATUS", Store.yesNo(Store.isFav(store.favHosts, userId, str(h, "id"))));
        addSchedule(o, h);
        return o;
    }

    /** A host listing answer (ChListingNewModel) of the zone's hosts that pass the test. */
    private JsonObject listing(StandInServer.Req r, Predicate<JsonObject> test, Comparator<JsonObject> order) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : inZone(r.get("ZONEID"))) {
            if (test.test(h)) found.add(h);
        }
        if (order != null) found.sort(order);
        if (found.isEmpty()) return Api.fail("DATA", "No Hosts Found");
        JsonArray data = new JsonArray();
        for (JsonObject h : found) data.add(listingItem(h, r.get("USERID")));
        JsonObject o = Api.ok();
        o.addProperty("HOST_URL", api.images());
        o.add("DATA", data);
        return o;
    }

    // ---- endpoints ----

    JsonObject categoryBanner(StandInServer.Req r) {
        return listing(r, h -> h.get("banner").getAsBoolean() && inCategory(h, r.get("CATEGORYID")), null);
    }

    JsonObject inCategory(StandInServer.Req r) {
        return listing(r, h -> inCategory(h, r.get("CATEGORYID")), null);
    }

    JsonObject withSpecialEvent(StandInServer.Req r) {
        String day = Store.weekday(r.get("EVENTDAY"));
        return listing(r, h -> str(h.getAsJsonObject("specialevents"), day).equals(r.get("EVENTID")), null);
    }

    JsonObject withMusic(StandInServer.Req r) {
        String day = Store.weekday(r.get("EVENTDAY"));
        return listing(r, h -> str(h.getAsJsonObject("music"), day).equals(r.get("MUSICID")), null);
    }

    JsonObject withHappyHours(StandInServer.Req r) {
        String day = Store.weekday(r.get("EVENTDAY"));
        return listing(r, h -> hasHappyHours(timing(h, day)), null);
    }

    private static boolean contains(String text, String query) {
        return text.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT));
    }

    /** searchhost.php: names containing SEARCHVALUE; SORTBY "yes" sorts by SORTBYVALUE (costfor2 or avgrating) in SORTBYORDER. */
    JsonObject search(StandInServer.Req r) {
        Comparator<JsonObject> order = null;
        if (r.get("SORTBY").equalsIgnoreCase("yes")) {
            String key = r.get("SORTBYVALUE");
            order = Comparator.comparingDouble(h -> {
                Double v = Store.number(str(hostData(h), key));
                return v == null ? 0 : v;
            });
            if (r.get("SORTBYORDER").equalsIgnoreCase("desc")) order = order.reversed();
        }
        return listing(r, h -> contains(str(h, "name"), r.get("SEARCHVALUE")), order);
    }

    /** searchhostweb.php: the query (sent as CATEGORYID) against host names, landmarks and category names; none for a blank query. */
    JsonObject searchWeb(StandInServer.Req r) {
        String q = r.get("CATEGORYID");
        if (q.trim().isEmpty()) return Api.fail("DATA", "No Hosts Found");
        return listing(r, h -> contains(str(h, "name"), q) || contains(str(h, "landmark"), q) || contains(categoryNames(h), q), null);
    }

    private String categoryNames(JsonObject h) {
        StringBuilder names = new StringBuilder();
        for (JsonElement c : categoriesOf(h)) names.append(str(c.getAsJsonObject(), "name")).append(' ');
        return names.toString();
    }

    /** Bookings made at the host's activities: all of them, and whether the user has one. */
    private JsonObject beenHere(JsonObject target, String hostId, String userId) {
        int total = 0;
        boolean user = false;
        for (Store.Booking b : store.bookings) {
            JsonObject a = Store.byId(store.activities, b.activityid);
            if (a != null && str(a, "hostid").equals(hostId) && Store.counts(b.bookingstatus)) {
                total++;
                user |= b.userid.equals(userId);
            }
        }
        target.addProperty("BEENHERESTATUS", Store.yesNo(user));
        target.addProperty("TOTALBEENHERE", String.valueOf(total));
        return target;
    }

    private static JsonArray named(List<String> names) {
        JsonArray a = new JsonArray();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("name", n);
            a.add(o);
        }
        return a;
    }

    /** The full host answer (HostDetailsModel; with cuisineKey "CUSINE" a UserFavModel.FAVHOSTSBean). */
    private JsonObject full(JsonObject h, String userId, String cuisineKey) {
        JsonObject o = Api.ok();
        o.add("HOSTDATA", hostData(h));
        o.addProperty("HOST_URL", api.images());
        beenHere(o, str(h, "id"), userId);
        o.addProperty("FAVSTATUS", Store.yesNo(Store.isFav(store.favHosts, userId, str(h, "id"))));
        o.add("FACILITY", named(Store.strings(h, "facilities")));
        o.add("AMBIANCE", named(Store.strings(h, "ambiance")));
        o.add(cuisineKey, named(Store.strings(h, "cuisines")));
        addSchedule(o, h);
        return o;
    }

    JsonObject details(StandInServer.Req r) {
        JsonObject h = host(r.get("HOSTID"));
        return h == null ? Api.fail("DATA", "Host not found") : full(h, r.get("USERID"), "CUISINE");
    }

    JsonObject favourite(StandInServer.Req r, boolean on) {
        if (host(r.get("HOSTID")) == null) return Api.fail("DATA", "Host not found");
        Store.setFav(store.favHosts, r.get("USERID"), r.get("HOSTID"), on);
        return Api.ok();
    }

    JsonObject favourites(StandInServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject h : store.hosts) {
            if (Store.isFav(store.favHosts, r.get("USERID"), str(h, "id"))) list.add(full(h, r.get("USERID"), "CUSINE"));
        }
        if (list.size() == 0) return Api.fail("DATA", "No Favorite Hosts");
        JsonObject o = Api.ok();
        o.addProperty("HOSTURL", api.images());
        o.add("FAVHOSTS", list);
        return o;
    }

    /** reviewhost.php: stores the user's 0-5 rating; the host's average follows. HOSTREVIEW echoes the comment. */
    JsonObject review(StandInServer.Req r) {
        JsonObject h = host(r.get("HOSTID"));
        Double rating = Store.number(r.get("RATING"));
        if (h == null || rating == null || rating < 0 || rating > 5) return Api.fail("DATA", "Invalid rating");
        store.rate(str(h, "id"), r.get("USERID"), rating);
        JsonObject o = Api.ok();
        o.addProperty("HOSTREVIEW", r.get("COMMENT"));
        o.addProperty("USERIMAGEURL", api.images());
        return o;
    }

    /** checkrating.php: SUCCESS while the user has not rated the host; else VALUE is the earlier rating. */
    JsonObject checkRating(StandInServer.Req r) {
        Map<String, Double> byUser = store.ratings.get(r.get("HOSTID"));
        Double earlier = byUser == null ? null : byUser.get(r.get("USERID"));
        if (earlier == null) return Api.ok();
        JsonObject o = Api.fail("DATA", "Already Rated");
        o.addProperty("VALUE", String.valueOf(earlier));
        return o;
    }

    JsonObject menu(StandInServer.Req r) {
        JsonObject h = host(r.get("HOSTID"));
        if (h == null || Store.strings(h, "menus").isEmpty()) return Api.fail("DATA", "No Menu Found");
        JsonArray menus = new JsonArray();
        for (String m : Store.strings(h, "menus")) {
            JsonObject o = new JsonObject();
            o.addProperty("menu", m);
            menus.add(o);
        }
        JsonObject o = Api.ok();
        o.addProperty("MENUURL", api.images());
        o.add("MENU", menus);
        return o;
    }

    JsonObject photos(StandInServer.Req r) {
        JsonObject h = host(r.get("HOSTID"));
        if (h == null) return Api.fail("DATA", "Host not found");
        JsonObject o = Api.ok();
        o.addProperty("HOSTIMAGEURL", api.images());
        o.addProperty("IMAGESFROMUSERURL", api.images());
        o.add("IMAGES", named(Store.strings(h, "photos")));
        o.add("IMAGESFROMUSER", named(Store.strings(h, "userphotos")));
        return o;
    }

    /** todayevents.php: the special events and music types on the zone's hosts that weekday, and happy hours if any. */
    JsonObject todayEvents(StandInServer.Req r) {
        String day = Store.weekday(r.get("EVENTDAY"));
        List<String> eventIds = new ArrayList<>(), musicIds = new ArrayList<>();
        boolean happyHours = false;
        for (JsonObject h : inZone(r.get("ZONEID"))) {
            String e = str(h.getAsJsonObject("specialevents"), day), m = str(h.getAsJsonObject("music"), day);
            if (!e.isEmpty() && !eventIds.contains(e)) eventIds.add(e);
            if (!m.isEmpty() && !musicIds.contains(m)) musicIds.add(m);
            happyHours |= hasHappyHours(timing(h, day));
        }
        JsonObject o = Api.ok();
        o.addProperty("EVENTURL", api.images());
        o.addProperty("MUSICURL", api.images());
        o.addProperty("HPYHRCURL", api.images());
        o.addProperty("HAPPYHOUR", happyHours ? "happy_hours.png" : "");
        o.add("EVENTS", catalogue(store.events, eventIds));
        o.add("MUSICTYPE", catalogue(store.musictypes, musicIds));
        return o;
    }

    private static JsonArray catalogue(List<JsonObject> all, List<String> ids) {
        JsonArray a = new JsonArray();
        for (JsonObject item : all) {
            if (ids.contains(str(item, "id"))) a.add(item.deepCopy());
        }
        return a;
    }

    /** toplocationes.php: the zone's popular areas. */
    JsonObject topLocations(StandInServer.Req r) {
        JsonArray data = topLocationsIn(r.get("ZONEID"));
        if (data.size() == 0) return Api.fail("DATA", "No Locations Found");
        JsonObject o = Api.ok();
        o.add("DATA", data);
        return o;
    }

    JsonArray topLocationsIn(String zoneId) {
        JsonArray a = new JsonArray();
        for (JsonObject p : store.placesIn(zoneId)) {
            if (p.get("top").getAsBoolean()) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "name", "latitude", "longitude", "image"}) o.addProperty(k, str(p, k));
                a.add(o);
            }
        }
        return a;
    }
}

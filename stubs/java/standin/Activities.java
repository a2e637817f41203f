/*
 * Part of the stand-in for the app's backend server (see StandInServer): activities (events at the
 * venues) — lists by zone, search, favourites, a host's activities, coupons, bookings and their
 * transactions, and the user's booking history.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static standin.Store.str;

class Activities {

    private final Api api;
    private final Store store;
    private final Hosts hosts;

    Activities(Api api, Hosts hosts) {
        this.api = api;
        this.store = api.store;
        this.hosts = hosts;
    }

    /** The flat activity (ACTIVITYBeanX, BookedHostActivitiesModel.ACTIVITIESBean): its own values, its host's and the places booked. */
    private JsonObject flat(JsonObject a) {
        JsonObject h = hosts.host(str(a, "hostid"));
        JsonObject o = Api.plain(a);
        o.remove("top");
        o.remove("id");
        o.addProperty("activityid", str(a, "id"));
        o.addProperty("hostname", str(h, "name"));
        o.addProperty("hostimage", str(h, "displayimg"));
        o.addProperty("location", str(h, "landmark"));
        o.addProperty("latitude", str(h, "latitude"));
        o.addProperty("longitude", str(h, "longitude"));
        o.addProperty("activationstatus", str(h, "activationstatus"));
        o.addProperty("zoneid", str(h, "zoneid"));
        o.addProperty("cityid", str(h, "zoneid"));
        o.addProperty("stagslotbkd", String.valueOf(store.booked(str(a, "id"), "stagcount")));
        o.addProperty("coupleslotbkd", String.valueOf(store.booked(str(a, "id"), "couplecount")));
        o.addProperty("ladyslotbkd", String.valueOf(store.booked(str(a, "id"), "ladiescount")));
        int slots = 0;
        for (String k : new String[]{"stagslot", "coupleslot", "ladieslot"}) {
            Double d = Store.number(str(a, k));
            slots += d == null ? 0 : d.intValue();
        }
        o.addProperty("totslots", String.valueOf(slots));
        boolean top = a.get("top").getAsBoolean();
        o.addProperty("boostStart", top ? str(a, "cratedate") : "");
        o.addProperty("boostend", top ? str(a, "endate") : "");
        return o;
    }

    /** ActivitiesModel.ACTIVITIESBean: the activity, its distance from the point, its host's categories and the user's favourite flag. */
    private JsonObject bean(JsonObject a, String userId, String lat, String lng) {
        JsonObject h = hosts.host(str(a, "hostid"));
        JsonObject o = new JsonObject();
        o.add("ACTIVITY", flat(a));
        o.addProperty("DISTANCE", Store.distance(lat, lng, h));
        o.add("HOST_CATEGORY", hosts.categoriesOf(h));
        o.addProperty("FAVSTATUS", Store.yesNo(Store.isFav(store.favActivities, userId, str(a, "id"))));
        return o;
    }

    private static boolean ended(JsonObject a) {
        return str(a, "endate").compareTo(Store.today()) < 0;
    }

    /** The zone's activities that have not ended, soonest first. */
    private List<JsonObject> current(String zoneId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.activities) {
            if (!ended(a) && str(hosts.host(str(a, "hostid")), "zoneid").equals(zoneId)) list.add(a);
        }
        list.sort(Comparator.comparing((JsonObject a) -> str(a, "startdate")).thenComparing(a -> str(a, "startime")));
        return list;
    }

    private JsonObject model(List<JsonObject> all, boolean withTop, StandInServer.Req r) {
        JsonArray list = new JsonArray(), top = new JsonArray();
        for (JsonObject a : all) {
            JsonObject b = bean(a, r.get("USERID"), r.get("LATITUDE"), r.get("LONGITUDE"));
            list.add(b);
            if (withTop && a.get("top").getAsBoolean()) top.add(b.deepCopy());
        }
        JsonObject o = Api.ok();
        o.add("TOPACTIVITIES", top);
        o.add("ACTIVITIES", list);
        o.addProperty("HOST_URL", api.images());
        o.addProperty("ACTIVITY_URL", api.images());
        return o;
    }

    /** activities.php: ACTIVITIES holds all the zone's current activities, TOPACTIVITIES the sponsored ones among them. */
    JsonObject list(StandInServer.Req r) {
        return model(current(r.get("ZONEID")), true, r);
    }

    /** searchactivity.php: the zone's current activities whose name or host name contains ACTNAME; none for a blank query. */
    JsonObject search(StandInServer.Req r) {
        String q = r.get("ACTNAME").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : current(r.get("ZONEID"))) {
            String names = (str(a, "activityname") + " " + str(hosts.host(str(a, "hostid")), "name")).toLowerCase(Locale.ROOT);
            if (names.contains(q)) found.add(a);
        }
        if (q.isEmpty() || found.isEmpty()) return Api.fail("DATA", "No Activities Found");
        return model(found, false, r);
    }

    JsonObject favourites(StandInServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.activities) {
            if (Store.isFav(store.favActivities, r.get("USERID"), str(a, "id"))) found.add(a);
        }
        return model(found, false, r);
    }

    JsonObject favourite(StandInServer.Req r, boolean on) {
        if (Store.byId(store.activities, r.get("ACTIVITYID")) == null) return Api.fail("DATA", "Activity not found");
        Store.setFav(store.favActivities, r.get("USERID"), r.get("ACTIVITYID"), on);
        return Api.ok();
    }

    /** hostactivities.php: the host's current activities as flat beans with FAVSTATUS, and the host's categories. */
    JsonObject ofHost(StandInServer.Req r) {
        JsonObject h = hosts.host(r.get("HOSTID"));
        if (h == null) return Api.fail("DATA", "Host not found");
        JsonArray list = new JsonArray();
        for (JsonObject a : current(str(h, "zoneid"))) {
            if (str(a, "hostid").equals(str(h, "id"))) {
                JsonObject o = flat(a);
                o.addProperty("FAVSTATUS", Store.yesNo(Store.isFav(store.favActivities, r.get("USERID"), str(a, "id"))));
                list.add(o);
            }
        }
        if (list.size() == 0) return Api.fail("DATA", "No Activities Found");
        JsonObject o = Api.ok();
        o.add("ACTIVITIES", list);
        o.add("HOST_CATEGORY", hosts.categoriesOf(h));
        o.addProperty("ACTIVITY_URL", api.images());
        o.addProperty("HOST_URL", api.images());
        return o;
    }

    /** activitydetails.php: the activity's coupons (the app checks code, expiry and minimum itself). */
    JsonObject offers(StandInServer.Req r) {
        JsonObject a = Store.byId(store.activities, r.get("ACTIVITYID"));
        if (a == null) return Api.fail("DATA", "Activity not found");
        JsonObject o = Api.ok();
        o.add("OFFERS", a.getAsJsonArray("offers").deepCopy());
        return o;
    }

    /** bookactivity.php: stores the booking; OREDERID is its id. */
    JsonObject book(StandInServer.Req r) {
        if (Store.byId(store.activities, r.get("ACTIVITYID")) == null) return Api.fail("DATA", "Activity not found");
        if (store.user(r.get("USERID")) == null) return Api.fail("DATA", "Invalid User");
        Store.Booking b = new Store.Booking();
        b.id = store.newId();
        b.userid = r.get("USERID");
        b.activityid = r.get("ACTIVITYID");
        b.transationid = r.get("TRANSATIONID");
        b.stagcount = r.get("STAGCOUNT");
        b.couplecount = r.get("COUPLECOUNT");
        b.ladiescount = r.get("LADIEDCOUNT");
        b.amount = whole(r.get("AMOUNT"));
        b.convAmount = whole(r.get("CONVENIENCEAMOUNT"));
        b.gst = r.get("GST");
        b.totalamount = r.get("TOTALAMOUNT");
        b.bookingstatus = r.get("BOOKINGSTATUS");
        b.transationstatus = "";
        b.trackingid = "";
        b.bankrefno = "";
        b.amountCollected = "0";
        b.bookingtime = Store.now();
        store.bookings.add(b);
        JsonObject o = Api.ok();
        o.addProperty("OREDERID", b.id);
        o.addProperty("DATA", "Booked");
        return o;
    }

    /** Whole rupees, as the app's booking details read amount and convAmount ("1000.0" is kept as "1000"). */
    private static String whole(String v) {
        Double d = Store.number(v);
        return d == null ? v : String.valueOf(d.intValue());
    }

    /** updatetransation.php: records the payment outcome on the booking with that transaction id. */
    JsonObject updateTransaction(StandInServer.Req r) {
        return Store.Purchase.updateTransaction(store.bookings, r);
    }

    /** transationes.php: the user's bookings, newest first, each with its activity. */
    JsonObject history(StandInServer.Req r) {
        List<Store.Booking> mine = new ArrayList<>();
        for (Store.Booking b : store.bookings) {
            if (b.userid.equals(r.get("USERID"))) mine.add(b);
        }
        if (mine.isEmpty()) return Api.fail("DATA", "No Bookings Found");
        mine.sort(Comparator.comparing((Store.Booking b) -> b.bookingtime).reversed());
        JsonArray data = new JsonArray();
        Gson gson = new Gson();
        for (Store.Booking b : mine) {
            JsonObject a = Store.byId(store.activities, b.activityid);
            JsonObject info = flat(a);
            info.addProperty("name", str(a, "activityname"));
            info.addProperty("address", str(hosts.host(str(a, "hostid")), "address"));
            JsonObject item = new JsonObject();
            item.add("ACTIVITYINFO", info);
            item.add("TRANSATIONINFO", gson.toJsonTree(b).getAsJsonObject());
            data.add(item);
        }
        JsonObject o = Api.ok();
        o.addProperty("ACTIVITY_URL", api.images());
        o.add("DATA", data);
        return o;
    }
}

/*
 * Part of the stand-in for the app's backend server (see StandInServer): deals — the deals page of a
 * zone (sponsored, popular areas, nearby), search, favourites, a host's deals, coupons, purchases and
 * their transactions, and redeeming.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Store.str;

class Deals {

    private static final String[] WEEK = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private final Api api;
    private final Store store;
    private final Hosts hosts;

    Deals(Api api, Hosts hosts) {
        this.api = api;
        this.store = api.store;
        this.hosts = hosts;
    }

    /** The flat deal (HostDealModel / FavoritedDealsModel DEALSBean, MyDealsModel ACTIVITYINFO): its values, weekdays, host and sales. */
    private JsonObject flat(JsonObject d) {
        JsonObject h = hosts.host(str(d, "hostid"));
        JsonObject o = Api.plain(d);
        o.remove("top");
        List<String> days = Store.strings(d, "days");
        for (int i = 0; i < 7; i++) o.addProperty(WEEK[i], days.contains(Store.DAYS[i]) ? "yes" : "no");
        o.addProperty("hostname", str(h, "name"));
        o.addProperty("name", str(h, "name"));
        o.addProperty("landmark", str(h, "landmark"));
        o.addProperty("displayimg", str(h, "displayimg"));
        o.addProperty("latitude", str(h, "latitude"));
        o.addProperty("longitude", str(h, "longitude"));
        o.addProperty("managerno", str(h, "managerno"));
        o.addProperty("avgrating", store.avgRating(str(h, "id")));
        o.addProperty("zoneid", str(h, "zoneid"));
        o.addProperty("cityid", str(h, "zoneid"));
        int purchases = 0, units = 0;
        for (Store.DealPurchase p : store.dealPurchases) {
            if (p.dealid.equals(str(d, "id")) && Store.counts(p.bookingstatus)) {
                purchases++;
                Double c = Store.number(p.count);
                units += c == null ? 0 : c.intValue();
            }
        }
        o.addProperty("purchasecount", String.valueOf(purchases));
        o.addProperty("totalbooked", String.valueOf(units));
        return o;
    }

    private static long price(JsonObject d) {
        Double p = Store.number(str(d, "offerprice"));
        return p == null ? 0 : p.longValue();
    }

    /** The zone's deals that have not expired. */
    private List<JsonObject> current(String zoneId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : store.deals) {
            if (str(d, "expdate").compareTo(Store.today()) >= 0 && str(hosts.host(str(d, "hostid")), "zoneid").equals(zoneId)) list.add(d);
        }
        return list;
    }

    /**
     * One card per host (DealsMainPageModel DEALSBean, or TOPDEALSBean when top): the host's cheapest
     * deal (cheapest sponsored one when top) with the host's deal count, lowest price and deal types,
     * the distance from the point and the schedule lists; nearest first.
     */
    private JsonArray cards(List<JsonObject> deals, boolean top, StandInServer.Req r) {
        Map<String, List<JsonObject>> byHost = new LinkedHashMap<>();
        for (JsonObject d : deals) byHost.computeIfAbsent(str(d, "hostid"), k -> new ArrayList<>()).add(d);
        List<JsonObject> cards = new ArrayList<>();
        for (List<JsonObject> hostDeals : byHost.values()) {
            JsonObject rep = null;
            for (JsonObject d : hostDeals) {
                if ((!top || d.get("top").getAsBoolean()) && (rep == null || price(d) < price(rep))) rep = d;
            }
            if (rep == null) continue;
            JsonObject h = hosts.host(str(rep, "hostid"));
            JsonObject o = new JsonObject();
            o.add("ACTIVITY", flat(rep));
            o.addProperty("DISTANCE", Store.distance(r.get("LATITUDE"), r.get("LONGITUDE"), h));
            o.addProperty("TOTALDEALS", String.valueOf(hostDeals.size()));
            if (top) {
                JsonObject min = new JsonObject();
                min.addProperty("offerprice", str(rep, "offerprice"));
                o.add("MINTAGS", min);
            } else {
                o.addProperty("MINTAGS", str(rep, "offerprice"));
                JsonArray tags = new JsonArray();
                List<String> seen = new ArrayList<>();
                for (JsonObject d : hostDeals) {
                    if (!seen.contains(str(d, "dealtype"))) {
                        seen.add(str(d, "dealtype"));
                        JsonObject t = new JsonObject();
                        t.addProperty("dealtype", str(d, "dealtype"));
                        tags.add(t);
                    }
                }
                o.add("TAGS", tags);
            }
            hosts.addSchedule(o, h);
            o.addProperty("FAVSTATUS", Store.yesNo(Store.isFav(store.favDeals, r.get("USERID"), str(rep, "id"))));
            o.addProperty("FAVSTATUSHOST", Store.yesNo(Store.isFav(store.favHosts, r.get("USERID"), str(h, "id"))));
            cards.add(o);
        }
        cards.sort(Comparator.comparingDouble(o -> {
            Double km = Store.number(str(o, "DISTANCE"));
            return km == null ? Double.MAX_VALUE : km;
        }));
        return Store.array(cards);
    }

    /** dealsnewlist.php: sponsored deals, the zone's popular areas and the nearby deals, for the given point. */
    JsonObject mainPage(StandInServer.Req r) {
        if (Store.byId(store.zones, r.get("ZONEID")) == null) return Api.fail("FAILED", "Service not available in this area");
        List<JsonObject> deals = current(r.get("ZONEID"));
        JsonObject o = Api.ok();
        o.add("TOPDEALS", cards(deals, true, r));
        o.add("TOPLOCATIONES", hosts.topLocationsIn(r.get("ZONEID")));
        o.add("DEALS", cards(deals, false, r));
        o.addProperty("HOST_URL", api.images());
        return o;
    }

    /** dealsearchappnew.php: the zone's current deals whose description, type or host name contains DEALNAME; none for a blank query. */
    JsonObject search(StandInServer.Req r) {
        String q = r.get("DEALNAME").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : current(r.get("ZONEID"))) {
            String text = (str(d, "description") + " " + str(d, "dealtype") + " " + str(hosts.host(str(d, "hostid")), "name"))
                    .toLowerCase(Locale.ROOT);
            if (text.contains(q)) found.add(d);
        }
        if (q.isEmpty() || found.isEmpty()) return Api.fail("DATA", "No Deals Found");
        JsonObject o = Api.ok();
        o.add("DEALS", cards(found, false, r));
        o.addProperty("HOST_URL", api.images());
        return o;
    }

    JsonObject favourites(StandInServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject d : store.deals) {
            if (Store.isFav(store.favDeals, r.get("USERID"), str(d, "id"))) list.add(flat(d));
        }
        if (list.size() == 0) return Api.fail("REASON", "No Favorite Deals");
        JsonObject o = Api.ok();
        o.add("DEALS", list);
        o.addProperty("HOST_URL", api.images());
        return o;
    }

    JsonObject favourite(StandInServer.Req r, boolean on) {
        if (Store.byId(store.deals, r.get("DEALID")) == null) return Api.fail("DATA", "Deal not found");
        Store.setFav(store.favDeals, r.get("USERID"), r.get("DEALID"), on);
        return Api.ok();
    }

    /** hostdeals.php: the host's current deals, each with the user's favourite flag. */
    JsonObject ofHost(StandInServer.Req r) {
        JsonObject h = hosts.host(r.get("HOSTID"));
        if (h == null) return Api.fail("DATA", "Host not found");
        JsonArray list = new JsonArray();
        for (JsonObject d : current(str(h, "zoneid"))) {
            if (str(d, "hostid").equals(str(h, "id"))) {
                JsonObject o = new JsonObject();
                o.add("DEALS", flat(d));
                o.addProperty("FAVSTATUS", Store.yesNo(Store.isFav(store.favDeals, r.get("USERID"), str(d, "id"))));
                list.add(o);
            }
        }
        if (list.size() == 0) return Api.fail("DATA", "No Deals Found");
        JsonObject o = Api.ok();
        o.add("DEALS", list);
        o.addProperty("HOST_URL", api.images());
        return o;
    }

    /** dealdetails.php: the deal's coupons (the app checks code, expiry and minimum itself). */
    JsonObject offers(StandInServer.Req r) {
        JsonObject d = Store.byId(store.deals, r.get("DEALID"));
        if (d == null) return Api.fail("DATA", "Deal not found");
        JsonObject o = Api.ok();
        o.add("OFFERS", d.getAsJsonArray("offers").deepCopy());
        return o;
    }

    /** bookdeal.php: stores the purchase; OREDERID is its id. */
    JsonObject buy(StandInServer.Req r) {
        if (Store.byId(store.deals, r.get("DEALID")) == null) return Api.fail("DATA", "Deal not found");
        if (store.user(r.get("USERID")) == null) return Api.fail("DATA", "Invalid User");
        Store.DealPurchase p = new Store.DealPurchase();
        p.id = store.newId();
        p.userid = r.get("USERID");
        p.dealid = r.get("DEALID");
        p.transationid = r.get("TRANSATIONID");
        p.count = r.get("COUNT");
        p.amount = r.get("AMOUNT");
        p.convAmount = r.get("CONVENIENCEAMOUNT");
        p.gst = r.get("GST");
        p.totalamount = r.get("TOTALAMOUNT");
        p.bookingstatus = r.get("BOOKINGSTATUS");
        p.transationstatus = "";
        p.trackingid = "";
        p.bankrefno = "";
        p.amountCollected = "0";
        p.bookingtime = Store.now();
        store.dealPurchases.add(p);
        JsonObject o = Api.ok();
        o.addProperty("OREDERID", p.id);
        o.addProperty("DATA", "Booked");
        return o;
    }

    /** updatetransationdeal.php: records the payment outcome on the purchase with that transaction id. */
    JsonObject updateTransaction(StandInServer.Req r) {
        return Store.Purchase.updateTransaction(store.dealPurchases, r);
    }

    /** dealtransations.php: the user's purchases, newest first, each with its deal. */
    JsonObject purchases(StandInServer.Req r) {
        List<Store.DealPurchase> mine = new ArrayList<>();
        for (Store.DealPurchase p : store.dealPurchases) {
            if (p.userid.equals(r.get("USERID"))) mine.add(p);
        }
        if (mine.isEmpty()) return Api.fail("DATA", "No Deals Found");
        mine.sort(Comparator.comparing((Store.DealPurchase p) -> p.bookingtime).reversed());
        JsonArray data = new JsonArray();
        Gson gson = new Gson();
        for (Store.DealPurchase p : mine) {
            JsonObject item = new JsonObject();
            item.add("ACTIVITYINFO", flat(Store.byId(store.deals, p.dealid)));
            item.add("TRANSATIONINFO", gson.toJsonTree(p).getAsJsonObject());
            data.add(item);
        }
        JsonObject o = Api.ok();
        o.addProperty("ACTIVITY_URL", api.images());
        o.add("DATA", data);
        return o;
    }

    /** redeemdeal.php: DEALID is the purchase's id; a confirmed purchase becomes "redeemed". */
    JsonObject redeem(StandInServer.Req r) {
        for (Store.DealPurchase p : store.dealPurchases) {
            if (p.id.equals(r.get("DEALID"))) {
                if (!"Confirmed".equalsIgnoreCase(p.bookingstatus)) return Api.fail("DATA", "This deal can't be redeemed");
                p.bookingstatus = "redeemed";
                return Api.ok();
            }
        }
        return Api.fail("DATA", "Deal not found");
    }
}

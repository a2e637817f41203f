/*
 * Part of the stand-in for the app's backend server (see StandInServer): the in-memory store,
 * loaded from the one seed file standin/seed.json, and the rules the answers share.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {

    /** Weekdays in the order of the seed's 7-value price arrays. */
    public static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class User {
        public String id, name, email, dob, gender, ccode, phone, zoneid, photo, verifystatus;
    }

    /** What a booking and a deal purchase share: the payment and its outcome. */
    public static class Purchase {
        public String id, userid, transationid, amount, convAmount, gst, totalamount, bookingstatus,
                transationstatus, trackingid, bankrefno, amountCollected, bookingtime;

        /** updatetransation.php / updatetransationdeal.php: records the outcome on the purchase with that transaction id. */
        static JsonObject updateTransaction(List<? extends Purchase> purchases, StandInServer.Req r) {
            for (int i = purchases.size() - 1; i >= 0; i--) {
                Purchase p = purchases.get(i);
                if (p.transationid.equals(r.get("TRANSATIONID"))) {
                    p.transationstatus = r.get("TRANSATIONSTATUS");
                    p.trackingid = r.get("TRACKINGID");
                    p.bankrefno = r.get("BANKREFNO");
                    p.amountCollected = r.get("AMOUNTCOLLECTED");
                    p.bookingstatus = r.get("BOOKINGSTATUS");
                    return Api.ok();
                }
            }
            return Api.fail("DATA", "Transaction not found");
        }
    }

    public static class Booking extends Purchase {
        public String activityid, stagcount, couplecount, ladiescount;
    }

    public static class DealPurchase extends Purchase {
        public String dealid, count;
    }

    public final List<JsonObject> categories, events, musictypes, zones, places, hosts, activities, deals, jobs;
    public final List<User> users;
    public final List<Booking> bookings;
    public final List<DealPurchase> dealPurchases;
    /** Favourites per user id: sets of host, activity and deal ids. */
    public final Map<String, Set<String>> favHosts = new HashMap<>(), favActivities = new HashMap<>(), favDeals = new HashMap<>();
    /** Ratings per host id, then per user id (0-5). */
    public final Map<String, Map<String, Double>> ratings = new HashMap<>();
    /** The last OTP issued per user id (kept after use, for tests); pendingOtp holds the ones not yet used. */
    public final Map<String, String> lastOtp = new HashMap<>();
    final Map<String, String> pendingOtp = new HashMap<>();
    /** contactus.php messages and applyforjob.php applications, field name to value ("Image" is the file name). */
    public final List<Map<String, String>> contactMessages = new ArrayList<>(), jobApplications = new ArrayList<>();

    private final Random random = new Random();
    private int nextId = 1000;

    public static Store load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read standin/seed.json", e);
        }
    }

    Store(JsonObject seed) {
        resolveDates(seed);
        Gson gson = new Gson();
        categories = objects(seed, "categories");
        events = objects(seed, "events");
        musictypes = objects(seed, "musictypes");
        zones = objects(seed, "zones");
        places = objects(seed, "places");
        hosts = objects(seed, "hosts");
        activities = objects(seed, "activities");
        deals = objects(seed, "deals");
        jobs = objects(seed, "jobs");
        users = gson.fromJson(seed.get("users"), new TypeToken<List<User>>() {}.getType());
        bookings = gson.fromJson(seed.get("bookings"), new TypeToken<List<Booking>>() {}.getType());
        dealPurchases = gson.fromJson(seed.get("dealpurchases"), new TypeToken<List<DealPurchase>>() {}.getType());
        for (JsonElement r : seed.getAsJsonArray("ratings")) {
            JsonObject o = r.getAsJsonObject();
            rate(str(o, "hostid"), str(o, "userid"), o.get("rating").getAsDouble());
        }
        JsonObject fav = seed.getAsJsonObject("favourites");
        for (JsonElement f : fav.getAsJsonArray("hosts")) setFav(favHosts, str(f.getAsJsonObject(), "userid"), str(f.getAsJsonObject(), "id"), true);
        for (JsonElement f : fav.getAsJsonArray("activities")) setFav(favActivities, str(f.getAsJsonObject(), "userid"), str(f.getAsJsonObject(), "id"), true);
        for (JsonElement f : fav.getAsJsonArray("deals")) setFav(favDeals, str(f.getAsJsonObject(), "userid"), str(f.getAsJsonObject(), "id"), true);
    }

    private static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    /** Replaces every "today", "today+N" or "today-N" (optionally followed by " HH:mm:ss") with a real date. */
    private static void resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("today")) {
                    m.setValue(new JsonPrimitive(resolveDate(v.getAsString())));
                } else {
                    resolveDates(v);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) resolveDates(v);
        }
    }

    private static String resolveDate(String s) {
        int space = s.indexOf(' ');
        String day = space < 0 ? s : s.substring(0, space);
        String rest = space < 0 ? "" : s.substring(space);
        int offset = day.length() > 5 ? Integer.parseInt(day.substring(5).replace("+", "")) : 0;
        return LocalDate.now().plusDays(offset).format(DATE) + rest;
    }

    // ---- small helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (str(o, "id").equals(id)) return o;
        }
        return null;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsString());
        }
        return list;
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    static String today() {
        return LocalDate.now().format(DATE);
    }

    /** "Monday" for "Monday", "monday", "Mon"; today's weekday for an empty or unknown value. */
    static String weekday(String value) {
        String v = value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
        for (String d : DAYS) {
            if (v.length() >= 3 && d.toLowerCase(Locale.ROOT).startsWith(v.substring(0, 3))) return d;
        }
        return DAYS[LocalDate.now().getDayOfWeek().getValue() - 1];
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Double number(String s) {
        try {
            return Double.valueOf(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Distance "#.##" in km from the given point to the object's latitude/longitude, or "" if either is unknown. */
    static String distance(String lat, String lng, JsonObject place) {
        Double la = number(lat), lo = number(lng), pla = number(str(place, "latitude")), plo = number(str(place, "longitude"));
        if (la == null || lo == null || pla == null || plo == null) return "";
        return String.format(Locale.US, "%.2f", km(la, lo, pla, plo)).replaceAll("\\.?0+$", "");
    }

    // ---- zones ----

    /** The nearest zone whose centre is within its radius of the point, else the zone listing the postal code, else null. */
    JsonObject zoneFor(String lat, String lng, String postalCode) {
        Double la = number(lat), lo = number(lng);
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        if (la != null && lo != null) {
            for (JsonObject z : zones) {
                double d = km(la, lo, number(str(z, "latitude")), number(str(z, "longitude")));
                if (d <= number(str(z, "radiuskm")) && d < bestKm) {
                    best = z;
                    bestKm = d;
                }
            }
        }
        if (best == null && postalCode != null) {
            for (JsonObject z : zones) {
                if (strings(z, "postalcodes").contains(postalCode.trim())) return z;
            }
        }
        return best;
    }

    /** The places whose point falls in the given zone. */
    List<JsonObject> placesIn(String zoneId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : places) {
            JsonObject z = zoneFor(str(p, "latitude"), str(p, "longitude"), null);
            if (z != null && str(z, "id").equals(zoneId)) list.add(p);
        }
        return list;
    }

    // ---- users and OTPs ----

    User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) return u;
        }
        return null;
    }

    User userByEmail(String email) {
        for (User u : users) {
            if (u.email != null && !u.email.isEmpty() && u.email.equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    /** A user's full number: the stored country code and number, or the number alone when it already has its code. */
    private static String fullNumber(User u) {
        return u.phone != null && u.phone.startsWith("+") ? digits(u.phone) : digits(u.ccode) + digits(u.phone);
    }

    /** Finds a user by number, given either bare (with the code in ccode) or with its code in front. */
    User userByPhone(String number, String ccode) {
        String bare = digits(number);
        if (bare.isEmpty()) return null;
        for (User u : users) {
            String full = fullNumber(u);
            if (full.equals(digits(ccode) + bare) || full.equals(bare) || digits(u.phone).equals(bare)) return u;
        }
        return null;
    }

    /** Issues a new 4-digit code for the user and prints it, in place of the SMS or mail a real server sends. */
    String issueOtp(User u, String via) {
        String code = String.format("%04d", random.nextInt(10000));
        lastOtp.put(u.id, code);
        pendingOtp.put(u.id, code);
        System.out.println("[standin] OTP for user " + u.id + " (" + via + "): " + code);
        return code;
    }

    boolean useOtp(String userId, String code) {
        String expected = pendingOtp.get(userId);
        if (expected == null || !expected.equals(code)) return false;
        pendingOtp.remove(userId);
        return true;
    }

    // ---- favourites and ratings ----

    static boolean isFav(Map<String, Set<String>> favs, String userId, String id) {
        Set<String> set = favs.get(userId);
        return set != null && set.contains(id);
    }

    static void setFav(Map<String, Set<String>> favs, String userId, String id, boolean on) {
        Set<String> set = favs.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (on) {
            set.add(id);
        } else {
            set.remove(id);
        }
    }

    static String yesNo(boolean b) {
        return b ? "YES" : "NO";
    }

    void rate(String hostId, String userId, double rating) {
        ratings.computeIfAbsent(hostId, k -> new HashMap<>()).put(userId, rating);
    }

    /** The host's average rating with one decimal, "0" when nobody has rated it. */
    String avgRating(String hostId) {
        Map<String, Double> r = ratings.get(hostId);
        if (r == null || r.isEmpty()) return "0";
        double sum = 0;
        for (double v : r.values()) sum += v;
        return String.format(Locale.US, "%.1f", sum / r.size());
    }

    // ---- bookings ----

    static boolean counts(String bookingStatus) {
        String s = bookingStatus == null ? "" : bookingStatus.toLowerCase(Locale.ROOT);
        return !(s.equals("new") || s.equals("cancelled") || s.equals("failed") || s.equals("aborted"));
    }

    /** Places booked for an activity in one guest type (the Booking field name, e.g. "stagcount"). */
    int booked(String activityId, String field) {
        int n = 0;
        for (Booking b : bookings) {
            if (b.activityid.equals(activityId) && counts(b.bookingstatus)) {
                String v = field.equals("stagcount") ? b.stagcount : field.equals("couplecount") ? b.couplecount : b.ladiescount;
                Double d = number(v == null ? "" : v);
                n += d == null ? 0 : d.intValue();
            }
        }
        return n;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }
}

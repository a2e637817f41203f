/*
 * Part of the stand-in for the app's backend server (see StandInServer): routes each endpoint name
 * to its answer and holds the answer helpers the areas share.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

class Api {

    final Store store;
    private final StandInServer server;
    private final Accounts accounts;
    private final Hosts hosts;
    private final Activities activities;
    private final Deals deals;
    private final Maps maps;

    Api(Store store, StandInServer server) {
        this.store = store;
        this.server = server;
        accounts = new Accounts(this);
        hosts = new Hosts(this);
        activities = new Activities(this, hosts);
        deals = new Deals(this, hosts);
        maps = new Maps(this);
    }

    String images() {
        return server.imageUrl();
    }

    StandInServer.Answer answer(StandInServer.Req r) {
        switch (r.path) {
            case "forms/d/e/1FAIpQLSdanRDkx_dQ2puytIP5To9o2hHc3dMwMYFdEOkEJXKW3mn9cg/viewform":
                // Google Forms would serve the fillable application form at this path, but here
                // every request gets the same fixed HTML page with status 200, whatever its query
                // parameters.
                return new StandInServer.Answer(200, "text/html; charset=utf-8", Accounts.HIRING_PAGE.getBytes(StandardCharsets.UTF_8));
            case "maps/api/place/autocomplete/json":
                return StandInServer.Answer.json(maps.autocomplete(r));
            case "maps/api/geocode/json":
                return StandInServer.Answer.json(maps.geocode(r));
            case "transaction/initTrans":
                return Gateway.pay(r, store);
        }
        JsonObject o = answerJson(r);
        if (o == null) {
            o = fail("DATA", "Unknown endpoint " + r.path);
            return new StandInServer.Answer(404, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        }
        return StandInServer.Answer.json(o);
    }

    private JsonObject answerJson(StandInServer.Req r) {
        switch (r.path) {
            // accounts
            case "login.php": return accounts.login(r);
            case "verifyotp.php": return accounts.verifyOtp(r);
            case "resendotp.php": return accounts.resendOtp(r);
            case "signup.php": return accounts.signUp(r);
            case "editprofile.php": return accounts.editProfile(r);
            case "updateLocation.php": return accounts.updateLocation(r);
            case "contactus.php": return accounts.contactUs(r);
            case "jobopenings.php": return accounts.jobOpenings();
            case "applyforjob.php": return accounts.applyForJob(r);
            // hosts
            case "categorybanner.php": return hosts.categoryBanner(r);
            case "chHappy.php": return hosts.inCategory(r);
            case "chtodaysplevents.php": return hosts.withSpecialEvent(r);
            case "chtodaymusic.php": return hosts.withMusic(r);
            case "chtodayhappyhrs.php": return hosts.withHappyHours(r);
            case "searchhost.php": return hosts.search(r);
            case "searchhostweb.php": return hosts.searchWeb(r);
            case "hostdetails.php": return hosts.details(r);
            case "hostaddasfav.php": return hosts.favourite(r, true);
            case "hostremovefromfav.php": return hosts.favourite(r, false);
            case "favhosts.php": return hosts.favourites(r);
            case "reviewhost.php": return hosts.review(r);
            case "checkrating.php": return hosts.checkRating(r);
            case "hostmenu.php": return hosts.menu(r);
            case "hostphotos.php": return hosts.photos(r);
            case "todayevents.php": return hosts.todayEvents(r);
            case "toplocationes.php": return hosts.topLocations(r);
            // activities
            case "activities.php": return activities.list(r);
            case "searchactivity.php": return activities.search(r);
            case "favactivities.php": return activities.favourites(r);
            case "activityaddasfav.php": return activities.favourite(r, true);
            case "activityremovefromfav.php": return activities.favourite(r, false);
            case "hostactivities.php": return activities.ofHost(r);
            case "activitydetails.php": return activities.offers(r);
            case "bookactivity.php": return activities.book(r);
            case "updatetransation.php": return activities.updateTransaction(r);
            case "transationes.php": return activities.history(r);
            // deals
            case "dealsnewlist.php": return deals.mainPage(r);
            case "dealsearchappnew.php": return deals.search(r);
            case "myfavdeals.php": return deals.favourites(r);
            case "dealaddfev.php": return deals.favourite(r, true);
            case "dealremovefromfav.php": return deals.favourite(r, false);
            case "hostdeals.php": return deals.ofHost(r);
            case "dealdetails.php": return deals.offers(r);
            case "bookdeal.php": return deals.buy(r);
            case "updatetransationdeal.php": return deals.updateTransaction(r);
            case "dealtransations.php": return deals.purchases(r);
            case "redeemdeal.php": return deals.redeem(r);
            default: return null;
        }
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("RESULT", "SUCCESS");
        return o;
    }

    /** A failure: RESULT "FAILED" and the message under the key the caller reads (DATA, REASON or FAILED). */
    static JsonObject fail(String key, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("RESULT", "FAILED");
        o.addProperty(key, message);
        return o;
    }

    /** A copy of the object's plain values (strings, numbers, booleans as text), leaving out nested arrays and objects. */
    static JsonObject plain(JsonObject source) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> m : source.entrySet()) {
            if (m.getValue().isJsonPrimitive()) o.addProperty(m.getKey(), m.getValue().getAsString());
        }
        return o;
    }
}

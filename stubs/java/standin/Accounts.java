/*
 * Part of the stand-in for the app's backend server (see StandInServer): users (login, OTPs, sign-up,
 * profile), the user's zone from a location, the contact form, job openings and applications, and
 * the hiring page.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static standin.Store.str;

class Accounts {

    private final Api api;
    private final Store store;

    Accounts(Api api) {
        this.api = api;
        this.store = api.store;
    }

    private static JsonObject userData(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("dob", u.dob);
        o.addProperty("gender", u.gender);
        o.addProperty("phone", u.phone);
        o.addProperty("zoneid", u.zoneid);
        o.addProperty("photo", u.photo);
        o.addProperty("verifystatus", u.verifystatus);
        return o;
    }

    /** A user answer (LoginModel, SignUpModel): DATA is the user, URL the base of the photo. */
    private JsonObject withUser(JsonObject o, Store.User u) {
        o.add("DATA", userData(u));
        o.addProperty("URL", api.images());
        return o;
    }

    private static boolean active(Store.User u) {
        return "active".equalsIgnoreCase(u.verifystatus);
    }

    /**
     * login.php. Phone: a known number gets SUCCESS and an OTP. Email: an active user gets SUCCESS;
     * one not yet verified gets DATARESULT "Not Yet Verifyed", the user and an OTP. Unknown: DATA "New User".
     */
    JsonObject login(StandInServer.Req r) {
        String type = r.get("LOGINTYPE");
        if (type.equalsIgnoreCase("phone")) {
            Store.User u = store.userByPhone(r.get("LOGINVALUE"), r.get("CCODE"));
            if (u == null) return Api.fail("DATA", "New User");
            store.issueOtp(u, "sms to " + r.get("CCODE") + r.get("LOGINVALUE"));
            return withUser(Api.ok(), u);
        }
        if (type.equalsIgnoreCase("email")) {
            Store.User u = store.userByEmail(r.get("LOGINVALUE"));
            if (u == null) return Api.fail("DATA", "New User");
            if (active(u)) return withUser(Api.ok(), u);
            store.issueOtp(u, "mail to " + u.email);
            JsonObject o = Api.fail("DATARESULT", "Not Yet Verifyed");
            return withUser(o, u);
        }
        return Api.fail("DATA", "Invalid login type");
    }

    /** verifyotp.php: the user's pending code activates the account. */
    JsonObject verifyOtp(StandInServer.Req r) {
        Store.User u = store.user(r.get("USERID"));
        if (u == null) return Api.fail("DATA", "Invalid User");
        if (!store.useOtp(u.id, r.get("OTP").trim())) return Api.fail("DATA", "Invalid OTP");
        u.verifystatus = "active";
        return withUser(Api.ok(), u);
    }

    JsonObject resendOtp(StandInServer.Req r) {
        boolean email = r.get("LOGINTYPE").equalsIgnoreCase("email");
        Store.User u = email ? store.userByEmail(r.get("LOGINVALUE")) : store.userByPhone(r.get("LOGINVALUE"), r.get("CCODE"));
        if (u == null) return Api.fail("DATA", "User not found");
        store.issueOtp(u, email ? "mail to " + u.email : "sms to " + r.get("CCODE") + r.get("LOGINVALUE"));
        JsonObject o = Api.ok();
        o.addProperty("DATA", "OTP sent");
        return o;
    }

    /** signup.php (multipart): a new user, not yet verified, in the first zone, with an OTP. */
    JsonObject signUp(StandInServer.Req r) {
        if (!r.get("EMAIL").isEmpty() && store.userByEmail(r.get("EMAIL")) != null) return Api.fail("DATA", "Email already registered");
        if (store.userByPhone(r.get("PHONE"), "") != null) return Api.fail("DATA", "Mobile number already registered");
        Store.User u = new Store.User();
        u.id = store.newId();
        u.name = r.get("NAME").trim();
        u.email = r.get("EMAIL").trim();
        u.dob = r.get("DOB");
        u.gender = r.get("GENDER");
        u.ccode = "";
        u.phone = r.get("PHONE").trim();
        u.zoneid = str(store.zones.get(0), "id");
        u.photo = r.files.containsKey("Image") ? r.files.get("Image") : "";
        u.verifystatus = "inactive";
        store.users.add(u);
        store.issueOtp(u, "sms to " + u.phone + " and mail to " + u.email);
        return withUser(Api.ok(), u);
    }

    /** editprofile.php (multipart): changes the user's details and photo; answers the user as personId (UserProfileModel). */
    JsonObject editProfile(StandInServer.Req r) {
        Store.User u = store.user(r.get("USERID"));
        if (u == null) return Api.fail("DATA", "Invalid User");
        if (r.params.containsKey("NAME")) u.name = r.get("NAME").trim();
        if (r.params.containsKey("EMAIL")) u.email = r.get("EMAIL").trim();
        if (r.params.containsKey("DOB")) u.dob = r.get("DOB");
        if (r.params.containsKey("PHONE")) u.phone = r.get("PHONE").trim();
        if (r.params.containsKey("GENDER")) u.gender = r.get("GENDER");
        if (r.files.containsKey("Image")) u.photo = r.files.get("Image");
        JsonObject o = Api.ok();
        o.add("personId", userData(u));
        o.addProperty("URL", api.images());
        return o;
    }

    /** updateLocation.php: the zone serving the point (or postal code) becomes the user's zone. */
    JsonObject updateLocation(StandInServer.Req r) {
        JsonObject zone = store.zoneFor(r.get("LATITUDE"), r.get("LONGITUDE"), r.get("PINCODE"));
        if (zone == null) return Api.fail("DATA", "Service not available in this area");
        Store.User u = store.user(r.get("USERID"));
        if (u != null) u.zoneid = str(zone, "id");
        JsonObject o = Api.ok();
        o.addProperty("ZONEID", str(zone, "id"));
        o.addProperty("ZONENAME", str(zone, "name"));
        return o;
    }

    JsonObject contactUs(StandInServer.Req r) {
        store.contactMessages.add(new HashMap<>(r.params));
        JsonObject o = Api.ok();
        o.addProperty("DATA", "Message has been posted");
        return o;
    }

    JsonObject jobOpenings() {
        JsonArray data = new JsonArray();
        for (JsonObject j : store.jobs) data.add(j.deepCopy());
        JsonObject o = Api.ok();
        o.add("DATA", data);
        return o;
    }

    /** applyforjob.php (multipart): stores the application with the name of its photo. */
    JsonObject applyForJob(StandInServer.Req r) {
        Map<String, String> application = new HashMap<>(r.params);
        application.put("Image", r.files.getOrDefault("Image", ""));
        store.jobApplications.add(application);
        JsonObject o = Api.ok();
        o.addProperty("DATA", "Application received");
        return o;
    }

    /** The outside hiring form page that WeAreHiringActivity's WebView shows: a plain page saying what it is. */
    static final String HIRING_PAGE = "<!DOCTYPE html><html><body><h2>We are hiring</h2>"
            + "<p>Stand-in for the outside application form page. Apply from the openings list.</p></body></html>";
}

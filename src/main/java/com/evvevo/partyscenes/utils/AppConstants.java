package com.evvevo.partyscenes.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evvevo.partyscenes.models.ChListingNewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared between screens. baseURL is the backend's address, a setting: the system property
 * partyscenes.baseURL, else the stand-in server on this machine. Outside services keep their own
 * addresses; the system property partyscenes.outsideURL, when set, takes their scheme and host.
 */
public class AppConstants {
    public static String baseURL = System.getProperty("partyscenes.baseURL", "http://localhost:8085/");
    public static String GooglePlacesApi_Key = "";
    public static String UserId = "";
    public static String ZoneId = "";
    public static String typeForScheduleChecking = "";
    public static String comimgFromActivities = "";
    public static String openText = "";
    public static String Activitiestype = "";
    public static int Activitiesposition = -1;
    public static boolean Activitiesfav;
    public static int hostActivitiesposition = -1;
    public static boolean hostActivitiesfav;
    public static int hostfavposition = -1;
    public static boolean hostsfav;
    public static int CalenderSelectedItem;
    public static int RedeemPosition = -1;
    public static boolean RedeemChanged;
    public static String RedeemStatus = "";
    public static int SelectedJobsItem = -1;
    public static List<ChListingNewModel.DATABean> cohFilterList = new ArrayList<>();
    private static RequestQueue requestQueue;

    /** An outside service's address, its scheme and host replaced by partyscenes.outsideURL when set. */
    public static String outside(String url) {
        String host = System.getProperty("partyscenes.outsideURL");
        return host == null ? url : url.replaceFirst("^https?://[^/]+/", host);
    }

    /**
     * The Volley queue that lists and screens without a lifecycle of their own share: built from
     * the application context on first use and kept for the life of the process.
     */
    public static synchronized RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Cancels every request of a screen's own queue and stops it, so that no answer already on its
     * way reaches the screen after it is gone.
     */
    public static void cancelAndStop(RequestQueue queue) {
        queue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
        queue.stop();
    }
}

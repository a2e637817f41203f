/*
 * Fetches today's happy-hour hosts for the current zone, tags each with its distance from the
 * stored user location, sorts them nearest first, and lists only the hosts whose happy-hour window
 * for today contains the current time. onCreateView works out the English weekday name and the
 * user coordinates, then calls CohHappyHoursCategory. Its Volley callback fills
 * categoryActivityList and builds filterList through filterOpenOrClosedTags, which relies on
 * filterTiming and isTimeBetweenTwoTime. While the fragment is resumed and visible,
 * setMenuVisibility registers a listener with COHFragment. That listener re-sorts or filters
 * copies of filterList by cost, rating or landmark, then swaps in a new adapter. The floating
 * button sends filterList and the last filter choice to CohFilterPageActivity.
 */
package com.evvevo.partyscenes.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.crashlytics.android.Crashlytics;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.CohFilterPageActivity;
import com.evvevo.partyscenes.adapters.CohDetailsAdapter;
import com.evvevo.partyscenes.models.ChListingNewModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.GPSTracker;
import com.evvevo.partyscenes.utils.HappyHoursFilterInterFace;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared fields hold the fetched lists and the last filter choice, so the network callback, the
 * filter listener and the button all work on the same state.
 */
public class CohHappyHoursDetailsFragment extends Fragment {

    private ProgressDialog mProgressDialog;
    /**
     * Full server list, sorted by distance after a successful response; filterTiming reads entries
     * from it by index, so it must stay aligned with the indices passed to filterOpenOrClosedTags.
     */
    private List<ChListingNewModel.DATABean> categoryActivityList;
    /**
     * Nothing in this class adds to this list, but it is handed to every adapter and checked when
     * the page becomes visible.
     */
    private List<ChListingNewModel.DATABean> categoryBannerList;
    private TextView mTxv_no_listings_found;

    private RecyclerView recyclerView;
    /**
     * Only activityHostUrl is replaced from the response; both start as empty strings so the
     * button can pass them before any data arrives.
     */
    private String activityHostUrl;
    private String bannerHostUrl;
    private CohDetailsAdapter mAdapter;
    /**
     * Hosts open right now, in the nearest-first order of categoryActivityList; the sort and
     * location views work on copies so this order is kept for a later "All" choice.
     */
    private List<ChListingNewModel.DATABean> filterList;
    /**
     * English full weekday name, sent to the server as EVENTDAY.
     */
    private String dayOfTheWeek;
    private GPSTracker gps;
    /**
     * Both stay 0.0 unless GPS is available and the preferences hold non-empty coordinates.
     */
    private double userlatitude;
    private double userlongitude;
    /**
     * distanceFrom writes these two fields instead of returning the rounded value, and the
     * response loop reads formattedDistanceInKm right after each call, so that call order matters.
     */
    private Float distanceInKm;
    private String formattedDistanceInKm;

    /**
     * Last choice from the filter listener, forwarded to the filter page when the button is
     * tapped.
     */
    private String message1, selectedLoc1;
    private FloatingActionButton fab;
    private AppPreference appPreference;
    private SwipeRefreshLayout swipeRefreshRecyclerList;
    /**
     * Everything starts empty rather than null, so setMenuVisibility and the button handler can
     * run before the first response.
     */
    public CohHappyHoursDetailsFragment() {
        categoryActivityList = new ArrayList<>();
        categoryBannerList = new ArrayList<>();
        activityHostUrl = "";
        bannerHostUrl = "";
        filterList = new ArrayList<>();
        message1 = "";
        selectedLoc1 = "";
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_coh_details, container, false);

        appPreference=new AppPreference(getActivity());
        swipeRefreshRecyclerList=view.findViewById(R.id.swipe_refresh_recycler_list);
        mTxv_no_listings_found = (TextView) view.findViewById(R.id.txv_no_listings_found);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);


        //get day based on date:
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Date d = new Date();
        dayOfTheWeek = sdf.format(d);

        // Pull-to-refresh only stops the spinner after five seconds; it starts no new request.
        swipeRefreshRecyclerList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stop animation (This will be after 5 seconds)
                        if(swipeRefreshRecyclerList.isRefreshing()) {
                            swipeRefreshRecyclerList.setRefreshing(false);
                        }
                    }
                }, 5000); // Delay in millis
            }
        });
        //check gps
        gps = new GPSTracker(getActivity());
        // Coordinates come from the preferences, not from the tracker itself; when GPS is
        // unavailable a settings alert is shown and the distances are measured from 0,0.
        if(gps.canGetLocation()){
            if(!appPreference.getUserLatitude().isEmpty()&&!appPreference.getUserLongitude().isEmpty()){
                userlatitude=Double.valueOf(appPreference.getUserLatitude());
                userlongitude=Double.valueOf(appPreference.getUserLongitude());
            }
        }else{
            gps.showSettingsAlert();
        }
        // Called after dayOfTheWeek is set, because the request body includes it.
        CohHappyHoursCategory();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CohFilterPageActivity.class);
                Bundle args = new Bundle();
                // filterList is always assigned an ArrayList in this class, which is what makes
                // the Serializable cast hold.
                args.putSerializable("activity", (Serializable) filterList);
                intent.putExtra("HOST_URL", bannerHostUrl);
                intent.putExtra("ACTIVITY_URL", activityHostUrl);
                intent.putExtra("message", message1);
                intent.putExtra("selectedLoc", selectedLoc1);
                intent.putExtras(args);
                // Started through the host activity with request code 400, so the result reaches
                // the activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 400);
            }
        });

        //recyclerView hiding and showing for FAB
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Hides the button on any downward scroll, or on an upward scroll while it is
                // showing.
                if (dy > 0 ||dy<0 && fab.isShown())
                    fab.hide();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The button comes back once scrolling comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fab.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        return view;
    }

    /**
     * Shows a non-cancelable loading dialog and posts zone, weekday and user id; every response
     * and error path dismisses the dialog.
     */
    void CohHappyHoursCategory() {

        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ZONEID", AppConstants.ZoneId);
            jsonObject.put("EVENTDAY", dayOfTheWeek);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The success path rebuilds the adapter from filterList; any other RESULT shows the
        // no-listings text.
        String URL = AppConstants.baseURL + "chtodayhappyhrs.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        String result = null;
                        try {
                            // If RESULT is missing, result stays null and the non-success branch
                            // runs.
                            result = response.getString("RESULT");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        if ("SUCCESS".equals(result)) {
                            mTxv_no_listings_found.setVisibility(View.GONE);
                            AppConstants.typeForScheduleChecking = "toDay";
                            AppConstants.comimgFromActivities = "toDay";
                            Gson gson = new Gson();
                            ChListingNewModel allActivities = gson.fromJson(response.toString(), ChListingNewModel.class);
                            activityHostUrl = allActivities.getHOST_URL();
                            categoryActivityList = allActivities.getDATA();

                            // Each host gets a distance in km from the host's coordinates to the
                            // user's; a host with an empty latitude or longitude gets -1.0, which
                            // sorts ahead of every real distance.
                            for (ChListingNewModel.DATABean g1 : categoryActivityList) {
                                String lati = g1.getHOST_DATA().getLatitude();
                                String longi = g1.getHOST_DATA().getLongitude();

                                if(!g1.getHOST_DATA().getLatitude().isEmpty()&&!g1.getHOST_DATA().getLongitude().isEmpty()){
                                    distanceFrom(g1.getHOST_DATA().getLatitude(),g1.getHOST_DATA().getLongitude(), String.valueOf(userlatitude), String.valueOf(userlongitude));
                                }else{
                                    formattedDistanceInKm="-1.0";
                                }
                                // The stored distance is the two-decimal text parsed back, e.g.
                                // 1.2345 km becomes "1.23" and then 1.23; Locale.US in
                                // distanceFrom keeps the '.' separator that Double.valueOf
                                // expects.
                                double distance = Double.valueOf(formattedDistanceInKm);
                                g1.setDistance(distance);
                            }

                            // Sorting before the open-now pass means filterList picks up the
                            // nearest-first order without a second sort.
                            sortCHAlltimeList(categoryActivityList);

                            // A fresh list on each success keeps a repeated request from adding
                            // duplicates.
                            filterList = new ArrayList<>();
                            for (int j = 0; j < categoryActivityList.size(); j++) {
                                // j indexes categoryActivityList, which is also the list
                                // filterTiming reads from, so both must refer to the same sorted
                                // list.
                                filterOpenOrClosedTags(categoryActivityList, j);
                            }

                            // The initial listing uses the "happyHoursType" mode; every list built
                            // by the filter listener uses "normalType".
                            mAdapter = new CohDetailsAdapter(getActivity(), categoryBannerList, filterList, bannerHostUrl, activityHostUrl, "happyHoursType");


                            recyclerView.setHasFixedSize(true);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setAdapter(mAdapter);

                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            try {
                                String message=  response.getString("DATA");
                                // The DATA text is read only to confirm the key exists; when it is
                                // absent the JSONException skips showing the no-listings text.
                                mTxv_no_listings_found.setVisibility(View.VISIBLE);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed before the detached-fragment check, so it closes even
                // when no toast can be shown.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("TagView", "onErrorResponse: error");
                // A toast needs the activity as context, so nothing is shown once the fragment is
                // detached.
                if (getActivity() == null) {
                    return;
                }
                // The order matters: NoConnectionError is tested before NetworkError because in
                // Volley it is a subclass of it.
                if (error instanceof NoConnectionError) {
                    String message = "No Internet Coonection";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    String message = "Slow internet connectivity";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    String message = "Authentication Failure";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    String message = "Server Failure";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    String message = "Network Error";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    String message = "Parse Error";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                } else {
                    String message = "Something went wrong";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                }
            }
        }
        );
        // Fifteen-second timeout with zero retries, so each load is a single attempt.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppConstants.requestQueue(getActivity()).add(postRequest);
    }

    //sorts the hosts by distance, nearest first
    public void sortCHAlltimeList(List<ChListingNewModel.DATABean> list) {
        // Double.compare orders the -1.0 placeholder for hosts without coordinates ahead of every
        // real distance.
        Collections.sort(list, new Comparator<ChListingNewModel.DATABean>() {
            @Override
            public int compare(ChListingNewModel.DATABean o1, ChListingNewModel.DATABean o2) {
                double d1 = o1.getDistance();
                double d2 = o2.getDistance();
                return Double.compare(d1, d2);
            }
        });
    }

    /**
     * Builds two Location objects and uses distanceTo, which returns metres; for example 1500 m
     * gives 1.5 km and the text "1.5". The caller ignores the return value and reads
     * formattedDistanceInKm instead.
     */
    public double distanceFrom(String startLatitude, String startLongitude, String endLatitude, String endLongitude) {

        Location locationA = new Location("point A");
        locationA.setLatitude(Double.parseDouble(startLatitude));
        locationA.setLongitude(Double.parseDouble(startLongitude));
        Location locationB = new Location("point B");
        locationB.setLatitude(Double.parseDouble(endLatitude));
        locationB.setLongitude(Double.parseDouble(endLongitude));
        distanceInKm = locationA.distanceTo(locationB) / 1000;
        // "#.##" keeps at most two decimals and drops trailing zeros, so 3.0 km formats as "3";
        // the US symbols force '.' whatever the device locale.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        formattedDistanceInKm = df.format(distanceInKm);
        System.out.println(formattedDistanceInKm);
        return distanceInKm.floatValue();
    }

    /**
     * Adds host j to filterList when any of the first three happy-hour windows listed for today
     * contains the current time; a window that is "-", malformed or unparseable counts as closed.
     */
    public void filterOpenOrClosedTags(List<ChListingNewModel.DATABean> list, int j) {
        Calendar start = Calendar.getInstance();
        // Today's date is formatted here and parsed again in filterTiming only to get its weekday.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String today = sdf.format(start.getTime());

        // filterTiming returns an empty bean when no day matches, so getHappyhourtime is null and
        // the host is left out.
        ChListingNewModel.DATABean.TIMINGSBean temp2 = filterTiming(today, j);

        if (temp2.getHappyhourtime() != null) {
            // Windows are comma-separated, spaces around the commas allowed, and each is split on
            // "-" into start and end; e.g. "05:00 PM-08:00 PM, 10:00 PM-11:30 PM" gives two
            // windows. Any window after the third is ignored.
            String[] openNowArray = temp2.getHappyhourtime().split("\\s*,\\s*");
            String[] firsttime = null, secondtime = null, thirdtime = null;

            if (openNowArray.length > 0) {
                firsttime = openNowArray[0].split("-");
            }

            if (openNowArray.length > 1) {
                secondtime = openNowArray[1].split("-");
            }

            if (openNowArray.length > 2) {
                thirdtime = openNowArray[2].split("-");
            }

            boolean firstTimeOpen = false, secondTimeOpen = false, thirdTimeOpen = false;

            Date presenttime = Calendar.getInstance().getTime();
            // The current time is formatted as 24-hour HH:mm:ss so it matches the shape of the
            // converted start and end strings.
            SimpleDateFormat presentTimeformat = new SimpleDateFormat("HH:mm:ss");
            String CurrentTime = presentTimeformat.format(presenttime);

            // Two input shapes are accepted: "hh:mm a" with an AM/PM marker, or bare "hh:mm" with
            // no marker.
            SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
            SimpleDateFormat df1 = new SimpleDateFormat("hh:mm");

            Date date = null;
                if (openNowArray[0] != null) {
                    // A lone "-" marks a day with no happy hour in that slot.
                    if (openNowArray[0].equalsIgnoreCase("-")) {
                        firstTimeOpen = false;
                    } else {


                        String getPos1;
                        String start2, end3;
                        try {
                            getPos1 = firsttime[0];


                            // A five-character start such as "05:00" selects the bare pattern;
                            // anything else, such as "05:00 PM", goes to the AM/PM pattern. The
                            // end time always uses the same pattern as the start.
                            if (getPos1.length() == 5) {
                                date = df1.parse(firsttime[0]);
                                Date pos2;
                                pos2 = df1.parse(firsttime[1]);
                                start2 = new SimpleDateFormat("HH:mm:ss").format(date);
                                end3 = new SimpleDateFormat("HH:mm:ss").format(pos2);
                            } else {
                                date = df.parse(firsttime[0]);
                                Date pos2 = df.parse(firsttime[1]);
                                start2 = new SimpleDateFormat("HH:mm:ss").format(date);
                                end3 = new SimpleDateFormat("HH:mm:ss").format(pos2);
                            }

                            if (start2 != null && end3 != null) {
                                firstTimeOpen = isTimeBetweenTwoTime(start2, end3, CurrentTime);
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        } catch (ArrayIndexOutOfBoundsException e) {

                            Crashlytics.log(Log.ERROR, "CoHappyHoursDetailsFragment", Arrays.toString(openNowArray));
                        }


                    }


                    // The length check stops a day with a single window from reading past the
                    // array.
                    if (openNowArray.length > 1 && openNowArray[1] != null) {
                        if (openNowArray[1].equalsIgnoreCase("-")) {
                            secondTimeOpen = false;
                        } else {
                            String getPos1, start4 = null, end5 = null;
                            try {
                                getPos1 = secondtime[0];
                                Date pos1, pos2;
                                if (getPos1.length() == 5) {
                                    pos1 = df1.parse(secondtime[0]);

                                    pos2 = df1.parse(secondtime[1]);
                                    start4 = new SimpleDateFormat("HH:mm:ss").format(pos1);
                                    end5 = new SimpleDateFormat("HH:mm:ss").format(pos2);
                                } else {
                                    pos1 = df.parse(secondtime[0]);

                                    pos2 = df.parse(secondtime[1]);
                                    start4 = new SimpleDateFormat("HH:mm:ss").format(pos1);
                                    end5 = new SimpleDateFormat("HH:mm:ss").format(pos2);
                                }

                                if (pos1 != null && pos2 != null) {
                                    secondTimeOpen = isTimeBetweenTwoTime(start4, end5, CurrentTime);
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            } catch (ArrayIndexOutOfBoundsException e) {

                                Crashlytics.log(Log.ERROR, "CoHappyHoursDetailsFragment", Arrays.toString(openNowArray));

                            }
                        }
                    }


                    if (openNowArray.length > 2 && openNowArray[2] != null) {
                        if (openNowArray[2].equalsIgnoreCase("-")) {
                            thirdTimeOpen = false;
                        } else {
                            String getPos1, start6 = null, end7 = null;
                            try {
                                getPos1 = thirdtime[0];
                                Date pos1, pos2;
                                if (getPos1.length() == 5) {
                                    pos1 = df1.parse(thirdtime[0]);
                                    pos2 = df1.parse(thirdtime[1]);
                                    start6 = new SimpleDateFormat("HH:mm:ss").format(pos1);
                                    end7 = new SimpleDateFormat("HH:mm:ss").format(pos2);
                                } else {
                                    pos1 = df.parse(thirdtime[0]);
                                    pos2 = df.parse(thirdtime[1]);
                                    start6 = new SimpleDateFormat("HH:mm:ss").format(pos1);
                                    end7 = new SimpleDateFormat("HH:mm:ss").format(pos2);
                                }

                                if (pos1 != null && pos2 != null) {
                                    thirdTimeOpen = isTimeBetweenTwoTime(start6, end7, CurrentTime);
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            } catch (ArrayIndexOutOfBoundsException e) {

                                Crashlytics.log(Log.ERROR, "CoHappyHoursDetailsFragment", Arrays.toString(openNowArray));

                            }
                        }
                    }

                    // One open window is enough; the host is taken from the caller's list at the
                    // same index, so filterList keeps that list's order.
                    if (firstTimeOpen || secondTimeOpen || thirdTimeOpen) {
                        filterList.add(list.get(j));
                    }
                }

        }


    }

    /**
     * Parses the date back, takes its English three-letter weekday, e.g. "Fri", and copies the
     * first TIMINGS entry whose day starts with it, so both "Fri" and "Friday" match. With no
     * match, or a parse failure, it returns a bean whose fields were never set.
     */
    private ChListingNewModel.DATABean.TIMINGSBean filterTiming(String date, int cnt1) {
        ChListingNewModel.DATABean.TIMINGSBean tempDayActivityData = new ChListingNewModel.DATABean.TIMINGSBean();

        String dayofTheWeek1 = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date d = null;
        try {
            d = sdf.parse(date);
            // The format uses an English locale, as the day names stored in TIMINGS do.
            dayofTheWeek1 = new SimpleDateFormat("EEE", Locale.ENGLISH).format(d);
            for (int k = 0; k < categoryActivityList.get(cnt1).getTIMINGS().size(); k++) {
                if (categoryActivityList.get(cnt1).getTIMINGS().get(k).getDay().startsWith(dayofTheWeek1)) {
                    tempDayActivityData.setDay(categoryActivityList.get(cnt1).getTIMINGS().get(k).getDay());
                    tempDayActivityData.setHappyhourtime(categoryActivityList.get(cnt1).getTIMINGS().get(k).getHappyhourtime());
                    tempDayActivityData.setTimings(categoryActivityList.get(cnt1).getTIMINGS().get(k).getTimings());
                    tempDayActivityData.setHappyhourtimeend(categoryActivityList.get(cnt1).getTIMINGS().get(k).getHappyhourtimeend());
                    tempDayActivityData.setDescription(categoryActivityList.get(cnt1).getTIMINGS().get(k).getDescription());
                    // Stopping at the first match means a duplicate entry for the same day is
                    // never used.
                    break;

                }
            }

        } catch (ParseException e) {

        }

        return tempDayActivityData;
    }

    /**
     * Each HH:mm:ss string is applied to a Calendar holding today's date; the current time must
     * fall at or after the start and strictly before the end. Each string must split on ':' into
     * exactly three numeric parts, or the tokenizer or the parse throws.
     */
    public boolean isTimeBetweenTwoTime(String initialTime, String finalTime,
                                        String currentTime) {
        boolean Status = false;

        Calendar calendar1 = Calendar.getInstance();

        String hourOfDay;
        String minute;
        String second;
        StringTokenizer st = new StringTokenizer(initialTime, ":");
        while (st.hasMoreElements()) {
            hourOfDay = (String) st.nextElement();
            minute = (String) st.nextElement();
            second = (String) st.nextElement();
            calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourOfDay));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(minute));
            calendar1.set(Calendar.SECOND, Integer.parseInt(second));
        }

        Calendar calendar2 = Calendar.getInstance();

        StringTokenizer st1 = new StringTokenizer(finalTime, ":");
        while (st1.hasMoreElements()) {
            hourOfDay = (String) st1.nextElement();
            minute = (String) st1.nextElement();
            second = (String) st1.nextElement();
            calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourOfDay));
            calendar2.set(Calendar.MINUTE, Integer.parseInt(minute));
            calendar2.set(Calendar.SECOND, Integer.parseInt(second));
        }

        Calendar calendar3 = Calendar.getInstance();
        StringTokenizer st2 = new StringTokenizer(currentTime, ":");
        while (st2.hasMoreElements()) {
            hourOfDay = (String) st2.nextElement();
            minute = (String) st2.nextElement();
            second = (String) st2.nextElement();
            calendar3.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourOfDay));
            calendar3.set(Calendar.MINUTE, Integer.parseInt(minute));
            calendar3.set(Calendar.SECOND, Integer.parseInt(second));
        }

        // a range ending before it starts runs past midnight
        if (finalTime.compareTo(initialTime) < 0) {
            // Example: window 22:00:00 to 02:00:00. At 01:00:00 the end and the current time both
            // move to tomorrow, and the result is true; at 23:00:00 only the end moves, and the
            // result is true; at 12:00:00 it is false.
            calendar2.add(Calendar.DATE, 1);
            if (currentTime.compareTo(finalTime) < 0) {
                calendar3.add(Calendar.DATE, 1);
            }
        }

        java.util.Date actualTime = calendar3.getTime();
        // The start is inclusive and the end exclusive, so at exactly 02:00:00 the window above
        // counts as closed.
        if ((actualTime.after(calendar1.getTime()) ||
                actualTime.compareTo(calendar1.getTime()) == 0)
                && actualTime.before(calendar2.getTime())) {
            Status = true;
        } else {
            Status = false;
        }
        return Status;
    }
    /**
     * The filter listener is registered only while this page is resumed and visible; otherwise
     * null is bound in its place.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (isResumed() && visible) {
            COHFragment.bindMyChatsListener(new HappyHoursFilterInterFace() {
                @Override
                public void onEvent(String message, String selectedLoc) {
                    message1 = message;
                    selectedLoc1 = selectedLoc;
                    // "All" shows filterList itself, in distance order, with the normal adapter
                    // mode.
                    if (message.equalsIgnoreCase("All")) {
                        mAdapter = new CohDetailsAdapter(getActivity(), categoryBannerList, filterList, bannerHostUrl, activityHostUrl,"normalType");
                        recyclerView.setHasFixedSize(true);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setAdapter(mAdapter);
                        if (filterList.size() <= 0) {

                            mTxv_no_listings_found.setVisibility(View.VISIBLE);
                            mTxv_no_listings_found.setText("No Hosts Found.");
                        } else {
                            mTxv_no_listings_found.setVisibility(View.GONE);
                        }

                    } else if (message.equalsIgnoreCase("Cost - High to Low")) {
                        // The sorts work on a copy so that filterList keeps its distance order for
                        // later choices.
                        ArrayList<ChListingNewModel.DATABean> copyOfHosts = new ArrayList<>();
                        copyOfHosts.addAll(filterList);
                        CostHtoLFilter(copyOfHosts);
                        mAdapter = new CohDetailsAdapter(getActivity(), categoryBannerList, copyOfHosts, bannerHostUrl, activityHostUrl, "normalType");
                        recyclerView.setHasFixedSize(true);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setAdapter(mAdapter);

                        if (copyOfHosts.size() <= 0) {
                            mTxv_no_listings_found.setVisibility(View.VISIBLE);
                            mTxv_no_listings_found.setText("No Hosts Found.");
                        } else {
                            mTxv_no_listings_found.setVisibility(View.GONE);
                        }
                    } else if (message.equalsIgnoreCase("Cost - Low to High")) {
                        ArrayList<ChListingNewModel.DATABean> copyOfHosts = new ArrayList<>();
                        copyOfHosts.addAll(filterList);
                        CostLtoHFilter(copyOfHosts);
                        mAdapter = new CohDetailsAdapter(getActivity(), categoryBannerList, copyOfHosts, bannerHostUrl, activityHostUrl, "normalType");
                        recyclerView.setHasFixedSize(true);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setAdapter(mAdapter);

                        if (copyOfHosts.size() <= 0) {
                            mTxv_no_listings_found.setVisibility(View.VISIBLE);
                            mTxv_no_listings_found.setText("No Hosts Found.");
                        } else {
                            mTxv_no_listings_found.setVisibility(View.GONE);
                        }
                    } else if (message.equalsIgnoreCase("Rating - High to Low")) {
                        ArrayList<ChListingNewModel.DATABean> copyOfHosts = new ArrayList<>();
                        copyOfHosts.addAll(filterList);
                        RatingHtoLFilter(copyOfHosts);
                        mAdapter = new CohDetailsAdapter(getActivity(), categoryBannerList, copyOfHosts, bannerHostUrl, activityHostUrl, "normalType");
                        recyclerView.setHasFixedSize(true);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setAdapter(mAdapter);

                        if (copyOfHosts.size() <= 0) {
                            mTxv_no_listings_found.setVisibility(View.VISIBLE);
                            mTxv_no_listings_found.setText("No Hosts Found.");
                        } else {
                            mTxv_no_listings_found.setVisibility(View.GONE);
                        }
                    } else if (message.equalsIgnoreCase("Rating - Low to High")) {
                        ArrayList<ChListingNewModel.DATABean> copyOfHosts = new ArrayList<>();
                        copyOfHosts.addAll(filterList);
                        RatingLtoHFilter(copyOfHosts);
                        mAdapter = new CohDetailsAdapter(getActivity(), categoryBannerList, copyOfHosts, bannerHostUrl, activityHostUrl, "normalType");
                        recyclerView.setHasFixedSize(true);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setAdapter(mAdapter);

                        if (copyOfHosts.size() <= 0) {
                            mTxv_no_listings_found.setVisibility(View.VISIBLE);
                            mTxv_no_listings_found.setText("No Hosts Found.");
                        } else {
                            mTxv_no_listings_found.setVisibility(View.GONE);
                        }
                    } else {
                        LocationFilter(selectedLoc);
                    }
                }
            });

            // The no-listings text is shown only when both lists are empty, without the "No Hosts
            // Found." text that the filter branches set.
            if ((categoryBannerList.size() == 0) && (filterList.size() == 0)) {
                mTxv_no_listings_found.setVisibility(View.VISIBLE);

            } else {
                mTxv_no_listings_found.setVisibility(View.GONE);
            }
        } else {
            COHFragment.bindMyChatsListener(null);
        }
    }

    /**
     * Orders by costfor2 parsed as an integer, highest first; e.g. 500 against 800 returns 800 -
     * 500 = 300, so 800 comes first. A pair with a null cost compares as equal, and non-numeric
     * text throws NumberFormatException.
     */
    public void CostHtoLFilter(ArrayList<ChListingNewModel.DATABean> list) {
        Collections.sort(list, new Comparator<ChListingNewModel.DATABean>() {
            @Override
            public int compare(ChListingNewModel.DATABean s1, ChListingNewModel.DATABean s2) {
                if (s1.getHOST_DATA().getCostfor2() != null && s2.getHOST_DATA().getCostfor2() != null) {
                    return Integer.valueOf(s2.getHOST_DATA().getCostfor2()) - Integer.valueOf(s1.getHOST_DATA().getCostfor2());
                } else {
                    return 0;
                }
            }
        });

    }

    /**
     * Same as the high-to-low sort with the operands swapped, so the lowest cost comes first.
     */
    public void CostLtoHFilter(ArrayList<ChListingNewModel.DATABean> list) {
        Collections.sort(list, new Comparator<ChListingNewModel.DATABean>() {
            @Override
            public int compare(ChListingNewModel.DATABean s1, ChListingNewModel.DATABean s2) {
                if (s1.getHOST_DATA().getCostfor2() != null && s2.getHOST_DATA().getCostfor2() != null) {
                    return Integer.valueOf(s1.getHOST_DATA().getCostfor2()) - Integer.valueOf(s2.getHOST_DATA().getCostfor2());
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * The ratings are parsed as doubles and passed to Double.compare in reverse order to put the
     * highest rating first; a pair with a null rating compares as equal.
     */
    public void RatingHtoLFilter(ArrayList<ChListingNewModel.DATABean> list) {
        Collections.sort(list, new Comparator<ChListingNewModel.DATABean>() {
            @Override
            public int compare(ChListingNewModel.DATABean s1, ChListingNewModel.DATABean s2) {
                if (s1.getHOST_DATA().getAvgrating() != null && s2.getHOST_DATA().getAvgrating() != null) {
                    double x1 = Double.parseDouble(s2.getHOST_DATA().getAvgrating());
                    double x2 = Double.parseDouble(s1.getHOST_DATA().getAvgrating());
                    return Double.compare(x1, x2);
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Same comparison in natural order, so the lowest rating comes first.
     */
    public void RatingLtoHFilter(ArrayList<ChListingNewModel.DATABean> list) {
        Collections.sort(list, new Comparator<ChListingNewModel.DATABean>() {
            @Override
            public int compare(ChListingNewModel.DATABean s1, ChListingNewModel.DATABean s2) {
                if (s1.getHOST_DATA().getAvgrating() != null && s2.getHOST_DATA().getAvgrating() != null) {
                    double x1 = Double.parseDouble(s1.getHOST_DATA().getAvgrating());
                    double x2 = Double.parseDouble(s2.getHOST_DATA().getAvgrating());
                    return Double.compare(x1, x2);
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Keeps the hosts whose landmark contains the first whitespace-separated word of selectedLoc,
     * a case-sensitive substring test; e.g. "North Park" matches on "North". An empty selectedLoc,
     * or one with leading spaces, gives an empty first word, and every host matches.
     */
    public void LocationFilter(String selectedLoc) {
        ArrayList<ChListingNewModel.DATABean> copyOfHosts = new ArrayList<>();
        copyOfHosts.addAll(filterList);
        List<ChListingNewModel.DATABean> filteredHosts = new ArrayList<>();

        for (int a = 0; a < copyOfHosts.size(); a++) {
            String[] selectedLocsplited = selectedLoc.split("\\s+");
            if (copyOfHosts.get(a).getHOST_DATA().getLandmark().contains(selectedLocsplited[0])) {
                filteredHosts.add(copyOfHosts.get(a));
            }
        }
        // The filtered result goes to a new adapter each time, and filterList itself is never
        // changed.
        mAdapter = new CohDetailsAdapter(getActivity(), categoryBannerList, filteredHosts, bannerHostUrl, activityHostUrl, "normalType");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        if (filteredHosts.size() <= 0) {
            mTxv_no_listings_found.setVisibility(View.VISIBLE);
            mTxv_no_listings_found.setText("No Hosts Found.");
        } else {
            mTxv_no_listings_found.setVisibility(View.GONE);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}

/*
 * Runs a three-tab search screen for activities, hosts and deals. The text typed in the search bar
 * goes to one of three server endpoints, and the results appear in one shared RecyclerView. The
 * keyboard's search action and the Activities and Deals tabs read the stored user coordinates from
 * AppPreference and post them with the query. The Hosts tab posts the query without coordinates,
 * then works out each host's distance from the stored coordinates on the device and sorts nearest
 * first. Each request shows a progress dialog that the listeners dismiss, and each successful
 * reply installs a new adapter; favourite changes made on other screens come back through static
 * AppConstants fields, which onResume applies and then resets.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.adapters.CohDetailsAdapter;
import com.evvevo.partyscenes.adapters.DealsNearByAdapter;
import com.evvevo.partyscenes.adapters.DiscountAdapter;
import com.evvevo.partyscenes.models.ActivitiesModel;
import com.evvevo.partyscenes.models.ChListingNewModel;
import com.evvevo.partyscenes.models.DealsMainPageModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.GPSTracker;
import com.evvevo.partyscenes.utils.GridMarginDecoration;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UniversalSearchActivity extends AppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchbar_title)
    EditText searchbarTitle;
    @BindView(R.id.txv_activity)
    TextView txvActivity;
    @BindView(R.id.txv_host)
    TextView txvHost;
    @BindView(R.id.txv_deals)
    TextView txvDeals;
    @BindView(R.id.txv_no_listings_found)
    TextView txvNoListingsFound;
    @BindView(R.id.view_activity)
    View viewActivity;
    @BindView(R.id.view_host)
    View viewHost;
    @BindView(R.id.view_deals)
    View viewDeals;
    @BindView(R.id.ll_all_fields)
    LinearLayout llAllFields;
    @BindView(R.id.recycler_View)
    RecyclerView recyclerView;
    /**
     * Built again on each successful activity search; onResume calls notifyDataSetChanged on it
     * when an activity favourite was changed elsewhere.
     */
    private DiscountAdapter discountAdapter;
    /**
     * One field is shared by all three searches, and each search puts a new dialog in it, so every
     * listener dismisses whichever dialog was created last; the dialogs are not cancelable, so
     * only a listener can close them.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Both URLs come from the activity search reply and are handed straight to DiscountAdapter.
     */
    private String HostURL,ActivityURL;
    /**
     * Holds the list object from the last successful activity search; onResume changes its items
     * in place by index.
     */
    private List<ActivitiesModel.ACTIVITIESBean> mActivities=new ArrayList<>();

    /**
     * Stays an empty list, not null, when the reply has no TOPACTIVITIES, so DiscountAdapter
     * always receives a list.
     */
    private List<ActivitiesModel.ACTIVITIESBean> mTopActivities =new ArrayList<>();

    /**
     * The query is taken from the search bar at the moment of the search action or tab tap, not
     * while the user types.
     */
    private String  EnteredSearch;

    private AppPreference appPreference;
    private GPSTracker gps;
    private RequestQueue mRequestQueue;
    /**
     * These stay null until a GPS check finds both stored preference values non-empty; the host
     * search gives every host -1.0 while they are null.
     */
    private Double userlatitude, userlongitude;


    /**
     * Each successful activity search appends to this list with addAll, and nothing in this class
     * clears it, so it keeps growing across searches while mActivities is replaced each time.
     */
    private List<ActivitiesModel.ACTIVITIESBean> copyOfActivitiesAdapter=new ArrayList<>();


    /**
     * Host results from the last successful host search, sorted by ascending distance; onResume
     * uses hostfavposition as a direct index into it.
     */
    private List<ChListingNewModel.DATABean> categoryActivityList;
    private CohDetailsAdapter HostsAdapter;
    private String activityHostUrl;
    /**
     * Nothing in this class fills this list or changes bannerHostUrl; both are passed unchanged to
     * CohDetailsAdapter.
     */
    private List<ChListingNewModel.DATABean> categoryBannerList=new ArrayList<>();
    private String bannerHostUrl="";
    /**
     * Sets up the screen without sending any search. The order matters: the layout must exist
     * before binding, the toolbar must be bound before it is configured, and the static favourite
     * flags are reset at the end so that the onResume that follows onCreate finds nothing pending
     * and does not touch lists that have not been loaded yet.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_search);
        // Must come after setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        appPreference=new AppPreference(UniversalSearchActivity.this);
        setSupportActionBar(toolbar);
        initToolbar();
        // The toolbar's up arrow closes this screen instead of going to a parent activity.
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        finish();


                    }
                }
        );


        // Only IME_ACTION_SEARCH is handled. It returns true even when the text is empty, so the
        // key is consumed and nothing happens; any other action returns false and gets the default
        // handling.
        searchbarTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query is ignored, so the tabs row stays hidden until the first
                    // non-empty search.
                    if(!searchbarTitle.getText().toString().isEmpty()) {
                        searchbarTitle.clearFocus();
                        // The tabs row appears with the first search, and the keyboard search
                        // always selects the Activities tab, whichever tab was active before.
                        llAllFields.setVisibility(View.VISIBLE);
                        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard's current state; the keyboard is open
                        // while the query is being typed, so this closes it.
                        manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        txvActivity.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        txvHost.setTextColor(getResources().getColor(R.color.grey_trans));
                        txvDeals.setTextColor(getResources().getColor(R.color.grey_trans));
                        viewActivity.setVisibility(View.VISIBLE);
                        viewHost.setVisibility(View.GONE);
                        viewDeals.setVisibility(View.GONE);
                        EnteredSearch = searchbarTitle.getText().toString();
                        // The old results are hidden until the reply arrives; only a SUCCESS reply
                        // makes the list visible again.
                        recyclerView.setVisibility(View.GONE);
                        // canGetLocation only decides whether to search or show the settings
                        // alert. The coordinates sent come from AppPreference, not from this
                        // tracker, so if either stored value is empty no request is sent and
                        // nothing is shown.
                        gps = new GPSTracker(UniversalSearchActivity.this);
                        // GPSTracker class object
                        // check if GPS enabled
                        if (gps.canGetLocation()) {
                            if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                                userlatitude = Double.valueOf(appPreference.getUserLatitude());
                                userlongitude = Double.valueOf(appPreference.getUserLongitude());

                                SearchActivities(EnteredSearch, String.valueOf(userlatitude), String.valueOf(userlongitude));
                            }
                        } else {
                            // can't get location
                            // GPS or Network is not enabled
                            // Ask user to enable GPS/network in settings
                            gps.showSettingsAlert();
                        }

                    }


                    return true;
                }
                return false;
            }
        });

        // This manager turns off scrolling in both directions, and nested scrolling is also
        // disabled below, so the list does not scroll by itself. The host and deals searches
        // replace it with a plain LinearLayoutManager, and the activity search keeps whichever
        // manager was set last.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The decoration is added only once here, so it stays in place through every later adapter
        // and layout manager swap.
        recyclerView.addItemDecoration(new GridMarginDecoration(this,15, 15, 15, 15));
        recyclerView.setNestedScrollingEnabled(false);

        // Loads the stored coordinates at startup without searching, because SearchHostAPi uses
        // userlatitude and userlongitude as they are and never reloads them.
        gps = new GPSTracker(UniversalSearchActivity.this);
        // GPSTracker class object
        // check if GPS enabled
        if (gps.canGetLocation()) {
            if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                userlatitude = Double.valueOf(appPreference.getUserLatitude());
                userlongitude = Double.valueOf(appPreference.getUserLongitude());
            }
        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }

        // Clears any favourite change left in the shared static fields by an earlier screen before
        // this screen's lists exist.
        AppConstants.Activitiesposition=-1;
        AppConstants.Activitiesfav=false;
        AppConstants.hostfavposition=-1;
        AppConstants.hostActivitiesfav=false;




    }

    /**
     * Shows the up arrow and hides the toolbar title; onCreate has already called
     * setSupportActionBar, and calling it again here sets the same toolbar.
     */
    public void initToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Each tab highlights its own label in colorPrimaryDark, shows its underline, greys out and
     * hides the other two, reads the current query, hides the list and starts its own search.
     * Unlike the keyboard action, the tabs send the query even when it is empty.
     */
    @OnClick({R.id.txv_activity, R.id.txv_host, R.id.txv_deals})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.txv_activity:
                txvActivity.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                txvHost.setTextColor(getResources().getColor(R.color.grey_trans));
                txvDeals.setTextColor(getResources().getColor(R.color.grey_trans));
                viewActivity.setVisibility(View.VISIBLE);
                viewHost.setVisibility(View.GONE);
                viewDeals.setVisibility(View.GONE);
                EnteredSearch=searchbarTitle.getText().toString();
                recyclerView.setVisibility(View.GONE);
                // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard hidden whenever this window
                // gains focus after the tap.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                gps = new GPSTracker(UniversalSearchActivity.this);
                // GPSTracker class object
                // check if GPS enabled
                if (gps.canGetLocation()) {
                    if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                        userlatitude = Double.valueOf(appPreference.getUserLatitude());
                        userlongitude = Double.valueOf(appPreference.getUserLongitude());

                        SearchActivities(EnteredSearch, String.valueOf(userlatitude), String.valueOf(userlongitude));
                    }
                } else {
                    // can't get location
                    // GPS or Network is not enabled
                    // Ask user to enable GPS/network in settings
                    gps.showSettingsAlert();
                }


                break;
            // The Hosts tab skips the GPS check because its request carries no coordinates;
            // distances are worked out later from the stored fields.
            case R.id.txv_host:
                txvHost.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                txvActivity.setTextColor(getResources().getColor(R.color.grey_trans));
                txvDeals.setTextColor(getResources().getColor(R.color.grey_trans));
                viewHost.setVisibility(View.VISIBLE);
                viewActivity.setVisibility(View.GONE);
                viewDeals.setVisibility(View.GONE);
                EnteredSearch=searchbarTitle.getText().toString();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                recyclerView.setVisibility(View.GONE);
                SearchHostAPi(EnteredSearch);

                break;
            // The Deals tab uses the same location rule as the Activities tab: no request unless
            // GPS can be used and both stored coordinates are non-empty.
            case R.id.txv_deals:
                txvDeals.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                txvHost.setTextColor(getResources().getColor(R.color.grey_trans));
                txvActivity.setTextColor(getResources().getColor(R.color.grey_trans));
                viewDeals.setVisibility(View.VISIBLE);
                viewActivity.setVisibility(View.GONE);
                viewHost.setVisibility(View.GONE);
                EnteredSearch=searchbarTitle.getText().toString();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                recyclerView.setVisibility(View.GONE);
                gps = new GPSTracker(UniversalSearchActivity.this);
                // GPSTracker class object
                // check if GPS enabled
                if (gps.canGetLocation()) {
                    if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                        userlatitude = Double.valueOf(appPreference.getUserLatitude());
                        userlongitude = Double.valueOf(appPreference.getUserLongitude());

                        SearchDealsApi(EnteredSearch, String.valueOf(userlatitude), String.valueOf(userlongitude));
                    }
                } else {
                    // can't get location
                    // GPS or Network is not enabled
                    // Ask user to enable GPS/network in settings
                    gps.showSettingsAlert();
                }
                break;
        }
    }


    /**
     * Posts the query with the coordinates, zone and user id to searchactivity.php, then fills the
     * list through a new DiscountAdapter. The coordinates arrive already turned into strings by
     * String.valueOf on the Double fields.
     */
    void SearchActivities(final String searchValue, String latitude, String longitude) {
        mProgressDialog = new ProgressDialog(UniversalSearchActivity.this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        final JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("LATITUDE", latitude);
            jsonObject.put("LONGITUDE", longitude);
            jsonObject.put("ZONEID", AppConstants.ZoneId);
            jsonObject.put("ACTNAME", searchValue);
            jsonObject.put("USERID", AppConstants.UserId);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        String URL = AppConstants.baseURL + "searchactivity.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());

                        // result stays null when the reply has no RESULT key, and
                        // "SUCCESS".equals(null) is false, so such a reply takes the no-listings
                        // branch.
                        String result = null;
                        try {
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if ("SUCCESS".equals(result)) {

                            recyclerView.setVisibility(View.VISIBLE);
                            txvNoListingsFound.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // Gson maps the whole reply, so ACTIVITIES, TOPACTIVITIES, HOST_URL
                            // and ACTIVITY_URL all come from one parse.
                            ActivitiesModel activitiesModel= gson.fromJson(response.toString(),ActivitiesModel.class);


                            mActivities = activitiesModel.getACTIVITIES();
                            if(activitiesModel.getTOPACTIVITIES()==null)
                            {mTopActivities =new ArrayList<>();

                            }else
                            {
                                mTopActivities = activitiesModel.getTOPACTIVITIES();
                            }
                            HostURL = activitiesModel.getHOST_URL();
                            ActivityURL = activitiesModel.getACTIVITY_URL();

                            // Appends rather than replaces, so after searches returning 4 and then
                            // 3 activities this list holds 7 while mActivities holds 3.
                            copyOfActivitiesAdapter.addAll(activitiesModel.getACTIVITIES());

                            // A new adapter is made for every search instead of updating the old
                            // one, so the list always shows exactly this reply.
                            discountAdapter = new DiscountAdapter(UniversalSearchActivity.this, HostURL, ActivityURL, mTopActivities, mActivities,copyOfActivitiesAdapter,"searchType");
                            recyclerView.setAdapter(discountAdapter);

                            // An empty ACTIVITIES list still counts as SUCCESS: the list is shown
                            // empty, the no-listings label stays hidden, and a toast reports it.
                            if(mActivities.size()==0)
                            {
                                Toast.makeText(UniversalSearchActivity.this,"No Result Found.",Toast.LENGTH_SHORT).show();
                            }

                            // The dialog is dismissed in both the success and the failure branch,
                            // so every reply that reaches this listener closes it.
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }


                        } else {

                            txvNoListingsFound.setVisibility(View.VISIBLE);


                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }


                    }
                }, new Response.ErrorListener() {
            // Dismisses the dialog first, then picks a toast by error type. NoConnectionError is a
            // subclass of NetworkError in Volley, so it has to be tested first or it would show
            // the generic network message; any type not listed shows no toast.
            @Override
            public void onErrorResponse(VolleyError error) {

                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                if (error instanceof NoConnectionError) {
                    Toast.makeText(UniversalSearchActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(UniversalSearchActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(UniversalSearchActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(UniversalSearchActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(UniversalSearchActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(UniversalSearchActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }


            }
        });
        // Allows 15000 ms per attempt with zero retries, so there is exactly one attempt; a server
        // slower than 15 seconds produces a TimeoutError and the slow-connectivity toast. The 1.0
        // backoff multiplier has no effect when there are no retries.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Only the activity request turns off Volley's response cache; the host and deals requests
        // keep the default.
        postRequest.setShouldCache(false);


        // One queue is created and started on first use and shared by all three searches.
        getRequestQueue().add(postRequest);

    }

    /**
     * Applies a favourite change made on a detail screen to the row shown here, then resets the
     * static fields so it is applied only once. Activitiesposition is one more than the list
     * index: a value of 3 updates mActivities.get(2). hostfavposition is used as the index itself,
     * and the host branch reads hostsfav to pick YES or NO.
     */
    @Override
    public void onResume() {
        if(AppConstants.Activitiesposition!=-1){
            if(AppConstants.Activitiesfav){
                mActivities.get(AppConstants.Activitiesposition-1).setFAVSTATUS("YES");

            }else
            {
                mActivities.get(AppConstants.Activitiesposition-1).setFAVSTATUS("NO");
            }
            // Only the favourite field of one item changes, but the whole adapter is notified so
            // the row redraws with its new state.
            discountAdapter.notifyDataSetChanged();
            AppConstants.Activitiesposition=-1;
            AppConstants.Activitiesfav=false;

        }

        if(AppConstants.hostfavposition!=-1){
            if(AppConstants.hostsfav){
                categoryActivityList.get(AppConstants.hostfavposition).setFAVSTATUS("YES");

            }else
            {
                categoryActivityList.get(AppConstants.hostfavposition).setFAVSTATUS("NO");
            }
            HostsAdapter.notifyDataSetChanged();
            AppConstants.hostfavposition=-1;
            AppConstants.hostsfav=false;

        }


        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(UniversalSearchActivity.this);
        }
        return mRequestQueue;
    }


    /**
     * Posts the query as CATEGORYID along with the zone and user id to searchhostweb.php. The
     * reply is sorted by distance on the device, because the request carries no coordinates.
     */
    void SearchHostAPi(String searchValue) {
        mProgressDialog = new ProgressDialog(UniversalSearchActivity.this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        final JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("ZONEID", AppConstants.ZoneId);
            jsonObject.put("CATEGORYID", searchValue);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "searchhostweb.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());

                        String result = null;
                        try {
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if ("SUCCESS".equals(result)) {
                            recyclerView.setVisibility(View.VISIBLE);
                            txvNoListingsFound.setVisibility(View.GONE);
                            // These two static values are set on every successful host search,
                            // before the adapter is created.
                            AppConstants.typeForScheduleChecking="allTime";
                            AppConstants.comimgFromActivities="allTime";

                            Gson gson = new Gson();
                            ChListingNewModel chListingNewModel = gson.fromJson(response.toString(), ChListingNewModel.class);
                            List<ChListingNewModel.DATABean> databean = chListingNewModel.getDATA();
                            String  hosturl = chListingNewModel.getHOST_URL();

                            activityHostUrl=hosturl;
                            categoryActivityList= databean;

                            // distanceFrom returns nothing used here. It leaves its result in the
                            // formattedDistanceInKm field, so that field must be read right after
                            // the call and before the next host is processed.
                            for (ChListingNewModel.DATABean b : databean) {
                                String latt=b.getHOST_DATA().getLatitude();
                                String longggg=b.getHOST_DATA().getLongitude();

                                if(!b.getHOST_DATA().getLatitude().isEmpty()&&!b.getHOST_DATA().getLongitude().isEmpty()&&userlatitude!=null&&userlongitude!=null) {
                                    // sets formattedDistanceInKm
                                    distanceFrom(b.getHOST_DATA().getLatitude(), b.getHOST_DATA().getLongitude(), String.valueOf(userlatitude), String.valueOf(userlongitude));

                                }else
                                {
                                    // A host with either coordinate empty gets -1.0, which is
                                    // smaller than any real distance, so such hosts sort to the
                                    // top: distances 2.5, -1.0 and 0.8 end up ordered -1.0, 0.8,
                                    // 2.5.
                                    String ss="-1.0";
                                    formattedDistanceInKm=ss;
                                }
                                // Parses the two-decimal string back into a number, so sorting
                                // uses the rounded value: 1234.5 m becomes 1.2345 km, then "1.23",
                                // then 1.23.
                                Double d= Double.valueOf(formattedDistanceInKm);


                                b.setDistance(d);
                            }


                            sortCHAlltimeList(categoryActivityList);



                            // CohDetailsAdapter gets the list sorted in place above, together with
                            // the unchanged banner list and banner URL.
                            HostsAdapter  = new CohDetailsAdapter(UniversalSearchActivity.this, categoryBannerList ,categoryActivityList,bannerHostUrl,activityHostUrl,"searchType");
                            recyclerView.setHasFixedSize(true);

                            // Replaces the non-scrolling manager from onCreate with a plain
                            // vertical one, so host results, and any activity results loaded after
                            // them, use this manager.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(UniversalSearchActivity.this);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(HostsAdapter);


                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                        } else {


                            try {
                                response.getString("DATA");
                                txvNoListingsFound.setVisibility(View.VISIBLE);
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                            }
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("TagView", "onErrorResponse: error");

                if (error instanceof NoConnectionError) {
                    Toast.makeText(UniversalSearchActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(UniversalSearchActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(UniversalSearchActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(UniversalSearchActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(UniversalSearchActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(UniversalSearchActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }


            }
        });
        // Same single 15 second attempt as the activity search; this request keeps Volley's
        // default caching.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        getRequestQueue().add(postRequest);

    }

    /**
     * Sorts the given list in place, nearest first, so the caller's reference sees the new order.
     * Collections.sort is stable, so hosts with equal distances, including all the -1.0 ones, keep
     * the order the server sent them in.
     */
    public void sortCHAlltimeList(List<ChListingNewModel.DATABean> cityList) {


        Collections.sort(cityList, new Comparator<ChListingNewModel.DATABean>() {
            @Override
            public int compare(ChListingNewModel.DATABean distance1, ChListingNewModel.DATABean distance2) {
                double d1 = distance1.getDistance();
                double d2 = distance2.getDistance();
                return Double.compare(d1, d2);
            }
        });
    }
    /**
     * Both fields hold only the result of the latest distanceFrom call; the host loop reads
     * formattedDistanceInKm as its output.
     */
    private Float distanceInKm;
    private String formattedDistanceInKm;
    /**
     * Parses four decimal strings and measures with Location.distanceTo, which gives metres as a
     * float; dividing by 1000 gives kilometres. Double.parseDouble throws NumberFormatException on
     * non-numeric text, and the host loop only checks for empty strings and null user coordinates
     * before calling. The "#.##" pattern keeps at most two decimals and drops trailing zeros, so
     * 2.5 km formats as "2.5" and 3.0 km as "3". The unrounded kilometres are returned.
     */
    public double distanceFrom(String lat1S, String lng1S, String lat2S, String lng2S) {
        Location loc1 = new Location("point A");
        loc1.setLatitude(Double.parseDouble(lat1S));
        loc1.setLongitude(Double.parseDouble(lng1S));
        Location loc2 = new Location("point B");
        loc2.setLatitude(Double.parseDouble(lat2S));
        loc2.setLongitude(Double.parseDouble(lng2S));

        distanceInKm = loc1.distanceTo(loc2) / 1000f;

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        formattedDistanceInKm = df.format(distanceInKm);


        System.out.println(formattedDistanceInKm);

        return distanceInKm;
    }


    /**
     * These deal fields are filled only by a successful deals search and are replaced on each one.
     */
    private LinearLayoutManager mLayoutManager;
    private String DealshostURL;
    private List<DealsMainPageModel.DEALSBean> NearByDealsList;
    private DealsNearByAdapter dealsNearByAdapter;

    /**
     * Posts the query as DEALNAME with the user id, coordinates and zone to dealsearchappnew.php.
     * Unlike the other two searches, it parses the whole reply with Gson before checking RESULT,
     * so a missing RESULT becomes null in the model and takes the no-listings branch.
     */
    void SearchDealsApi(String searchValue, String Latittude, String Longitude) {
        mProgressDialog = new ProgressDialog(UniversalSearchActivity.this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        final JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("USERID", AppConstants.UserId);
            jsonObject.put("LATITUDE", Latittude);
            jsonObject.put("LONGITUDE", Longitude);
            jsonObject.put("ZONEID", AppConstants.ZoneId);

            jsonObject.put("DEALNAME", searchValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String URL = AppConstants.baseURL + "dealsearchappnew.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        DealsMainPageModel dealsMainPageModel = gson.fromJson(response.toString(), DealsMainPageModel.class);

                        if ("SUCCESS".equals(dealsMainPageModel.getRESULT())) {
                            recyclerView.setVisibility(View.VISIBLE);
                            txvNoListingsFound.setVisibility(View.GONE);

                            NearByDealsList = dealsMainPageModel.getDEALS();

                            DealshostURL = dealsMainPageModel.getHOST_URL();


                            // Like the host search, this swaps in a plain vertical manager, which
                            // the next activity search then keeps.
                            mLayoutManager = new LinearLayoutManager(UniversalSearchActivity.this);
                            recyclerView.setLayoutManager(mLayoutManager);
                            dealsNearByAdapter = new DealsNearByAdapter(UniversalSearchActivity.this,
                                    NearByDealsList, DealshostURL,"searchType");
                            recyclerView.setAdapter(dealsNearByAdapter);
                            recyclerView.setNestedScrollingEnabled(false);


                            // As with activities, an empty DEALS list is still a SUCCESS: the list
                            // is shown empty and a toast reports it.
                            if(NearByDealsList.size()==0)
                            {
                                Toast.makeText(UniversalSearchActivity.this,"No Result Found",Toast.LENGTH_SHORT).show();
                            }
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {

                            txvNoListingsFound.setVisibility(View.VISIBLE);


                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }


                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                        }


                        // Runs after either branch. The isShowing check means only the first of
                        // these dismiss calls does anything.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }




                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same error-to-toast mapping as the other searches, with NoConnectionError tested
                // before its parent NetworkError.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("TagView", "onErrorResponse: error");

                if (error instanceof NoConnectionError) {
                    Toast.makeText(UniversalSearchActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(UniversalSearchActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(UniversalSearchActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(UniversalSearchActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(UniversalSearchActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(UniversalSearchActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }


            }
        });
        // One 15 second attempt with no retries, matching the host search.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        getRequestQueue().add(postRequest);

    }



}

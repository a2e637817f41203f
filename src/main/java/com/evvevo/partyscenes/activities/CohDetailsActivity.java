/*
 * Loads and shows a list of hosts for one category, event, music type or happy-hours slot, using
 * JSON POST requests to the server, and lets the user re-sort or narrow that list through a
 * separate filter screen. onCreate reads the intent extras and the stored user position, then
 * starts the banner request; that response, whether or not it reports success, chains into one of
 * four listing requests chosen by the type extra. Each listing response is parsed with Gson into
 * categoryActivityList, each host gets a distance through distanceFrom, the list is sorted nearest
 * first, and a new CohDetailsAdapter is attached to the RecyclerView. The floating button opens
 * the filter screen with request code 200, and onActivityResult either sorts a copy of the list by
 * cost or rating, restores the distance order, or filters by landmark. The request methods share
 * mProgressDialog, the host URL fields, the lazily created request queue and the distance fields
 * that distanceFrom writes.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.evvevo.partyscenes.customViews.TitleTextView;
import com.evvevo.partyscenes.models.ChListingNewModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.GPSTracker;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the last fetched listing in categoryActivityList, so every sort and filter chosen on the
 * filter screen is applied on the device without sending another request.
 */
public class CohDetailsActivity extends AppCompatActivity
{
    private Toolbar toolbar;
    private TitleTextView mTitleText;
    private RecyclerView recyclerView;
    private CohDetailsAdapter mAdapter;
    private SwipeRefreshLayout swipeRefreshRecyclerList;
    /**
     * Both values come from the intent; EventId is sent as EVENTID by the special-event request
     * and as MUSICID by the music request.
     */
    private String CategoryId, EventId;
    /**
     * Picks which listing request follows the banner response: 1 all-time, 2 special events, 3
     * music, 4 happy hours; the default 0 or any other value loads only the banner.
     */
    private int type;
    /**
     * Replaced by the banner response's DATA array and passed to every adapter built here, next to
     * the host list.
     */
    private List<ChListingNewModel.DATABean> categoryBannerList = new ArrayList<>();
    /**
     * Replaced, not appended to, by each listing response; after the request it stays in distance
     * order, because the cost, rating and location choices work on copies.
     */
    private List<ChListingNewModel.DATABean> categoryActivityList = new ArrayList<>();
    private GPSTracker gps;
    /**
     * Stay 0.0 unless location is available and both stored preference strings are non-empty, so
     * distances are then measured from latitude 0, longitude 0.
     */
    private double userlatitude, userlongitude;
    /**
     * Empty until the matching response arrives; each adapter receives both values as they stand
     * at the moment it is built.
     */
    private String bannerHostUrl = "", activityHostUrl = "";
    private ProgressDialog mProgressDialog;
    private TextView mTxv_no_listings_found;
    private AppPreference appPreference;
    /**
     * message and selectedLoc start empty and are sent to the filter screen so it can show the
     * last choice; both are overwritten by its result.
     */
    private String dayOfTheWeek,searchValue,searchHostUrl,message="",selectedLoc="";
    /**
     * Written by distanceFrom as a side effect; the listing loops read formattedDistanceInKm right
     * after each call instead of using the return value.
     */
    private Float distanceInKm;
    private String formattedDistanceInKm;
    private FloatingActionButton fab;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Intent extras read here: "title", "Category_id", "type" and "EventId".
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coh_details);
        appPreference = new AppPreference(this);
        String Title = getIntent().getStringExtra("title");
        CategoryId = getIntent().getStringExtra("Category_id");
        // A missing extra gives 0, which matches none of the branches in the banner response, so
        // only the banner request runs.
        type = getIntent().getIntExtra("type", 0);
        EventId = getIntent().getStringExtra("EventId");
        // Uses an English locale, so the weekday name sent as EVENTDAY does not follow the
        // phone's language.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Date d = new Date();
        dayOfTheWeek = sdf.format(d);
        gps = new GPSTracker(this);
        // The stored preference strings are used rather than a fresh fix; if location is off, a
        // settings prompt is shown and the coordinates stay 0.0.
        if (gps.canGetLocation()) {
            if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                // Double.valueOf throws NumberFormatException if the stored text is not a number;
                // only emptiness is checked first.
                userlatitude = Double.valueOf(appPreference.getUserLatitude());
                userlongitude = Double.valueOf(appPreference.getUserLongitude());
            }
        } else {
            gps.showSettingsAlert();
        }

        // Starting the request before findViews is fine, because Volley delivers the response on
        // the main thread, so it cannot run until onCreate has returned and the views are found.
        categoryBannerApi();
        findViews();
        initToolbar(Title);
        // Pulling to refresh sends no request; the spinner is only cleared after 5000 ms.
        swipeRefreshRecyclerList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshRecyclerList.isRefreshing()) {
                            swipeRefreshRecyclerList.setRefreshing(false);
                        }
                    }
                }, 5000);

            }
        });

        // The title goes to the custom toolbar view because initToolbar turns off the action bar's
        // own title.
        changeToolBarText ( getIntent().getStringExtra ( "title" ) );

        // The current host list goes to the filter screen through the static
        // AppConstants.cohFilterList, together with the last choice and location.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CohDetailsActivity.this, CohFilterPageActivity.class);
                AppConstants.cohFilterList.addAll(categoryActivityList);
                intent.putExtra("message", message);
                intent.putExtra("selectedLoc", selectedLoc);


                // Request code 200 is the only code onActivityResult acts on.
                startActivityForResult(intent, 200);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // && binds tighter than ||, so the button hides on any downward scroll, and on an
                // upward scroll only while it is shown.
                if (dy > 0 || dy<0 && fab.isShown())
                {
                    fab.hide();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Brings the button back once scrolling stops, whatever hid it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    fab.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Sets the text of the custom title view found inside the toolbar; callable only after
     * findViews has run.
     */
    public void changeToolBarText ( String txt )
    {

        mTitleText.setText( txt );
    }

    private void findViews()
    {
        toolbar = findViewById ( R.id.toolbar );
        // The title view is looked up inside the toolbar layout, not the whole activity.
        mTitleText = (TitleTextView) toolbar.findViewById ( R.id.toolbar_title );
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefreshRecyclerList = findViewById ( R.id.swipe_refresh_recycler_list );
        mTxv_no_listings_found = findViewById ( R.id.txv_no_listings_found );
        fab=findViewById(R.id.fab);
    }

    /**
     * Turns on the back arrow and turns off the built-in title so that only the custom title view
     * shows text; the arrow arrives in onOptionsItemSelected as android.R.id.home.
     */
    public void initToolbar(String title) {

        setSupportActionBar ( toolbar );
        getSupportActionBar ( ).setDisplayHomeAsUpEnabled ( true );
        getSupportActionBar ( ).setDisplayShowHomeEnabled ( true );
        getSupportActionBar ( ).setDisplayShowTitleEnabled ( false );
    }

    /**
     * The home arrow is treated as back; every other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed ( );
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed ( );
    }

    @Override
    protected void onDestroy() {
        // The queue exists only if a request was sent, so a screen closed before any request skips
        // the cleanup.
        if (mRequestQueue != null) {
            AppConstants.cancelAndStop(mRequestQueue);
        }
        super.onDestroy();
    }

    /**
     * Creates the Volley queue once and reuses it, so onDestroy has a single queue to pass to
     * cancelAndStop.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue (CohDetailsActivity.this);
        }
        return mRequestQueue;
    }

    /**
     * Fetches the all-time listing for CategoryId from chHappy.php; it runs from the banner
     * response when type is 1.
     */
    void cHappyAllTimeListingApi() {
        // Each request method replaces mProgressDialog with its own dialog; the banner dialog is
        // dismissed before this one is made, so only one shows at a time.
        mProgressDialog = new ProgressDialog (CohDetailsActivity.this);
        mProgressDialog.setMessage ("Loading");
        // Not cancelable, so the screen stays blocked until a response or error listener dismisses
        // it.
        mProgressDialog.setCancelable (false);

        mProgressDialog.show ();
        JSONObject jsonObject = new JSONObject ();
        try {

            jsonObject.put ("ZONEID", AppConstants.ZoneId);
            jsonObject.put ("CATEGORYID", CategoryId);
            jsonObject.put ("USERID", AppConstants.UserId);
            Log.d("TagView", "UserId: "+AppConstants.UserId);
            Log.d("TagView", "ZoneId: "+AppConstants.ZoneId);

        } catch (JSONException e) {
            e.printStackTrace ( );
        }
        String URL = AppConstants.baseURL + "chHappy.php";

        JsonObjectRequest postRequest = new JsonObjectRequest (Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d ( "Result", response.toString ( ) );
                        String result = null;
                        try {
                            // RESULT decides the branch: the exact text "SUCCESS" shows the list,
                            // any other value is treated as no listings.
                            result = response.getString ( "RESULT" );
                        } catch (JSONException e) {
                            e.printStackTrace ( );
                        }
                        if (result.equals ( "SUCCESS" )) {
                            mTxv_no_listings_found.setVisibility ( View.GONE );
                            // Records in shared static fields which kind of listing is on screen,
                            // for code outside this class to read.
                            AppConstants.typeForScheduleChecking = "allTime";
                            AppConstants.comimgFromActivities = "allTime";
                            Gson gson = new Gson();
                            // The whole response is parsed again with Gson; HOST_URL and the DATA
                            // array are taken from it.
                            ChListingNewModel chListingNewModel = gson.fromJson(response.toString(), ChListingNewModel.class);
                            activityHostUrl=chListingNewModel.getHOST_URL ( );
                            categoryActivityList=chListingNewModel.getDATA();
                            // For each host, distanceFrom stores the rounded km text in
                            // formattedDistanceInKm, which is read back just below; a host with an
                            // empty latitude or longitude gets "-1.0" and so sorts before every
                            // real distance.
                            for (ChListingNewModel.DATABean dataBean:categoryActivityList) {
                                if (!dataBean.getHOST_DATA().getLatitude().isEmpty() && !dataBean.getHOST_DATA().getLongitude().isEmpty()){
                                    distanceFrom(dataBean.getHOST_DATA().getLatitude(), dataBean.getHOST_DATA().getLongitude(), String.valueOf(userlatitude), String.valueOf(userlongitude));
                                }else {
                                    formattedDistanceInKm="-1.0";
                                }
                                // Example: hosts at 2.5 km, one without coordinates, and 0.8 km
                                // end up with distances 2.5, -1.0 and 0.8, sorted as -1.0, 0.8,
                                // 2.5.
                                double distance= Double .valueOf ( formattedDistanceInKm );
                                dataBean.setDistance(distance);
                            }
                            sortCHAlltimeList(categoryActivityList);

                            // A fresh adapter and layout manager are attached on every load
                            // instead of updating the old adapter.
                            mAdapter=new CohDetailsAdapter(CohDetailsActivity.this,categoryBannerList,categoryActivityList,bannerHostUrl,activityHostUrl,"normalType");
                            recyclerView.setHasFixedSize ( true );
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager( CohDetailsActivity.this);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(mAdapter);
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                        } else {
                            // Only the empty label is shown here; unlike the other listing
                            // requests, the server's DATA text is not shown as a toast.
                            try {
                                response.getString ( "DATA" );
                                mTxv_no_listings_found.setVisibility ( View.VISIBLE );
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace ( );
                            }


                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed first so the screen is unblocked whatever kind of error
                // arrives.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d ( "TagView", "onErrorResponse: error" );
                // In Volley NoConnectionError is a subclass of NetworkError, so it must be checked
                // before NetworkError or the no-connection text would never show.
                if (error instanceof NoConnectionError) {
                    Toast.makeText ( CohDetailsActivity.this, "No Internet Connection",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof TimeoutError) {
                    Toast.makeText ( CohDetailsActivity.this, "Slow internet connectivity",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText ( CohDetailsActivity.this, "Authentication Failure",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof ServerError) {
                    Toast.makeText ( CohDetailsActivity.this, "Server Failure",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof NetworkError) {
                    Toast.makeText ( CohDetailsActivity.this, "Network Error",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof ParseError) {

                }




            }
        }
        );
        // 15000 ms timeout and 0 retries, so each request is tried once; the backoff multiplier
        // has no effect without a retry.
        postRequest.setRetryPolicy ( new DefaultRetryPolicy (
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT ) );
        // All calls share one request queue.
        getRequestQueue().add ( postRequest );

    }

    /**
     * Fetches today's special events for EventId from chtodaysplevents.php, sending the English
     * weekday name; it runs from the banner response when type is 2.
     */
    void CohSpecialeventCategory() {
        mProgressDialog = new ProgressDialog (CohDetailsActivity.this);
        mProgressDialog.setMessage ("Loading");
        mProgressDialog.setCancelable (false);

        mProgressDialog.show ();
        JSONObject jsonObject = new JSONObject ();
        try {
            jsonObject.put ("ZONEID", AppConstants.ZoneId);
            jsonObject.put ("EVENTID", EventId);
            jsonObject.put ("EVENTDAY", dayOfTheWeek);
            jsonObject.put ("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace ( );
        }
        String URL = AppConstants.baseURL + "chtodaysplevents.php";

        JsonObjectRequest postRequest = new JsonObjectRequest (Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d ( "Result", response.toString ( ) );
                        String result = null;
                        try {
                            result = response.getString ( "RESULT" );
                        } catch (JSONException e) {
                            e.printStackTrace ( );
                        }
                        if (result.equals ( "SUCCESS" )) {


                            mTxv_no_listings_found.setVisibility ( View.GONE );
                            // Same static markers as the other listing types, set to "toDay".
                            AppConstants.typeForScheduleChecking = "toDay";
                            AppConstants.comimgFromActivities = "toDay";
                            Gson gson = new Gson();
                            ChListingNewModel chListingNewModel = gson.fromJson(response.toString(), ChListingNewModel.class);
                            activityHostUrl=chListingNewModel.getHOST_URL ( );
                            categoryActivityList=chListingNewModel.getDATA();
                            for (ChListingNewModel.DATABean dataBean:categoryActivityList) {
                                if (!dataBean.getHOST_DATA().getLatitude().isEmpty() && !dataBean.getHOST_DATA().getLongitude().isEmpty()){
                                    distanceFrom(dataBean.getHOST_DATA().getLatitude(), dataBean.getHOST_DATA().getLongitude(), String.valueOf(userlatitude), String.valueOf(userlongitude));
                                }else {
                                    formattedDistanceInKm="-1.0";
                                }
                                double distance= Double .valueOf ( formattedDistanceInKm );
                                dataBean.setDistance(distance);
                            }
                            sortCHAlltimeList(categoryActivityList);

                            mAdapter=new CohDetailsAdapter(CohDetailsActivity.this,categoryBannerList,categoryActivityList,bannerHostUrl,activityHostUrl,"normalType");
                            recyclerView.setHasFixedSize ( true );
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager( CohDetailsActivity.this);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(mAdapter);
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();

                            }

                        } else {
                            try {
                                // The DATA text from a non-success response is shown to the user
                                // as a toast.
                                String msg = response.getString ( "DATA" );
                                Toast.makeText ( CohDetailsActivity.this, msg, Toast.LENGTH_SHORT ).show ( );
                                mTxv_no_listings_found.setVisibility ( View.VISIBLE );


                            } catch (JSONException e) {
                                e.printStackTrace ( );
                            }
                            // Sits outside the try, so the dialog is dismissed even when DATA is
                            // missing and getString throws.
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                Log.d ( "TagView", "onErrorResponse: error" );
                if (error instanceof NoConnectionError) {
                    Toast.makeText ( CohDetailsActivity.this, "No Internet Coonection",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof TimeoutError) {
                    Toast.makeText ( CohDetailsActivity.this, "Slow internet connectivity",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText ( CohDetailsActivity.this, "Authentication Failure",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof ServerError) {
                    Toast.makeText ( CohDetailsActivity.this, "Server Failure",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof NetworkError) {
                    Toast.makeText ( CohDetailsActivity.this, "Network Error",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof ParseError) {

                }

            }
        }
        );
        postRequest.setRetryPolicy ( new DefaultRetryPolicy (
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT ) );
        getRequestQueue().add ( postRequest );

    }

    /**
     * Fetches today's music listing from chtodaymusic.php, sending EventId under the key MUSICID;
     * it runs from the banner response when type is 3.
     */
    void CohMusicTypeCategory() {
        mProgressDialog = new ProgressDialog (CohDetailsActivity.this);
        mProgressDialog.setMessage ("Loading");
        mProgressDialog.setCancelable (false);

        mProgressDialog.show ();
        JSONObject jsonObject = new JSONObject ();
        try {
            jsonObject.put ("ZONEID", AppConstants.ZoneId);
            jsonObject.put ("MUSICID", EventId);
            jsonObject.put ("EVENTDAY", dayOfTheWeek);
            jsonObject.put ("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace ( );
        }
        String URL = AppConstants.baseURL + "chtodaymusic.php";

        JsonObjectRequest postRequest = new JsonObjectRequest (Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d ( "Result", response.toString ( ) );
                        String result = null;
                        try {
                            result = response.getString ( "RESULT" );
                        } catch (JSONException e) {
                            e.printStackTrace ( );
                        }
                        if (result.equals ( "SUCCESS" )) {


                            mTxv_no_listings_found.setVisibility ( View.GONE );
                            // Recorded as "toDay", the same as the special-event and happy-hours
                            // listings.
                            AppConstants.typeForScheduleChecking = "toDay";
                            AppConstants.comimgFromActivities = "toDay";
                            Gson gson = new Gson();
                            ChListingNewModel chListingNewModel = gson.fromJson(response.toString(), ChListingNewModel.class);
                            activityHostUrl=chListingNewModel.getHOST_URL ( );
                            categoryActivityList=chListingNewModel.getDATA();
                            for (ChListingNewModel.DATABean dataBean:categoryActivityList) {
                                if (!dataBean.getHOST_DATA().getLatitude().isEmpty() && !dataBean.getHOST_DATA().getLongitude().isEmpty()){
                                    distanceFrom(dataBean.getHOST_DATA().getLatitude(), dataBean.getHOST_DATA().getLongitude(), String.valueOf(userlatitude), String.valueOf(userlongitude));
                                }else {
                                    formattedDistanceInKm="-1.0";
                                }
                                double distance= Double .valueOf ( formattedDistanceInKm );
                                dataBean.setDistance(distance);
                            }
                            sortCHAlltimeList(categoryActivityList);

                            mAdapter=new CohDetailsAdapter(CohDetailsActivity.this,categoryBannerList,categoryActivityList,bannerHostUrl,activityHostUrl,"normalType");
                            recyclerView.setHasFixedSize ( true );
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager( CohDetailsActivity.this);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(mAdapter);
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();

                            }

                        } else {
                            try {
                                // The server's explanation for a non-success RESULT is shown as a
                                // short toast.
                                String msg = response.getString ( "DATA" );
                                Toast.makeText ( CohDetailsActivity.this, msg, Toast.LENGTH_SHORT ).show ( );
                                mTxv_no_listings_found.setVisibility ( View.VISIBLE );


                            } catch (JSONException e) {
                                e.printStackTrace ( );
                            }
                            // Dismissed outside the try, so a missing DATA field still unblocks
                            // the screen.
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                Log.d ( "TagView", "onErrorResponse: error" );
                if (error instanceof NoConnectionError) {
                    Toast.makeText ( CohDetailsActivity.this, "No Internet Connection",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof TimeoutError) {
                    Toast.makeText ( CohDetailsActivity.this, "Slow internet connectivity",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText ( CohDetailsActivity.this, "Authentication Failure",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof ServerError) {
                    Toast.makeText ( CohDetailsActivity.this, "Server Failure",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof NetworkError) {
                    Toast.makeText ( CohDetailsActivity.this, "Network Error",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof ParseError) {

                }

            }
        }
        );
        postRequest.setRetryPolicy ( new DefaultRetryPolicy (
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT ) );
        getRequestQueue().add ( postRequest );

    }

    /**
     * Fetches today's happy hours from chtodayhappyhrs.php; no category or event id is sent, only
     * zone, weekday and user. It runs from the banner response when type is 4.
     */
    void CohHappyHoursCategory() {
        mProgressDialog = new ProgressDialog (CohDetailsActivity.this);
        mProgressDialog.setMessage ("Loading");
        mProgressDialog.setCancelable (false);

        mProgressDialog.show ();
        JSONObject jsonObject = new JSONObject ();
        try {
            jsonObject.put ("ZONEID", AppConstants.ZoneId);
            jsonObject.put ("EVENTDAY", dayOfTheWeek);
            jsonObject.put ("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace ( );
        }
        String URL = AppConstants.baseURL + "chtodayhappyhrs.php";

        JsonObjectRequest postRequest = new JsonObjectRequest (Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d ( "Result", response.toString ( ) );
                        String result = null;
                        try {
                            result = response.getString ( "RESULT" );
                        } catch (JSONException e) {
                            e.printStackTrace ( );
                        }
                        if (result.equals ( "SUCCESS" )) {


                            mTxv_no_listings_found.setVisibility ( View.GONE );
                            // Uses the same "toDay" markers as the event and music listings.
                            AppConstants.typeForScheduleChecking = "toDay";
                            AppConstants.comimgFromActivities = "toDay";
                            Gson gson = new Gson();
                            ChListingNewModel chListingNewModel = gson.fromJson(response.toString(), ChListingNewModel.class);
                            activityHostUrl=chListingNewModel.getHOST_URL ( );
                            categoryActivityList=chListingNewModel.getDATA();
                            for (ChListingNewModel.DATABean dataBean:categoryActivityList) {
                                if (!dataBean.getHOST_DATA().getLatitude().isEmpty() && !dataBean.getHOST_DATA().getLongitude().isEmpty()){
                                    distanceFrom(dataBean.getHOST_DATA().getLatitude(), dataBean.getHOST_DATA().getLongitude(), String.valueOf(userlatitude), String.valueOf(userlongitude));
                                }else {
                                    formattedDistanceInKm="-1.0";
                                }
                                double distance= Double .valueOf ( formattedDistanceInKm );
                                dataBean.setDistance(distance);
                            }
                            sortCHAlltimeList(categoryActivityList);

                            mAdapter=new CohDetailsAdapter(CohDetailsActivity.this,categoryBannerList,categoryActivityList,bannerHostUrl,activityHostUrl,"normalType");
                            recyclerView.setHasFixedSize ( true );
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager( CohDetailsActivity.this);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(mAdapter);
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();

                            }

                        } else {
                            try {
                                // A non-success response shows DATA as a toast and reveals the
                                // empty label.
                                String msg = response.getString ( "DATA" );
                                Toast.makeText ( CohDetailsActivity.this, msg, Toast.LENGTH_SHORT ).show ( );
                                mTxv_no_listings_found.setVisibility ( View.VISIBLE );


                            } catch (JSONException e) {
                                e.printStackTrace ( );
                            }
                            // Outside the try, so the dialog always closes on a non-success
                            // response.
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                Log.d ( "TagView", "onErrorResponse: error" );
                if (error instanceof NoConnectionError) {
                    Toast.makeText ( CohDetailsActivity.this, "No Internet Coonection",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof TimeoutError) {
                    Toast.makeText ( CohDetailsActivity.this, "Slow internet connectivity",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText ( CohDetailsActivity.this, "Authentication Failure",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof ServerError) {
                    Toast.makeText ( CohDetailsActivity.this, "Server Failure",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof NetworkError) {
                    Toast.makeText ( CohDetailsActivity.this, "Network Error",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof ParseError) {

                }

            }
        }
        );
        postRequest.setRetryPolicy ( new DefaultRetryPolicy (
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT ) );
        getRequestQueue().add ( postRequest );

    }

    /**
     * Searches hosts by the given text through searchhost.php with fixed sort fields; it is not
     * part of the banner chain, and on success it also saves the raw results before drawing the
     * list.
     */
    void searchHost(String searchValue) {

        mProgressDialog = new ProgressDialog (CohDetailsActivity.this);
        mProgressDialog.setMessage ("Loading");
        mProgressDialog.setCancelable (false);

        mProgressDialog.show ();
        JSONObject jsonObject = new JSONObject ();
        try {
            jsonObject.put ("USERID", AppConstants.UserId);
            jsonObject.put ("SEARCHVALUE", searchValue);
            jsonObject.put ("ZONEID", AppConstants.ZoneId);
            // Sort and price fields are sent as fixed values; the result order is set later on the
            // device by sortCHAlltimeList.
            jsonObject.put ("SORTBY", "no");
            jsonObject.put ("SORTBYVALUE", "costfor2");
            jsonObject.put ("SORTBYORDER", "desc");
            jsonObject.put ("PRICEBY", "");
            jsonObject.put ("PRICEBYvalue", "");


        } catch (JSONException e) {
            e.printStackTrace ( );
        }
        String URL = AppConstants.baseURL + "searchhost.php";

        JsonObjectRequest postRequest = new JsonObjectRequest (Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d ( "Result", response.toString ( ) );
                        String result = null;
                        try {
                            result = response.getString ( "RESULT" );
                        } catch (JSONException e) {
                            e.printStackTrace ( );
                        }
                        if (result.equals ( "SUCCESS" )) {
                            mTxv_no_listings_found.setVisibility ( View.GONE );
                            // Marks the shown list as search results in the shared static fields.
                            AppConstants.typeForScheduleChecking = "search";
                            AppConstants.comimgFromActivities = "search";
                            Gson gson = new Gson();
                            ChListingNewModel chListingNewModel = gson.fromJson(response.toString(), ChListingNewModel.class);
                            List<ChListingNewModel.DATABean> dataBeans = chListingNewModel.getDATA();
                            // The results are saved to preferences before any distance is set,
                            // since the loop below runs after this call.
                            storeSchedules(CohDetailsActivity.this, dataBeans);
                            activityHostUrl=chListingNewModel.getHOST_URL ( );
                            categoryActivityList=chListingNewModel.getDATA();
                            // Same distance pass as the other listings: rounded km from
                            // distanceFrom, or -1.0 when a coordinate is empty.
                            for (ChListingNewModel.DATABean dataBean:categoryActivityList) {
                                if (!dataBean.getHOST_DATA().getLatitude().isEmpty() && !dataBean.getHOST_DATA().getLongitude().isEmpty()){
                                    distanceFrom(dataBean.getHOST_DATA().getLatitude(), dataBean.getHOST_DATA().getLongitude(), String.valueOf(userlatitude), String.valueOf(userlongitude));
                                }else {
                                    formattedDistanceInKm="-1.0";
                                }
                                double distance= Double .valueOf ( formattedDistanceInKm );
                                dataBean.setDistance(distance);
                            }
                            sortCHAlltimeList(categoryActivityList);

                            mAdapter=new CohDetailsAdapter(CohDetailsActivity.this,categoryBannerList,categoryActivityList,bannerHostUrl,activityHostUrl,"normalType");
                            recyclerView.setHasFixedSize ( true );
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager( CohDetailsActivity.this);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(mAdapter);

                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            // On a non-success RESULT the DATA text is shown and the dialog is
                            // dismissed, both inside the try.
                            try {
                                String msg = response.getString ( "DATA" );
                                Toast.makeText ( CohDetailsActivity.this, msg, Toast.LENGTH_SHORT ).show ( );
                                mTxv_no_listings_found.setVisibility ( View.VISIBLE );
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace ( );
                            }
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                Log.d ( "TagView", "onErrorResponse: error" );
                if (error instanceof NoConnectionError) {
                    Toast.makeText ( CohDetailsActivity.this, "No Internet Coonection",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof TimeoutError) {
                    Toast.makeText ( CohDetailsActivity.this, "Slow internet connectivity",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText ( CohDetailsActivity.this, "Authentication Failure",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof ServerError) {
                    Toast.makeText ( CohDetailsActivity.this, "Server Failure",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof NetworkError) {
                    Toast.makeText ( CohDetailsActivity.this, "Network Error",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof ParseError) {

                }

            }
        }
        );
        postRequest.setRetryPolicy ( new DefaultRetryPolicy (
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT ) );
        getRequestQueue().add ( postRequest );

    }

    /**
     * First request of the screen; it loads the category banner from categorybanner.php and then,
     * in its success listener, starts the listing request matching type.
     */
    void categoryBannerApi() {
        mProgressDialog = new ProgressDialog (CohDetailsActivity.this);
        mProgressDialog.setMessage ("Loading");
        mProgressDialog.setCancelable (false);

        mProgressDialog.show ();
        JSONObject jsonObject = new JSONObject ();
        try {

            jsonObject.put ("ZONEID", AppConstants.ZoneId);
            jsonObject.put ("CATEGORYID", CategoryId);
            jsonObject.put ("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace ( );
        }
        String URL = AppConstants.baseURL + "categorybanner.php";

        JsonObjectRequest postRequest = new JsonObjectRequest (Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d ( "Result", response.toString ( ) );
                        String result = null;
                        try {
                            result = response.getString ( "RESULT" );
                        } catch (JSONException e) {
                            e.printStackTrace ( );
                        }
                        if (result.equals ( "SUCCESS" )) {

                            // Set to "categoryBanner" here; the chained listing response
                            // overwrites both markers with its own value.
                            AppConstants.typeForScheduleChecking = "categoryBanner";
                            AppConstants.comimgFromActivities = "categoryBanner";
                            Gson gson = new Gson();
                            ChListingNewModel chListingNewModel = gson.fromJson(response.toString(), ChListingNewModel.class);
                            // Banner images use their own host URL, kept apart from
                            // activityHostUrl.
                            bannerHostUrl=chListingNewModel.getHOST_URL ( );
                            categoryBannerList=chListingNewModel.getDATA();

                            for (ChListingNewModel.DATABean dataBean:categoryActivityList) {
                                if (!dataBean.getHOST_DATA().getLatitude().isEmpty() && !dataBean.getHOST_DATA().getLongitude().isEmpty()){
                                    distanceFrom(dataBean.getHOST_DATA().getLatitude(), dataBean.getHOST_DATA().getLongitude(), String.valueOf(userlatitude), String.valueOf(userlongitude));
                                }else {
                                    formattedDistanceInKm="-1.0";
                                }
                                double distance= Double .valueOf ( formattedDistanceInKm );
                                dataBean.setDistance(distance);
                            }
                            sortCHAlltimeList(categoryActivityList);
                            // Dismissed before the chained request below creates its own dialog.
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            // A non-success banner response only closes the dialog; the listing
                            // request still runs below.
                            try {
                                response.getString ( "DATA" );
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace ( );
                            }
                        }

                        // The listing request starts after success or failure of the banner call,
                        // but not from the error listener, so a network error stops the chain.
                        if (type==1) {
                            cHappyAllTimeListingApi ( );
                        }else if (type==2){
                            CohSpecialeventCategory ();
                        }else if (type==3){
                            CohMusicTypeCategory ();
                        }else if (type==4){
                            CohHappyHoursCategory ();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Error handling mirrors the listing requests; after a banner error no listing
                // request is made.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d ( "TagView", "onErrorResponse: error" );
                if (error instanceof NoConnectionError) {
                    Toast.makeText ( CohDetailsActivity.this, "No Internet Connection",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof TimeoutError) {
                    Toast.makeText ( CohDetailsActivity.this, "Slow internet connectivity",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText ( CohDetailsActivity.this, "Authentication Failure",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof ServerError) {
                    Toast.makeText ( CohDetailsActivity.this, "Server Failure",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof NetworkError) {
                    Toast.makeText ( CohDetailsActivity.this, "Network Error",Toast.LENGTH_LONG ).show ( );
                } else if (error instanceof ParseError) {

                }




            }
        }
        );
        // One attempt with a 15 s timeout, as for every request here.
        postRequest.setRetryPolicy ( new DefaultRetryPolicy (
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT ) );
        getRequestQueue().add ( postRequest );

    }

    /**
     * Sorts the given list in place by distance, nearest first; hosts marked -1.0 come first, and
     * Collections.sort is stable, so equal distances keep the server's order.
     */
    public void sortCHAlltimeList(List<ChListingNewModel.DATABean> list) {
        Collections.sort(list, new Comparator<ChListingNewModel.DATABean> ( ) {
            @Override
            public int compare(ChListingNewModel.DATABean o1, ChListingNewModel.DATABean o2) {
                double dist1;
                double dist2;
                dist1 = o1.getDistance();
                dist2 = o2.getDistance();
                // Double.compare gives a consistent order even for equal values, which a
                // subtraction cast to int would not.
                return Double.compare(dist1, dist2);
            }
        });

    }

    /**
     * Returns the straight-line distance in kilometres between two coordinate strings and also
     * stores it as a float and as rounded text in the two distance fields; Double.parseDouble
     * throws NumberFormatException on text that is not a number.
     */
    public double distanceFrom(String latA, String lngA, String latB, String lngB) {
        Location locationA = new Location ( "point A" );

        locationA.setLatitude ( Double.parseDouble ( latA ) );
        locationA.setLongitude ( Double.parseDouble ( lngA ) );

        Location locationB = new Location ( "point B" );

        locationB.setLatitude ( Double.parseDouble ( latB ) );
        locationB.setLongitude ( Double.parseDouble ( lngB ) );

        // distanceTo returns metres as a float, so dividing by 1000 gives km; for example 1234.5 m
        // becomes 1.2345 km.
        distanceInKm = locationA.distanceTo ( locationB ) / 1000;

        // Fixed symbols so the text can be parsed back with Double.valueOf
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        // "#.##" keeps at most two decimals and drops trailing zeros: 1.2345 becomes "1.23" and
        // 2.0 becomes "2".
        formattedDistanceInKm = df.format ( distanceInKm );

        // Writes the rounded text to standard output on every call.
        System.out.println ( formattedDistanceInKm );

        return distanceInKm;
    }

    /**
     * Serialises the given list with Gson and stores it under "search_array" in the private
     * "PartyScenes" preferences, replacing any earlier value.
     */
    public void storeSchedules(Context context, List search_array) {
        SharedPreferences settings =
                context.getSharedPreferences ( "PartyScenes", context.MODE_PRIVATE );
        SharedPreferences.Editor editor = settings.edit ( );
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson ( search_array );
        editor.putString ( "search_array", jsonFavorites );
        // commit writes synchronously on the calling thread, here the main thread inside the
        // response listener.
        editor.commit ( );

    }

    /**
     * Handles the filter screen's answer: "selectedRb" names a sort choice and "selectedTag" a
     * location; any choice other than the four sorts and "All" is treated as a location filter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 200 from the floating button counts, and only when the filter screen returns
        // RESULT_OK, since data is read without a null check.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                message = data.getStringExtra("selectedRb");
                selectedLoc=data.getStringExtra("selectedTag");
                // Choices are matched by exact text, ignoring case, so the filter screen must send
                // these strings as written.
                if (message.equalsIgnoreCase("All")){
                    // "All" shows the master list again, which is still in distance order because
                    // the other choices sort copies.
                    mAdapter=new CohDetailsAdapter(this,categoryBannerList,categoryActivityList,bannerHostUrl,activityHostUrl,"normalType");
                    recyclerView.setHasFixedSize ( true );
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager( CohDetailsActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(mAdapter);
                    if (categoryActivityList.size() <=0){
                        mTxv_no_listings_found.setVisibility(View.VISIBLE);
                        mTxv_no_listings_found.setText ( "No Hosts Found." );
                    }else {
                        mTxv_no_listings_found.setVisibility(View.GONE);
                    }
                }else if (message.equalsIgnoreCase("Cost - High to Low")){
                    // The copy is sorted so categoryActivityList keeps its distance order for a
                    // later "All".
                    ArrayList<ChListingNewModel.DATABean> copyOfHosts = new ArrayList<> ();
                    copyOfHosts.addAll(categoryActivityList);
                    CostHtoLFilter (copyOfHosts);
                    mAdapter=new CohDetailsAdapter(this,categoryBannerList,copyOfHosts,bannerHostUrl,activityHostUrl,"normalType");
                    recyclerView.setHasFixedSize ( true );
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager( CohDetailsActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(mAdapter);
                    // An empty result shows the label with the text "No Hosts Found."; otherwise
                    // the label is hidden.
                    if (copyOfHosts.size() <=0){
                        mTxv_no_listings_found.setVisibility(View.VISIBLE);
                        mTxv_no_listings_found.setText ( "No Hosts Found." );
                    }else {
                        mTxv_no_listings_found.setVisibility(View.GONE);
                    }
                }else if (message.equalsIgnoreCase("Cost - Low to High")){
                    // Sorted on a copy, cheapest first, leaving the master list unchanged.
                    ArrayList<ChListingNewModel.DATABean> copyOfHosts = new ArrayList<> ();
                    copyOfHosts.addAll(categoryActivityList);
                    CostLtoHFilter (copyOfHosts);
                    mAdapter=new CohDetailsAdapter(this,categoryBannerList,copyOfHosts,bannerHostUrl,activityHostUrl,"normalType");
                    recyclerView.setHasFixedSize ( true );
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager( CohDetailsActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(mAdapter);
                    if (copyOfHosts.size() <=0){
                        mTxv_no_listings_found.setVisibility(View.VISIBLE);
                        mTxv_no_listings_found.setText ( "No Hosts Found." );
                    }else {
                        mTxv_no_listings_found.setVisibility(View.GONE);
                    }
                }else if (message.equalsIgnoreCase("Rating - High to Low")){
                    // Highest average rating first, on a copy.
                    ArrayList<ChListingNewModel.DATABean> copyOfHosts = new ArrayList<> ();
                    copyOfHosts.addAll(categoryActivityList);
                    RatingHtoLFilter (copyOfHosts);
                    mAdapter=new CohDetailsAdapter(this,categoryBannerList,copyOfHosts,bannerHostUrl,activityHostUrl,"normalType");
                    recyclerView.setHasFixedSize ( true );
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager( CohDetailsActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(mAdapter);
                    if (copyOfHosts.size() <=0){
                        mTxv_no_listings_found.setVisibility(View.VISIBLE);
                        mTxv_no_listings_found.setText ( "No Hosts Found." );
                    }else {
                        mTxv_no_listings_found.setVisibility(View.GONE);
                    }
                }else if (message.equalsIgnoreCase("Rating - Low to High")){
                    // Lowest average rating first, on a copy.
                    ArrayList<ChListingNewModel.DATABean> copyOfHosts = new ArrayList<> ();
                    copyOfHosts.addAll(categoryActivityList);
                    RatingLtoHFilter (copyOfHosts);
                    mAdapter=new CohDetailsAdapter(this,categoryBannerList,copyOfHosts,bannerHostUrl,activityHostUrl,"normalType");
                    recyclerView.setHasFixedSize ( true );
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager( CohDetailsActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(mAdapter);
                    if (copyOfHosts.size() <=0){
                        mTxv_no_listings_found.setVisibility(View.VISIBLE);
                        mTxv_no_listings_found.setText ( "No Hosts Found." );
                    }else {
                        mTxv_no_listings_found.setVisibility(View.GONE);
                    }
                }else {
                    // Any other choice filters the master list by the selected location text.
                    LocationFilter(selectedLoc);
                }
            }
        }


    }

    /**
     * Sorts in place by cost for two, highest first; the costs are strings parsed with
     * Integer.valueOf, which throws NumberFormatException on non-numeric text.
     */
    public  void CostHtoLFilter(ArrayList<ChListingNewModel.DATABean> arrayList){
        Collections.sort(arrayList, new Comparator<ChListingNewModel.DATABean>() {
            @Override
            public int compare(ChListingNewModel.DATABean lhs, ChListingNewModel.DATABean rhs) {
                // Hosts with no cost are placed after those that have one.
                if (lhs.getHOST_DATA().getCostfor2()!=null && rhs.getHOST_DATA().getCostfor2()!=null){
                    // Example: lhs "500", rhs "1200" gives 1200 - 500 = 700, a positive value, so
                    // the 500 host goes after the 1200 host.
                    return Integer.valueOf(rhs.getHOST_DATA().getCostfor2())-Integer.valueOf(lhs.getHOST_DATA().getCostfor2());
                }else {
                    // lhs missing and rhs "500" gives 1 - 0 = 1, so lhs moves later; with both
                    // missing the result is 0 and their order is kept.
                    return (lhs.getHOST_DATA().getCostfor2()==null ? 1 : 0) - (rhs.getHOST_DATA().getCostfor2()==null ? 1 : 0);
                }
            }
        });
    }

    /**
     * Sorts in place by cost for two, cheapest first, with the same null handling as the
     * high-to-low sort.
     */
    public  void CostLtoHFilter(ArrayList<ChListingNewModel.DATABean> arrayList){
        Collections.sort(arrayList, new Comparator<ChListingNewModel.DATABean>()
        {
            @Override
            public int compare(ChListingNewModel.DATABean lhs, ChListingNewModel.DATABean rhs) {
                if (lhs.getHOST_DATA().getCostfor2()!=null&&rhs.getHOST_DATA().getCostfor2()!=null)
                {
                    // Example: lhs "500", rhs "1200" gives 500 - 1200 = -700, so the 500 host
                    // comes first.
                    return Integer.valueOf(lhs.getHOST_DATA().getCostfor2())-Integer.valueOf(rhs.getHOST_DATA().getCostfor2());
                }else {
                    // Null costs still go last here, not first, because this expression is the
                    // same in both cost orders.
                    return (lhs.getHOST_DATA().getCostfor2()==null ? 1 : 0) - (rhs.getHOST_DATA().getCostfor2()==null ? 1 : 0);
                }
            }
        });
    }

    /**
     * Sorts in place by average rating, highest first; ratings are strings parsed as doubles, so
     * "4.5" comes before "3.0".
     */
    public  void RatingHtoLFilter(ArrayList<ChListingNewModel.DATABean> arrayList){
        Collections.sort(arrayList, new Comparator<ChListingNewModel.DATABean>() {
            @Override
            public int compare(ChListingNewModel.DATABean lhs, ChListingNewModel.DATABean rhs) {
                if (lhs.getHOST_DATA().getAvgrating()!=null && rhs.getHOST_DATA().getAvgrating()!=null) {
                    // Swapping the arguments of Double.compare gives the descending order.
                    return Double.compare ( Double.parseDouble ( rhs.getHOST_DATA().getAvgrating() ), Double.parseDouble ( lhs.getHOST_DATA().getAvgrating() ) );
                }else {
                    // A host with no rating gets 1 against one that has a rating, so unrated hosts
                    // go last.
                    return (lhs.getHOST_DATA().getAvgrating()==null ? 1 : 0) - (rhs.getHOST_DATA().getAvgrating()==null ? 1 : 0);
                }
            }
        });
    }

    /**
     * Sorts in place by average rating, lowest first; unrated hosts still go last through the same
     * null rule.
     */
    public  void RatingLtoHFilter(ArrayList<ChListingNewModel.DATABean> arrayList){
        Collections.sort(arrayList, new Comparator<ChListingNewModel.DATABean>()
        {
            @Override
            public int compare(ChListingNewModel.DATABean lhs, ChListingNewModel.DATABean rhs) {
                if (lhs.getHOST_DATA().getAvgrating()!=null && rhs.getHOST_DATA().getAvgrating()!=null) {
                    // Example: "3.0" against "4.5" gives a negative result, so 3.0 comes first.
                    return Double.compare ( Double.parseDouble ( lhs.getHOST_DATA().getAvgrating() ), Double.parseDouble ( rhs.getHOST_DATA().getAvgrating() ) );
                }else {
                    return (lhs.getHOST_DATA().getAvgrating()==null ? 1 : 0) - (rhs.getHOST_DATA().getAvgrating()==null ? 1 : 0);
                }
            }
        });
    }

    /**
     * Keeps only hosts whose landmark contains the first whitespace-separated word of selectedLoc,
     * a case-sensitive substring test, and shows them in distance order; for example "North Park"
     * keeps a host whose landmark is "Near North Gate".
     */
    public void LocationFilter(String selectedLoc){
        ArrayList<ChListingNewModel.DATABean> copyOfHosts = new ArrayList<> ();
        copyOfHosts.addAll(categoryActivityList);
        List<ChListingNewModel.DATABean> filteredHosts = new ArrayList<> ();
        // Index i is valid in both lists, because the copy holds the same hosts in the same order.
        for (int i=0; i<copyOfHosts.size(); i++){
            // The split gives the same array on every pass; only its first element is used.
            String[] selectedLocsplited = selectedLoc.split("\\s+");
            if (categoryActivityList.get(i).getHOST_DATA().getLandmark().contains(selectedLocsplited[0])){
                filteredHosts.add ( copyOfHosts.get(i) );
            }
        }
        // The filtered list gets a new adapter; the master list is left unchanged, so a later
        // "All" still shows every host.
        mAdapter=new CohDetailsAdapter(this,categoryBannerList,filteredHosts,bannerHostUrl,activityHostUrl,"normalType");
        recyclerView.setHasFixedSize ( true );
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager( CohDetailsActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // When no landmark matches, the empty label is shown with the text "No Hosts Found."
        if (filteredHosts.size() <=0){
            mTxv_no_listings_found.setVisibility(View.VISIBLE);
            mTxv_no_listings_found.setText ( "No Hosts Found." );
        }else {
            mTxv_no_listings_found.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows the list of activities near a chosen location and lets the user change that location,
 * refresh the list, filter it and sort it. A location comes from the device GPS, from coordinates
 * stored in AppPreference, or from a typed or suggested place name that GeoCodingLocation
 * geocodes. Every path ends in updateLocation, which posts the location to updateLocation.php and
 * stores the returned zone id; only then does getAllActivities post to activities.php and build a
 * new DiscountAdapter from the parsed response. The filter screen returns its choice to
 * onActivityResult, which rebuilds the adapter from copies of the last fetched lists. The
 * pullToRefresh flag, the AppConstants statics and the AppPreference values are the shared state
 * that links these steps.
 */
package com.evvevo.partyscenes.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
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
import com.evvevo.partyscenes.MainActivity;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.ActivityFilterPageActivity;
import com.evvevo.partyscenes.activities.UniversalSearchActivity;
import com.evvevo.partyscenes.adapters.DiscountAdapter;
import com.evvevo.partyscenes.models.ActivitiesModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.ConnectionDetector;
import com.evvevo.partyscenes.utils.GPSTracker;
import com.evvevo.partyscenes.utils.GeoCodingLocation;
import com.evvevo.partyscenes.utils.GridMarginDecoration;
import com.evvevo.partyscenes.utils.HomeClickListener;
import com.facebook.accountkit.internal.AccountKitController;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the swipe-to-refresh listener (onRefresh) and as the item click listener for the place
 * suggestions shown by autoCompleteTextView (onItemClick).
 */
public class DiscountFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    private ProgressDialog mProgressDialog;
    private RecyclerView recyclerView;
    private DiscountAdapter adapter;
    /**
     * Set to true when a swipe refresh starts; updateLocation and getAllActivities then skip their
     * progress dialog and stop the swipe spinner instead. Only onCreateView sets it back to false,
     * so after one refresh every later request from this view also runs without the dialog.
     */
    boolean pullToRefresh = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Regular activities from the last successful activities.php response. The filters copy it
     * before they sort or select, so its order stays as the server sent it.
     */
    private List<ActivitiesModel.ACTIVITIESBean> mActivities = new ArrayList<>();
    /**
     * Top activities from the same response; every adapter built here receives this list
     * unfiltered, whatever filter is applied to the regular list.
     */
    private List<ActivitiesModel.ACTIVITIESBean> mTopActivities = new ArrayList<>();
    /**
     * Assigned from the same getter as mActivities after each fetch; it is sent to the filter
     * screen as a Serializable extra and passed as the third list to every DiscountAdapter.
     */
    private List<ActivitiesModel.ACTIVITIESBean> copyOfActivitiesAdapter = new ArrayList<ActivitiesModel.ACTIVITIESBean>();
    private AppPreference appPreference;
    private Button btn_current_location;
    private FloatingActionButton fab;
    private LinearLayout ll_location_search;
    private TextView mTxv_no_listings_found;
    private GPSTracker gps;
    /**
     * Address line and postal code written by getLocation and the background tasks;
     * CurrentLocation.onPostExecute reads both when it calls updateLocation.
     */
    private String address;
    private String postalCode;
    private ConnectionDetector connectionDetector;
    /**
     * type records whether the user picked the current location or a searched place;
     * latitudeAddress and longitudeAddress hold the coordinates last delivered to GeocoderHandler.
     */
    private String type, latitudeAddress, longitudeAddress;
    private AutoCompleteTextView autoCompleteTextView;
    private static final String LOG_TAG = "Google Places Autocomplete :";
    /**
     * autocomplete joins these pieces into PLACES_API_BASE + "/autocomplete" + "/json" and adds
     * the query parameters after it.
     */
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";
    private static final String API_KEY = AppConstants.GooglePlacesApi_Key;
    private AlertDialog alertDialog;
    /**
     * Base URLs taken from the activities response; they are forwarded to every DiscountAdapter
     * and to the filter screen.
     */
    private String HostURL, ActivityURL;
    /**
     * Last filter choice returned by the filter screen; the fab click sends them back so that
     * screen can start from the current selection.
     */
    private String message = "";
    private String selectedTag = "",selectedLoc = "";
    private long minimumCost;
    private ArrayList<Integer> ActivityAmountList = new ArrayList<>();
    private List<Integer> MinIntegerList = new ArrayList<>();
    private List<Integer> MinIntegerList2 = new ArrayList<>();
    private RequestQueue requestQueue;


    public static DiscountFragment newInstance() {
        DiscountFragment fragment = new DiscountFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount, container, false);
        mProgressDialog = new ProgressDialog(getActivity());
        appPreference = new AppPreference(getActivity());
        // Request bodies read the user and zone ids from the static AppConstants fields, so the
        // stored values are copied there before any request can be sent.
        AppConstants.UserId = appPreference.getUserId();
        AppConstants.ZoneId = appPreference.getZoneId();
        // The toolbar title doubles as the location picker: it shows a map icon, its text shows
        // the current place, and its click listener below opens the search panel.
        MainActivity.mTitleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.map, 0, 0, 0);
        MainActivity.mTitleText.setText("Activities");
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_View);
        ll_location_search = view.findViewById(R.id.ll_location_search);
        btn_current_location = view.findViewById(R.id.btn_current_location);
        autoCompleteTextView = view.findViewById(R.id.autoCompleteTextView);
        fab = view.findViewById(R.id.fab);
        // Builds a rounded rectangle filled and stroked with the same colour and uses it as the
        // current-location button background.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor("#191562"));
        gd.setStroke(2, Color.parseColor("#191562"));
        gd.setCornerRadius(15);
        btn_current_location.setBackground(gd);
        mTxv_no_listings_found = (TextView) view.findViewById(R.id.txv_no_listings_found);
        // The suggestions come from the Places Autocomplete service through
        // GooglePlacesAutocompleteAdapter; picking one calls onItemClick on this fragment.
        autoCompleteTextView.setAdapter(new GooglePlacesAutocompleteAdapter(getActivity(), R.layout.autocomplete_textview_row_item));
        autoCompleteTextView.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new GridMarginDecoration(getActivity(), 15, 15, 15, 15));
        // Turns off nested scrolling so the list scrolls together with its parent layout.
        recyclerView.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Puts the shared favourite-change values into their "nothing pending" state (position
        // -1), so onResume does not apply a change left over from an earlier screen.
        AppConstants.Activitiestype = "";
        AppConstants.Activitiesposition = -1;
        AppConstants.Activitiesfav = false;
        // Without this call the fragment's onCreateOptionsMenu is not invoked and the search menu
        // item never appears.
        setHasOptionsMenu(true);
        pullToRefresh = false;
        // Only when both stored coordinates are empty does the fragment locate the device;
        // otherwise it reuses the stored coordinates through CurrentLocationCached, which needs an
        // available location provider and an internet connection before it starts.
        if (appPreference.getUserLongitude().isEmpty() && appPreference.getUserLatitude().isEmpty()) {
            updateCurrentLocation();
        } else {
            gps = new GPSTracker(getActivity());
            if (gps.canGetLocation()) {
                connectionDetector = new ConnectionDetector(getActivity());
                boolean isConectedtointernet = connectionDetector.isConnectingToInternet();
                if (isConectedtointernet) {
                    new CurrentLocationCached().execute();
                } else {
                    Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                gps.showSettingsAlert();
            }
        }

        // Hides the keyboard, starts a fresh device-location lookup and switches the view from the
        // search panel back to the list.
        btn_current_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "currentLocation";
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(autoCompleteTextView.getWindowToken(), 0);
                updateCurrentLocation();
                recyclerView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                ll_location_search.setVisibility(View.GONE);
            }
        });

        // Enters search mode: clears the previous query and hides the list, the empty message and
        // the fab, so only the place search panel is visible until a location is chosen.
        MainActivity.mTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "selectedLocation";
                autoCompleteTextView.getText().clear();
                mTxv_no_listings_found.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
                fab.setVisibility(View.GONE);
                ll_location_search.setVisibility(View.VISIBLE);
            }
        });



        autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Done action starts a search; returning true consumes that
                // event, and any other action returns false so the view handles it normally.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    String str = autoCompleteTextView.getText().toString();
                    // The title holds at most 15 characters plus an ellipsis; a 22-character entry
                    // shows its first 15 characters followed by "...", and an entry of 15 or fewer
                    // is shown whole.
                    if (str.length() > 15) {
                        MainActivity.mTitleText.setText(str.substring(0, 15) + "...");
                    } else {
                        MainActivity.mTitleText.setText(str);
                    }
                    GeoCodingLocation locationAddress = new GeoCodingLocation();
                    // Geocoding runs in GeoCodingLocation; its result comes back as a Message to
                    // GeocoderHandler, which stores the coordinates and starts GoogleApi.
                    locationAddress.getAddressFromLocation(str, AccountKitController.getApplicationContext(), new GeocoderHandler());
                    return true;
                }
                return false;
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // Java's && binds tighter than ||, so any downward scroll hides the fab, while an
                // upward scroll hides it only if it is currently shown.
                if (dy > 0 ||dy<0 && fab.isShown())
                {
                    fab.hide();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                // The fab comes back as soon as scrolling stops, so it is hidden only while the
                // list is moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    fab.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),ActivityFilterPageActivity.class);
                Bundle bundle=new Bundle();
                // The list is put into the bundle through a Serializable cast, so its runtime type
                // must be serializable or putting it in the intent fails.
                bundle.putSerializable("activity", (Serializable) copyOfActivitiesAdapter);
                intent.putExtra("HOST_URL",HostURL);
                intent.putExtra("ACTIVITY_URL",ActivityURL);
                intent.putExtra("message",message);
                intent.putExtra("selectedTag",selectedTag);
                intent.putExtra("selectedLoc",selectedLoc);
                intent.putExtras(bundle);
                // Request code 100 is the code onActivityResult checks before it applies a filter
                // or sort choice.
                getActivity().startActivityForResult(intent,100);
            }
        });

        // MainActivity keeps this listener statically; on a home click it shows either the "No
        // Activities Found" message or the list with the fab, depending on whether both fetched
        // lists are empty.
        MainActivity.bindHomeClickListener(new HomeClickListener() {
            @Override
            public void onClicked() {

                if(mTopActivities.size()==0 && mActivities.size()==0){
                    mTxv_no_listings_found.setVisibility(View.VISIBLE);
                    mTxv_no_listings_found.setText("No Activities Found");
                    recyclerView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    ll_location_search.setVisibility(View.GONE);
                    fab.setVisibility(View.GONE);
                }else {
                    mTxv_no_listings_found.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    fab.setVisibility(View.VISIBLE);
                    ll_location_search.setVisibility(View.GONE);
                }


            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // The progress dialog is dismissed before the fragment is torn down so its window does not
        // outlive the activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        // Clears the static listener so MainActivity no longer calls into this destroyed
        // fragment's views.
        MainActivity.bindHomeClickListener(null);
        if (requestQueue != null) {
            AppConstants.cancelAndStop(requestQueue);
            requestQueue = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // Opens the universal search screen and at the same moment restores the list view,
                // so returning from search lands on the list rather than the search panel.
                Intent intent = new Intent(getActivity(), UniversalSearchActivity.class);
                startActivity(intent);
                recyclerView.setVisibility(View.VISIBLE);
                ll_location_search.setVisibility(View.GONE);
                fab.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0 || permissions.length == 0) {
            return;
        }
        // Logs the first permission and its result; both arrays are read at index 0 before the
        // request code is checked.
        Log.d("Invoked", "permission" + permissions[0] + grantResults[0] + "=0");
        switch (requestCode) {
            // Request code 1 fetches activities straight from the GPS coordinates without calling
            // updateLocation first.
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gps = new GPSTracker(getActivity());
                    // Check if GPS enabled
                    if (gps.canGetLocation()) {
                        mTxv_no_listings_found.setVisibility(View.GONE);
                        getAllActivities(String.valueOf(gps.getLatitude()), String.valueOf(gps.getLongitude()));
                    } else {
                        // Can't get location.
                        // GPS or network is not enabled.
                        // Ask user to enable GPS/network in settings.
                        gps.showSettingsAlert();
                    }
                } else {
                    Toast.makeText(getActivity(), "Location Access permission is required.Please Turn on Location in App Settings", Toast.LENGTH_LONG).show();
                    mTxv_no_listings_found.setVisibility(View.VISIBLE);
                    mTxv_no_listings_found.setText("Location Access permission is required.Please Turn on Location in App Settings");
                }
                break;
            // Request code 2 is the code used by updateCurrentLocation; once granted, it runs the
            // same CurrentLocation task that the already-granted path runs.
            case 2:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gps = new GPSTracker(getActivity());
                    // Check if GPS enabled
                    if (gps.canGetLocation()) {
                        mTxv_no_listings_found.setVisibility(View.GONE);
                        new CurrentLocation().execute();
                    } else {
                        // Can't get location.
                        // GPS or network is not enabled.
                        // Ask user to enable GPS/network in settings.
                        gps.showSettingsAlert();
                    }
                } else {
                    Toast.makeText(getActivity(), "Location Access permission is required.Please Turn on Location in App Settings", Toast.LENGTH_LONG).show();
                    mTxv_no_listings_found.setVisibility(View.VISIBLE);
                    mTxv_no_listings_found.setText("Location Access permission is required.Please Turn on Location in App Settings");
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The refresh uses the coordinates stored in preferences, not a fresh GPS fix; the
        // GPSTracker is created only to check that a location provider is available.
        swipeRefreshLayout.setRefreshing(true);
        pullToRefresh = true;
        gps = new GPSTracker(getActivity());
        //check if GPS enabled
        if (gps.canGetLocation()) {
            getAllActivities(appPreference.getUserLatitude(), appPreference.getUserLongitude());
        } else {
            // Can't get location.
            // GPS or network is not enabled.
            // Ask user to enable GPS/network in settings.
            gps.showSettingsAlert();
            // pullToRefresh was set a few lines above, so this always stops the spinner when the
            // settings alert is shown instead of a fetch.
            if (pullToRefresh) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    /**
     * On API level 23 and above the fine-location permission is checked at run time and requested
     * with code 2 if missing; below that it is granted at install, so both branches end in the
     * same CurrentLocation task or in the settings alert.
     */
    public void updateCurrentLocation() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Log.d("permission", "granted");
                gps = new GPSTracker(getActivity());
                if (gps.canGetLocation()) {
                    new CurrentLocation().execute();
                } else {
                    // Can't get location.
                    // GPS or network is not enabled.
                    // Ask user to enable GPS/network in settings.
                    gps.showSettingsAlert();
                }

            } else {
                Log.v("Log", "Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            }
        } else {
            //permission is automatically granted on sdk<23 upon installation
            gps = new GPSTracker(getActivity());
            if (gps.canGetLocation()) {
                new CurrentLocation().execute();
            } else {
                // Can't get location.
                // GPS or network is not enabled.
                // Ask user to enable GPS/network in settings.
                gps.showSettingsAlert();
            }
        }
    }

    /**
     * Called from CurrentLocation.doInBackground, so the blocking Geocoder lookup runs off the
     * main thread. It reads the fix from the gps field, which the caller must have created, and
     * writes the address and postalCode fields.
     */
    public void getLocation() {
        double lat;
        double lng;
        if (gps.canGetLocation()) {
            lat = gps.getLatitude();
            lng = gps.getLongitude();
            Geocoder geocoder = new Geocoder(
                    getActivity(), Locale.getDefault());
            try {
                // Asks for at most one address; an empty result leaves address and postalCode as
                // they were, and an IOException is printed and ignored.
                List<Address> addresses = geocoder.getFromLocation(
                        lat,
                        lng,
                        1);
                if (addresses.size() > 0) {
                    address = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    postalCode = addresses.get(0).getPostalCode();
                    String knownName = addresses.get(0).getFeatureName();
                    // Stores the postal code in preferences as well as in the field, so later
                    // screens can read it without repeating the lookup.
                    appPreference.setPostalCode(postalCode);
                }

            } catch (IOException ex) {
                ex.printStackTrace();

            }

        } else {
            // Can't get location.
            // GPS or network is not enabled.
            // Ask user to enable GPS/network in settings.
            gps.showSettingsAlert();
        }
    }

    /**
     * Registers the location with the server and reacts to whether the area is served. On SUCCESS
     * it saves the returned zone id and then loads activities; otherwise it shows the "not
     * available" state and a dialog that moves the user to the fixed fallback location.
     */
    void updateLocation(String latitude, String longitude, String pinCode, final String addressText) {
        if (!pullToRefresh) {
            try {
                // A new dialog is created on every call, replacing the field; if the fragment is
                // detached, getActivity() is null and the NullPointerException is logged instead.
                mProgressDialog = new ProgressDialog(getActivity());
                mProgressDialog.setMessage("Loading");
                mProgressDialog.setCancelable(false);
            } catch (NullPointerException e) {
                Log.d("Discount Fragment", "Activity is not initialized");
            }
        }
        // Body keys are LATITUDE, LONGITUDE, PINCODE, LOCATION and USERID; the coordinates are
        // sent as the strings they were given.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LATITUDE", latitude);
            jsonObject.put("LONGITUDE", longitude);
            jsonObject.put("PINCODE", pinCode);
            jsonObject.put("LOCATION", addressText);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "updateLocation.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Result", response.toString());
                String result = null;
                try {
                    result = response.getString("RESULT");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The RESULT field decides between the served-area branch and the not-served
                // branch.
                if (result.equals("SUCCESS")) {
                    try {

                        mTxv_no_listings_found.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        fab.setVisibility(View.VISIBLE);
                        if(addressText!=null){
                            // Uses the same 15-character title truncation as the search box; a
                            // null address leaves the title unchanged.
                            if (addressText.length() > 15) {
                                MainActivity.mTitleText.setText(addressText.substring(0, 15) + "...");
                            } else {
                                MainActivity.mTitleText.setText(addressText);
                            }
                        }
                        // The zone id is saved to both preferences and AppConstants before
                        // getAllActivities runs, because that request reads ZONEID from
                        // AppConstants.ZoneId.
                        String zoneId = response.getString("ZONEID");
                        appPreference.setZoneId(zoneId);
                        AppConstants.ZoneId = zoneId;
                        appPreference.setPostalCode(pinCode);
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        // The activities request always follows a successful location update, so
                        // the zone id it sends is the one just returned.
                        getAllActivities(latitude, longitude);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Area not served: hides the list, shows the "Service Not Available in this
                    // area" message and still keeps the pin code in preferences.
                    mTxv_no_listings_found.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    fab.setVisibility(View.VISIBLE);
                    if(addressText!=null){
                        if (addressText.length() > 15) {
                            MainActivity.mTitleText.setText(addressText.substring(0, 15) + "...");
                        } else {
                            MainActivity.mTitleText.setText(addressText);
                        }
                    }
                    mTxv_no_listings_found.setText("Service Not Available in this area");
                    appPreference.setPostalCode(pinCode);

                    // Area not served: offer to fall back to the default city
                    alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCancelable(false);
                    alertDialog.setTitle("Service Not Available");
                    alertDialog.setMessage("We don’t offer services in your area,Hold on while we switch to Bangalore!");
                    // The dialog cannot be cancelled, so OK is the only way out; it re-runs
                    // updateLocation with the fixed fallback coordinates, pin code and label, and
                    // saves those coordinates as the user's location.
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            updateLocation("12.9715987", "77.5945627", "560001", "Bangalore, Karnataka, India");
                            appPreference.setUserLatitude("12.9715987");
                            appPreference.setUserLongitude("77.5945627");
                        }
                    });

                    alertDialog.show();
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failure first dismisses the dialog, then maps the Volley error type to a
                // toast.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Volley's NoConnectionError is a subclass of NetworkError, so it must be tested
                // first or it would show the generic "Network Error" toast.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getActivity(), "Slow internet connectivity", Toast.LENGTH_LONG).show();
                }
                else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getActivity(), "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getActivity(), "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        // 15 000 ms socket timeout, zero retries and Volley's default backoff multiplier, so a
        // slow server produces one TimeoutError after about 15 seconds.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is turned off so every call reaches the server and reflects the current
        // location.
        postRequest.setShouldCache(false);
        try {
            // The first call builds the fragment's RequestQueue from the activity; a detached
            // fragment makes getActivity() null, and that NullPointerException is only logged.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
            requestQueue.add(postRequest);
            // Volley delivers responses on the main thread after this method returns, so the
            // dialog is always shown before a response can dismiss it.
            if (!pullToRefresh) {
                mProgressDialog.show();
            }
        } catch (NullPointerException e) {
            Log.d("Discount Activity", "Activity is not initialized");
        }
    }

    /**
     * Posts the coordinates, zone id and user id to activities.php. On SUCCESS it replaces both
     * lists and the base URLs and installs a fresh DiscountAdapter, which discards any filter or
     * sort that was applied.
     */
    void getAllActivities(String latitude, String longitude) {
        if (!pullToRefresh) {
            try {
                mProgressDialog = new ProgressDialog(getActivity());
                mProgressDialog.setMessage("Loading");
                mProgressDialog.setCancelable(false);
            } catch (NullPointerException e) {
                Log.d("Discount Activity", "Activity is not initialized");
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LATITUDE", latitude);
            jsonObject.put("LONGITUDE", longitude);
            // The zone id comes from the static AppConstants field, so updateLocation must have
            // stored it first for a new location.
            jsonObject.put("ZONEID", AppConstants.ZoneId);
            // SORT is always sent empty; ordering is done on the device by the sort filters in
            // onActivityResult.
            jsonObject.put("SORT", "");
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "activities.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Result", response.toString());
                String result = null;
                try {
                    result = response.getString("RESULT");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (result.equals("SUCCESS")) {
                    mTxv_no_listings_found.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    // Gson maps the whole response onto ActivitiesModel, which supplies the two
                    // lists and the two base URLs read below.
                    ActivitiesModel activitiesModel = gson.fromJson(response.toString(), ActivitiesModel.class);
                    // When both lists are empty it shows "No Activities Found" and hides the fab,
                    // but still goes on to install an adapter over the empty lists.
                    if(activitiesModel.getTOPACTIVITIES().size()==0 && activitiesModel.getACTIVITIES().size()==0){
                        mTxv_no_listings_found.setVisibility(View.VISIBLE);
                        mTxv_no_listings_found.setText("No Activities Found");
                        recyclerView.setVisibility(View.VISIBLE);
                        ll_location_search.setVisibility(View.GONE);
                        fab.setVisibility(View.GONE);
                    }

                    mActivities = activitiesModel.getACTIVITIES();
                    mTopActivities = activitiesModel.getTOPACTIVITIES();
                    HostURL=activitiesModel.getHOST_URL();
                    ActivityURL=activitiesModel.getACTIVITY_URL();
                    copyOfActivitiesAdapter = activitiesModel.getACTIVITIES();
                    // Every adapter built in this fragment uses the "normalType" mode; only the
                    // second list changes between unfiltered and filtered views.
                    adapter = new DiscountAdapter(getActivity(),HostURL,ActivityURL, mTopActivities, mActivities, copyOfActivitiesAdapter, "normalType");
                    recyclerView.setAdapter(adapter);
                    // A pull-to-refresh request ends by stopping the swipe spinner; a normal
                    // request ends by dismissing the dialog below.
                    if (pullToRefresh) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                } else {
                    if (pullToRefresh) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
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
                if (pullToRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getActivity(), "Slow internet connectivity", Toast.LENGTH_LONG).show();
                }
                else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getActivity(), "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getActivity(), "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        postRequest.setShouldCache(false);
        try {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
            requestQueue.add(postRequest);
            if (!pullToRefresh) {
                mProgressDialog.show();
            }
        } catch (NullPointerException e) {
            Log.d("Discount Activity", "Activity is not initialized");
        }
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The clicked item is a suggestion string from GooglePlacesAutocompleteAdapter; it follows
        // the same title and geocoding path as pressing Done in the search box.
        String str = (String) adapterView.getItemAtPosition(position);
        if(str.length()>15){
            MainActivity.mTitleText.setText(str.substring(0, 15) + "...");
        }else {
            MainActivity.mTitleText.setText(str);
        }
        GeoCodingLocation locationAddress = new GeoCodingLocation();
        locationAddress.getAddressFromLocation(str, AccountKitController.getApplicationContext(), new GeocoderHandler());
    }


    /**
     * Queries the Places Autocomplete web service and returns the "description" of each
     * prediction. It performs blocking network I/O, so it must run off the main thread; the
     * adapter's filter calls it from the filter worker thread.
     */
    public static ArrayList autocomplete(String input) {
        ArrayList resultList = null;

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
            sb.append("?key=" + API_KEY);
            // Restricts predictions to the country component "in"; the key comes from
            // AppConstants.
            sb.append("&components=country:in");
            // The input is URL-encoded as UTF-8, so "North Park" is sent as "North+Park".
            sb.append("&input=" + URLEncoder.encode(input, "utf8"));

            URL url = new URL(AppConstants.outside(sb.toString()));
            conn = (HttpURLConnection) url.openConnection();
            // The body is read in 1024-character chunks until read returns -1 at end of stream.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            // A malformed URL or any I/O failure returns null, which the adapter treats as zero
            // suggestions.
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            // A body without a "predictions" array throws JSONException, which is swallowed, so
            // the method then returns null.
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Extract the Place descriptions from the results
            resultList = new ArrayList(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============================================================");
                // Each description is printed to standard output with a separator before it is
                // added.
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
        }

        // If parsing fails partway through, the list holds the descriptions read before the
        // failure.
        return resultList;
    }

    /**
     * Backs the search box: the Filter fetches suggestions into resultList, and getCount and
     * getItem read from that field rather than from ArrayAdapter's own storage.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            // A null resultList, from no query yet or a failed request, counts as zero rows.
            return resultList == null ? 0 : resultList.size();
        }

        @Override
        public String getItem(int index) {
            return (String) resultList.get(index);
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // A null constraint returns an empty FilterResults with count 0 and leaves
                    // resultList unchanged.
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        ArrayList list = autocomplete(constraint.toString());

                        // Assign the data to the FilterResults
                        filterResults.values = list;
                        filterResults.count = list == null ? 0 : list.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the main thread; a non-empty result redraws the dropdown, and an
                    // empty one invalidates it so it closes.
                    if (constraint != null && results != null) {
                        resultList = (ArrayList) results.values;
                    }
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
            return filter;
        }
    }

    /**
     * Turns the coordinates stored in preferences into an address line with Android's Geocoder,
     * then into a postal code with the Geocoding web service, and passes both to updateLocation.
     * doInBackground returns [address, postalCode] or null.
     */
    private class CurrentLocationCached extends AsyncTask<Void, Void, String[]> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String[] doInBackground(Void... strings) {
            double lat = 0.0;
            double lng = 0.0;
            // Both stored strings must be non-empty to be parsed; otherwise the lookup uses 0.0,
            // 0.0.
            if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                lat = Double.valueOf(appPreference.getUserLatitude());
                lng =  Double.valueOf(appPreference.getUserLongitude());
            } else {
                lat = Double.valueOf("0.0");
                lng = Double.valueOf("0.0");
            }
            Geocoder geocoder = new Geocoder(
                    getActivity(), Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(
                        lat,
                        lng,
                        1);
                Log.d("addresses", "doInBackground: "+addresses);
                // With no Geocoder result the method falls through to return null, so
                // onPostExecute does nothing.
                if (addresses.size() > 0) {
                    address = addresses.get(0).getAddressLine(0);

                    String pinCode = "";
                    String[] result = new String[2];
                    // The array starts as the address line and an empty postal code, so every
                    // early return still yields a usable address.
                    result[0] = address;
                    result[1] = pinCode;
                    HttpURLConnection conn = null;
                    StringBuilder jsonResults = new StringBuilder();
                    try {
                        StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/geocode/json");
                        // The request uses the stored preference strings exactly as saved, not the
                        // parsed doubles.
                        sb.append("?latlng=" + appPreference.getUserLatitude() + "," + appPreference.getUserLongitude());
                        // Also adds the key from AppConstants.
                        sb.append("&sensor=false");
                        sb.append("&key=" + API_KEY);

                        URL url = new URL(AppConstants.outside(sb.toString()));
                        conn = (HttpURLConnection) url.openConnection();
                        InputStreamReader in = new InputStreamReader(conn.getInputStream());

                        // Load the results into a StringBuilder
                        int read;
                        char[] buff = new char[1024];
                        while ((read = in.read(buff)) != -1) {
                            jsonResults.append(buff, 0, read);
                        }
                    } catch (MalformedURLException e) {
                        // A network failure returns the address with an empty postal code rather
                        // than null.
                        return result;
                    } catch (IOException e) {
                        return result;
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }

                    try {
                        // Create a JSON object hierarchy from the results
                        JSONObject jsonObj = new JSONObject(jsonResults.toString());
                        // Searches every result's address components and returns as soon as one
                        // has the type "postal_code", taking its long_name; the postalCode field
                        // is updated as well.
                        JSONArray predsJsonArray = jsonObj.getJSONArray("results");
                        for (int i = 0; i < predsJsonArray.length(); i++) {
                            JSONObject jsonObject = predsJsonArray.getJSONObject(i);
                            JSONArray address_components = jsonObject.getJSONArray("address_components");
                            for (int j = 0; j < address_components.length(); j++) {
                                JSONObject jsonObject1 = address_components.getJSONObject(j);
                                JSONArray types = jsonObject1.getJSONArray("types");
                                for (int k = 0; k < types.length(); k++) {
                                    String key = types.getString(k);
                                    if (key.equals("postal_code")) {
                                        postalCode = jsonObject1.getString("long_name");
                                        result[1] = postalCode;
                                        return result;
                                    }
                                }

                            }


                        }
                    } catch (JSONException e) {
                    }
                    // Reached when no component is typed "postal_code" or the JSON does not parse;
                    // the postal code stays empty.
                    return result;
                }

            } catch (IOException ex) {
                ex.printStackTrace();

            }
            // Reached only when the Geocoder found no address or threw IOException.
            return null;

        }

        @Override
        protected void onPostExecute(String[] strings) {
            super.onPostExecute(strings);
            // A null result means no address was found, and the task ends without calling the
            // server.
            if(strings!=null){
                String addressLine = strings[0];
                String postalCodeLine = strings[1];
                if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                    // A stored coordinate of exactly 0 counts as "no location", so a toast is
                    // shown instead of an update; for example "0.0" and a real longitude still
                    // fails.
                    if (Double.valueOf(appPreference.getUserLatitude()) != 0 && Double.valueOf(appPreference.getUserLongitude()) != 0) {
                        appPreference.setUserLatitude(appPreference.getUserLatitude());
                        appPreference.setUserLongitude(appPreference.getUserLongitude());
                        // Writes the stored values back to preferences unchanged, then registers
                        // the location with the address line and the postal code found above.
                        updateLocation(appPreference.getUserLatitude(), appPreference.getUserLongitude(), postalCodeLine, addressLine);
                    } else {
                        Toast.makeText(getActivity(), "Unable to find Location", Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }
    }
    //Geocoding API lookup of the postal code for the stored coordinates
    private class GoogleApi extends AsyncTask<String, Void, String[]> {
        private ProgressDialog mProgress_Dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created in onPreExecute, on the main thread, and dismissed in
            // onPostExecute once the postal-code lookup finishes.
            mProgress_Dialog = new ProgressDialog(getActivity());
            mProgress_Dialog.setMessage("Getting Current Location ...");
            mProgress_Dialog.show();
        }

        @Override
        protected String[] doInBackground(String... params) {
            String pinCode = "";
            // params[0] is the address text passed in by GeocoderHandler; it is returned unchanged
            // as result[0].
            String address = params[0];
            String[] result = new String[2];
            result[0] = address;
            result[1] = pinCode;
            HttpURLConnection conn = null;
            StringBuilder jsonResults = new StringBuilder();
            try {
                StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/geocode/json");
                // The latitude and longitude come from preferences, which GeocoderHandler filled
                // just before starting this task.
                sb.append("?latlng=" + appPreference.getUserLatitude() + "," + appPreference.getUserLongitude());
                sb.append("&sensor=false");
                sb.append("&key=" + API_KEY);

                URL url = new URL(AppConstants.outside(sb.toString()));
                conn = (HttpURLConnection) url.openConnection();
                InputStreamReader in = new InputStreamReader(conn.getInputStream());

                // Load the results into a StringBuilder
                int read;
                char[] buff = new char[1024];
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
            } catch (MalformedURLException e) {
                return result;
            } catch (IOException e) {
                return result;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

            try {
                // Create a JSON object hierarchy from the results
                JSONObject jsonObj = new JSONObject(jsonResults.toString());
                JSONArray predsJsonArray = jsonObj.getJSONArray("results");
                for (int i = 0; i < predsJsonArray.length(); i++) {
                    JSONObject jsonObject = predsJsonArray.getJSONObject(i);
                    JSONArray address_components = jsonObject.getJSONArray("address_components");
                    for (int j = 0; j < address_components.length(); j++) {
                        JSONObject jsonObject1 = address_components.getJSONObject(j);
                        JSONArray types = jsonObject1.getJSONArray("types");
                        for (int k = 0; k < types.length(); k++) {
                            String key = types.getString(k);
                            if (key.equals("postal_code")) {
                                postalCode = jsonObject1.getString("long_name");
                                result[1] = postalCode;
                                // Unlike CurrentLocationCached, this lookup also saves the found
                                // postal code to preferences straight away.
                                appPreference.setPostalCode(postalCode);
                                return result;
                            }
                        }

                    }


                }
            } catch (JSONException e) {
            }
            // No postal_code component, or unparsable JSON, returns the address with an empty
            // postal code.
            return result;
        }

        @Override
        protected void onPostExecute(String[] strings) {
            super.onPostExecute(strings);
            String addressLine = strings[0];
            String postalCodeLine = strings[1];
            mProgress_Dialog.dismiss();

            // Registers the searched place with the server, then hides the keyboard and switches
            // back from the search panel to the list with the fab visible.
            updateLocation(appPreference.getUserLatitude(), appPreference.getUserLongitude(), postalCodeLine, addressLine);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(autoCompleteTextView.getWindowToken(), 0);
            recyclerView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            ll_location_search.setVisibility(View.GONE);
            fab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives GeoCodingLocation's result on the thread this handler was created on, which is the
     * main thread since it is created from UI callbacks, so it can start an AsyncTask here.
     */
    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            switch (message.what) {
                // what == 1 carries a bundle with "address", "Latitude" and "Longitude"; the
                // coordinates are saved to preferences before GoogleApi reads them.
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    latitudeAddress = bundle.getString("Latitude");
                    longitudeAddress = bundle.getString("Longitude");
                    appPreference.setUserLatitude(latitudeAddress);
                    appPreference.setUserLongitude(longitudeAddress);
                    break;
                // Any other code clears the address and both coordinates, so the check below skips
                // the lookup.
                default:
                    locationAddress = null;
                    latitudeAddress = null;
                    longitudeAddress = null;
            }
            // Starts the postal-code lookup only when both coordinates arrived; a null coordinate
            // inside a what == 1 bundle also stops it here.
            if (latitudeAddress != null && longitudeAddress != null) {
                GoogleApi googleApi = new GoogleApi();
                googleApi.execute(locationAddress);
            }
        }
    }

    /**
     * Wraps getLocation in a background task behind a progress dialog, then saves the GPS
     * coordinates and registers them with updateLocation.
     */
    private class CurrentLocation extends AsyncTask<Void, Void, Void> {
        private ProgressDialog mProgress_Dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress_Dialog = new ProgressDialog(getActivity());
            mProgress_Dialog.setMessage("Getting Current Location ...");
            mProgress_Dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // getLocation blocks on the Geocoder, which is why it runs in doInBackground and not
            // on the main thread.
            getLocation();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mProgress_Dialog.dismiss();
            // A latitude or longitude of exactly 0 is treated as no fix, and the user sees "Unable
            // to find Location" instead of an update.
            if (gps.getLatitude() != 0 && gps.getLongitude() != 0) {
                appPreference.setUserLatitude(String.valueOf(gps.getLatitude()));
                appPreference.setUserLongitude(String.valueOf(gps.getLongitude()));
                // Passes the postalCode and address fields that getLocation just filled; if the
                // Geocoder found nothing, they keep their previous values.
                updateLocation(appPreference.getUserLatitude(), appPreference.getUserLongitude(), postalCode, address);
            } else {
                Toast.makeText(getActivity(), "Unable to find Location", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onResume() {
        // A detail screen may leave a favourite change in the shared AppConstants values; position
        // -1 means nothing is pending.
        if (AppConstants.Activitiesposition != -1) {
            // Apply the favourite change made on the detail screen
            if (AppConstants.Activitiestype.equalsIgnoreCase("sponsored")) {
                if (AppConstants.Activitiesfav) {
                    // For sponsored items the stored position is used directly as the index into
                    // mTopActivities.
                    mTopActivities.get(AppConstants.Activitiesposition).setFAVSTATUS("YES");

                } else {
                    mTopActivities.get(AppConstants.Activitiesposition).setFAVSTATUS("NO");
                }
            } else {
                if (AppConstants.Activitiesfav) {
                    // For the regular list the stored position is the row's adapter position, so it
                    // is looked up in the list the adapter shows, sorted or filtered.
                    adapter.getActivity(AppConstants.Activitiesposition).setFAVSTATUS("YES");
                } else {
                    adapter.getActivity(AppConstants.Activitiesposition).setFAVSTATUS("NO");
                }
            }
            adapter.notifyDataSetChanged();
            // Resetting the shared values prevents the same change from being applied again on the
            // next resume.
            AppConstants.Activitiestype = "";
            AppConstants.Activitiesposition = -1;
            AppConstants.Activitiesfav = false;
        }
        super.onResume();
    }

    /**
     * Applies the choice returned by the filter screen under request code 100. Sort choices
     * reorder a copy of mActivities and filter choices select from a copy; each builds a new
     * adapter, so only one filter or sort is in effect at a time and the next fetch replaces it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            message = data.getStringExtra("MESSAGE");
            selectedTag=data.getStringExtra("selectedTag");
            selectedLoc=data.getStringExtra("selectedLoc");
            // "All" restores the unfiltered lists and shows the empty message only when the
            // regular list is empty.
            if (message.equalsIgnoreCase("All")) {

                adapter = new DiscountAdapter(getActivity(), HostURL,ActivityURL,
                        mTopActivities, mActivities, copyOfActivitiesAdapter, "normalType");
                recyclerView.setAdapter(adapter);
                if (mActivities.size() <= 0) {
                    mTxv_no_listings_found.setVisibility(View.VISIBLE);
                }else {
                    mTxv_no_listings_found.setVisibility(View.GONE);
                }
            } else if (message.equalsIgnoreCase("Today")) {
               TodayFilter();
            }else if (message.equalsIgnoreCase("Tomorrow")) {
               TommarowFilter();
            }else if (message.equalsIgnoreCase("This Weekend")) {
               WeekendFilter();
            }else if (message.equalsIgnoreCase("Recently Added")) {
                // Sorting a copy keeps mActivities in server order, so later filters still refer to
                // the original order.
                ArrayList<ActivitiesModel.ACTIVITIESBean> copyOfActivities = new ArrayList<>();
                copyOfActivities.addAll(mActivities);
               RecentlyAddedFilter(copyOfActivities);
                adapter = new DiscountAdapter(getActivity(), HostURL,ActivityURL,
                        mTopActivities, copyOfActivities, copyOfActivitiesAdapter, "normalType");
                recyclerView.setAdapter(adapter);
                if (copyOfActivities.size() <= 0) {
                    mTxv_no_listings_found.setVisibility(View.VISIBLE);
                }else {
                    mTxv_no_listings_found.setVisibility(View.GONE);
                }
            }else if (message.equalsIgnoreCase("Cost - High to Low")) {
                ArrayList<ActivitiesModel.ACTIVITIESBean> copyOfActivities = new ArrayList<>();
                copyOfActivities.addAll(mActivities);
                CostHtoLFilter(copyOfActivities);
                adapter = new DiscountAdapter(getActivity(), HostURL,ActivityURL,
                        mTopActivities, copyOfActivities, copyOfActivitiesAdapter, "normalType");
                recyclerView.setAdapter(adapter);
                if (copyOfActivities.size() <= 0) {
                    mTxv_no_listings_found.setVisibility(View.VISIBLE);
                }else {
                    mTxv_no_listings_found.setVisibility(View.GONE);
                }
            }else if (message.equalsIgnoreCase("Cost - Low to High")) {
                ArrayList<ActivitiesModel.ACTIVITIESBean> copyOfActivities = new ArrayList<>();
                copyOfActivities.addAll(mActivities);
                CostLtoHFilter(copyOfActivities);
                adapter = new DiscountAdapter(getActivity(), HostURL,ActivityURL,
                        mTopActivities, copyOfActivities, copyOfActivitiesAdapter, "normalType");
                recyclerView.setAdapter(adapter);
                if (copyOfActivities.size() <= 0) {
                    mTxv_no_listings_found.setVisibility(View.VISIBLE);
                }else {
                    mTxv_no_listings_found.setVisibility(View.GONE);
                }
            }else if (message.equalsIgnoreCase("Date")) {
                ArrayList<ActivitiesModel.ACTIVITIESBean> copyOfActivities = new ArrayList<>();
                copyOfActivities.addAll(mActivities);
                DateFilter(copyOfActivities);
                adapter = new DiscountAdapter(getActivity(), HostURL,ActivityURL,
                        mTopActivities, copyOfActivities, copyOfActivitiesAdapter, "normalType");
                recyclerView.setAdapter(adapter);
                if (copyOfActivities.size() <= 0) {
                    mTxv_no_listings_found.setVisibility(View.VISIBLE);
                }else {
                    mTxv_no_listings_found.setVisibility(View.GONE);
                }
            }else if (!selectedLoc.isEmpty() && selectedLoc.equalsIgnoreCase(selectedLoc)) {
                LocationFilter(selectedLoc);
            }else {
                // The tag filter is the fallback for any message not matched above.
                TagFilter(selectedTag);
            }



        }
    }

    /**
     * Keeps regular activities whose start date, read as "yyyy-MM-dd", falls on today's date; top
     * activities are shown unfiltered.
     */
    public void TodayFilter() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        List<ActivitiesModel.ACTIVITIESBean> copyOfActivities = new ArrayList<ActivitiesModel.ACTIVITIESBean>();
        copyOfActivities.addAll(mActivities);
        List<ActivitiesModel.ACTIVITIESBean> filteredActivities = new ArrayList<>();
        for (int i = 0; i < copyOfActivities.size(); i++) {
            Date date = null;
            try {
                // The parsed date is local midnight of that day, which DateUtils.isToday still
                // treats as today; an unparsable date prints its ParseException and that activity
                // is skipped.
                date = simpleDateFormat.parse(copyOfActivities.get(i).getACTIVITY().getStartdate());
                if (DateUtils.isToday(date.getTime())) {
                    filteredActivities.add(copyOfActivities.get(i));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        adapter = new DiscountAdapter(getActivity(), HostURL,ActivityURL,
                mTopActivities, filteredActivities, copyOfActivitiesAdapter, "normalType");
        recyclerView.setAdapter(adapter);
        if (filteredActivities.size() <= 0) {
            mTxv_no_listings_found.setVisibility(View.VISIBLE);
        } else {
            mTxv_no_listings_found.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps activities whose start date is tomorrow by comparing day strings, so the time of day
     * never matters.
     */
    public void TommarowFilter() {
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        // Adding one DAY_OF_YEAR rolls over month and year ends as well; the last day of a month
        // moves to the first of the next.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        List<ActivitiesModel.ACTIVITIESBean> copyOfActivities = new ArrayList<ActivitiesModel.ACTIVITIESBean>();
        copyOfActivities.addAll(mActivities);
        List<ActivitiesModel.ACTIVITIESBean> filteredActivities = new ArrayList<>();
        for (int i = 0; i < copyOfActivities.size(); i++) {
            Date strDate = null;
            try {
                strDate = simpleDateFormat.parse(copyOfActivities.get(i).getACTIVITY().getStartdate());
                String tomorrowAsString = simpleDateFormat.format(tomorrow);
                String strDateString=simpleDateFormat.format(strDate);
                // Both dates are formatted back to "yyyy-MM-dd" before comparing, so any trailing
                // text that parse ignored in the source string has no effect.
                if (strDateString.equals(tomorrowAsString)) {
                    filteredActivities.add(copyOfActivities.get(i));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        adapter = new DiscountAdapter(getActivity(), HostURL,ActivityURL,
                mTopActivities, filteredActivities, copyOfActivitiesAdapter, "normalType");
        recyclerView.setAdapter(adapter);
        if (filteredActivities.size() <= 0) {
            mTxv_no_listings_found.setVisibility(View.VISIBLE);
        } else {
            mTxv_no_listings_found.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps activities that start from the coming Friday through the coming Sunday, both days
     * included, and returns the calendar set to that Sunday.
     */
    private Calendar WeekendFilter() {
        Calendar calendarForNextSunday = Calendar.getInstance();
        int today = calendarForNextSunday.get(Calendar.DAY_OF_WEEK);
        Calendar calendarForNextFriday = Calendar.getInstance();
        // When today is Sunday the current weekend is used, so the returned calendar is today.
        {
            // Days until the coming Sunday and the Friday before it
            int offset = (Calendar.SATURDAY - today + 1) % 7;
            int offsetFriday = offset - 2;
            calendarForNextSunday.add(Calendar.DAY_OF_MONTH, offset);
            calendarForNextFriday.add(Calendar.DAY_OF_MONTH, offsetFriday);
            System.out.println("next sunday" + calendarForNextSunday.get(Calendar.DAY_OF_MONTH));

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date calendarDate = new Date(calendarForNextSunday.getTimeInMillis());
            List<ActivitiesModel.ACTIVITIESBean> copyOfActivities = new ArrayList<ActivitiesModel.ACTIVITIESBean>();
            copyOfActivities.addAll(mActivities);
            List<ActivitiesModel.ACTIVITIESBean> filteredActivities = new ArrayList<>();
            for (int i = 0; i < copyOfActivities.size(); i++) {
                Date strDate = null;
                try {
                    strDate = simpleDateFormat.parse(copyOfActivities.get(i).getACTIVITY().getStartdate());
                    // Formatting and re-parsing the bounds drops their time of day, so they
                    // compare at midnight just like the parsed start dates.
                    Date nextSunday = new SimpleDateFormat("yyyy-MM-dd").parse(simpleDateFormat.format(calendarForNextSunday.getTime()));
                    Date nextFriday = new SimpleDateFormat("yyyy-MM-dd").parse(simpleDateFormat.format(calendarForNextFriday.getTime()));
                    // The before-or-equal and after-or-equal tests make both Friday and Sunday
                    // part of the range.
                    if ((strDate.before(nextSunday) || strDate.equals(nextSunday)) && (strDate.after(nextFriday) || strDate.equals(nextFriday))) {
                        filteredActivities.add(copyOfActivities.get(i));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            adapter = new DiscountAdapter(getActivity(), HostURL,ActivityURL,
                    mTopActivities, filteredActivities, copyOfActivitiesAdapter, "normalType");
            recyclerView.setAdapter(adapter);
            if (filteredActivities.size() <= 0) {
                mTxv_no_listings_found.setVisibility(View.VISIBLE);
            } else {
                mTxv_no_listings_found.setVisibility(View.GONE);
            }
        }
        return calendarForNextSunday;
    }

    /**
     * Sorts the given list in place by start date, newest first; if either start date is null the
     * pair compares as equal and keeps its relative order.
     */
    public void RecentlyAddedFilter(ArrayList<ActivitiesModel.ACTIVITIESBean> list){
        Collections.sort((List) list, new Comparator<ActivitiesModel.ACTIVITIESBean>() {
            public int compare(ActivitiesModel.ACTIVITIESBean o1, ActivitiesModel.ACTIVITIESBean o2) {
                Date date1, date2;
                int compare1 = 0;
                if (o1.getACTIVITY().getStartdate() != null && o2.getACTIVITY().getStartdate() != null) {
                    date1 = stringToDate(o1.getACTIVITY().getStartdate(),"yyyy-MM-dd");
                    date2 = stringToDate(o2.getACTIVITY().getStartdate(),"yyyy-MM-dd");
                    // Comparing date2 to date1 reverses the natural order, giving a descending
                    // sort.
                    compare1 = (date2.compareTo(date1));
                }
                return compare1;
            }
        });
    }
    /**
     * The ParsePosition form of parse returns null instead of throwing when the text does not
     * match the format; Locale.US fixes the digits and calendar used for parsing.
     */
    private Date stringToDate(String aDate,String aFormat) {
        if (aDate == null) {
            return null;
        } else {
            ParsePosition pos = new ParsePosition(0);
            SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat, Locale.US);
            Date stringDate = simpledateformat.parse(aDate, pos);
            return stringDate;
        }
    }
/**
 * Keeps regular activities whose tag equals the chosen tag, ignoring case; an empty selection
 * matches only empty tags.
 */
public void TagFilter(String selectedTag){
    List<ActivitiesModel.ACTIVITIESBean> copyOfActivities = new ArrayList<ActivitiesModel.ACTIVITIESBean>();
    copyOfActivities.addAll(mActivities);
    List<ActivitiesModel.ACTIVITIESBean> filteredActivities = new ArrayList<>();
    for (int i=0;i<copyOfActivities.size();i++){
        if(copyOfActivities.get(i).getACTIVITY().getTag().equalsIgnoreCase(selectedTag)){
            filteredActivities.add(copyOfActivities.get(i));
        }
    }
    adapter = new DiscountAdapter(getActivity(), HostURL,ActivityURL,
            mTopActivities, filteredActivities, copyOfActivitiesAdapter, "normalType");
    recyclerView.setAdapter(adapter);
    if (filteredActivities.size() <= 0) {
        mTxv_no_listings_found.setVisibility(View.VISIBLE);
    } else {
        mTxv_no_listings_found.setVisibility(View.GONE);
    }

}

/**
 * Sorts the list in place by each activity's cheapest ticket, lowest first. Each of the stag,
 * couple and ladies prices is its base price plus its cover charge; a non-numeric price string
 * makes Long.parseLong throw NumberFormatException out of the sort.
 */
public void CostLtoHFilter(ArrayList<ActivitiesModel.ACTIVITIESBean> list) {

    Collections.sort((List) list, new Comparator<ActivitiesModel.ACTIVITIESBean>() {
        public int compare(ActivitiesModel.ACTIVITIESBean o1, ActivitiesModel.ACTIVITIESBean o2) {

            Long minimumCostO1,minimumCostO2;
         int compare1=0;
            if (o1!=null && o2!=null) {
                Long stag1=Long.parseLong(o1.getACTIVITY().getStag()) + Long.parseLong(o1.getACTIVITY().getStagCover());
                Long couple1 =Long.parseLong(o1.getACTIVITY().getCouple()) + Long.parseLong(o1.getACTIVITY().getCoupleCover());
                Long ladies1=Long.parseLong(o1.getACTIVITY().getLadies()) + Long.parseLong(o1.getACTIVITY().getLadiesCover());
                Long stag2=Long.parseLong(o2.getACTIVITY().getStag()) + Long.parseLong(o2.getACTIVITY().getStagCover());
                Long couple2 =Long.parseLong(o2.getACTIVITY().getCouple()) + Long.parseLong(o2.getACTIVITY().getCoupleCover());
                Long ladies2=Long.parseLong(o2.getACTIVITY().getLadies()) + Long.parseLong(o2.getACTIVITY().getLadiesCover());


                // Picks the smallest of the three sums, with ties going to the later candidate.
                // For stag 150, couple 200 and ladies 120: stag < couple, but stag is not <
                // ladies, so the minimum is 120.
                if (stag1<couple1){
                    if (stag1<ladies1){
                        minimumCostO1 = stag1;
                    }else {
                        minimumCostO1 = ladies1;
                    }
                }else {
                    if (couple1<ladies1){
                        minimumCostO1 = couple1;
                    }else {
                        minimumCostO1 = ladies1;
                    }
                }

                if (stag2<couple2){
                    if (stag2<ladies2){
                        minimumCostO2 = stag2;
                    }else {
                        minimumCostO2 = ladies2;
                    }
                }else {
                    if (couple2<ladies2){
                        minimumCostO2 = couple2;
                    }else {
                        minimumCostO2 = ladies2;
                    }
                }
                // Ascending comparison of the two minimums; equal minimums return 0 and keep their
                // relative order.
                compare1 = (minimumCostO1).compareTo(minimumCostO2);
            }
            return compare1;
        }
    });
}


/**
 * Same minimum-ticket calculation as CostLtoHFilter, but with the comparison reversed so the most
 * expensive minimum comes first.
 */
public void CostHtoLFilter(ArrayList<ActivitiesModel.ACTIVITIESBean> list) {

    Collections.sort((List) list, new Comparator<ActivitiesModel.ACTIVITIESBean>() {
        public int compare(ActivitiesModel.ACTIVITIESBean o1, ActivitiesModel.ACTIVITIESBean o2) {

            Long minimumCostO1,minimumCostO2;
            int compare1=0;
            if (o1!=null && o2!=null) {
                Long stag1=Long.parseLong(o1.getACTIVITY().getStag()) + Long.parseLong(o1.getACTIVITY().getStagCover());
                Long couple1 =Long.parseLong(o1.getACTIVITY().getCouple()) + Long.parseLong(o1.getACTIVITY().getCoupleCover());
                Long ladies1=Long.parseLong(o1.getACTIVITY().getLadies()) + Long.parseLong(o1.getACTIVITY().getLadiesCover());
                Long stag2=Long.parseLong(o2.getACTIVITY().getStag()) + Long.parseLong(o2.getACTIVITY().getStagCover());
                Long couple2 =Long.parseLong(o2.getACTIVITY().getCouple()) + Long.parseLong(o2.getACTIVITY().getCoupleCover());
                Long ladies2=Long.parseLong(o2.getACTIVITY().getLadies()) + Long.parseLong(o2.getACTIVITY().getLadiesCover());


                if (stag1<couple1){
                    if (stag1<ladies1){
                        minimumCostO1 = stag1;
                    }else {
                        minimumCostO1 = ladies1;
                    }
                }else {
                    if (couple1<ladies1){
                        minimumCostO1 = couple1;
                    }else {
                        minimumCostO1 = ladies1;
                    }
                }

                if (stag2<couple2){
                    if (stag2<ladies2){
                        minimumCostO2 = stag2;
                    }else {
                        minimumCostO2 = ladies2;
                    }
                }else {
                    if (couple2<ladies2){
                        minimumCostO2 = couple2;
                    }else {
                        minimumCostO2 = ladies2;
                    }
                }
                // Comparing O2 to O1 reverses the order, giving a descending sort by minimum cost.
                compare1 = (minimumCostO2).compareTo(minimumCostO1);
            }
            return compare1;
        }
    });

}
    /**
     * Keeps regular activities whose location text contains the first word of the chosen location;
     * the match is case-sensitive.
     */
    public void LocationFilter(String selectedLoc){

        ArrayList<ActivitiesModel.ACTIVITIESBean> copyOfHosts = new ArrayList<ActivitiesModel.ACTIVITIESBean>();
        copyOfHosts.addAll(mActivities);
        List<ActivitiesModel.ACTIVITIESBean> filteredActivities = new ArrayList<>();
        for (int i = 0; i < copyOfHosts.size(); i++) {
            // Splits on runs of whitespace, so for a selection of "North Park" only "North" is
            // matched.
            String[] selectedLocsplited = (selectedLoc.split("\\s+"));
            // mActivities and copyOfHosts hold the same items in the same order, so reading index
            // i from either gives the same activity.
            if (mActivities.get(i).getACTIVITY().getLocation().contains(selectedLocsplited[0])) {
                filteredActivities.add(copyOfHosts.get(i));
            }
        }
        adapter = new DiscountAdapter(getActivity(), HostURL,ActivityURL,
                mTopActivities, filteredActivities, copyOfActivitiesAdapter, "normalType");
        recyclerView.setAdapter(adapter);
        if (filteredActivities.size() <= 0) {
            mTxv_no_listings_found.setVisibility(View.VISIBLE);
        } else {
            mTxv_no_listings_found.setVisibility(View.GONE);
        }


    }
    /**
     * Sorts the list in place by start date, earliest first, comparing the raw strings.
     */
    public void DateFilter(ArrayList<ActivitiesModel.ACTIVITIESBean> list){
        Collections.sort((List) list, new Comparator<ActivitiesModel.ACTIVITIESBean>() {
            public int compare(ActivitiesModel.ACTIVITIESBean o1, ActivitiesModel.ACTIVITIESBean o2) {
                int compare1 = 0;
                if (o1.getACTIVITY().getStartdate() != null && o2.getACTIVITY().getStartdate() != null) {
                    // String comparison matches date order for zero-padded "yyyy-MM-dd" values; if
                    // either date is null the pair compares as equal.
                    compare1 = (o1.getACTIVITY().getStartdate().compareTo(o2.getACTIVITY().getStartdate()));
                }
                return compare1;
            }
        });
    }
}

/*
 * Shows a deals page with three sections: sponsored deals, popular areas and nearby deals, all
 * filled from one POST request. The request uses the saved user coordinates when GPS is available,
 * runs again on pull-to-refresh, and runs with an area's own coordinates when a popular area is
 * tapped. The floating button opens a filter screen and passes it the current nearby list. The
 * chosen sort or tag comes back through onActivityResult and is applied locally to a copy, so the
 * server order in NearByDealsList is kept. The response handler stores NearByDealsList,
 * PopularAreasList and hostURL, and the click, filter and sort code later reads them.
 */
package com.evvevo.partyscenes.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.evvevo.partyscenes.activities.DealsFilterActivity;
import com.evvevo.partyscenes.activities.UniversalSearchActivity;
import com.evvevo.partyscenes.adapters.DealsNearByAdapter;
import com.evvevo.partyscenes.adapters.DealsPopularAreasAdapter;
import com.evvevo.partyscenes.adapters.DealsSponsoredAdapter;
import com.evvevo.partyscenes.models.DealsMainPageModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.GPSTracker;
import com.evvevo.partyscenes.utils.RecyclerItemClickListener;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.ParsePosition;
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
 * Serves as the swipe-refresh listener for its own layout, so onRefresh re-runs the same location
 * lookup and DealsApi call that onCreateView makes.
 */
public class MyDealsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ll_sponsored)
    LinearLayout llSponsored;
    @BindView(R.id.recycler_View_sponsored)
    RecyclerView recyclerViewSponsored;
    @BindView(R.id.ll_popular_areas)
    LinearLayout llPopularAreas;
    @BindView(R.id.recycler_View_popular_areas)
    RecyclerView recyclerViewPopularAreas;
    @BindView(R.id.ll_near_by)
    LinearLayout llNearBy;
    @BindView(R.id.recycler_View_near_by)
    RecyclerView recyclerViewNearBy;
    @BindView(R.id.txv_no_listings_found)
    TextView txvNoListingsFound;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private View view;
    /**
     * True while a swipe refresh is running. While it is true, DealsApi skips the blocking
     * progress dialog and the response handlers stop the swipe spinner. Only a popular-area tap
     * sets it back to false, so a later refresh-driven call still skips the dialog.
     */
    boolean pullToRefresh = false;
    private boolean areaTapped = false;
    private AppPreference appPreference;
    private RecyclerView.LayoutManager mLayoutManager;
    private DealsPopularAreasAdapter mAdapter;
    private DealsSponsoredAdapter dealsSponsoredAdapter;
    /**
     * Replaced by each successful response. The popular-area click handler indexes into whichever
     * list was stored last.
     */
    private List<DealsMainPageModel.TOPLOCATIONESBean> PopularAreasList = new ArrayList<>();
    /**
     * Holds the deals in server order. Sorting always works on copies, so the "All" choice can
     * restore this order without another request.
     */
    private List<DealsMainPageModel.DEALSBean> NearByDealsList = new ArrayList<>();
    private DealsNearByAdapter dealsNearByAdapter;
    /**
     * Image host returned by the server. It is given to every adapter and to the filter screen.
     */
    private String hostURL;
    private GPSTracker gps;
    private double userlatitude, userlongitude;
    private ProgressDialog mProgressDialog;
    private RequestQueue requestQueue;
    /**
     * The last sort or filter name and tag returned by the filter screen. They are sent back when
     * that screen is opened again.
     */
    private String message = "";
    private String selectedTag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((MainActivity) getActivity()).changeToolBarText("Deals");
        MainActivity.mTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        MainActivity.mTitleText.setOnClickListener(null);

        view = inflater.inflate(R.layout.fragment_main_page_deals, container, false);

        // The user and zone ids go into static fields here, before any DealsApi call, because the
        // request body reads them from AppConstants.
        appPreference = new AppPreference(getActivity());

        AppConstants.UserId = appPreference.getUserId();

        AppConstants.ZoneId = appPreference.getZoneId();

        // Must run before swipeRefreshLayout, fab and the recycler views are used below, since
        // they are null until bound.
        unbinder = ButterKnife.bind(this, view);

        swipeRefreshLayout.setOnRefreshListener(this);

        gps = new GPSTracker(getActivity());
        // check if GPS enabled
        if (gps.canGetLocation()) {
            // The request is sent only when both saved coordinates are non-empty. If either one is
            // missing, no request is made and every section keeps its layout default. The strings
            // are parsed to doubles and turned back into strings for the request.
            if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                userlatitude = Double.valueOf(appPreference.getUserLatitude());
                userlongitude = Double.valueOf(appPreference.getUserLongitude());

                DealsApi(String.valueOf(userlatitude), String.valueOf(userlongitude));
            }

        } else {
            // Can't get location.
            // GPS or network is not enabled.
            // Ask user to enable GPS/network in settings.
            gps.showSettingsAlert();
        }

        // Tapping a popular area reloads the whole page for that area. The position indexes into
        // the list from the latest response.
        recyclerViewPopularAreas.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String lat = PopularAreasList.get(position).getLatitude();
                String lon = PopularAreasList.get(position).getLongitude();

                // A null coordinate shows a toast. Empty but non-null coordinates do nothing at
                // all.
                if (lat != null && lon != null) {
                    if (!lat.isEmpty() && !lon.isEmpty()) {

                        // Cleared so that this tap-driven load shows the blocking progress dialog
                        // and does not try to stop the swipe spinner.
                        pullToRefresh = false;
                        areaTapped = true;

                        DealsApi(lat, lon);
                    }
                } else {
                    Toast.makeText(getActivity(), "Unable to find Location Co-Ordinates.", Toast.LENGTH_SHORT).show();
                }
            }
        }));

        NestedScrollView nsv = view.findViewById(R.id.nsv);
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A growing scrollY means the user is scrolling down, which hides the button. Any
                // other change, including no vertical movement, shows it again.
                if (scrollY > oldScrollY) {
                    fab.hide();
                } else {
                    fab.show();
                }
            }
        });


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request code 300 must match the check in onActivityResult. The list is cast to
                // Serializable, so the model list must be serializable for the extra to be
                // written.
                Intent intent = new Intent(getActivity(), DealsFilterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("deals", (Serializable) NearByDealsList);
                intent.putExtra("HostUrl", hostURL);
                intent.putExtra("message", message);
                intent.putExtra("selectedTag", selectedTag);
                intent.putExtras(bundle);
                startActivityForResult(intent, 300);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Turns the spinner on explicitly. The flag set next makes DealsApi's handlers turn it off
        // again.
        swipeRefreshLayout.setRefreshing(true);

        pullToRefresh = true;

        // Repeats the startup location check with a fresh tracker. If no coordinates are saved,
        // nothing is sent and the spinner is stopped.
        gps = new GPSTracker(getActivity());
        // check if GPS enabled
        if (gps.canGetLocation()) {
            if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                userlatitude = Double.valueOf(appPreference.getUserLatitude());
                userlongitude = Double.valueOf(appPreference.getUserLongitude());

                DealsApi(String.valueOf(userlatitude), String.valueOf(userlongitude));
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }

        } else {
            // Can't get location.
            // GPS or network is not enabled.
            // Ask user to enable GPS/network in settings.
            swipeRefreshLayout.setRefreshing(false);
            gps.showSettingsAlert();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled. Every item still passes to the superclass, and its
        // return value is returned.
        switch (item.getItemId()) {
            case R.id.action_search:

                Intent intent = new Intent(getActivity(), UniversalSearchActivity.class);
                startActivity(intent);

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        // Looks the sponsored list up again in the stored root view when its binding is null.
        if (recyclerViewSponsored == null) {

            recyclerViewSponsored = view.findViewById(R.id.recycler_View_sponsored);
        }

        super.onResume();
    }

    /**
     * Posts the user id, the given coordinates and the zone id, then rebuilds all three sections
     * from the reply. Unless a swipe refresh is running, a non-cancelable progress dialog is built
     * here and shown only after the request is queued. Every success, failure and error path
     * dismisses it.
     */
    void DealsApi(String Latittude, String Longitude) {

        if (!pullToRefresh) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("Loading");
            mProgressDialog.setCancelable(false);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConstants.UserId);
            jsonObject.put("LATITUDE", Latittude);
            jsonObject.put("LONGITUDE", Longitude);
            // put only throws for invalid values such as non-finite numbers. In that case the
            // exception is logged and the request is still sent with whatever fields were added.
            jsonObject.put("ZONEID", AppConstants.ZoneId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "dealsnewlist.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        boolean tapped = areaTapped;
                        areaTapped = false;
                        if (swipeRefreshLayout == null) {
                            if (getActivity() != null && mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            return;
                        }
                        Log.d("Result", response.toString());


                        Gson gson = new Gson();
                        // Parses the raw JSON into the page model. The RESULT field then picks
                        // between the success and failure branches.
                        DealsMainPageModel dealsMainPageModel = gson.fromJson(response.toString(), DealsMainPageModel.class);
                        if (dealsMainPageModel.getRESULT().equals("SUCCESS")) {

                            if (txvNoListingsFound != null) {

                                txvNoListingsFound.setVisibility(View.GONE);
                            }

                            // Records in shared static fields that the user is on the deals flow.
                            AppConstants.typeForScheduleChecking = "Deals";
                            AppConstants.comimgFromActivities = "Deals";

                            // Each response builds a new horizontal layout manager and adapter
                            // instead of updating the old ones. The scroll position therefore goes
                            // back to the start on every reload.
                            mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            recyclerViewSponsored.setLayoutManager(mLayoutManager);

                            dealsSponsoredAdapter = new DealsSponsoredAdapter(getActivity(), dealsMainPageModel.getTOPDEALS(), dealsMainPageModel.getHOST_URL());
                            mLayoutManager.scrollToPosition(0);
                            recyclerViewSponsored.setAdapter(dealsSponsoredAdapter);
                            recyclerViewSponsored.setNestedScrollingEnabled(false);

                            // A section's header and list are shown only when its list is
                            // non-empty. The same rule is used for popular areas and nearby deals
                            // below.
                            if (dealsMainPageModel.getTOPDEALS().size() > 0) {
                                llSponsored.setVisibility(View.VISIBLE);
                            } else {
                                llSponsored.setVisibility(View.GONE);
                            }

                            PopularAreasList = dealsMainPageModel.getTOPLOCATIONES();

                            mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            recyclerViewPopularAreas.setLayoutManager(mLayoutManager);

                            mAdapter = new DealsPopularAreasAdapter(getActivity(), PopularAreasList, dealsMainPageModel.getHOST_URL());
                            mLayoutManager.scrollToPosition(0);
                            recyclerViewPopularAreas.setAdapter(mAdapter);
                            recyclerViewPopularAreas.setNestedScrollingEnabled(false);

                            if (PopularAreasList.size() > 0) {
                                llPopularAreas.setVisibility(View.VISIBLE);
                            } else {
                                llPopularAreas.setVisibility(View.GONE);
                            }

                            // Stores the nearby list and host for later use by the filter button,
                            // the sorts and TagFilter.
                            NearByDealsList = dealsMainPageModel.getDEALS();
                            hostURL = dealsMainPageModel.getHOST_URL();
                            if (tapped && NearByDealsList.size() == 0) {
                                Toast.makeText(getActivity(), "No Result Found", Toast.LENGTH_SHORT).show();
                            }

                            mLayoutManager = new LinearLayoutManager(getActivity());
                            recyclerViewNearBy.setLayoutManager(mLayoutManager);

                            dealsNearByAdapter = new DealsNearByAdapter(getActivity(), NearByDealsList, hostURL, "normalType");
                            recyclerViewNearBy.setAdapter(dealsNearByAdapter);
                            recyclerViewNearBy.setNestedScrollingEnabled(false);

                            // The filter button is hidden whenever there are no nearby deals,
                            // because there would be nothing to sort or filter.
                            if (NearByDealsList.size() > 0) {
                                llNearBy.setVisibility(View.VISIBLE);
                                fab.setVisibility(View.VISIBLE);
                            } else {
                                llNearBy.setVisibility(View.GONE);
                                fab.setVisibility(View.GONE);
                            }

                            // The "no listings" text is shown only when both sponsored and nearby
                            // lists are empty. Popular areas alone do not count as listings.
                            if (dealsMainPageModel.getTOPDEALS().size() == 0 && NearByDealsList.size() == 0) {
                                txvNoListingsFound.setVisibility(View.VISIBLE);
                            }

                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                        } else {

                            try {
                                // The server's reason is read from the FAILED key. If that key is
                                // missing, the JSONException is logged, the no-listing text stays
                                // hidden, and only the dialog is closed below.
                                String reason = response.getString("FAILED");
                                Toast.makeText(getActivity(), "" + reason, Toast.LENGTH_SHORT).show();
                                txvNoListingsFound.setVisibility(View.VISIBLE);
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }

                        // Runs after either branch, so the spinner and dialog always close once a
                        // reply has been parsed.
                        if (pullToRefresh) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        areaTapped = false;
                        if (swipeRefreshLayout == null) {
                            if (getActivity() != null && mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            return;
                        }

                        // The same cleanup as the success path, so a network failure never leaves
                        // the spinner or the non-cancelable dialog up.
                        if (pullToRefresh) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }

                        Log.d("TagView", "onErrorResponse: error");

                        // In Volley, NoConnectionError extends NetworkError, so it must be tested
                        // first to get its own message.
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(getActivity(), "No Internet Coonection", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(getActivity(), "Slow internet connectivity", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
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


        // A 15 second timeout with zero retries means one attempt. A slow server ends in
        // TimeoutError and the "Slow internet" toast.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // One request queue is created on first use and kept until the fragment is destroyed.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        requestQueue.add(postRequest);

        // Shown last, after the request is queued. With pullToRefresh true, no dialog is created
        // and none is shown.
        if (!pullToRefresh) {
            mProgressDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only handles results from the filter screen opened with code 300. A cancelled or
        // backed-out filter leaves the list as it is.
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {

            // Both values are kept so they can be sent back the next time the filter screen opens.
            // A result without a MESSAGE extra gives null here, and the comparisons below would
            // then throw.
            message = data.getStringExtra("MESSAGE");
            selectedTag = data.getStringExtra("selectedTag");

            // "All" rebinds the list in the order the server sent it.
            if (message.equalsIgnoreCase("All")) {

                dealsNearByAdapter = new DealsNearByAdapter(getActivity(), NearByDealsList, hostURL, "normalType");
                recyclerViewNearBy.setAdapter(dealsNearByAdapter);
                recyclerViewNearBy.setNestedScrollingEnabled(false);

                if (NearByDealsList.size() > 0) {
                    llNearBy.setVisibility(View.VISIBLE);
                    fab.setVisibility(View.VISIBLE);

                } else {
                    llNearBy.setVisibility(View.GONE);
                    fab.setVisibility(View.GONE);
                }

            } else if (message.equalsIgnoreCase("Cost - High to Low")) {

                // Sorting a copy keeps NearByDealsList in server order for later "All" or tag
                // choices.
                ArrayList<DealsMainPageModel.DEALSBean> copyOfDeals = new ArrayList<>();
                copyOfDeals.addAll(NearByDealsList);
                CostHtoLFilter(copyOfDeals);

                dealsNearByAdapter = new DealsNearByAdapter(getActivity(), copyOfDeals, hostURL, "normalType");
                recyclerViewNearBy.setAdapter(dealsNearByAdapter);
                recyclerViewNearBy.setNestedScrollingEnabled(false);

                if (copyOfDeals.size() > 0) {
                    llNearBy.setVisibility(View.VISIBLE);
                    fab.setVisibility(View.VISIBLE);

                } else {
                    llNearBy.setVisibility(View.GONE);
                    fab.setVisibility(View.GONE);
                }

            } else if (message.equalsIgnoreCase("Cost - Low to High")) {

                ArrayList<DealsMainPageModel.DEALSBean> copyOfDeals = new ArrayList<>();
                copyOfDeals.addAll(NearByDealsList);
                CostLtoHFilter(copyOfDeals);

                dealsNearByAdapter = new DealsNearByAdapter(getActivity(), copyOfDeals, hostURL, "normalType");
                recyclerViewNearBy.setAdapter(dealsNearByAdapter);
                recyclerViewNearBy.setNestedScrollingEnabled(false);

                if (copyOfDeals.size() > 0) {
                    llNearBy.setVisibility(View.VISIBLE);
                    fab.setVisibility(View.VISIBLE);

                } else {
                    llNearBy.setVisibility(View.GONE);
                    fab.setVisibility(View.GONE);
                }

            } else if (message.equalsIgnoreCase("Recently Added")) {


                ArrayList<DealsMainPageModel.DEALSBean> copyOfDeals = new ArrayList<>();
                copyOfDeals.addAll(NearByDealsList);
                RecentlyAddedFilter(copyOfDeals);

                dealsNearByAdapter = new DealsNearByAdapter(getActivity(), copyOfDeals, hostURL, "normalType");
                recyclerViewNearBy.setAdapter(dealsNearByAdapter);
                recyclerViewNearBy.setNestedScrollingEnabled(false);

                if (copyOfDeals.size() > 0) {
                    llNearBy.setVisibility(View.VISIBLE);
                    fab.setVisibility(View.VISIBLE);

                } else {
                    llNearBy.setVisibility(View.GONE);
                    fab.setVisibility(View.GONE);
                }

            } else {

                // Any other message is taken as a tag filter, which uses the returned selectedTag
                // and not the message text.
                TagFilter(selectedTag);
            }
        }
    }

    /**
     * Sorts in place by offer price, highest first. For prices "500" and "200" the comparator
     * returns 200 - 500 = -300, so the 500 deal comes first. If either price is null, the pair
     * counts as equal. Non-numeric prices make Integer.valueOf throw.
     */
    public void CostHtoLFilter(ArrayList<DealsMainPageModel.DEALSBean> list) {


        Collections.sort(list, new Comparator<DealsMainPageModel.DEALSBean>() {
            @Override
            public int compare(DealsMainPageModel.DEALSBean o1, DealsMainPageModel.DEALSBean o2) {

                return o1.getACTIVITY().getOfferprice() != null && o2.getACTIVITY().getOfferprice() != null ? Integer.valueOf(o2.getACTIVITY().getOfferprice()) - Integer.valueOf(o1.getACTIVITY().getOfferprice()) : 0;
            }
        });
    }

    /**
     * The same comparison with the operands swapped, so the lowest price comes first. For "500"
     * against "200" it returns 500 - 200 = 300, which places the 200 deal ahead.
     */
    public void CostLtoHFilter(ArrayList<DealsMainPageModel.DEALSBean> list) {


        Collections.sort(list, new Comparator<DealsMainPageModel.DEALSBean>() {
            @Override
            public int compare(DealsMainPageModel.DEALSBean o1, DealsMainPageModel.DEALSBean o2) {

                return o1.getACTIVITY().getOfferprice() != null && o2.getACTIVITY().getOfferprice() != null ? Integer.valueOf(o1.getACTIVITY().getOfferprice()) - Integer.valueOf(o2.getACTIVITY().getOfferprice()) : 0;
            }
        });
    }

    /**
     * Sorts in place by expiry date, parsed as yyyy-MM-dd, with the later date first because date2
     * is compared against date1. A pair where either date is null counts as equal.
     */
    public void RecentlyAddedFilter(ArrayList<DealsMainPageModel.DEALSBean> list) {


        Collections.sort(list, new Comparator<DealsMainPageModel.DEALSBean>() {
            @Override
            public int compare(DealsMainPageModel.DEALSBean o1, DealsMainPageModel.DEALSBean o2) {

                int comp = 0;

                if (o1.getACTIVITY().getExpdate() != null && o2.getACTIVITY().getExpdate() != null) {

                    Date date1 = stringToDate(o1.getACTIVITY().getExpdate(), "yyyy-MM-dd");
                    Date date2 = stringToDate(o2.getACTIVITY().getExpdate(), "yyyy-MM-dd");

                    comp = date2.compareTo(date1);

                } else {
                    comp = 0;
                }

                return comp;

            }
        });
    }

    /**
     * Parses with a ParsePosition, so text that fails to parse gives null instead of an exception.
     * Only the leading part that matches the format is read. Locale.US keeps parsing independent
     * of the device locale.
     */
    private Date stringToDate(String aDate, String aFormat) {

        if (aDate == null) return null;
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat, Locale.US);
        java.util.Date stringDate = simpledateformat.parse(aDate, pos);
        return stringDate;

    }

    /**
     * Keeps the deals that have at least one tag whose deal type matches selectedTag, ignoring
     * case. The match is checked for every tag, so the outer loop visits each deal's full tag
     * list. The nearby list is rebuilt with a new vertical layout manager over the matches, while
     * NearByDealsList itself is left unchanged.
     */
    public void TagFilter(String selectedTag) {

        List<DealsMainPageModel.DEALSBean> copyOfDeals = new ArrayList<>();
        copyOfDeals.addAll(NearByDealsList);

        List<DealsMainPageModel.DEALSBean> filteredDeals = new ArrayList<>();

        for (int i = 0; i < copyOfDeals.size(); i++) {

            for (int j = 0; j < copyOfDeals.get(i).getTAGS().size(); j++) {

                if (copyOfDeals.get(i).getTAGS().get(j).getDealtype().equalsIgnoreCase(selectedTag)) {

                    filteredDeals.add(copyOfDeals.get(i));
                }
            }
        }

        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNearBy.setLayoutManager(mLayoutManager);

        dealsNearByAdapter = new DealsNearByAdapter(getActivity(), filteredDeals, hostURL, "normalType");
        recyclerViewNearBy.setAdapter(dealsNearByAdapter);
        recyclerViewNearBy.setNestedScrollingEnabled(false);

        // Visibility here depends on the full nearby list, not on the filtered one. A tag with no
        // matches therefore shows an empty but visible section and keeps the filter button
        // available.
        if (NearByDealsList.size() > 0) {
            llNearBy.setVisibility(View.VISIBLE);
            fab.setVisibility(View.VISIBLE);

        } else {
            llNearBy.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
        }
    }
}

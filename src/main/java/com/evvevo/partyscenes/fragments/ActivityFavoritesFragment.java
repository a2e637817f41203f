/*
 * Shows the current user's favorite activities in a RecyclerView, loaded by a POST to the
 * favactivities.php endpoint. onCreateView finds the views and starts the first load, and a swipe
 * repeats it through onRefresh. Each load sends the user id, marks every returned activity as a
 * favorite, and installs a new layout manager and adapter built from the parsed model. The
 * pullToRefresh flag, shared by the load and its callbacks, picks the busy indicator: a blocking
 * progress dialog for the first load, the swipe spinner after that. One Volley queue is created on
 * first use and released in onDestroy.
 */
package com.evvevo.partyscenes.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.adapters.ActivitiesfavoritesAdapter;
import com.evvevo.partyscenes.models.ActivitiesModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFavoritesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private View view;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ProgressDialog mProgressDialog;
    /**
     * Starts false and is only ever set to true, by onRefresh. After the first swipe, every later
     * load uses the spinner and never the progress dialog.
     */
    boolean pullToRefresh = false;
    private RecyclerView.LayoutManager mLayoutManager;
    private ActivitiesfavoritesAdapter mAdapter;
    private TextView mTxv_no_favorites_found;
    private RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_activities_favorites, container, false);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_View);
        mTxv_no_favorites_found = (TextView) view.findViewById(R.id.txv_no_listings_found);


        FavoriteActivities();

        swipeRefreshLayout.setOnRefreshListener(this);

        return view;
    }


    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // Must be set before the load starts, because FavoriteActivities and its callbacks read
        // this flag to skip the dialog and to stop the spinner.
        pullToRefresh = true;
        FavoriteActivities();
    }

    @Override
    public void onDestroy() {
        // The queue exists only if a load has run. It is handed to AppConstants.cancelAndStop and
        // the reference is dropped.
        if (requestQueue != null) {
            AppConstants.cancelAndStop(requestQueue);
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Builds and queues one POST request with body {"USERID": AppConstants.UserId}. The dialog is
     * created here but shown only at the end, after the request is queued.
     */
    void FavoriteActivities() {
        if (!pullToRefresh) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("Loading");
            mProgressDialog.setCancelable(false);
        }

        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "favactivities.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        String result = null;
                        try {
                            // A missing RESULT key throws here, so result stays null and the
                            // SUCCESS branch is skipped.
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Any result other than "SUCCESS" leaves the list as it was.
                        if ("SUCCESS".equals(result)) {
                            mTxv_no_favorites_found.setVisibility(View.GONE);
                            // now parse the response using GSON
                            Gson gson = new Gson();
                            // The whole response is parsed a second time, now into
                            // ActivitiesModel. Its ACTIVITIES list and its two URLs feed the
                            // adapter.
                            ActivitiesModel favoriteActivitiesModel = gson.fromJson(response.toString(), ActivitiesModel.class);
                            // Every returned bean is set to FAVSTATUS "yes" before the adapter
                            // sees it, whatever the response held for that field.
                            for (ActivitiesModel.ACTIVITIESBean bean : favoriteActivitiesModel.getACTIVITIES()
                                    ) {
                                bean.setFAVSTATUS("yes");
                            }
                            // Both branches install a new layout manager and adapter. The empty
                            // branch differs only in showing the no-favorites text, so an empty
                            // result also replaces any list shown before with an empty one.
                            if (favoriteActivitiesModel.getACTIVITIES().size() > 0) {
                                mLayoutManager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(mLayoutManager);

                                mAdapter = new ActivitiesfavoritesAdapter(getActivity(), favoriteActivitiesModel.getACTIVITIES(),
                                        favoriteActivitiesModel.getACTIVITY_URL(), favoriteActivitiesModel.getHOST_URL());


                                recyclerView.setAdapter(mAdapter);

                            } else {

                                mTxv_no_favorites_found.setVisibility(View.VISIBLE);
                                mLayoutManager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(mLayoutManager);

                                mAdapter = new ActivitiesfavoritesAdapter(getActivity(), favoriteActivitiesModel.getACTIVITIES(),
                                        favoriteActivitiesModel.getACTIVITY_URL(), favoriteActivitiesModel.getHOST_URL());


                                recyclerView.setAdapter(mAdapter);
                            }

                        }
                        // The dialog and the swipe spinner end with any result.
                        if (mProgressDialog != null && mProgressDialog.isShowing())
                            mProgressDialog.dismiss();
                        // Only a swipe starts the spinner, so it is stopped only in that case.
                        if (pullToRefresh) {
                            swipeRefreshLayout.setRefreshing(false);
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
                // NoConnectionError is a subclass of NetworkError in Volley, so it must be tested
                // first or it would get the generic network message. An error type not listed here
                // shows no toast.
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

        // A 15-second timeout and 0 retries give each load a single attempt, so the backoff
        // multiplier has no effect.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15 * 1000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so every load, refreshes included, goes to the server instead of
        // returning a stored answer.
        postRequest.setShouldCache(false);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(postRequest);

        // The response is delivered on the main thread, which is still running this method. The
        // dialog is therefore up before any callback can dismiss it.
        if (!pullToRefresh) {
            mProgressDialog.show();
        }
    }
}

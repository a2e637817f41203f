/*
 * Shows the current user's favorited deals in a RecyclerView, loaded by a POST to the
 * myfavdeals.php endpoint. onCreateView binds the views with ButterKnife and then starts the first
 * load, and a swipe repeats it through onRefresh. Gson parses the response into
 * FavoritedDealsModel. On SUCCESS a new layout manager and adapter are installed; otherwise the
 * empty-list text may be shown. The pullToRefresh flag picks the busy indicator, and one Volley
 * queue built on first use serves every load until onDestroy.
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
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.adapters.FavoritedDealsAdapter;
import com.evvevo.partyscenes.models.FavoritedDealsModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoritedDealsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private View rootView;
    private FavoritedDealsAdapter mAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Set to true by onRefresh and never reset in this class, so only the first load builds and
     * shows the progress dialog.
     */
    boolean pullToRefresh = false;
    private RecyclerView.LayoutManager mLayoutManager;
    private RequestQueue requestQueue;


    /**
     * Holds the binding made in onCreateView. Unbinding it sets the three view fields below to
     * null, which is why the callbacks check them for null.
     */
    Unbinder           unbinder;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView       recyclerView;
    @BindView(R.id.txv_no_listings_found)
    TextView txvNoListingsFound;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_favorited_deals, container, false);
        // Must run before the views are used, since the refresh listener below and the load's
        // callbacks rely on these fields.
        unbinder = ButterKnife.bind(this, rootView);

        FavoritedDealsApi();

        swipeRefreshLayout.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, yet a request queued earlier may still answer
        // before onDestroy. The null checks in the callbacks cover that gap.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            AppConstants.cancelAndStop(requestQueue);
        }
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // Set before the load so FavoritedDealsApi skips the dialog and the callbacks know to stop
        // the spinner.
        pullToRefresh = true;
        FavoritedDealsApi();
    }


    /**
     * Builds and queues one POST whose body is {"USERID": AppConstants.UserId}. The dialog is
     * created first but shown only after the request is queued.
     */
    void FavoritedDealsApi() {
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

        String URL = AppConstants.baseURL + "myfavdeals.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());

                        // now parse the response using GSON
                        Gson gson = new Gson();
                        // RESULT, DEALS and HOST_URL all come from this one Gson parse of the
                        // whole body.
                        FavoritedDealsModel favoritedDealsModel = gson.fromJson(response.toString(), FavoritedDealsModel.class);
                        // recyclerView is null once onDestroyView has unbound the views. A late
                        // SUCCESS answer is then handled like a failure and goes to the else
                        // branch.
                        if (favoritedDealsModel.getRESULT().equals("SUCCESS") && recyclerView != null) {

                            mLayoutManager = new LinearLayoutManager(getActivity());

                            // set layout
                            recyclerView.setLayoutManager(mLayoutManager);

                            // now pass the deals to the adapter
                            mAdapter = new FavoritedDealsAdapter(getActivity(), favoritedDealsModel.getDEALS(), favoritedDealsModel.getHOST_URL());

                            // set adapter
                            recyclerView.setAdapter(mAdapter);
                            // Nested scrolling is turned off so the list does not pass its scroll
                            // gestures on to a scrolling parent.
                            recyclerView.setNestedScrollingEnabled(false);

                            // hide the empty-list text
                            txvNoListingsFound.setVisibility(View.GONE);

                            // dismiss if progress dialog is visible
                            if (mProgressDialog != null && mProgressDialog.isShowing())
                                mProgressDialog.dismiss();

                        }
                        else {
                            try {
                                // The empty-list text is shown only when the body has a REASON
                                // key. Without that key, getString throws first and the text keeps
                                // its earlier visibility.
                                String reason = response.getString("REASON");
                                if (txvNoListingsFound != null)
                                    txvNoListingsFound.setVisibility(View.VISIBLE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after either branch, so the spinner stops on any answer. The null
                        // check covers a view that has already been unbound.
                        if (pullToRefresh && swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (mProgressDialog != null && mProgressDialog.isShowing())
                            mProgressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The indicators are cleared first, then a toast names the error type.
                // NoConnectionError extends NetworkError in Volley, so it is tested before it.
                if (pullToRefresh && swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("TagView", "onErrorResponse: error");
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

        // A 15-second timeout with 0 retries gives each load exactly one attempt.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15 * 1000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // The request queue is built once and reused by later calls.
        if (requestQueue == null) {
            // Built from the application context, so the queue does not keep a reference to the
            // activity.
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        requestQueue.add(postRequest);
        // The response is delivered on the main thread, which is still running this method, so the
        // dialog is up before any callback can dismiss it.
        if (!pullToRefresh) {
            mProgressDialog.show();
        }

    }


}

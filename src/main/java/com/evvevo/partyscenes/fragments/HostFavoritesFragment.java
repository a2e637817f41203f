/*
 * Keeps a list of favourite hosts in step with the server through one Volley POST that
 * FavoriteHostsApi builds and sends. onCreateView only binds the views and registers the refresh
 * listener. The request itself goes out from onResume and onRefresh, so the views the callbacks
 * touch already exist. On SUCCESS the response callback parses the body with Gson, saves the hosts
 * as JSON and installs a fresh adapter; any other RESULT clears the list. Both callbacks end the
 * refresh spinner. The request queue is made on the first load, reused by later loads, and stopped
 * and cleared in onDestroy.
 */
package com.evvevo.partyscenes.fragments;

import android.content.Context;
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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.adapters.HostFavoritesAdapter;
import com.evvevo.partyscenes.models.UserFavModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The favourite hosts section: the user's favourite hosts from favhosts.php, loaded each time the
 * section resumes (so a host no longer favourite on its details screen leaves the list on return)
 * and on swipe-to-refresh. The answer's hosts are also kept under "favorites_array" in the
 * "PartyScenes" preferences, where HostDetailsNewActivity's favourites schedule reads the tapped
 * row's host by its position.
 */
public class HostFavoritesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView txvNoListingsFound;
    /**
     * Owned by this fragment: FavoriteHostsApi creates it when null and adds to it, and onDestroy
     * stops it.
     */
    private RequestQueue requestQueue;

    /**
     * Sends no request; the first load comes from onResume, which the lifecycle runs after this
     * method returns.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_host_favorites, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        txvNoListingsFound = (TextView) rootView.findViewById(R.id.txv_no_listings_found);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        FavoriteHostsApi();
    }

    /**
     * Called by the swipe gesture; the spinner it starts is turned off in both the response and
     * the error callback.
     */
    @Override
    public void onRefresh() {
        FavoriteHostsApi();
    }

    /**
     * Stopping the queue ends its dispatcher threads along with the fragment, and the null lets
     * any later FavoriteHostsApi call build a fresh one.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Posts the user id; on SUCCESS the hosts fill the list and are stored for the details screen,
     * otherwise the list empties and the empty text shows.
     */
    void FavoriteHostsApi() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If put throws, only the stack trace is logged and the request is still sent with
            // whatever the object holds.
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "favhosts.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        // Turned off before parsing, so a pull-to-refresh stops spinning on any
                        // answer, SUCCESS or not.
                        swipeRefreshLayout.setRefreshing(false);
                        Gson gson = new Gson();
                        UserFavModel userFavModel = gson.fromJson(response.toString(), UserFavModel.class);
                        // The literal comes first, so a body with no RESULT, which Gson leaves
                        // null, falls to the else branch rather than throwing.
                        if ("SUCCESS".equals(userFavModel.getRESULT())) {
                            // The list's own context is the activity, which stays set even if the
                            // answer comes after the section was left.
                            Context context = recyclerView.getContext();
                            // commit writes before returning, and the same FAVHOSTS list goes to
                            // the adapter next, so stored entry n is the host shown in row n.
                            context.getSharedPreferences("PartyScenes", Context.MODE_PRIVATE).edit()
                                    .putString("favorites_array", gson.toJson(userFavModel.getFAVHOSTS())).commit();
                            recyclerView.setAdapter(new HostFavoritesAdapter(context, userFavModel.getFAVHOSTS()));
                            txvNoListingsFound.setVisibility(View.GONE);
                        } else {
                            // Dropping the adapter removes hosts from an earlier successful load,
                            // so they do not sit behind the empty text.
                            recyclerView.setAdapter(null);
                            txvNoListingsFound.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                Context context = recyclerView.getContext();
                // NoConnectionError is a subclass of NetworkError in Volley, so it must be tested
                // before NetworkError to get its own message; other types, such as ParseError,
                // show no toast.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(context, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(context, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(context, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(context, "Network Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        // A 15000 ms timeout with 0 retries means one attempt: a server that takes longer than 15
        // s yields a TimeoutError and the POST is not sent again.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each load reads the current favourites.
        postRequest.setShouldCache(false);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(postRequest);
    }
}

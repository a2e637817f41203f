/*
 * Shows one host's deals in a list. onCreateView reads the host id from the arguments, finds the
 * list and the empty text, then calls HostDealsApi, whose reply either fills the list through
 * DealsAdapterForHostDetailsPage or shows the empty text. The fragment owns its own Volley queue,
 * made on the first request and stopped in onDestroy.
 */
package com.evvevo.partyscenes.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.evvevo.partyscenes.adapters.DealsAdapterForHostDetailsPage;
import com.evvevo.partyscenes.models.HostDealModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "Deals" tab of a host: the deals of the "HostId" argument, each with the user's favourite
 * state.
 */
public class HostDetailsDealsFragment extends Fragment {
    private View rootView;
    private RecyclerView recyclerView;
    private TextView txvNoDealsFound;
    private String HostId;
    /**
     * Created lazily in HostDealsApi and stopped and cleared in onDestroy, so an instance holds at
     * most one live queue.
     */
    private RequestQueue requestQueue;

    /**
     * The framework recreates fragments through this empty constructor, so input has to come
     * through arguments, not constructor parameters.
     */
    public HostDetailsDealsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_host_details_deals, container, false);

        // Arguments must be set before the fragment is shown: without a Bundle getArguments()
        // returns null and this line throws, and a missing key yields a null id.
        HostId = getArguments().getString("HostId");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        txvNoDealsFound = (TextView) rootView.findViewById(R.id.txv_no_deals_found);

        // Runs each time the view is created, so returning to the tab fetches the deals again.
        HostDealsApi();
        return rootView;
    }

    /**
     * Posts the host and user ids to hostdeals.php; on SUCCESS the deals fill the list, otherwise
     * the empty text shows.
     */
    void HostDealsApi() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null HostId sends no HOSTID
            // at all.
            jsonObject.put("HOSTID", HostId);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "hostdeals.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        // The reply may arrive after the fragment detached; without an activity
                        // the adapter cannot be built, so the reply is ignored.
                        if (getActivity() == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        HostDealModel hostDealModel = gson.fromJson(response.toString(), HostDealModel.class);
                        // Any other RESULT shows the empty text but keeps an adapter set by an
                        // earlier reply.
                        if (hostDealModel.getRESULT().equals("SUCCESS")) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            // The reply's HOST_URL goes to the adapter together with the deals.
                            recyclerView.setAdapter(new DealsAdapterForHostDetailsPage(getActivity(), hostDealModel.getDEALS(), hostDealModel.getHOST_URL()));
                            txvNoDealsFound.setVisibility(View.GONE);
                        } else {
                            txvNoDealsFound.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TagView", "onErrorResponse: error");
                if (getActivity() == null) {
                    return;
                }
                // NoConnectionError is tested before NetworkError because it is a subclass of it.
                // A ParseError also gets a toast here; a plain VolleyError shows nothing.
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
        // A 15 000 ms timeout and no retries: one attempt, then the error listener runs.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley.newRequestQueue starts the queue's worker threads, which onDestroy's stop ends.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(postRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping halts the queue's dispatchers so waiting requests are not sent; nulling lets a
        // later call build a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}

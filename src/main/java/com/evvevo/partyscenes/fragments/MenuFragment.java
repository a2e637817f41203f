/*
 * Fetches a host's menu images with one Volley POST each time the view is created and shows them
 * in a two-column grid, or an empty-state text when there are none. onCreateView reads the host id
 * from the arguments before calling MenuApi, which posts that id. The grid's layout manager and
 * adapter are attached only inside the success branch. MenuApi creates the queue lazily; onDestroy
 * passes it to AppConstants.cancelAndStop and clears the field.
 */
package com.evvevo.partyscenes.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.evvevo.partyscenes.adapters.MenuAdapter;
import com.evvevo.partyscenes.models.MenuNewModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "Menu" tab of a host: the menu images of the "HostId" argument in a two-column grid.
 */
public class MenuFragment extends Fragment {
    private View rootView;
    private RecyclerView recyclerView;
    private TextView txvNoMenuFound;
    /**
     * Set in onCreateView from the "HostId" argument and sent as HOSTID.
     */
    private String HostId;
    /**
     * Created by the first MenuApi call; onDestroy hands it to AppConstants.cancelAndStop and sets
     * it to null.
     */
    private RequestQueue requestQueue;

    /**
     * The framework re-creates fragments through a public no-argument constructor, which is why
     * the host id comes through the arguments bundle and not a parameter.
     */
    public MenuFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);

        // Precondition: the fragment is given an arguments bundle; without one getArguments()
        // returns null and this line throws.
        HostId = getArguments().getString("HostId");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        txvNoMenuFound = (TextView) rootView.findViewById(R.id.txv_no_menu_found);

        // Runs after HostId is assigned, since the request body carries it; a recreated view sends
        // a new request.
        MenuApi();
        return rootView;
    }

    /**
     * Posts the host id to hostmenu.php; on SUCCESS the menu images fill the grid, otherwise the
     * empty text shows.
     */
    void MenuApi() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("HOSTID", HostId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "hostmenu.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        MenuNewModel menuNewModel = gson.fromJson(response.toString(), MenuNewModel.class);
                        if (menuNewModel.getRESULT().equals("SUCCESS")) {
                            // Attached here, not in onCreateView, so the grid is configured only
                            // when SUCCESS brings menu data.
                            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            // The MENU list and the MENUURL value go to MenuAdapter separately
                            // rather than being joined into full addresses here.
                            recyclerView.setAdapter(new MenuAdapter(getActivity(), menuNewModel.getMENU(), menuNewModel.getMENUURL()));
                            txvNoMenuFound.setVisibility(View.GONE);
                        } else {
                            txvNoMenuFound.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TagView", "onErrorResponse: error");
                // NoConnectionError extends NetworkError, so it is checked first; only ParseError
                // also shows the empty text, since an unreadable body leaves nothing to list.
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
                    txvNoMenuFound.setVisibility(View.VISIBLE);
                }
            }
        });
        // Timeout 15000 ms, 0 retries: the POST is tried once and gives a TimeoutError after about
        // 15 s.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(postRequest);
    }

    @Override
    public void onDestroy() {
        // Unlike the favourites list, super runs first here; the queue is then released and the
        // field cleared, so a later MenuApi call would build a new queue.
        super.onDestroy();
        if (requestQueue != null) {
            AppConstants.cancelAndStop(requestQueue);
            requestQueue = null;
        }
    }

    /**
     * Implemented by the host activity (HostDetailsNewActivity).
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

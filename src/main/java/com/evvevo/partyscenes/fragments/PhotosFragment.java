/*
 * Fetches a host's photos with one Volley POST each time the view is created and shows them in a
 * grid, or an empty-state text. The response callback turns the answer into one flat list of full
 * image addresses by prefixing each file name with its list's base URL. Only a non-empty list
 * brings up the grid. The request is added to the queue AppConstants.requestQueue returns, so this
 * fragment keeps no queue of its own and has no onDestroy.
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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.adapters.PhotosAdapter;
import com.evvevo.partyscenes.models.PhotoModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "Photos" tab of a host: the host's own photos, then the photos users sent, in a
 * four-column grid (PhotosAdapter sizes each cell to a quarter of the list width).
 */
public class PhotosFragment extends Fragment {
    private View rootView;
    private RecyclerView recyclerView;
    private TextView txvNoPhotosFound;
    /**
     * Set in onCreateView from the "HostId" argument and posted as HOSTID.
     */
    private String HostId;

    /**
     * Kept public and empty for fragment re-creation; inputs arrive through the arguments bundle.
     */
    public PhotosFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_photos, container, false);

        // Needs an arguments bundle; getArguments() is null without one and this line throws.
        HostId = getArguments().getString("HostId");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        txvNoPhotosFound = (TextView) rootView.findViewById(R.id.txv_no_photos_found);

        // Called after HostId is set, because PhotosApi posts it.
        PhotosApi();
        return rootView;
    }

    /**
     * Posts the host id to hostphotos.php and joins each list's base URL with its image names.
     */
    void PhotosApi() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("HOSTID", HostId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "hostphotos.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        PhotoModel photoModel = gson.fromJson(response.toString(), PhotoModel.class);
                        // Stays empty unless RESULT is SUCCESS, so the size check below also
                        // covers a failed answer.
                        ArrayList<String> imageList = new ArrayList<>();
                        if (photoModel.getRESULT().equals("SUCCESS")) {
                            // Plain concatenation: a base "p/" and a name "a.jpg" give "p/a.jpg",
                            // so each base URL must already end with its separator.
                            for (PhotoModel.IMAGESBean image : photoModel.getIMAGES()) {
                                imageList.add(photoModel.getHOSTIMAGEURL() + image.getName());
                            }
                            // User images are appended after every host image, so they take the
                            // later grid cells.
                            for (PhotoModel.IMAGESBean image : photoModel.getIMAGESFROMUSER()) {
                                imageList.add(photoModel.getIMAGESFROMUSERURL() + image.getName());
                            }
                        }
                        // Tests the built list rather than RESULT: a SUCCESS answer whose two
                        // lists are both empty still shows the empty text.
                        if (imageList.size() > 0) {
                            // Four columns: 6 addresses fill a row of 4 and a second row of 2.
                            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                            recyclerView.setAdapter(new PhotosAdapter(getActivity(), imageList));
                            txvNoPhotosFound.setVisibility(View.GONE);
                        } else {
                            txvNoPhotosFound.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TagView", "onErrorResponse: error");
                // The error can arrive after the fragment is detached, when getActivity() returns
                // null; returning here keeps the toasts from being built without a context.
                if (getActivity() == null) {
                    return;
                }
                // NoConnectionError is a NetworkError subtype, so its check comes first;
                // ParseError alone also shows the empty text.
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
                    txvNoPhotosFound.setVisibility(View.VISIBLE);
                }
            }
        });
        // One try, no retries, 15000 ms timeout: the POST is never re-sent.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The fragment holds no reference to the queue after adding the request.
        AppConstants.requestQueue(getActivity()).add(postRequest);
    }

    /**
     * Implemented by the host activity (HostDetailsNewActivity).
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

/*
 * Shows the deal transactions for AppConstants.UserId as a vertical list. onCreate binds the views
 * and sets up the toolbar, whose up arrow closes the screen, then calls MyDealsHistoryApi once.
 * That method shows a blocking progress dialog and POSTs the user id as JSON. On the callback it
 * either parses the whole response with Gson into MyDealsModel and gives its DATA list and
 * ACTIVITY_URL to a new adapter, or shows the empty-state text. Network failures dismiss the
 * dialog and show a toast naming the kind of error.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.evvevo.partyscenes.adapters.MyDealsAdapterForSideMenu;
import com.evvevo.partyscenes.models.MyDealsModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDealsActivity extends AppCompatActivity {
    /**
     * Hidden when RESULT is "SUCCESS" and made visible in the other branch, so it and the list
     * never show together after a response.
     */
    @BindView(R.id.txv_no_listings_found)
    TextView mTxv_no_listings_found;
    /**
     * A new dialog is built on every MyDealsHistoryApi call; each callback checks null and
     * isShowing before dismissing it.
     */
    private ProgressDialog mProgressDialog;
    private MyDealsAdapterForSideMenu mAdapter;
    @BindView(R.id.recycler_View)
    RecyclerView recyclerView;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private LinearLayoutManager mLayoutManager;
    private RequestQueue mRequestQueue;
    /**
     * Starts empty and is replaced outright by getDATA() on success, never appended to, so a
     * repeat call shows only the latest response.
     */
    private List<MyDealsModel.DATABean> myDealsList = new ArrayList<>();



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_deals);
        // Must follow setContentView, because binding looks the ids up in the inflated layout;
        // before it every @BindView field is null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initToolbar();

        // The up arrow enabled in initToolbar only finishes this activity; it does not navigate to
        // a parent screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The layout manager is set now, but the list stays blank until a successful response
        // attaches an adapter.
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        MyDealsHistoryApi();

    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }
    public void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was made the support
        // action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    void MyDealsHistoryApi() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        // Not cancelable, so Back cannot close it; only the success, empty-state or error
        // callbacks dismiss it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // If put throws, the exception is only printed and the request still goes out with an
            // empty JSON object.
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint name is joined straight onto baseURL with no separator added.
        String URL = AppConstants.baseURL+"dealtransations.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(
                Request.Method.POST, URL, jsonObject,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        // Stays null when RESULT is missing, and "SUCCESS".equals(null) is false,
                        // so that case takes the else branch.
                        String result = null;
                        try {
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // response
                        if ("SUCCESS".equals(result)) {
                            mTxv_no_listings_found.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // Gson parses the whole top-level response rather than just DATA, so
                            // MyDealsModel must mirror that object, including ACTIVITY_URL.
                            MyDealsModel myDealsModel = gson.fromJson(response.toString(), MyDealsModel.class);
                            myDealsList = myDealsModel.getDATA();

                           mAdapter = new MyDealsAdapterForSideMenu(MyDealsActivity.this, myDealsList, myDealsModel.getACTIVITY_URL());
                            recyclerView.setAdapter(mAdapter);

                            // The dialog is dismissed only after the new adapter is attached.
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            try {
                                // The value is discarded; the call only checks that DATA exists,
                                // because a missing key throws before the empty-state text is
                                // shown.
                                response.getString("DATA");
                              mTxv_no_listings_found.setVisibility(View.VISIBLE);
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
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Done first, so every error kind closes the dialog whether or not a toast
                        // follows.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        // error
                        Log.d("TagView", "onErrorResponse: error");
                        // Volley's NoConnectionError extends NetworkError, so it must be tested
                        // before NetworkError or it would show "Network Error".
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(MyDealsActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(MyDealsActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(MyDealsActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(MyDealsActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(MyDealsActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(MyDealsActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );
        // A 15000 ms timeout with 0 retries means a single attempt; with no retry the backoff
        // multiplier never applies.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The queue is built on the first call and reused; adding the request starts its dispatch.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        mRequestQueue.add(postRequest);
    }
}

/*
 * Fetches the current user's booking history from the server and shows it in a RecyclerView.
 * onCreate sets up the toolbar and layout manager, then calls BookingHistoryApi. That method shows
 * a blocking progress dialog and posts the user id as JSON. The response callback either builds a
 * BookingHistoryAdapter from the parsed model or shows the server's message and the empty-list
 * label. The success, message and error paths each dismiss the dialog, and network failures map to
 * short toasts by error type.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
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
import com.evvevo.partyscenes.adapters.BookingHistoryAdapter;
import com.evvevo.partyscenes.customViews.TitleTextView;
import com.evvevo.partyscenes.models.BookingHistoryModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingHistoryActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TitleTextView toolbarTitle;
    @BindView(R.id.recycler_view_booking_history)
    RecyclerView recyclerViewBookingHistory;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView mTxv_no_listings_found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_history);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initToolbar();
        mTxv_no_listings_found = findViewById(R.id.txv_no_listings_found);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        recyclerViewBookingHistory.setLayoutManager(mLayoutManager);
        // Called after the layout manager is set, so the RecyclerView is ready when the response
        // callback attaches an adapter.
        BookingHistoryApi();
    }

    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Created only on a successful response. Until then the RecyclerView has a layout manager but
     * no adapter.
     */
    private BookingHistoryAdapter mAdapter;
    /**
     * Created anew on every BookingHistoryApi call and made non-cancelable, so the user cannot
     * interact until a callback dismisses it.
     */
    private ProgressDialog mProgressDialog;
    private RequestQueue mRequestQueue;


    void BookingHistoryApi() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // The request body is a single USERID field taken from AppConstants.UserId.
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "transationes.php";
        // Volley delivers both listeners on the main thread, which is why they can update views
        // and the dialog directly.
        final JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        String result = null;
                        try {
                            // RESULT picks the branch. SUCCESS means the whole response maps onto
                            // BookingHistoryModel; any other value means DATA holds a message
                            // string instead of booking entries.
                            result = response.getString("RESULT");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (result.equals("SUCCESS")) {
                            mTxv_no_listings_found.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // Gson parses the response again from its string form, filling the
                            // model's fields from the matching JSON keys.
                            BookingHistoryModel bookingHistoryModel = gson.fromJson(response.toString(), BookingHistoryModel.class);
                            bookingHistoryModel.getDATA();
                            bookingHistoryModel.getACTIVITY_URL();

                            // The adapter receives the booking entries and the ACTIVITY_URL value
                            // from the same response. Each successful call creates a new adapter
                            // that replaces any earlier one.
                            mAdapter = new BookingHistoryAdapter(BookingHistoryActivity.this, bookingHistoryModel.getDATA(), bookingHistoryModel.getACTIVITY_URL());
                            recyclerViewBookingHistory.setAdapter(mAdapter);
                            if (mProgressDialog != null && mProgressDialog.isShowing())
                                mProgressDialog.dismiss();
                        } else {
                            String msg = null;
                            try {
                                msg = response.getString("DATA");
                                Toast.makeText(BookingHistoryActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                // The server's message is shown as a toast and the empty-list
                                // label becomes visible, the reverse of the success branch.
                                mTxv_no_listings_found.setVisibility(View.VISIBLE);
                                if (mProgressDialog != null && mProgressDialog.isShowing())
                                    mProgressDialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissed before anything else, so the dialog does not outlive a failed request
                // whatever the error type.
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                Log.d("TagView", "onErrorResponse: error");

                // Subclasses are tested before their parents. NoConnectionError extends
                // NetworkError, so testing NetworkError first would hide the no-connection
                // message.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(BookingHistoryActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();

                } else if (error instanceof TimeoutError) {
                    Toast.makeText(BookingHistoryActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();

                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(BookingHistoryActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();

                } else if (error instanceof ServerError) {
                    Toast.makeText(BookingHistoryActivity.this, "Server Failure", Toast.LENGTH_LONG).show();

                } else if (error instanceof NetworkError) {
                    Toast.makeText(BookingHistoryActivity.this, "Network Error", Toast.LENGTH_LONG).show();

                } else if (error instanceof ParseError) {

                }
            }
        });


        // A 15000 ms timeout, zero retries and a backoff multiplier of 1.0. A request that gets no
        // answer within 15 s fails once with TimeoutError and is never resent.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15 * 1000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // One request queue is created for the activity and reused, and the request is sent as
        // soon as it is added.
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        mRequestQueue.add(postRequest);

    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null)
            mRequestQueue.stop();
        super.onDestroy();
    }
}

/*
 * Shows a hiring screen: onCreate calls JobOpeningsApi, which shows a loading dialog that cannot be
 * cancelled and fetches the openings endpoint with Volley, fills JobsList from its DATA and binds
 * it to the RecyclerView through WeAreHiringAdapter; a tapped row selects its opening. onCreate
 * then loads the outside application form page into the embedded WebView. Tapping Apply reads the
 * selected position from AppConstants.SelectedJobsItem and passes the chosen title and the whole
 * list to WeAreHiringFormPageActivity. The openings' answer and the page's onPageFinished share
 * mProgressDialog, and each dismisses it only while it is still showing.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.evvevo.partyscenes.adapters.WeAreHiringAdapter;
import com.evvevo.partyscenes.models.JobOpeningsModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeAreHiringActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view_jobs)
    RecyclerView recyclerViewJobs;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.webview)
    WebView webview;

    private WeAreHiringAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Openings shown in the list. It is assigned only in the success branch of JobOpeningsApi and
     * read by onClick, where the selected index addresses it and the same instance travels in the
     * Intent.
     */
    private List<JobOpeningsModel.DATABean> JobsList;

    /**
     * Shared loading dialog. JobOpeningsApi creates and shows it; its answer and the page's
     * onPageFinished dismiss it. Every dismiss path checks null and isShowing, so a second dismiss
     * does nothing.
     */
    private ProgressDialog mProgressDialog;
    private RequestQueue mRequestQueue;
    private static final long BIGGER_SIZE = 2000000000L;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_are_hiring);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        initToolbar();

        // The up arrow enabled in initToolbar lands here, and finishing returns to the previous
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the Loading dialog before the page load starts; the openings' answer or
        // onPageFinished below dismisses it.
        JobOpeningsApi();


        String url="https://docs.google.com/forms/d/e/1FAIpQLSdanRDkx_dQ2puytIP5To9o2hHc3dMwMYFdEOkEJXKW3mn9cg/viewform";

        // Enable java script for webview
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.loadUrl(AppConstants.outside(url));
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in this same WebView and returning true keeps navigation
                // inside the screen instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can run more than once for one load, for example after redirects,
                // so the check keeps later calls from touching a dialog that is already closed.
                if(mProgressDialog!= null && mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Enables the up arrow, whose clicks reach the navigation listener set in onCreate, and hides
     * the action bar's own title text.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    @OnClick(R.id.btn_apply)
    public void onClick() {
        // A value of -1 marks that no job is selected. Any other value is used directly as an
        // index into JobsList, so it must lie between 0 and size minus 1.
        if (AppConstants.SelectedJobsItem == -1) {
            Toast.makeText(this, "Please Select Any Jobs before Tapping Apply!", Toast.LENGTH_SHORT).show();
        } else {
            String SelectedJob = JobsList.get(AppConstants.SelectedJobsItem).getTitle();
            // The cast holds because JobsList is built as an ArrayList in JobOpeningsApi. The
            // receiving screen reads the list back with getSerializable under the same
            // "jobs_array" key.
            ArrayList<JobOpeningsModel.DATABean> jobs_array = (ArrayList<JobOpeningsModel.DATABean>) JobsList;
            Bundle bundle = new Bundle();
            bundle.putSerializable("jobs_array", jobs_array);
            Intent intent = new Intent(WeAreHiringActivity.this, WeAreHiringFormPageActivity.class);
            // The form page reads the "SelectedJob" key to prefill its job-type field.
            intent.putExtra("SelectedJob", SelectedJob);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /**
     * Sends a GET to baseURL + "jobopenings.php". When RESULT is "SUCCESS" it builds the list and
     * adapter; otherwise it toasts the server's DATA text. Any Volley failure is turned into a
     * toast by the error listener.
     */
    void JobOpeningsApi() {
// making fresh volley request and getting json
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);   // user cannot cancel the dialog, so no other action can be performed
        mProgressDialog.show();


        String URL = AppConstants.baseURL + "jobopenings.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.GET, URL,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        Log.d("Result", response.toString());

                        String result = null;
                        try {
                            // If RESULT is missing, the JSONException is logged and result stays
                            // null.
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if ("SUCCESS".equals(result)) {
                            Gson gson = new Gson();

                            JobOpeningsModel model = gson.fromJson(response.toString(), JobOpeningsModel.class);

                            JobsList = model.getDATA();

                            // Both the layout manager and the adapter are recreated on every
                            // successful response, giving a vertical list backed by the same
                            // JobsList instance.
                            mLayoutManager = new LinearLayoutManager(WeAreHiringActivity.this);
                            recyclerViewJobs.setLayoutManager(mLayoutManager);

                            mAdapter = new WeAreHiringAdapter(WeAreHiringActivity.this, JobsList);
                            recyclerViewJobs.setAdapter(mAdapter);

                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            String msg = null;
                            try {
                                // The server's failure text comes from DATA. The dismiss below
                                // sits inside the same try, so it runs only if DATA is present.
                                msg = response.getString("DATA");
                                Toast.makeText(WeAreHiringActivity.this, "" + msg, Toast.LENGTH_SHORT).show();

                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("TagView", "onErrorResponse: error");

                // In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested
                // before NetworkError. Otherwise the no-connection case would show the generic
                // network message.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(WeAreHiringActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(WeAreHiringActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(WeAreHiringActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(WeAreHiringActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(WeAreHiringActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(WeAreHiringActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });


        // The arguments are a 15000 ms timeout, 0 retries and a backoff multiplier of 1. The
        // request is tried exactly once and reports a TimeoutError after 15 seconds.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The screen's request queue holds only this one request; onDestroy stops it.
        mRequestQueue = Volley.newRequestQueue(this);
        mRequestQueue.add(postRequest);
    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

}

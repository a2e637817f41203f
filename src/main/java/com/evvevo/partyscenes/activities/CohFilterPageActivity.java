/*
 * Shows a filter screen where the user picks either one sort option or one location, then sends
 * that choice back to the calling activity. onCreate reads the previous sort and location from
 * intent extras, checks the matching sort button, and starts a POST request for locations. When
 * that request succeeds, it adds location radio buttons at runtime and checks the previous
 * location. The two group listeners keep the groups exclusive: a check in one group clears the
 * other and recolours the buttons so only the checked one uses the accent colour. Apply returns
 * both choices with RESULT_OK, and the toolbar back arrow returns RESULT_CANCELED.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.evvevo.partyscenes.models.ChListingNewModel;
import com.evvevo.partyscenes.models.ToplocationsModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sort buttons are declared in the layout, while location buttons are only added once the
 * locations response arrives, so location state is empty until then.
 */
public class CohFilterPageActivity extends AppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.myRadioGroup)
    RadioGroup myRadioGroup;
    @BindView(R.id.btn_apply)
    Button btnApply;

    @BindView(R.id.myRadioGroupLocations)
    RadioGroup myRadioGroupLocations;

    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_Rating_high_to_low)
    RadioButton rbRatingHighToLow;
    @BindView(R.id.rb_Rating_low_to_high)
    RadioButton rbRatingLowToHigh;
    @BindView(R.id.rb_cost_high_to_low)
    RadioButton rbCostHighToLow;
    @BindView(R.id.rb_cost_low_to_high)
    RadioButton rbCostLowToHigh;
    /**
     * Container for the location section, hidden by the response handler when no locations were
     * loaded.
     */
    @BindView(R.id.ll_location)
    LinearLayout llLocation;


    /**
     * Non-cancelable dialog shown for the whole locations request and dismissed in both the
     * success and error listeners.
     */
    private ProgressDialog mProgressDialog;

    private RequestQueue requestQueue;

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            AppConstants.cancelAndStop(requestQueue);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Both default to "", so whichever group the user did not choose is returned as an empty
     * string.
     */
    private String selectedRb = "";
    private String selectedLoc = "";
    /**
     * Label of the previously applied sort, taken from the "message" extra; it is compared with
     * button text to preselect a sort option and is reused when Apply finds nothing checked.
     */
    private String HappyHourFilterSort;
    /**
     * Previously applied location name from the "selectedLoc" extra; it is compared with button
     * text once the location buttons exist.
     */
    private String HappyHourFilterselectedLoc;

    /**
     * Location names from the server, reduced to unique values before buttons are made from them.
     */
    private ArrayList<String> locationList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_coh_filter_page);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initToolbar();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns an empty intent with RESULT_CANCELED, so the caller receives no new
                // selection.
                Intent returnIntent = new Intent();
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        });


        // Either extra may be absent and so null; in that case no button text matches and nothing
        // is preselected.
        HappyHourFilterSort = getIntent().getStringExtra("message");
        HappyHourFilterselectedLoc = getIntent().getStringExtra("selectedLoc");

        ArrayList<ChListingNewModel.DATABean> copyOfCohList = new ArrayList<>();
        copyOfCohList.addAll(AppConstants.cohFilterList);

        //Get Locations API
        TopLocationsApi();

        // Both groups start unchecked before the listeners are attached, so the preselection below
        // is the only initial check.
        myRadioGroup.clearCheck();
        myRadioGroupLocations.clearCheck();
        myRadioGroup.setOnCheckedChangeListener(listener1);
        myRadioGroupLocations.setOnCheckedChangeListener(listener2);


        //to Display Selected Radio Sort Button
        int count = myRadioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = myRadioGroup.getChildAt(i);
            // Checking the button here fires listener1, which already colours it; the setTextColor
            // call above sets the same accent.
            if (v instanceof RadioButton && ((RadioButton) v).getText().equals(HappyHourFilterSort)) {
                ((RadioButton) v).setTextColor(getResources().getColor(R.color.colorAccent));
                ((RadioButton) v).setChecked(true);
            }
        }
    }

    /**
     * Enables the up arrow, whose clicks onCreate turns into a cancelled result.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Because the listeners keep at most one group checked, only one branch applies. For example,
     * picking location "X" returns selectedRb "" and selectedTag "X". If nothing is checked, the
     * extras carry the incoming sort label and location.
     */
    @OnClick(R.id.btn_apply)
    public void onClick() {

        // get selected radio button from radioGroup
        if (((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())) != null) {
            selectedRb = ((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())).getText().toString();
        } else if (((RadioButton) findViewById(myRadioGroupLocations.getCheckedRadioButtonId())) != null) {
            selectedLoc = ((RadioButton) findViewById(myRadioGroupLocations.getCheckedRadioButtonId())).getText().toString();
        } else {
            selectedRb = HappyHourFilterSort;
            selectedLoc = HappyHourFilterselectedLoc;
        }

        Intent intent = new Intent();
        intent.putExtra("selectedRb", selectedRb);
        intent.putExtra("selectedTag", selectedLoc);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Handles changes in the sort group; clearCheck calls report -1 and are ignored by the guard.
     */
    private RadioGroup.OnCheckedChangeListener listener1 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            if (checkedId != -1) {
                if (((RadioButton) findViewById(myRadioGroupLocations.getCheckedRadioButtonId())) != null) {
                    ((RadioButton) findViewById(myRadioGroupLocations.getCheckedRadioButtonId())).setTextColor(getResources().getColor(R.color.black));

                }
                // The location listener is detached while its group is cleared, so the clear does
                // not run listener2 and undo this selection, and then it is reattached.
                myRadioGroupLocations.setOnCheckedChangeListener(null);
                myRadioGroupLocations.clearCheck();
                myRadioGroupLocations.setOnCheckedChangeListener(listener2);

                // This text is read only for logging.
                String selectedRadioButtonText = ((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())).getText().toString();
                Log.e("xxx", "" + selectedRadioButtonText);

                // Each branch gives the chosen sort button the accent colour and sets the other
                // four to black, so exactly one sort label is highlighted.
                if (checkedId == R.id.rb_all) {


                    rbAll.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbRatingHighToLow.setTextColor(getResources().getColor(R.color.black));
                    rbRatingLowToHigh.setTextColor(getResources().getColor(R.color.black));
                    rbCostHighToLow.setTextColor(getResources().getColor(R.color.black));
                    rbCostLowToHigh.setTextColor(getResources().getColor(R.color.black));

                } else if (checkedId == R.id.rb_Rating_high_to_low) {

                    rbRatingHighToLow.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbRatingLowToHigh.setTextColor(getResources().getColor(R.color.black));
                    rbCostHighToLow.setTextColor(getResources().getColor(R.color.black));
                    rbCostLowToHigh.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));

                } else if (checkedId == R.id.rb_Rating_low_to_high) {

                    rbRatingLowToHigh.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbRatingHighToLow.setTextColor(getResources().getColor(R.color.black));
                    rbCostHighToLow.setTextColor(getResources().getColor(R.color.black));
                    rbCostLowToHigh.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));

                } else if (checkedId == R.id.rb_cost_high_to_low) {

                    rbCostHighToLow.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbRatingLowToHigh.setTextColor(getResources().getColor(R.color.black));
                    rbRatingHighToLow.setTextColor(getResources().getColor(R.color.black));
                    rbCostLowToHigh.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));

                } else if (checkedId == R.id.rb_cost_low_to_high) {

                    rbCostLowToHigh.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbRatingHighToLow.setTextColor(getResources().getColor(R.color.black));
                    rbRatingLowToHigh.setTextColor(getResources().getColor(R.color.black));
                    rbCostHighToLow.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));


                }
            }
        }
    };

    /**
     * Mirror of listener1 for the location group: it clears the sort group without triggering
     * listener1, then recolours the buttons.
     */
    private RadioGroup.OnCheckedChangeListener listener2 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                if (((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())) != null) {
                    ((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())).setTextColor(getResources().getColor(R.color.black));
                }
                myRadioGroup.setOnCheckedChangeListener(null);
                myRadioGroup.clearCheck();
                myRadioGroup.setOnCheckedChangeListener(listener1);

                Log.e("zzz", "do");

                // Every sort button is reset to black, because clearing the group does not change
                // text colours.
                rbRatingHighToLow.setTextColor(getResources().getColor(R.color.black));
                rbRatingLowToHigh.setTextColor(getResources().getColor(R.color.black));
                rbCostHighToLow.setTextColor(getResources().getColor(R.color.black));
                rbCostLowToHigh.setTextColor(getResources().getColor(R.color.black));
                rbAll.setTextColor(getResources().getColor(R.color.black));

                // Location buttons are created at runtime, so they are reset by iterating over the
                // group's children instead of through bound fields.
                int count2 = myRadioGroupLocations.getChildCount();
                for (int i = 0; i < count2; i++) {
                    View v2 = myRadioGroupLocations.getChildAt(i);
                    if (v2 instanceof RadioButton) {
                        ((RadioButton) v2).setTextColor(getResources().getColor(R.color.black));
                    }
                }

                ((RadioButton) findViewById(myRadioGroupLocations.getCheckedRadioButtonId())).setTextColor(getResources().getColor(R.color.colorAccent));
            }
        }
    };

    /**
     * Called once from onCreate. It POSTs {"ZONEID": AppConstants.ZoneId} to toplocationes.php and
     * fills the location group from the reply.
     */
    void TopLocationsApi() {

        //Progress Dialog
        mProgressDialog = new ProgressDialog(CohFilterPageActivity.this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();


        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails, the request is still sent, with an empty JSON body.
            jsonObject.put("ZONEID", AppConstants.ZoneId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "toplocationes.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // response
                        Log.d("Result", response.toString());
                        String result = null;
                        // A missing "RESULT" leaves result null, so the success branch is skipped
                        // but the visibility and dialog handling below still run.
                        try {
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("SUCCESS".equals(result)) {
                            Gson gson = new Gson();
                            ToplocationsModel toplocationsModel = gson.fromJson(response.toString(), ToplocationsModel.class);
                            for (int i = 0; i < toplocationsModel.getDATA().size(); i++) {
                                locationList.add(toplocationsModel.getDATA().get(i).getName());
                            }
                            // Passing the names through a HashSet removes duplicates. For example,
                            // [A, B, A] becomes two entries. HashSet does not keep insertion
                            // order, so the button order can differ from the server order.
                            HashSet<String> hashSet = new HashSet<>();
                            hashSet.addAll(locationList);
                            locationList.clear();
                            locationList.addAll(hashSet);

                            for (int i = 0; i < locationList.size(); i++) {
                                RadioButton radioButton = new RadioButton(CohFilterPageActivity.this);
                                radioButton.setText(locationList.get(i));
                                // Button ids follow list position, 0 to n-1.
                                // getCheckedRadioButtonId returns these ids, and the listeners and
                                // onClick pass them to findViewById.
                                radioButton.setId(i);
                                RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                                myRadioGroupLocations.addView(radioButton, rprms);
                            }

                            // to display Selected Radio Location Button
                            int count2 = myRadioGroupLocations.getChildCount();
                            for (int j = 0; j < count2; j++) {
                                View v2 = myRadioGroupLocations.getChildAt(j);
                                // Checking the previous location here fires listener2, which
                                // clears any sort option checked in onCreate, so only this
                                // location stays selected.
                                if (v2 instanceof RadioButton && ((RadioButton) v2).getText().equals(HappyHourFilterselectedLoc)) {
                                    ((RadioButton) v2).setChecked(true);
                                    ((RadioButton) v2).setTextColor(getResources().getColor(R.color.colorAccent));
                                }

                            }


                        }
                        // The location section is hidden when the list is empty, including after a
                        // non-success RESULT.
                        if (locationList.size() <= 0) {
                            llLocation.setVisibility(View.GONE);
                        } else {
                            llLocation.setVisibility(View.VISIBLE);
                        }
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        //to stop spin
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }

                        Log.d("TagView", "onErrorResponse: error");
                        // NoConnectionError is a subclass of NetworkError in Volley, so it has to
                        // be tested before NetworkError to get its own message.
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(CohFilterPageActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(CohFilterPageActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(CohFilterPageActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(CohFilterPageActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(CohFilterPageActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(CohFilterPageActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );

        // 15-second timeout, zero retries, backoff multiplier 1.0: a slow response fails once and
        // goes to the error listener.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The queue is kept in a field so onDestroy can cancel the request and stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(postRequest);
    }
}

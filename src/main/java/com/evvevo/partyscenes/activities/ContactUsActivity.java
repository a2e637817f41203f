/*
 * Collects a contact form (name, email, mobile number, purpose, location and description) and
 * posts it as JSON to the server's contactus endpoint. The submit button runs Validations, which
 * copies every field's text into the String fields and checks them in a fixed order, stopping at
 * the first failure with a toast. Only when every check passes does it call ContactUsApi, which
 * sends those same stored values. The purpose field is filled from a pick-list dialog that opens
 * when it is tapped. A blocking progress dialog stays up while the request is in flight and is
 * dismissed by whichever Volley callback runs; a SUCCESS reply closes the screen.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppValidations;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_mobile_number)
    EditText edtMobileNumber;
    @BindView(R.id.edt_purpose)
    EditText edtPurpose;
    @BindView(R.id.edt_description)
    EditText edtDescription;
    @BindView(R.id.btn_contact_us)
    Button btnContactUs;
    @BindView(R.id.edt_location)
    EditText edtLocation;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    /**
     * Snapshot of the form text taken by Validations. ContactUsApi reads these fields rather than
     * the views, so it must only run after Validations has filled them.
     */
    private String Name,email,MobileNumber,Purpose,Description,Location;
    /**
     * A new dialog is created for each submission and dismissed in every response and error path.
     * It is not cancelable, so it stays up until one of those callbacks runs.
     */
    private ProgressDialog mProgressDialog;
    private RequestQueue mRequestQueue;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Must follow setContentView so the @BindView fields can be found in the inflated layout;
        // every bound field is null until this runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initToolbar();

        // The toolbar's up arrow closes the screen without sending anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the up arrow and hides the default title. getSupportActionBar is non-null here because
     * setSupportActionBar has just been called.
     */
    public void initToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    /**
     * One handler for both bound views, dispatched on view id.
     */
    @OnClick({R.id.edt_purpose, R.id.btn_contact_us})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.edt_purpose:
                // Declared final so the anonymous dialog listener can read it; it shadows the
                // Purpose field. The tapped index picks the label, e.g. which = 1 writes Feedback
                // into the field, and that text is what Validations later reads and the server
                // receives.
                final String Purpose[] = {"Partner with PartyScenes", "Feedback", " Booking issue","Listing place with PartyScenes","Other"};
                AlertDialog.Builder builder_Purpose = new AlertDialog.Builder(this);
                builder_Purpose.setTitle("Purpose").setItems(Purpose, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edtPurpose.setText(Purpose[which]);
                    }
                });
                builder_Purpose.show();
                break;

            case R.id.btn_contact_us:
                // Nothing is sent here directly; Validations decides whether ContactUsApi runs.
                Validations();
                break;
        }
    }

    /**
     * Checks run in the order purpose, name, email, mobile, location, description, and only the
     * first failure is reported. Name, email and mobile are judged by AppValidations: on failure
     * an empty value gets an "enter" message, any other value a "valid" message, and focus moves
     * to that field. Location and description are only tested for emptiness, so a single space
     * passes.
     */
    void Validations() {
        Name = edtName.getText().toString();
        email = edtEmail.getText().toString();
        MobileNumber = edtMobileNumber.getText().toString();
        Description = edtDescription.getText().toString();
        Purpose = edtPurpose.getText().toString();
        Location = edtLocation.getText().toString();
        // A purpose equal to the word Purpose in any letter case, e.g. PURPOSE, blocks submission.
        if(Purpose.equalsIgnoreCase("Purpose"))
        {
            Toast.makeText(this, "Please Select The Purpose to Contact US", Toast.LENGTH_SHORT).show();
        }
        else if (!AppValidations.validateName(Name)) {
            if (Name.isEmpty()) {
                edtName.requestFocus();
                Toast.makeText(this, "Please Enter Name", Toast.LENGTH_SHORT).show();
            } else {
                edtName.requestFocus();
                Toast.makeText(this, "Please Enter Valid Name", Toast.LENGTH_SHORT).show();
            }

        }
        else if (!AppValidations.validateEmail(email)) {

            if (email.isEmpty()) {
                edtEmail.requestFocus();
                Toast.makeText(this, "Please Enter Email", Toast.LENGTH_SHORT).show();
            } else {
                edtEmail.requestFocus();
                Toast.makeText(this, "Please Enter Valid Email Address", Toast.LENGTH_SHORT).show();
            }

        } else if (!AppValidations.isValidMobile(MobileNumber)) {

            if (MobileNumber.isEmpty()) {
                edtMobileNumber.requestFocus();
                Toast.makeText(this, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
            } else {
                edtMobileNumber.requestFocus();
                Toast.makeText(this, "Please Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
            }
        }
       else if (Location.isEmpty()) {

            Toast.makeText(this, "Please Enter Location.", Toast.LENGTH_SHORT).show();

        }
        else if (Description.isEmpty()) {
            Toast.makeText(this, "Please Enter the Description.", Toast.LENGTH_SHORT).show();

        }



        else {
            ContactUsApi();
        }
    }
    void ContactUsApi(){

        // Assigning the new dialog to the field lets the callbacks below dismiss it later.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // The key names are what the server reads; each value is the snapshot stored by
            // Validations.
            jsonObject.put("NAME", Name);
            jsonObject.put("EMAIL", email);
            jsonObject.put("NUMBER", MobileNumber);
            jsonObject.put("LOCATION", Location);
            jsonObject.put("PURPOSE", Purpose);
            jsonObject.put("DESCRIPTION", Description);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint is the shared base URL with contactus.php appended.
        String URL = AppConstants.baseURL + "contactus.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.d("Result", response.toString());
                        // result stays null when the reply has no RESULT string, because getString
                        // throws and the catch swallows it; null then falls to the else branch.
                        String result = null;
                        try {
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Exact, case-sensitive match. Any other RESULT text, e.g. a server error
                        // message, is shown to the user as it is.
                        if("SUCCESS".equals(result)){
                            try {
                                response.getString("RESULT");
                                Toast.makeText(ContactUsActivity.this, "Message has been posted Successfully.", Toast.LENGTH_LONG).show();
                                // finish only schedules the activity to close, so the dismiss
                                // below still runs.
                                finish();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                        else {
                            String msg;
                            try {
                                // If RESULT is missing this throws again and the catch shows a
                                // Parse Error toast; the dialog is still dismissed below.
                                msg = response.getString("RESULT");
                                Toast.makeText(ContactUsActivity.this, msg, Toast.LENGTH_LONG).show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(ContactUsActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                            }
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Dismissed first so the screen is usable again whatever kind of failure
                        // occurred.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Log.d("tag", "onErrorResponse: error");

                        // Order matters: in Volley, NoConnectionError is a subclass of
                        // NetworkError, so it has to be tested before NetworkError or its own
                        // message would never be shown.
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(ContactUsActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(ContactUsActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(ContactUsActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(ContactUsActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(ContactUsActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(ContactUsActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                        }

                    }
                });
        // 15000 ms timeout, zero retries and a backoff multiplier of 1, so the POST is sent only
        // once and a slow server produces a TimeoutError after 15 seconds.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One request queue is built on the first submission and reused until the screen is destroyed.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        mRequestQueue.add(postRequest);

    }
}

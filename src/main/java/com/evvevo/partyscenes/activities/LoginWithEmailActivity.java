/*
 * Signs a user in by email address: the login button validates the typed address and posts it to
 * the server's login endpoint, and the JSON reply decides the next screen. A SUCCESS reply or a
 * "Not Yet Verifyed" reply is parsed into a LoginModel whose fields are copied into AppPreference
 * before the next screen starts. A "New User" reply opens sign-up with the address filled in, and
 * any other DATA text is shown as a toast. A blocking progress dialog covers each request and is
 * dismissed on every reply or error path; one request queue is created lazily and stopped in
 * onDestroy.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.evvevo.partyscenes.MainActivity;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.LoginModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.AppValidations;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithEmailActivity extends AppCompatActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate, so they stay null until that call
     * has run.
     */
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    /**
     * A new dialog is built for every login attempt, and the Volley callbacks check it for null
     * and isShowing before dismissing it.
     */
    private ProgressDialog mProgressDialog;
    private String email;
    private AppPreference appPreference;
    /**
     * Created on first use in LoginApi and reused by later attempts; onDestroy stops it but keeps
     * the reference.
     */
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_email);
        // Must run after setContentView so that the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        appPreference = new AppPreference(this);

        // ORing in the underline flag keeps whatever paint flags the button already had.
        btnSignUp.setPaintFlags(btnSignUp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        setSupportActionBar(toolbar);
        initToolbar();
        // The up arrow enabled in initToolbar only closes this screen, returning to whatever
        // started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * getSupportActionBar is non-null here only because setSupportActionBar has just been given
     * the toolbar.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * ButterKnife sends clicks on both buttons here, and the view id picks the action. Sign-up
     * sends loginType "normal", unlike the "email" type used when the server reports a new user.
     */
    @OnClick({R.id.btn_login, R.id.btn_sign_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                Validations();
                break;
            case R.id.btn_sign_up:
                Intent intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("loginType", "normal");
                startActivity(intent);
                break;
        }
    }

    /**
     * Calls LoginApi only when AppValidations.validateEmail accepts the text. On rejection the
     * field gets focus and the toast tells an empty field apart from a malformed one, so "abc"
     * gets the "Valid Email Address" message.
     */
    void Validations() {

        email = edtEmail.getText().toString();
        if (!AppValidations.validateEmail(email)) {
            if (email.isEmpty()) {
                edtEmail.requestFocus();
                Toast.makeText(this, "Please Enter Email", Toast.LENGTH_SHORT).show();
            } else {
                edtEmail.requestFocus();
                Toast.makeText(this, "Please Enter Valid Email Address", Toast.LENGTH_SHORT).show();
            }
        } else {
            LoginApi(email);
        }
    }


    void LoginApi(final String loginValue) {
        // Not cancelable, so back or an outside touch cannot close it; only the listeners below
        // dismiss it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LOGINTYPE", "email");
            jsonObject.put("LOGINVALUE", loginValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "login.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        // result stays null when RESULT is absent. Putting the constant first in
                        // the equals call sends such a reply to the else branch instead of
                        // throwing.
                        String result = null;
                        try {
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("SUCCESS".equals(result)) {
                            Gson gson = new Gson();
                            // Gson maps the whole reply onto LoginModel: DATA supplies the user
                            // fields, and URL is stored on its own as the profile photo URL.
                            LoginModel loginModel = gson.fromJson(response.toString(), LoginModel.class);

                            loginModel.getDATA();
                            loginModel.getURL();
                            appPreference.setName(loginModel.getDATA().getName());
                            appPreference.setEmail(loginModel.getDATA().getEmail());
                            appPreference.setDob(loginModel.getDATA().getDob());
                            appPreference.setGender(loginModel.getDATA().getGender());
                            appPreference.setMobileNo(loginModel.getDATA().getPhone());
                            appPreference.setZoneId(loginModel.getDATA().getZoneid());
                            appPreference.setUserId(loginModel.getDATA().getId());
                            appPreference.setProfilePhoto(loginModel.getDATA().getPhoto());
                            appPreference.setProfilePhotoURL(loginModel.getURL());
                            appPreference.setVerifyStatus(loginModel.getDATA().getVerifystatus());

                            Intent intent = new Intent(LoginWithEmailActivity.this,MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so back
                            // from MainActivity does not return to the login screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            try {
                                // optString returns "" when DATARESULT is absent, so an empty
                                // value sends the reply to the plain DATA message handling below.
                                String DATARESULT = response.optString("DATARESULT");
                                if (!DATARESULT.isEmpty()) {
                                    // An unverified account has its profile stored exactly as on
                                    // success and then opens email OTP verification, leaving the
                                    // back stack intact. Any other non-empty DATARESULT starts no
                                    // screen and shows no toast.
                                    if (DATARESULT.equalsIgnoreCase("Not Yet Verifyed")) {
                                        Gson gson = new Gson();
                                        LoginModel loginModel = gson.fromJson(response.toString(), LoginModel.class);

                                        loginModel.getDATA();
                                        loginModel.getURL();
                                        appPreference.setName(loginModel.getDATA().getName());
                                        appPreference.setEmail(loginModel.getDATA().getEmail());
                                        appPreference.setDob(loginModel.getDATA().getDob());
                                        appPreference.setGender(loginModel.getDATA().getGender());
                                        appPreference.setMobileNo(loginModel.getDATA().getPhone());
                                        appPreference.setZoneId(loginModel.getDATA().getZoneid());
                                        appPreference.setUserId(loginModel.getDATA().getId());
                                        appPreference.setProfilePhoto(loginModel.getDATA().getPhoto());
                                        appPreference.setProfilePhotoURL(loginModel.getURL());
                                        appPreference.setVerifyStatus(loginModel.getDATA().getVerifystatus());

                                        Intent intent = new Intent(LoginWithEmailActivity.this, EmailOTPverificationActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    // getString throws when DATA is missing; the catch only logs
                                    // it, and the dialog is still dismissed because the dismissal
                                    // comes after the try.
                                    String msg = response.getString("DATA");
                                    // "New User", matched ignoring case, opens sign-up with the
                                    // typed address and loginType "email"; any other DATA text is
                                    // shown unchanged.
                                    if (msg.equalsIgnoreCase("New User")) {
                                        Intent intent = new Intent(LoginWithEmailActivity.this, SignUpActivity.class);
                                        intent.putExtra("loginValue", loginValue);
                                        intent.putExtra("loginType", "email");
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(LoginWithEmailActivity.this, msg, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            public String TAG;

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request never reaches onResponse, so the dialog has to be closed here
                // as well.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d(TAG, "onErrorResponse: error");
                // In Volley, NoConnectionError is a subclass of NetworkError, so it is tested
                // first; otherwise an offline device would get the generic "Network Error" text.
                // Error types not listed here show no toast.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(LoginWithEmailActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(LoginWithEmailActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(LoginWithEmailActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(LoginWithEmailActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof com.android.volley.NetworkError) {
                    Toast.makeText(LoginWithEmailActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof com.android.volley.ParseError) {
                    Toast.makeText(LoginWithEmailActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Sets a 15000 ms timeout and zero retries, so the login POST is sent once. Running out of
        // time gives a TimeoutError and the "Slow internet connectivity" toast.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(postRequest);
    }

    @Override
    protected void onDestroy() {
        // Stopping halts the queue's dispatchers, so requests still waiting are not run after the
        // screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}

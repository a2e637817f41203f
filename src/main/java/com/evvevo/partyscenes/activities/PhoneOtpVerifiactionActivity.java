/*
 * Runs the phone code check screen: four single-character fields collect the code, and submit
 * joins them and, after a one-second delay, posts it with the stored user id to verifyotp.php. A
 * 30-second countdown keeps the resend link disabled; when the link is tapped it posts the stored
 * mobile number and country code to resendotp.php. Both requests share one Volley queue, created
 * on first use and stopped in onDestroy, which also drops any pending delayed post. A SUCCESS
 * verification stores an active status and opens MainActivity in a cleared task. Any other result
 * shows a toast and closes the screen, and a network error during verification brings the input
 * fields back.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.evvevo.partyscenes.MainActivity;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.LoginModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneOtpVerifiactionActivity extends AppCompatActivity {

    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.numberText)
    TextView numberText;
    @BindView(R.id.inputCode)
    EditText inputCode;
    @BindView(R.id.inputCode1)
    EditText inputCode1;
    @BindView(R.id.inputCode2)
    EditText inputCode2;
    @BindView(R.id.inputCode3)
    EditText inputCode3;
    @BindView(R.id.codeInputButton)
    Button codeInputButton;
    @BindView(R.id.resend_timer)
    TextView resendTimer;
    @BindView(R.id.inputContainer)
    LinearLayout inputContainer;
    @BindView(R.id.progressIndicator)
    ProgressBar progressIndicator;
    @BindView(R.id.checkmarkImage)
    ImageView checkmarkImage;
    @BindView(R.id.progressText)
    TextView progressText;

    @BindView(R.id.txv_resend_otp)
    TextView txvResendOtp;
    /**
     * Second set of references to the same four fields bound above, filled in onCreate; the
     * watchers and the code assembly use these.
     */
    private EditText editText1, editText2, editText3, editText4;
    /**
     * Country code passed in by the starting intent; sent only with resend requests.
     */
    private String CountryCode;
    /**
     * Joined code set by onSubmitClicked and read later by the delayed verification request, so it
     * must be assigned before that post runs.
     */
    private String code;
    /**
     * Holds the dialog of the latest request; each listener dismisses whichever dialog this field
     * holds when its response arrives.
     */
    private ProgressDialog mProgressDialog;
    private AppPreference appPreference;
    /**
     * Set by showProgress; onDestroy clears its pending callbacks so a queued verification does
     * not start after the screen is gone.
     */
    private Handler handler;
    /**
     * Created on demand by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg91_verification);
        ButterKnife.bind(this);

        appPreference = new AppPreference(this);
        txvTitle.setText("Mobile Login");
        // Copies the stored user and zone ids into static fields; the verification request reads
        // AppConstants.UserId from there.
        AppConstants.UserId = appPreference.getUserId();
        AppConstants.ZoneId = appPreference.getZoneId();
        // The phone number extra is only displayed; resend sends the mobile number from
        // preferences, not this value.
        CountryCode = getIntent().getStringExtra("CountryCode");
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        numberText.setText(phoneNumber);
        // Plain lookups of the ids already bound to inputCode through inputCode3.
        editText1 = (EditText) findViewById(R.id.inputCode);
        editText2 = (EditText) findViewById(R.id.inputCode1);
        editText3 = (EditText) findViewById(R.id.inputCode2);
        editText4 = (EditText) findViewById(R.id.inputCode3);
        // Each watcher keeps its own field, so one watcher class can route focus by view id.
        editText1.addTextChangedListener(new GenericTextWatcher(editText1));
        editText2.addTextChangedListener(new GenericTextWatcher(editText2));
        editText3.addTextChangedListener(new GenericTextWatcher(editText3));
        editText4.addTextChangedListener(new GenericTextWatcher(editText4));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the countdown right away, so resend stays disabled for the first 30 seconds after
        // the code was sent.
        startTimer();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed
            // verification post.
            handler.removeCallbacksAndMessages(null);
        }
        if (requestQueue != null) {
            // Stops the queue's dispatchers so no further queued requests start.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Builds the queue once on the application context so it does not hold the activity; both API
     * methods use it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public void initToolbar() {
        // Installs the toolbar first because getSupportActionBar returns what setSupportActionBar
        // set.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void onSubmitClicked(View view) {
        // Joins the fields in order, e.g. 1, 2, 3, 4 gives 1234. Only all-empty input is skipped;
        // a partial code such as 12 is still sent.
        code = editText1.getText().toString() + editText2.getText().toString() + editText3.getText().toString() + editText4.getText().toString();

        if (!code.isEmpty()) {
            hideKeypad();
            // showProgress schedules the request; the input row stays hidden until an error brings
            // it back.
            showProgress();
            textView.setText("Verification in progress");
            enableInputField(false);
        }
    }

    /**
     * Shows or hides the whole input row; when shown, focus goes back to the first field for
     * retyping.
     */
    void enableInputField(boolean enable) {
        View container = findViewById(R.id.inputContainer);

        if (enable) {
            container.setVisibility(View.VISIBLE);
            editText1.requestFocus();

        } else {
            container.setVisibility(View.GONE);
        }
    }

    void showProgress() {
        progressIndicator.setVisibility(View.VISIBLE);
        // A Handler made without a looper uses the calling thread's looper, here the main thread,
        // so the request is built on the UI thread.
        handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                PhoneOtpVerifiactionActivityApi();
            }
        };
        handler.postDelayed(r, 1000);
    }

    void showCompleted() {
        checkmarkImage.setVisibility(View.VISIBLE);
    }

    /**
     * Restarts the countdown before sending, so the link is disabled while the resend is in
     * flight.
     */
    @OnClick(R.id.txv_resend_otp)
    public void onClick() {
        ResendCode();
    }

    public void ResendCode() {
        startTimer();
        ResendOTPapi();

    }

    /**
     * Disables and greys the resend link, then counts 30 seconds in one-second ticks and restores
     * the link in the primary color on finish. Each call starts a new timer.
     */
    private void startTimer() {

        txvResendOtp.setClickable(false);
        txvResendOtp.setTextColor(ContextCompat.getColor(this, R.color.grey));

        new CountDownTimer(30000, 1000) {

            // Last shown value, so the label changes only when the rounded second changes.
            int secondsLeft = 0;

            public void onTick(long ms) {
                // Ticks arrive slightly early or late, so milliseconds are rounded: 29980 ms shows
                // 30 and 29480 shows 29.
                if (Math.round((float) ms / 1000.0f) != secondsLeft) {
                    secondsLeft = Math.round((float) ms / 1000.0f);
                    txvResendOtp.setText("Resend OTP ( " + secondsLeft + " )");
                }
            }

            public void onFinish() {
                txvResendOtp.setClickable(true);
                txvResendOtp.setText("Resend OTP");
                txvResendOtp.setTextColor(ContextCompat.getColor(PhoneOtpVerifiactionActivity.this, R.color.colorPrimary));
            }
        }.start();
    }

    private void hideKeypad() {
        // The focused view supplies the window token; with nothing focused there is no token and
        // the keyboard is left as it is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    void PhoneOtpVerifiactionActivityApi() {

        // Non-cancelable dialog blocks the screen until a listener dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConstants.UserId);
            jsonObject.put("OTP", code);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "verifyotp.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());

                        // result stays null when RESULT is missing, and the equals check below
                        // then treats it as failure instead of throwing.
                        String result = null;
                        try {
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("SUCCESS".equals(result)) {
                            showCompleted();
                            Gson gson = new Gson();
                            // Parses the whole response into LoginModel; the getter results are
                            // not kept.
                            LoginModel loginModel = gson.fromJson(response.toString(), LoginModel.class);
                            loginModel.getDATA();
                            loginModel.getURL();

                            Intent intent = new Intent(PhoneOtpVerifiactionActivity.this, MainActivity.class);
                            // Verified status is saved before leaving; new-task plus clear-task
                            // removes this screen and everything below it from the back stack.
                            appPreference.setVerifyStatus("active");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                        } else {
                            // Any non-SUCCESS result closes the screen instead of letting the user
                            // retry here.
                            Toast.makeText(PhoneOtpVerifiactionActivity.this, "Verification Failed! Please Try after some time", Toast.LENGTH_LONG).show();
                            finish();
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }


                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error path puts the screen back into input mode: spinner hidden, prompt reset,
                // fields shown and the first one focused.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("tag", "onErrorResponse: error");
                progressIndicator.setVisibility(View.GONE);
                textView.setText("Enter the verification code sent to");
                enableInputField(true);
                // NoConnectionError extends NetworkError in Volley, so it is tested first to get
                // its own message; error types outside this chain get no toast.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(PhoneOtpVerifiactionActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(PhoneOtpVerifiactionActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(PhoneOtpVerifiactionActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(PhoneOtpVerifiactionActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(PhoneOtpVerifiactionActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(PhoneOtpVerifiactionActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        // 15-second timeout and zero retries, so Volley never sends the same code twice.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Shares one request queue for this screen, stopped when the screen is destroyed.
        getRequestQueue().add(postRequest);
    }

    /**
     * Posts the login type, the stored mobile number and the country code; success only shows a
     * toast and leaves the countdown from ResendCode running.
     */
    void ResendOTPapi() {

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("LOGINTYPE", "phone");
            jsonObject.put("LOGINVALUE", appPreference.getMobileNo());
            jsonObject.put("CCODE", CountryCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "resendotp.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());

                        String result = null;
                        try {
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("SUCCESS".equals(result)) {
                            Toast.makeText(PhoneOtpVerifiactionActivity.this, "Please check OTP sent to an Phone Number", Toast.LENGTH_LONG).show();
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                        } else {
                            // A failed resend also closes the screen.
                            Toast.makeText(PhoneOtpVerifiactionActivity.this, "Verification Failed! Please Try after some time", Toast.LENGTH_LONG).show();
                            finish();
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }


                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors here only dismiss the dialog and show a toast; the input fields are left
                // alone because resend never hides them.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("TAG", "onErrorResponse: error");
                if (error instanceof NoConnectionError) {
                    Toast.makeText(PhoneOtpVerifiactionActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(PhoneOtpVerifiactionActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(PhoneOtpVerifiactionActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(PhoneOtpVerifiactionActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(PhoneOtpVerifiactionActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(PhoneOtpVerifiactionActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same single-attempt policy as verification.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(postRequest);
    }

    // Moves focus forward when a digit is entered and back when a field is cleared.
    public class GenericTextWatcher implements TextWatcher {
        /**
         * Field this watcher is attached to; its id picks the focus move.
         */
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Length 1 moves forward; any other length, such as a cleared field, moves back one. The
         * first field never moves back, and the last hides the keyboard instead of moving forward.
         */
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {

                case R.id.inputCode:
                    if (text.length() == 1)
                        editText2.requestFocus();
                    break;
                case R.id.inputCode1:
                    if (text.length() == 1)
                        editText3.requestFocus();
                    else editText1.requestFocus();
                    break;
                case R.id.inputCode2:
                    if (text.length() == 1)
                        editText4.requestFocus();
                    else editText2.requestFocus();
                    break;
                case R.id.inputCode3:
                    if (text.length() == 1)
                        hideKeypad();
                    else editText3.requestFocus();
                    break;
            }
        }
    }
}

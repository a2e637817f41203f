/*
 * Runs the email one-time-code screen: four single-digit boxes, a submit action, and a resend link
 * locked behind a 30-second countdown. Submitting joins the digits into code, hides the keyboard
 * and input, and after a one-second delay POSTs the code with the stored user id to verifyotp.php.
 * On a SUCCESS result it marks the account active and restarts at MainActivity; any other result
 * finishes the screen. Resend restarts the countdown and POSTs the stored email to resendotp.php.
 * Both requests share mProgressDialog and handle Volley errors the same way.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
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

public class EmailOTPverificationActivity extends AppCompatActivity {
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.inputCode)
    EditText editText1;
    @BindView(R.id.inputCode1)
    EditText editText2;
    @BindView(R.id.inputCode2)
    EditText editText3;
    @BindView(R.id.inputCode3)
    EditText editText4;
    @BindView(R.id.inputContainer)
    LinearLayout inputContainer;
    @BindView(R.id.codeInputButton)
    Button codeInputButton;
    @BindView(R.id.txv_resend_otp)
    TextView txvResendOtp;
    @BindView(R.id.resend_timer)
    TextView resendTimer;
    @BindView(R.id.progressIndicator)
    ProgressBar progressIndicator;
    @BindView(R.id.progressText)
    TextView progressText;
    @BindView(R.id.checkmarkImage)
    ImageView checkmarkImage;
    @BindView(R.id.numberText)
    TextView numberText;
    /**
     * Log tag for the request error listeners; successful responses log under "Result" instead.
     */
    private static final String TAG = "emailOTP";
    private AppPreference appPreference;
    private ProgressDialog mProgressDialog;
    private Handler handler;
    private RequestQueue requestQueue;
    /**
     * The joined digits from the four boxes, filled by onSubmitClicked and read later by
     * EmailOTPverificationApi, so it must be set before the delayed request runs.
     */
    private String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg91_verification);
        ButterKnife.bind(this);

        appPreference = new AppPreference(this);
        txvTitle.setText("E-mail Login");
        resendTimer.setVisibility(View.GONE);
        numberText.setText(appPreference.getEmail());
        enableInputField(true);
        // These static values feed later requests: UserId becomes the USERID field that
        // EmailOTPverificationApi sends.
        AppConstants.UserId = appPreference.getUserId();
        AppConstants.ZoneId = appPreference.getZoneId();

        //text control
        editText1.addTextChangedListener(new GenericTextWatcher(editText1));
        // Each box gets its own watcher, which moves focus forward or back depending on that box's
        // id.
        editText2.addTextChangedListener(new GenericTextWatcher(editText2));
        editText3.addTextChangedListener(new GenericTextWatcher(editText3));
        editText4.addTextChangedListener(new GenericTextWatcher(editText4));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs after ButterKnife.bind has attached the resend click listener. Attaching a listener
        // makes a view clickable, so only a setClickable(false) made afterwards actually locks the
        // link for the first countdown.
        startTimer();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }


    /**
     * Joins the boxes in order, for example "4", "7", "1", "9" becomes "4719". Nothing happens if
     * all four are empty, and the request only starts from the delayed runnable in showProgress.
     */
    public void onSubmitClicked(View view) {
        code = editText1.getText().toString() + editText2.getText().toString()
                + editText3.getText().toString() + editText4.getText().toString();
        if (!code.isEmpty()) {
            hideKeypad();
            showProgress();
            textView.setText("Verification in progress");
            enableInputField(false);
        }
    }


    /**
     * Showing the container also puts focus back in the first box. Hiding it prevents edits while
     * verification is running.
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


    /**
     * A new Handler is created on each call on the calling thread, so the runnable runs on that
     * thread one second later.
     */
    void showProgress() {
        // Show progress bar view
        progressIndicator.setVisibility(View.VISIBLE);
        handler = new Handler();

        Runnable r = new Runnable() {
            public void run() {
                // The tick mark is shown as soon as the delay ends, before the request is sent and
                // before any result arrives.
                showCompleted();
                // Verify the entered OTP
                EmailOTPverificationApi();
            }
        };
        handler.postDelayed(r, 1000);   // a 1 second delay

    }

    void showCompleted() {
        // Show tick mark
        checkmarkImage.setVisibility(View.VISIBLE);
    }

    /**
     * Called only while the link is clickable, which startTimer turns off and its onFinish turns
     * back on.
     */
    @OnClick(R.id.txv_resend_otp)
    public void onClick() {
        ResendCode();
    }

    /**
     * The countdown restarts before the request, so the link is locked again while the new code is
     * on its way.
     */
    public void ResendCode() {
        startTimer();
        ResendOTPapi();
    }

    private void startTimer() {
        txvResendOtp.setClickable(false);
        txvResendOtp.setTextColor(ContextCompat.getColor(EmailOTPverificationActivity.this, R.color.grey));
        // Ticks about every second over 30 seconds. onFinish unlocks the link and gives it the
        // primary colour again.
        new CountDownTimer(30000, 1000) {
            // Starts at 0 so that the first tick always differs from it and writes the label.
            int secondsLeft = 0;

            public void onTick(long ms) {
                // Rounds to the nearest second, so 29,987 ms shows 30 and 28,990 ms shows 29. The
                // label is rewritten only when that whole-second value changes, which absorbs tick
                // jitter.
                if (Math.round((float) ms / 1000.0f) != secondsLeft) {
                    secondsLeft = Math.round((float) ms / 1000.0f);
                    txvResendOtp.setText("Resend OTP ( " + secondsLeft + " )");
                }
            }

            public void onFinish() {
                txvResendOtp.setClickable(true);
                txvResendOtp.setText("Resend OTP");
                txvResendOtp.setTextColor(ContextCompat.getColor(EmailOTPverificationActivity.this, R.color.colorPrimary));
            }

        }.start();
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    private void hideKeypad() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Auto-advances focus through the four boxes. A box that now holds exactly one character sends
     * focus to the next box. Any other length, such as 0 after a deletion, sends focus back to the
     * previous box.
     */
    public class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();

            switch (view.getId()) {

                case R.id.inputCode:
                    // The first box has no box before it, so clearing it leaves focus where it is.
                    if (text.length() == 1) {
                        editText2.requestFocus();
                    }
                    break;
                case R.id.inputCode1:
                    if (text.length() == 1) {
                        editText3.requestFocus();
                    } else
                        editText1.requestFocus();
                    break;
                case R.id.inputCode2:
                    if (text.length() == 1) editText4.requestFocus();
                        // Otherwise move back to the previous EditText
                    else editText2.requestFocus();
                    break;
                case R.id.inputCode3:
                    // The last box has no next box, so one character closes the keyboard instead
                    // of moving focus.
                    if (text.length() == 1) hideKeypad();
                        // Otherwise move back to the previous EditText
                    else editText3.requestFocus();
                    break;
            }
        }
    }


    /**
     * Sends USERID and OTP as JSON. A reply whose RESULT is missing fails the getString, leaves
     * result null, and so takes the failure branch.
     */
    void EmailOTPverificationApi() {
        mProgressDialog = new ProgressDialog(EmailOTPverificationActivity.this);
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
                        String result = null;
                        try {
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("SUCCESS".equals(result)) {
                            Gson gson = new Gson();
                            // The parsed model's getters are called but their values are not used;
                            // only the verify status is stored.
                            LoginModel loginModel = gson.fromJson(response.toString(), LoginModel.class);
                            loginModel.getDATA();
                            loginModel.getURL();
                            appPreference.setVerifyStatus("active");
                            Intent intent = new Intent(EmailOTPverificationActivity.this, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the existing back stack,
                            // so pressing Back from MainActivity cannot return to this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            if (null != mProgressDialog && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            Toast.makeText(EmailOTPverificationActivity.this, "Verification Failed! Please Try after some time", Toast.LENGTH_LONG).show();
                            // Any RESULT other than SUCCESS closes the screen after the toast.
                            finish();
                            if (null != mProgressDialog && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed first so that every error path releases the blocking,
                // non-cancelable dialog.
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                progressIndicator.setVisibility(View.GONE);
                checkmarkImage.setVisibility(View.GONE);
                textView.setText("Enter the verification code sent to");
                enableInputField(true);
                Log.d(TAG, "onErrorResponse: error");
                // In Volley, NoConnectionError is a subclass of NetworkError, so it has to be
                // tested first to get its own message. Any other type ends with no toast.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(EmailOTPverificationActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(EmailOTPverificationActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(EmailOTPverificationActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(EmailOTPverificationActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(EmailOTPverificationActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(EmailOTPverificationActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        // A 15-second timeout with 0 retries (backoff 1.0 unused) means one attempt that fails
        // after 15 seconds with no response.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(EmailOTPverificationActivity.this);
        }
        requestQueue.add(postRequest);
    }

    /**
     * Overwrites mProgressDialog, so if a verification request is still pending, its listeners
     * will dismiss this new dialog instead of their own.
     */
    void ResendOTPapi() {
        mProgressDialog = new ProgressDialog(EmailOTPverificationActivity.this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LOGINTYPE", "email");
            // Asks for a new code for the stored email, the same address shown in numberText.
            jsonObject.put("LOGINVALUE", appPreference.getEmail());
            jsonObject.put("CCODE", "");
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
                        // Success only shows a toast; the countdown that ResendCode already
                        // started keeps running.
                        if ("SUCCESS".equals(result)) {

                            Toast.makeText(EmailOTPverificationActivity.this, "Please check OTP sent to an Email", Toast.LENGTH_LONG).show();
                            if (null != mProgressDialog && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            // A RESULT other than SUCCESS shows the same message as a failed
                            // verification and closes the screen.
                            Toast.makeText(EmailOTPverificationActivity.this, "Verification Failed! Please Try after some time", Toast.LENGTH_LONG).show();
                            finish();
                            if (null != mProgressDialog && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d(TAG, "onErrorResponse: error");
                if (error instanceof NoConnectionError) {
                    Toast.makeText(EmailOTPverificationActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(EmailOTPverificationActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(EmailOTPverificationActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(EmailOTPverificationActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(EmailOTPverificationActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(EmailOTPverificationActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same single-attempt policy as the verification request: one 15-second timeout and no
        // retries.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(EmailOTPverificationActivity.this);
        }
        requestQueue.add(postRequest);
    }
}

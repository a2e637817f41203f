/*
 * Signs a user in by phone number. When READ_PHONE_STATE is granted the number is prefilled from
 * the SIM, and a country spinner can change the ISO code. On the button click the input is cut
 * down to ten digits and posted with its country code to the server's login endpoint. A SUCCESS
 * reply stores the returned profile in AppPreference and opens phone OTP verification; "New User"
 * opens sign-up; any other DATA text becomes a toast. A non-cancelable progress dialog covers each
 * request, and the lazily created queue is stopped and dropped in onDestroy.
 */
package com.evvevo.partyscenes.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.evvevo.partyscenes.MSG91.CountrySpinner;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.LoginModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.google.gson.Gson;
import com.msg91.sendotp.library.internal.Iso2Phone;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithPhoneActivity extends AppCompatActivity {

    public static final String INTENT_PHONENUMBER = "phonenumber";
    public static final String INTENT_COUNTRY_CODE = "code";
    /**
     * Only the toolbar is bound by ButterKnife; the phone field and the button are looked up with
     * findViewById in onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private EditText mPhoneNumber;
    private Button mSmsButton;
    private TextWatcher mNumberTextWatcher;

    /**
     * Starts as "In" and is replaced only by non-null spinner selections. It feeds both the prefix
     * stripping in getE164Number and the CCODE sent to the server.
     */
    private String mCountryIso;
    private AppPreference appPreference;
    private ProgressDialog mProgressDialog;
    /**
     * Created lazily as on the email screen; onDestroy also sets it back to null after stopping
     * it.
     */
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_phone);
        ButterKnife.bind(this);
        appPreference = new AppPreference(this);


        mPhoneNumber = (EditText) findViewById(R.id.phoneNumber);
        mSmsButton = (Button) findViewById(R.id.smsVerificationButton);


        mCountryIso = "In";

        // Locale uppercases the country part, so "In" gives the same display name as "IN"; that
        // name is what the spinner's init receives.
        String defaultCountryName = new Locale("", mCountryIso).getDisplayName();

        CountrySpinner spinner = (CountrySpinner) findViewById(R.id.spinner);
        spinner.init(defaultCountryName);

        spinner.addCountryIsoSelectedListener(new CountrySpinner.CountryIsoSelectedListener() {

            @Override
            public void onCountryIsoSelected(String selectedIso) {
                if (selectedIso != null) {
                    mCountryIso = selectedIso;
                }
            }
        });

        // Runs after mPhoneNumber is looked up, because it may write into that field.
        tryAndPrefillPhoneNumber();

    }

    /**
     * With READ_PHONE_STATE granted, the field is filled from getLine1Number. Otherwise the
     * permission is requested with code 0, and onRequestPermissionsResult calls this again once it
     * is granted.
     */
    private void tryAndPrefillPhoneNumber() {
        if (checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            mPhoneNumber.setText(tMgr.getLine1Number());
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }
    }

    /**
     * The request code is not checked; 0 is the only code this activity requests with. If granted,
     * the prefill runs again and now takes the granted branch; if denied with a rationale due, a
     * toast explains; if denied for good, the field is left for manual entry.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // if request is cancelled, the result arrays are empty
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            tryAndPrefillPhoneNumber();
        } else if (permissions.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            Toast.makeText(this, "This application needs permission to read your phone number to automatically pre-fill it", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Accepts only a number that is exactly ten digits after normalising: "98765-43210" becomes
     * "9876543210" and is sent, while a nine-digit entry turns the text red and shows a toast. The
     * code sent as CCODE comes from Iso2Phone.getPhone for the current ISO code.
     */
    public void onButtonClicked(View view) {

        if(getE164Number().length() == 10) {
            String PhoneNumber = getE164Number();
            String CountryCode = Iso2Phone.getPhone(mCountryIso);



            LoginApi(PhoneNumber, CountryCode);
        }
        else
        {
            Toast.makeText(this, "Please Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
            mPhoneNumber.setTextColor(Color.RED);
        }
    }

    /**
     * Starts the email login screen on top of this one, so back returns here.
     */
    public void onEmailLoginClicked(View view) {
        startActivity(new Intent(this, LoginWithEmailActivity.class));
    }

    /**
     * Drops every non-digit, then strips the country prefix digits only when more than ten digits
     * remain and they begin with it. With prefix digits 91, "919876543210" (12 digits) becomes
     * "9876543210", while a ten-digit "9198765432" stays whole because the length test fails
     * first.
     */
    private String getE164Number() {
        String number = mPhoneNumber.getText().toString().replaceAll("\\D", "").trim();
        // A SIM number may carry the country prefix, e.g. +91 98765 43210
        String prefix = String.valueOf(Iso2Phone.getPhone(mCountryIso)).replaceAll("\\D", "");
        return number.length() > 10 && number.startsWith(prefix) ? number.substring(prefix.length()) : number;
    }

    void LoginApi(final String loginValue, final String CountryCode){
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // The body is {"LOGINTYPE":"phone","LOGINVALUE":ten digits,"CCODE":code}, posted to the
        // same login.php as the email screen.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LOGINTYPE","phone");
            jsonObject.put("LOGINVALUE",loginValue);
            jsonObject.put("CCODE",CountryCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL+"login.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, URL, jsonObject,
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
                        // A missing RESULT leaves result null, so such a reply takes the else
                        // branch.
                        if("SUCCESS".equals(result))
                        {
                            Gson gson = new Gson();
                            // The profile is stored before OTP verification, so AppPreference
                            // already holds the user's data while the code is being checked.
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

                            // phoneNumber is the country code joined directly to the ten digits,
                            // CountryCode is also passed separately, and the back stack is kept.
                            Intent intent = new Intent(LoginWithPhoneActivity.this, PhoneOtpVerifiactionActivity.class);
                            intent.putExtra("phoneNumber",CountryCode+loginValue);
                            intent.putExtra("CountryCode",CountryCode);
                            startActivity(intent);

                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                        } else
                        {
                            try {
                                // A missing DATA throws; the catch logs it, and the dialog below
                                // is still dismissed.
                                String msg = response.getString("DATA");
                                // "New User" opens sign-up with loginType "phone", the bare ten
                                // digits as loginValue and the joined number as phoneNumber.
                                if(msg.equalsIgnoreCase("New User")) {
                                    Intent intent = new Intent(LoginWithPhoneActivity.this, SignUpActivity.class);
                                    intent.putExtra("loginValue",loginValue);
                                    intent.putExtra("loginType","phone");
                                    intent.putExtra("phoneNumber",CountryCode+loginValue);
                                    startActivity(intent);
                                }
                                else
                                {
                                    Toast.makeText(LoginWithPhoneActivity.this,msg,Toast.LENGTH_LONG).show();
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

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request never reaches onResponse, so the dialog is closed here first.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("tag", "onErrorResponse: error");
                // In Volley, NoConnectionError is a subclass of NetworkError, so it is tested
                // before NetworkError; error types not listed here show no toast.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(LoginWithPhoneActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(LoginWithPhoneActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(LoginWithPhoneActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(LoginWithPhoneActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof com.android.volley.NetworkError) {
                    Toast.makeText(LoginWithPhoneActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof com.android.volley.ParseError) {
                    Toast.makeText(LoginWithPhoneActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });

        // A 15000 ms timeout with zero retries sends the POST once; a timeout shows the "Slow
        // internet connectivity" toast.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        mRequestQueue.add(postRequest);
    }

    @Override
    protected void onDestroy() {
        // Stops the dispatchers and clears the reference, so any later LoginApi call would build a
        // new queue.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }
}

/*
 * Payment page. Posts the order from the extras (AvenuesParams names joined with
 * Constants.PARAMETER_SEP and PARAMETER_EQUALS) to Constants.TRANS_URL (through
 * AppConstants.outside) in a WebView. redirect_url and cancel_url are used as they are when
 * absolute, else taken under the backend's address (AppConstants.baseURL). When the gateway
 * sends the page back to redirect_url or cancel_url, the outcome is read from that address's query (order_status, tracking_id,
 * bank_ref_no), recorded with updatetransation.php (ComingFrom "ActivityPage") or
 * updatetransationdeal.php (ComingFrom "DealsPage"), and shown: ThankYouActivity for "Success",
 * else a dialog naming the status that closes this page.
 * The order is sent unencrypted; rsa_key_url is not used.
 */
package com.evvevo.partyscenes.PaymentGateway;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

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
import com.evvevo.partyscenes.activities.ThankYouActivity;
import com.evvevo.partyscenes.utils.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;

public class WebViewActivity extends AppCompatActivity {
    private ProgressDialog mProgressDialog;
    private String redirectUrl, cancelUrl;
    /**
     * Set when the gateway comes back, so the outcome is recorded once although both
     * shouldOverrideUrlLoading and onPageStarted may report the same address.
     */
    private boolean returned = false;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Intent mainIntent = getIntent();
        redirectUrl = backend(mainIntent.getStringExtra(AvenuesParams.REDIRECT_URL));
        cancelUrl = backend(mainIntent.getStringExtra(AvenuesParams.CANCEL_URL));

        StringBuilder params = new StringBuilder();
        addParam(params, AvenuesParams.ACCESS_CODE, mainIntent.getStringExtra(AvenuesParams.ACCESS_CODE));
        addParam(params, AvenuesParams.MERCHANT_ID, mainIntent.getStringExtra(AvenuesParams.MERCHANT_ID));
        addParam(params, AvenuesParams.ORDER_ID, mainIntent.getStringExtra(AvenuesParams.ORDER_ID));
        addParam(params, AvenuesParams.CURRENCY, mainIntent.getStringExtra(AvenuesParams.CURRENCY));
        addParam(params, AvenuesParams.AMOUNT, mainIntent.getStringExtra(AvenuesParams.AMOUNT));
        addParam(params, AvenuesParams.REDIRECT_URL, redirectUrl);
        addParam(params, AvenuesParams.CANCEL_URL, cancelUrl);

        WebView webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onGatewayUrl(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A form post back to the redirect address reaches only this method.
                onGatewayUrl(view, url);
                super.onPageStarted(view, url, favicon);
            }
        });
        webview.postUrl(AppConstants.outside(Constants.TRANS_URL), params.toString().getBytes());
    }

    private static String backend(String url) {
        return URI.create(AppConstants.baseURL).resolve(url).toString();
    }

    private void addParam(StringBuilder params, String name, String value) {
        if (params.length() > 0) {
            params.append(Constants.PARAMETER_SEP);
        }
        params.append(name).append(Constants.PARAMETER_EQUALS).append(Uri.encode(value));
    }

    /**
     * Answers true (the WebView does not load the address) when url is the redirect or cancel
     * address, after taking the outcome from its query the first time.
     */
    private boolean onGatewayUrl(WebView view, String url) {
        if (!url.startsWith(redirectUrl) && !url.startsWith(cancelUrl)) {
            return false;
        }
        view.stopLoading();
        if (!returned) {
            returned = true;
            Uri uri = Uri.parse(url);
            String status = uri.getQueryParameter("order_status");
            if (status == null) {
                status = "Aborted";
            }
            String trackingId = uri.getQueryParameter("tracking_id");
            String bankRefNo = uri.getQueryParameter("bank_ref_no");
            UpdateTransactionsApi(status, trackingId == null ? "" : trackingId, bankRefNo == null ? "" : bankRefNo);
        }
        return true;
    }

    /**
     * Records the outcome for the order in OrderId. A paid booking counts as collected with
     * GrandTotal and gets the booking status that the free path of its caller sends ("Confirmed"
     * for deals, "Success" for activities); any other outcome is stored as "Cancelled" with
     * nothing collected.
     */
    void UpdateTransactionsApi(final String status, String TrackingId, String BankRefNo) {

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        final boolean success = status.equalsIgnoreCase("Success");
        boolean deals = "DealsPage".equals(getIntent().getStringExtra("ComingFrom"));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TRANSATIONID", getIntent().getStringExtra("OrderId"));
            jsonObject.put("TRANSATIONSTATUS", status);
            jsonObject.put("TRACKINGID", TrackingId);
            jsonObject.put("BANKREFNO", BankRefNo);
            jsonObject.put("AMOUNTCOLLECTED", success ? getIntent().getStringExtra("GrandTotal") : "0");
            jsonObject.put("BOOKINGSTATUS", success ? (deals ? "Confirmed" : "Success") : "Cancelled");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + (deals ? "updatetransationdeal.php" : "updatetransation.php");
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        Log.d("Result", response.toString());
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        if (success) {
                            Intent intent = new Intent(WebViewActivity.this, ThankYouActivity.class);
                            intent.putExtra("message", "Thank You!");
                            startActivity(intent);
                            finish();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                            builder.setTitle("Transaction " + status);
                            builder.setMessage("Your Payment was not completed.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            });
                            builder.create().show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("TagView", "onErrorResponse: " + "error");
                if (error instanceof NoConnectionError) {
                    Toast.makeText(WebViewActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(WebViewActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(WebViewActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(WebViewActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(WebViewActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(WebViewActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
                if (success) {
                    Toast.makeText(WebViewActivity.this, "Payment received, but the booking could not be recorded. Please contact support.", Toast.LENGTH_LONG).show();
                }
                // The gateway page is gone by now, so there is nothing left to show here.
                finish();
            }
        });
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue = Volley.newRequestQueue(WebViewActivity.this);
        requestQueue.add(postRequest);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}

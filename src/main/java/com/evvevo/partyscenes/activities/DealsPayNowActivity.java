/*
 * Shows one deal, lets the user choose how many units to buy, works out the price breakdown,
 * optionally applies a coupon, and then books the deal on the server. The deal arrives as a
 * serialized intent extra in onCreate, and every change to the count or the coupon goes through
 * Calculation, which rewrites the shared amount fields and the price labels. Pay Now posts a
 * booking. On success, a zero payable amount is confirmed at once through
 * DealsUpdateTransactionsApi; otherwise the payment screen opens with the gateway fields and the
 * same order number. Coupons are checked by fetching the deal's offers, matching the entered code
 * and handing the match to ExpiryDateChecking, and all requests share one lazily created Volley
 * queue.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evvevo.partyscenes.PaymentGateway.ServiceUtility;
import com.evvevo.partyscenes.PaymentGateway.WebViewActivity;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.DealsCouponCodeModel;
import com.evvevo.partyscenes.models.HostDealModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DealsPayNowActivity extends AppCompatActivity {
    /**
     * Number of deal units selected. The plus and minus buttons keep it between 0 and the deal's
     * valid-for count, and it starts at 0, so Pay Now starts disabled.
     */
    private int dealsCount;
    /**
     * Order number drawn once per screen visit. It is sent as TRANSATIONID when booking, shown in
     * the orderId field and passed to the payment screen, so the booking and the payment share one
     * number.
     */
    private Integer randomNum;
    private ProgressDialog mProgressDialog;
    /**
     * The single deal read from the launching intent; it supplies the id, offer price, convenience
     * fee, valid-for count, terms, notes and exceptional days.
     */
    private HostDealModel.DEALSBeanX.DEALSBean deals_array;
    /**
     * Deal price times count, written only by Calculation and also used by ExpiryDateChecking for
     * the coupon minimum and percentage.
     */
    private float DealAmount;
    private int ConvienienceCharge;
    private String ConvFees;
    /**
     * Tax on the convenience charge only, kept unrounded; only its label is rounded to two
     * decimals.
     */
    private Float GST;
    /**
     * TotalCouponAmount is the discount granted by the last accepted coupon, 0 when none.
     * CouponAmount is that discount capped at TotalAmount, and PayableAmount is what remains to
     * pay.
     */
    private float TotalAmount, CouponAmount, TotalCouponAmount = 0, PayableAmount;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue mRequestQueue;

    @BindView(R.id.btn_pay_now)
    Button btnPayNow;
    @BindView(R.id.txv_exceptional_date)
    TextView txvExceptionalDate;
    @BindView(R.id.txv_terms_description)
    TextView txvTermsDescription;
    @BindView(R.id.txv_note)
    TextView txvNote;
    @BindView(R.id.txv_payable)
    TextView txvPayable;
    @BindView(R.id.checkbox_terms_and_conditions)
    CheckBox checkboxTermsAndConditions;
    @BindView(R.id.ll_terms_and_conditions)
    LinearLayout llTermsAndConditions;
    @BindView(R.id.imv_exceptional_down)
    ImageView imvExceptionalDown;
    @BindView(R.id.imv_terms_down)
    ImageView imvTermsDown;
    @BindView(R.id.imv_note_down)
    ImageView imvNoteDown;
    @BindView(R.id.txv_coupon)
    TextView txvCoupon;
    @BindView(R.id.txv_total)
    TextView txvTotal;
    @BindView(R.id.txv_gst)
    TextView txvGst;
    @BindView(R.id.txv_conv_fees)
    TextView txvConvFees;
    @BindView(R.id.txv_deal_amount)
    TextView txvDealAmount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_terms_of_host)
    Button btnTermsOfHost;
    @BindView(R.id.txv_count)
    TextView txvDealsCount;
    @BindView(R.id.ibtn_plus)
    ImageButton ibtnPlus;
    @BindView(R.id.ibtn_minus)
    ImageButton ibtnMinus;
    @BindView(R.id.appBar)
    AppBarLayout appBar;


    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.edt_coupen_code)
    EditText edtCoupenCode;
    @BindView(R.id.txv_title)
    TextView txvTitle;

    /**
     * Gateway input fields looked up by id in onCreate. orderId is filled with randomNum, and all
     * of them are read when the payment screen is launched.
     */
    private EditText accessCode, merchantId, orderId, currency, amount, rsaKeyUrl, cancelUrl, redirectUrl;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deals_pay_now);
        // Must run after setContentView and before any @BindView field is touched, or the bound
        // views are still null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        initToolbar();

        // The up arrow closes the screen without booking anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


        dealsCount = 0;
        accessCode = (EditText) findViewById(R.id.accessCode);
        merchantId = (EditText) findViewById(R.id.merchantId);
        orderId = (EditText) findViewById(R.id.orderId);
        currency = (EditText) findViewById(R.id.currency);
        amount = (EditText) findViewById(R.id.amount);
        rsaKeyUrl = (EditText) findViewById(R.id.rsaUrl);
        redirectUrl = (EditText) findViewById(R.id.redirectUrl);
        cancelUrl = (EditText) findViewById(R.id.cancelUrl);

        // Any number from 0 to 9999999; it stays fixed for this screen even if the user books more
        // than once.
        randomNum = ServiceUtility.randInt(0, 9999999);
        orderId.setText(randomNum.toString());


        Intent intent = getIntent();
        // The launching intent must carry a HostDealModel.DEALSBeanX.DEALSBean under the key
        // deals_array; everything below reads from it.
        deals_array = (HostDealModel.DEALSBeanX.DEALSBean) intent.getExtras().getSerializable("deals_array");

        txvTitle.setText(deals_array.getDescription());
        txvNote.setText(deals_array.getNotes());
        txvTermsDescription.setText(deals_array.getTearms());

        //Exceptional Date
        String[] separatedExceptionaldays = deals_array.getExceptionaldays().split(",");
        // Exceptional days arrive as one comma-separated string of MM/dd/yyyy dates, and each
        // entry is redrawn as dd-MMM-yyyy.
        List<String> lList = Arrays.asList(separatedExceptionaldays);
        ArrayList<String> DateList = new ArrayList<>();
        DateList.clear();
        for (int i = 0; i < lList.size(); i++) {
            String date = lList.get(i);
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM/dd/yyyy");
            Date date1 = null;
            try {
                // A malformed or empty entry leaves date1 null. Formatting it below then throws
                // NullPointerException, which is caught and shown as None.
                date1 = dateFormat1.parse(date);
            } catch (ParseException e1) {
                Log.d("Exception", "Date is  parsing");
            }


            SimpleDateFormat dateFormat3 = new SimpleDateFormat("dd-MMM-yyyy");
            String startdate;
            try {
                startdate = dateFormat3.format(date1);
            } catch (NullPointerException e1) {
                startdate = "None";
                Log.d("Exception", "Date is null");
            }
            // Every entry gets a trailing comma, so the joined label also ends with one.
            DateList.add(startdate + ",");
        }

        for (int i = 0; i < DateList.size(); i++) {

            // append adds to the text the view already holds rather than replacing it.
            txvExceptionalDate.append(DateList.get(i));

        }


        // dealsCount was set to 0 just above, so this starts Pay Now disabled and grey; the plus
        // button enables it later.
        if (dealsCount > 0) {
            btnPayNow.setEnabled(true);
            btnPayNow.setBackgroundResource(R.color.colorPrimary);
        } else {
            btnPayNow.setEnabled(false);
            btnPayNow.setBackgroundResource(R.color.grey);
        }

        btnTermsOfHost.setPaintFlags(btnTermsOfHost.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        // With a count of 0, this fills every price label with zero amounts before the user
        // changes anything.
        Calculation();

    }

    /**
     * Shows the up arrow and hides the title; the arrow's click is handled by the listener set in
     * onCreate.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    /**
     * ButterKnife routes taps on these seven views here, and the view id selects the action.
     */
    @OnClick({R.id.btn_apply, R.id.imv_terms_down, R.id.btn_pay_now, R.id.ibtn_minus, R.id.ibtn_plus, R.id.imv_note_down, R.id.imv_exceptional_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_now:
                // The host's terms checkbox must be ticked before any booking request is sent.
                if (checkboxTermsAndConditions.isChecked() == false) {
                    Toast.makeText(this, "Please Agree Terms and Conditions of Host.", Toast.LENGTH_SHORT).show();
                } else {
                    // A payable amount of 0, reached when a coupon covers the whole total, is
                    // booked as Confirmed with no payment. Any other amount is booked as new and
                    // then goes to payment.
                    if (PayableAmount == 0) {
                        BookDealApi("Confirmed");
                    } else {
                        BookDealApi("new");
                    }
                }

                break;
            case R.id.btn_apply:
                if (edtCoupenCode.getText().toString().isEmpty()) {
                    Toast.makeText(this, "Please Enter Coupon Code", Toast.LENGTH_SHORT).show();
                } else {
                    // The button text doubles as coupon state: APPLY means no coupon and CLEAR
                    // means one was requested. Applying needs something left to pay, but clearing
                    // is always allowed, so a coupon that brought the payable to 0 can still be
                    // removed.
                    if (PayableAmount != 0 || btnApply.getText().toString().equalsIgnoreCase("CLEAR")) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        edtCoupenCode.setEnabled(false);
                        if (btnApply.getText().toString().equalsIgnoreCase("APPLY")) {
                            // The count is locked while a coupon is active because the discount is
                            // stored as a fixed value computed from the deal amount at apply time.
                            ibtnMinus.setEnabled(false);
                            ibtnPlus.setEnabled(false);
                            // The text changes before the server replies. If the code is then
                            // rejected, the field stays disabled and the user must press CLEAR to
                            // try another code.
                            btnApply.setText("CLEAR");
                            String couponCodeValue = edtCoupenCode.getText().toString();
                            DealCouponCodeApplyApi(couponCodeValue);
                        } else {
                            ibtnMinus.setEnabled(true);
                            ibtnPlus.setEnabled(true);
                            btnApply.setText("APPLY");
                            edtCoupenCode.getText().clear();
                            edtCoupenCode.setEnabled(true);
                            // Dropping the discount to 0 and recalculating restores the
                            // undiscounted payable amount.
                            TotalCouponAmount = 0;
                            Calculation();

                        }
                    } else {
                        Toast.makeText(this, "Payable Amount Should be greater than 0", Toast.LENGTH_SHORT).show();
                    }
                }


                break;
            case R.id.ibtn_plus:

                // total number of deals
                int totaldealcount = Integer.valueOf(deals_array.getValidfor());
                // The valid-for value is the upper limit on the count. For example, with a value
                // of 3, a fourth tap leaves the count at 3 and turns the count box red.
                if (dealsCount < totaldealcount) {
                    dealsCount++;
                    // Calculation runs before the count label is updated, so the amounts and the
                    // count change together.
                    Calculation();
                    txvDealsCount.setText(String.valueOf(dealsCount));
                    btnPayNow.setEnabled(true);
                    btnPayNow.setBackgroundResource(R.color.colorPrimary);
                } else {
                    // The red border marks the limit; only the minus button sets it back to grey.
                    txvDealsCount.setBackgroundResource(R.drawable.rectangle_box_red);
                }


                break;
            case R.id.ibtn_minus:
                // The count never drops below 0, and Pay Now is disabled whenever it reaches 0.
                if (dealsCount > 0) {
                    dealsCount--;
                    Calculation();
                    txvDealsCount.setText(String.valueOf(dealsCount));
                    txvDealsCount.setBackgroundResource(R.drawable.rectangle_box_grey);
                    if (dealsCount > 0) {
                        btnPayNow.setEnabled(true);
                        btnPayNow.setBackgroundResource(R.color.colorPrimary);
                    } else {
                        btnPayNow.setEnabled(false);
                        btnPayNow.setBackgroundResource(R.color.grey);

                    }
                } else {
                    btnPayNow.setEnabled(false);
                    btnPayNow.setBackgroundResource(R.color.grey);
                }


                break;

            // The three sections behave as an accordion: the tapped one shows with a down arrow,
            // and the other two hide with up arrows.
            case R.id.imv_terms_down:
                imvTermsDown.setImageResource(R.drawable.down_rounded);
                imvNoteDown.setImageResource(R.drawable.up_rounded);
                imvExceptionalDown.setImageResource(R.drawable.up_rounded);

                txvNote.setVisibility(View.GONE);
                txvTermsDescription.setVisibility(View.VISIBLE);
                txvExceptionalDate.setVisibility(View.GONE);
                break;
            case R.id.imv_note_down:
                imvNoteDown.setImageResource(R.drawable.down_rounded);
                imvTermsDown.setImageResource(R.drawable.up_rounded);
                imvExceptionalDown.setImageResource(R.drawable.up_rounded);

                txvNote.setVisibility(View.VISIBLE);
                txvTermsDescription.setVisibility(View.GONE);
                txvExceptionalDate.setVisibility(View.GONE);
                break;
            case R.id.imv_exceptional_down:
                imvExceptionalDown.setImageResource(R.drawable.down_rounded);
                imvTermsDown.setImageResource(R.drawable.up_rounded);
                imvNoteDown.setImageResource(R.drawable.up_rounded);

                txvNote.setVisibility(View.GONE);
                txvTermsDescription.setVisibility(View.GONE);
                txvExceptionalDate.setVisibility(View.VISIBLE);
                break;
        }
    }

    //All Calculation Is Dynamically Changing Here
    public void Calculation() {
        // Offer price and convenience fee are per-unit integer strings. For example, count 2,
        // price 500 and fee 40 give a DealAmount of 1000.0, a charge of 80, GST of about 14.4 and
        // a total of about 1094.4.
        DealAmount = (dealsCount * Integer.valueOf(deals_array.getOfferprice()));
        txvDealAmount.setText("₹ " + String.valueOf(DealAmount));

        ConvFees = deals_array.getConveFees();
        ConvienienceCharge = (dealsCount * Integer.valueOf(ConvFees));
        txvConvFees.setText("₹ " + String.valueOf((float) ConvienienceCharge));


        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        // Tax is 18 percent of the convenience charge only, not of the deal price. The "#.##"
        // format with US symbols rounds the label to two decimals with a dot separator.
        GST = ((0.18F) * ConvienienceCharge);
        String formattedTaxes = df.format(GST);
        txvGst.setText("₹ " + Float.parseFloat(formattedTaxes));

        TotalAmount = DealAmount + ConvienienceCharge + GST;
        txvTotal.setText("₹ " + String.valueOf(TotalAmount));

        // The discount is capped at the total, so the payable amount never goes below 0. For
        // example, a coupon of 500 on a total of 300 gives a discount of 300 and a payable amount
        // of 0, which makes Pay Now book as Confirmed.
        CouponAmount = Math.min(TotalCouponAmount, TotalAmount);
        txvCoupon.setText(" - ₹ " + String.valueOf(CouponAmount));

        PayableAmount = (TotalAmount - CouponAmount);
        // Shown unrounded here; the coupon response handler rewrites this label with two-decimal
        // rounding.
        txvPayable.setText("₹ " + String.valueOf(PayableAmount));
    }


    //This Function is for Book Deal
    void BookDealApi(String BookingStatus) {

        // Each request creates its own non-cancelable dialog in the shared field; every response
        // and error path dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // prepare the Request
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEALID", deals_array.getId());
            jsonObject.put("COUNT", dealsCount);
            // Value types differ by key: TOTALAMOUNT and CONVENIENCEAMOUNT go as strings, AMOUNT
            // and GST as numbers, and TRANSATIONID as an integer.
            jsonObject.put("TOTALAMOUNT", String.valueOf(PayableAmount));
            jsonObject.put("TRANSATIONID", randomNum);
            jsonObject.put("USERID", AppConstants.UserId);
            jsonObject.put("AMOUNT", DealAmount);
            jsonObject.put("CONVENIENCEAMOUNT", String.valueOf(ConvienienceCharge));
            jsonObject.put("GST", GST);
            jsonObject.put("BOOKINGSTATUS", BookingStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "bookdeal.php";
        // Volley delivers both listeners on the main thread, so they can update views and show
        // dialogs directly.
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // response received from the server
                        Log.d("Result", response.toString());
                        String result = null;
                        try {
                            result = response.getString("RESULT");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only a RESULT of SUCCESS continues; any other value shows the server's
                        // DATA text as a toast.
                        if (result.equals("SUCCESS")) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            if (PayableAmount == 0) {
                                // A free booking is closed at once through the transaction update,
                                // with "free" as status, tracking id and bank reference, an amount
                                // of "0", and the same order number.
                                DealsUpdateTransactionsApi(String.valueOf(randomNum), "free", "free", "free", "0", "Confirmed");
                            } else {
                                String vAccessCode = ServiceUtility.chkNull(accessCode.getText()).toString().trim();
                                String vMerchantId = ServiceUtility.chkNull(merchantId.getText()).toString().trim();
                                String vCurrency = ServiceUtility.chkNull(currency.getText()).toString().trim();
                                String vAmount = (ServiceUtility.chkNull(PayableAmount)).toString().trim();

                                // Access code, merchant id and currency must all be non-empty. If
                                // any is blank, the dialog is already gone and no payment screen
                                // opens, so the user stays here.
                                if (!vAccessCode.equals("") && !vMerchantId.equals("") && !vCurrency.equals("") && !vAmount.equals("")) {
                                    // The payment screen receives the gateway fields plus
                                    // GrandTotal and OrderId, which carry the same amount and
                                    // order number. ComingFrom marks this flow as the deals page.
                                    Intent intent = new Intent(DealsPayNowActivity.this, WebViewActivity.class);
                                    intent.putExtra("access_code", ServiceUtility.chkNull(accessCode.getText()).toString().trim());
                                    intent.putExtra("merchant_id", ServiceUtility.chkNull(merchantId.getText()).toString().trim());
                                    intent.putExtra("order_id", ServiceUtility.chkNull(orderId.getText()).toString().trim());
                                    intent.putExtra("currency", ServiceUtility.chkNull(currency.getText()).toString().trim());
                                    intent.putExtra("amount", ServiceUtility.chkNull(PayableAmount).toString().trim());
                                    intent.putExtra("redirect_url", ServiceUtility.chkNull(redirectUrl.getText()).toString().trim());
                                    intent.putExtra("cancel_url", ServiceUtility.chkNull(cancelUrl.getText()).toString().trim());
                                    intent.putExtra("rsa_key_url", ServiceUtility.chkNull(rsaKeyUrl.getText()).toString().trim());
                                    intent.putExtra("GrandTotal", String.valueOf(PayableAmount));
                                    intent.putExtra("OrderId", String.valueOf(randomNum));
                                    intent.putExtra("ComingFrom", "DealsPage");

                                    startActivity(intent);
                                    // Closing this screen means going back from payment does not
                                    // return to this booking form.
                                    finish();
                                }

                            }


                        } else {
                            try {
                                String msg = response.getString("DATA");
                                Toast.makeText(DealsPayNowActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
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
                // NoConnectionError is a subclass of NetworkError, so it must be tested first to
                // get its own message; errors of other types get no toast.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(DealsPayNowActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(DealsPayNowActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(DealsPayNowActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(DealsPayNowActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(DealsPayNowActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(DealsPayNowActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }

            }
        });
        // Allows a 15-second timeout and zero retries, so a slow booking is not posted a second
        // time; a timeout arrives as TimeoutError.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(postRequest);

    }


    //this Function For Deal Coupon Amount Apply
    void DealCouponCodeApplyApi(String couponCodeValue) {
        // Sends only the deal and user ids. The server returns the deal's offers, and the entered
        // code is matched against them here.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // prepare the Request
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEALID", deals_array.getId());
            jsonObject.put("USERID", AppConstants.UserId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "dealdetails.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // response received from the server
                        Log.d("Result", response.toString());
                        String result = null;
                        try {
                            result = response.getString("RESULT");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (result.equals("SUCCESS")) {
                            //Getting The Details From Response and Checking Below
                            Gson gson = new Gson();
                            DealsCouponCodeModel dealsCouponCodeModel = gson.fromJson(response.toString(), DealsCouponCodeModel.class);

                            boolean codeMatched = false;
                            // The match is exact and case-sensitive. Every offer with the entered
                            // code goes to ExpiryDateChecking, so if several match, the last one
                            // accepted sets the discount.
                            for (int i = 0; i < dealsCouponCodeModel.getOFFERS().size(); i++) {
                                if (!edtCoupenCode.getText().toString().equals(dealsCouponCodeModel.getOFFERS().get(i).getCcode())) {
                                    continue;
                                }
                                codeMatched = true;
                                ExpiryDateChecking(dealsCouponCodeModel.getOFFERS().get(i).getExpdate(), dealsCouponCodeModel.getOFFERS().get(i).getOffertype(),
                                        dealsCouponCodeModel.getOFFERS().get(i).getMinimumvalue(), dealsCouponCodeModel.getOFFERS().get(i).getAmount(), dealsCouponCodeModel.getOFFERS().get(i).getCcode());

                            }
                            // An empty offer list and a list with no matching code get different
                            // messages.
                            if (dealsCouponCodeModel.getOFFERS().size() == 0) {
                                Toast.makeText(DealsPayNowActivity.this, "This Offer cannot be applicable for this Deal", Toast.LENGTH_LONG).show();
                            } else if (!codeMatched) {
                                Toast.makeText(DealsPayNowActivity.this, "This is not a valid CouponCode", Toast.LENGTH_SHORT).show();
                            }

                            // CouponAmount here already reflects any discount ExpiryDateChecking
                            // just applied. The label is redrawn rounded to two decimals, so about
                            // 994.4 shows as 994.4.
                            float payableAmount = TotalAmount - CouponAmount;
                            DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
                            String formattedTaxes = df.format(payableAmount);
                            txvPayable.setText("₹ " + Float.parseFloat(formattedTaxes));


                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }


                        } else {
                            try {
                                String msg = response.getString("DATA");
                                Toast.makeText(DealsPayNowActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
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
                if (error instanceof NoConnectionError) {
                    Toast.makeText(DealsPayNowActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(DealsPayNowActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(DealsPayNowActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(DealsPayNowActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(DealsPayNowActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(DealsPayNowActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }

            }
        });
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(postRequest);

    }

    //This Function Is to Check Coupon Code Is Vaild Or Not With Expiry Date ,If The ExpiryDate  And Entered Coupon Code Is Correct
    void ExpiryDateChecking(String expDate, String OfferType, String minimumValue, String CouponAmount, String Ccode) {
        // Today's date is formatted and parsed back with the same pattern, which drops the time of
        // day. As a result, a coupon expiring today still applies, because the expiry date is
        // inclusive.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        String CurrentDate = df.format(cal.getTime());

        Date startDate;
        Date endDate;

        try {
            startDate = sdf.parse(CurrentDate);
            endDate = sdf.parse(expDate);
            if (startDate.before(endDate) || startDate.equals(endDate)) {
                if (OfferType.equalsIgnoreCase("amount")) {
                    // The minimum is compared with the deal amount before fees and tax, truncated
                    // to an integer; for example, a deal amount of 999.0 fails a minimum of 1000.
                    if ((int) DealAmount >= Integer.valueOf(minimumValue)) {
                        if (edtCoupenCode.getText().toString().equals(Ccode)) {
                            // An offer type of "amount" is a fixed discount in rupees; Calculation
                            // caps it at the total.
                            TotalCouponAmount = Integer.valueOf(CouponAmount);
                            Calculation();
                            Toast.makeText(this, "Successfully Applied CouponCode", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "This is not a valid CouponCode", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Deal Amount value should not less than " + minimumValue, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if ((int) DealAmount >= Integer.valueOf(minimumValue)) {
                        if (edtCoupenCode.getText().toString().equals(Ccode)) {
                            // Any other offer type is treated as a percentage of the truncated
                            // deal amount; for example, 10 on a deal amount of 1000 gives a
                            // discount of 100.0.
                            TotalCouponAmount = (float) (int) DealAmount * Integer.valueOf(CouponAmount) / 100.0F;
                            Calculation();
                            Toast.makeText(this, "Successfully Applied CouponCode", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "This is not a valid CouponCode", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Deal Amount should not less than " + minimumValue, Toast.LENGTH_SHORT).show();
                    }


                }
            } else {
                Toast.makeText(this, "Unable to apply CouponCode,Activity Already expired.", Toast.LENGTH_SHORT).show();
            }

        } catch (ParseException e) {
            // An unparsable expiry date only prints a stack trace, so no discount is applied and
            // no toast is shown.
            e.printStackTrace();
        }

    }


    /**
     * Reports a transaction's outcome to the server; on this screen it is called only for bookings
     * whose payable amount is 0.
     */
    void DealsUpdateTransactionsApi(String orderId, String status, String TrackingId, String BankRefNo, String amount, String BookingStatus) {

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // prepare the Request
        JSONObject jsonObject = new JSONObject();
        try {
            // The order number passed in must be the same TRANSATIONID that was sent when booking.
            jsonObject.put("TRANSATIONID", orderId);
            jsonObject.put("TRANSATIONSTATUS", status);
            jsonObject.put("TRACKINGID", TrackingId);
            jsonObject.put("BANKREFNO", BankRefNo);
            jsonObject.put("AMOUNTCOLLECTED", amount);
            jsonObject.put("BOOKINGSTATUS", BookingStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "updatetransationdeal.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // response received from the server
                        Log.d("Result", response.toString());
                        String result = null;
                        try {
                            result = response.getString("RESULT");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (result.equals("SUCCESS")) {
                            // The dialog cannot be cancelled, so OK is the only way on; it opens
                            // ThankYouActivity and closes this screen.
                            AlertDialog.Builder builder = new AlertDialog.Builder(DealsPayNowActivity.this);
                            builder.setTitle("Transaction Success");
                            builder.setMessage("Your Payment Completed Successfully.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(DealsPayNowActivity.this, ThankYouActivity.class);
                                    intent.putExtra("message", "Thank You!.");
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(DealsPayNowActivity.this);
                            builder.setTitle("Transaction Success.");
                            builder.setMessage("Your Payment Completed Successfully.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(DealsPayNowActivity.this, ThankYouActivity.class);
                                    intent.putExtra("message", "Thank You!.");
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();

                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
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
                if (error instanceof NoConnectionError) {
                    Toast.makeText(DealsPayNowActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(DealsPayNowActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(DealsPayNowActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(DealsPayNowActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(DealsPayNowActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(DealsPayNowActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }

            }
        });
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(postRequest);

    }

    /**
     * One queue per activity instance, created on first use and reused by all three requests.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        return mRequestQueue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still queued are not processed
        // after the screen is destroyed.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
    }

}

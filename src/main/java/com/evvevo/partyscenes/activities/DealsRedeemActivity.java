/*
 * Shows one purchased deal, read entirely from Intent extras, and lets the user redeem it on the
 * server. onCreate fills the labels, reformats dates, derives the total and the coupon discount
 * from the amount extras, and enables the redeem button only for confirmed bookings. Tapping
 * redeem asks for confirmation and then calls RedeemDealApi, which POSTs the deal id and, on a
 * SUCCESS result, records the change in static AppConstants fields before returning to
 * MyDealsActivity. The three arrow images work as an accordion that shows one of the note, terms
 * and exceptional-date sections at a time. Back and toolbar navigation both start MyDealsActivity
 * and finish this one.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.evvevo.partyscenes.customViews.tagview.Tag;
import com.evvevo.partyscenes.customViews.tagview.TagView;
import com.evvevo.partyscenes.utils.AppConstants;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DealsRedeemActivity extends AppCompatActivity {

    //region initialization

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_deal_name)
    TextView txvDealName;
    @BindView(R.id.txv_deal_type)
    TextView txvDealType;
    @BindView(R.id.txv_deal_id)
    TextView txvDealId;
    @BindView(R.id.txv_quantity)
    TextView txvQuantity;
    @BindView(R.id.txv_old_price)
    TextView txvOldPrice;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_valid_till)
    TextView txvValidTill;
    @BindView(R.id.txv_valid_for)
    TextView txvValidFor;
    @BindView(R.id.txv_time)
    TextView txvTime;
    @BindView(R.id.tagview_days)
    TagView tagviewDays;
    @BindView(R.id.txv_note)
    TextView txvNote;
    @BindView(R.id.txv_terms_description)
    TextView txvTermsDescription;
    @BindView(R.id.txv_exceptional_date)
    TextView txvExceptionalDate;
    @BindView(R.id.imv_note_down)
    ImageView imvNoteDown;
    @BindView(R.id.imv_terms_down)
    ImageView imvTermsDown;
    @BindView(R.id.imv_exceptional_down)
    ImageView imvExceptionalDown;
    @BindView(R.id.txv_deal_amount)
    TextView txvDealAmount;
    @BindView(R.id.txv_conv_fees)
    TextView txvConvFees;
    @BindView(R.id.txv_total)
    TextView txvTotal;
    @BindView(R.id.txv_gst)
    TextView txvGst;
    @BindView(R.id.txv_coupon)
    TextView txvCoupon;
    @BindView(R.id.txv_payable)
    TextView txvPayable;
    @BindView(R.id.btn_redeem)
    Button btnRedeem;
    /**
     * Recreated on every redeem tap; it holds the confirmation dialog.
     */
    private AlertDialog alertDialog;
    /**
     * Day names from the "days_array" extra, shown as tags in tagviewDays.
     */
    private ArrayList<String> days_array;
    /**
     * Taken from the "dealId" extra in onCreate and sent as DEALID by RedeemDealApi.
     */
    private String dealId;
    /**
     * Shown by RedeemDealApi and dismissed from both its success and its error callback.
     */
    private ProgressDialog mProgressDialog;
    private TextView txvSummary;
    private RequestQueue requestQueue;

    //endregion

    //region oncreate function

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the bound lookups find no
        // views.
        setContentView(R.layout.activity_deals_redeem);

        ButterKnife.bind(this);
        txvSummary = (TextView) findViewById(R.id.txv_summary);
        setSupportActionBar(toolbar);
        initToolbar();
        // Navigation does not rely on the back stack: it starts a fresh MyDealsActivity and
        // finishes this one, the same as onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DealsRedeemActivity.this, MyDealsActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // OR-ing in the strike-through flag keeps the paint flags the view already has while
        // crossing out the original price.
        txvOldPrice.setPaintFlags(txvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Every value below is a String extra; an extra that was never put comes back as null.
        String dealName = getIntent().getStringExtra("dealName");
        String dealtype = getIntent().getStringExtra("dealtype");
        String transactionId = getIntent().getStringExtra("transactionId");
        dealId = getIntent().getStringExtra("dealId");
        String quantity = getIntent().getStringExtra("quantity");
        String offerPrice = getIntent().getStringExtra("offerPrice");
        String actualPrice = getIntent().getStringExtra("actualPrice");
        String validTill = getIntent().getStringExtra("validTill");
        String validFor =  getIntent().getStringExtra("validFor");
        String timeFrom = getIntent().getStringExtra("timeFrom");

        String notes =  getIntent().getStringExtra("notes");
        String terms =  getIntent().getStringExtra("terms");
        String exceptionalDate =  getIntent().getStringExtra("exceptionalDate");
        String dealAmount = getIntent().getStringExtra("dealAmount");
        String conveFee =  getIntent().getStringExtra("conveFee");
        String gst =  getIntent().getStringExtra("gst");
        String total =  getIntent().getStringExtra("total");
        String coupon =  getIntent().getStringExtra("coupon");
        String payable =  getIntent().getStringExtra("payable");
        String title = getIntent().getStringExtra("title");
        String bookingStatus = getIntent().getStringExtra("bookingStatus");
        String transactionStatus = getIntent().getStringExtra("transactionStatus");
        String BoughtOn = getIntent().getStringExtra("BoughtOn");

        // Stored in shared static state; -1 when the caller passed no position.
        AppConstants.RedeemPosition = getIntent().getIntExtra("redeemPosition",-1);
        days_array = getIntent().getStringArrayListExtra("days_array");
        // Each day string becomes one Tag for the tag view.
        ArrayList<Tag> tagList=new ArrayList<>();
        for (String tags : days_array){
            Tag tag = new Tag(tags);
            tagList.add(tag);
        }

        // A final reference so the delayed Runnable can capture the list.
        final ArrayList<Tag> tagsTemp = tagList;

        final Handler handler = new Handler();
        // The tags are added 100 ms later through the main-thread Handler rather than directly in
        // onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tagviewDays.addTags(tagsTemp);
            }
        }, 100);

        txvTitle.setText(title);

        txvDealName.setText(dealName);
        txvDealType.setText(dealtype);
        // Labels are built by string concatenation, so a null extra shows as the text "null".
        txvDealId.setText("Deal Id : " + transactionId);
        txvQuantity.setText("Quantity : " + quantity);
        txvPrice.setText("₹ "+offerPrice);
        txvOldPrice.setText("₹ " + actualPrice);
        // validTill arrives as yyyy-MM-dd and is shown as dd-MMM-yyyy; if parsing fails the label
        // is left as the layout defines it.
        SimpleDateFormat spf=new SimpleDateFormat("yyyy-MM-dd");
        Date newDate= null;
        try {
            newDate = spf.parse(validTill);
            // The same variable is reassigned to the output pattern after the input has been
            // parsed.
            spf= new SimpleDateFormat("dd-MMM-yyyy");
            String newDateString = spf.format(newDate);
            System.out.println(newDateString);
            txvValidTill.setText("Valid till : " + newDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // BoughtOn includes a time, but only the date part is shown in the summary heading; on a
        // parse failure the summary keeps its layout text.
        SimpleDateFormat spf1=new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date newDate1= null;
        try {
            newDate1 = spf1.parse(BoughtOn);
            spf1= new SimpleDateFormat("dd-MMM-yyyy");
            String newDateString1 = spf1.format(newDate1);
            System.out.println(newDateString1);
            txvSummary.setText("Summary  ( Bought On : " + newDateString1 + " ) ");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        txvValidFor.setText("Valid for : " + validFor + " Person");
        txvTime.setText(timeFrom);
        txvNote.setText(notes);
        txvTermsDescription.setText(terms);

        // exceptionalDate is a comma-separated list of MM/dd/yyyy dates; each entry is reformatted
        // in turn, so two entries where only the first parses end up as "dd-MMM-yyyy,None,".
        List<String> lList = Arrays.asList(exceptionalDate.split(","));
        String DateObtained;
        ArrayList<String> DateList = new ArrayList<>();
        DateList.clear();
        for (int i = 0; i < lList.size(); i++) {
            DateObtained = lList.get(i);
            String startdate = "";
            Date date1 = null;
            // A new parser is made for each entry, and the same variable is then reused for the
            // output pattern.
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM/dd/yyyy");
            try {
                date1 = dateFormat1.parse(DateObtained);
            } catch (ParseException e) {
                // an unparsable date leaves date1 null and is shown as "None"
            }

            dateFormat1 = new SimpleDateFormat("dd-MMM-yyyy");

            // Formatting a null Date throws NullPointerException, which is how an unparsable entry
            // turns into "None".
            try {
                startdate = dateFormat1.format(date1);
            } catch (NullPointerException ignored) {
                startdate = "None";
                Log.d("DealsFragment", "Date is null");
            }

            // Every entry, including the last, gets a trailing comma.
            DateList.add(startdate + ",");
        }

        for (int i = 0; i < DateList.size(); i++) {
            // append adds to whatever text the view already holds rather than replacing it.
            txvExceptionalDate.append(DateList.get(i));
        }

        // "#.##" prints at most two decimals and drops trailing zeros: 12.0 prints as "12" and
        // 12.5 as "12.5".
        DecimalFormat df = new DecimalFormat("#.##");
        txvDealAmount.setText("₹ " + df.format(Float.parseFloat(dealAmount)));
        txvConvFees.setText("₹ " + df.format(Float.parseFloat(conveFee)));
        // The total is rebuilt from its parts rather than read from the "total" extra: dealAmount
        // 500, conveFee 20 and gst 90 give 610.
        float totalvalue = Float.parseFloat(dealAmount)+ Float.parseFloat(conveFee)+ Float.parseFloat(gst);
        txvTotal.setText("₹ " + df.format(totalvalue));
        txvGst.setText("₹ " + df.format(Float.parseFloat(gst)));
        // The discount is derived as total minus payable: with a total of 610 and payable 560 it
        // is 50, shown as "-₹ 50".
        float couponValue = totalvalue - Float.parseFloat(payable);
        txvCoupon.setText("-₹ " + df.format(couponValue));
        txvPayable.setText("₹ " + df.format(Float.parseFloat(payable)));

        // Case-insensitive, so "confirmed" also enables the button; any other status leaves it
        // disabled and grey.
        if (bookingStatus.equalsIgnoreCase("Confirmed")){
            btnRedeem.setEnabled(true);
            btnRedeem.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }else {
            btnRedeem.setEnabled(false);
            btnRedeem.setBackgroundColor(getResources().getColor(R.color.grey));
        }

        // Reset on every open; RedeemDealApi sets it back to true only after a successful redeem.
        AppConstants.RedeemChanged = false;



    }

    //endregion

    //region initiate toolbar

    public void initToolbar() {
        // The up arrow is shown and the action bar title is hidden; the screen's title goes in
        // txvTitle instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    //endregion

    //region on click event methods

    @OnClick({R.id.imv_terms_down, R.id.imv_note_down, R.id.imv_exceptional_down, R.id.btn_redeem})
    public void onClick(View view) {
        // Each arrow opens its own section and closes the other two, so exactly one of note, terms
        // and exceptional dates is visible, with only its arrow showing down_rounded.
        switch (view.getId()) {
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
            case R.id.btn_redeem:
                // A new dialog is built on every tap; only "Yes" reaches the server.
                alertDialog = new AlertDialog.Builder(DealsRedeemActivity.this).create();
                alertDialog.setMessage("Do you want to Redeem this deal?");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The request is started before the dialog closes; its result
                                // arrives later through the Volley callbacks.
                                RedeemDealApi();
                                dialog.dismiss();
                            }
                        });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
        }
    }

    //endregion

    //region Redeem deals API

    void RedeemDealApi() {
        // Not cancelable, so the user cannot dismiss it while the request is pending; only the
        // callbacks below close it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body is a single field: {"DEALID": dealId}.
            jsonObject.put("DEALID", dealId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "redeemdeal.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        // Stays null if RESULT is absent, and "SUCCESS".equals(null) is false, so
                        // such a response takes the failure branch.
                        String result = null;
                        try {
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("SUCCESS".equals(result)) {
                            try {
                                String success = response.getString("RESULT");
                                // Static flags left for the deals list: RedeemChanged marks that a
                                // redeem happened and RedeemStatus holds the new status.
                                AppConstants.RedeemChanged = true;
                                AppConstants.RedeemStatus = "Confirmed";
                                Toast.makeText(DealsRedeemActivity.this, "Deal Successfully Redeemed!.", Toast.LENGTH_SHORT).show();

                                // On success the user goes back to a new MyDealsActivity and this
                                // screen is finished.
                                Intent intent = new Intent(DealsRedeemActivity.this, MyDealsActivity.class);
                                startActivity(intent);
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            // Any RESULT other than exactly "SUCCESS" is reported as a failed
                            // redeem.
                            Toast.makeText(DealsRedeemActivity.this, "Redeem Failed,Please try again after some time.", Toast.LENGTH_SHORT).show();
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed first so it closes whatever the error type.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("TagView", "onErrorResponse: error");
                // In Volley NoConnectionError is a subclass of NetworkError, so it must be tested
                // before NetworkError to get its own message; errors matching none of these types
                // only dismiss the dialog.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(DealsRedeemActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(DealsRedeemActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(DealsRedeemActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(DealsRedeemActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(DealsRedeemActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(DealsRedeemActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        // 15-second timeout and zero retries, so Volley sends the redeem POST once and does not
        // resend it after a timeout.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One request queue is created on the first call and shared by later calls.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(postRequest);
    }

    //endregion

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    //region on back pressed
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity; a new MyDealsActivity is then started in the
        // same way as from toolbar navigation.
        super.onBackPressed();
        Intent intent = new Intent(DealsRedeemActivity.this, MyDealsActivity.class);
        startActivity(intent);
        finish();
    }

    //endregion
}

/*
 * Drives the ticket checkout screen for an activity: it reads the per-category prices, counts and
 * slot limits passed in the launching Intent, lets the user adjust the counts, and recomputes the
 * bill in Calculation after every change. The bill is built from ticket cost, a per-ticket
 * convenience charge, 18% tax on that charge split into two 9% parts, and a coupon discount.
 * Coupons are checked by fetching the activity's offers from the server and matching the typed
 * code locally in ActivityCouponCodeApplyApi and ExpiryDateChecking. Pay now posts the booking
 * through BookActivityApi. A free booking then records a zero-amount transaction through
 * UpdateTransactionsApi, while a paid one hands the grand total to WebViewActivity. All three
 * network calls share one lazily created Volley queue and one progress dialog field.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.PaymentGateway.ServiceUtility;
import com.evvevo.partyscenes.PaymentGateway.WebViewActivity;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.hostdetails.menu.MenuDetailsActivity;
import com.evvevo.partyscenes.models.ActivityCouponCodeModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.BlurTransformation;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needs string extras for imageUrl, name, category_name, activity_id, the three prices (stag,
 * couple, ladies), ConveFees, the three slot limits, the three starting counts (Stag_value and the
 * others) and the three status flags. The prices, fee, counts and limits are parsed as numbers in
 * onCreate, Calculation and the plus buttons.
 */
public class PaymentActivity extends AppCompatActivity {

    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.imv_image)
    ImageView imvImage;
    @BindView(R.id.imv_blurimage)
    ImageView imvBlurimage;
    @BindView(R.id.txv_name)
    TextView txvName;
    @BindView(R.id.txv_category_name)
    TextView txvCategoryName;
    @BindView(R.id.stag_title)
    TextView stagTitle;
    @BindView(R.id.couples_title)
    TextView couplesTitle;
    @BindView(R.id.ladies_title)
    TextView ladiesTitle;
    @BindView(R.id.ll_stag_total_layout)
    LinearLayout llStagTotalLayout;
    @BindView(R.id.ll_couple_total_layout)
    LinearLayout llCoupleTotalLayout;
    @BindView(R.id.ll_ladies_total_layout)
    LinearLayout llLadiesTotalLayout;


    @BindView(R.id.txv_stag_count)
    TextView txvStagCount;
    @BindView(R.id.imv_stag_minus)
    ImageView imvStagMinus;
    @BindView(R.id.imv_stag_plus)
    ImageView imvStagPlus;
    @BindView(R.id.txv_stag_total)
    TextView txvStagTotal;
    @BindView(R.id.txv_couple_count)
    TextView txvCoupleCount;
    @BindView(R.id.imv_couple_minus)
    ImageView imvCoupleMinus;
    @BindView(R.id.imv_couple_plus)
    ImageView imvCouplePlus;
    @BindView(R.id.txv_couple_total)
    TextView txvCoupleTotal;
    @BindView(R.id.txv_ladies_count)
    TextView txvLadiesCount;
    @BindView(R.id.imv_ladies_minus)
    ImageView imvLadiesMinus;
    @BindView(R.id.imv_ladies_plus)
    ImageView imvLadiesPlus;
    @BindView(R.id.txv_ladies_total)
    TextView txvLadiesTotal;
    @BindView(R.id.txv_estimated_cost)
    TextView txvEstimatedCost;
    @BindView(R.id.txv_convechargetitle)
    TextView txvConvechargetitle;
    @BindView(R.id.txv_convenience_charge)
    TextView txvConvenienceCharge;
    @BindView(R.id.txv_taxes)
    TextView txvTaxes;
    @BindView(R.id.txv_sgst)
    TextView txvSgst;
    @BindView(R.id.txv_cgst)
    TextView txvCgst;
    @BindView(R.id.edt_coupen_code)
    EditText edtCoupenCode;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.txv_discount)
    TextView txvDiscount;

    /**
     * Not bound by ButterKnife; onCreate looks it up by id right after ButterKnife.bind.
     */
    private TextView txvGrandTotal;
    @BindView(R.id.txv_pay_now)
    TextView txvPayNow;
    @BindView(R.id.btn_terms_of_host)
    Button btnTermsOfHost;
    @BindView(R.id.checkbox_terms_and_conditions)
    CheckBox checkboxTermsAndConditions;

    /**
     * Per-ticket prices for each category, kept as strings. Calculation parses them with
     * Long.parseLong each time and multiplies them by the matching count.
     */
    private String stagTotal;
    private String coupleTotal;
    private String ladiesTotal;
    /**
     * Per-ticket convenience fee as an integer string; Calculation multiplies it by the number of
     * priced tickets.
     */
    private String ConveFees;

    /**
     * Current ticket counts. Each stays between 0 and its slot limit because the minus buttons
     * stop at 0 and the plus buttons stop at the limit.
     */
    private int stagCount;
    private int coupleCount;
    private int ladiesCount;

    /**
     * Sum of price times count over the three categories, before fees. It is never assigned when
     * all three prices are zero, so it then keeps its default 0; onCreate and pay now test that
     * value to choose a free booking.
     */
    private int EstimatedCost;
    /**
     * Fee per ticket times the number of priced tickets, in whole rupees.
     */
    private int ConvienienceCharge;
    /**
     * 18% of the convenience charge. Only the convenience charge is taxed here, not the ticket
     * cost.
     */
    private Float Taxes;
    /**
     * Ticket cost plus convenience charge plus Taxes, minus Discount. This float is what is sent
     * as TOTALAMOUNT and as the gateway amount.
     */
    private Float GrandTotal;
    private Float SGST;
    private Float CGST;

    /**
     * Per-category subtotals (count times price), cast from long to int.
     */
    private int stagMultipliedValue;
    private int coupleMultipliedValue;
    private int ladiesMultipliedValue;

    /**
     * Upper bounds for the counts as integer strings; the plus buttons parse them on every tap.
     */
    private String stagSlotsTotal;
    private String coupleSlotsTotal;
    private String ladiesSlotsTotal;

    /**
     * When a flag equals "yes", ignoring case, that category's row is shown; any other value hides
     * it. onCreate calls equalsIgnoreCase on the flag, so it must be present.
     */
    private String stagStatus;
    private String coupleStatus;
    private String ladiesStatus;
    private String ActivityId;
    /**
     * Holds "FreeBooking" or "NonFreeBooking". The booking response handler reads it to choose
     * between recording a free transaction and opening the payment page.
     */
    private String Type;

    /**
     * Gateway parameters held in layout EditTexts. Only orderId gets its text in this class; the
     * others are read as the layout provides them when the paid flow starts.
     */
    private EditText accessCode;
    private EditText merchantId;
    private EditText orderId;
    private EditText currency;
    private EditText amount;
    private EditText rsaKeyUrl;
    private EditText redirectUrl;
    private EditText cancelUrl;
    /**
     * Coupon value actually subtracted: TotalCouponAmount capped at the pre-discount total, so a
     * coupon larger than the bill brings the total to zero rather than below it.
     */
    private Float Discount;
    /**
     * One dialog field is shared by all three requests. Each request replaces it with a new
     * dialog, and each listener dismisses whichever dialog is current.
     */
    private ProgressDialog mProgressDialog;
    private RequestQueue mRequestQueue;
    /**
     * Order number sent as TRANSATIONID in both the booking and transaction calls, and passed to
     * the gateway as order_id and OrderId.
     */
    private Integer randomNum;
    /**
     * Raw coupon value in rupees; 0 means no coupon. It is replaced, not added to, on each
     * accepted coupon, and reset to 0 by CLEAR.
     */
    private float TotalCouponAmount=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        // These views are looked up by hand; the gateway fields are only read later, when a paid
        // booking succeeds.
        txvGrandTotal =  findViewById(R.id.txv_grand_total);
        accessCode=findViewById(R.id.accessCode);
        merchantId=findViewById(R.id.merchantId);
        orderId=findViewById(R.id.orderId);
        currency=findViewById(R.id.currency);
        amount=findViewById(R.id.amount);
        rsaKeyUrl=findViewById(R.id.rsaUrl);
        redirectUrl=findViewById(R.id.redirectUrl);
        cancelUrl=findViewById(R.id.cancelUrl);

        // The same random number becomes the order id on screen and the transaction id sent to the
        // server, so both calls refer to one order.
        randomNum = ServiceUtility.randInt(0, 9999999);
        orderId.setText(randomNum.toString());

        final Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/opensansbold.ttf");
        stagTitle.setTypeface(typeface1);
        couplesTitle.setTypeface(typeface1);
        ladiesTitle.setTypeface(typeface1);
        btnTermsOfHost.setPaintFlags(btnTermsOfHost.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Loads the same image twice: a blurred bitmap resized to 1080 by 600 for the backdrop,
        // and the plain image in front of it.
        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).asBitmap().override(1080, 600).transform(new BlurTransformation(PaymentActivity.this)).into(imvBlurimage);
        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).into(imvImage);

        txvName.setText(getIntent().getStringExtra("name"));
        txvCategoryName.setText(getIntent().getStringExtra("category_name"));
        ActivityId= getIntent().getStringExtra("activity_id");
        stagTotal = getIntent().getStringExtra("stag");
        coupleTotal = getIntent().getStringExtra("couple");
        ladiesTotal = getIntent().getStringExtra("ladies");
        ConveFees = getIntent().getStringExtra("ConveFees");

        stagSlotsTotal = getIntent().getStringExtra("stagSlotsTotal");
        coupleSlotsTotal = getIntent().getStringExtra("coupleSlotsTotal");
        ladiesSlotsTotal = getIntent().getStringExtra("ladiesSlotsTotal");

        txvStagTotal.setText("₹ "+stagTotal);
        txvCoupleTotal.setText("₹ "+coupleTotal);
        txvLadiesTotal.setText("₹ "+ladiesTotal);

        // The starting counts must be decimal integer strings; Integer.valueOf throws
        // NumberFormatException on anything else, including a missing extra.
        stagCount = Integer.valueOf(getIntent().getStringExtra("Stag_value"));
        coupleCount = Integer.valueOf(getIntent().getStringExtra("Couple_value"));
        ladiesCount = Integer.valueOf(getIntent().getStringExtra("Ladies_value"));

        txvStagCount.setText(String.valueOf(stagCount));
        txvCoupleCount.setText(String.valueOf(coupleCount));
        txvLadiesCount.setText(String.valueOf(ladiesCount));

        stagStatus = getIntent().getStringExtra("stagStatus");
        coupleStatus = getIntent().getStringExtra("coupleStatus");
        ladiesStatus = getIntent().getStringExtra("ladiesStatus");

        // Each row's visibility depends only on its own flag. A hidden category keeps its count
        // and still feeds into Calculation.
        if (stagStatus.equalsIgnoreCase("yes")) {
            llStagTotalLayout.setVisibility(View.VISIBLE);
        } else {
            llStagTotalLayout.setVisibility(View.GONE);
        }
        if (coupleStatus.equalsIgnoreCase("yes")) {
            llCoupleTotalLayout.setVisibility(View.VISIBLE);
        } else {
            llCoupleTotalLayout.setVisibility(View.GONE);
        }
        if (ladiesStatus.equalsIgnoreCase("yes")) {
            llLadiesTotalLayout.setVisibility(View.VISIBLE);
        } else {
            llLadiesTotalLayout.setVisibility(View.GONE);
        }

        // Runs once so the bill reflects the starting counts before the user touches anything.
        Calculation();

        // Overrides the Type that Calculation just set. With priced categories but all counts at
        // 0, EstimatedCost is 0 and the booking counts as free.
        if(EstimatedCost==0) {
Type="FreeBooking";
        }else {
            Type="NonFreeBooking";
        }
        // The up arrow that initToolbar turns on is handled by this listener, which simply closes
        // the screen.
        setSupportActionBar(toolbar);
        initToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Shows the back arrow and hides the default title; onCreate also calls setSupportActionBar
     * before this, and doing so again here is harmless.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // The queue only exists once a request has been sent, so the null check skips stopping
        // when no network call was made.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Created lazily on first use with the application context, so the queue does not hold onto
     * this activity; later calls reuse the same queue.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Handles every tap on the counters, pay now, the image and the coupon button. After each
     * count change it recalculates the bill and decides whether pay now may be used.
     */
    @OnClick({R.id.imv_stag_minus, R.id.imv_stag_plus, R.id.imv_couple_minus, R.id.imv_couple_plus, R.id.imv_ladies_minus, R.id.imv_ladies_plus, R.id.txv_pay_now,R.id.imv_image,R.id.btn_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_stag_minus:
                // Decrementing resets the count box to grey, clearing the red shown when a plus
                // tap hit the limit. Pay now is disabled only once all three counts are zero,
                // counting hidden categories too.
                if (stagCount > 0) {
                    stagCount = stagCount - 1;
                    txvStagCount.setText(String.valueOf(stagCount));
                    txvStagCount.setBackgroundResource(R.drawable.rectangle_box_grey);
                    Calculation();

                    if((stagCount <= 0) && (coupleCount <= 0) && (ladiesCount <= 0)){
                        txvPayNow.setEnabled(false);
                        txvPayNow.setBackgroundResource(R.color.grey);
                    } else {
                        txvPayNow.setEnabled(true);
                        txvPayNow.setBackgroundResource(R.drawable.rectangle_shape);
                    }
                }
                break;

            // Opens the full menu image, passing the same image URL this screen loaded.
            case R.id.imv_image:
                Intent detailsMenu = new Intent(this, MenuDetailsActivity.class);
                detailsMenu.putExtra("menu_Image", getIntent().getStringExtra("imageUrl"));
                startActivity(detailsMenu);
                break;

            case R.id.imv_stag_plus:
                // Example: with stagSlotsTotal "4" and stagCount 4, the tap does not increment and
                // instead outlines the count box in red. Below the limit, any increment leaves at
                // least one ticket, so pay now is enabled without further checks.
                if (stagCount < Integer.valueOf(stagSlotsTotal)) {
                    stagCount = stagCount + 1;
                    txvStagCount.setText(String.valueOf(stagCount));
                    Calculation();
                    txvPayNow.setEnabled(true);
                    txvPayNow.setBackgroundResource(R.drawable.rectangle_shape);
                } else {
                    txvStagCount.setBackgroundResource(R.drawable.rectangle_box_red);
                }
                break;

            case R.id.imv_couple_minus:
                if (coupleCount > 0) {
                    coupleCount = coupleCount - 1;
                    txvCoupleCount.setText(String.valueOf(coupleCount));
                    txvCoupleCount.setBackgroundResource(R.drawable.rectangle_box_grey);
                    Calculation();
                    if((stagCount <= 0) && (coupleCount <= 0) && (ladiesCount <= 0)){
                        txvPayNow.setEnabled(false);
                        txvPayNow.setBackgroundResource(R.color.grey);
                    } else {
                        txvPayNow.setEnabled(true);
                        txvPayNow.setBackgroundResource(R.drawable.rectangle_shape);
                    }
                }
                break;

            case R.id.imv_couple_plus:
                if (coupleCount < Integer.valueOf(coupleSlotsTotal)) {
                    coupleCount = coupleCount + 1;
                    txvCoupleCount.setText(String.valueOf(coupleCount));
                    Calculation();
                    txvPayNow.setEnabled(true);
                    txvPayNow.setBackgroundResource(R.drawable.rectangle_shape);
                } else {
                    txvCoupleCount.setBackgroundResource(R.drawable.rectangle_box_red);
                }
                break;

            case R.id.imv_ladies_minus:
                if (ladiesCount > 0) {
                    ladiesCount = ladiesCount - 1;
                    txvLadiesCount.setText(String.valueOf(ladiesCount));
                    txvLadiesCount.setBackgroundResource(R.drawable.rectangle_box_grey);
                    Calculation();
                    if((stagCount <= 0) && (coupleCount <= 0) && (ladiesCount <= 0)){
                        txvPayNow.setEnabled(false);
                        txvPayNow.setBackgroundResource(R.color.grey);
                    } else {
                        txvPayNow.setEnabled(true);
                        txvPayNow.setBackgroundResource(R.drawable.rectangle_shape);
                    }
                }
                break;

            case R.id.imv_ladies_plus:
                if (ladiesCount < Integer.valueOf(ladiesSlotsTotal)) {
                    ladiesCount = ladiesCount + 1;
                    txvLadiesCount.setText(String.valueOf(ladiesCount));
                    Calculation();
                    txvPayNow.setEnabled(true);
                    txvPayNow.setBackgroundResource(R.drawable.rectangle_shape);
                } else {
                    txvLadiesCount.setBackgroundResource(R.drawable.rectangle_box_red);
                }
                break;

            case R.id.txv_pay_now:
                // The host terms checkbox must be ticked before any booking request is sent.
                if(!checkboxTermsAndConditions.isChecked()){
                    Toast.makeText(this,"Please Agree Terms and Conditions of Host.",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Free bookings are posted as "Confirmed" and need no payment step; paid ones are
                // posted as "new" and go on to the gateway after the server accepts them.
                if (EstimatedCost == 0) {
                    Type="FreeBooking";
                    BookActivityApi("Confirmed");

                } else {
                    Type="NonFreeBooking";
                    BookActivityApi("new");
                }
                break;

            case R.id.btn_apply:
                // An empty code is rejected before the APPLY/CLEAR toggle, so neither branch runs.
                if(edtCoupenCode.getText().toString().isEmpty()){
                    Toast.makeText(this,"Please Enter Coupon Code",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Coupons need a non-zero ticket cost. The code field is disabled and the keyboard
                // hidden before branching; the CLEAR branch turns the field back on.
                if(!(EstimatedCost==0)) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    edtCoupenCode.setEnabled(false);
                    // Applying locks all six counters, because a percentage coupon is worked out
                    // once from the EstimatedCost at that moment. Changing counts afterwards would
                    // leave a stale discount.
                    if (btnApply.getText().toString().equalsIgnoreCase("APPLY")) {
                        imvStagMinus.setEnabled(false);
                        imvStagPlus.setEnabled(false);
                        imvCoupleMinus.setEnabled(false);
                        imvCouplePlus.setEnabled(false);
                        imvLadiesMinus.setEnabled(false);
                        imvLadiesPlus.setEnabled(false);

                        String couponCodeValue = edtCoupenCode.getText().toString();
                        ActivityCouponCodeApplyApi(couponCodeValue);
                        // The label flips to CLEAR right away, before the server answers and
                        // whether or not the code is later accepted, so the next tap always takes
                        // the clearing path.
                        btnApply.setText("CLEAR");
                    } else {
                        imvStagMinus.setEnabled(true);
                        imvStagPlus.setEnabled(true);
                        imvCoupleMinus.setEnabled(true);
                        imvCouplePlus.setEnabled(true);
                        imvLadiesMinus.setEnabled(true);
                        imvLadiesPlus.setEnabled(true);
                        edtCoupenCode.getText().clear();
                        edtCoupenCode.setEnabled(true);
                        // Dropping the coupon to 0 and recalculating restores the undiscounted
                        // total, since Discount is derived from TotalCouponAmount.
                        TotalCouponAmount = 0;
                        Calculation();
                        btnApply.setText("APPLY");
                    }
                    break;
                }else{
                    // Reached with a non-empty code when EstimatedCost is 0.
                    Toast.makeText(this,"Total Amount Should be greater than 0",Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Recomputes every bill figure from the counts, prices, fee and coupon, and writes them to the
     * views. It also resets Type from the prices alone. Example: stag "500" with 2 tickets, couple
     * "800" with 1, ladies "0" with 0, and ConveFees "20". EstimatedCost is 1000 + 800 = 1800.
     * Priced tickets are 3, so the convenience charge is 60, tax is 10.8, CGST and SGST are 5.4
     * each, and with no coupon the grand total is 1870.8.
     */
    public void Calculation() {

        // When every price is zero, all bill views show 0 and none of the numeric fields are
        // updated; they keep whatever values they held before.
        if ((Long.parseLong(stagTotal) == 0) && (Long.parseLong(coupleTotal) == 0) && (Long.parseLong(ladiesTotal) == 0)) {
            Type="FreeBooking";
            txvConvenienceCharge.setText("₹ "+String.valueOf(0.0f));
            txvConvechargetitle.setText("Convenience Charge ( ₹ "+String.valueOf(0.0f)+" )");
            txvTaxes.setText("₹ 0");
            txvCgst.setText("₹ 0");
            txvSgst.setText("₹ 0");
            txvGrandTotal.setText("₹ 0");
            txvEstimatedCost.setText("₹ 0");
            txvDiscount.setText("₹ 0");
        } else {
            Type="NonFreeBooking";
            // Each product is worked out in long and then cast to int before summing into
            // EstimatedCost.
            stagMultipliedValue = (int) (stagCount * Long.parseLong(stagTotal));
            coupleMultipliedValue = (int) (coupleCount * Long.parseLong(coupleTotal));
            ladiesMultipliedValue = (int) (ladiesCount * Long.parseLong(ladiesTotal));

            EstimatedCost = stagMultipliedValue + coupleMultipliedValue + ladiesMultipliedValue;
            txvEstimatedCost.setText("₹ " + String.valueOf((float) EstimatedCost));

            int TotalTicketCount=0;
            // If all three categories are priced, every ticket counts. Otherwise the string tests
            // below skip the free categories; that is what gives 3 rather than 2 + 1 + ladiesCount
            // in the example above.
            if(!(Long.parseLong(stagTotal)==0) && !(Long.parseLong(coupleTotal)==0) && !(Long.parseLong(ladiesTotal)==0)){
                TotalTicketCount= stagCount+coupleCount+ladiesCount;
            }else {
                // Only categories with a non-zero price count towards the convenience charge
                if(!(stagTotal.equals("0"))){
                    TotalTicketCount+=Integer.valueOf(stagCount);
                }
                if(!(coupleTotal.equals("0"))){
                    TotalTicketCount+=Integer.valueOf(coupleCount);
                }
                if(!(ladiesTotal.equals("0"))){
                    TotalTicketCount+=Integer.valueOf(ladiesCount);
                }
            }
            // ConveFees must parse as an int. The title shows the per-ticket fee, while the amount
            // line shows fee times ticket count.
            ConvienienceCharge=Integer.valueOf(ConveFees)*TotalTicketCount;
            txvConvenienceCharge.setText("₹ " + String.valueOf((float) ConvienienceCharge));
            txvConvechargetitle.setText("Convenience Charge ( ₹ "+Integer.valueOf(ConveFees)+" )");

            // Locale.US forces a dot as the decimal separator, so Float.parseFloat can read back
            // the text that DecimalFormat produces on any device. The "#.##" pattern keeps at most
            // two decimals, so 10.799999 displays as 10.8.
            DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
            // Only the displayed figures are rounded; Taxes, CGST, SGST and GrandTotal keep the
            // unrounded float values that are later sent to the server.
            Taxes = ConvienienceCharge * 0.18f;
            String formattedTaxes = df.format(Taxes);
            txvTaxes.setText("₹ "+Float.parseFloat(formattedTaxes));

            // Example: a 200 rupee coupon on the 1870.8 bill gives Discount 200 and a total of
            // 1670.8. A 2000 rupee coupon is capped at 1870.8, and the total becomes 0.
            Discount = Math.min(TotalCouponAmount, (float) EstimatedCost + ConvienienceCharge + Taxes);
            txvDiscount.setText("₹ "+Discount);

            // CGST and SGST are each 9% of the convenience charge; together they match the 18% in
            // Taxes and are only displayed, not added again.
            CGST = ConvienienceCharge*0.09f;
            String formattedCgst = df.format(CGST);
            txvCgst.setText("₹ "+Float.parseFloat(formattedCgst));

            SGST = ConvienienceCharge*0.09f;
            String formattedSgct = df.format(SGST);
            txvSgst.setText("₹ "+Float.parseFloat(formattedSgct));

            // Discount is subtracted after tax, so tax is always charged on the full convenience
            // charge.
            GrandTotal = (float) EstimatedCost + ConvienienceCharge + Taxes - Discount;
            String total = df.format(GrandTotal);
            txvGrandTotal.setText("₹ " + Float.parseFloat(total));
        }
    }


    /**
     * Posts the booking with the current counts and bill figures, blocking the screen with a
     * dialog that cannot be cancelled until a response or error arrives. On success, Type decides
     * the next step: free bookings go straight to UpdateTransactionsApi, paid ones open
     * WebViewActivity.
     */
    void BookActivityApi (String BookingStatus){

        mProgressDialog = new ProgressDialog(PaymentActivity.this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // A JSONException while filling the body is only logged; the request is still sent with
        // whatever keys were already added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ACTIVITYID", ActivityId);
            jsonObject.put("STAGCOUNT",stagCount);
            jsonObject.put("COUPLECOUNT", coupleCount);
            jsonObject.put("LADIEDCOUNT", ladiesCount);
            // Amounts are sent as strings built from the float fields (for example "1870.8"),
            // while GST goes as the raw Taxes float.
            jsonObject.put("TOTALAMOUNT", String.valueOf(GrandTotal));
            jsonObject.put("TRANSATIONID", randomNum);
            jsonObject.put("USERID", AppConstants.UserId);
            jsonObject.put("AMOUNT", String.valueOf((float)EstimatedCost));
            jsonObject.put("BOOKINGSTATUS", BookingStatus); //confirmed or new
            jsonObject.put("CONVENIENCEAMOUNT", String.valueOf((float)ConvienienceCharge));
            jsonObject.put("GST", Taxes);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "bookactivity.php";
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
                        // Expects a RESULT key in every response; any value other than "SUCCESS"
                        // is treated as a server-side refusal, and its DATA text is shown.
                        if (result.equals("SUCCESS")) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            try {
                                if(Type.equalsIgnoreCase("FreeBooking")){
                                    // Reading OREDERID throws if the key is absent, which jumps to
                                    // the catch below and skips recording the free transaction.
                                    response.getString("OREDERID");

                                    // A free booking records a transaction for randomNum with
                                    // "free" as status, tracking id and bank reference, an amount
                                    // of "0" and booking status "Success".
                                    UpdateTransactionsApi(randomNum.toString(),"free","free","free","0","Success");
                                }else {
                                    // The four required gateway values are trimmed first. The
                                    // payment page opens only if none is empty; otherwise the
                                    // dialog is already gone and the screen stays as it is, with
                                    // no message.
                                    String vAccessCode = ServiceUtility.chkNull(accessCode.getText()).toString().trim();
                                    String vMerchantId = ServiceUtility.chkNull(merchantId.getText()).toString().trim();
                                    String vCurrency = ServiceUtility.chkNull(currency.getText()).toString().trim();
                                    String vAmount = ServiceUtility.chkNull(GrandTotal).toString().trim();
                                    if (!vAccessCode.equals("") && !vMerchantId.equals("") && !vCurrency.equals("") && !vAmount.equals("")) {
                                        Intent intent = new Intent(PaymentActivity.this, WebViewActivity.class);
                                        intent.putExtra("access_code", ServiceUtility.chkNull(accessCode.getText()).toString().trim());
                                        intent.putExtra("merchant_id", ServiceUtility.chkNull(merchantId.getText()).toString().trim());
                                        intent.putExtra("order_id", ServiceUtility.chkNull(orderId.getText()).toString().trim());
                                        intent.putExtra("currency", ServiceUtility.chkNull(currency.getText()).toString().trim());
                                        intent.putExtra("amount", ServiceUtility.chkNull(GrandTotal).toString().trim());
                                        intent.putExtra("redirect_url", ServiceUtility.chkNull(redirectUrl.getText()).toString().trim());
                                        intent.putExtra("cancel_url", ServiceUtility.chkNull(cancelUrl.getText()).toString().trim());
                                        intent.putExtra("rsa_key_url", ServiceUtility.chkNull(rsaKeyUrl.getText()).toString().trim());
                                        intent.putExtra("GrandTotal",String.valueOf(GrandTotal));
                                        intent.putExtra("OrderId",String.valueOf(randomNum));
                                        intent.putExtra("ComingFrom","ActivityPage");
                                        // This screen finishes after handing off, so going back
                                        // from the payment page does not return to an already
                                        // booked cart.
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            //error
                            try {
                                // The DATA message is shown as given, prefixed with an empty
                                // string so a non-string value still prints.
                                String msg = response.getString("DATA");
                                Toast.makeText(PaymentActivity.this,""+msg, Toast.LENGTH_SHORT).show();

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
                Log.d("TagView", "onErrorResponse: " + "error");
                // In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested
                // first to get its own message. Errors matching none of these types show no toast.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(PaymentActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(PaymentActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(PaymentActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(PaymentActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(PaymentActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(PaymentActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Allows one attempt with a 15-second timeout and no retries, so a slow booking call is
        // not posted a second time.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        getRequestQueue().add(postRequest);
    }

    /**
     * Records the outcome of a transaction for orderId. Here it is called only for free bookings,
     * with placeholder values. Either server outcome opens ThankYouActivity and closes this
     * screen; only a network error keeps the user here with a toast.
     */
    void UpdateTransactionsApi(String orderId, String status, String TrackingId, String BankRefNo, String amount, String BookingStatus) {

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TRANSATIONID", orderId);
            jsonObject.put("TRANSATIONSTATUS", status);
            jsonObject.put("TRACKINGID",TrackingId);
            jsonObject.put("BANKREFNO", BankRefNo);
            jsonObject.put("AMOUNTCOLLECTED", amount);
            jsonObject.put("BOOKINGSTATUS", BookingStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "updatetransation.php";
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
                        // Both branches start ThankYouActivity with the same message, so the
                        // screen the user sees does not depend on RESULT.
                        if (result.equals("SUCCESS")) {
                            Intent intent = new Intent(PaymentActivity.this, ThankYouActivity.class);
                            intent.putExtra("message","Thank You!");
                            startActivity(intent);
                            finish();
                        } else {
                            //error
                            Intent intent = new Intent(PaymentActivity.this, ThankYouActivity.class);
                            intent.putExtra("message","Thank You!");
                            startActivity(intent);
                            finish();
                        }
                        // Dismissal runs after finish(), which is fine because finish only
                        // schedules the activity to close; the dialog is still attached when
                        // dismiss runs.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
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
                    Toast.makeText(PaymentActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(PaymentActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(PaymentActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(PaymentActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(PaymentActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(PaymentActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        getRequestQueue().add(postRequest);
    }
    public enum BookingType {
        freeBooking,
        nonFreeBooking
    }

    /**
     * Fetches the activity's offer list, sending only the activity and user ids, and checks the
     * typed code against it locally. The code itself is never sent to the server here.
     */
    void ActivityCouponCodeApplyApi(String couponCodeValue) {

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ACTIVITYID", ActivityId);
            jsonObject.put("USERID", AppConstants.UserId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "activitydetails.php";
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
                        if (result.equals("SUCCESS")) {
                            Gson gson = new Gson();
                            // Gson maps the whole response into ActivityCouponCodeModel; its
                            // OFFERS list supplies each offer's code, expiry date, type, minimum
                            // value and amount.
                            ActivityCouponCodeModel activityCouponCodeModel = gson.fromJson(response.toString(), ActivityCouponCodeModel.class);

                            // Every offer whose code equals the typed text is passed to
                            // ExpiryDateChecking. If several match, each one that is accepted
                            // replaces TotalCouponAmount, so the last accepted one wins.
                            boolean couponMatched = false;
                            for (int i=0;i<activityCouponCodeModel.getOFFERS().size();i++) {
                                if (edtCoupenCode.getText().toString().equals(activityCouponCodeModel.getOFFERS().get(i).getCcode())) {
                                    couponMatched = true;
                                    ExpiryDateChecking(activityCouponCodeModel.getOFFERS().get(i).getExpdate(), activityCouponCodeModel.getOFFERS().get(i).getOffertype(), activityCouponCodeModel.getOFFERS().get(i).getMinimumvalue(), activityCouponCodeModel.getOFFERS().get(i).getAmount(), activityCouponCodeModel.getOFFERS().get(i).getCcode());
                                }
                            }
                            // An empty list means the activity has no offers at all, which gets a
                            // different message from a list where nothing matched.
                            if(activityCouponCodeModel.getOFFERS().size()==0){
                                Toast.makeText(PaymentActivity.this,"This Offer cannot be applicable for this Activity",Toast.LENGTH_LONG).show();
                            } else if (!couponMatched) {
                                Toast.makeText(PaymentActivity.this,"Invalid CouponCode",Toast.LENGTH_SHORT).show();
                            }
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            //error
                            try {
                                String msg = response.getString("DATA");
                                Toast.makeText(PaymentActivity.this,""+msg, Toast.LENGTH_SHORT).show();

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
                Log.d("TagView", "onErrorResponse: " + "error");
                if (error instanceof NoConnectionError) {
                    Toast.makeText(PaymentActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(PaymentActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(PaymentActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(PaymentActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(PaymentActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(PaymentActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        getRequestQueue().add(postRequest);
    }

    /**
     * Accepts a coupon only if today is on or before expDate and EstimatedCost is at least
     * minimumValue. It then sets TotalCouponAmount, either to a flat amount or to a percentage,
     * and recalculates. minimumValue and CouponAmount must be integer strings; only date parsing
     * errors are caught.
     */
    void ExpiryDateChecking(String expDate, String OfferType,String minimumValue,String CouponAmount,String Ccode){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Today is formatted to yyyy-MM-dd and parsed back, which drops the time of day. That
        // makes the comparison date-only, so a coupon stays valid through the whole of its expiry
        // day.
        String CurrentDate = df.format(cal.getTime());

        Date startDate = null;
        try {
            startDate = sdf.parse(CurrentDate);
            Date endDate = sdf.parse(expDate);
            // before-or-equals is inclusive: a coupon expiring today passes, one that expired
            // yesterday fails.
            if (startDate.before(endDate) || startDate.equals(endDate)) {
                // "amount", matched ignoring case, means a flat rupee discount; any other offer
                // type is treated as a percentage.
                if(OfferType.equalsIgnoreCase("amount")){
                    // Example: minimumValue "1000" with EstimatedCost 1800 passes; with
                    // EstimatedCost 800 the minimum-value message is shown and the coupon is not
                    // applied.
                    if(Integer.valueOf(EstimatedCost) >= Integer.valueOf(minimumValue)){
                        // The code field is disabled while applying, so it still holds the
                        // submitted code and normally matches the Ccode the caller already
                        // compared.
                        if(edtCoupenCode.getText().toString().equals(Ccode))
                        {
                            // Example: CouponAmount "200" sets TotalCouponAmount to 200, and
                            // Calculation then turns that into the capped Discount.
                            TotalCouponAmount = Integer.valueOf(CouponAmount);
                            Calculation();
                            Toast.makeText(this,"Coupon Applied Successfully!.",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(this,"Invalid CouponCode",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(this,"Estimated Cost value should not less than "+minimumValue,Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if(Integer.valueOf(EstimatedCost) >= Integer.valueOf(minimumValue)){
                        if(edtCoupenCode.getText().toString().equals(Ccode))
                        {
                            // Non-amount offers are a percentage of the estimated cost
                            TotalCouponAmount = ((float)EstimatedCost*Integer.valueOf(CouponAmount))/100;
                            // Example: CouponAmount "10" on an EstimatedCost of 1800 gives 180.0.
                            // Calculation subtracts it after fees and tax, so the 1870.8 bill
                            // becomes 1690.8.
                            Calculation();
                            Toast.makeText(this,"Coupon Applied Successfully!.",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(this,"Invalid CouponCode",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(this,"Estimated Cost value should not less than "+minimumValue,Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // An expired coupon leaves TotalCouponAmount and the bill unchanged; the button
                // still reads CLEAR, so the user must clear it to unlock the counters.
                Toast.makeText(this,"Unable to apply CouponCode,Activity Already expired.",Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}

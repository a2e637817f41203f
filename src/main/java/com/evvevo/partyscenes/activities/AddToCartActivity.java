/*
 * Shows one bookable activity whose details, prices, slot caps and category flags arrive as Intent
 * extras, and lets the user choose how many stag, couple and ladies entries to take. onCreate
 * fills the views and copies the extras into fields. The click handler keeps the three counts
 * within their caps and keeps the proceed button's enabled state in step with them. Tapping
 * proceed sends a paid activity on to PaymentActivity with the chosen counts. An activity whose
 * three prices are all zero is booked here through two chained POSTs, bookactivity.php and then
 * updatetransation.php, ending in ThankYouActivity; both requests share one progress-dialog field
 * and one transaction number drawn in onCreate.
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
import android.widget.Button;
import android.widget.CheckBox;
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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.PaymentGateway.ServiceUtility;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.hostdetails.menu.MenuDetailsActivity;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.BlurTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view field below is filled by ButterKnife.bind in onCreate, so none of them can be touched
 * before setContentView and bind have run.
 */
public class AddToCartActivity extends AppCompatActivity {
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_category_name)
    TextView txvCategoryName;
    @BindView(R.id.txv_enddate)
    TextView txvEnddate;
    @BindView(R.id.txv_description)
    TextView txvDescription;
    @BindView(R.id.txv_tc_title)
    TextView txvTcTitle;
    @BindView(R.id.txv_terms_description)
    TextView txvTermsDescription;
    @BindView(R.id.txv_name)
    TextView txvName;
    @BindView(R.id.txv_schedule)
    TextView txvSchedule;
    @BindView(R.id.txv_time)
    TextView txvTime;
    @BindView(R.id.txv_endtime)
    TextView txvEndtime;
    @BindView(R.id.txv_stag_total)
    TextView txvStagTotal;
    @BindView(R.id.txv_couple_total)
    TextView txvCoupleTotal;
    @BindView(R.id.txv_ladies_total)
    TextView txvLadiesTotal;
    @BindView(R.id.txv_prooceed_to_cart)
    TextView txvProoceedToCart;
    @BindView(R.id.txv_stag_count)
    TextView txvStagCount;
    @BindView(R.id.txv_couple_count)
    TextView txvCoupleCount;
    @BindView(R.id.txv_ladies_count)
    TextView txvLadiesCount;
    @BindView(R.id.ll_sub_layout)
    LinearLayout llSubLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.imv_blurimage)
    ImageView imvBlurimage;
    @BindView(R.id.imv_image)
    ImageView imvImage;
    @BindView(R.id.btn_terms_of_host)
    Button btnTermsOfHost;
    @BindView(R.id.stag_title)
    TextView stagTitle;
    @BindView(R.id.couples_title)
    TextView couplesTitle;
    @BindView(R.id.ladies_title)
    TextView ladiesTitle;
    @BindView(R.id.description_title)
    TextView descriptionTitle;
    @BindView(R.id.imv_stag_minus)
    ImageView imvStagMinus;
    @BindView(R.id.imv_stag_plus)
    ImageView imvStagPlus;
    @BindView(R.id.imv_couple_minus)
    ImageView imvCoupleMinus;
    @BindView(R.id.imv_couple_plus)
    ImageView imvCouplePlus;
    @BindView(R.id.imv_ladies_minus)
    ImageView imvLadiesMinus;
    @BindView(R.id.imv_ladies_plus)
    ImageView imvLadiesPlus;
    @BindView(R.id.ll_stag_total_layout)
    LinearLayout llStagTotalLayout;
    @BindView(R.id.ll_couple_total_layout)
    LinearLayout llCoupleTotalLayout;
    @BindView(R.id.ll_ladies_total_layout)
    LinearLayout llLadiesTotalLayout;
    @BindView(R.id.ll_terms_and_conditions)
    LinearLayout llTermsAndConditions;
    @BindView(R.id.checkbox_terms_and_conditions)
    CheckBox checkboxTermsAndConditions;
    @BindView(R.id.imv_terms_down)
    ImageView imvTermsDown;

    /**
     * Chosen quantity per category. Each starts at 0 in onCreate, is never decremented below 0,
     * and a plus tap only raises it while it is under the matching slot total.
     */
    private int stagCount, coupleCount, ladiesCount;
    /**
     * Prices arrive as strings and are parsed with Long.parseLong in onCreate and again on
     * proceed, so each must be a whole-number string. When all three are zero the free booking
     * path is taken. ActivityId is sent in the booking request, and ConveFees is only forwarded to
     * PaymentActivity.
     */
    private String stagTotal, coupleTotal, ladiesTotal,ActivityId, ConveFees;
    /**
     * Drawn once in onCreate and sent as TRANSATIONID to bookactivity.php, then as the first
     * argument to updatetransation.php, so the same number ties a free booking to its transaction
     * update.
     */
    private Integer randomNum;
    /**
     * Caps for the three counts, kept as strings and parsed with Integer.valueOf on every plus
     * tap; they are forwarded to PaymentActivity as they were received.
     */
    private  String stagSlotsTotal;
     private  String coupleSlotsTotal;
     private  String ladiesSlotsTotal;
    /**
     * Category flags compared case-insensitively with "yes" and "no" in onCreate to show or hide
     * the price rows; they are also forwarded to PaymentActivity.
     */
    private String stagStatus;
    private String coupleStatus, ladiesStatus;
    /**
     * Starts true. When it is true, the next tap on the arrow shows the terms text and clears the
     * flag; when it is false, the next tap hides the text and sets the flag again.
     */
    private boolean termsOpen;

    /**
     * Binds the views and fills them from the Intent. Prices, caps and flags are copied into
     * fields for the click handlers. Row visibility comes from the status flags, and the button
     * label and terms checkbox are chosen by whether every price is zero. The proceed button is
     * left disabled until a count rises above zero.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_cart);
        ButterKnife.bind(this);
        // The bold font is loaded from the app's assets folder and applied only to the four
        // section headings.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/opensansbold.ttf");
        descriptionTitle.setTypeface(face);
        stagTitle.setTypeface(face);
        couplesTitle.setTypeface(face);
        ladiesTitle.setTypeface(face);

        termsOpen = true;
        btnTermsOfHost.setPaintFlags(btnTermsOfHost.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The same image URL is loaded twice: once resized to 1080 by 600 and passed through
        // BlurTransformation for the header background, and once unchanged into the foreground
        // image view.
        Glide.with(this).load(getIntent().getStringExtra("imageUrl"))
                .asBitmap()
                .override(1080, 600)
                .transform(new BlurTransformation(AddToCartActivity.this))
                .into(imvBlurimage);
        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).into(imvImage);
        txvName.setText(getIntent().getStringExtra("name"));
        txvCategoryName.setText(getIntent().getStringExtra("category_name"));
        txvDescription.setText(getIntent().getStringExtra("description"));
        txvSchedule.setText(getIntent().getStringExtra("schedule"));
        txvTime.setText(getIntent().getStringExtra("time"));
        txvEndtime.setText(getIntent().getStringExtra("endTime"));
        txvEnddate.setText(getIntent().getStringExtra("endDate"));
        // These values are read from the Intent into fields because onClick and the booking
        // request use them long after onCreate returns.
        stagTotal = getIntent().getStringExtra("stag");
        coupleTotal = getIntent().getStringExtra("couple");
        ladiesTotal = getIntent().getStringExtra("ladies");
        ActivityId = getIntent().getStringExtra("activity_id");
        ConveFees = getIntent().getStringExtra("ConveFees");
        stagSlotsTotal = getIntent().getStringExtra("stagSlotsTotal");
        coupleSlotsTotal = getIntent().getStringExtra("coupleSlotsTotal");
        ladiesSlotsTotal = getIntent().getStringExtra("ladiesSlotsTotal");
        stagStatus = getIntent().getStringExtra("stagStatus");
        coupleStatus = getIntent().getStringExtra("coupleStatus");
        ladiesStatus = getIntent().getStringExtra("ladiesStatus");

        // Each row is shown only when its flag equals "yes", ignoring case, and any other value
        // hides it. For example, the flags "yes", "no" and "maybe" leave only the stag row
        // visible.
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

        // The container is hidden only when all three flags equal "no". If all three are "maybe",
        // every row is hidden but the empty container stays visible.
        if (stagStatus.equalsIgnoreCase("no") && coupleStatus.equalsIgnoreCase("no") && ladiesStatus.equalsIgnoreCase("no")) {
            llSubLayout.setVisibility(View.GONE);
        } else {
            llSubLayout.setVisibility(View.VISIBLE);
        }


     // Drawn once per screen, so repeated proceed taps on the same screen reuse the same
     // transaction number.
     randomNum = ServiceUtility.randInt(0, 9999999);

        // An empty terms extra falls back to the built-in twelve-point text below; any non-empty
        // value is shown as sent.
        String terms = getIntent().getStringExtra("termsDesc");
        if (terms.isEmpty()) {
            String conditions= "1. Please carry a valid ID proof along with the valid E-ticket/SMS/Mail of relevant booking.\n" +
                    "\n" +
                    "2. No refunds on purchased ticket are possible, even in case of any rescheduling.\n" +
                    "\n" +
                    "3. Tickets once booked cannot be exchanged or cancelled.\n" +
                    "\n" +
                    "4. Security procedures, including frisking remain the right of the management.\n" +
                    "\n" +
                    "5. No dangerous or potentially hazardous objects including but not limited to weapons, knives, guns, fireworks, helmets, lazer devices, bottles, musical instruments will be allowed in the venue and may be ejected with or without the owner from the venue.\n" +
                    "\n" +
                    "6. PartyScenes is not responsible for any injury or damage occurring due to the event\n" +
                    "\n" +
                    "7. People in an inebriated state may not be allowed entry.\n" +
                    "\n" +
                    "8. In case a booking confirmation e-mail and SMS gets delayed or fails because of technical reasons or as a result of incorrect e-mail ID / phone number provided by the user etc, a ticket will be considered 'booked' if the payment has been processed by PartyScenes and you will have to contact us for issue of tickets.\n" +
                    "\n" +
                    "9. Unlawful resale (or attempted unlawful resale) of a ticket would lead to seizure or cancellation of that ticket without refund or other compensation.\n" +
                    "\n" +
                    "10. Alcohol (if available) will be served only to guests above the Legal Drinking Age and on display of valid age proof.\n" +
                    "\n" +
                    "11. PartyScenes is an online platform and it is absolutely not responsible for any of the description/offers or any other promises by what so ever name published by partners on PartyScenes platform.\n" +
                    "\n" +
                    "12. Venue rules apply";
            txvTermsDescription.setText(conditions);
        } else {
            txvTermsDescription.setText(terms);
        }

        // The raw price strings are shown with a rupee prefix and no formatting, so "0" appears as
        // "₹ 0".
        txvStagTotal.setText("₹ " + stagTotal);
        txvCoupleTotal.setText("₹ " + coupleTotal);
        txvLadiesTotal.setText("₹ " + ladiesTotal);

        // Counts are reset here and shown as text. The paid path later reads these text views
        // rather than the int fields, so both must stay in step.
        stagCount = 0;
        coupleCount = 0;
        ladiesCount = 0;

        txvStagCount.setText(String.valueOf(stagCount));
        txvCoupleCount.setText(String.valueOf(coupleCount));
        txvLadiesCount.setText(String.valueOf(ladiesCount));

        // Free events are booked directly after accepting the host's terms
        if (Long.parseLong(stagTotal) == 0 && Long.parseLong(coupleTotal) == 0 && Long.parseLong(ladiesTotal) == 0) {
            // On the free path the checkbox row is shown and the label reads "Book Now". On the
            // paid path the checkbox is hidden and is not checked on proceed.
            llTermsAndConditions.setVisibility(View.VISIBLE);
            txvProoceedToCart.setText("Book Now");
        } else {
            txvProoceedToCart.setText("Proceed to Cart");
            llTermsAndConditions.setVisibility(View.GONE);
        }
        // The button starts disabled and grey. Only a plus tap that raises a count enables it, and
        // a minus tap that brings all three counts to 0 disables it again.
        txvProoceedToCart.setEnabled(false);
        txvProoceedToCart.setBackgroundResource(R.color.grey);


        // The toolbar is set as the action bar before initToolbar, which reads
        // getSupportActionBar(). The navigation arrow simply finishes this screen.
        setSupportActionBar(toolbar);
        initToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Handles the image, the terms arrow and the six plus and minus buttons. The three categories
     * follow the same pattern: minus lowers the count if it is above 0, resets its box to grey and
     * re-checks the button, while plus raises the count up to its cap and turns the box red once
     * the cap blocks it.
     */
    @OnClick({R.id.imv_image, R.id.imv_terms_down, R.id.imv_stag_minus, R.id.imv_stag_plus, R.id.imv_couple_minus, R.id.imv_couple_plus, R.id.imv_ladies_minus, R.id.imv_ladies_plus})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens MenuDetailsActivity with the same image URL, passed under the extra key
            // "menu_Image".
            case R.id.imv_image:
                Intent detailsMenu=new Intent(this, MenuDetailsActivity.class);
                detailsMenu.putExtra("menu_Image",getIntent().getStringExtra("imageUrl"));
                startActivity(detailsMenu);
                break;
            case R.id.imv_terms_down:
                if (termsOpen) {
                    termsOpen = false;
                    imvTermsDown.setImageResource(R.drawable.down_rounded);
                    txvTermsDescription.setVisibility(View.VISIBLE);
                } else {
                    termsOpen = true;
                    imvTermsDown.setImageResource(R.drawable.up_rounded);
                    txvTermsDescription.setVisibility(View.GONE);
                }
                break;

            // Nothing happens at 0, so a count cannot go negative. The grey background clears any
            // red cap warning left by an earlier plus tap.
            case R.id.imv_stag_minus:
                if (stagCount > 0) {
                    stagCount--;
                    txvStagCount.setText(String.valueOf(stagCount));
                    txvStagCount.setBackgroundResource(R.drawable.rectangle_box_grey);
                    // After a decrement, the button stays enabled if any category is still above
                    // zero. For example, counts 1, 0, 2 followed by two ladies-minus taps give 1,
                    // 0, 0, so the button stays enabled; one stag-minus tap then gives 0, 0, 0 and
                    // disables it.
                    if (stagCount > 0 || coupleCount > 0 || ladiesCount > 0) {
                        txvProoceedToCart.setEnabled(true);
                        txvProoceedToCart.setBackgroundResource(R.drawable.rectangle_shape);
                    } else {
                        txvProoceedToCart.setEnabled(false);
                        txvProoceedToCart.setBackgroundResource(R.color.grey);
                    }
                }
                break;

            case R.id.imv_stag_plus:
                // The cap is parsed on every tap. With a cap of "3", taps take the count from 0 to
                // 1, 2 and 3; a fourth tap leaves it at 3 and paints the box red. A non-numeric
                // cap makes Integer.valueOf throw NumberFormatException.
                if (stagCount < Integer.valueOf(stagSlotsTotal)) {
                    stagCount++;
                    txvStagCount.setText(String.valueOf(stagCount));
                    txvProoceedToCart.setEnabled(true);
                    txvProoceedToCart.setBackgroundResource(R.drawable.rectangle_shape);
                }
                else{

                    // The count is unchanged here. The red box is the only sign that the cap was
                    // reached, and it stays until a minus tap on this category sets it back to
                    // grey.
                    txvStagCount.setBackgroundResource(R.drawable.rectangle_box_red);
                }
                break;
            // Same rule as stag minus, applied to the couple count.
            case R.id.imv_couple_minus:
                if (coupleCount > 0) {
                    coupleCount--;
                    txvCoupleCount.setText(String.valueOf(coupleCount));
                    txvCoupleCount.setBackgroundResource(R.drawable.rectangle_box_grey);
                    if (stagCount > 0 || coupleCount > 0 || ladiesCount > 0) {
                        txvProoceedToCart.setEnabled(true);
                        txvProoceedToCart.setBackgroundResource(R.drawable.rectangle_shape);
                    } else {
                        txvProoceedToCart.setEnabled(false);
                        txvProoceedToCart.setBackgroundResource(R.color.grey);
                    }
                }
                break;

            // Same cap rule as stag plus, using coupleSlotsTotal.
            case R.id.imv_couple_plus:
                if (coupleCount < Integer.valueOf(coupleSlotsTotal))
                {
                    coupleCount++;
                    txvCoupleCount.setText(String.valueOf(coupleCount));
                    txvProoceedToCart.setEnabled(true);
                    txvProoceedToCart.setBackgroundResource(R.drawable.rectangle_shape);
                }else{
                    txvCoupleCount.setBackgroundResource(R.drawable.rectangle_box_red);
                }
                break;

            // Same rule as stag minus, applied to the ladies count.
            case R.id.imv_ladies_minus:
                if (ladiesCount > 0) {
                    ladiesCount--;
                    txvLadiesCount.setText(String.valueOf(ladiesCount));
                    txvLadiesCount.setBackgroundResource(R.drawable.rectangle_box_grey);
                    if (stagCount > 0 || coupleCount > 0 || ladiesCount > 0) {
                        txvProoceedToCart.setEnabled(true);
                        txvProoceedToCart.setBackgroundResource(R.drawable.rectangle_shape);
                    } else {
                        txvProoceedToCart.setEnabled(false);
                        txvProoceedToCart.setBackgroundResource(R.color.grey);
                    }
                }
                break;

            // Same cap rule as stag plus, using ladiesSlotsTotal.
            case R.id.imv_ladies_plus:
                if (ladiesCount < Integer.valueOf(ladiesSlotsTotal)) {

                    ladiesCount++;
                    txvLadiesCount.setText(String.valueOf(ladiesCount));
                    txvProoceedToCart.setEnabled(true);
                    txvProoceedToCart.setBackgroundResource(R.drawable.rectangle_shape);
                }
                else{
                    txvLadiesCount.setBackgroundResource(R.drawable.rectangle_box_red);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns on the up arrow and home display and hides the default title. getSupportActionBar() is
     * non-null here because setSupportActionBar runs first.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Runs only when the button is enabled, which means at least one count is above zero. The same
     * all-zero price test as in onCreate chooses between booking for free on this screen and
     * handing off to payment.
     */
    @OnClick(R.id.txv_prooceed_to_cart)
    public void onClick() {
        if (Long.parseLong(stagTotal) == 0 && Long.parseLong(coupleTotal) == 0 && Long.parseLong(ladiesTotal) == 0) {
            // The free path refuses to book until the host's terms checkbox is ticked; it shows a
            // toast and makes no request.
            if (!checkboxTermsAndConditions.isChecked()) {
                Toast.makeText(AddToCartActivity.this, "Please Agree Terms and Conditions of Host.", Toast.LENGTH_SHORT).show();
            }
            else {
                BookActivityApi();
            }
        }

        else {
            // Forwards the original extras plus the chosen counts to PaymentActivity.
            Intent intent = new Intent(AddToCartActivity.this, PaymentActivity.class);
            intent.putExtra("imageUrl", getIntent().getStringExtra("imageUrl"));
            intent.putExtra("name", getIntent().getStringExtra("name"));
            intent.putExtra("category_name", getIntent().getStringExtra("category_name"));
            // The counts are sent as the displayed text, such as "2", rather than the int fields,
            // which onClick keeps equal.
            intent.putExtra("Stag_value", txvStagCount.getText().toString());
            intent.putExtra("Couple_value", txvCoupleCount.getText().toString());
            intent.putExtra("Ladies_value", txvLadiesCount.getText().toString());
            intent.putExtra("stag", getIntent().getStringExtra("stag"));
            intent.putExtra("couple", getIntent().getStringExtra("couple"));
            intent.putExtra("ladies", getIntent().getStringExtra("ladies"));
            intent.putExtra("activity_id", getIntent().getStringExtra("activity_id"));
            intent.putExtra("ConveFees", ConveFees);
intent.putExtra("stagSlotsTotal", String.valueOf(stagSlotsTotal));
            intent.putExtra("coupleSlotsTotal", String.valueOf(coupleSlotsTotal));
            intent.putExtra("ladiesSlotsTotal", String.valueOf(ladiesSlotsTotal));
            intent.putExtra("stagStatus", stagStatus);
            intent.putExtra("coupleStatus", coupleStatus);
            intent.putExtra("ladiesStatus", ladiesStatus);

            startActivity(intent);
            // This screen is finished, so returning from payment does not land back on a stale
            // selection.
            finish();
        }

    }
    /**
     * Shared by both requests. Each method creates a new dialog and overwrites this reference, so
     * any dialog still showing must be dismissed before the next one is created.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Books a free activity. It shows a blocking dialog, POSTs the counts with zero amounts to
     * bookactivity.php, and on a "SUCCESS" RESULT chains to UpdateTransactionsApi with the same
     * transaction number. Any other reply or a network error only shows a toast.
     */
    void BookActivityApi() {
        // The dialog cannot be cancelled, so the user cannot act again until a response or error
        // callback dismisses it.
        mProgressDialog=new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // The key spellings are sent exactly as written; changing any of them changes the request
        // body the endpoint receives.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("ACTIVITYID",ActivityId);
            jsonObject.put("STAGCOUNT",stagCount);
            jsonObject.put("COUPLECOUNT",coupleCount);
            jsonObject.put("LADIEDCOUNT",ladiesCount);
            // Every money field is the string "0" because this path runs only when all three
            // prices are zero.
            jsonObject.put("TOTALAMOUNT","0");
            // This is the number drawn in onCreate, and it is passed again to updatetransation.php
            // below.
            jsonObject.put("TRANSATIONID",randomNum);
            jsonObject.put("USERID",AppConstants.UserId);
            jsonObject.put("AMOUNT","0");
            jsonObject.put("BOOKINGSTATUS","Confirmed");
            jsonObject.put("CONVENIENCEAMOUNT","0");
            jsonObject.put("GST","0");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL= AppConstants.baseURL + "bookactivity.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL,jsonObject,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result",response.toString());

                        // result stays null if RESULT is missing, and "SUCCESS".equals(null) is
                        // false, so a missing key falls into the else branch.
                        String result =null;
                        try {
                            result=response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("SUCCESS".equals(result)){
                            // The dialog is dismissed before UpdateTransactionsApi replaces
                            // mProgressDialog; otherwise the old dialog would lose its only
                            // reference while still showing.
                            if (mProgressDialog!= null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                            try {
                                // The order id's value is not used, but its presence gates the
                                // next step: a missing key throws JSONException, which is caught,
                                // so UpdateTransactionsApi is not called.
                                response.getString("OREDERID");
                                // A free booking is recorded with "free" as its status, tracking
                                // id and bank reference, an amount of "0", and the booking status
                                // "Success".
                                UpdateTransactionsApi(randomNum.toString(),"free","free","free","0","Success");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else{

                            try {
                                // The server's DATA text is shown as is, and the "" prefix turns
                                // it into a string for the toast.
                                String msg=response.getString("DATA");
                                Toast.makeText(AddToCartActivity.this, ""+msg, Toast.LENGTH_SHORT).show();
                                if (mProgressDialog!= null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The dialog is dismissed first so the screen is usable again. A failed
                        // request leaves the user here to try once more.
                        if (mProgressDialog!= null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Log.d("TagView", "onErrorResponse: error");
                        // NoConnectionError is a subclass of Volley's NetworkError, so it must be
                        // tested first or it would be reported as "Network Error". An error
                        // matching none of these types shows no toast.
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(AddToCartActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(AddToCartActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(AddToCartActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(AddToCartActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(AddToCartActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(AddToCartActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                        }
                    }
                });
        // Each request waits up to 15000 ms and has a retry count of 0, so a timeout reaches the
        // error listener after one attempt.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is queued on AppConstants.requestQueue, and the listeners run later, so this
        // method returns before any booking result is known.
        AppConstants.requestQueue(this).add(postRequest);
    }

    /**
     * Records the outcome of a transaction at updatetransation.php with the six values as given.
     * It is called here only after a successful free booking, with randomNum as the order id. Any
     * RESULT, including a missing one, opens the thank-you screen; only a network error keeps the
     * user here.
     */
    void UpdateTransactionsApi(String orderId,String status,String TrackingId ,String BankRefNo,String amount,String BookingStatus) {
        // A new dialog is created; the one from BookActivityApi was already dismissed before this
        // call.
        mProgressDialog=new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("TRANSATIONID",orderId);
            jsonObject.put("TRANSATIONSTATUS",status);
            jsonObject.put("TRACKINGID",TrackingId);
            jsonObject.put("BANKREFNO",BankRefNo);
            jsonObject.put("AMOUNTCOLLECTED",amount);
            jsonObject.put("BOOKINGSTATUS",BookingStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL= AppConstants.baseURL + "updatetransation.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL,jsonObject,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result",response.toString());

                        String result =null;
                        try {
                            result=response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Both branches do the same thing: any parsed reply leads to
                        // ThankYouActivity with "Thank You!" and finishes this screen.
                        if ("SUCCESS".equals(result)){

                            Intent intent =new Intent(AddToCartActivity.this,ThankYouActivity.class);
                            intent.putExtra("message","Thank You!");
                            startActivity(intent);
                            finish();

                        }else{
                            Intent intent =new Intent(AddToCartActivity.this, ThankYouActivity.class);
                            intent.putExtra("message","Thank You!");
                            startActivity(intent);
                            finish();
                        }
                        // The dialog is dismissed after finish() is requested. finish() does not
                        // destroy the activity straight away, so the dialog can still be dismissed
                        // here.
                        if (mProgressDialog!= null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The same error-to-toast mapping as in BookActivityApi applies, with
                        // NoConnectionError again tested before NetworkError.
                        if (mProgressDialog!= null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Log.d("TagView", "onErrorResponse: error");
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(AddToCartActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(AddToCartActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(AddToCartActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(AddToCartActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(AddToCartActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(AddToCartActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                        }
                    }
                });
        // One 15-second attempt with no retries. This limits how many times the transaction update
        // is sent for one tap, unless the user taps again.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppConstants.requestQueue(this).add(postRequest);
    }
}

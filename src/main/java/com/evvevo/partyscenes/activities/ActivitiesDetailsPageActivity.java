/*
 * Shows the details of one activity that arrives serialized in the launching Intent, and lets the
 * user favorite it, share it, book it or open its host. onCreate does all the rendering once: it
 * reformats dates and times, computes entry-plus-cover totals and remaining slots, and sets which
 * price rows and buttons are visible. Those computed values are kept in fields because the click
 * handler later forwards them to the booking and host screens. The favorite button calls one of
 * two Volley POST requests, chosen by the current favStatus, and a success reply flips that same
 * field, so the next tap sends the opposite request.
 */
package com.evvevo.partyscenes.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.hostdetails.menu.MenuDetailsActivity;
import com.evvevo.partyscenes.models.ActivitiesModel;
import com.evvevo.partyscenes.models.BookedHostActivitiesModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.BlurTransformation;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every value shown comes from the ACTIVITIESBean extra; the screen reads no other local data and
 * loads only images and favorite changes over the network.
 */
public class ActivitiesDetailsPageActivity extends AppCompatActivity {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and stay null until then,
     * so nothing may touch them before that call.
     */
    @BindView(R.id.ibtn_share)
    ImageButton ibtnShare;
    @BindView(R.id.ibtn_favorite)
    ImageButton ibtnFavorite;
    @BindView(R.id.imv_activity_image)
    ImageView imvActivityImage;
    @BindView(R.id.txv_activity_name)
    TextView txvActivityName;
    @BindView(R.id.txv_description)
    TextView txvDescription;
    @BindView(R.id.txv_schedule)
    TextView txvSchedule;
    @BindView(R.id.txv_time)
    TextView txvTime;
    @BindView(R.id.txv_endtime)
    TextView txvEndtime;
    @BindView(R.id.txv_enddate)
    TextView txvEnddate;
    @BindView(R.id.txv_stag_entry)
    TextView txvStagEntry;
    @BindView(R.id.txv_stag_total)
    TextView txvStagTotal;
    @BindView(R.id.txv_couple_total)
    TextView txvCoupleTotal;
    @BindView(R.id.txv_Couple_description)
    TextView txvCoupleDescription;
    @BindView(R.id.txv_ladies_total)
    TextView txvLadiesTotal;
    @BindView(R.id.txv_Ladies_description)
    TextView txvLadiesDescription;
    @BindView(R.id.txv_host_name)
    TextView txvHostName;
    @BindView(R.id.txv_host_cat_name)
    TextView txvHostCatName;
    @BindView(R.id.txv_host_type)
    TextView txvHostType;
    @BindView(R.id.txv_view_details)
    TextView txvViewDetails;
    @BindView(R.id.description_title)
    TextView descriptionTitle;
    @BindView(R.id.stag_title)
    TextView stagTitle;
    @BindView(R.id.couples_title)
    TextView couplesTitle;
    @BindView(R.id.ladies_title)
    TextView ladiesTitle;
    @BindView(R.id.imv_host_image)
    ImageView imvHostImage;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imv_blurimage)
    ImageView imvBlurimage;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_Stags_description)
    TextView txvStagsDescription;
    @BindView(R.id.txv_pay_amount)
    TextView txvPayAmount;
    @BindView(R.id.txv_stag_cover)
    TextView txvStagCover;
    @BindView(R.id.txv_couple_cover)
    TextView txvCoupleCover;
    @BindView(R.id.txv_couple_entry)
    TextView txvCoupleEntry;
    @BindView(R.id.txv_ladies_cover)
    TextView txvLadiesCover;
    @BindView(R.id.txv_ladies_entry)
    TextView txvLadiesEntry;
    @BindView(R.id.ll_stag_des)
    LinearLayout llStagDes;
    @BindView(R.id.ll_couple_des)
    LinearLayout llCoupleDes;
    @BindView(R.id.ll_ladies_des)
    LinearLayout llLadiesDes;
    @BindView(R.id.ll_stag_total_layout)
    LinearLayout llStagTotalLayout;
    @BindView(R.id.ll_couple_total_layout)
    LinearLayout llCoupleTotalLayout;
    @BindView(R.id.ll_ladies_total_layout)
    LinearLayout llLadiesTotalLayout;
    @BindView(R.id.txv_Couple_title)
    TextView txvCoupleTitle;
    @BindView(R.id.txv_ld_title)
    TextView txvLdTitle;
    @BindView(R.id.txv_sd_title)
    TextView txvSdTitle;
    @BindView(R.id.txv_location_title)
    TextView txvLocationTitle;

    /**
     * Replaced by a new dialog on every favorite request and dismissed by that request's success
     * or error listener.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Required extra under the key "activity"; onCreate reads it without a null check, so the
     * screen cannot open without it.
     */
    private ActivitiesModel.ACTIVITIESBean activity;
    private String startdate;
    /**
     * End time as a 12-hour string; stays null if the time parse in onCreate fails, and is
     * forwarded as "endTime" when booking.
     */
    private String ETime;
    private String startTime;
    private String filteredHostCategory;
    /**
     * Entry price plus cover charge for each guest type, computed once in onCreate and forwarded
     * as strings to the booking screen.
     */
    private long stagTotal, coupleTotal, ladiesTotal;
    private String hostUrl;
    private String activityUrl;
    private String enddate;
    private String ActivityId;
    /**
     * Current favorite state; read by onClick to pick add or remove, and overwritten with "YES" or
     * "NO" only after the server reports SUCCESS.
     */
    private String favStatus;
    /**
     * Remaining capacity per guest type, that is, total slots minus booked slots, computed in
     * onCreate.
     */
    private int stagSlotsTotal, coupleSlotsTotal, ladiesSlotsTotal;
    private RequestQueue requestQueue;

    private static String firstSix(String s) {
        return s.substring(0, Math.min(6, s.length()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities_details_page);
        // Must follow setContentView, because binding looks the annotated ids up in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // The bold font is loaded from assets and applied only to the section headings; the other
        // text keeps the layout's font.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/opensansbold.ttf");
        descriptionTitle.setTypeface(face);
        stagTitle.setTypeface(face);
        couplesTitle.setTypeface(face);
        ladiesTitle.setTypeface(face);
        txvSdTitle.setTypeface(face);
        txvCoupleTitle.setTypeface(face);
        txvLdTitle.setTypeface(face);
        txvLocationTitle.setTypeface(face);

        // Unchecked cast; the extra must be an ACTIVITIESBean or this line throws.
        activity = (ActivitiesModel.ACTIVITIESBean) bundle.getSerializable("activity");

        hostUrl = getIntent().getStringExtra("HOST_URL");
        activityUrl = getIntent().getStringExtra("ACTIVITY_URL");

        // The same image is loaded twice: here it is decoded as a bitmap, scaled to 1080x600 and
        // blurred for the header background, and the next load shows it unblurred.
        Glide.with(this)
                .load(activityUrl + activity.getACTIVITY().getImage())
                .asBitmap()
                .override(1080, 600)
                .transform(new BlurTransformation(this))
                .into(imvBlurimage);
        Glide.with(this)
                .load(activityUrl + activity.getACTIVITY().getImage())
                .into(imvActivityImage);
        txvActivityName.setText(activity.getACTIVITY().getActivityname());

        ActivityId = activity.getACTIVITY().getActivityid();

        txvDescription.setText(activity.getACTIVITY().getDescription());
        String time = activity.getACTIVITY().getStartime();
        String endtime = activity.getACTIVITY().getEndtime();
        SimpleDateFormat spf = new SimpleDateFormat("HH:mm");
        SimpleDateFormat spfNew = new SimpleDateFormat("hh:mm aa");
        // Reset to null so a failed parse below leaves these unset instead of keeping an earlier
        // value.
        startTime = null;
        ETime = null;
        Date startDateTime, EDate;

        // Converts 24-hour server times to 12-hour form with the default locale's AM/PM marker,
        // for example "18:30" becomes "06:30 PM". Both conversions share one try, so a bad start
        // time also leaves the end time unconverted.
        try {
            startDateTime = spf.parse(time);
            startTime = spfNew.format(startDateTime);
            EDate = spf.parse(endtime);
            ETime = spfNew.format(EDate);
        } catch (ParseException e) {

        }
        String date = activity.getACTIVITY().getStartdate();
        String EndDate = activity.getACTIVITY().getEndate();


        // Server dates arrive as yyyy-MM-dd and are shown as dd-MMM-yyyy, with the month written
        // as a short name in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date toDate = null;
        Date FromDate = null;
        try {
            FromDate = sdf.parse(date);
            toDate = sdf.parse(EndDate);
        } catch (ParseException e) {

        }
        startdate = null;
        enddate = null;
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
        startdate = FromDate != null ? sdf1.format(FromDate) : null;
        enddate = toDate != null ? sdf1.format(toDate) : null;
        txvSchedule.setText(startdate);
        txvTime.setText(startTime);
        txvEndtime.setText(ETime);
        txvEnddate.setText(enddate);

        // These three sub-titles are hidden every time, whatever the data.
        txvSdTitle.setVisibility(View.GONE);
        txvCoupleTitle.setVisibility(View.GONE);
        txvLdTitle.setVisibility(View.GONE);

        // Each note row appears only when its description is non-empty, and its text gets a "Note
        // : " prefix.
        if (activity.getACTIVITY().getStagdescription().isEmpty()) {
            llStagDes.setVisibility(View.GONE);
        } else {
            llStagDes.setVisibility(View.VISIBLE);
            txvStagsDescription.setText("Note : " + activity.getACTIVITY().getStagdescription());
        }
        if (activity.getACTIVITY().getCoupledescription().isEmpty()) {
            llCoupleDes.setVisibility(View.GONE);
        } else {
            llCoupleDes.setVisibility(View.VISIBLE);
            txvCoupleDescription.setText("Note : " + activity.getACTIVITY().getCoupledescription());
        }

        if (activity.getACTIVITY().getLadydescription().isEmpty()) {
            llLadiesDes.setVisibility(View.GONE);
        } else {
            llLadiesDes.setVisibility(View.VISIBLE);
            txvLadiesDescription.setText("Note : " + activity.getACTIVITY().getLadydescription());
        }


        // Prices arrive as numeric strings. For example, an entry of "500" and a cover of "200"
        // give a stagTotal of 700, shown below as "Total ₹700".
        stagTotal = Long.parseLong(activity.getACTIVITY().getStag()) + Long.parseLong(activity.getACTIVITY().getStagCover());
        coupleTotal = Long.parseLong(activity.getACTIVITY().getCouple()) + Long.parseLong(activity.getACTIVITY().getCoupleCover());
        ladiesTotal = Long.parseLong(activity.getACTIVITY().getLadies()) + Long.parseLong(activity.getACTIVITY().getLadiesCover());

        // If the total, the cover or the entry is longer than six characters, all three labels are
        // cut to six characters plus "..". For example, an entry of "1000000" with a cover of
        // "500000" gives a total of 1500000, shown as "Total ₹150000..", "Cover ₹500000.." and
        // "Entry ₹100000..".
        if (String.valueOf(stagTotal).length() <= 6
                && activity.getACTIVITY().getStagCover().length() <= 6
                && activity.getACTIVITY().getStag().length() <= 6) {
            txvStagTotal.setText("Total \u20b9" + stagTotal);
            txvStagCover.setText("Cover \u20b9" + activity.getACTIVITY().getStagCover());
            txvStagEntry.setText("Entry \u20b9 " + activity.getACTIVITY().getStag());
        } else {
            txvStagTotal.setText("Total \u20b9" + firstSix(String.valueOf(stagTotal)) + "..");
            txvStagCover.setText("Cover \u20b9" + firstSix(activity.getACTIVITY().getStagCover()) + "..");
            txvStagEntry.setText("Entry \u20b9" + firstSix(activity.getACTIVITY().getStag()) + "..");
        }
        if (String.valueOf(coupleTotal).length() <= 6
                && activity.getACTIVITY().getCoupleCover().length() <= 6
                && activity.getACTIVITY().getCouple().length() <= 6) {
            txvCoupleTotal.setText("Total \u20b9" + coupleTotal);
            txvCoupleCover.setText("Cover \u20b9" + activity.getACTIVITY().getCoupleCover());
            txvCoupleEntry.setText("Entry \u20b9 " + activity.getACTIVITY().getCouple());
        } else {
            txvCoupleTotal.setText("Total \u20b9" + firstSix(String.valueOf(coupleTotal)) + "..");
            txvCoupleCover.setText("Cover \u20b9" + firstSix(activity.getACTIVITY().getCoupleCover()) + "..");
            txvCoupleEntry.setText("Entry \u20b9" + firstSix(activity.getACTIVITY().getCouple()) + "..");
        }
        if (String.valueOf(ladiesTotal).length() <= 6
                && activity.getACTIVITY().getLadiesCover().length() <= 6
                && activity.getACTIVITY().getLadies().length() <= 6) {
            txvLadiesTotal.setText("Total \u20b9" + ladiesTotal);
            txvLadiesCover.setText("Cover \u20b9" + activity.getACTIVITY().getLadiesCover());
            txvLadiesEntry.setText("Entry \u20b9 " + activity.getACTIVITY().getLadies());
        } else {
            txvLadiesTotal.setText("Total \u20b9" + firstSix(String.valueOf(ladiesTotal)) + "..");
            txvLadiesCover.setText("Cover \u20b9" + firstSix(activity.getACTIVITY().getLadiesCover()) + "..");
            txvLadiesEntry.setText("Entry \u20b9" + firstSix(activity.getACTIVITY().getLadies()) + "..");
        }


        // This runs after the price text is set, so it overrides it: when both entry and cover are
        // 0, the cover label reads "Free" and the total and entry labels are hidden.
        if (Integer.valueOf(activity.getACTIVITY().getStag()) == 0
                && Integer.valueOf(activity.getACTIVITY().getStagCover()) == 0) {
            txvStagCover.setText("Free");
            txvStagTotal.setVisibility(View.GONE);
            txvStagEntry.setVisibility(View.GONE);
        }
        if (Integer.valueOf(activity.getACTIVITY().getCouple()) == 0
                && Integer.valueOf(activity.getACTIVITY().getCoupleCover()) == 0) {
            txvCoupleCover.setText("Free");
            txvCoupleTotal.setVisibility(View.GONE);
            txvCoupleEntry.setVisibility(View.GONE);
        }
        if (Integer.valueOf(activity.getACTIVITY().getLadies()) == 0
                && Integer.valueOf(activity.getACTIVITY().getLadiesCover()) == 0) {
            txvLadiesCover.setText("Free");
            txvLadiesTotal.setVisibility(View.GONE);
            txvLadiesEntry.setVisibility(View.GONE);
        }
        txvHostName.setText(activity.getACTIVITY().getHostname());
        // The joined category names are kept for the host details screen; the two labels after it
        // both show the location.
        filteredHostCategory = filteredHostCategory();
        txvHostCatName.setText(activity.getACTIVITY().getLocation());
        txvHostType.setText(activity.getACTIVITY().getLocation());

        // A rounded grey background sits behind the host image while Glide shows its placeholder.
        imvHostImage.setBackground(getGradientDrawable());

        Glide.with(this)
                .load(hostUrl + activity.getACTIVITY().getHostimage())
                .placeholder(R.drawable.loader)
                .into(imvHostImage);
        setSupportActionBar(toolbar);
        initToolbar();
        // The toolbar's navigation arrow simply closes this screen and returns to the caller.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Remaining slots are total minus booked; for example, 50 slots with 12 booked leave 38,
        // which is passed to booking as "stagSlotsTotal".
        stagSlotsTotal = Integer.valueOf(activity.getACTIVITY().getStagslot()) - Integer.valueOf(activity.getACTIVITY().getStagslotbkd());
        coupleSlotsTotal = Integer.valueOf(activity.getACTIVITY().getCoupleslot()) - Integer.valueOf(activity.getACTIVITY().getCoupleslotbkd());
        ladiesSlotsTotal = Integer.valueOf(activity.getACTIVITY().getLadieslot()) - Integer.valueOf(activity.getACTIVITY().getLadyslotbkd());

        // A price row is shown only when its status equals "yes" in any letter case; any other
        // value, including an empty one, hides it.
        if (activity.getACTIVITY().getStagstatus().equalsIgnoreCase("yes")) {
            llStagTotalLayout.setVisibility(View.VISIBLE);
        } else {
            llStagTotalLayout.setVisibility(View.GONE);
        }

        if (activity.getACTIVITY().getCouplestatus().equalsIgnoreCase("yes")) {
            llCoupleTotalLayout.setVisibility(View.VISIBLE);
        } else {
            llCoupleTotalLayout.setVisibility(View.GONE);
        }

        if (activity.getACTIVITY().getLadystatus().equalsIgnoreCase("yes")) {
            llLadiesTotalLayout.setVisibility(View.VISIBLE);
        } else {
            llLadiesTotalLayout.setVisibility(View.GONE);
        }

        // The pay button is hidden here only when all three statuses are "no"; a status that is
        // neither "yes" nor "no" keeps it visible.
        if (activity.getACTIVITY().getStagstatus().equalsIgnoreCase("no") && activity.getACTIVITY().getCouplestatus().equalsIgnoreCase("no") && activity.getACTIVITY().getLadystatus().equalsIgnoreCase("no")) {
            txvPayAmount.setVisibility(View.GONE);
        } else {
            txvPayAmount.setVisibility(View.VISIBLE);
        }


        // Sets the first icon from the state passed in, before any network call; later changes
        // come only from the favorite responses.
        favStatus = activity.getFAVSTATUS();
        if (favStatus.equalsIgnoreCase("YES")) {
            ibtnFavorite.setImageResource(R.drawable.fav_sel_new);
        } else {
            ibtnFavorite.setImageResource(R.drawable.fav1);
        }


        // Hide the booking button once the activity has ended
        SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // This visibility write comes last, so whenever the end date and time parse, it sets the
        // pay button's visibility regardless of the status check above; a parse failure leaves the
        // earlier result in place.
        try {
            // End date and end time are joined with a space to match the pattern, and the result
            // is compared with the device clock in the default time zone.
            Date Endate = sdf0.parse(activity.getACTIVITY().getEndate() + " " + activity.getACTIVITY().getEndtime());
            long millis = System.currentTimeMillis();
            if (millis > Endate.getTime()) {
                txvPayAmount.setVisibility(View.GONE);
            } else {
                txvPayAmount.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * getSupportActionBar returns the bar only after setSupportActionBar, which is why that call
     * comes first; the title is hidden and only the up arrow shows.
     */
    public void initToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    /**
     * Joins the host category names with commas and no spaces, for example ["Pub","Lounge"] gives
     * "Pub,Lounge". An empty list gives "", and an empty first name means the next name gets no
     * leading comma.
     */
    private String filteredHostCategory() {
        String category = "";
        for (int i = 0; i < activity.getHOST_CATEGORY().size(); i++) {
            if (category.isEmpty()) {
                category += activity.getHOST_CATEGORY().get(i).getName();
            } else {
                category += "," + activity.getHOST_CATEGORY().get(i).getName();
            }
        }

        return category;
    }

    /**
     * One handler serves all five clickable views, chosen by view id.
     */
    @OnClick({R.id.imv_activity_image, R.id.ibtn_share, R.id.txv_pay_amount, R.id.txv_view_details, R.id.ibtn_favorite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_activity_image:
                // Tapping the image opens it on its own screen, passing the full URL (base plus
                // file name) as "menu_Image".
                Intent detailsMenu = new Intent(ActivitiesDetailsPageActivity.this, MenuDetailsActivity.class);
                detailsMenu.putExtra("menu_Image", activityUrl + activity.getACTIVITY().getImage());
                startActivity(detailsMenu);
                break;
            case R.id.ibtn_favorite:
                // Only the current favStatus decides the request; the icon and favStatus change
                // later, in the response listener, not here.
                if (favStatus.equalsIgnoreCase("YES")) {
                    ActivityRemoveAsFavorite();
                } else {
                    ActivityAddAsFavorite();
                }
                break;
            case R.id.ibtn_share:
                String imageUrl = activityUrl + activity.getACTIVITY().getImage();
                Uri uriImageUrl = Uri.parse(imageUrl);
                String actName = activity.getACTIVITY().getActivityname();
                String Desc = activity.getACTIVITY().getDescription();
                String id = activity.getACTIVITY().getActivityid();
                // The shared picture is the image view as drawn on screen right now, not the file
                // at the image URL.
                shareBitmap(screenShot(imvActivityImage), "myimage", actName, Desc, id);
                break;
            case R.id.txv_pay_amount:
                // The booking screen gets ready-made display strings (formatted dates and times,
                // totals, remaining slots) rather than the bean, so it relies on the values
                // computed in onCreate.
                Intent paymentActivity = new Intent(ActivitiesDetailsPageActivity.this, AddToCartActivity.class);
                paymentActivity.putExtra("imageUrl", activityUrl + activity.getACTIVITY().getImage());
                paymentActivity.putExtra("name", activity.getACTIVITY().getActivityname());
                paymentActivity.putExtra("category_name", activity.getACTIVITY().getLocation());
                paymentActivity.putExtra("description", activity.getACTIVITY().getDescription());
                paymentActivity.putExtra("schedule", startdate);
                paymentActivity.putExtra("time", startTime);
                paymentActivity.putExtra("stag", String.valueOf(stagTotal));
                paymentActivity.putExtra("couple", String.valueOf(coupleTotal));
                paymentActivity.putExtra("ladies", String.valueOf(ladiesTotal));
                paymentActivity.putExtra("activity_id", activity.getACTIVITY().getActivityid());
                paymentActivity.putExtra("ConveFees", activity.getACTIVITY().getConveFees());
                paymentActivity.putExtra("stagSlotsTotal", String.valueOf(stagSlotsTotal));
                paymentActivity.putExtra("coupleSlotsTotal", String.valueOf(coupleSlotsTotal));
                paymentActivity.putExtra("ladiesSlotsTotal", String.valueOf(ladiesSlotsTotal));
                paymentActivity.putExtra("termsDesc", activity.getACTIVITY().getTerms());
                paymentActivity.putExtra("endDate", enddate);
                paymentActivity.putExtra("endTime", ETime);
                paymentActivity.putExtra("stagStatus", activity.getACTIVITY().getStagstatus());
                paymentActivity.putExtra("coupleStatus", activity.getACTIVITY().getCouplestatus());
                paymentActivity.putExtra("ladiesStatus", activity.getACTIVITY().getLadystatus());
                startActivity(paymentActivity);
                break;
            case R.id.txv_view_details:
                // These static fields are shared app-wide and stay set after this screen; they are
                // assigned before the host screen starts so it can read them.
                AppConstants.comimgFromActivities = "activities";
                AppConstants.typeForScheduleChecking = "activities";
                // Rating, manager number and favStatus are sent as empty strings; the host image
                // URL is built from hostUrl in the same way as in onCreate.
                Intent CohDetailsActivity = new Intent(this, HostDetailsNewActivity.class);
                CohDetailsActivity.putExtra("title", activity.getACTIVITY().getHostname());
                CohDetailsActivity.putExtra("Rating", "");
                CohDetailsActivity.putExtra("Name", activity.getACTIVITY().getHostname());
                CohDetailsActivity.putExtra("category", filteredHostCategory);
                CohDetailsActivity.putExtra("HostID", activity.getACTIVITY().getHostid());
                CohDetailsActivity.putExtra("Location", activity.getACTIVITY().getLocation());
                CohDetailsActivity.putExtra("Manager_No", "");
                CohDetailsActivity.putExtra("destinationLatitude", activity.getACTIVITY().getLatitude());
                CohDetailsActivity.putExtra("destinationLongitude", activity.getACTIVITY().getLongitude());
                CohDetailsActivity.putExtra("ImageUrl", hostUrl + activity.getACTIVITY().getHostimage());
                CohDetailsActivity.putExtra("favStatus", "");
                CohDetailsActivity.putExtra("activationStatus", activity.getACTIVITY().getActivationstatus());
                startActivity(CohDetailsActivity);
                break;
        }
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap. The view must
     * already be laid out, because Bitmap.createBitmap rejects a width or height of zero.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;

    }

    /**
     * Writes the bitmap as a PNG into the app cache, so each share overwrites the same file, and
     * then opens the system share sheet. Any failure is printed and told to the user.
     */
    private void shareBitmap(Bitmap bitmap, String fileName, String actName, String description, String activityId) {
        try {
            File file = new File(getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // The file is made readable by everyone because it is shared as a plain file Uri, and
            // the receiving app must be able to open it.
            file.setReadable(true, false);
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType("image/png");
            // Putting EXTRA_TEXT again a few lines down replaces this value, because Intent extras
            // keep only the last value per key.
            intent.putExtra(Intent.EXTRA_TEXT, "TEXT");
            intent.putExtra(Intent.EXTRA_SUBJECT, actName);
            // The shared text is the activity name, its description and a details link that
            // carries the activity id as a query parameter.
            intent.putExtra(Intent.EXTRA_TEXT, actName + "\n" + description + "\n" + "https://events.example/activiti_details.php?id=" + activityId+"&advertiseId=%24%7Bproduct.id%7D");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to share", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a POST with the activity id and the global user id. Only a RESULT of exactly "SUCCESS"
     * (case-sensitive) marks the activity favorite here and in the shared AppConstants flags; any
     * other result is shown to the user as a toast.
     */
    void ActivityAddAsFavorite() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        // The dialog cannot be cancelled, so it blocks the screen until one of the two listeners
        // dismisses it.
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ACTIVITYID", ActivityId);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "activityaddasfav.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(
                Request.Method.POST,
                URL,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        // The reply is turned back into a string and parsed by Gson into the
                        // model, whose RESULT field decides the outcome.
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);
                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")) {
                            favStatus = "YES";
                            ibtnFavorite.setImageResource(R.drawable.fav_sel_new);
                            AppConstants.Activitiesfav = true;
                            AppConstants.hostActivitiesfav = true;
                        } else {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, bookedHostActivitiesModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();
                        }
                        // Both listeners check before dismissing, so a dialog that is already gone
                        // is left alone.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Log.d("TagView", "onErrorResponse: error");
                        // Volley's NoConnectionError is a subclass of NetworkError, so it must be
                        // tested first to get its own message.
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );
        int socketTimeout = 15000;
        // 15000 ms timeout with 0 retries, so each request is tried only once.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        // One request queue is created on first use and reused for later calls.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(postRequest);
    }

    /**
     * Mirror of ActivityAddAsFavorite that calls the remove endpoint; on "SUCCESS" it sets
     * favStatus to "NO", restores the empty icon and clears both shared flags.
     */
    void ActivityRemoveAsFavorite() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ACTIVITYID", ActivityId);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "activityremovefromfav.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(
                Request.Method.POST,
                URL,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);
                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")) {
                            // Setting this to "NO" makes the next tap on the favorite button send
                            // an add request.
                            favStatus = "NO";
                            ibtnFavorite.setImageResource(R.drawable.fav1);
                            AppConstants.Activitiesfav = false;
                            AppConstants.hostActivitiesfav = false;
                        } else {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, bookedHostActivitiesModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();
                        }
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Log.d("TagView", "onErrorResponse: error");
                        // The same error-to-toast mapping as the add request; the subclass check
                        // again comes before NetworkError.
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(ActivitiesDetailsPageActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );
        // As in the add request, a single 15-second attempt with no retry.
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(postRequest);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Builds a solid grey (0xFF888888) background with corners of radius 10 pixels, used behind
     * the host image.
     */
    protected GradientDrawable getGradientDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        gd.setColor(0xFF888888);
        gd.setCornerRadius(10f);
        gd.setGradientRadius(10f);
        return gd;
    }
}

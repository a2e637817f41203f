/*
 * Shows one past booking in detail. onCreate binds the views and reads a serialized booking record
 * and an image base URL from the launching intent. It then fills in the host, activity, address,
 * ticket counts, formatted start and booking dates, status, tags and booking id. Calculation
 * derives the cost breakdown from the record's transaction strings, so it must run after
 * history_details is set. All values are strings parsed where they are used; the record is the
 * only shared state, and it is read but never written back.
 */
package com.evvevo.partyscenes.activities;

import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.customViews.TitleTextView;
import com.evvevo.partyscenes.customViews.tagview.TagViewForBookingDetails;
import com.evvevo.partyscenes.models.BookingHistoryModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BookingHistoryDetailsActivity extends AppCompatActivity {
    @BindView(R.id.imv_image)
    ImageView imvImage;
    @BindView(R.id.txv_host_name)
    TextView txvHostName;
    @BindView(R.id.txv_activity_name)
    TextView txvActivityName;
    @BindView(R.id.txv_time)
    TextView txvTime;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    @BindView(R.id.txv_tickets)
    TextView txvTickets;
    @BindView(R.id.txv_stag)
    TextView txvStag;
    @BindView(R.id.txv_couple)
    TextView txvCouple;
    @BindView(R.id.txv_ladies)
    TextView txvLadies;
    @BindView(R.id.txv_status)
    TextView txvStatus;
    @BindView(R.id.ll_total_layout)
    LinearLayout llTotalLayout;
    @BindView(R.id.txv_estimated_cost)
    TextView txvEstimatedCost;
    @BindView(R.id.txv_discount)
    TextView txvDiscount;
    @BindView(R.id.txv_convenience_charge)
    TextView txvConvenienceCharge;
    @BindView(R.id.txv_taxes)
    TextView txvTaxes;
    @BindView(R.id.txv_cgst)
    TextView txvCgst;
    @BindView(R.id.txv_sgst)
    TextView txvSgst;
    @BindView(R.id.txv_total)
    TextView txvTotal;
    @BindView(R.id.txv_grand_total)
    TextView txvGrandTotal;
    @BindView(R.id.toolbar_title)
    TitleTextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    String[] tags;
    @BindView(R.id.txv_booking_id)
    TextView txvBookingId;
    @BindView(R.id.tagview)
    TagViewForBookingDetails tagview;
    @BindView(R.id.txv_convechargetitle)
    TextView txvConvechargetitle;
    /**
     * Base URL from the "Activity_Url" intent extra; the activity's image file name is appended to
     * it to form the address Glide loads.
     */
    private String Activity_Url;
    /**
     * The default instance is replaced in onCreate by the serialized extra, so every later read
     * sees the intent's record.
     */
    private BookingHistoryModel.DATABean history_details = new BookingHistoryModel.DATABean();
    private int EstimatedCost;
    private int ConvienienceCharge;
    private Float CGST;
    private Float Taxes;
    private Float SGST;
    private TextView txvBooked_on;
    private int coupleCount;
    private int ladiesCount;
    private int stagCount;
    private String tag;
    private Float Discount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_history_details);

        // Binding must happen before any use of the annotated fields below; until then they are
        // null.
        ButterKnife.bind(this);

        // txvBooked_on has no @BindView, so it is looked up by hand here.
        txvBooked_on = (TextView) findViewById(R.id.txv_booked_on);
        setSupportActionBar(toolbar);
        initToolbar();

        // Initialize
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/opensansbold.ttf");
        txvHostName.setTypeface(face);
        txvTickets.setTypeface(face);
        txvGrandTotal.setTypeface(face);
        txvTotal.setTypeface(face);
        txvBookingId.setTypeface(face);

        //setting up onClickListeners
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //fetching from intent
        Bundle bundle = getIntent().getExtras();
        // The extras bundle must carry a BookingHistoryModel.DATABean under
        // "history_details_array"; everything below reads from it.
        history_details = (BookingHistoryModel.DATABean) bundle.getSerializable("history_details_array");
        Activity_Url = getIntent().getStringExtra("Activity_Url");

        //setting up UI Values
        txvHostName.setText(history_details.getACTIVITYINFO().getHostname());
        txvGrandTotal.setText("₹ " + (history_details.getTRANSATIONINFO().getTotalamount()));
        txvStag.setText(" - " + history_details.getTRANSATIONINFO().getStagcount());
        txvLadies.setText(" - " + history_details.getTRANSATIONINFO().getLadiescount());
        txvCouple.setText(" - " + history_details.getTRANSATIONINFO().getCouplecount());
        // Counts are kept as ints so the ticket total can be summed: 2 stag, 1 couple and 3 ladies
        // give 6, with a couple counting as one ticket.
        stagCount = Integer.valueOf(history_details.getTRANSATIONINFO().getStagcount());
        coupleCount = Integer.valueOf(history_details.getTRANSATIONINFO().getCouplecount());
        ladiesCount = Integer.valueOf(history_details.getTRANSATIONINFO().getLadiescount());
        txvTickets.setText(String.valueOf(stagCount + coupleCount + ladiesCount));
        txvAddress.setText(history_details.getACTIVITYINFO().getAddress());


        // Start date and time are joined with a space to match the "yyyy-MM-dd HH:mm" pattern,
        // then reformatted as weekday, day, short month and 12-hour time with an am/pm marker. If
        // parsing fails, the stack trace is printed and txvTime keeps its layout text.
        String date = history_details.getACTIVITYINFO().getStartdate() + " " + history_details.getACTIVITYINFO().getStartime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date newDate = format.parse(date);
            SimpleDateFormat spf = new SimpleDateFormat("EEE, dd MMM hh:mmaaa");
            String newDateString = spf.format(newDate);
            System.out.println(newDateString);
            txvTime.setText(newDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Booking time is read with seconds and shown as day, short month name and year; a parse
        // failure leaves the booked-on label unchanged.
        SimpleDateFormat spf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            Date newDate = spf1.parse(history_details.getTRANSATIONINFO().getBookingtime());
            SimpleDateFormat spf = new SimpleDateFormat("dd-MMM-yyyy");
            String newDateString = spf.format(newDate);
            System.out.println(newDateString);
            txvBooked_on.setText("Booked On : " + newDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //Set title
        txvActivityName.setText(history_details.getACTIVITYINFO().getName());
        // The first letter is upper-cased, so "confirmed" becomes "Confirmed", except that "new"
        // in any case is shown as "Pending".
        String status = history_details.getTRANSATIONINFO().getBookingstatus();
        String upperString = status.substring(0, 1).toUpperCase() + status.substring(1);
        txvStatus.setText(upperString);
        if (status.equalsIgnoreCase("New"))
        {
            txvStatus.setText("Pending");
        }
        else
        {
            txvStatus.setText(upperString);
        }
        // Only "cancelled" in any case gets the first color; every other status, including
        // pending, gets the second.
        if (status.equalsIgnoreCase("Cancelled"))
        {
            txvStatus.setTextColor(Color.parseColor("#FE3824"));
        }
        else
        {
            txvStatus.setTextColor(Color.parseColor("#64C63E"));
        }
        // Tags arrive as one comma-separated string; an empty string adds no tags, otherwise each
        // comma-separated piece becomes one tag.
        tag = history_details.getACTIVITYINFO().getTag();
        if (tag.length() > 0)
        {
            tags = tag.split(",");
            tagview.addTags(tags);
        }
        // Tapping the booking id copies its displayed text, the upper-cased transaction id set
        // just below, to the clipboard; empty text copies nothing and shows no toast.
        txvBookingId.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String getstring = txvBookingId.getText().toString();
                if(getstring.length()!=0)
                {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                    clipboard.setText(getstring);
                    Toast.makeText(getApplicationContext(),"Text Copied to Clipboard",Toast.LENGTH_SHORT).show();
                }
            }
        });
        txvBookingId.setText(history_details.getTRANSATIONINFO().getTransationid().toUpperCase());
        //Image url
        String image = Activity_Url + history_details.getACTIVITYINFO().getImage();
        Glide
                .with(this)
                .load(image)
                .placeholder(R.drawable.loader)
                .into(imvImage);
        // Runs last because it reads history_details and overwrites the txvGrandTotal text set
        // earlier.
        Calculation();
    }

    /**
     * Hides the built-in title and shows the up arrow; the navigation click listener set in
     * onCreate finishes the activity.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Fills the cost breakdown. If the total amount parses to zero, every amount shows "₹ 0.0" and
     * the other transaction fields are never parsed, so they need not be numeric in that case.
     */
    public void Calculation() {
        if(Double.valueOf(history_details.getTRANSATIONINFO().getTotalamount())==0)
        {
            txvConvenienceCharge.setText("₹ " + String.valueOf(0.0F));
            txvConvechargetitle.setText("Convenience Charge" + " ( " + "₹ " + String.valueOf(0.0F) + " )");
            txvTaxes.setText("₹ 0.0");
            txvCgst.setText("₹ 0.0");
            txvSgst.setText("₹ 0.0");
            txvGrandTotal.setText("₹ 0.0");
            txvEstimatedCost.setText("₹ 0.0");
            txvDiscount.setText("₹ 0.0");
        }
        else
        {
            // amount and convAmount must be integer strings here, and gst a decimal string.
            EstimatedCost = Integer.parseInt(history_details.getTRANSATIONINFO().getAmount());
            txvEstimatedCost.setText("₹ " + String.valueOf((float) EstimatedCost));

            stagCount = Integer.valueOf(history_details.getTRANSATIONINFO().getStagcount());
            coupleCount = Integer.valueOf(history_details.getTRANSATIONINFO().getCouplecount());
            ladiesCount = Integer.valueOf(history_details.getTRANSATIONINFO().getLadiescount());
            int conveFee = Integer.valueOf(history_details.getTRANSATIONINFO().getConvAmount());
            txvConvenienceCharge.setText("₹ " + String.valueOf((float) conveFee));
            txvConvechargetitle.setText("Convenience Charge" + " ( " + "₹ " + String.valueOf((float)conveFee) + " )");


            DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
            Taxes = Float.parseFloat(history_details.getTRANSATIONINFO().getGst());
            txvTaxes.setText("₹ " + Float.parseFloat(history_details.getTRANSATIONINFO().getGst()));

            // gst is split evenly between CGST and SGST, so gst 180 shows 90.0 in each.
            float CgstANDsgst = Float.parseFloat(history_details.getTRANSATIONINFO().getGst()) / 2;

            // Discount is whatever part of amount plus tax plus fee is missing from the charged
            // total: amount 1000, gst 180, fee 50 and total 1130 give 1230 - 1130 = 100.0.
            Discount = ((EstimatedCost + Taxes + conveFee) - Float.parseFloat(history_details.getTRANSATIONINFO().getTotalamount()));
            // Formatting with "#.##" and parsing back rounds to at most two decimals, so 33.3333
            // shows as 33.33.
            txvDiscount.setText("₹ " + Float.parseFloat(df.format(Discount)));
            txvCgst.setText("₹ " + CgstANDsgst);
            txvSgst.setText("₹ " + CgstANDsgst);
            // The grand total shows the raw totalamount string, not a parsed value.
            txvGrandTotal.setText("₹ " + history_details.getTRANSATIONINFO().getTotalamount());
        }

    }
}

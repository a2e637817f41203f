/*
 * Fills each row of a list of purchased deals and opens the redeem screen when a row is tapped.
 * For every bound row it joins the base URL with the activity's display image and shows
 * transaction and activity values. It also maps the booking status to a label, reformats the
 * expiry date and opening times, and collects the days on which the deal runs. Times and days pass
 * through adapter fields that every bind overwrites, so a row's final values are copied into
 * locals before its click listener captures them. The tap handler copies deal and transaction
 * details into an Intent, starts DealsRedeemActivity and finishes the hosting Activity.
 */
package com.evvevo.partyscenes.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.DealsRedeemActivity;
import com.evvevo.partyscenes.models.MyDealsModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyDealsAdapterForSideMenu extends RecyclerView.Adapter<MyDealsAdapterForSideMenu.ViewHolder> {
    private Context context;
    private List<MyDealsModel.DATABean> dealsList;
    /**
     * Scratch list of day labels, rebuilt on every bind; it only ever holds the days of the most
     * recently bound row.
     */
    private ArrayList<String> days_array = new ArrayList<>();
    /**
     * Timefrom and Timeto are likewise per-bind scratch values; Activity_URL is the prefix placed
     * before each display image name.
     */
    private String Timefrom, Timeto, Activity_URL;

    /**
     * The list is kept by reference, so changes the caller makes to it show at the next bind or
     * tap; context must be an Activity, since a tap casts it in order to finish it.
     */
    public MyDealsAdapterForSideMenu(Context context, List<MyDealsModel.DATABean> data,String activity_url) {
        this.context = context;
        dealsList = data;
        Activity_URL = activity_url;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_deals_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The base and the image name are joined with nothing added between them; the loader
        // drawable shows until Glide finishes loading.
        String image = Activity_URL + dealsList.get(position).getACTIVITYINFO().getDisplayimg();
        Glide.with(context)
                .load(image).placeholder(R.drawable.loader)
                .into(holder.imvImage);
        holder.txvDealId.setText("Deal ID : " + dealsList.get(position).getTRANSATIONINFO().getTransationid());
        holder.rightSideText.setText(dealsList.get(position).getACTIVITYINFO().getDealtype());
        holder.txvTitle.setText(dealsList.get(position).getACTIVITYINFO().getHostname());
        holder.txvLocation.setText(dealsList.get(position).getACTIVITYINFO().getLandmark());
        holder.txvDealName.setText(dealsList.get(position).getACTIVITYINFO().getDescription());
        holder.txvQuantity.setText("Quantity : " + dealsList.get(position).getTRANSATIONINFO().getCount());
        DecimalFormat df = new DecimalFormat("#.##");
        // The amount arrives as text and must parse as a number; #.## keeps at most two decimals
        // and drops trailing zeros, so "250.50" shows as ₹ 250.5 and "100" as ₹ 100.
        holder.txvPrice.setText("₹ " + df.format(Float.parseFloat(dealsList.get(position).getTRANSATIONINFO().getAmount())));
        // Status is compared ignoring case: Confirmed becomes Unredeemed, redeemed becomes
        // Redeemed, new becomes Pending.., and any other value is shown unchanged. The status must
        // not be null.
        if (dealsList.get(position).getTRANSATIONINFO().getBookingstatus().equalsIgnoreCase("Confirmed")) {
            holder.btnUnredeemed.setText("Unredeemed");

        } else if (dealsList.get(position).getTRANSATIONINFO().getBookingstatus().equalsIgnoreCase("redeemed")) {
            holder.btnUnredeemed.setText("Redeemed");

        } else if (dealsList.get(position).getTRANSATIONINFO().getBookingstatus().equalsIgnoreCase("new")) {
            holder.btnUnredeemed.setText("Pending..");
        } else {
            holder.btnUnredeemed.setText(dealsList.get(position).getTRANSATIONINFO().getBookingstatus());
        }

        // Reformats "2024-03-05" to "05-03-2024"; on a ParseException the date is shown as it
        // comes.
        String date = dealsList.get(position).getACTIVITYINFO().getExpdate();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date newDate = format.parse(date);
            format = new SimpleDateFormat("dd-MM-yyyy");
            String newDateString = format.format(newDate);
            System.out.println(newDateString);
            holder.txvExpiryDate.setText("Expiry on : " + newDateString);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txvExpiryDate.setText("Expiry on : " + date);
        }
        Timefrom = dealsList.get(position).getACTIVITYINFO().getTimefrom();
        Timeto = dealsList.get(position).getACTIVITYINFO().getTimeto();
        SimpleDateFormat spf = new SimpleDateFormat("HH:mm:ss");
        Date newDate0 = null;
        Date newDate1 = null;
        try {
            // A null time skips parsing and stays null. If the start time fails to parse, the
            // exception also skips the end time, so both keep their raw text below.
            newDate0 = Timefrom == null ? null : spf.parse(Timefrom);
            newDate1 = Timeto == null ? null : spf.parse(Timeto);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Parsed times are shown on a 12-hour clock, so 18:30:00 becomes 06:30 PM; any time that
        // was not parsed keeps its original string.
        spf = new SimpleDateFormat("hh:mm a");
        Timefrom = newDate0 != null ? spf.format(newDate0) : Timefrom;
        Timeto = newDate1 != null ? spf.format(newDate1) : Timeto;

        // Each row starts from an empty list. Days are added in Sun to Sat order, each only when
        // its flag equals yes ignoring case, so flags set on Friday and Saturday give [Fri, Sat].
        // Every day flag must be non-null.
        days_array.clear();
        days_array = new ArrayList<>();
        if (dealsList.get(position).getACTIVITYINFO().getSunday().equalsIgnoreCase("yes")) {
            days_array.add("Sun");
        }
        if (dealsList.get(position).getACTIVITYINFO().getMonday().equalsIgnoreCase("yes")) {
            days_array.add("Mon");
        }
        if (dealsList.get(position).getACTIVITYINFO().getTuesday().equalsIgnoreCase("yes")) {
            days_array.add("Tue");
        }
        if (dealsList.get(position).getACTIVITYINFO().getWednesday().equalsIgnoreCase("yes")) {
            days_array.add("Wed");
        }
        if (dealsList.get(position).getACTIVITYINFO().getThursday().equalsIgnoreCase("yes")) {
            days_array.add("Thu");
        }
        if (dealsList.get(position).getACTIVITYINFO().getFriday().equalsIgnoreCase("yes")) {
            days_array.add("Fri");
        }
        if (dealsList.get(position).getACTIVITYINFO().getSaturday().equalsIgnoreCase("yes")) {
            days_array.add("Sat");
        }
        // Keep this row's values; the fields are overwritten when other rows are bound
        final String rowTime = Timefrom + " to " + Timeto;
        final ArrayList<String> rowDays = new ArrayList<>(days_array);
        // The listener captures the bind-time position and reads the deal from dealsList only when
        // tapped, so the extras reflect the list content at tap time.
        holder.llTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DealsRedeemActivity.class);
                // Both title and dealName carry the activity description.
                intent.putExtra("title", dealsList.get(position).getACTIVITYINFO().getDescription());
                intent.putExtra("dealName", dealsList.get(position).getACTIVITYINFO().getDescription());
                intent.putExtra("dealtype", dealsList.get(position).getACTIVITYINFO().getDealtype());
                intent.putExtra("transactionId", dealsList.get(position).getTRANSATIONINFO().getTransationid());
                intent.putExtra("dealId", dealsList.get(position).getTRANSATIONINFO().getId());
                intent.putExtra("quantity", dealsList.get(position).getTRANSATIONINFO().getCount());
                intent.putExtra("offerPrice", dealsList.get(position).getACTIVITYINFO().getOfferprice());
                intent.putExtra("actualPrice", dealsList.get(position).getACTIVITYINFO().getActualprice());
                intent.putExtra("validTill", dealsList.get(position).getACTIVITYINFO().getExpdate());
                intent.putExtra("validFor", dealsList.get(position).getACTIVITYINFO().getValidnumber());
                // timeFrom carries the whole range, for example 06:30 PM to 11:00 PM; a time that
                // was null reads as the text null in it.
                intent.putExtra("timeFrom", rowTime);
                intent.putExtra("notes", dealsList.get(position).getACTIVITYINFO().getNotes());
                intent.putExtra("terms", dealsList.get(position).getACTIVITYINFO().getTearms());
                intent.putExtra("exceptionalDate", dealsList.get(position).getACTIVITYINFO().getExceptionaldays());

                intent.putExtra("bookingStatus", dealsList.get(position).getTRANSATIONINFO().getBookingstatus());
                intent.putExtra("transactionStatus", dealsList.get(position).getTRANSATIONINFO().getTransationstatus());
                intent.putExtra("BoughtOn", dealsList.get(position).getTRANSATIONINFO().getBookingtime());
                intent.putExtra("dealAmount", dealsList.get(position).getTRANSATIONINFO().getAmount());
                intent.putExtra("conveFee", dealsList.get(position).getTRANSATIONINFO().getConvAmount());
                intent.putExtra("gst", dealsList.get(position).getTRANSATIONINFO().getGst());
                intent.putExtra("total", dealsList.get(position).getTRANSATIONINFO().getTotalamount());
                // The coupon extra is always the fixed string 0.
                intent.putExtra("coupon", "0");
                intent.putExtra("payable", dealsList.get(position).getTRANSATIONINFO().getAmountCollected());
                intent.putStringArrayListExtra("days_array", rowDays);
                // redeemPosition is the position captured at bind time, not one re-read when the
                // row is tapped.
                intent.putExtra("redeemPosition", position);
                // The host screen is closed right after the redeem screen starts, which is why
                // context has to be an Activity.
                context.startActivity(intent);

                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return dealsList.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields once per inflated row, so
     * every listed id must exist in my_deals_row_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_image)
        ImageView imvImage;
        @BindView(R.id.ll_total_layout)
        LinearLayout llTotalLayout;
        @BindView(R.id.right_side_text)
        TextView rightSideText;
        @BindView(R.id.txv_deal_id)
        TextView txvDealId;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_location)
        TextView txvLocation;
        @BindView(R.id.btn_unredeemed)
        Button btnUnredeemed;
        @BindView(R.id.txv_deal_name)
        TextView txvDealName;
        @BindView(R.id.txv_price)
        TextView txvPrice;
        @BindView(R.id.txv_expiry_date)
        TextView txvExpiryDate;
        @BindView(R.id.txv_quantity)
        TextView txvQuantity;
        @BindView(R.id.card_view)
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

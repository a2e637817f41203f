/*
 * Shows a list of past bookings in a RecyclerView, one row per BookingHistoryModel.DATABean.
 * onCreateViewHolder inflates the row layout, and the ViewHolder caches its views.
 * onBindViewHolder then fills those views from the row's activity info and transaction info,
 * formatting the start time, the ticket total and the booking status. A tap on the row starts
 * BookingHistoryDetailsActivity with that bean and the image base URL.
 */
package com.evvevo.partyscenes.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.BookingHistoryDetailsActivity;
import com.evvevo.partyscenes.models.BookingHistoryModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BookingHistoryAdapter extends RecyclerView.Adapter<BookingHistoryAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Stored as given, so changes the caller makes to this list change what getItemCount and later
     * binds see.
     */
    private List<BookingHistoryModel.DATABean> booking_history_array;
    /**
     * Base URL put in front of each row's image name, and also passed on to the details screen.
     */
    private String Activity_Url;
    /**
     * Scratch fields for the row being bound; after a bind they hold only that row's counts.
     */
    private int stagCount, coupleCount, ladiesCount;

    public BookingHistoryAdapter(Context context, List<BookingHistoryModel.DATABean> array, String Activity_Url) {

        this.mContext = context;
        this.booking_history_array = array;
        this.Activity_Url = Activity_Url;

    }


    @Override
    public BookingHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.booking_history_row_item, parent, false);
        return new BookingHistoryAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The bold font is loaded from assets on every bind and applied only to the host name.
        Typeface st_font = Typeface.createFromAsset(mContext.getAssets(), "fonts/opensansbold.ttf");

        holder.txv_host_name.setTypeface(st_font);

        holder.txv_host_name.setText(booking_history_array.get(position).getACTIVITYINFO().getHostname());

        holder.txv_total_amount.setText("\u20B9"+" " + booking_history_array.get(position).getTRANSATIONINFO().getTotalamount());

        holder.txv_stag.setText(" - "+booking_history_array.get(position).getTRANSATIONINFO().getStagcount());
        holder.txv_ladies.setText(" - " +booking_history_array.get(position).getTRANSATIONINFO().getLadiescount());
        holder.txv_couple.setText(" - " +booking_history_array.get(position).getTRANSATIONINFO().getCouplecount());

        // Counts arrive as strings and are parsed here; each must be an integer string, or
        // Integer.valueOf throws NumberFormatException. Example: stag 2, couple 1 and ladies 3 put
        // 6 in txv_tickets.
        stagCount = Integer.valueOf(booking_history_array.get(position).getTRANSATIONINFO().getStagcount());
        coupleCount = Integer.valueOf(booking_history_array.get(position).getTRANSATIONINFO().getCouplecount());
        ladiesCount = Integer.valueOf(booking_history_array.get(position).getTRANSATIONINFO().getLadiescount());

        holder.txv_tickets.setText(String.valueOf(stagCount + coupleCount + ladiesCount));

        holder.txv_address.setText(booking_history_array.get(position).getACTIVITYINFO().getAddress());

        // Start date and time are joined with one space to match the parse pattern below; a start
        // time of 21:30, for example, is shown as 09:30PM after the weekday, day and short month.
        String date = booking_history_array.get(position).getACTIVITYINFO().getStartdate() + " " + booking_history_array.get(position).getACTIVITYINFO().getStartime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date newDate = null;
        try {
            newDate = format.parse(date);

            SimpleDateFormat spf = new SimpleDateFormat("EEE, dd MMM hh:mmaaa");
            String newDateString = spf.format(newDate);
            System.out.println(newDateString);

            holder.txv_time.setText(newDateString);

        } catch (ParseException e) {
            // If the date can't be parsed, txv_time is cleared so a recycled holder shows no
            // stale date.
            holder.txv_time.setText("");
            e.printStackTrace();
        }

        holder.txv_activity_name.setText(booking_history_array.get(position).getACTIVITYINFO().getName());

        String status = booking_history_array.get(position).getTRANSATIONINFO().getBookingstatus();

        // Upper-cases only the first character, so "confirmed" is shown as "Confirmed"; the status
        // needs at least one character for the substring calls.
        String upperString = status.substring(0, 1).toUpperCase() + status.substring(1);

        // A "New" booking, in any letter case, is shown as Pending instead of New.
        if (status.equalsIgnoreCase("New")) {
            holder.txv_status.setText("Pending");
        } else {
            holder.txv_status.setText(upperString);
        }

        // Only a cancelled status, in any letter case, gets red text; every other status, Pending
        // included, is green.
        if (status.equalsIgnoreCase("Cancelled")) {
            holder.txv_status.setTextColor(Color.parseColor("#FE3824"));
        } else {
            holder.txv_status.setTextColor(Color.parseColor("#64C63E"));
        }


        String image = Activity_Url + booking_history_array.get(position).getACTIVITYINFO().getImage();

        Glide.with(mContext)
                .load(image)
                .placeholder(R.drawable.loader)
                .into(holder.imv_image);

        // The listener captures the bind-time position and reads the bean from the list only when
        // tapped, so it sends whatever item sits at that index at that moment.
        holder.ll_total_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, BookingHistoryDetailsActivity.class);

                BookingHistoryModel.DATABean history_details = booking_history_array.get(position);

                Bundle bundle = new Bundle();
                // The bean travels as a Serializable in a Bundle under the key
                // history_details_array, next to the Activity_Url extra.
                bundle.putSerializable("history_details_array", history_details);

                intent.putExtras(bundle);

                intent.putExtra("Activity_Url", Activity_Url);

                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return booking_history_array.size();
    }


    /**
     * Caches the row's views once per inflated layout, so binds don't search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txv_total_amount, txv_stag, txv_ladies, txv_couple, txv_tickets, txv_address, txv_time, txv_activity_name, txv_host_name, txv_status;
        private ImageView imv_image;

        private LinearLayout ll_total_layout;

        public ViewHolder(View view) {
            super(view);

            txv_total_amount = (TextView) view.findViewById(R.id.txv_total_amount);
            txv_ladies = (TextView) view.findViewById(R.id.txv_ladies);
            txv_couple = (TextView) view.findViewById(R.id.txv_couple);
            txv_stag = (TextView) view.findViewById(R.id.txv_stag);
            txv_tickets = (TextView) view.findViewById(R.id.txv_tickets);
            txv_address = (TextView) view.findViewById(R.id.txv_address);
            txv_time = (TextView) view.findViewById(R.id.txv_time);
            txv_activity_name = (TextView) view.findViewById(R.id.txv_activity_name);
            txv_host_name = (TextView) view.findViewById(R.id.txv_host_name);
            txv_status = (TextView) view.findViewById(R.id.txv_status);
            imv_image = (ImageView) view.findViewById(R.id.imv_image);

            ll_total_layout = (LinearLayout) view.findViewById(R.id.ll_total_layout);

        }
    }
}

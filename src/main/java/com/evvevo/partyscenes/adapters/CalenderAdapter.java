/*
 * Shows one cell per date string, with the short weekday name and the day of month. The cell whose
 * position equals the shared static AppConstants.CalenderSelectedItem is highlighted. The
 * constructor resets that index to 0, so a new adapter starts with the first date highlighted. The
 * highlight is applied only while binding, so a changed index shows only after the rows are bound
 * again.
 */
package com.evvevo.partyscenes.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.utils.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CalenderAdapter extends RecyclerView.Adapter<CalenderAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Date strings in the dd/MM/yyyy pattern, held as given.
     */
    private ArrayList<String> mDateList;


    public CalenderAdapter(Context context, ArrayList<String> dateList) {

        this.mContext = context;
        this.mDateList = dateList;

        // Resetting the static selection makes position 0 the highlighted cell for each new
        // adapter instance.
        AppConstants.CalenderSelectedItem = 0;
    }


    @Override
    public CalenderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calender_row_item, parent, false);
        return new CalenderAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A new parser is built on each bind; the row's string must follow this day/month/year
        // pattern for the weekday and day to be set.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = sdf.parse(mDateList.get(position));

            String dayOfTheWeek = (String) DateFormat.format("EEE", date); // Thursday
            String day = (String) DateFormat.format("dd", date); // 20

            holder.txv_day.setText(dayOfTheWeek);
            holder.txv_date.setText(day);

        } catch (ParseException e1) {
            // an unparsable date leaves the texts unchanged
        }


        // The selected cell gets the yellow background and black text; every other cell gets the
        // light background and mostly transparent black text (alpha 0x24 out of 0xFF).
        if (AppConstants.CalenderSelectedItem == position) {
            holder.ll_total_layout.setBackgroundResource(R.color.yellow_trans);
            holder.txv_day.setTextColor(Color.BLACK);
            holder.txv_date.setTextColor(Color.BLACK);
        } else {
            holder.ll_total_layout.setBackgroundResource(R.color.demo_light_transparent);
            holder.txv_day.setTextColor(Color.parseColor("#24000000"));
            holder.txv_date.setTextColor(Color.parseColor("#24000000"));
        }

    }

    @Override
    public int getItemCount() {
        return mDateList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txv_day, txv_date;

        private LinearLayout ll_total_layout;

        public ViewHolder(final View itemView) {
            super(itemView);

            txv_day = (TextView) itemView.findViewById(R.id.txv_day);
            txv_date = (TextView) itemView.findViewById(R.id.txv_date);

            ll_total_layout = (LinearLayout) itemView.findViewById(R.id.ll_total_layout);

        }
    }
}

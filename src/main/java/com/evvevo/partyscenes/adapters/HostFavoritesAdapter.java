/*
 * Shows a list of favorite hosts as rows with an image, a name and the first category, and opens
 * the host detail screen when a row is tapped. The adapter keeps the caller's list and does not
 * copy it. Binding reads that list for display. The click listener created during binding reads
 * the same entry again at tap time to fill the intent extras. Two helpers work on host opening
 * hours: one picks the timing entry for a date's weekday, the other tests whether a clock time
 * falls inside a start to end window that may cross midnight.
 */
package com.evvevo.partyscenes.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;
import com.evvevo.partyscenes.models.UserFavModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.CircleTransform;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public class HostFavoritesAdapter extends RecyclerView.Adapter<HostFavoritesAdapter.ViewHolder> {


    private Context context;
    private ArrayList<UserFavModel.FAVHOSTSBean> mFavHosts;

    public HostFavoritesAdapter(Context context, List<UserFavModel.FAVHOSTSBean> favhosts) {
        this.context = context;
        // The cast means the caller must pass an ArrayList; any other List type fails here with a
        // ClassCastException.
        this.mFavHosts = (ArrayList<UserFavModel.FAVHOSTSBean>) favhosts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorites_row_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // The listener captures the bound position, so on a tap it reads whatever entry sits at
        // that index in mFavHosts at that moment.
        holder.ll_total_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent CohDetailsActivity = new Intent(context, HostDetailsNewActivity.class);
                // Both shared static fields are set to "favorites" before the launch, so any code
                // that reads them afterwards sees this screen as the source.
                AppConstants.comimgFromActivities = "favorites";
                AppConstants.typeForScheduleChecking = "favorites";
                CohDetailsActivity.putExtra("title", mFavHosts.get(position).getHOSTDATA().getName());
                CohDetailsActivity.putExtra("Rating", mFavHosts.get(position).getHOSTDATA().getAvgrating());
                CohDetailsActivity.putExtra("Name", mFavHosts.get(position).getHOSTDATA().getName());
                // A host with no categories sends an empty string instead of indexing an empty
                // list; the row's type text below uses the same rule.
                CohDetailsActivity.putExtra("category", mFavHosts.get(position).getHOST_CATEGORY().size() == 0
                        ? "" : mFavHosts.get(position).getHOST_CATEGORY().get(0).getName());
                CohDetailsActivity.putExtra("HostID", mFavHosts.get(position).getHOSTDATA().getId());
                CohDetailsActivity.putExtra("Location", mFavHosts.get(position).getHOSTDATA().getLandmark());
                CohDetailsActivity.putExtra("Manager_No", mFavHosts.get(position).getHOSTDATA().getManagerno());
                CohDetailsActivity.putExtra("destinationLatitude", mFavHosts.get(position).getHOSTDATA().getLatitude());
                CohDetailsActivity.putExtra("destinationLongitude", mFavHosts.get(position).getHOSTDATA().getLongitude());
                // The image URL is the host base URL joined to the display image name, the same
                // URL that is loaded into the row's image.
                CohDetailsActivity.putExtra("ImageUrl", mFavHosts.get(position).getHOST_URL() + mFavHosts.get(position).getHOSTDATA().getDisplayimg());
                CohDetailsActivity.putExtra("position", position);
                CohDetailsActivity.putExtra("favStatus", mFavHosts.get(position).getFAVSTATUS());
                CohDetailsActivity.putExtra("activationStatus", mFavHosts.get(position).getHOSTDATA().getActivationstatus());
                context.startActivity(CohDetailsActivity);
            }
        });


        // Glide loads the image asynchronously and applies CircleTransform before it is shown in
        // the row.
        Glide.with(context).load(mFavHosts.get(position).getHOST_URL() + mFavHosts.get(position).getHOSTDATA().getDisplayimg()).transform(new CircleTransform(context)).into(holder.image);


        holder.name.setText(mFavHosts.get(position).getHOSTDATA().getName());
        String ty = "";
        if (mFavHosts.get(position).getHOST_CATEGORY().size() == 0) {
            holder.type.setText(ty);
        } else {

            ty = mFavHosts.get(position).getHOST_CATEGORY().get(0).getName();
            holder.type.setText(ty);
        }

    }

    @Override
    public int getItemCount() {
        return mFavHosts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView type;
        private ImageView image;
        private LinearLayout ll_total_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_total_layout = (LinearLayout) itemView.findViewById(R.id.ll_total_layout);
            name = (TextView) itemView.findViewById(R.id.txv_name);
            type = (TextView) itemView.findViewById(R.id.txv_type);
            image = (ImageView) itemView.findViewById(R.id.imv_image);
        }
    }


    /*
    *
    * Filter the particular date timings from the model
    * Params:
    * order_date - date in dd/MM/yyyy whose weekday is looked up
    * position - position of the favorite host in the list.
    * */



    private UserFavModel.FAVHOSTSBean.TIMINGSBean filterTiming(String order_date, int position) {
        // This bean is returned unchanged, with no fields set, when the date does not parse or no
        // timing day starts with the weekday, so the result is never null.
        UserFavModel.FAVHOSTSBean.TIMINGSBean timingsBean = new UserFavModel.FAVHOSTSBean.TIMINGSBean();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date;
        try {
            date = sdf.parse(order_date);
            // The English weekday abbreviation matches timing day names starting with it, e.g.
            // "Mon" for a "Monday" entry.
            String dayOfTheWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);
            // Entries are scanned in list order, and only the first matching day is copied field
            // by field into the new bean.
            for (int i = 0; i < mFavHosts.get(position).getTIMINGS().size(); i++) {
                if (mFavHosts.get(position).getTIMINGS().get(i).getDay().startsWith(dayOfTheWeek)) {
                    timingsBean.setDay(mFavHosts.get(position).getTIMINGS().get(i).getDay());
                    timingsBean.setHappyhourtime(mFavHosts.get(position).getTIMINGS().get(i).getHappyhourtime());
                    timingsBean.setTimings(mFavHosts.get(position).getTIMINGS().get(i).getTimings());
                    timingsBean.setDescription(mFavHosts.get(position).getTIMINGS().get(i).getDescription());
                    return timingsBean;
                }
            }

        } catch (ParseException e) {

        }


        // Reached after a parse failure or when no day matched, giving the empty bean.
        return timingsBean;
    }


    /**
     * Each argument must be "HH:mm:ss" with two-digit fields. The loops read three tokens per
     * pass, and the overnight check compares the raw strings, which only orders correctly when
     * fields are zero-padded.
     */
    public boolean isTimeBetweenTwoTime(String initialTime, String finalTime,
                                        String currentTime) {
        boolean OpenStatus = false;
//Start Time
        java.util.Calendar calendar1 = Calendar.getInstance();
        // Each Calendar starts from the current instant, so only hour, minute and second are
        // replaced; the date stays today.
        StringTokenizer st1 = new StringTokenizer(initialTime, ":");


        // Each pass consumes hours, minutes and seconds; a string with fewer than three parts
        // throws NoSuchElementException.
        while (st1.hasMoreElements()) {
            String hrs1 = st1.nextElement().toString();
            String mns1 = st1.nextElement().toString();
            String scs1 = st1.nextElement().toString();

            calendar1.set(Calendar.HOUR_OF_DAY,
                    Integer.parseInt(hrs1));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(mns1));
            calendar1.set(Calendar.SECOND, Integer.parseInt(scs1));
        }

//end Time
        java.util.Calendar calendar2 = Calendar.getInstance();

        StringTokenizer st11 = new StringTokenizer(finalTime, ":");


        // Same parsing as the start time, applied to the end of the window.
        while (st11.hasMoreElements()) {
            String hrs2 = st11.nextElement().toString();
            String mns2 = st11.nextElement().toString();
            String scs2 = st11.nextElement().toString();

            calendar2.set(Calendar.HOUR_OF_DAY,
                    Integer.parseInt(hrs2));
            calendar2.set(Calendar.MINUTE, Integer.parseInt(mns2));
            calendar2.set(Calendar.SECOND, Integer.parseInt(scs2));
        }

        //current Time
        java.util.Calendar calendar3 = Calendar.getInstance();
        StringTokenizer st2 = new StringTokenizer(currentTime, ":");


        // Same parsing again, for the time being tested.
        while (st2.hasMoreElements()) {
            String hrs3 = st2.nextElement().toString();
            String mns3 = st2.nextElement().toString();
            String scs3 = st2.nextElement().toString();

            calendar3.set(Calendar.HOUR_OF_DAY,
                    Integer.parseInt(hrs3));
            calendar3.set(Calendar.MINUTE, Integer.parseInt(mns3));
            calendar3.set(Calendar.SECOND, Integer.parseInt(scs3));
        }

        // Example: start "22:00:00", end "02:00:00", current "01:30:00". The end sorts before the
        // start, so the end moves to tomorrow 02:00. The current also sorts before the start, so
        // it moves to tomorrow 01:30. That lies between today 22:00 and tomorrow 02:00, so the
        // method returns true.
        int res = finalTime.compareTo(initialTime);
        if (res < 0) {
            calendar2.add(Calendar.DATE, 1);
            if (currentTime.compareTo(initialTime) < 0) {
                calendar3.add(Calendar.DATE, 1);
            }

        }


        // Only this adjusted current time is compared against the two bounds.
        java.util.Date compareDate = calendar3.getTime();

        // The start is inclusive and the end exclusive. A current time just after midnight in an
        // overnight window is moved to tomorrow as well, so it is compared within the window.
        if ((compareDate.after(calendar1.getTime()) ||
                compareDate.compareTo(calendar1.getTime()) == 0)
                && compareDate.before(calendar2.getTime())) {
            OpenStatus = true;
        } else {
            OpenStatus = false;
        }
        return OpenStatus;
    }


}

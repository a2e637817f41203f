/*
 * Shows hosts as banner cards, each with image, name, landmark, cost for two and distance from the
 * user. Binding a row builds two gray rounded backgrounds, finds the host's first category, sets a
 * click that opens HostDetailsNewActivity with the host data and its lists, and computes the
 * distance. The distance path runs through adapter fields shared across binds: onBindViewHolder
 * sets the destination strings and clears formattedDistanceInKm, distanceFrom fills it, and the
 * bind reads it right away, so these steps must stay in that order. User coordinates come from
 * AppPreference, and host coordinates come from the row's HOST_DATA.
 */
package com.evvevo.partyscenes.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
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
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;
import com.evvevo.partyscenes.models.ChListingNewModel;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.GPSTracker;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CohDetailsCategoryBannerAdapter extends RecyclerView.Adapter<CohDetailsCategoryBannerAdapter.ViewHolder> {

    private Context context;

    private ArrayList<ChListingNewModel.DATABean> chAlltimeList;

    /**
     * User position, parsed from AppPreference on each bind where location is available and kept
     * between binds.
     */
    private double userlatitude, userlongitude;

    /**
     * Last distance computed by distanceFrom, in kilometres.
     */
    private Float distanceInKm;

    private AppPreference appPreference;

    /**
     * Scratch values for the row being bound; an empty destination means no distance is computed
     * or shown.
     */
    private String destinationLatitude = "";
    private String destinationLongitude = "";
    private String formattedDistanceInKm = "";

    private GPSTracker gps;

    private boolean settingsAlertShown = false;

    private String HostImageUrl;

    /**
     * First category name of the row being bound, or empty when the host has none.
     */
    private String Hostcategory = "";

    public CohDetailsCategoryBannerAdapter(Context mContext, String ImageUrl, ArrayList<ChListingNewModel.DATABean> chAlltimeList) {
        this.context = mContext;
        this.chAlltimeList = chAlltimeList;
        this.HostImageUrl = ImageUrl;
        // Preference store read for the user's latitude and longitude during binding.
        appPreference = new AppPreference(context);
    }

    @Override
    public CohDetailsCategoryBannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_banner_row_item, parent, false);
        return new CohDetailsCategoryBannerAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final CohDetailsCategoryBannerAdapter.ViewHolder holder, final int position)  {


        // Each view gets its own drawable from getGradientDrawable, so the two backgrounds don't
        // share one instance.
        holder.image.setBackground(getGradientDrawable());
        holder.ll_total_layout.setBackground(getGradientDrawable());

        Hostcategory ="";
        // Only the first HOST_CATEGORY entry is used; an empty list leaves the category empty.
        if (chAlltimeList.get(position).getHOST_CATEGORY().size()==0){
            Hostcategory ="";
        }else {
            Hostcategory = chAlltimeList.get(position).getHOST_CATEGORY().get(0).getName();
        }

        // the field is overwritten by later binds, so the click keeps this row's category
        final String rowCategory = Hostcategory;

        holder.ll_total_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The list and the bind-time position are read at tap time, so the host sent is
                // whichever one sits at that index when the row is tapped.
                Intent CohDetailsActivity = new Intent(context, HostDetailsNewActivity.class);
                CohDetailsActivity.putExtra("title", chAlltimeList.get(position).getHOST_DATA().getName());
                CohDetailsActivity.putExtra("Rating", chAlltimeList.get(position).getHOST_DATA().getAvgrating());
                CohDetailsActivity.putExtra("Name", chAlltimeList.get(position).getHOST_DATA().getName());
                CohDetailsActivity.putExtra("category", rowCategory);
                CohDetailsActivity.putExtra("HostID", chAlltimeList.get(position).getHOST_DATA().getId());
                CohDetailsActivity.putExtra("Location", chAlltimeList.get(position).getHOST_DATA().getLandmark());
                CohDetailsActivity.putExtra("Manager_No", chAlltimeList.get(position).getHOST_DATA().getManagerno());
                CohDetailsActivity.putExtra("destinationLatitude", chAlltimeList.get(position).getHOST_DATA().getLatitude());
                CohDetailsActivity.putExtra("destinationLongitude", chAlltimeList.get(position).getHOST_DATA().getLongitude());
                CohDetailsActivity.putExtra("ImageUrl", HostImageUrl + chAlltimeList.get(position).getHOST_DATA().getDisplayimg());

                CohDetailsActivity.putExtra("favStatus", chAlltimeList.get(position).getFAVSTATUS());
                // opennow is sent as the four-letter text "null", not as a null extra.
                CohDetailsActivity.putExtra("opennow", "null");

                // Each getter's list is cast to ArrayList for putSerializable, so it must be an
                // ArrayList at runtime or the cast throws ClassCastException on tap.
                ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean> stag_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean>) chAlltimeList.get(position).getGUESTLISTSTAG();
                ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean> couple_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean>) chAlltimeList.get(position).getGUESTLISTCOUPLE();
                ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean> host_special_events_array = (ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean>) chAlltimeList.get(position).getHOST_SPL_EVENTS();
                ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean> music_array = (ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean>) chAlltimeList.get(position).getMUSICTIMING();
                ArrayList<ChListingNewModel.DATABean.TIMINGSBean> timing_array = (ArrayList<ChListingNewModel.DATABean.TIMINGSBean>) chAlltimeList.get(position).getTIMINGS();
                ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean> girl_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean>) chAlltimeList.get(position).getGUESTLISTGIRL();


                Bundle bundle = new Bundle();
                bundle.putSerializable("stag_array", stag_array);
                bundle.putSerializable("couple_array", couple_array);
                // Special events are stored under the key host_category_array, not under a key
                // named for events.
                bundle.putSerializable("host_category_array", host_special_events_array);
                bundle.putSerializable("music_array", music_array);
                bundle.putSerializable("timing_array", timing_array);
                bundle.putSerializable("girl_array", girl_array);

                CohDetailsActivity.putExtras(bundle);

                context.startActivity(CohDetailsActivity);

            }
        });

        // A new tracker is created on each bind, and when location is off the settings alert comes
        // up once until location is available again.
        gps = new GPSTracker(context);

        if(gps.canGetLocation()){
            settingsAlertShown = false;

            // The stored preference strings are parsed with Double.valueOf; each must be numeric,
            // or a NumberFormatException ends the bind.
            userlatitude = Double.valueOf(appPreference.getUserLatitude());
            userlongitude = Double.valueOf(appPreference.getUserLongitude());

            // Cleared first, so a host with a null latitude or longitude doesn't reuse the
            // previous row's value.
            destinationLatitude = "";
            destinationLongitude = "";

            if (chAlltimeList.get(position).getHOST_DATA().getLatitude() != null) {
                destinationLatitude = chAlltimeList.get(position).getHOST_DATA().getLatitude();
            }

            if (chAlltimeList.get(position).getHOST_DATA().getLongitude() != null) {
                destinationLongitude = chAlltimeList.get(position).getHOST_DATA().getLongitude();
            }

        }else{
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            if (!settingsAlertShown) {
                settingsAlertShown = true;
                gps.showSettingsAlert();
            }
            destinationLatitude = "";
            destinationLongitude = "";
        }

        // When location is off, the destination is cleared, so no distance is computed here.
        if(!destinationLatitude.isEmpty() && !destinationLongitude.isEmpty()){
            // Cleared before distanceFrom, so the text set below comes only from this row's
            // computation.
            formattedDistanceInKm ="";

            // The return value is unused, because distanceFrom reports through
            // formattedDistanceInKm. The host coordinates go in as the start point and the user's
            // as the end; the distance is the same either way.
            distanceFrom(destinationLatitude,destinationLongitude,String.valueOf(userlatitude),String.valueOf(userlongitude));

        }else{
            formattedDistanceInKm ="";
        }

        // An empty result shows a dash before Km, for example when location is off or a host
        // coordinate is missing.
        if(!formattedDistanceInKm.isEmpty()){
            holder.txv_distance.setText(formattedDistanceInKm+" " +"Km");
        }else {
            holder.txv_distance.setText(" - "+" " +"Km");
        }


        holder.txv_location.setText(chAlltimeList.get(position).getHOST_DATA().getLandmark());
        holder.txv_host_name.setText(chAlltimeList.get(position).getHOST_DATA().getName());

        // The image URL is the base URL plus the host's display image name; the loader drawable
        // shows until Glide finishes.
        Glide.with(context)
                .load(HostImageUrl+chAlltimeList.get(position).getHOST_DATA().getDisplayimg())
                .placeholder(R.drawable.loader_profile)
                .into(holder.image);

        holder.txv_cost_for_2.setText("₹ "+chAlltimeList.get(position).getHOST_DATA().getCostfor2());

    }

    @Override
    public int getItemCount() {
        return chAlltimeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txv_host_name ,txv_location ,txv_distance ,txv_cost_for_2;

        private ImageView image;

        private LinearLayout ll_total_layout;


        public ViewHolder(final View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);

            ll_total_layout = (LinearLayout) itemView.findViewById(R.id.ll_total_layout);

            txv_host_name = (TextView) itemView.findViewById(R.id.txv_host_name);
            txv_location = (TextView) itemView.findViewById(R.id.txv_location);
            txv_distance = (TextView) itemView.findViewById(R.id.txv_distance);
            txv_cost_for_2 = (TextView) itemView.findViewById(R.id.txv_cost_for_2);


        }

    }

    /**
     * Returns a new gray drawable with a 15 px corner radius; setColor gives it a single solid
     * fill.
     */
    protected GradientDrawable getGradientDrawable() {
        GradientDrawable gradient = new GradientDrawable();
        // We can have LINEAR, RADIAL, SWEEP gradient. The default is LINEAR.
        // LINEAR gradient will need angle, SWEEP will need centerX, centerY.
        gradient.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        gradient.setColor(Color.GRAY);
        gradient.setCornerRadius(15f);
        gradient.setGradientRadius(15f);

        return gradient;
    }


    /**
     * Parses the four coordinate strings, measures with Location.distanceTo in metres and converts
     * the result to kilometres. Example: 2345.6 m becomes 2.3456 km, which the pattern "#.##"
     * formats as "2.35", while 5000 m gives "5". Non-numeric input throws NumberFormatException
     * from parseDouble.
     */
    public double distanceFrom(String lat1, String lng1,String lat2, String lng2) {


        Location startPoint=new Location("point A");
        startPoint.setLatitude(Double.parseDouble(lat1));
        startPoint.setLongitude(Double.parseDouble(lng1));

        Location endPoint=new Location("point B");
        endPoint.setLatitude(Double.parseDouble(lat2));
        endPoint.setLongitude(Double.parseDouble(lng2));

        // distanceTo returns a float in metres, and dividing by 1000 keeps it a float.
        distanceInKm =  (startPoint.distanceTo(endPoint))/1000;
        DecimalFormat df = new DecimalFormat("#.##");

        formattedDistanceInKm = df.format(distanceInKm);
        System.out.println(formattedDistanceInKm);

        return distanceInKm;
    }

}

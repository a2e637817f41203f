/*
 * Shows a user's favourite activities as cards in a RecyclerView. Each bind loads a blurred and a
 * plain copy of the activity image, works out the distance from the user, finds the cheapest
 * enabled entry price, and formats the start date and time. Tapping the card opens a detail
 * screen. The share button snapshots the photo into a PNG in the cache directory and sends it with
 * a text intent. The favourite button posts a removal to the server and drops the row on success.
 * distanceFrom hands its result back to onBindViewHolder through the formattedDistanceInKm field,
 * so the two must run in that order on one thread.
 */
package com.evvevo.partyscenes.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.ActivitiesDetailsPageActivity;
import com.evvevo.partyscenes.models.ActivitiesModel;
import com.evvevo.partyscenes.models.BookedHostActivitiesModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.BlurTransformation;
import com.evvevo.partyscenes.utils.GPSTracker;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitiesfavoritesAdapter extends RecyclerView.Adapter<ActivitiesfavoritesAdapter.Viewholder> {

    private Context context;
    private List<ActivitiesModel.ACTIVITIESBean> favActivitiesList;
    /**
     * Base URLs: the activity's image name is appended to ActivityURL, and both values are also
     * forwarded to the detail screen.
     */
    private String ActivityURL;
    private String HostURL;
    private AppPreference appPreference;
    private GPSTracker gps;
    /**
     * Per-bind scratch state, overwritten for every row bound, so these only ever hold the values
     * of the last bound position.
     */
    private String destinationLatitude, destinationLongitude;
    private double userlatitude, userlongitude;
    /**
     * Set by distanceFrom as a side effect; onBindViewHolder resets formattedDistanceInKm to an
     * empty string before each computation, so an empty value means no distance was worked out.
     */
    private Float distanceInKm;
    private String formattedDistanceInKm;
    /**
     * Reused across binds and cleared before each price computation; it holds the totals of the
     * entry types whose status is yes.
     */
    private List<Integer> MinIntegerList=new ArrayList<>();
    /**
     * Shown while a remove-from-favourites request is in flight and dismissed by either the
     * success listener or the error listener.
     */
    private ProgressDialog mProgressDialog;

    public ActivitiesfavoritesAdapter(Context context, List<ActivitiesModel.ACTIVITIESBean> favActivitiesList,String activityURL,String HostURL) {
        this.context = context;
        this.favActivitiesList = favActivitiesList;
        this.ActivityURL=activityURL;
        this.HostURL=HostURL;
        appPreference = new AppPreference(context);

    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_row_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, final int position) {

        holder.cardView.setBackground(getGradientDrawable());
        final String imageUrl = ActivityURL + favActivitiesList.get(position).getACTIVITY().getImage();

        // The same URL is loaded twice: once as a bitmap passed through BlurTransformation for the
        // backdrop, and once unchanged for the foreground photo.
        Glide.with(context).load(imageUrl).
                asBitmap().
                transform(new BlurTransformation(context)).
                into(holder.blurimage);

        Glide.with(context).load(imageUrl).into(holder.ivPhoto);
        String title = favActivitiesList.get(position).getACTIVITY().getActivityname() + " @ " + favActivitiesList.get(position).getACTIVITY().getHostname();
        holder.title.setText(title);

        gps = new GPSTracker(context);
        // check if GPS enabled
        if (gps.canGetLocation()) {
            // Stored preference coordinates take priority; if either one fails to parse as a
            // double, the live GPS fix is used for both.
            try {
                userlatitude = Double.valueOf(appPreference.getUserLatitude());
                userlongitude = Double.valueOf(appPreference.getUserLongitude());
            } catch (NumberFormatException e) {
                userlatitude = gps.getLatitude();
                userlongitude = gps.getLongitude();
                Log.d("Activitiesfavorites", "location is not updated");
            }
            destinationLatitude=favActivitiesList.get(position).getACTIVITY().getLatitude();
            destinationLongitude=favActivitiesList.get(position).getACTIVITY().getLongitude();
        if (favActivitiesList.get(position).getACTIVITY().getLatitude() != null){
            destinationLatitude=favActivitiesList.get(position).getACTIVITY().getLatitude();
        }
        if (favActivitiesList.get(position).getACTIVITY().getLongitude() != null){
            destinationLongitude=favActivitiesList.get(position).getACTIVITY().getLongitude();
        }
        } else {
            gps.showSettingsAlert();
        }
        // Distance is only computed when both destination strings are non-empty. For example, a
        // separation of 12345.6 m gives 12.3456 km, which is formatted as 12.35 and displayed as
        // 12.35 Km Away.
        if (destinationLatitude != null && destinationLongitude != null
                && !destinationLatitude.isEmpty() && !destinationLongitude.isEmpty()){
            formattedDistanceInKm="";
            distanceFrom(destinationLatitude,destinationLongitude,
                    String.valueOf(userlatitude),String.valueOf(userlongitude));
        }else {
            formattedDistanceInKm="";
        }
        // An empty string here means no distance was computed, so a dash placeholder is shown
        // instead.
        if (!formattedDistanceInKm.isEmpty()){
            holder.txv_distance.setText(formattedDistanceInKm + " Km Away");
        }else {
            holder.txv_distance.setText(" -  Km Away");
        }
        // Each entry type's total is its base price plus its cover charge, both parsed from
        // strings; the totals are later narrowed to int for the minimum.
        long stagTotal = Long.parseLong(favActivitiesList.get(position).getACTIVITY().getStag()) +
                Long.parseLong(favActivitiesList.get(position).getACTIVITY().getStagCover());
        long coupleTotal = Long.parseLong(favActivitiesList.get(position).getACTIVITY().getCouple()) +
                Long.parseLong(favActivitiesList.get(position).getACTIVITY().getCoupleCover());
        long ladiesTotal =  Long.parseLong(favActivitiesList.get(position).getACTIVITY().getLadies()) +
                Long.parseLong(favActivitiesList.get(position).getACTIVITY().getLadiesCover());
        MinIntegerList.clear();

        // Only entry types marked yes (case-insensitive) compete for the lowest price. With stag
        // 500+200 and ladies 0+0 both enabled, the minimum is 0 and the row shows FREE; with stag
        // alone it would show the rupee sign, 700 and Onwards.
        if(favActivitiesList.get(position).getACTIVITY().getStagstatus().equalsIgnoreCase("yes")) {
            MinIntegerList.add((int) stagTotal);
        }

        if(favActivitiesList.get(position).getACTIVITY().getLadystatus().equalsIgnoreCase("yes")) {
            MinIntegerList.add((int) ladiesTotal);
        }
        if(favActivitiesList.get(position).getACTIVITY().getCouplestatus().equalsIgnoreCase("yes")) {
            MinIntegerList.add((int) coupleTotal);
        }
        Integer minimumCost = MinIntegerList.isEmpty() ? null : Collections.min(MinIntegerList);
        if (minimumCost == null){
            holder.txv_total.setText(" - ");
        }else if (minimumCost == 0){
            holder.txv_total.setText( " FREE");
        }else {
            holder.txv_total.setText( "\u20B9" + minimumCost +" Onwards");
        }
        // The category label is not used in this list.
        holder.txv_category_name.setVisibility(View.GONE);

        // The start time arrives as 24-hour HH:mm and is shown in 12-hour form with an AM/PM
        // marker, so 18:30 becomes 06:30 PM; the marker text follows the default locale.
        String time =favActivitiesList.get(position).getACTIVITY().getStartime();
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat displayFormat=new SimpleDateFormat("hh:mm aa");
        Date date = null;
        String startTime = "";
        try {
            date=parseFormat.parse( time );
            startTime = displayFormat.format(date);
        } catch (ParseException e) {
            // startTime stays empty
        }

        // The start date is parsed from yyyy-MM-dd and shown as a two-digit day, a short month
        // name and a four-digit year in the default locale.
        String date1 =favActivitiesList.get(position).getACTIVITY().getStartdate();
        SimpleDateFormat parseFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = null;
        try {
            date2 = date1 == null ? null : parseFormat1.parse( date1 );

        } catch (ParseException e) {
            // date2 stays null
        }
        SimpleDateFormat displayFormat1=new SimpleDateFormat("dd-MMM-yyyy");
        String startdate = date2 != null ? displayFormat1.format(date2) : "";
        holder.txv_date.setText(startdate +"    " +startTime);

        holder.txv_location.setText(favActivitiesList.get(position).getACTIVITY().getLocation());
        holder.txv_tag.setText(favActivitiesList.get(position).getACTIVITY().getTag());

        // Every row here is already a favourite, so the icon is always the selected one and a tap
        // always means removal.
        holder.ibtn_favorite.setImageResource(R.drawable.fav_blue_sel);
        holder.ibtn_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the index captured at bind time; after a removal,
                // notifyDataSetChanged rebinds every row, so later taps see the updated indexes.
                ActivityRemoveAsFavorite(position);

            }
        });
        holder.rl_total_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the whole favourite bean under the key activity, cast to Serializable,
                // together with both base URLs.
                Intent intent = new Intent(context, ActivitiesDetailsPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("activity", (Serializable) favActivitiesList.get(position));
                intent.putExtra("HOST_URL",HostURL);
                intent.putExtra("ACTIVITY_URL",ActivityURL);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        holder.ibtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri.parse(imageUrl);

                String actName = favActivitiesList.get(position).getACTIVITY().getActivityname();
                String Desc = favActivitiesList.get(position).getACTIVITY().getDescription();
                String id = favActivitiesList.get(position).getACTIVITY().getActivityid();

                // Shares a snapshot of the photo view as currently drawn rather than the
                // downloaded file; the fixed name myimage means each share overwrites the same
                // cache file.
                shareBitmap(screenShot(holder.ivPhoto),"myimage",actName,Desc,id);


            }
        });

    }

    @Override
    public int getItemCount() {
        return favActivitiesList.size();
    }

    /**
     * Holds one row's views, looked up once per inflated discount_row_item layout so that binding
     * needs no findViewById calls.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private TextView title,txv_distance;
        private TextView txv_date;
        private CardView cardView;
        private ImageView blurimage;
        private ImageButton ibtn_favorite;
        private ImageButton ibtn_share;
        private TextView txv_category_name;
        private TextView txv_tag;
        private TextView txv_location;
        private TextView txv_total;
        private RelativeLayout rl_total_layout;

        public Viewholder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            title = itemView.findViewById(R.id.pandaName);

            txv_distance = itemView.findViewById(R.id.txv_distance);
            txv_category_name = itemView.findViewById(R.id.txv_category_name);
            txv_tag = itemView.findViewById(R.id.txv_tag);
            txv_date = itemView.findViewById(R.id.txv_date);
            txv_location = itemView.findViewById(R.id.txv_location);
            txv_total = itemView.findViewById(R.id.txv_total);
            cardView = itemView.findViewById(R.id.card_view);
            ibtn_favorite = itemView.findViewById(R.id.ibtn_favorite);
            ibtn_share = itemView.findViewById(R.id.ibtn_share);
            blurimage = itemView.findViewById(R.id.blurimage);
            rl_total_layout = itemView.findViewById(R.id.rl_total_layout);

        }
    }

    /**
     * Renders the view's current drawing into a new ARGB_8888 bitmap of the view's own width and
     * height.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        if(bitmap.getWidth() != 0 && bitmap.getHeight() != 0){
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as a quality-100 PNG named fileName.png in the app cache directory, then
     * starts an ACTION_SEND intent that carries the file and a text built from the name,
     * description and id. Any exception, including file I/O failures, is printed and a short toast
     * tells the user the share failed.
     */
    private void shareBitmap(Bitmap bitmap, String fileName,String actName,String Description,String activityId) {
        try {
            File file = new File(context.getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            if(bitmap.getWidth() != 0 && bitmap.getHeight() != 0){
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            }
            fOut.flush();
            fOut.close();

            // Made readable by all apps because the receiving app gets a plain file Uri pointing
            // into this app's cache directory.
            file.setReadable(true, false);

            Intent intent = new Intent(Intent.ACTION_SEND);

            // Starting an activity from a context that is not an Activity requires a new task, and
            // context here may be any Context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if(bitmap.getWidth() != 0 && bitmap.getHeight() != 0){
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            intent.setType(intent.hasExtra(Intent.EXTRA_STREAM) ? "image/png" : "text/plain");
            intent.putExtra(Intent.EXTRA_TEXT,"TEXT");
            intent.putExtra(Intent.EXTRA_SUBJECT, actName);
            // The text body is the activity name, a blank line, the description, then a
            // details-page address that carries the activity id as a query parameter.
            intent.putExtra(Intent.EXTRA_TEXT, actName +"\n\n"+Description+"\nhttps://events.example/activiti_details.php?id="+activityId+"&advertiseId=%24%7Bproduct.id%7D");

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to share this activity.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * A gray fill with 10-pixel corners; setColor turns it into a single solid colour, so the
     * sweep type and gradient radius do not change what is drawn.
     */
    protected GradientDrawable getGradientDrawable() {
        final GradientDrawable gradient = new GradientDrawable();
        gradient.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        gradient.setColor(Color.GRAY);
        gradient.setCornerRadius(10f);
        gradient.setGradientRadius(10f);
        return gradient;
    }
    /**
     * Builds two Location objects from the string coordinates and calls distanceTo, which returns
     * metres as a float; dividing by 1000 gives kilometres. Besides returning the value, it stores
     * it in distanceInKm and its two-decimal text in formattedDistanceInKm for onBindViewHolder to
     * read. Coordinates that cannot be parsed throw NumberFormatException.
     */
    public double distanceFrom(String destinationLatitude, String destinationLongitude,
                               String userlatitude, String userlongitude) {

        Location loc1 = new Location("point A");
        loc1.setLatitude(Double.parseDouble(destinationLatitude));
        loc1.setLongitude(Double.parseDouble(destinationLongitude));

        Location loc2 = new Location("point B");
        loc2.setLatitude(Double.parseDouble(userlatitude));
        loc2.setLongitude(Double.parseDouble(userlongitude));

        distanceInKm = loc1.distanceTo(loc2)/1000;
        // The pattern #.## drops trailing zeros, so 3.0 km becomes 3 and 3.50 becomes 3.5.
        DecimalFormat df = new DecimalFormat("#.##");
        formattedDistanceInKm = df.format(distanceInKm);
        System.out.println(formattedDistanceInKm);
        return distanceInKm;
    }

    /**
     * Posts the activity id and the current user id as JSON to the remove-from-favourites
     * endpoint. A non-cancelable progress dialog blocks the screen until a response or an error
     * arrives.
     */
    void ActivityRemoveAsFavorite(final int position) {

        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();


        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("ACTIVITYID",favActivitiesList.get(position).getACTIVITY().getActivityid());
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "activityremovefromfav.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        // The reply is read into the BookedHostActivitiesModel shape, and only its
                        // RESULT value is used.
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);
                        // Only a RESULT of exactly SUCCESS removes the row locally; any other
                        // value is shown to the user as a toast.
                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")) {

                            favActivitiesList.remove(position);
                            notifyDataSetChanged();

                            if (favActivitiesList.size() == 0) {
                                Toast.makeText(context, "No Activities Found.", Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            Toast.makeText(context, bookedHostActivitiesModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();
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
                        // In Volley, NoConnectionError is a subclass of NetworkError, so it must
                        // be tested first to get its own message.
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(context, "No Internet Coonection", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(context, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(context, "Authentication Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(context, "Server Failure", Toast.LENGTH_LONG).show();

                        } else if (error instanceof NetworkError) {
                            Toast.makeText(context, "Network Error", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(context, "Parse Error", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );
        // A 15-second timeout with no retries and a backoff multiplier of 1, so a slow server
        // fails after a single attempt.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppConstants.requestQueue(context).add(postRequest);
    }
}

/*
 * Binds each booked host activity to a card row in a RecyclerView and handles the card's three
 * actions. For each row it shows the title, the joined host category names, base-plus-cover
 * prices, the cheapest enabled price, a reformatted date and time, two copies of the image, and
 * the distance from the stored user position. Tapping the card turns the booked bean into an
 * ActivitiesModel bean and opens ActivitiesDetailsPageActivity, with the position and favourite
 * flag also left in AppConstants. Share draws the photo view into a PNG and sends it with
 * ACTION_SEND. The favourite button posts an add or remove request through Volley and rebinds
 * every row on success. The price, distance and GPS fields are scratch state that onBindViewHolder
 * and distanceFrom overwrite on every bind.
 */
package com.evvevo.partyscenes.adapters;

import android.annotation.SuppressLint;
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
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookedHostActivitiesAdapter extends RecyclerView.Adapter<BookedHostActivitiesAdapter.ViewHolder> {
   /**
    * User coordinates for the row being bound, read from AppPreference, not from the GPS tracker.
    */
   private double userlatitude;
   private double userlongitude;
   /**
    * Destination coordinates as strings from the model; null or empty means no distance is
    * computed.
    */
   private String destinationLatitude;
   private String destinationLongitude;
   /**
    * Output of distanceFrom, which writes it as a side effect; onBindViewHolder reads it right
    * after the call, so the two must run in that order.
    */
   private String formattedDistanceInKm;
   private Float distanceInKm;
   /**
    * Source of the stored user latitude and longitude, created once in the constructor.
    */
   private AppPreference appPreference;
   private String favStatus;
   /**
    * Replaced with a new tracker on every bind.
    */
   private GPSTracker gps;
    private int stagSlotsTotal;
    private int coupleSlotsTotal;
    private int ladiesSlotsTotal;
    /**
     * Reused across binds and cleared before each row. It holds the totals of only the categories
     * whose status is "yes".
     */
    private List<Integer> MinIntegerList=new ArrayList<>();
    /**
     * Base price plus cover for the row bound most recently; the next bind overwrites them.
     */
    private long stagTotal,coupleTotal,ladiesTotal;
    /**
     * Each favourite request creates a new dialog and replaces this reference, and its callbacks
     * dismiss whichever dialog the field holds then.
     */
    private ProgressDialog mProgressDialog;
    /**
     * URL prefixes. host_Image_Url is joined with each item's image name for Glide and sharing,
     * and both are passed on to the details screen.
     */
    private String Activity_Image_Url,host_Image_Url;
   /**
    * Caches the views of one discount_row_item card so binding does not look them up again.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_total_layout;
        private TextView title;
        private CardView cardView;
        private TextView txvCategoryName;
        private TextView txvDistance;
        private TextView txvMalePrice;
        private TextView txvCouplePrice;
        private TextView txvLadiesPrice;
        private TextView txv_category_name_nearby;
        private TextView txv_tag;
        private TextView txv_date;
        private ImageButton ibtn_favorite;
        private ImageButton ibtn_share;
        private TextView txv_location;
        private TextView txv_total;
        private ImageView ivPhoto,blurImage;

        /**
         * Turns off lint's check on the view casts below; the view types in the layout must still
         * match them, or the cast fails at runtime.
         */
        @SuppressLint("WrongViewCast")
        public ViewHolder(View itemView) {
            super(itemView);
            cardView=(CardView)itemView.findViewById(R.id.card_view);
            rl_total_layout=(RelativeLayout)itemView.findViewById(R.id.rl_total_layout);
            title = (TextView) itemView.findViewById(R.id.pandaName);
            txvCategoryName = (TextView) itemView.findViewById(R.id.txv_category_name1);
            txvDistance = (TextView) itemView.findViewById(R.id.txv_distance);
            txvMalePrice = (TextView) itemView.findViewById(R.id.txv_male_price);
            txvCouplePrice = (TextView) itemView.findViewById(R.id.txv_couple_price);
            txvLadiesPrice = (TextView) itemView.findViewById(R.id.txv_ladies_price);
            ivPhoto = (ImageView)itemView.findViewById(R.id.ivPhoto);
            txv_category_name_nearby = (TextView) itemView.findViewById(R.id.txv_category_name);
           txv_tag=(TextView)itemView.findViewById(R.id.txv_tag);
           txv_date=(TextView)itemView.findViewById(R.id.txv_date);
           ibtn_favorite=(ImageButton)itemView.findViewById(R.id.ibtn_favorite);
           ibtn_share=(ImageButton)itemView.findViewById(R.id.ibtn_share);
            txv_location=(TextView)itemView.findViewById(R.id.txv_location);
            txv_total = (TextView)itemView.findViewById(R.id.txv_total);
            blurImage=(ImageView)itemView.findViewById(R.id.blurimage);
        }
    }
    /**
     * One entry per row; getItemCount returns its size.
     */
    private List<BookedHostActivitiesModel.ACTIVITIESBean> activities_array;
    /**
     * A single category list shared by all rows, not indexed by position.
     */
    private List<BookedHostActivitiesModel.HOSTCATEGORYBean> host_category_array;
    private Context context;

    /**
     * Keeps the caller's list objects themselves, so the favourite updates made in the request
     * callbacks change the caller's items too.
     */
    public BookedHostActivitiesAdapter(Context context, List<BookedHostActivitiesModel.ACTIVITIESBean> activities, List<BookedHostActivitiesModel.HOSTCATEGORYBean> host_category, String Activity_Image_Url, String host_Image_Url) {
        this.context = context;
        this.activities_array = activities;
        this.host_category_array=host_category;
        this.Activity_Image_Url=Activity_Image_Url;
        this.host_Image_Url=host_Image_Url;
        appPreference=new AppPreference(context);
    }

    @Override
    public BookedHostActivitiesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_row_item,parent, false);
        return new BookedHostActivitiesAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.txv_category_name_nearby.setVisibility(View.GONE);
        // A new drawable is built for each bind.
        holder.cardView.setBackground(getGradientDrawable());
        // Built from the whole shared category list, so every row gets the same text.
        String  hostCategory = filteredHostCategory();
        holder.txvCategoryName.setText(hostCategory);
        holder.title.setText(activities_array.get(position).getActivityname() + " @ " + activities_array.get(position).getHostname());
        String tag = activities_array.get(position).getTag();
        if(tag == null){
            tag = "";
        }
        holder.txv_tag.setText(tag);
        // The price and cover strings must be whole numbers, as Long.parseLong throws
        // NumberFormatException on null, empty or other text. For example, stag "500" plus cover
        // "200" gives stagTotal 700.
        long  stag = Long.parseLong(activities_array.get(position).getStag());
        stagTotal = (stag + (Long.parseLong(activities_array.get(position).getStagCover())));
        long couple = Long.parseLong(activities_array.get(position).getCouple());
        coupleTotal = (couple + (Long.parseLong(activities_array.get(position).getCoupleCover())));
        long  ladies = Long.parseLong(activities_array.get(position).getLadies());
        ladiesTotal = (ladies + (Long.parseLong(activities_array.get(position).getLadiesCover())));
        // Cleared because the list is a field reused by every bind.
        MinIntegerList.clear();

        // get cheaperPrice
        if(activities_array.get(position).getStagstatus().equalsIgnoreCase("yes"))
            MinIntegerList.add((int) stagTotal);

        // The status strings must not be null; the match on "yes" ignores case.
        if(activities_array.get(position).getLadystatus().equalsIgnoreCase("yes"))
            MinIntegerList.add((int) ladiesTotal);

        if(activities_array.get(position).getCouplestatus().equalsIgnoreCase("yes"))
            MinIntegerList.add((int) coupleTotal);

        // With none of stag, ladies or couple enabled there is no price, and the row shows " - ".
        // The totals are cast from long to int here, so amounts above Integer.MAX_VALUE wrap
        // around.
        Integer cheaperPrice = MinIntegerList.isEmpty() ? null : Collections.min(MinIntegerList);
        // Example: stag enabled at 700, couple enabled at 1200, ladies disabled gives min 700 and
        // "₹700 Onwards". An enabled total of 0 gives " FREE".
        if (cheaperPrice == null) {
            holder.txv_total.setText(" - ");
        } else if(cheaperPrice==0){
            holder.txv_total.setText( " FREE");
        }else {
            holder.txv_total.setText("₹" + (cheaperPrice)+" Onwards");
        }
        
        // Totals longer than four characters are cut to four digits plus "..". For example, 12500
        // shows as "₹1250..".
        if (String.valueOf(stagTotal).length() > 4) {
            holder.txvMalePrice.setText("₹" +String.valueOf(stagTotal).substring(0,4)+"..");

        } else {
            holder.txvMalePrice.setText("₹" + stagTotal);
        }

        if (String.valueOf(coupleTotal).length() > 4) {
            holder.txvCouplePrice.setText("₹" + String.valueOf(coupleTotal).substring(0,4)+"..");
        } else {
            holder.txvCouplePrice.setText("₹" + coupleTotal);
        }
        if (String.valueOf(ladiesTotal).length() > 4) {
            holder.txvLadiesPrice.setText("₹" + String.valueOf(ladiesTotal).substring(0,4)+"..");
        } else {
            holder.txvLadiesPrice.setText("₹" + ladiesTotal);
        }
        // Turns 24-hour "HH:mm" into 12-hour "hh:mm aa", e.g. "18:30" to "06:30 PM". The AM/PM
        // marker comes from the default locale.
        String Input24Time = activities_array.get(position).getStartime();
        SimpleDateFormat inputParser = new SimpleDateFormat("HH:mm");
        SimpleDateFormat outputParser = new SimpleDateFormat("hh:mm aa");
        // Stays null when the start time does not parse.
        String Output12Time = null;
        try {
            Date input24 = inputParser.parse(Input24Time);
            Output12Time = outputParser.format(input24);

        } catch (ParseException e) {

        }
        // Reformats "yyyy-MM-dd" to "dd-MMM-yyyy", with the month abbreviation from the default
        // locale. date stays null on a ParseException.
        String day = activities_array.get(position).getStartdate();
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy");
        String date = null;
        try {
            Date day1 = format2.parse(day);
            date = format1.format(day1);
        } catch (ParseException e) {

        }
        // Date and time are joined with four spaces into one label.
        holder.txv_date.setText(date+"    "+Output12Time);
        holder.txv_location.setText(activities_array.get(position).getLocation());
        // Draws the same image a second time through BlurTransformation as the backdrop. asBitmap
        // is needed because the transformation works on bitmaps.
        Glide.with(context).load(host_Image_Url + activities_array.get(position).getImage()).asBitmap().transform(new BlurTransformation(context)).into(holder.blurImage);
        // Shows the loader drawable until the sharp photo arrives.
        Glide.with(context).load(host_Image_Url + activities_array.get(position).getImage()).placeholder(R.drawable.loader).into(holder.ivPhoto);

        // When canGetLocation is false, the destination is cleared so no distance is shown, and
        // showSettingsAlert runs once for each row bound in that state.
        gps = new GPSTracker(context);
        if (gps.canGetLocation()) {
            // Double.valueOf throws on a null or non-numeric stored preference, so the stored
            // coordinates must be numeric strings.
            userlatitude = Double.valueOf(appPreference.getUserLatitude());
            userlongitude = Double.valueOf(appPreference.getUserLongitude());
            destinationLatitude=activities_array.get(position).getLatitude();
            destinationLongitude=activities_array.get(position).getLongitude();
            if (activities_array.get(position).getLatitude() != null) {
                destinationLatitude = activities_array.get(position).getLatitude();
            }
            if (activities_array.get(position).getLongitude() != null) {
                destinationLongitude = activities_array.get(position).getLongitude();
            }
        } else {
            // Can't get user's current location
            destinationLatitude = null;
            destinationLongitude = null;
            gps.showSettingsAlert();
        }

        // All four checks are needed: distanceFrom parses both strings and would throw on null or
        // empty.
        if (destinationLatitude != null && destinationLongitude != null
                && !destinationLatitude.isEmpty() && !destinationLongitude.isEmpty()) {
            formattedDistanceInKm = "";
            // The return value is ignored; the result reaches this method through
            // formattedDistanceInKm. The argument order puts the destination first and the user
            // second.
            distanceFrom(destinationLatitude, destinationLongitude, String.valueOf(userlatitude), String.valueOf(userlongitude));
        } else {
            // Reset so a distance left over from the previous row does not show on this one.
            formattedDistanceInKm = "";
        }

        if (!formattedDistanceInKm.isEmpty()) {
            holder.txvDistance.setText(formattedDistanceInKm + " Km Away");
        } else {
            holder.txvDistance.setText(" -" + " " + " Km Away");
        }
        //hostActivities layout click
        holder.rl_total_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final value captured at bind time. notifyDataSetChanged after a
                // favourite change rebinds the rows, which refreshes it.
                AppConstants.hostActivitiesposition = position;
                // A missing favourite status is passed on as favourite = false here, as the icon
                // below treats a missing status as not favourite.
                if(activities_array.get(position).getFAVSTATUS()==null){
                    AppConstants.hostActivitiesfav =false;
                }else {
                    if (activities_array.get(position).getFAVSTATUS().equalsIgnoreCase("YES")) {
                        AppConstants.hostActivitiesfav = true;
                       } else {
                        AppConstants.hostActivitiesfav = false;
                       }
                }
                   Intent intent = new Intent(context, ActivitiesDetailsPageActivity.class);

                   // Copies every field of the booked bean into the ActivitiesModel type that goes
                   // into the bundle under "activity".
                   ActivitiesModel.ACTIVITIESBean.ACTIVITYBeanX act=new ActivitiesModel.ACTIVITIESBean.ACTIVITYBeanX();
                   act.setActivationstatus(activities_array.get(position).getActivationstatus());
                   act.setActivityid(activities_array.get(position).getActivityid());
                   act.setActivityname(activities_array.get(position).getActivityname());
                   act.setBoostend(activities_array.get(position).getBoostend());
                   act.setBoostStart(activities_array.get(position).getBoostStart());
                   act.setCategoryid(activities_array.get(position).getCategoryid());
                   act.setCityid(activities_array.get(position).getCityid());
                   act.setConveFees(activities_array.get(position).getConveFees());
                   act.setCouple(activities_array.get(position).getCouple());
                   act.setCoupleCover(activities_array.get(position).getCoupleCover());
                   act.setCoupledescription(activities_array.get(position).getCoupledescription());
                   act.setCoupleslot(activities_array.get(position).getCoupleslot());
                   act.setCoupleslotbkd(activities_array.get(position).getCoupleslotbkd());
                   act.setCouplestatus(activities_array.get(position).getCouplestatus());
                   act.setCratedate(activities_array.get(position).getCratedate());
                   act.setDescription(activities_array.get(position).getDescription());
                   act.setEndate(activities_array.get(position).getEndate());
                   act.setEndtime(activities_array.get(position).getEndtime());
                   act.setHostimage(activities_array.get(position).getHostimage());
                   act.setHostname(activities_array.get(position).getHostname());
                   act.setImage(activities_array.get(position).getImage());
                   act.setLadies(activities_array.get(position).getLadies());
                   act.setLadiesCover(activities_array.get(position).getLadiesCover());
                   act.setLadieslot(activities_array.get(position).getLadieslot());
                   act.setLadydescription(activities_array.get(position).getLadydescription());
                   act.setLadyslotbkd(activities_array.get(position).getLadyslotbkd());
                   act.setLadystatus(activities_array.get(position).getLadystatus());
                   act.setLocation(activities_array.get(position).getLocation());
                   act.setLatitude(activities_array.get(position).getLatitude());
                   act.setLongitude(activities_array.get(position).getLongitude());
                   act.setStag(activities_array.get(position).getStag());
                   act.setStagCover(activities_array.get(position).getStagCover());
                   act.setStagdescription(activities_array.get(position).getStagdescription());
                   act.setStagslot(activities_array.get(position).getStagslot());
                   act.setStagslotbkd(activities_array.get(position).getStagslotbkd());
                   act.setStagstatus(activities_array.get(position).getStagstatus());
                   act.setStartdate(activities_array.get(position).getStartdate());
                   act.setStartime(activities_array.get(position).getStartime());
                   act.setStatus(activities_array.get(position).getStatus());
                   act.setTag(activities_array.get(position).getTag());
                   act.setTerms(activities_array.get(position).getTerms());
                   act.setTotslots(activities_array.get(position).getTotslots());
                   act.setZoneid(activities_array.get(position).getZoneid());

                   // Converts the whole shared category list, so each row passes the same
                   // categories.
                   List<ActivitiesModel.ACTIVITIESBean.HOSTCATEGORYBeanX> HOST_CATEGORY=new ArrayList<>();
                for(BookedHostActivitiesModel.HOSTCATEGORYBean bookbean:host_category_array){
                    ActivitiesModel.ACTIVITIESBean.HOSTCATEGORYBeanX hostcategoryBeanX=new ActivitiesModel.ACTIVITIESBean.HOSTCATEGORYBeanX();
                    hostcategoryBeanX.setCatId(bookbean.getCatId());
                    hostcategoryBeanX.setName(bookbean.getName());
                    HOST_CATEGORY.add(hostcategoryBeanX);
                }
                ActivitiesModel.ACTIVITIESBean activity=new ActivitiesModel.ACTIVITIESBean();
                activity.setACTIVITY(act);
                // The favourite status is copied as is and may be null.
                activity.setFAVSTATUS(activities_array.get(position).getFAVSTATUS());
                activity.setHOST_CATEGORY(HOST_CATEGORY);
                Bundle bundle = new Bundle();
                // The bean is written as a Serializable, so every nested object it holds must be
                // serializable as well, or writing the bundle fails.
                bundle.putSerializable("activity", activity);
                intent.putExtras(bundle);
                // The URL prefixes travel as separate string extras next to the bundle.
                intent.putExtra("ACTIVITY_URL",Activity_Image_Url);
                intent.putExtra("HOST_URL",host_Image_Url);

                context.startActivity(intent);
            }
        });
        holder.ibtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareBody = host_Image_Url+activities_array.get(position).getImage();
                Uri imageUri = Uri.parse(shareBody);
                String actName = activities_array.get(position).getActivityname();
                String Desc = activities_array.get(position).getDescription();
                String id = activities_array.get(position).getActivityid();
                // Shares the pixels currently drawn in ivPhoto rather than fetching the URL. The
                // fixed name "myimage" means each share overwrites the same cache file.
                shareBitmap(screenShot(holder.ivPhoto), "myimage",actName,Desc,id);

            }
        });
        // Only a status equal to "YES", ignoring case, shows the selected icon; null and any other
        // value show the plain one.
        if(activities_array.get(position).getFAVSTATUS() == null){
            holder.ibtn_favorite.setImageResource(R.drawable.fav_blue);
        }else {
            if (activities_array.get(position).getFAVSTATUS().equalsIgnoreCase("YES")) {
                holder.ibtn_favorite.setImageResource(R.drawable.fav_blue_sel);
            } else {
                holder.ibtn_favorite.setImageResource(R.drawable.fav_blue);
            }
        }
        // Uses the same rule as the icon: "YES" removes, while null or anything else adds.
        holder.ibtn_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activities_array.get(position).getFAVSTATUS() == null){
                   ActivityAddAsFavorite(position);
                }else {
                    if (activities_array.get(position).getFAVSTATUS().equalsIgnoreCase("YES")) {
                        ActivityRemoveAsFavorite(position);
                    } else {
                        ActivityAddAsFavorite(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return activities_array.size();
    }

    /**
     * Gives a solid gray fill with corners rounded by 10 pixels.
     */
    protected GradientDrawable getGradientDrawable() {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        gradient.setColor(Color.GRAY);
        gradient.setCornerRadius(10);
        gradient.setGradientRadius(10);
        return gradient;
    }

    /**
     * Location.distanceTo returns metres as a float, and dividing by 1000 gives kilometres. "#.##"
     * keeps at most two decimals and drops trailing zeros. For example, 12345.6 m gives 12.3456
     * km, formatted "12.35". The separator follows the default locale. Any non-numeric argument
     * throws NumberFormatException from parseDouble.
     */
    public double distanceFrom(String latA,String lngA,String latB,String lngB) {

        // The provider strings are only labels; the points come from the parsed coordinates.
        Location locationA = new Location("point A");

        locationA.setLatitude(Double.parseDouble(latA));
        locationA.setLongitude(Double.parseDouble(lngA));

        Location locationB = new Location("point B");

        locationB.setLatitude(Double.parseDouble(latB));
        locationB.setLongitude(Double.parseDouble(lngB));

        distanceInKm = locationA.distanceTo(locationB);
        distanceInKm = (distanceInKm / 1000);

        DecimalFormat df = new DecimalFormat("#.##");
        formattedDistanceInKm = df.format(distanceInKm);
        // On Android, System.out output goes to logcat.
        System.out.println(formattedDistanceInKm);
        return  distanceInKm;
    }
    /**
     * Joins the names with commas and no spaces, e.g. "Club" and "Lounge" give "Club,Lounge". An
     * empty list gives "". While the text built so far is still empty, the next name is added
     * without a comma.
     */
    private String filteredHostCategory() {
        String hostCategory = "";
        for (int i = 0; i < host_category_array.size(); i++) {
            if (hostCategory.isEmpty())
                hostCategory = hostCategory + host_category_array.get(i).getName();
            else
                hostCategory = hostCategory + "," + host_category_array.get(i).getName();
        }
        return hostCategory;
    }
    /**
     * The view must already have a positive width and height, as Bitmap.createBitmap throws
     * IllegalArgumentException otherwise. This runs before shareBitmap's try block.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    /**
     * Any exception here, from writing the file or starting the chooser target, is caught and
     * shown as the "Unable to share" toast.
     */
    private void shareBitmap(Bitmap bitmap,String fileName,String actName,String Desc,String id) {
        try {
            File file = new File(context.getCacheDir(),fileName+".png");
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            // Needed because context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_TEXT, "TEXT");
            intent.putExtra(Intent.EXTRA_SUBJECT,actName);
            // Extras are keyed, so this replaces the "TEXT" value put under EXTRA_TEXT above. The
            // message is the description, a newline and a link carrying the activity id.
            intent.putExtra(Intent.EXTRA_TEXT,Desc+"\nhttps://events-site.example/activiti_details.php?id="+id+"&advertiseId=%24%7Bproduct.id%7D");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to share", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows a modal loading dialog and posts {ACTIVITYID, USERID} as JSON. Gson reads the reply
     * into BookedHostActivitiesModel only to check RESULT. On an exact "SUCCESS" it marks item p
     * "YES", sets the static flag and rebinds all rows so the icon updates. Any other RESULT is
     * shown as a toast. The dialog is dismissed on both paths.
     */
    void ActivityAddAsFavorite(final int p) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();


        // JSONObject.put throws JSONException only for a null key or a non-finite number, so with
        // these string values the catch is not expected to run.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ACTIVITYID", activities_array.get(p).getActivityid());
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL+"activityaddasfav.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL,jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        BookedHostActivitiesModel bookedHostActivitiesModel=gson.fromJson(response.toString(),BookedHostActivitiesModel.class);
                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")){
                            activities_array.get(p).setFAVSTATUS("YES");
                            AppConstants.hostActivitiesfav =true;
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(context,bookedHostActivitiesModel.getRESULT().toString(),Toast.LENGTH_SHORT).show();
                        }
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The dialog is dismissed before the toast. NoConnectionError is checked
                        // before NetworkError because it is a subclass of it. An error of any type
                        // not listed shows no toast.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Log.d("TagView", "onErrorResponse: error");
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
                });

        // A 15-second timeout with zero retries makes one attempt, so a POST that times out is not
        // sent again.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppConstants.requestQueue(context).add(postRequest);
    }
    /**
     * Mirrors ActivityAddAsFavorite against the remove endpoint. On "SUCCESS" it sets the item's
     * status to "NO" and the static flag to false, then rebinds all rows.
     */
    void ActivityRemoveAsFavorite(final int p) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ACTIVITYID", activities_array.get(p).getActivityid());
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL+"activityremovefromfav.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL,jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        BookedHostActivitiesModel bookedHostActivitiesModel=gson.fromJson(response.toString(),BookedHostActivitiesModel.class);
                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")){
                            activities_array.get(p).setFAVSTATUS("NO");
                            AppConstants.hostActivitiesfav=false;
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(context,bookedHostActivitiesModel.getRESULT().toString(),Toast.LENGTH_SHORT).show();
                        }if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same error handling as the add request, with the dialog dismissed first.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Log.d("TagView", "onErrorResponse: error");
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
                });

        // One 15-second attempt with no retry, as in the add request.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppConstants.requestQueue(context).add(postRequest);
    }
}

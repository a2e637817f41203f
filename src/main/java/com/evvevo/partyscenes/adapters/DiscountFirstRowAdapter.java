/*
 * Shows a list of activities as cards in a RecyclerView, each with a blurred and a plain copy of
 * the activity image, the host name, distance, per-ticket prices, category and a formatted start
 * date and time. Tapping a card sets several AppConstants fields and opens
 * ActivitiesDetailsPageActivity with the item and both base URLs. The heart button posts an add or
 * remove request through Volley and, when the server answers SUCCESS, changes that item's
 * FAVSTATUS in the shared list and redraws every row. The share button draws the plain image view
 * into a bitmap, writes it as a PNG to the cache directory and sends it with a text description.
 */
package com.evvevo.partyscenes.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.evvevo.partyscenes.utils.BlurTransformation;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows come from the list passed in, which the favourite callbacks change in place, so the
 * caller's list sees the new FAVSTATUS values as well.
 */
public class DiscountFirstRowAdapter extends RecyclerView.Adapter<DiscountFirstRowAdapter.ViewHolder> {
    private List<ActivitiesModel.ACTIVITIESBean> mTopactivities;
    private Context context;
    /**
     * Base URLs: mActivity_url is put in front of each image file name, and both are handed on to
     * the details screen.
     */
    private String mHost_url, mActivity_url;
    /**
     * Holds only the most recently opened dialog; each favourite request replaces it before
     * sending, and whichever callback runs first dismisses it.
     */
    private ProgressDialog mProgressDialog;
    private String favStatus;


    /**
     * Keeps a reference to the list rather than a copy, so the caller must call a notify method
     * after changing it outside this adapter.
     */
    public DiscountFirstRowAdapter(Context context, String host_url, String activity_url, List<ActivitiesModel.ACTIVITIESBean> topactivities) {
        this.context = context;
        this.mTopactivities = topactivities;
        this.mHost_url = host_url;
        this.mActivity_url = activity_url;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.discount_viewpager_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The full image address is the activity base URL plus the item's image name; the share
        // listener keeps it, although sharing reads pixels from the view instead.
        final String imageUrl = mActivity_url + mTopactivities.get(position).getACTIVITY().getImage();

        // The same image is loaded twice: once as a bitmap run through BlurTransformation for the
        // background, and once unchanged for the foreground view.
        Glide.with(context)
                .load(mActivity_url + mTopactivities.get(position).getACTIVITY().getImage())
                .asBitmap()
                .transform(new BlurTransformation(context))
                .into(holder.blurImage);

        Glide.with(context)
                .load(mActivity_url + mTopactivities.get(position).getACTIVITY().getImage())
                .into(holder.imageView);

        // Each bind builds a fresh gray drawable with rounded corners for the card background, so
        // cards never share one drawable instance.
        holder.cardView.setBackground(getGradientDrawable());

        String title = mTopactivities.get(position).getACTIVITY().getHostname();

        holder.title.setText(title);
        holder.distance.setText(String.valueOf(mTopactivities.get(position).getDISTANCE()) + " Km Away");
        holder.txv_tag.setText(mTopactivities.get(position).getACTIVITY().getTag());

        // Prices arrive as strings; Long.parseLong throws NumberFormatException on an empty or
        // non-numeric value, which would stop this row from binding.
        long stagNormal = Long.parseLong(mTopactivities.get(position).getACTIVITY().getStag());
        long coupleNormal = Long.parseLong(mTopactivities.get(position).getACTIVITY().getCouple());
        long ladiesNormal = Long.parseLong(mTopactivities.get(position).getACTIVITY().getLadies());

        long stagCover = Long.parseLong(mTopactivities.get(position).getACTIVITY().getStagCover());
        long coupleCover = Long.parseLong(mTopactivities.get(position).getACTIVITY().getCoupleCover());
        long ladiesCover = Long.parseLong(mTopactivities.get(position).getACTIVITY().getLadiesCover());

        // A ticket's shown price is the normal price plus its cover charge, for example a stag
        // price of 500 with a cover of 300 gives 800.
        long stagTotal = stagNormal + stagCover;
        long coupleTotal = coupleNormal + coupleCover;
        long ladiesTotal = ladiesNormal + ladiesCover;

        // Picks the smallest of the three totals, and on a tie the later one is taken; for example
        // with stag 800, couple 800 and ladies 1000, stag is not less than couple, couple is less
        // than ladies, so 800 is shown.
        long minimum_total;
        if (stagTotal < coupleTotal) {
            if (stagTotal < ladiesTotal) {
                minimum_total = stagTotal;
            } else {
                minimum_total = ladiesTotal;
            }
        } else {
            if (coupleTotal < ladiesTotal) {
                minimum_total = coupleTotal;
            } else {
                minimum_total = ladiesTotal;
            }
        }

        // A minimum of zero means at least one ticket type costs nothing, so FREE is shown instead
        // of a price.
        if (minimum_total == 0) {
            holder.txv_total.setText(" FREE");
        } else {
            holder.txv_total.setText("₹"+minimum_total+" Onwards");
        }

        // Totals longer than four digits are cut to their first four digits plus two dots, so
        // 12500 is shown as ₹1250.. rather than rounded.
        if (String.valueOf(stagTotal).length()>4){
            holder.maleAmount.setText("₹"+String.valueOf(stagTotal).substring(0,4)+"..");
        }else {
            holder.maleAmount.setText("₹"+stagTotal);
        }
        if (String.valueOf(coupleTotal).length()>4){
            holder.coupleAmount.setText("₹"+String.valueOf(coupleTotal).substring(0,4)+"..");
        }else {
            holder.coupleAmount.setText("₹"+coupleTotal);
        }
        if (String.valueOf(ladiesTotal).length()>4){
            holder.femaleAmount.setText("₹"+String.valueOf(ladiesTotal).substring(0,4)+"..");
        }else {
            holder.femaleAmount.setText("₹"+ladiesTotal);
        }

        holder.txv_location.setText(mTopactivities.get(position).getACTIVITY().getLocation());
        // Reads only the first host category, so each item must have at least one category or
        // get(0) throws.
        holder.categoryName.setText(mTopactivities.get(position).getHOST_CATEGORY().get(0).getName());

        // Converts a 24-hour start time to 12-hour form, for example 21:30 becomes 09:30 PM; if
        // parsing fails the error is swallowed and time234 stays null.
        String time = mTopactivities.get(position).getACTIVITY().getStartime();
        SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdfs1 = new SimpleDateFormat("hh:mm aa");
        String time234 = null;
        try {
            Date dt = sdfs.parse(time);
            time234 = sdfs1.format(dt);
        } catch (ParseException e) {
        }

        // The start date is expected as year-month-day; if it parses it is shown as day, short
        // month name and year, for example 2020-03-05 becomes 05-Mar-2020, otherwise the raw
        // string is shown.
        String startdate = mTopactivities.get(position).getACTIVITY().getStartdate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dateformat = null;
        try {
            dateformat = sdf.parse(startdate);
        } catch (ParseException e) {
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");

        String startdate1 = dateformat != null ? sdf1.format(dateformat) : startdate;

        holder.txv_date.setText("From : " + startdate1 + "    " + time234);

        // Every listener in this method uses the position captured at bind time rather than
        // reading the holder's current position when clicked.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These global fields are written before the details screen starts, so they
                // describe the tapped item while that screen is open.
                AppConstants.Activitiestype = "sponsored";
                AppConstants.Activitiesposition = position;

                // Only a case-insensitive YES counts as a favourite; null or any other value sets
                // the flag to false.
                if (mTopactivities.get(position).getFAVSTATUS() != null
                        && mTopactivities.get(position).getFAVSTATUS().equalsIgnoreCase("YES")) {
                    AppConstants.Activitiesfav = true;
                } else {
                    AppConstants.Activitiesfav = false;
                }

                Bundle bundle = new Bundle();
                // The whole item is put in the bundle as a Serializable, so
                // ActivitiesModel.ACTIVITIESBean and what it holds must remain serializable.
                bundle.putSerializable("activity", mTopactivities.get(position));

                Intent activityIntent = new Intent(context, ActivitiesDetailsPageActivity.class);
                activityIntent.putExtra("HOST_URL", mHost_url);
                activityIntent.putExtra("ACTIVITY_URL", mActivity_url);
                activityIntent.putExtras(bundle);
                context.startActivity(activityIntent);
            }
        });

        // The icon follows the same rule as the click handler below: null or anything other than
        // YES shows the unselected heart.
        if (mTopactivities.get(position).getFAVSTATUS() == null) {
            holder.ibtn_favorite.setImageResource(R.drawable.fav_blue);
        } else if (mTopactivities.get(position).getFAVSTATUS().equalsIgnoreCase("YES")) {
            holder.ibtn_favorite.setImageResource(R.drawable.fav_blue_sel);
        } else {
            holder.ibtn_favorite.setImageResource(R.drawable.fav_blue);
        }

        // The button chooses remove only when the status is YES; null and every other value lead
        // to an add request.
        holder.ibtn_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTopactivities.get(position).getFAVSTATUS() == null) {
                    ActivityAddAsFavorite(position);
                } else if (mTopactivities.get(position).getFAVSTATUS().equalsIgnoreCase("YES")) {
                    ActivityRemoveAsFavorite(position);
                } else {
                    ActivityAddAsFavorite(position);
                }
            }
        });

        holder.ibtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri.parse(imageUrl);
                String actName = mTopactivities.get(position).getACTIVITY().getActivityname();
                String Desc = mTopactivities.get(position).getACTIVITY().getDescription();
                String id = mTopactivities.get(position).getACTIVITY().getActivityid();
                // Shares the foreground view as drawn on screen at click time, together with the
                // activity's name, description and id.
                shareBitmap(screenShot(holder.imageView), "myimage", actName, Desc, id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per entry in the shared list.
        return mTopactivities.size();
    }

    /**
     * Looks up every view of the discount_viewpager_item layout once, so binding does no view
     * searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_total_layout;
        private CardView cardView;
        private ImageView imageView;
        private TextView title, distance, maleAmount, coupleAmount, femaleAmount, categoryName, txv_tag, txv_date, txv_location, txv_total;
        private ImageButton ibtn_favorite, ibtn_share;
        private ImageView blurImage;

        public ViewHolder(View itemView) {
            super(itemView);

            rl_total_layout = (RelativeLayout) itemView.findViewById(R.id.rl_total_layout);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            imageView = (ImageView) itemView.findViewById(R.id.landing_img_slide);
            title = (TextView) itemView.findViewById(R.id.pandaName);
            distance = (TextView) itemView.findViewById(R.id.txv_distance);
            maleAmount = (TextView) itemView.findViewById(R.id.txv_male_price);
            coupleAmount = (TextView) itemView.findViewById(R.id.txv_couple_price);
            femaleAmount = (TextView) itemView.findViewById(R.id.txv_ladies_price);
            categoryName = (TextView) itemView.findViewById(R.id.txv_category_name1);
            txv_tag = (TextView) itemView.findViewById(R.id.txv_tag);
            txv_date = (TextView) itemView.findViewById(R.id.txv_date);
            txv_location = (TextView) itemView.findViewById(R.id.txv_location);
            txv_total = (TextView) itemView.findViewById(R.id.txv_total);
            ibtn_favorite = (ImageButton) itemView.findViewById(R.id.ibtn_favorite);
            ibtn_share = (ImageButton) itemView.findViewById(R.id.ibtn_share);
            blurImage = (ImageView) itemView.findViewById(R.id.blurimage);
        }
    }

    /**
     * Gives a solid gray fill with 10-pixel rounded corners; the radial type and radius are set as
     * well, but only one fill color is given.
     */
    protected GradientDrawable getGradientDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gd.setColor(Color.GRAY);
        gd.setCornerRadius(10f);
        gd.setGradientRadius(10f);
        return gd;
    }

    /**
     * Renders the view at its current laid-out size into a new ARGB_8888 bitmap, so the view must
     * already be measured and laid out.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    //share image of the available offer ...
    private void shareBitmap(Bitmap bitmap, String fileName, String actName, String Desc, String id) {
        // The file name is fixed by the caller, so each share overwrites the same PNG in the cache
        // directory.
        try {
            File file = new File(context.getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            // Pixels are written only for a bitmap with non-zero size, and the same check later
            // decides whether an image is attached and which MIME type is used.
            if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            }
            fOut.flush();
            fOut.close();
            // Makes the file readable by every app, since the receiving app opens it through a
            // file URI.
            file.setReadable(true, false);
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            // Needed because the context may not be an Activity, and starting an activity from
            // another kind of context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            // With no image attached the intent is sent as plain text, for example a bitmap of
            // width zero gives text/plain and no EXTRA_STREAM.
            intent.setType(bitmap.getWidth() != 0 && bitmap.getHeight() != 0 ? "image/png" : "text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "TEXT");
            intent.putExtra(Intent.EXTRA_SUBJECT, actName);
            // This second EXTRA_TEXT replaces the earlier value, so the shared text is the name, a
            // blank line, the description and a link containing the activity id.
            intent.putExtra(Intent.EXTRA_TEXT, actName + "\n\n" + Desc + "\nhttps://eventsite.example/activiti_details.php?id=" + id + "&advertiseId=%24%7Bproduct.id%7D");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while writing the file or starting the share ends here and only shows a
            // short toast.
            Toast.makeText(context, "Unable to share", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the item's activity id and the current user id to the add-favourite endpoint; the list
     * is changed only after the server confirms.
     */
    void ActivityAddAsFavorite(final int position) {

        // The dialog cannot be cancelled, so the screen stays blocked until either Volley callback
        // dismisses it.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // A JSONException is only printed, and the request is still sent with whatever keys were
        // added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ACTIVITYID", mTopactivities.get(position).getACTIVITY().getActivityid());
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The endpoint path is added to the shared base URL from AppConstants.
        String URL = AppConstants.baseURL + "activityaddasfav.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);
                        // The reply is parsed with Gson and only the exact text SUCCESS counts as
                        // success; any other RESULT is shown to the user as a toast.
                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")) {
                            mTopactivities.get(position).setFAVSTATUS("YES");
                            // Redraws every row so that the changed status also updates the heart
                            // icon and the click handlers.
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, bookedHostActivitiesModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();
                        }
                        // The dialog is dismissed after either outcome; the null and isShowing
                        // checks avoid dismissing a dialog that is already gone.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Closes the dialog before the message, so the user is not left behind a dialog
                // they cannot cancel.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                Log.d("TagView", "onErrorResponse: error");
                // Chooses a message by error type; NoConnectionError is checked before
                // NetworkError because in Volley it is a subclass and would otherwise get the
                // general message.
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

                }
            }
        });

        // Waits up to 15 seconds and makes no retries, so a slow server produces a TimeoutError
        // instead of a second POST.
        postRequest.setRetryPolicy(
                new DefaultRetryPolicy(15000, 0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queues the request on the queue that AppConstants builds from this context.
        AppConstants.requestQueue(context).add(postRequest);
    }

    /**
     * Mirrors ActivityAddAsFavorite with the remove endpoint, and on success stores NO, which the
     * icon and click rules treat as not a favourite.
     */
    void ActivityRemoveAsFavorite(final int position) {

        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ACTIVITYID", mTopactivities.get(position).getACTIVITY().getActivityid());
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same request body as adding; only the endpoint differs.
        String URL = AppConstants.baseURL + "activityremovefromfav.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);
                        // On success the status becomes NO instead of null, and both values show
                        // the unselected heart and lead to an add request on the next click.
                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")) {
                            mTopactivities.get(position).setFAVSTATUS("NO");
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, bookedHostActivitiesModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();
                        }
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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

                }
            }
        });

        postRequest.setRetryPolicy(
                new DefaultRetryPolicy(15000, 0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppConstants.requestQueue(context).add(postRequest);
    }
}

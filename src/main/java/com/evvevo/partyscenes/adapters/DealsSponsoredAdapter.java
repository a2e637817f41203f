/*
 * Shows a list of sponsored deal entries in a RecyclerView and handles the actions on each row.
 * onCreateViewHolder inflates a row and the ViewHolder binds its views. onBindViewHolder fills
 * text and image for one position and wires three click listeners that read back from the same
 * list. The row click sets shared flags in AppConstants and opens the details screen with the row
 * data and the whole list. The favorite button posts to one of two server endpoints and, on
 * SUCCESS, updates the item's FAVSTATUS and refreshes all rows. The share button draws the row
 * image into a bitmap and sends it with a text.
 */
package com.evvevo.partyscenes.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;
import com.evvevo.partyscenes.models.DealsMainPageModel.TOPDEALSBean;
import com.evvevo.partyscenes.models.DealsMainPageModel.TOPDEALSBean.TIMINGSBean;
import com.evvevo.partyscenes.utils.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DealsSponsoredAdapter extends RecyclerView.Adapter<DealsSponsoredAdapter.ViewHolder> {
    /**
     * Backing list read by every bind and every click. Its size is the item count, and the
     * favorite callbacks change its items in place.
     */
    private List<TOPDEALSBean> SponsoredDealsList;
    private Context context;
    /**
     * Scratch copy of the FAVSTATUS last read in a bind or set by a server reply. Each bind picks
     * the favorite icon from it.
     */
    private String favStatus;
    /**
     * Base prepended to each item's display image path, both for loading the photo and for the
     * details extra.
     */
    private String HostUrl;
    /**
     * Only one dialog is tracked. A second request replaces the reference, so either callback
     * dismisses whichever dialog is current.
     */
    private ProgressDialog mProgressDialog;
    private String Hostcategory;

    /**
     * Stores the caller's list and context as given, without copying. The context is also used to
     * start activities and show dialogs and toasts.
     */
    public DealsSponsoredAdapter(Context context, List<TOPDEALSBean> toplocationes, String host_url) {
        this.context = context;
        this.SponsoredDealsList = toplocationes;
        this.HostUrl = host_url;
    }

    @Override
    public DealsSponsoredAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // still applies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deals_sponsored_row_item, parent, false);
        return new DealsSponsoredAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DealsSponsoredAdapter.ViewHolder holder, final int position) {
        // The URL is the base plus the item's image path. Glide shows the loader drawable until
        // the image arrives.
        final String url = this.HostUrl + SponsoredDealsList.get(position).getACTIVITY().getDisplayimg();
        Glide.with(context).load(url).placeholder(R.drawable.loader).into(holder.ivPhoto);
        holder.rightSideText.setText(SponsoredDealsList.get(position).getACTIVITY().getDealtype());
        holder.txvTitle.setText(SponsoredDealsList.get(position).getACTIVITY().getName());
        // Example: a DISTANCE of 2.5 shows "2.5 Km Away", and a TOTALDEALS of 4 shows "Total 4
        // Deals" on the next line.
        holder.txvDistance.setText(SponsoredDealsList.get(position).getDISTANCE() + " Km Away");
        holder.txvTotalDeals.setText("Total " + SponsoredDealsList.get(position).getTOTALDEALS() + " Deals");
        holder.txvStartingWith.setText("Starting with \u20b9 " + SponsoredDealsList.get(position).getMINTAGS().getOfferprice());
        holder.txvLocation.setText(SponsoredDealsList.get(position).getACTIVITY().getLandmark());
        Hostcategory = "";
        // With no categories the row's category stays empty; otherwise only the first entry's name
        // is used.
        if(SponsoredDealsList.get(position).getHOST_CATEGORY().size()==0)
        {
            Hostcategory = "";
        }
        else
        {
            Hostcategory = SponsoredDealsList.get(position).getHOST_CATEGORY().get(0).getName();
        }
        // Capture this row's category; the field is overwritten by later binds
        final String category = Hostcategory;

        // Today's date is formatted here and parsed again inside filterTiming, only to find
        // today's weekday for this item.
        Calendar start = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String today = sdf.format(start.getTime());
        // Computed once per bind, so the timing sent to the details screen is for the day the row
        // was bound, not the day it is clicked.
        final TIMINGSBean filteredTiming = filterTiming(today, position);

        holder.llTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared static flags, set on every row click before the details screen starts.
                AppConstants.comimgFromActivities = "topdeals";
                AppConstants.typeForScheduleChecking = "topdeals";
                Intent CohDetailsActivity = new Intent(context, HostDetailsNewActivity.class);
                // Title and Name both carry the activity name.
                CohDetailsActivity.putExtra("title", SponsoredDealsList.get(position).getACTIVITY().getName());
                CohDetailsActivity.putExtra("Rating", SponsoredDealsList.get(position).getACTIVITY().getAvgrating());
                CohDetailsActivity.putExtra("Name", SponsoredDealsList.get(position).getACTIVITY().getName());
                CohDetailsActivity.putExtra("category", category);
                CohDetailsActivity.putExtra("HostID", SponsoredDealsList.get(position).getACTIVITY().getHostid());
                CohDetailsActivity.putExtra("Location", SponsoredDealsList.get(position).getACTIVITY().getLandmark());
                CohDetailsActivity.putExtra("Manager_No", SponsoredDealsList.get(position).getACTIVITY().getManagerno());
                CohDetailsActivity.putExtra("destinationLatitude", SponsoredDealsList.get(position).getACTIVITY().getLatitude());
                CohDetailsActivity.putExtra("destinationLongitude", SponsoredDealsList.get(position).getACTIVITY().getLongitude());
                CohDetailsActivity.putExtra("ImageUrl", HostUrl + SponsoredDealsList.get(position).getACTIVITY().getDisplayimg());
                CohDetailsActivity.putExtra("favStatus", SponsoredDealsList.get(position).getFAVSTATUSHOST());
                // If no timing matched today, this is whatever a fresh TIMINGSBean holds.
                CohDetailsActivity.putExtra("opennow", filteredTiming.getTimings());
                CohDetailsActivity.putExtra("position", position);
                // The cast requires the caller to have passed an ArrayList; any other List type
                // throws ClassCastException on click. The whole list goes in as a Serializable
                // extra.
                ArrayList<TOPDEALSBean> deals_array = (ArrayList<TOPDEALSBean>) SponsoredDealsList;
                final Bundle bundle = new Bundle();
                bundle.putSerializable("topdeals_array", deals_array);
                CohDetailsActivity.putExtras(bundle);
                context.startActivity(CohDetailsActivity);
            }
        });

        // The icon follows the item's FAVSTATUS on every bind, so after a favorite reply calls
        // notifyDataSetChanged the new state appears.
        favStatus = SponsoredDealsList.get(position).getFAVSTATUS();
        if (favStatus.equalsIgnoreCase("YES")) {
            holder.ibtnFavorite.setImageResource(R.drawable.fav_blue_sel);
        } else {
            holder.ibtnFavorite.setImageResource(R.drawable.fav_blue);
        }
        holder.ibtnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at click time, so the button toggles from the latest
                // value confirmed by the server rather than the value at bind time.
                if (SponsoredDealsList.get(position).getFAVSTATUS().equalsIgnoreCase("YES")) {
                    DealRemoveAsFavorite(SponsoredDealsList.get(position).getACTIVITY().getId(), position);
                } else {
                    DealAddAsFavorite(SponsoredDealsList.get(position).getACTIVITY().getId(), position);
                }
            }
        });
        holder.ibtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = HostUrl + SponsoredDealsList.get(position).getACTIVITY().getDisplayimg();
                Uri uri = Uri.parse(url);

                String dealName = SponsoredDealsList.get(position).getACTIVITY().getDescription();
                String hostName = SponsoredDealsList.get(position).getACTIVITY().getName();
                String dealId = SponsoredDealsList.get(position).getACTIVITY().getId();
                String location = SponsoredDealsList.get(position).getACTIVITY().getLandmark();
                // Shares what the ImageView is drawing now, placeholder included, rather than
                // downloading the image. The deal description serves as the deal name.
                shareBitmap(screenShot(holder.ivPhoto), "myimage",dealName,hostName,dealId,location);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read straight from the list, so changes to it appear only after a notify call.
        return SponsoredDealsList.size();
    }

    /**
     * Returns a new bean holding the day, happy hour time and timings of the item's first TIMINGS
     * entry whose day starts with the short English weekday of date. Example: a Tuesday gives
     * "Tue", which matches a day of "Tuesday". It never returns null: with no match or a parse
     * failure the bean stays empty.
     */
    private TIMINGSBean filterTiming(String date, int position) {
        TIMINGSBean timingsBean = new TIMINGSBean();
        // The pattern must match the one the caller used to format date, or parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date dateObj;
        try {
            dateObj = sdf.parse(date);
            // "EEE" in English yields the short weekday name that the server's day strings start
            // with.
            String dayOfTheWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(dateObj);
            // Entries are checked in list order, and the first match wins.
            for (int i = 0; i < SponsoredDealsList.get(position).getTIMINGS().size(); i++) {
                if (SponsoredDealsList.get(position).getTIMINGS().get(i).getDay().startsWith(dayOfTheWeek)) {
                    timingsBean.setDay(SponsoredDealsList.get(position).getTIMINGS().get(i).getDay());
                    timingsBean.setHappyhourtime(SponsoredDealsList.get(position).getTIMINGS().get(i).getHappyhourtime());
                    timingsBean.setTimings(SponsoredDealsList.get(position).getTIMINGS().get(i).getTimings());
                    return timingsBean;
                }
            }
            // No entry matched today's weekday, so the empty bean is returned.
            return timingsBean;
        } catch (ParseException e) {
        }
        // Reached only after a parse failure, which is ignored.
        return timingsBean;
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, at 4 bytes per pixel, so a
     * 1000x500 view takes 2,000,000 bytes. A view not yet laid out has a width or height of 0, and
     * createBitmap then throws IllegalArgumentException.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap to a fixed file name in the cache directory, so each share overwrites the
     * previous image. It then sends the image and text through ACTION_SEND. Any failure is
     * logged and a short toast tells the user the share failed.
     */
    private void shareBitmap(Bitmap bitmap, String fileName, String dealName, String hostname, String dealId, String landmark) {
        try {
            File file = new File(context.getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // World-readable so the receiving app can open the file URI, which points into this
            // app's private cache directory.
            file.setReadable(true, false);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets startActivity work even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType("image/png");
            // The second EXTRA_TEXT put below uses the same key and replaces this value.
            intent.putExtra(Intent.EXTRA_TEXT, "TEXT");
            intent.putExtra(Intent.EXTRA_SUBJECT, dealName + "\n");
            intent.putExtra(Intent.EXTRA_TEXT, dealName + "\n\n" + hostname + "\n" + landmark + "\n" + "https://nightout.example/dealsdetails.php?id=" + dealId + "&advertiseId=%24%7Bproduct.id%7D");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to share this deal.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a blocking progress dialog, posts DEALID and USERID as JSON to the add-favorite
     * endpoint, and on a RESULT of SUCCESS marks the item at position as YES and rebinds all rows.
     * Any other result shows a toast. The dialog is dismissed in both the response path and the
     * error path.
     */
    void DealAddAsFavorite(String dealId, final int position) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        final JSONObject jsonObject = new JSONObject();
        // put fails only for a null key or a non-finite number, so with these string values the
        // body is built; any failure is only logged.
        try {
            jsonObject.put("DEALID", dealId);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String URL = AppConstants.baseURL + "dealaddfev.php";
        final JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Stays null when RESULT is missing or not readable, which falls through
                        // to the failure toast.
                        String svrResponse = null;
                        Log.d("Result", response.toString());
                        try {
                            svrResponse = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("SUCCESS".equals(svrResponse)) {
                            favStatus = "YES";
                            SponsoredDealsList.get(position).setFAVSTATUS("YES");
                            // Refreshes every row, not just this position, so each row re-reads
                            // its FAVSTATUS.
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, "Unable to add it as Favorite.", Toast.LENGTH_SHORT).show();
                        }
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed first, then a toast is chosen by error subclass.
                // NoConnectionError is a subclass of NetworkError, so it must be tested before
                // NetworkError to get its own message. Error types not listed show no toast.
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
        // A 15000 ms timeout with 0 retries: a slow reply fails once as TimeoutError instead of
        // posting the request again.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request runs in the background. Volley delivers both callbacks on the main thread,
        // where they update the list and the UI.
        AppConstants.requestQueue(context).add(postRequest);
    }

    /**
     * Mirrors DealAddAsFavorite against the remove endpoint: on SUCCESS the item becomes NO and
     * all rows rebind, and the same dialog and error handling apply.
     */
    void DealRemoveAsFavorite(String dealId, final int position) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEALID", dealId);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String URL = AppConstants.baseURL + "dealremovefromfav.php";
        final JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String svrResponse = null;
                        Log.d("Result", response.toString());
                        try {
                            svrResponse = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("SUCCESS".equals(svrResponse)) {
                            favStatus = "NO";
                            // Setting NO means the next click on this row takes the add path.
                            SponsoredDealsList.get(position).setFAVSTATUS("NO");
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, "Unable to add it as Favorite.", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(context, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same single-attempt policy as the add request.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppConstants.requestQueue(context).add(postRequest);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_total_layout)
        LinearLayout llTotalLayout;
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.right_side_text)
        TextView rightSideText;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_distance)
        TextView txvDistance;
        @BindView(R.id.txv_location)
        TextView txvLocation;
        @BindView(R.id.ibtn_favorite)
        ImageButton ibtnFavorite;
        @BindView(R.id.ibtn_share)
        ImageButton ibtnShare;
        @BindView(R.id.txv_total_deals)
        TextView txvTotalDeals;
        @BindView(R.id.txv_starting_with)
        TextView txvStartingWith;
        @BindView(R.id.card_view)
        CardView cardView;
        /**
         * Returned by ButterKnife.bind. Calling unbind on it nulls every view field, and a second
         * call throws.
         */
        Unbinder unbinder;

        public ViewHolder(View itemView) {
            super(itemView);

            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}

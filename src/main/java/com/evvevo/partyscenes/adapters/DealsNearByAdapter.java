/*
 * Shows nearby deals as cards in a RecyclerView, one list entry per row. onBindViewHolder fills a
 * holder from the entry at its position and attaches three listeners. The card opens
 * HostDetailsNewActivity with that row's data plus the whole list. The heart posts an add- or
 * remove-favorite request, and the share button snapshots the photo into the cache directory and
 * sends it with a text. A successful favorite response changes the entry's FAVSTATUS and calls
 * notifyDataSetChanged, so the icon is redrawn from the list. The fields favStatus, Hostcategory
 * and mProgressDialog are shared by all rows and overwritten on each bind or request.
 */
package com.evvevo.partyscenes.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;
import com.evvevo.partyscenes.customViews.tagview.Tag;
import com.evvevo.partyscenes.customViews.tagview.TagView;
import com.evvevo.partyscenes.models.DealsMainPageModel;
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

/**
 * Rows are laid out from deals_near_by_row_item, and all their data comes from NearbyDealsList and
 * HostUrl.
 */
public class DealsNearByAdapter extends RecyclerView.Adapter<DealsNearByAdapter.ViewHolder> {

    /**
     * onBindViewHolder calls equalsIgnoreCase on this, so it must be non-null.
     */
    private final String cmngType;
    /**
     * This empty list is replaced in the constructor by the caller's own list object. Later
     * changes to that list show up after a notify call. The card click casts it to ArrayList.
     */
    private List<DealsMainPageModel.DEALSBean> NearbyDealsList = new ArrayList<>();
    private Context context;
    private ProgressDialog mProgressDialog;
    /**
     * favStatus is overwritten on every bind and on each successful favorite response. HostUrl is
     * put in front of every image path, both for loading and for sharing.
     */
    private String favStatus,HostUrl;
    private String Hostcategory;

    public DealsNearByAdapter(Context context, List<DealsMainPageModel.DEALSBean> nearbyDealsList, String hostUrl,
                              String cmngType) {
        this.context = context;
        NearbyDealsList = nearbyDealsList;
        HostUrl = hostUrl;
        this.cmngType = cmngType;
    }

    @Override
    public DealsNearByAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deals_near_by_row_item, parent, false);
        return new DealsNearByAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The strike-through flag is ORed into the existing flags, so the other flags survive and
        // rebinding a recycled holder sets it again harmlessly.
        holder.txvOldPrice.setPaintFlags(holder.txvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        final String url;
        // The match ignores case, so "SEARCHTYPE" selects this branch as well.
        if (cmngType.equalsIgnoreCase("searchType")) {
            // The image address is plain concatenation: HostUrl followed by the entry's stored
            // image path.
            url = HostUrl + NearbyDealsList.get(position).getACTIVITY().getDisplayimg();
            holder.txvLocation.setText(NearbyDealsList.get(position).getACTIVITY().getLandmark());
        } else {
            url = HostUrl + NearbyDealsList.get(position).getACTIVITY().getDisplayimg();
            holder.txvLocation.setText(NearbyDealsList.get(position).getACTIVITY().getLandmark());
        }

        // Glide loads the image asynchronously and shows the loader drawable in ivPhoto until the
        // real image is ready.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.loader)
                .into(holder.ivPhoto);

        holder.txvTitle.setText(NearbyDealsList.get(position).getACTIVITY().getName());
        holder.txvDescription.setText(NearbyDealsList.get(position).getACTIVITY().getDescription());
        holder.txvOldPrice.setText("\u20B9 " + NearbyDealsList.get(position).getACTIVITY().getActualprice());
        // An offer price of "0" shows FREE; any other number shows the MINTAGS value instead. A
        // non-numeric or null offer price makes Long.parseLong throw here, and nothing in this
        // method catches it.
        if (Long.parseLong(NearbyDealsList.get(position).getACTIVITY().getOfferprice()) == 0) {
            holder.txvPrice.setText(" FREE");
        } else {
            holder.txvPrice.setText("Starting With \u20B9 " + NearbyDealsList.get(position).getMINTAGS());
        }
        // The values are joined as text; a DISTANCE of 2.5 shows "2.5 Km Away".
        holder.txvDistance.setText(NearbyDealsList.get(position).getDISTANCE() + " Km Away");
        holder.txvSomeDeals.setText(NearbyDealsList.get(position).getTOTALDEALS() + " More Deals");

        ArrayList<Tag> tags = new ArrayList<>();

        // Each TAGS entry becomes one Tag labelled with its deal type, all in the same colour.
        for (int i = 0; i < NearbyDealsList.get(position).getTAGS().size(); i++) {
            Tag tw = new Tag(NearbyDealsList.get(position).getTAGS().get(i).getDealtype(), "#3AC1B9");
            tags.add(tw);
        }
        final ArrayList<Tag> tagsTemp = tags;

        // The Handler uses the main looper because binding runs on the UI thread, and the runnable
        // fires after 100 ms. removeAllTags clears a recycled holder of the previous row's tags.
        // If the holder is rebound within the delay, both runnables run in posting order, so the
        // latest bind's tags are the ones left showing.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.tagviewDays.removeAllTags();
                holder.tagviewDays.addTags(tagsTemp);
            }
        }, 100);

        // Hostcategory is a single adapter field shared by all rows, so the click listener reads
        // this row's copy of it.
        Hostcategory = "";
        // An empty category list gives an empty category. Otherwise only the first category's name
        // is used.
        if (NearbyDealsList.get(position).getHOST_CATEGORY().size() == 0) {
            Hostcategory = "";
        } else {
            Hostcategory = NearbyDealsList.get(position).getHOST_CATEGORY().get(0).getName();
        }
        final String rowCategory = Hostcategory;

        // Today's date is formatted from the device clock as dd/MM/yyyy. filterTiming parses it
        // back to find the weekday.
        Calendar start = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        String today = sdf.format(start.getTime());


        // This is worked out at bind time, so a row bound before midnight and tapped after it
        // sends the earlier day's timing.
        final DealsMainPageModel.DEALSBean.TIMINGSBeanX filteredTiming = filterTiming(today, position);


        // position is captured when the row is bound. The list itself is read when the click
        // happens, so the extras reflect the entry's values at that moment.
        holder.ll_total_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both static AppConstants fields are set to "deals" before the intent is built.
                AppConstants.comimgFromActivities = "deals";
                AppConstants.typeForScheduleChecking = "deals";

                Intent CohDetailsActivity = new Intent(context, HostDetailsNewActivity.class);
                CohDetailsActivity.putExtra("title", NearbyDealsList.get(position).getACTIVITY().getName());
                CohDetailsActivity.putExtra("Rating", NearbyDealsList.get(position).getACTIVITY().getAvgrating());
                CohDetailsActivity.putExtra("Name", NearbyDealsList.get(position).getACTIVITY().getName());
                CohDetailsActivity.putExtra("category", rowCategory);
                CohDetailsActivity.putExtra("HostID", NearbyDealsList.get(position).getACTIVITY().getHostid());
                CohDetailsActivity.putExtra("Location", NearbyDealsList.get(position).getACTIVITY().getLandmark());
                CohDetailsActivity.putExtra("Manager_No", NearbyDealsList.get(position).getACTIVITY().getManagerno());
                CohDetailsActivity.putExtra("destinationLatitude", NearbyDealsList.get(position).getACTIVITY().getLatitude());
                CohDetailsActivity.putExtra("destinationLongitude", NearbyDealsList.get(position).getACTIVITY().getLongitude());
                CohDetailsActivity.putExtra("ImageUrl", HostUrl + (NearbyDealsList.get(position).getACTIVITY().getDisplayimg()));
                CohDetailsActivity.putExtra("favStatus", NearbyDealsList.get(position).getFAVSTATUSHOST());
                CohDetailsActivity.putExtra("position", position);
                // When no TIMINGS entry matched today, this sends whatever the fresh bean holds
                // for timings, because filterTiming set none of its fields.
                CohDetailsActivity.putExtra("opennow", filteredTiming.getTimings());
                // The cast needs the caller's list to really be an ArrayList; any other List type
                // throws ClassCastException here.
                ArrayList<DealsMainPageModel.DEALSBean> deals_array = (ArrayList<DealsMainPageModel.DEALSBean>) NearbyDealsList;
                Bundle bundle = new Bundle();
                bundle.putSerializable("deals_array", deals_array);

                CohDetailsActivity.putExtras(bundle);
                context.startActivity(CohDetailsActivity);
            }
        });


        // A null FAVSTATUS makes equalsIgnoreCase throw. "yes" in any case selects the filled
        // icon.
        favStatus = NearbyDealsList.get(position).getFAVSTATUS();
        if (favStatus.equalsIgnoreCase("YES")) {
            holder.ibtnFavorite.setImageResource(R.drawable.fav_blue_sel);
        } else {
            holder.ibtnFavorite.setImageResource(R.drawable.fav_blue);
        }
        holder.ibtnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read from the list at click time, not from the shared field. A row
                // toggled earlier therefore sends the opposite request on the next tap.
                if (NearbyDealsList.get(position).getFAVSTATUS().equalsIgnoreCase("YES")) {
                    DealRemoveAsFavorite(NearbyDealsList.get(position).getACTIVITY().getId(), position);
                } else {
                    DealAddAsFavorite(NearbyDealsList.get(position).getACTIVITY().getId(), position);
                }
            }
        });

        holder.ibtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imageUrl = HostUrl + NearbyDealsList.get(position).getACTIVITY().getDisplayimg();
                Uri imageUri = Uri.parse(imageUrl);

                // The description is passed as the deal name, the activity name as the host name,
                // and the activity id becomes the id in the shared link.
                String dealName = NearbyDealsList.get(position).getACTIVITY().getDescription();
                String hostName = NearbyDealsList.get(position).getACTIVITY().getName();
                String hostId = NearbyDealsList.get(position).getACTIVITY().getId();
                String landmark = NearbyDealsList.get(position).getACTIVITY().getLandmark();

                // The snapshot is whatever ivPhoto currently draws. If Glide has not finished yet,
                // that is the loader placeholder.
                Bitmap bitmap = screenShot(holder.ivPhoto);
                shareBitmap(bitmap, "myimage", dealName, hostName, hostId, landmark);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return NearbyDealsList.size();
    }

    /**
     * Draws the view into a new bitmap of the view's own size, using 4 bytes per pixel: a 400×300
     * view takes 480,000 bytes. Before layout the width or height is 0, and Bitmap.createBitmap
     * then throws IllegalArgumentException. Share calls this outside shareBitmap's try block.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Any exception is printed and a short toast tells the user the share failed.
     */
    private void shareBitmap(Bitmap bitmap, String fileName, String dealName, String hostname, String dealId, String landmark) {
        // Passing "myimage" always writes cache/myimage.png, so each share overwrites the file
        // from the previous one.
        try {
            //save image into your cahce storage
            File file = new File(context.getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // The file is made readable by everyone so the receiving app can open the file Uri.
            file.setReadable(true, false);
            //create intent to share image
            Intent intent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets startActivity work when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_TEXT, "TEXT");
            intent.putExtra(Intent.EXTRA_SUBJECT, dealName + "\n");
            // The final text is the description, a blank line, the activity name, the landmark,
            // and then a details link carrying the activity id.
            intent.putExtra(Intent.EXTRA_TEXT, dealName + "\n\n" + hostname + "\n" + landmark + "\n" +
                    "https://deals-app.example/dealsdetails.php?id=" + dealId + "&advertiseId=%24%7Bproduct.id%7D");

            // No chooser is wrapped around the intent; the system resolves ACTION_SEND as it is.
            context.startActivity(intent);


        } catch (Exception e) {
            // A failure in saving the file or starting the intent lands here, and the only sign to
            // the user is the toast.
            e.printStackTrace();
            Toast.makeText(context, "Unable to share this deal.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The view fields are package-private so the generated binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.ll_total_layout)
        LinearLayout ll_total_layout;
        @BindView(R.id.blurimage)
        ImageView blurimage;
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_location)
        TextView txvLocation;
        @BindView(R.id.txv_distance)
        TextView txvDistance;
        @BindView(R.id.ibtn_favorite)
        ImageButton ibtnFavorite;
        @BindView(R.id.ibtn_share)
        ImageButton ibtnShare;
        @BindView(R.id.txv_description)
        TextView txvDescription;
        @BindView(R.id.txv_old_price)
        TextView txvOldPrice;
        @BindView(R.id.txv_price)
        TextView txvPrice;
        @BindView(R.id.tagview_days)
        TagView tagviewDays;
        @BindView(R.id.txv_some_deals)
        TextView txvSomeDeals;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding fills every field here, before onBindViewHolder ever touches them.
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns a new bean holding a copy of day, happy hour and timings from the first TIMINGS
     * entry whose day starts with the weekday of dateStr. If no entry matches, or the date fails
     * to parse, the bean comes back with none of its fields set.
     */
    private DealsMainPageModel.DEALSBean.TIMINGSBeanX filterTiming(String dateStr, int position) {

        DealsMainPageModel.DEALSBean.TIMINGSBeanX timingsBean = new DealsMainPageModel.DEALSBean.TIMINGSBeanX();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = sdf.parse(dateStr);
            // The English abbreviation, e.g. "Thu", matches a stored day "Thursday". The first
            // matching entry wins.
            String dayOfTheWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date); // e.g. "Thu"
            for (int i = 0; i < NearbyDealsList.get(position).getTIMINGS().size(); i++) {
                // A null day in any entry that is checked throws NullPointerException.
                if (NearbyDealsList.get(position).getTIMINGS().get(i).getDay().startsWith(dayOfTheWeek)) {
                    timingsBean.setDay(NearbyDealsList.get(position).getTIMINGS().get(i).getDay());
                    timingsBean.setHappyhourtime(NearbyDealsList.get(position).getTIMINGS().get(i).getHappyhourtime());
                    timingsBean.setTimings(NearbyDealsList.get(position).getTIMINGS().get(i).getTimings());

                    return timingsBean;
                }
            }
            return timingsBean;
        } catch (ParseException e) {

        }
        return timingsBean;
    }


    /**
     * Each tap creates a new dialog; one RequestQueue is reused for all taps. The shared
     * mProgressDialog field points only to the newest dialog, so overlapping requests can leave
     * older dialogs showing.
     */
    void DealAddAsFavorite(String id, final int position) {
        // The dialog cannot be cancelled, so it stays up until the success or error listener
        // dismisses it.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries the deal id and the global user id.
            jsonObject.put("DEALID", id);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "dealaddfev.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        String result = null;

                        try {
                            // A missing RESULT leaves result null. "SUCCESS".equals(null) is
                            // false, so that case shows the failure toast.
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if ("SUCCESS".equals(result)) {
                            // The list entry is updated and every row is rebound, so the heart
                            // icon changes without another request.
                            favStatus = "YES";
                            NearbyDealsList.get(position).setFAVSTATUS("YES");
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, "Unable to add it as Favorite.", Toast.LENGTH_SHORT).show();
                        }

                        if (mProgressDialog != null && mProgressDialog.isShowing())
                            mProgressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();

                        Log.d("TagView", "onErrorResponse: error");

                        // NoConnectionError is a subclass of NetworkError in Volley, so it must be
                        // checked first to get its own message. Error types not listed show no
                        // toast at all.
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

        // 15-second timeout and 0 retries, so exactly one attempt is made.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request is added to the queue that AppConstants returns for this context.
        AppConstants.requestQueue(context).add(postRequest);
    }

    /**
     * Follows the same flow as DealAddAsFavorite, but posts to the remove endpoint and sets the
     * status to "NO" on success.
     */
    void DealRemoveAsFavorite(String id, final int position) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEALID", id);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "dealremovefromfav.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        String result = null;

                        try {
                            // As with adding, a missing RESULT leaves result null and falls
                            // through to the toast.
                            result = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if ("SUCCESS".equals(result)) {
                            favStatus = "NO";
                            // Every row is rebound, so this row's heart switches back to the
                            // outline icon.
                            NearbyDealsList.get(position).setFAVSTATUS("NO");
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, "Unable to add it as Favorite.", Toast.LENGTH_SHORT).show();
                        }

                        if (mProgressDialog != null && mProgressDialog.isShowing())
                            mProgressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();

                        Log.d("TagView", "onErrorResponse: error");

                        // Checked ahead of NetworkError for the same subclass reason as in
                        // DealAddAsFavorite.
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

        // Single attempt with a 15-second timeout, the same as for adding.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppConstants.requestQueue(context).add(postRequest);
    }


}

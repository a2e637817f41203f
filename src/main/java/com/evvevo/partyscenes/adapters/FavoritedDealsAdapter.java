/*
 * Shows a user's favorited deals as RecyclerView rows and handles the buy, favorite and share taps
 * on each row. onBindViewHolder formats the prices, validity date, time window and day tags of the
 * deal at its position, then attaches one listener per action. Buy copies the deal into a
 * HostDealModel bean and opens DealsPayNowActivity, and share sends a plain-text intent through a
 * chooser. Favorite posts a removal request and, when the server confirms it, deletes the row from
 * the list. The list and context fields are shared by the listeners of all rows.
 */
package com.evvevo.partyscenes.adapters;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.DealsPayNowActivity;
import com.evvevo.partyscenes.customViews.tagview.Tag;
import com.evvevo.partyscenes.customViews.tagview.TagView;
import com.evvevo.partyscenes.models.BookedHostActivitiesModel;
import com.evvevo.partyscenes.models.FavoritedDealsModel;
import com.evvevo.partyscenes.models.HostDealModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are bound by position into the list given to the constructor. A confirmed removal changes
 * that same list and then redraws the rows.
 */
public class FavoritedDealsAdapter extends RecyclerView.Adapter<FavoritedDealsAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference rather than copied, so removals made here also change the caller's list,
     * and getItemCount follows its size.
     */
    private List<FavoritedDealsModel.DEALSBean> FavoritedDealsList;
    /**
     * Passed on unchanged to the pay screen as the HostURL extra.
     */
    private String host_url;
    /**
     * Replaced on each removal request and dismissed by whichever response or error callback
     * arrives.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Set to NO when the server confirms a removal.
     */
    private String favStatus;


    public FavoritedDealsAdapter(Context context, List<FavoritedDealsModel.DEALSBean> FavoritedDealsList, String host_url) {
        this.context = context;
        this.FavoritedDealsList = FavoritedDealsList;
        this.host_url = host_url;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deals_for_host_details_row_item, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public int getItemCount() {
        return FavoritedDealsList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The strike-through flag is ORed in, so the old price is crossed out while the view's
        // other paint flags are kept.
        holder.txvOldPrice.setPaintFlags(holder.txvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both prices are shown as the model's raw strings with a rupee sign in front.
        holder.txvOldPrice.setText("₹ " + FavoritedDealsList.get(position).getActualprice());
        holder.txvPrice.setText("₹ " + FavoritedDealsList.get(position).getOfferprice());
        holder.txvValidFor.setText("Valid for : " + FavoritedDealsList.get(position).getValidnumber() + " Person");

        // The expiry arrives as yyyy-MM-dd and is shown as day, abbreviated month and year in the
        // device's default locale. A null or unparseable value is caught and leaves date1 null, so
        // the label reads "Valid Till :" with nothing after it.
        String date = FavoritedDealsList.get(position).getExpdate();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = dateFormat1.parse(date);
        } catch (Exception e) {
        }
        SimpleDateFormat dateFormat3 = new SimpleDateFormat("dd-MMM-yyyy");
        String ValidForDate = date1 != null ? dateFormat3.format(date1) : "";
        holder.txvValidTill.setText("Valid Till : " + ValidForDate);

        holder.txvTitle.setText(FavoritedDealsList.get(position).getDescription());
        holder.rightSideText.setText(FavoritedDealsList.get(position).getDealtype());

        ArrayList<Tag> tags;
        tags = new ArrayList<>();

        // Times arrive in 24-hour HH:mm:ss form and are shown in 12-hour form with AM/PM; for
        // example, 18:30:00 becomes 06:30 PM. If the start time fails to parse, the end time is
        // never parsed and both show as empty. If only the end time fails, only it is empty.
        String Timefrom = FavoritedDealsList.get(position).getTimefrom();
        String Timeto = FavoritedDealsList.get(position).getTimeto();

        SimpleDateFormat spf = new SimpleDateFormat("HH:mm:ss");
        Date newDate = null;
        Date newDate1 = null;
        try {
            newDate = spf.parse(Timefrom);
            newDate1 = spf.parse(Timeto);
        } catch (Exception e) {
            e.printStackTrace();
        }

        spf = new SimpleDateFormat("hh:mm a");
        Timefrom = newDate != null ? spf.format(newDate) : "";
        Timeto = newDate1 != null ? spf.format(newDate1) : "";
        holder.txvTime.setText(Timefrom + " - " + Timeto);

        // Each day flag adds one tag when it equals "yes" in any letter case. Tags are added
        // Sunday through Saturday, so that is the order in which they appear.
        if (FavoritedDealsList.get(position).getSunday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Sun");
            tags.add(tag);
        }
        if (FavoritedDealsList.get(position).getMonday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Mon");
            tags.add(tag);
        }
        if (FavoritedDealsList.get(position).getTuesday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Tue");
            tags.add(tag);
        }
        if (FavoritedDealsList.get(position).getWednesday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Wed");
            tags.add(tag);
        }
        if (FavoritedDealsList.get(position).getThursday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Thu");
            tags.add(tag);
        }
        if (FavoritedDealsList.get(position).getFriday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Fri");
            tags.add(tag);
        }
        if (FavoritedDealsList.get(position).getSaturday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Sat");
            tags.add(tag);
        }

        // The delayed Runnable captures this final reference to the tag list built for this row.
        final ArrayList<Tag> tagsTemp = tags;
        // The tag view is filled after a short delay so it has been laid out first
        Handler handler = new Handler();
        // The Handler is created during binding and queues the Runnable on that thread's looper.
        // removeAllTags runs before addTags, so a recycled holder does not keep the previous row's
        // day tags.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.tagviewDays.removeAllTags();
                holder.tagviewDays.addTags(tagsTemp);
            }
        }, 100);

        // Every field of the favorited deal is copied one by one into a HostDealModel deal bean.
        // That bean goes into the bundle as deals_array, together with a fixed favStatus of YES
        // and the host URL. A field added to the models must also be copied here, or it is not
        // passed on.
        holder.txvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DealsPayNowActivity.class);
                HostDealModel.DEALSBeanX.DEALSBean deal = new HostDealModel.DEALSBeanX.DEALSBean();
                deal.setId(FavoritedDealsList.get(position).getId());
                deal.setActualprice(FavoritedDealsList.get(position).getActualprice());
                deal.setCityid(FavoritedDealsList.get(position).getCityid());

                deal.setConveFees(FavoritedDealsList.get(position).getConveFees());
                deal.setDate(FavoritedDealsList.get(position).getDate());
                deal.setDealtype(FavoritedDealsList.get(position).getDealtype());
                deal.setDescription(FavoritedDealsList.get(position).getDescription());
                deal.setDisplayimg(FavoritedDealsList.get(position).getDisplayimg());
                deal.setExceptionaldays(FavoritedDealsList.get(position).getExceptionaldays());
                deal.setExpdate(FavoritedDealsList.get(position).getExpdate());
                deal.setFriday(FavoritedDealsList.get(position).getFriday());
                deal.setThursday(FavoritedDealsList.get(position).getThursday());
                deal.setWednesday(FavoritedDealsList.get(position).getWednesday());
                deal.setTuesday(FavoritedDealsList.get(position).getTuesday());
                deal.setMonday(FavoritedDealsList.get(position).getMonday());
                deal.setSaturday(FavoritedDealsList.get(position).getSaturday());
                deal.setSunday(FavoritedDealsList.get(position).getSunday());
                deal.setHostid(FavoritedDealsList.get(position).getHostid());
                deal.setHostname(FavoritedDealsList.get(position).getHostname());
                deal.setLandmark(FavoritedDealsList.get(position).getLandmark());
                deal.setNotes(FavoritedDealsList.get(position).getNotes());
                deal.setOfferprice(FavoritedDealsList.get(position).getOfferprice());
                deal.setPurchasecount(FavoritedDealsList.get(position).getPurchasecount());
                deal.setStatus(FavoritedDealsList.get(position).getStatus());
                deal.setTearms(FavoritedDealsList.get(position).getTearms());
                deal.setTimefrom(FavoritedDealsList.get(position).getTimefrom());
                deal.setTimeto(FavoritedDealsList.get(position).getTimeto());
                deal.setTotalbooked(FavoritedDealsList.get(position).getTotalbooked());
                deal.setValidfor(FavoritedDealsList.get(position).getValidfor());
                deal.setViewcount(FavoritedDealsList.get(position).getViewcount());
                deal.setZoneid(FavoritedDealsList.get(position).getZoneid());


                Bundle bundle = new Bundle();
                bundle.putSerializable("deals_array", deal);
                intent.putExtras(bundle);
                intent.putExtra("favStatus","YES");
                intent.putExtra("HostURL", host_url);

                context.startActivity(intent);
            }
        });

        // The filled favorite icon is set on every bind, not only when the holder is created,
        // because holders are reused across rows.
        holder.ibtnFavorite.setImageResource(R.drawable.fav_blue_sel);
        holder.ibtnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the deal id and the position captured when this row was bound. The
                // removal callback deletes the row at that position.
                DealRemoveAsFavorite(FavoritedDealsList.get(position).getId(),position);
            }
        });

        holder.ibtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String dealName = FavoritedDealsList.get(position).getDescription();
                String dealId = FavoritedDealsList.get(position).getId();
                String landmark = FavoritedDealsList.get(position).getLandmark();
                Share(dealName,dealId,landmark);

            }
        });

    }


    /**
     * Builds a plain-text send intent and opens a chooser titled "Invite via". EXTRA_TEXT and
     * EXTRA_SUBJECT are each put twice, and the later put replaces the earlier. The subject
     * therefore ends up as the deal name plus a newline. The text ends up as the name, a blank
     * line, the landmark, then a link carrying the deal id.
     */
    public void Share(String dealName, String dealId, String landmark){
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        share_intent.putExtra(Intent.EXTRA_TEXT, "TEXT");
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when context is not an Activity.
        share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share_intent.putExtra(Intent.EXTRA_SUBJECT, "Invited to Download The App");
        share_intent.putExtra(Intent.EXTRA_SUBJECT, dealName + "\n");
        share_intent.putExtra(Intent.EXTRA_TEXT, dealName + "\n\n" + landmark + "\nhttps://partyhost.example/dealsdetails.php?id=" + dealId +"&advertiseId=%24%7Bproduct.id%7D");

        // If no app can handle the chooser, an alert is shown instead, and its OK button only
        // closes it.
        try {
            context.startActivity(Intent.createChooser(share_intent, "Invite via"));

        } catch (ActivityNotFoundException ex) {
            new AlertDialog.Builder(context)
                    .setMessage("Invite failed")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Shows a non-cancelable progress dialog, then posts DEALID and USERID as JSON to the
     * remove-from-favorites endpoint through the app's request queue. The dialog is dismissed in
     * both the response and error callbacks, so the screen stays blocked only until Volley
     * answers.
     */
    void DealRemoveAsFavorite(String dealId,final  int position) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEALID", dealId);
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
                        Gson gson = new Gson();
                        // The reply is parsed into BookedHostActivitiesModel only to read its
                        // RESULT field. Only an exact, case-sensitive SUCCESS removes the row; any
                        // other value is shown to the user as a toast.
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);

                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")) {
                            favStatus = "NO";
                            // Removes the entry at the position captured at bind time, then
                            // redraws the rows. Visible rows are rebound, so their listeners take
                            // their new positions. When the last entry is removed, a toast says
                            // that no deals remain.
                            FavoritedDealsList.remove(position);
                            notifyDataSetChanged();

                            if(FavoritedDealsList.size() == 0){
                                Toast.makeText(context, "No Deals Found.", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(context, bookedHostActivitiesModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after either branch, so the dialog closes whether or not the server
                        // accepted the removal.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is closed before any message is shown, so a failed request does not
                // leave the screen blocked.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("TagView", "onErrorResponse: error");
                // The checks run from most to least specific.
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
        // A 15000 ms timeout with zero retries means the removal POST is sent only once. If no
        // reply comes within 15 seconds, Volley reports a TimeoutError and the user sees the
        // slow-connectivity toast.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppConstants.requestQueue(context).add(postRequest);
    }


    /**
     * The fields are package-private so the separate binding class can assign them.
     * ButterKnife.bind in the constructor fills all of them from the row view, so a missing or
     * mistyped id fails when the holder is created, not later during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.right_side_text)
        TextView rightSideText;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.tagview_days)
        TagView tagviewDays;
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.txv_valid_till)
        TextView txvValidTill;
        @BindView(R.id.txv_valid_for)
        TextView txvValidFor;
        @BindView(R.id.ll_valid)
        LinearLayout llValid;
        @BindView(R.id.txv_price)
        TextView txvPrice;
        @BindView(R.id.txv_old_price)
        TextView txvOldPrice;
        @BindView(R.id.ibtn_favorite)
        ImageView ibtnFavorite;
        @BindView(R.id.ibtn_share)
        ImageView ibtnShare;
        @BindView(R.id.txv_buy)
        TextView txvBuy;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a host's deals in a RecyclerView, one row per entry of the supplied list, and lets the
 * user buy, share or favourite each deal. onBindViewHolder fills prices, validity, times and
 * weekday tags from the entry's DEALS bean, and attaches click listeners that capture the row
 * position. Buy opens DealsPayNowActivity, and share opens a text chooser. Favourite toggles
 * through DealAddAsFavorite or DealRemoveAsFavorite, which POST the deal and user ids. On a
 * SUCCESS result they write the new status into the list entry and redraw every row, so the icon
 * follows the data.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.DealsPayNowActivity;
import com.evvevo.partyscenes.customViews.tagview.Tag;
import com.evvevo.partyscenes.customViews.tagview.TagView;
import com.evvevo.partyscenes.models.BookedHostActivitiesModel;
import com.evvevo.partyscenes.models.HostDealModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DealsAdapterForHostDetailsPage extends RecyclerView.Adapter<DealsAdapterForHostDetailsPage.ViewHolder> {

    /**
     * Used to start the pay and share activities, build the dialogs and toasts, and obtain the
     * Volley request queue.
     */
    private Context context;
    /**
     * Held by reference, not copied, so favourite updates written into these entries are also seen
     * by whoever supplied the list.
     */
    private List<HostDealModel.DEALSBeanX> DealsList;
    /**
     * Each favourite call creates a new dialog and stores it here, and that call's callbacks
     * dismiss whatever dialog this field holds when they run.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Written during every bind and by successful favourite calls. Click handling reads the list
     * entry instead, so this only holds the last value written.
     */
    private String favStatus;
    /**
     * Passed unchanged to DealsPayNowActivity under the HostURL extra.
     */
    private String HostURL;

    public DealsAdapterForHostDetailsPage(Context context,List<HostDealModel.DEALSBeanX> list,String host_url) {
        this.context = context;
        this.DealsList = list;
        this.HostURL = host_url;

    }


    @Override
    public DealsAdapterForHostDetailsPage.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout parameters but not attached, because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deals_for_host_details_row_item, parent, false);
        return new DealsAdapterForHostDetailsPage.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DealsAdapterForHostDetailsPage.ViewHolder holder, final int position) {

        // OR-ing keeps the view's existing paint flags and adds strike-through. Binding a recycled
        // row again leaves the flag set once rather than toggling it.
        holder.txvOldPrice.setPaintFlags(holder.txvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both prices are shown exactly as received, prefixed with the rupee sign, with no number
        // formatting.
        holder.txvOldPrice.setText("₹ " + DealsList.get(position).getDEALS().getActualprice());
        holder.txvPrice.setText("₹ " + DealsList.get(position).getDEALS().getOfferprice());
        // A valid number of 2 shows as "Valid for : 2 Person"; the unit stays singular whatever
        // the count.
        holder.txvValidFor.setText("Valid for : " + DealsList.get(position).getDEALS().getValidnumber()+" Person" );

        // Expiry arrives as "yyyy-MM-dd" and is shown as "dd-MMM-yyyy", e.g. "2024-03-05" becomes
        // "05-Mar-2024". A missing or malformed expiry date leaves date1 null and is shown as
        // empty text.
        String date = DealsList.get(position).getDEALS().getExpdate();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = date != null ? dateFormat1.parse(date) : null;
        } catch (ParseException e1) {
        }
        DateFormat dateFormat3 = new SimpleDateFormat("dd-MMM-yyyy");
        String ValidForDate = date1 != null ? dateFormat3.format(date1) : "";


        holder.txvValidTill.setText("Valid Till : " + ValidForDate);

        // Deal target time :
        String Timefrom = DealsList.get(position).getDEALS().getTimefrom();
        String Timeto = DealsList.get(position).getDEALS().getTimeto();

        // Times arrive in 24-hour "HH:mm:ss" and are shown in 12-hour form, e.g. "18:30:00"
        // becomes "06:30 PM". If either string is missing or fails to parse, that time is shown
        // as empty text; a parse failure also prints the trace.
        String pattern = "HH:mm:ss";
        SimpleDateFormat spf = new SimpleDateFormat(pattern);
        Date newDate = null;
        Date newDate1 = null;
        // Both parses share one try block, so a bad start time also stops the end time from being
        // parsed and both sides show empty. A bad end time leaves the start time intact.
        try {
            newDate = Timefrom != null ? spf.parse(Timefrom) : null;
            newDate1 = Timeto != null ? spf.parse(Timeto) : null;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        spf = new SimpleDateFormat("hh:mm a");
        Timefrom = newDate != null ? spf.format(newDate) : "";
        Timeto = newDate1 != null ? spf.format(newDate1) : "";
        // With neither time available, the row reads " - ".
        holder.txvTime.setText(Timefrom + " - " + Timeto);

        holder.txvTitle.setText(DealsList.get(position).getDEALS().getDescription());
        holder.rightSideText.setText(DealsList.get(position).getDEALS().getDealtype());

        // TagView Creation

        ArrayList<Tag> tags1 = new ArrayList<>();
        // Days are checked Sunday through Saturday, so the tags appear in week order. A day is
        // tagged only when its field equals "yes" ignoring case, e.g. "YES" or "Yes". With no
        // matching day, the list stays empty and the row shows no day tags.
        if (DealsList.get(position).getDEALS().getSunday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Sun");
            tags1.add(tag);
        }
        if (DealsList.get(position).getDEALS().getMonday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Mon");
            tags1.add(tag);
        }
        if (DealsList.get(position).getDEALS().getTuesday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Tue");
            tags1.add(tag);
        }
        if (DealsList.get(position).getDEALS().getWednesday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Wed");
            tags1.add(tag);
        }
        if (DealsList.get(position).getDEALS().getThursday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Thu");
            tags1.add(tag);
        }
        if (DealsList.get(position).getDEALS().getFriday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Fri");
            tags1.add(tag);
        }
        if (DealsList.get(position).getDEALS().getSaturday().equalsIgnoreCase("yes")) {
            Tag tag = new Tag("Sat");
            tags1.add(tag);
        }

        // Tags are applied shortly after binding
        final ArrayList<Tag> tagsTemp = tags1;
        // The Handler uses the looper of the binding thread, the UI thread, and runs the swap 100
        // ms later. Removing all tags first keeps a recycled row from stacking the previous deal's
        // tags on top of the new ones.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                holder.tagviewDays.removeAllTags();
                holder.tagviewDays.addTags(tagsTemp);
            }
        }, 100);


        // Each bind replaces the listener, so a recycled row's button acts on the position
        // captured in its latest bind.
        holder.txvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, DealsPayNowActivity.class);
                HostDealModel.DEALSBeanX.DEALSBean deals_array = DealsList.get(position).getDEALS();
                Bundle args = new Bundle();
                // putSerializable requires the DEALS bean type to be Serializable, which lets it
                // travel inside the intent's extras.
                args.putSerializable("deals_array",deals_array);
                i.putExtras(args);
                // DealsPayNowActivity receives the favourite status as it stands in the list at
                // click time, not the value read when the row was bound.
                i.putExtra("favStatus",DealsList.get(position).getFAVSTATUS());
                i.putExtra("HostURL",HostURL);
                context.startActivity(i);
            }
        });

        favStatus = DealsList.get(position).getFAVSTATUS();

        // Any value other than YES in any case, such as NO, shows the unselected icon.
        if (favStatus.equalsIgnoreCase("YES")) {
            holder.ibtnFavorite.setImageResource(R.drawable.fav_blue_sel);
        } else {
            holder.ibtnFavorite.setImageResource(R.drawable.fav_blue);
        }

        holder.ibtnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current status is read from the list at click time, so a row whose add call
                // succeeded will call remove on its next tap, even before it is rebound.
                if (DealsList.get(position).getFAVSTATUS().equalsIgnoreCase("YES")) {
                    DealRemoveAsFavorite(DealsList.get(position).getDEALS().getId(),position);

                } else {
                    DealAddAsFavorite(DealsList.get(position).getDEALS().getId(),position);

                }

            }
        });

        holder.ibtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hostName = DealsList.get(position).getDEALS().getHostname();
                String dealName = DealsList.get(position).getDEALS().getDescription();
                String dealId = DealsList.get(position).getDEALS().getId();
                // The deal description serves as the deal name in the shared text and subject.
                Share(dealName,dealId,hostName);
            }
        });

    }


    @Override
    public int getItemCount() {
        return DealsList.size();
    }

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
        ImageButton ibtnFavorite;
        @BindView(R.id.ibtn_share)
        ImageButton ibtnShare;
        @BindView(R.id.txv_buy)
        TextView txvBuy;
        @BindView(R.id.rl_tag_container)
        RelativeLayout rl_container;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    // Share Dialog

    public void Share(String dealName,String dealId,String Hostname) {
        // Builds a plain-text send intent and offers it through a chooser titled "Invite via".
        Intent share_intent = new Intent();
        share_intent.setAction("android.intent.action.SEND");
        share_intent.setType("text/plain");
        // The later puts reuse the TEXT and SUBJECT keys and overwrite these first values. The
        // subject ends up as the deal name, and the text as the deal name, host name and a link
        // carrying the deal id.
        share_intent.putExtra("android.intent.extra.TEXT", "TEXT");
        share_intent.setFlags(268435456);
        share_intent.putExtra("android.intent.extra.SUBJECT", "Invited to Download The App");
        share_intent.putExtra("android.intent.extra.SUBJECT", dealName);
        share_intent.putExtra("android.intent.extra.TEXT", dealName+"\n\n"+Hostname+"\nhttps://dealsite.example/dealsdetails.php?id="+dealId+"&advertiseId=%24%7Bproduct.id%7D");
        try {
            // If no activity can handle the chooser, an "Invite failed" alert is shown instead;
            // its OK button only closes it.
            context.startActivity(Intent.createChooser(share_intent, "Invite via"));
        } catch (ActivityNotFoundException ex) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage("Invite failed").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                }
            }).create();
            alertDialog.show();
        }
    }

    // DealAddAsFavorite
    void DealAddAsFavorite(String DealId,final int position){
        // The non-cancelable dialog blocks further taps until one of the request callbacks
        // dismisses it.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is only printed, so the request is still sent with whichever
        // keys were set.
        try {
            jsonObject.put("DEALID",DealId);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "dealaddfev.php";

        // Volley delivers both callbacks on the main thread, so the list, the adapter and the
        // toasts can be touched directly in them.
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        // Only the RESULT field of the parsed reply is read. Any value other than
                        // exactly SUCCESS, which is case-sensitive, is shown to the user as a
                        // short toast.
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);
                        if(bookedHostActivitiesModel.getRESULT().equals("SUCCESS")){
                            favStatus = "YES";
                            // Writes YES into the list entry and redraws all rows; the icon
                            // changes through onBindViewHolder rather than being set here.
                            DealsList.get(position).setFAVSTATUS("YES");
                            notifyDataSetChanged();
                        }else{
                            Toast.makeText(context, bookedHostActivitiesModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();
                        }


                        // Runs after either outcome. The check skips dismissing when there is no
                        // dialog or it is already closed.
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
                // instanceof checks run in this order because NoConnectionError is a subclass of
                // NetworkError, so it must be tested first.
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
        // Uses a 15000 ms timeout with zero retries, so a slow server fails once with TimeoutError
        // after 15 seconds rather than the request being resent.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes onto the queue returned by AppConstants.requestQueue for this context.
        AppConstants.requestQueue(context).add(postRequest);
    }

    // Deal Remove From Favorite

    void DealRemoveAsFavorite(String DealId,final int position){
        // Follows the same steps as DealAddAsFavorite, but posts to the remove endpoint and writes
        // NO on success.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEALID",DealId);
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
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);
                        // Uses the same case-sensitive SUCCESS check as the add path; any other
                        // result is shown as a toast and the status stays as it was.
                        if(bookedHostActivitiesModel.getRESULT().equals("SUCCESS")){
                            favStatus = "NO";
                            DealsList.get(position).setFAVSTATUS("NO");
                            // Redrawing every row lets the rebind show the unselected icon for
                            // this entry.
                            notifyDataSetChanged();
                        }else{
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
                // Checks run in the same order as the add path. An error of any type not listed
                // closes the dialog without showing a toast.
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
        // Same policy as the add path: one attempt with a 15 second timeout.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppConstants.requestQueue(context).add(postRequest);
    }
}

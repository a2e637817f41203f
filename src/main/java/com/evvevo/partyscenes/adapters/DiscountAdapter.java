/*
 * Feeds a RecyclerView in which position 0 is a header holding a horizontal nested list of top
 * activities, and each later position n shows mActivities entry n-1 as a card with images, prices,
 * date and location. Binding reads each activity bean, works out the cheapest enabled price,
 * reformats the start date and time, and wires three actions. Tapping the card stores the
 * selection in static AppConstants fields and opens the details screen. The favourite button sends
 * a Volley POST that flips the bean's FAVSTATUS and rebinds every row, and the share button
 * renders the photo to a cached PNG and sends it with the activity text.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.ActivitiesDetailsPageActivity;
import com.evvevo.partyscenes.listeners.OnGridItemSelectedListener;
import com.evvevo.partyscenes.models.ActivitiesModel;
import com.evvevo.partyscenes.models.BookedHostActivitiesModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.BlurTransformation;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Scratch list reused by every item bind: it is cleared and then refilled with only the
     * enabled category totals of the row being bound, so it never carries values across rows.
     */
    private List<Integer> MinIntegerList = new ArrayList<>();
    private List<ActivitiesModel.ACTIVITIESBean> copyOfActivitiesAdapter = new ArrayList<>();
    private ProgressDialog mProgressDialog;
    private Context mContext;
    /**
     * Source for the header's nested list, handed to DiscountFirstRowAdapter when the header
     * holder is created; its size alone decides whether the header title shows.
     */
    private List<ActivitiesModel.ACTIVITIESBean> mTopactivities;
    /**
     * Row data held by reference, not copied; adapter position p reads index p-1, and the
     * favourite callbacks change FAVSTATUS on these beans in place.
     */
    private List<ActivitiesModel.ACTIVITIESBean> mActivities;
    private String mHost_url;
    private String mActivity_url;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Compared case-insensitively with "searchType" on every item bind, so it must be non-null; a
     * match hides the near-by filter bar on all rows.
     */
    private String cmngType;
    private OnGridItemSelectedListener mOnGridItemSelectedListener;

    /**
     * getItemViewType returns only TYPER_PAGER (0, for position 0) or TYPE_ITEM (1, for every
     * other position), and onCreateViewHolder branches on exactly these two values.
     */
    private static final int TYPE_ITEM = 1;
    private static final int HEADER_PAGER_LAYOUT = 1;
    private static final int TYPER_PAGER = 0;

    /**
     * All lists and strings are stored as given, so later changes the caller makes to them appear
     * only after it calls a notify method.
     */
    public DiscountAdapter(Context context, String host_url, String activity_url, List<ActivitiesModel.ACTIVITIESBean> topactivities,
                           List<ActivitiesModel.ACTIVITIESBean> activities, List<ActivitiesModel.ACTIVITIESBean> copy, String search) {
        this.mContext = context;
        this.mTopactivities = topactivities;
        this.mActivities = activities;
        this.mHost_url = host_url;
        this.mActivity_url = activity_url;
        this.copyOfActivitiesAdapter = copy;
        cmngType = search;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The header's nested list and its adapter are built once, when the header holder is
        // created; onBindViewHolder later only toggles the header title.
        if (viewType == TYPER_PAGER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_discount_view_pager, parent, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(v);
            holder = headerViewHolder;

            mLayoutManager = new LinearLayoutManager(mContext) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {

                        private static final float SPEED = 5000f;

                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            return SPEED / displayMetrics.densityDpi;
                        }
                    };
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }
            };
            // The header's nested list scrolls horizontally in normal order, starting at the first
            // item, and uses the same base image URLs as the main rows.
            mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            headerViewHolder.recyclerView.setLayoutManager(mLayoutManager);
            DiscountFirstRowAdapter mAdapter = new DiscountFirstRowAdapter(mContext, mHost_url, mActivity_url, mTopactivities);
            mLayoutManager.scrollToPosition(0);
            headerViewHolder.recyclerView.setAdapter(mAdapter);
            // Fixed size lets RecyclerView skip re-measuring itself when the nested items change,
            // and disabling nested scrolling keeps it from passing scroll to the outer list.
            headerViewHolder.recyclerView.setHasFixedSize(true);
            headerViewHolder.recyclerView.setNestedScrollingEnabled(false);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_row_item, null);
            RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
            holder = viewHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final int position = pos;
        // Dispatch uses the holder's class rather than the view type; both end up the same because
        // each view type creates exactly one holder class.
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            if (mTopactivities.size() == 0) {
                headerHolder.headerTitle.setVisibility(View.GONE);
            } else {
                headerHolder.headerTitle.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof RecyclerViewHolder) {
            // Item rows are offset by one because of the header row
            final RecyclerViewHolder genericViewHolder = (RecyclerViewHolder) holder;
            // The offset maps adapter position 3 to list index 2; the same URL feeds both image
            // loads and is captured by the share listener.
            final String imageUrl = mActivity_url + mActivities.get(position - 1).getACTIVITY().getImage();

            // Blurred copy of the photo for the backdrop; both loads decode the bitmap to fit
            // 1080x600 to limit memory.
            Glide.with(mContext)
                    .load(imageUrl)
                    .asBitmap()
                    .override(1080, 600)
                    .transform(new BlurTransformation(mContext))
                    .into(genericViewHolder.blurImage);

            Glide.with(mContext)
                    .load(imageUrl).asBitmap()
                    .override(1080, 600)
                    .into(genericViewHolder.image);

            // Each view gets its own drawable instance rather than sharing one between the card
            // and the total layout.
            genericViewHolder.cardView.setBackground(getGradientDrawable());
            genericViewHolder.rl_total_layout.setBackground(getGradientDrawable());

            String title = mActivities.get(position - 1).getACTIVITY().getActivityname() + " @ " + mActivities.get(position - 1).getACTIVITY().getHostname();

            genericViewHolder.title.setText(title);
            genericViewHolder.distance.setText(String.valueOf(mActivities.get(position - 1).getDISTANCE()) + " Km Away");

            // Each total is base price plus cover charge, parsed as longs; a stag "500" with cover
            // "200" gives 700. Long.parseLong throws NumberFormatException on a non-numeric
            // string, and nothing here catches it.
            final long stagTotal = Long.parseLong(mActivities.get(position - 1).getACTIVITY().getStag()) + Long.parseLong(mActivities.get(position - 1).getACTIVITY().getStagCover());
            final long coupleTotal = Long.parseLong(mActivities.get(position - 1).getACTIVITY().getCouple()) + Long.parseLong(mActivities.get(position - 1).getACTIVITY().getCoupleCover());
            final long ladiesTotal = Long.parseLong(mActivities.get(position - 1).getACTIVITY().getLadies()) + Long.parseLong(mActivities.get(position - 1).getACTIVITY().getLadiesCover());

            MinIntegerList.clear();

            // Only categories whose status is "yes" (any case) count toward the "Onwards" price;
            // with none enabled the row shows " - ".
            if (mActivities.get(position - 1).getACTIVITY().getStagstatus().equalsIgnoreCase("yes"))
                MinIntegerList.add((int) stagTotal);

            if (mActivities.get(position - 1).getACTIVITY().getLadystatus().equalsIgnoreCase("yes"))
                MinIntegerList.add((int) ladiesTotal);
            if (mActivities.get(position - 1).getACTIVITY().getCouplestatus().equalsIgnoreCase("yes"))
                MinIntegerList.add((int) coupleTotal);

            // Example: stag enabled at 700, ladies enabled at 0, couple disabled at 1200 gives min
            // 0 and shows " FREE"; with only stag and couple enabled it shows "₹700 Onwards".
            Integer minimumCost = MinIntegerList.isEmpty() ? null : Collections.min(MinIntegerList);
            if (minimumCost == null) {
                genericViewHolder.txv_total.setText(" - ");
            } else if (minimumCost == 0) {
                genericViewHolder.txv_total.setText(" FREE");
            } else {
                genericViewHolder.txv_total.setText("₹" + minimumCost + " Onwards");
            }

            // Per-category prices show regardless of status; a total longer than four digits is
            // cut, so 12500 shows "₹1250.." while 999 shows "₹999". The unary plus leaves the
            // number unchanged.
            if (String.valueOf(stagTotal).length() > 4) {
                genericViewHolder.maleAmount.setText("₹" + String.valueOf(stagTotal).substring(0, 4) + "..");
            } else {
                genericViewHolder.maleAmount.setText("₹" + +stagTotal);
            }

            if (String.valueOf(coupleTotal).length() > 4) {
                genericViewHolder.coupleAmount.setText("₹" + String.valueOf(coupleTotal).substring(0, 4) + "..");
            } else {
                genericViewHolder.coupleAmount.setText("₹" + +coupleTotal);
            }

            if (String.valueOf(ladiesTotal).length() > 4) {
                genericViewHolder.femaleAmount.setText("₹" + String.valueOf(ladiesTotal).substring(0, 4) + "..");
            } else {
                genericViewHolder.femaleAmount.setText("₹" + +ladiesTotal);
            }

            // Expects at least one host category and shows the first; an empty list throws
            // IndexOutOfBoundsException.
            genericViewHolder.txv_category_name.setText(mActivities.get(position - 1).getHOST_CATEGORY().get(0).getName());

            genericViewHolder.txv_tag.setText(mActivities.get(position - 1).getACTIVITY().getTag());

            String time = mActivities.get(position - 1).getACTIVITY().getStartime();
            // Converts a 24-hour "HH:mm" time into 12-hour form, so "21:30" becomes "09:30 PM";
            // the AM/PM marker follows the default locale.
            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            final SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm aa");
            Date dt = null;
            String startTime = null;

            try {
                dt = sdf.parse(time);
                startTime = sdfs.format(dt);
            } catch (ParseException e) {
                // start time stays null
            }

            SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
            Date d = null;
            String startdate = mActivities.get(position - 1).getACTIVITY().getStartdate();
            try {
                d = f1.parse(startdate);
            } catch (ParseException e) {
                // date stays null
            }
            SimpleDateFormat f2 = new SimpleDateFormat("dd-MMM-yyyy");
            // An unparseable start date is shown as the raw string instead of "dd-MMM-yyyy".
            String strDate = d != null ? f2.format(d) : startdate;

            // Four spaces separate date and time; when time parsing failed, string concatenation
            // renders the null as the text "null".
            genericViewHolder.txv_date.setText(strDate + "    " + startTime);

            genericViewHolder.txv_location.setText(mActivities.get(position - 1).getACTIVITY().getLocation());

            genericViewHolder.rl_total_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Shared static state is set before the details screen starts; the stored
                    // position is the adapter position, one more than the list index.
                    AppConstants.Activitiestype = "nearby";
                    AppConstants.Activitiesposition = position;

                    if ("YES".equalsIgnoreCase(mActivities.get(position - 1).getFAVSTATUS()))
                        AppConstants.Activitiesfav = true;
                    else
                        AppConstants.Activitiesfav = false;

                    Bundle bundle = new Bundle();
                    // The cast requires the bean to implement Serializable, or the tap throws
                    // ClassCastException.
                    bundle.putSerializable("activity", (Serializable) mActivities.get(position - 1));
                    Intent intent = new Intent(mContext, ActivitiesDetailsPageActivity.class);
                    intent.putExtra("HOST_URL", mHost_url);
                    intent.putExtra("ACTIVITY_URL", mActivity_url);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                }
            });

            // The filter bar appears only on the first item row, the one just below the header;
            // the search check below can still hide it.
            if (position == 1) {
                genericViewHolder.rl_near_by_filter.setVisibility(View.VISIBLE);
            } else {
                genericViewHolder.rl_near_by_filter.setVisibility(View.GONE);
            }

            if (cmngType.equalsIgnoreCase("searchType")) {
                genericViewHolder.rl_near_by_filter.setVisibility(View.GONE);
            }

            // Only a status equal to "YES", ignoring case, shows the selected icon; null or any
            // other value shows the plain one.
            if (mActivities.get(position - 1).getFAVSTATUS() == null) {
                genericViewHolder.ibtn_favorite.setImageResource(R.drawable.fav_blue);
            } else {
                if (mActivities.get(position - 1).getFAVSTATUS().equalsIgnoreCase("YES")) {
                    genericViewHolder.ibtn_favorite.setImageResource(R.drawable.fav_blue_sel);
                } else {
                    genericViewHolder.ibtn_favorite.setImageResource(R.drawable.fav_blue);
                }
            }

            genericViewHolder.ibtn_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // "YES" leads to removal, while null or any other value leads to adding; the
                    // list index, not the adapter position, is passed on.
                    if (mActivities.get(position - 1).getFAVSTATUS() == null) {
                        ActivityAddAsFavorite(position - 1);
                    } else {
                        if (mActivities.get(position - 1).getFAVSTATUS().equalsIgnoreCase("YES")) {
                            ActivityRemoveAsFavorite(position - 1);
                        } else {
                            ActivityAddAsFavorite(position - 1);
                        }
                    }

                }
            });

            genericViewHolder.ibtn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri bmpUri = Uri.parse(imageUrl);
                    String an = mActivities.get(position - 1).getACTIVITY().getActivityname();
                    String Desc = mActivities.get(position - 1).getACTIVITY().getDescription();
                    String activity_id = mActivities.get(position - 1).getACTIVITY().getActivityid();
                    // Shares the pixels the sharp image view currently draws, not a fresh download
                    // from imageUrl.
                    shareBitmap(screenShot(genericViewHolder.image), "myimage", an, Desc, activity_id);
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPER_PAGER : TYPE_ITEM;
    }

    public boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty activity list still gives a count of 1 and
        // shows only the header.
        return mActivities.size() + 1;
    }

    /** The activity of the row at the given adapter position (row 0 is the header). */
    public ActivitiesModel.ACTIVITIESBean getActivity(int position) {
        // Position must be at least 1; position 0 would read index -1 and throw.
        return mActivities.get(position - 1);
    }

    protected GradientDrawable getGradientDrawable() {
        // A gray fill with 10 px rounded corners; a new instance is returned on each call.
        GradientDrawable grad = new GradientDrawable();

        grad.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        grad.setColor(Color.GRAY);
        grad.setCornerRadius(10f);
        grad.setGradientRadius(10f);
        return grad;
    }

    public Bitmap screenShot(View view) {

        // The bitmap is sized to the view's current laid-out width and height, and draw() paints
        // the view's present state into it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void shareBitmap(Bitmap bitmap, String fileName, String activityName, String Desc, String activityId) {
        try {
            // A fixed name means each share overwrites the same PNG in the app's cache directory.
            File file = new File(mContext.getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            // The image is written and attached only when the bitmap has both dimensions nonzero;
            // otherwise the share falls back to text-only with type text/plain.
            if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // Makes the cached file readable by all apps, so the receiver can open it through the
            // file Uri.
            file.setReadable(true, false);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets startActivity work even when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0)
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType(bitmap.getWidth() != 0 && bitmap.getHeight() != 0 ? "image/png" : "text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "TEXT");
            intent.putExtra(Intent.EXTRA_SUBJECT, activityName);
            // This second EXTRA_TEXT put replaces the earlier "TEXT", so the shared text is the
            // name, a blank line, the description and a details link built from the activity id.
            intent.putExtra(Intent.EXTRA_TEXT, activityName + "\n\n" + Desc + "\n" + "https://eventsite.example/activiti_details.php?id=" + activityId + "&" + "advertiseId=%24%7Bproduct.id%7D");
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Unable to share", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up every row view once, when the row is inflated, so binding does no findViewById
     * calls.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView title;
        private TextView headerTitle;
        private ImageView image;
        private ImageView blurImage;
        private TextView distance;
        private TextView maleAmount;
        private TextView coupleAmount;
        private TextView femaleAmount;
        private TextView txv_category_name;
        private RelativeLayout rl_near_by_filter;
        private TextView txv_tag;
        private TextView txv_date;
        private TextView txv_location;
        private TextView txv_total;
        private RelativeLayout rl_total_layout;
        private CardView cardView;
        private ImageButton ibtn_favorite;
        private ImageButton ibtn_share;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            image = (ImageView) itemView.findViewById(R.id.ivPhoto);
            title = (TextView) itemView.findViewById(R.id.pandaName);
            distance = (TextView) itemView.findViewById(R.id.txv_distance);
            maleAmount = (TextView) itemView.findViewById(R.id.txv_male_price);
            coupleAmount = (TextView) itemView.findViewById(R.id.txv_couple_price);
            femaleAmount = (TextView) itemView.findViewById(R.id.txv_ladies_price);
            // headerTitle uses the txv_category_name id, while the row's category text is bound
            // through txv_category_name1.
            headerTitle = (TextView) itemView.findViewById(R.id.txv_category_name);
            txv_category_name = (TextView) itemView.findViewById(R.id.txv_category_name1);
            rl_near_by_filter = (RelativeLayout) itemView.findViewById(R.id.rl_near_by_filter);
            txv_tag = (TextView) itemView.findViewById(R.id.txv_tag);
            txv_date = (TextView) itemView.findViewById(R.id.txv_date);
            txv_location = (TextView) itemView.findViewById(R.id.txv_location);
            txv_total = (TextView) itemView.findViewById(R.id.txv_total);
            rl_total_layout = (RelativeLayout) itemView.findViewById(R.id.rl_total_layout);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            ibtn_favorite = (ImageButton) itemView.findViewById(R.id.ibtn_favorite);
            ibtn_share = (ImageButton) itemView.findViewById(R.id.ibtn_share);
            blurImage = (ImageView) itemView.findViewById(R.id.blurimage);

        }

        @Override
        public void onClick(View v) {
        }

    }

    /**
     * Holds the nested horizontal list and the title that onBindViewHolder hides when there are no
     * top activities.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        private TextView headerTitle;

        public HeaderViewHolder(View v) {
            super(v);
            recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
            headerTitle = (TextView) v.findViewById(R.id.txv_category_name);
        }
    }

    /**
     * Marks the activity at list index i as a favourite on the server; only a "SUCCESS" reply
     * updates the local bean, and a non-cancelable dialog covers the wait.
     */
    void ActivityAddAsFavorite(final int i) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("Loading");
        // Non-cancelable, so the user cannot dismiss it; only one of the two callbacks below
        // removes it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ACTIVITYID", mActivities.get(i).getACTIVITY().getActivityid());
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "activityaddasfav.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);
                        // Exact-case match; any other RESULT string is shown to the user as a
                        // toast and leaves FAVSTATUS unchanged.
                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")) {
                            mActivities.get(i).setFAVSTATUS("YES");
                            // Rebinds every row so the icon and the captured click listeners pick
                            // up the new status.
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(mContext, bookedHostActivitiesModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();
                        }
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed before any branch runs, so no error type can leave it
                // stuck on screen.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("TagView", "onErrorResponse: error");
                // In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested
                // first to get its own message; error types not listed here show no toast.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(mContext, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(mContext, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(mContext, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(mContext, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(mContext, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        // A 15000 ms timeout with zero retries means a single attempt; the backoff multiplier then
        // has no effect.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppConstants.requestQueue(mContext).add(postRequest);
    }

    /**
     * Mirrors ActivityAddAsFavorite, except that it posts to the removal endpoint and sets
     * FAVSTATUS to "NO" on success.
     */
    void ActivityRemoveAsFavorite(final int i) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ACTIVITYID", mActivities.get(i).getACTIVITY().getActivityid());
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
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);
                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")) {
                            // "NO" is not "YES", so after rebinding the row shows the plain icon
                            // and the next tap adds the favourite again.
                            mActivities.get(i).setFAVSTATUS("NO");
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(mContext, bookedHostActivitiesModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();
                        }
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same handling as in the add request: the dialog goes first, then a toast chosen
                // by error class, with NoConnectionError tested before its parent NetworkError.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("TagView", "onErrorResponse: error");
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(mContext, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(mContext, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(mContext, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(mContext, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(mContext, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppConstants.requestQueue(mContext).add(postRequest);
    }
}

/*
 * Feeds a vertical RecyclerView whose position 0 is a header holding a horizontal carousel of
 * banner entries, and whose position n shows entry n-1 of chAlltimeList. Binding the header
 * computes each banner's distance from the user's stored coordinates and sorts the banners nearest
 * first before handing them to a nested adapter. Binding a row fills its text and image, picks
 * today's timing string to decide Open Now or Closed Now, shows its distance, and wires buttons
 * for details, schedule, share, call, directions and favourite. distanceFrom leaves its results in
 * shared fields that callers read straight after calling it, so that call must come first.
 * Favourite buttons post a JSON request through Volley and, on success, change the row's FAVSTATUS
 * and rebind every position.
 */
package com.evvevo.partyscenes.adapters;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;
import com.evvevo.partyscenes.activities.ScheduleActivity;
import com.evvevo.partyscenes.models.BookedHostActivitiesModel;
import com.evvevo.partyscenes.models.ChListingNewModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.GPSTracker;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class CohDetailsAdapter extends RecyclerView.Adapter<CohDetailsAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's own list object, since the constructor only casts it; the header bind
     * sorts this same list in place, so the caller sees the new order too.
     */
    private ArrayList<ChListingNewModel.DATABean> bannerList;
    /**
     * Row data; adapter position p reads index p-1 here because position 0 is the header, so this
     * list's size sets the row count.
     */
    private ArrayList<ChListingNewModel.DATABean> chAlltimeList;
    private String bannerHostUrl;
    private String HostImageUrl;
    private String Hostcategory;
    private String Distance;
    /**
     * Written by distanceFrom in kilometres; it stays null until the first call, which is why the
     * header loop reads it only right after calling distanceFrom.
     */
    private Float distanceInKm;
    /**
     * Text form of distanceInKm from distanceFrom, with up to two decimals; the row bind resets it
     * to empty first, and an empty value shows a dash instead of a number.
     */
    private String formattedDistanceInKm;
    /**
     * Mode string from the constructor; "searchType" and "happyHoursType" hide the nearby filter
     * bar. It is dereferenced on every row bind, so it must not be null.
     */
    private String cmngType;
    private AppPreference appPreference;
    /**
     * Replaced on every header bind; the carousel's scroll listener reads the item count through
     * this field, so it refers to the newest header's manager.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    private static final int PERMISSION_REQUEST_CODE = 5;
    /**
     * View type codes: getItemViewType returns TYPER_PAGER for position 0 and TYPE_ITEM for the
     * rest, and onCreateViewHolder branches on these two values.
     */
    private static final int TYPER_PAGER = 0;
    private static final int HEADER_PAGER_LAYOUT = 1;
    private static final int TYPE_ITEM = 1;
    /**
     * One dialog shared by both favourite requests; each request replaces it, and the callbacks
     * dismiss whichever dialog the field holds at that moment.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Shared between binds and the directions click; each of them resets these to empty before
     * reading the current host, so an earlier row's coordinates are not reused.
     */
    private String destinationLatitude = "";
    private String destinationLongitude = "";
    private GPSTracker gps;
    /**
     * Last values parsed from the stored preferences; when the preferences are empty they keep
     * their previous values, which are 0.0 before any parse.
     */
    private double userlatitude, userlongitude;
    /**
     * Lets the location-settings prompt from binding appear at most once per adapter instance,
     * across the header and all rows; the directions button prompts without this check.
     */
    private boolean settingsAlertShown = false;

    //Constructor
    public CohDetailsAdapter(Context context, List<ChListingNewModel.DATABean> bannerList, List<ChListingNewModel.DATABean> chAlltimeList, String cohUrl, String host_url, String search) {
        // Stores the context, both lists, the two image base URLs and the mode string; nothing is
        // loaded here, all work happens during binding.
        this.mContext = context;
        // A cast, not a copy: a List that is not an ArrayList fails here with ClassCastException.
        this.bannerList = (ArrayList<ChListingNewModel.DATABean>) bannerList;
        this.chAlltimeList = (ArrayList<ChListingNewModel.DATABean>) chAlltimeList;
        this.bannerHostUrl = cohUrl;
        this.HostImageUrl = host_url;
        this.cmngType = search;
        // AppPreference supplies the stored user latitude and longitude strings that every
        // distance and direction step reads.
        this.appPreference = new AppPreference(context);
    }

    /**
     * Inflates the carousel layout for the header type and the row layout for items; any other
     * type code leaves the holder null. HeaderViewHolder extends ViewHolder, so the row field
     * lookups also run on the header layout, and ids that layout lacks give null fields.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder genericViewHolder = null;
        View view = null;
        if (viewType == TYPER_PAGER) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_category_banner_view_pager, viewGroup, false);
            genericViewHolder = new HeaderViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coh_details_row_item, viewGroup, false);
            genericViewHolder = new ViewHolder(view);
        }

        return genericViewHolder;
    }

    /**
     * Binds the header or a row depending on the holder's class; HeaderViewHolder is tested first
     * because, being a subclass, it would also pass the ViewHolder test.
     */
    @Override
    public void onBindViewHolder(final ViewHolder genericViewHolder, final int position) {
        // position 0 is the banner header, the rest are list items
        if (genericViewHolder instanceof HeaderViewHolder) {

            final HeaderViewHolder headerHolder = (HeaderViewHolder) genericViewHolder;

            // A new tracker on each header bind; it only decides whether the stored coordinates
            // get re-read, since the user position itself comes from AppPreference.
            gps = new GPSTracker(mContext);
            // check if GPS enabled
            if (gps.canGetLocation()) {
                // Both stored strings must be non-empty; Double.valueOf throws
                // NumberFormatException if they hold text that is not a number.
                if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                    userlatitude = Double.valueOf(appPreference.getUserLatitude());
                    userlongitude = Double.valueOf(appPreference.getUserLongitude());
                }
            } else {
                // can't get location
                // GPS or Network is not enabled
                // Ask user to enable GPS/network in settings, once for all rows
                if (!settingsAlertShown) {
                    // Set before the alert is shown so that the rows bound right after the header
                    // skip a second prompt.
                    settingsAlertShown = true;
                    gps.showSettingsAlert();
                }
            }

            // Gives each banner a distance only when stored user coordinates exist; otherwise its
            // distance is whatever the bean already held, and the sort below uses that value.
            for (ChListingNewModel.DATABean dataBean : bannerList) {
                dataBean.getHOST_DATA().getLatitude();
                dataBean.getHOST_DATA().getLongitude();

                if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                    // Host coordinates go first and user coordinates second; distanceFrom parses
                    // all four with Double.parseDouble, so a null or non-numeric host value throws
                    // here.
                    distanceFrom(dataBean.getHOST_DATA().getLatitude(), dataBean.getHOST_DATA().getLongitude(), String.valueOf(userlatitude), String.valueOf(userlongitude));
                    // Uses the numeric distance distanceFrom just stored, not its locale-formatted
                    // text.
                    double distance = distanceInKm;
                    // Kilometres as a double, e.g. 1534 m gives 1.534.
                    dataBean.setDistance(distance);
                }
            }

            // Sorts nearest first before the nested adapter receives the list, so the carousel
            // opens on the closest banner.
            sortCHAlltimeList(bannerList);

            // A fresh horizontal manager per bind, stored in the field the scroll listener reads.
            mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            headerHolder.recyclerView.setLayoutManager(mLayoutManager);
            CohDetailsCategoryBannerAdapter mAdapter = new CohDetailsCategoryBannerAdapter(mContext, bannerHostUrl, bannerList);
            mLayoutManager.scrollToPosition(0);
            headerHolder.recyclerView.setAdapter(mAdapter);
            headerHolder.recyclerView.setNestedScrollingEnabled(true);

            headerHolder.btn_left.setVisibility(View.GONE);
            // The carousel starts at its first item, so the left arrow starts hidden; the right
            // arrow shows only for more than three banners, e.g. four banners show it and three do
            // not.
            headerHolder.btn_right.setVisibility((bannerList.size() > 3) ? View.VISIBLE : View.GONE);

            // Removing old listeners first keeps a recycled header from collecting one more
            // listener on every bind.
            headerHolder.recyclerView.clearOnScrollListeners();
            headerHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Re-checks both arrows whenever the scroll state changes. The
                    // completely-visible lookups return RecyclerView.NO_POSITION, which is -1,
                    // when no item is fully shown, so both arrows then show. Example: six banners
                    // with index 5 fully visible hide the right arrow.
                    int totalItemCount = mLayoutManager.getItemCount();
                    int firstVisibleItemIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    int lastVisibleItemIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                    headerHolder.btn_left.setVisibility(firstVisibleItemIndex == 0 ? View.GONE : View.VISIBLE);
                    headerHolder.btn_right.setVisibility(lastVisibleItemIndex == totalItemCount - 1 ? View.GONE : View.VISIBLE);
                }
            });

            headerHolder.btn_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scrolls to the first partly visible item, which pulls a half-shown item at
                    // the left edge fully into view; the right arrow does the same with the last
                    // partly visible item.
                    headerHolder.recyclerView.smoothScrollToPosition(
                            ((LinearLayoutManager) headerHolder.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                }
            });

            headerHolder.btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerHolder.recyclerView.smoothScrollToPosition(
                            ((LinearLayoutManager) headerHolder.recyclerView.getLayoutManager()).findLastVisibleItemPosition());
                }
            });

            // The header title hides when there are no banners, while the empty carousel stays
            // bound.
            if (bannerList.size() == 0) {
                headerHolder.headerTitle.setVisibility(View.GONE);
            } else {
                headerHolder.headerTitle.setVisibility(View.VISIBLE);
            }

        } else if (genericViewHolder instanceof ViewHolder) {

            //If near by filter visibility show or gone
            if (position == 1) {
                genericViewHolder.rl_near_by_filter.setVisibility(View.VISIBLE);
            } else {
                genericViewHolder.rl_near_by_filter.setVisibility(View.GONE);
            }

            // These two modes override the rule above and hide the filter bar on every row,
            // position 1 included.
            if (cmngType.equalsIgnoreCase("searchType") || cmngType.equalsIgnoreCase("happyHoursType")) {
                genericViewHolder.rl_near_by_filter.setVisibility(View.GONE);
            }

            // position - 1 turns the adapter position into a chAlltimeList index, since the header
            // takes position 0; every lookup and click in this branch uses the same offset.
            genericViewHolder.txv_time.setText(chAlltimeList.get(position - 1).getHOST_DATA().getAvgrating());
            // The image URL is HostImageUrl joined directly with the host's display image name;
            // the loader drawable shows until Glide finishes.
            Glide.with(mContext).load(HostImageUrl + chAlltimeList.get(position - 1).getHOST_DATA().getDisplayimg()).placeholder(R.drawable.loader).into(genericViewHolder.imgUser);
            genericViewHolder.mTxv_rating.setText(chAlltimeList.get(position - 1).getHOST_DATA().getAvgrating() + "/5");
            genericViewHolder.txv_total_cost.setText("Price for Two  " + "\u20B9" + chAlltimeList.get(position - 1).getHOST_DATA().getCostfor2());
            genericViewHolder.txv_location.setText(chAlltimeList.get(position - 1).getHOST_DATA().getLandmark());
            genericViewHolder.txv_name.setText(chAlltimeList.get(position - 1).getHOST_DATA().getName());

            // With a non-null status, "no" in any case clears the right-hand drawable and any
            // other value shows the blue tick; a null status leaves the drawable as an earlier
            // bind of this view set it.
            if (chAlltimeList.get(position - 1).getHOST_DATA().getActivationstatus() != null) {
                if(genericViewHolder.txv_name != null){
                    if (chAlltimeList.get(position - 1).getHOST_DATA().getActivationstatus().equalsIgnoreCase("no")) {
                        genericViewHolder.txv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        genericViewHolder.txv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bluetick, 0);
                    }
                }
            }

            /************** For Time Cal ***************/
            Calendar c = Calendar.getInstance();
            // Today's date is formatted here only for filterTiming, which parses it back to find
            // the weekday name.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String today = sdf.format(c.getTime());
            ChListingNewModel.DATABean.TIMINGSBean filteredTiming = filterTiming(today, position - 1);
            // Shows the chosen timing string as the row's hours; the open-now check below works on
            // this same string.
            genericViewHolder.txv_time.setText(filteredTiming.getTimings());

            if (filteredTiming.getTimings() != null) {
                // Splits on commas with any surrounding spaces, then each part on '-'. Example:
                // "11:00 AM-03:00 PM, 07:00 PM-11:30 PM" gives two ranges, each split into a start
                // and an end. At most three ranges are read; a range that is exactly "-" counts as
                // closed.
                String[] openNowArray = filteredTiming.getTimings().split("\\s*,\\s*");

                String[] firstTime = null, secondTime = null, thirdTime = null;
                if (openNowArray.length > 0) {
                    firstTime = openNowArray[0].split("-");
                }
                if (openNowArray.length > 1) {
                    secondTime = openNowArray[1].split("-");
                }
                if (openNowArray.length > 2) {
                    thirdTime = openNowArray[2].split("-");
                }

                boolean firstTimeOpen = false, secondTimeOpen = false, thirdTimeOpen1 = false;

                // The current time as 24-hour HH:mm:ss, the form isTimeBetweenTwoTime expects.
                Date presentTime = Calendar.getInstance().getTime();

                SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                String CurrentTime = df.format(presentTime);

                // Parses 12-hour range ends with an AM/PM marker in the default locale; df1 then
                // rewrites each as HH:mm:ss, e.g. "07:00 PM" becomes "19:00:00".
                final SimpleDateFormat spf = new SimpleDateFormat("hh:mm a");

                try {
                    SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss");

                    if (openNowArray[0] != null) {
                        if (openNowArray[0].equalsIgnoreCase("-")) {
                            firstTimeOpen = false;
                        } else {
                            Date newDate = spf.parse(firstTime[0]);
                            Date newDate2 = spf.parse(firstTime[1]);
                            String firstTimeStart = df1.format(newDate);
                            String firstTimeEnd = df1.format(newDate2);
                            if (firstTimeStart != null && firstTimeEnd != null) {
                                // Example: an 11:00 AM-03:00 PM range checked at 13:20:05 compares
                                // "11:00:00", "15:00:00" and "13:20:05" and is open.
                                firstTimeOpen = isTimeBetweenTwoTime(firstTimeStart, firstTimeEnd, CurrentTime);
                            }
                        }

                        // openNowArray[1] and [2] are read only when present. firstTime[1] is read
                        // with no length check, so a range with no '-' throws
                        // ArrayIndexOutOfBoundsException, which the ParseException catch does not
                        // handle.
                        if (openNowArray.length > 1 && openNowArray[1] != null) {
                            if (openNowArray[1].equalsIgnoreCase("-")) {
                                secondTimeOpen = false;
                            } else {
                                Date second = spf.parse(secondTime[0]);
                                Date second2 = spf.parse(secondTime[1]);
                                String secondTimeStart = df1.format(second);
                                String secondTimeEnd = df1.format(second2);
                                if (second != null && second2 != null) {
                                    secondTimeOpen = isTimeBetweenTwoTime(secondTimeStart, secondTimeEnd, CurrentTime);
                                }
                            }
                        }

                        if (openNowArray.length > 2 && openNowArray[2] != null) {
                            if (openNowArray[2].equalsIgnoreCase("-")) {
                                thirdTimeOpen1 = false;
                            } else {
                                Date third = spf.parse(thirdTime[0]);
                                Date third2 = spf.parse(thirdTime[1]);
                                String thirdTimeStart = df1.format(third);
                                String thirdTimeEnd = df1.format(third2);
                                if (third != null && third2 != null) {
                                    thirdTimeOpen1 = isTimeBetweenTwoTime(thirdTimeStart, thirdTimeEnd, CurrentTime);
                                }
                            }
                        }

                        // One open range is enough for Open Now in green; otherwise Closed Now
                        // shows in red.
                        if (firstTimeOpen || secondTimeOpen || thirdTimeOpen1) {
                            genericViewHolder.txv_open_now.setText("Open Now");
                            genericViewHolder.txv_open_now.setTextColor(Color.parseColor("#64C63E"));
                        } else {
                            genericViewHolder.txv_open_now.setText("Closed Now");
                            genericViewHolder.txv_open_now.setTextColor(Color.parseColor("#FE3824"));
                        }
                    }
                } catch (ParseException e) {
                    // A ParseException from any range ends the block before the label is set, so
                    // the label keeps whatever text this view showed before.
                    e.printStackTrace();
                }

            }

            // Only the first category's name is shown; an empty category list shows empty text.
            Hostcategory = "";
            if (chAlltimeList.get(position - 1).getHOST_CATEGORY().size() == 0) {
                Hostcategory = "";
                genericViewHolder.txv_category_name.setText(Hostcategory);
            } else {
                Hostcategory = chAlltimeList.get(position - 1).getHOST_CATEGORY().get(0).getName();
                genericViewHolder.txv_category_name.setText(Hostcategory);
            }

            // the field is overwritten by later binds, so the click keeps this row's category
            final String rowCategory = Hostcategory;
            // Captured now because the call click runs later, when shared state may describe
            // another row.
            final String phoneNumber = chAlltimeList.get(position - 1).getHOST_DATA().getManagerno();
            // create class object
            gps = new GPSTracker(mContext);

            // check if GPS enabled
            if (gps.canGetLocation()) {

                // The destination is read only when canGetLocation reports true; both fields are
                // reset first so an earlier row's coordinates never carry into this one.
                if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                    userlatitude = Double.valueOf(appPreference.getUserLatitude());
                    userlongitude = Double.valueOf(appPreference.getUserLongitude());
                }

                destinationLatitude = "";
                destinationLongitude = "";

                if (chAlltimeList.get(position - 1).getHOST_DATA().getLatitude() != null) {
                    destinationLatitude = chAlltimeList.get(position - 1).getHOST_DATA().getLatitude();
                }
                if (chAlltimeList.get(position - 1).getHOST_DATA().getLongitude() != null) {
                    destinationLongitude = chAlltimeList.get(position - 1).getHOST_DATA().getLongitude();
                }

            } else {
                // can't get location
                // GPS or Network is not enabled
                // Ask user to enable GPS/network in settings, once for all rows
                if (!settingsAlertShown) {
                    settingsAlertShown = true;
                    gps.showSettingsAlert();
                }
                destinationLatitude = "";
                destinationLongitude = "";
            }

            // A distance is shown only when both host coordinates and both stored user coordinates
            // exist; distanceFrom sets formattedDistanceInKm as a side effect, which the check
            // below reads. Example: 12.3456 km shows "12.35 Km Away", and 3.0 km shows "3 Km Away"
            // because "#.##" drops zero decimals.
            if (!destinationLatitude.isEmpty() && !destinationLongitude.isEmpty()) {
                formattedDistanceInKm = "";
                if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                    distanceFrom(destinationLatitude, destinationLongitude, String.valueOf(userlatitude), String.valueOf(userlongitude));
                }

            } else {
                // Without host coordinates the text is cleared so the dash fallback shows.
                formattedDistanceInKm = "";
            }

            if (!formattedDistanceInKm.isEmpty()) {
                genericViewHolder.txv_distance.setText(formattedDistanceInKm + " Km Away");
            } else {
                genericViewHolder.txv_distance.setText(" -  Km Away");
            }

            genericViewHolder.rl_parent_list_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored in shared statics for HostDetailsNewActivity to read back. A null
                    // FAVSTATUS counts as favourite here, though the row shows it as not
                    // favourite.
                    AppConstants.hostfavposition = position - 1;

                    if (chAlltimeList.get(position - 1).getFAVSTATUS() == null) {
                        AppConstants.hostsfav = true;
                    } else if (chAlltimeList.get(position - 1).getFAVSTATUS().equalsIgnoreCase("YES")) {
                        AppConstants.hostsfav = true;
                    } else {
                        AppConstants.hostsfav = false;
                    }

                    // Passes the row's fields as plain extras and, below, six lists as
                    // serializable extras; the opening-hours extra is today's string, taken from
                    // filteredTiming at bind time.
                    Intent CohDetailsActivity = new Intent(mContext, HostDetailsNewActivity.class);
                    CohDetailsActivity.putExtra("title", chAlltimeList.get(position - 1).getHOST_DATA().getName());
                    CohDetailsActivity.putExtra("Rating", chAlltimeList.get(position - 1).getHOST_DATA().getAvgrating());
                    CohDetailsActivity.putExtra("Name", chAlltimeList.get(position - 1).getHOST_DATA().getName());
                    CohDetailsActivity.putExtra("category", rowCategory);
                    CohDetailsActivity.putExtra("HostID", chAlltimeList.get(position - 1).getHOST_DATA().getId());
                    CohDetailsActivity.putExtra("Location", chAlltimeList.get(position - 1).getHOST_DATA().getLandmark());
                    CohDetailsActivity.putExtra("Manager_No", chAlltimeList.get(position - 1).getHOST_DATA().getManagerno());
                    CohDetailsActivity.putExtra("destinationLatitude", chAlltimeList.get(position - 1).getHOST_DATA().getLatitude());
                    CohDetailsActivity.putExtra("destinationLongitude", chAlltimeList.get(position - 1).getHOST_DATA().getLongitude());
                    CohDetailsActivity.putExtra("ImageUrl", HostImageUrl + chAlltimeList.get(position - 1).getHOST_DATA().getDisplayimg());
                    CohDetailsActivity.putExtra("favStatus", chAlltimeList.get(position - 1).getFAVSTATUS());

                    //Open Now
                    CohDetailsActivity.putExtra("opennow", filteredTiming.getTimings());
                    CohDetailsActivity.putExtra("activationStatus", chAlltimeList.get(position - 1).getHOST_DATA().getActivationstatus());


                    // The getters' lists are cast to ArrayList so they can go into the Bundle as
                    // Serializable; a getter returning another List type fails here with
                    // ClassCastException.
                    ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean> stag_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean>) chAlltimeList.get(position - 1).getGUESTLISTSTAG();
                    ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean> couple_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean>) chAlltimeList.get(position - 1).getGUESTLISTCOUPLE();
                    ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean> host_special_events_array = (ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean>) chAlltimeList.get(position - 1).getHOST_SPL_EVENTS();
                    ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean> music_array = (ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean>) chAlltimeList.get(position - 1).getMUSICTIMING();
                    ArrayList<ChListingNewModel.DATABean.TIMINGSBean> timing_array = (ArrayList<ChListingNewModel.DATABean.TIMINGSBean>) chAlltimeList.get(position - 1).getTIMINGS();
                    ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean> girl_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean>) chAlltimeList.get(position - 1).getGUESTLISTGIRL();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("stag_array", stag_array);
                    bundle.putSerializable("couple_array", couple_array);
                    // The key "host_category_array" carries the special-events list, not the
                    // categories.
                    bundle.putSerializable("host_category_array", host_special_events_array);
                    bundle.putSerializable("music_array", music_array);
                    bundle.putSerializable("timing_array", timing_array);
                    bundle.putSerializable("girl_array", girl_array);
                    CohDetailsActivity.putExtras(bundle);

                    mContext.startActivity(CohDetailsActivity);

                }
            });

            // Sends the same six lists under the same keys as the details click, with no host
            // fields.
            genericViewHolder.ibtn_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ScheduleActivity.class);
                    ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean> girl_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean>) chAlltimeList.get(position - 1).getGUESTLISTGIRL();
                    ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean> stag_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean>) chAlltimeList.get(position - 1).getGUESTLISTSTAG();
                    ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean> couple_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean>) chAlltimeList.get(position - 1).getGUESTLISTCOUPLE();
                    ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean> host_special_events_array = (ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean>) chAlltimeList.get(position - 1).getHOST_SPL_EVENTS();
                    ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean> music_array = (ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean>) chAlltimeList.get(position - 1).getMUSICTIMING();
                    ArrayList<ChListingNewModel.DATABean.TIMINGSBean> timing_array = (ArrayList<ChListingNewModel.DATABean.TIMINGSBean>) chAlltimeList.get(position - 1).getTIMINGS();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("stag_array", stag_array);
                    bundle.putSerializable("couple_array", couple_array);
                    bundle.putSerializable("host_category_array", host_special_events_array);
                    bundle.putSerializable("music_array", music_array);
                    bundle.putSerializable("timing_array", timing_array);
                    bundle.putSerializable("girl_array", girl_array);
                    intent.putExtras(bundle);

                    mContext.startActivity(intent);
                }
            });

            genericViewHolder.ibtn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Uri bmpUri;

                    String uriFilePath = HostImageUrl + chAlltimeList.get(position - 1).getHOST_DATA().getDisplayimg();
                    bmpUri = Uri.parse(uriFilePath);

                    String hostName = chAlltimeList.get(position - 1).getHOST_DATA().getName();
                    String hostId = chAlltimeList.get(position - 1).getHOST_DATA().getId();
                    String landmark = chAlltimeList.get(position - 1).getHOST_DATA().getLandmark();

                    // Shares a bitmap drawn from the row's image view as it looks at click time,
                    // so an image still loading shares the placeholder.
                    shareBitmap(screenShot(genericViewHolder.imgUser), "myimage", hostName, hostId, landmark);
                }
            });

            // Without CALL_PHONE it only asks for the permission, with request code 1, and places
            // no call; the user must tap again after granting. mContext must be an Activity for
            // this cast.
            genericViewHolder.ll_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        // ACTION_CALL dials the captured manager number directly rather than
                        // opening the dialer.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        mContext.startActivity(intent);
                    }
                }
            });

            genericViewHolder.ll_direction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // create class object
                    gps = new GPSTracker(mContext);

                    // Re-reads this row's coordinates on click, since the shared fields may hold
                    // another row's values by now.
                    destinationLatitude = "";
                    destinationLongitude = "";

                    if (chAlltimeList.get(position - 1).getHOST_DATA().getLatitude() != null) {
                        destinationLatitude = chAlltimeList.get(position - 1).getHOST_DATA().getLatitude();
                    }
                    if (chAlltimeList.get(position - 1).getHOST_DATA().getLongitude() != null) {
                        destinationLongitude = chAlltimeList.get(position - 1).getHOST_DATA().getLongitude();
                    }

                    if (!destinationLatitude.isEmpty() && !destinationLongitude.isEmpty()) {

                        // check if GPS enabled
                        if (gps.canGetLocation()) {

                            // The maps intent starts only when stored user coordinates exist; if
                            // they are empty nothing happens and no message is shown.
                            if (!appPreference.getUserLatitude().isEmpty() && !appPreference.getUserLongitude().isEmpty()) {
                                userlatitude = Double.valueOf(appPreference.getUserLatitude());
                                userlongitude = Double.valueOf(appPreference.getUserLongitude());

                                destinationLatitude = chAlltimeList.get(position - 1).getHOST_DATA().getLatitude();
                                destinationLongitude =chAlltimeList.get(position - 1).getHOST_DATA().getLongitude();


                                // Builds a maps web URL with the user as source and the host as
                                // destination, each as a latitude,longitude pair, and lets the
                                // system pick the app that opens it.
                                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?saddr=" + userlatitude + "," + userlongitude + "&daddr=" + destinationLatitude + "," + destinationLongitude));
                                mContext.startActivity(intent);
                            }

                        } else {
                            // can't get location
                            // GPS or Network is not enabled
                            // Ask user to enable GPS/network in settings
                            gps.showSettingsAlert();
                        }

                    } else {
                        // Reached when the host lacks either coordinate, before any location
                        // check.
                        Toast.makeText(mContext, chAlltimeList.get(position - 1).getHOST_DATA().getName() + " Don't have an location co-ordinates", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            // "YES".equals is null-safe, so a null status shows the not-favourite icon and the
            // Favorite label.
            if ("YES".equals(chAlltimeList.get(position - 1).getFAVSTATUS())) {
                genericViewHolder.ibtn_fav.setImageResource(R.drawable.fav_blue_sel);
                genericViewHolder.txv_fav_title.setText("UnFavorite");
            } else {
                genericViewHolder.ibtn_fav.setImageResource(R.drawable.fav_blue);
                genericViewHolder.txv_fav_title.setText("Favorite");
            }

            genericViewHolder.ibtn_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles by the current status and passes the list index, not the adapter
                    // position, to the request methods.
                    if (chAlltimeList.get(position - 1).getFAVSTATUS().equals("YES")) {
                        HostRemoveAsFavorite(position - 1);
                    } else {
                        HostAddAsFavorite(position - 1);
                    }

                }
            });
        }
    }

    /**
     * Position 0 alone is the header; every other position is a row.
     */
    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPER_PAGER : TYPE_ITEM;
    }

    public boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * One more than the row count for the header, so an empty row list still shows the header.
     */
    @Override
    public int getItemCount() {
        return chAlltimeList.size() + 1;
    }

    /**
     * Looks up the row's views by id once per holder; ids missing from the inflated layout leave
     * their field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTxv_rating;
        private TextView txv_total_cost;
        private TextView txv_time;
        private TextView txv_distance;
        private TextView txv_location;
        private TextView txv_name;
        private TextView txv_category_name;
        private TextView txv_title_category;
        private ImageView imgUser;
        private RelativeLayout rl_parent_list_map;
        private LinearLayout ll_schedule, ll_call, ll_direction, ll_fav;
        private ImageButton ibtn_fav;
        private TextView txv_fav_title;
        private ImageButton ibtn_share, ibtn_schedule;
        private CardView cardView;
        private RelativeLayout rl_near_by_filter;
        private TextView txv_open_now;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxv_rating = (TextView) itemView.findViewById(R.id.txv_rating);
            txv_total_cost = (TextView) itemView.findViewById(R.id.txv_total_cost);
            txv_time = (TextView) itemView.findViewById(R.id.txv_time);
            txv_distance = (TextView) itemView.findViewById(R.id.txv_distance);
            txv_location = (TextView) itemView.findViewById(R.id.txv_location);
            txv_name = (TextView) itemView.findViewById(R.id.txv_name);
            txv_category_name = (TextView) itemView.findViewById(R.id.txv_category_name);
            txv_title_category = (TextView) itemView.findViewById(R.id.txv_title_category);
            imgUser = (ImageView) itemView.findViewById(R.id.img_user);
            rl_parent_list_map = (RelativeLayout) itemView.findViewById(R.id.rl_parent_list_map);
            ll_schedule = (LinearLayout) itemView.findViewById(R.id.ll_schedule);
            ll_call = (LinearLayout) itemView.findViewById(R.id.ll_call);
            ll_direction = (LinearLayout) itemView.findViewById(R.id.ll_direction);
            ll_fav = (LinearLayout) itemView.findViewById(R.id.ll_fav);
            ibtn_fav = (ImageButton) itemView.findViewById(R.id.ibtn_favorite);
            txv_fav_title = (TextView) itemView.findViewById(R.id.txv_fav_title);
            ibtn_share = (ImageButton) itemView.findViewById(R.id.ibtn_share);
            ibtn_schedule = (ImageButton) itemView.findViewById(R.id.ibtn_schedule);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            rl_near_by_filter = (RelativeLayout) itemView.findViewById(R.id.rl_near_by_filter);
            txv_open_now = (TextView) itemView.findViewById(R.id.txv_open_now);
        }
    }

    /**
     * Extends ViewHolder so onCreateViewHolder can return one type, which means the row lookups
     * also run against the header layout. Its title uses the txv_category_name id from that
     * layout.
     */
    public class HeaderViewHolder extends ViewHolder {
        RecyclerView recyclerView;
        private TextView headerTitle;
        Button btn_left;
        Button btn_right;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            headerTitle = (TextView) itemView.findViewById(R.id.txv_category_name);
            btn_left = (Button) itemView.findViewById(R.id.btn_left);
            btn_right = (Button) itemView.findViewById(R.id.btn_right);

        }
    }

    /**
     * Marks the host at list index position as favourite. Shows a non-cancelable progress dialog,
     * then posts HOSTID and USERID as JSON; the response callbacks update the row and close the
     * dialog.
     */
    void HostAddAsFavorite(final int position) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();

        try {
            // A JSONException here is only logged, and the request is still sent with whatever
            // fields were put.
            jsonObject.put("HOSTID", chAlltimeList.get(position).getHOST_DATA().getId());
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "hostaddasfav.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());

                        Gson gson = new Gson();
                        // The reply is mapped onto BookedHostActivitiesModel only to read its
                        // RESULT field.
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);

                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")) {
                            chAlltimeList.get(position).setFAVSTATUS("YES");
                            // Rebinds every position, the header included, so the banner distances
                            // are recomputed and the banners sorted again.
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

                // The dialog closes before any message so the user is not left blocked.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                Log.d("TagView", "onErrorResponse: error");
                // Order matters: NoConnectionError extends NetworkError in Volley, so it must be
                // tested first to get its own message. Error types not listed here show no
                // message.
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

        // 15000 ms timeout with 0 retries, so a timeout ends the request after one try and goes to
        // the error callback.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // AppConstants.requestQueue supplies the queue from the context.
        AppConstants.requestQueue(mContext).add(postRequest);
    }

    /**
     * Mirror of HostAddAsFavorite: posts the same JSON to the remove endpoint and, on SUCCESS,
     * sets the row's FAVSTATUS to "NO".
     */
    void HostRemoveAsFavorite(final int position) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("HOSTID", chAlltimeList.get(position).getHOST_DATA().getId());
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "hostremovefromfav.php";

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());

                        Gson gson = new Gson();
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);

                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")) {
                            // Only this value differs from the add path's success handling; the
                            // rebind then shows the Favorite label and icon.
                            chAlltimeList.get(position).setFAVSTATUS("NO");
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

    /**
     * Returns the straight-line distance in kilometres between A and B, and also leaves it in
     * distanceInKm and its text in formattedDistanceInKm. Each string goes through
     * Double.parseDouble, so null throws NullPointerException and other non-numeric text
     * NumberFormatException.
     */
    public double distanceFrom(String latA, String lngA, String latB, String lngB) {
        Location locationA = new Location("point A");

        locationA.setLatitude(Double.parseDouble(latA));
        locationA.setLongitude(Double.parseDouble(lngA));

        Location locationB = new Location("point B");

        locationB.setLatitude(Double.parseDouble(latB));
        locationB.setLongitude(Double.parseDouble(lngB));

        // Location.distanceTo gives metres as a float; dividing by 1000 keeps float math, e.g.
        // 2500 m gives 2.5 km.
        distanceInKm = locationA.distanceTo(locationB) / 1000;
        DecimalFormat df = new DecimalFormat("#.##");
        // "#.##" keeps at most two decimals and no trailing zeros, e.g. 2.5 gives "2.5"; the
        // decimal separator follows the default locale.
        formattedDistanceInKm = df.format(distanceInKm);
        System.out.println(formattedDistanceInKm);

        return distanceInKm;
    }

    /**
     * Returns the first TIMINGS entry whose day starts with today's short weekday name in the
     * English, such as "Thu" matching "Thursday". If none matches, it returns an empty bean
     * whose getTimings() is null, so the caller skips the open-now block. The date goes through a
     * format and parse round trip only to get the weekday.
     */
    private ChListingNewModel.DATABean.TIMINGSBean filterTiming(String dateStr, int position) {
        ChListingNewModel.DATABean.TIMINGSBean timingsBean = new ChListingNewModel.DATABean.TIMINGSBean();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
            CharSequence dayOfTheWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date); // Thu
            // The first matching entry wins, and the match is case sensitive: a day of "Thursday"
            // or "Thu" matches today's "Thu", while "thursday" does not.
            for (int i = 0; i < chAlltimeList.get(position).getTIMINGS().size(); i++) {
                if (chAlltimeList.get(position).getTIMINGS().get(i).getDay().startsWith((String) dayOfTheWeek)) {
                    timingsBean.setDay(chAlltimeList.get(position).getTIMINGS().get(i).getDay());
                    timingsBean.setHappyhourtime(chAlltimeList.get(position).getTIMINGS().get(i).getHappyhourtime());
                    timingsBean.setTimings((chAlltimeList.get(position).getTIMINGS().get(i).getTimings()));
                    timingsBean.setDescription((chAlltimeList.get(position).getTIMINGS().get(i).getDescription()));
                    return timingsBean;
                }
            }
        } catch (ParseException e) {
        }
        return timingsBean;
    }

    /**
     * Sorts the given list in place by getDistance, smallest first; Collections.sort is stable, so
     * equal distances keep their earlier order.
     */
    public void sortCHAlltimeList(List<ChListingNewModel.DATABean> list) {
        Collections.sort(list, new Comparator<ChListingNewModel.DATABean>() {
            @Override
            public int compare(ChListingNewModel.DATABean o1, ChListingNewModel.DATABean o2) {
                double d1 = o1.getDistance();
                double d2 = o2.getDistance();
                // Double.compare orders NaN after every number and -0.0 before 0.0.
                return Double.compare(d1, d2);
            }
        });
    }

    /**
     * Draws the view's current content into a new bitmap of its size; a view not yet laid out has
     * width or height 0, which createBitmap rejects with IllegalArgumentException. ARGB_8888 uses
     * 4 bytes per pixel, e.g. 400 x 300 takes 480,000 bytes.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG into the app cache, then starts an ACTION_SEND intent carrying
     * that file, the host name as subject and a text message.
     */
    private void shareBitmap(Bitmap bitmap, String fileName, String HostName, String hostId, String landmark) {
        try {
            // The fixed name means each share overwrites the previous image file.
            File file = new File(mContext.getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // Made readable by all so the receiving app can open it through the file URI.
            file.setReadable(true, false);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets startActivity work when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            // The caught Exception covers the file write and the startActivity call; any failure
            // is logged and told to the user.
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_TEXT, "TEXT");
            intent.putExtra(Intent.EXTRA_SUBJECT, HostName + "\n");
            // Intent extras behave like a Bundle, so this later EXTRA_TEXT replaces the "TEXT"
            // value put above; the message is the name, a blank line, the landmark and a link
            // holding the host id.
            intent.putExtra(Intent.EXTRA_TEXT, HostName + "\n" + "\n" + landmark + "\n" + "https://venue-listing.example/host_details.php?id=" + hostId + "&advertiseId=%24%7Bproduct.id%7D");

            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Unable to share", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tells whether currentTime lies within initialTime to finalTime, all as zero-padded
     * "HH:mm:ss" strings. Each is loaded into a Calendar holding today's date, then the Calendars
     * are compared. Example: "11:00:00" to "15:00:00" gives true at "14:59:59" and false at
     * "15:00:00".
     */
    public boolean isTimeBetweenTwoTime(String initialTime, String finalTime,
                                        String currentTime) {
        boolean OpenStatus = false;
        final Calendar calendar1 = Calendar.getInstance();
        // The loop body takes three tokens per pass, so each string must have exactly three
        // colon-separated parts; fewer, as in "11:00", throws NoSuchElementException.
        StringTokenizer st = new StringTokenizer(initialTime, ":");
        while (st.hasMoreElements()) {
            String hourOfDay = st.nextElement().toString();
            String minute = st.nextElement().toString();
            String second = st.nextElement().toString();
            calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourOfDay));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(minute));
            calendar1.set(Calendar.SECOND, Integer.parseInt(second));
        }
        final Calendar calendar2 = Calendar.getInstance();
        st = new StringTokenizer(finalTime, ":");
        while (st.hasMoreElements()) {
            String hourOfDay = st.nextElement().toString();
            String minute = st.nextElement().toString();
            String second = st.nextElement().toString();
            calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourOfDay));
            calendar2.set(Calendar.MINUTE, Integer.parseInt(minute));
            calendar2.set(Calendar.SECOND, Integer.parseInt(second));

        }
        final Calendar calendar3 = Calendar.getInstance();
        st = new StringTokenizer(currentTime, ":");
        while (st.hasMoreElements()) {
            String hourOfDay = st.nextElement().toString();
            String minute = st.nextElement().toString();
            String second = st.nextElement().toString();
            calendar3.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourOfDay));
            calendar3.set(Calendar.MINUTE, Integer.parseInt(minute));
            calendar3.set(Calendar.SECOND, Integer.parseInt(second));

        }
        // Reads an end earlier than the start as a span that crosses midnight and moves the end to
        // the next day, or the start to the previous day when the current time is before the end.
        // Example: "22:00:00" to "02:00:00" at 23:00 gives an end of 02:00 tomorrow. The
        // comparison is on the text, which orders correctly only because the values are
        // zero-padded HH:mm:ss.
        if (finalTime.compareTo(initialTime) < 0) {
            if (currentTime.compareTo(finalTime) < 0) {
                calendar1.add(Calendar.DATE, -1);// yesterday
            } else {
                calendar2.add(Calendar.DATE, 1);// tomorrow
            }
        }
        final Date actualTime = calendar3.getTime();
        // The start is inclusive and the end is exclusive. In an overnight span a moment after
        // midnight, such as 01:00 against 22:00 to 02:00, is compared with yesterday's 22:00.
        if ((actualTime.after(calendar1.getTime()) || actualTime.compareTo(calendar1.getTime()) == 0) && actualTime.before(calendar2.getTime())) {
            OpenStatus = true;
        }
        return OpenStatus;
    }

}

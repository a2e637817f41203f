/*
 * Shows one venue's detail screen. The header text and image come from intent extras, and five tab
 * fragments receive the host id. A seven-day calendar writes the chosen day's hours, happy hour,
 * music, special event and guest-list prices into ScheduleFragment's static views. The six per-day
 * lists start from intent extras; when the Schedule label is tapped they are reloaded from
 * SharedPreferences, the saved favorites, or the deals extras, depending on
 * AppConstants.comimgFromActivities. The filter and get methods then pick each list's entry for a
 * date's weekday. Header buttons toggle favorites, share a screenshot, call, open directions or
 * fetch bookable activities, the network ones as Volley POSTs parsed with Gson.
 */
package com.evvevo.partyscenes.activities;

import android.Manifest;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.adapters.CalenderAdapter;
import com.evvevo.partyscenes.fragments.DetailsFragment;
import com.evvevo.partyscenes.fragments.HostDetailsDealsFragment;
import com.evvevo.partyscenes.fragments.MenuFragment;
import com.evvevo.partyscenes.fragments.PhotosFragment;
import com.evvevo.partyscenes.fragments.ReviewNewFragment;
import com.evvevo.partyscenes.fragments.ScheduleFragment;
import com.evvevo.partyscenes.models.BookedHostActivitiesModel;
import com.evvevo.partyscenes.models.ChListingNewModel;
import com.evvevo.partyscenes.models.DealsMainPageModel;
import com.evvevo.partyscenes.models.UserFavModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.GPSTracker;
import com.evvevo.partyscenes.utils.RecyclerItemClickListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the interaction listener interfaces of PhotosFragment and MenuFragment; the only
 * callback, onFragmentInteraction, does nothing here. Screen state is split between instance
 * fields, public static fields and AppConstants, so a change made in one place can affect the
 * others.
 */
public class HostDetailsNewActivity extends AppCompatActivity implements PhotosFragment.OnFragmentInteractionListener
        , MenuFragment.OnFragmentInteractionListener {
    //**** View Pager related variables ****//
    private TabLayout tabLayout;
    /**
     * Pager for the five tab fragments built in setupViewPager. It and the tab strip are hidden
     * while the schedule container is shown, and shown again when the label returns to Schedule.
     */
    private ViewPager viewPager;
    @BindView(R.id.htab_appbar)
    AppBarLayout htabAppbar;
    @BindView(R.id.ibtn_call)
    ImageButton ibtnCall;
    @BindView(R.id.ibtn_direction)
    ImageButton ibtnDirection;
    @BindView(R.id.ibtn_share)
    ImageButton ibtnShare;
    @BindView(R.id.rl_detail_tag)
    RelativeLayout rlDetailTag;
    @BindView(R.id.txv_category_name)
    TextView txvCategoryName;
    @BindView(R.id.txv_location)
    TextView txvLocation;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.imageContainer)
    RelativeLayout imageContainer;
    /**
     * Header image; the share button captures this view as drawn, not the downloaded file.
     */
    @BindView(R.id.imv_image)
    ImageView imvImage;
    @BindView(R.id.txv_book_now)
    TextView txvBookNow;
    /**
     * Container for the framework ScheduleFragment in schedule mode; hidden in overview mode.
     */
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Venue coordinates kept as the raw extra strings. The direction button treats an empty value
     * as missing coordinates and puts them into the route URL without parsing them.
     */
    private String destinationLatitude, destinationLongitude;
    /**
     * Created afresh on each direction tap; only its canGetLocation answer and its settings alert
     * are used, since the start point comes from AppPreference.
     */
    private GPSTracker gps;
    /**
     * Start point for directions, parsed from the latitude and longitude strings stored in
     * AppPreference; Double.valueOf needs both to be numeric.
     */
    private double userlatitude, userlongitude;
    @BindView(R.id.imv_blue_tick)
    ImageView imvBlueTick;

    /**
     * Static, so the reference is shared by every instance of the activity and is reassigned by
     * each onCreate and onResume to that instance's rating view.
     */
    public static TextView txvRating;
    private String activationStatus;
    private AppPreference appPreference;
    private ProgressDialog mProgressDialog;
    private RequestQueue mRequestQueue;
    /**
     * Favorite state held as a string. Exactly "YES" means favorited; any other value is treated
     * as not favorited. It is seeded from the favStatus extra and overwritten with "YES" or "NO"
     * after a successful add or remove request.
     */
    public static String favStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Static like txvRating. The favorite responses change its icon after the request returns, so
     * it points at the view of the most recently resumed instance.
     */
    public static ImageButton ibtnFavorite;
    private String hostId;
    /**
     * Number dialed by the call button through a tel: URI, taken unchanged from the Manager_No
     * extra.
     */
    public static String manager_no;
    /**
     * imageUrl is loaded by Glide into the header. openNow is passed under the opennow key to
     * every tab fragment in setupViewPager.
     */
    private String imageUrl, openNow;

    //**** Calender related variables ****//
    private RecyclerView recyclerView_schedule;
    /**
     * Seven dd/MM/yyyy strings from getDates, today first. A calendar cell's position indexes this
     * list, and the delayed updates always read index 0.
     */
    private ArrayList<String> dateList;
    /**
     * Filled from a successful booking response and handed on to BookedHostActivitiesActivity,
     * together with host_category_array.
     */
    private ArrayList<BookedHostActivitiesModel.ACTIVITIESBean> activities_array = new ArrayList<BookedHostActivitiesModel.ACTIVITIESBean>();
    private ArrayList<BookedHostActivitiesModel.HOSTCATEGORYBean> host_category_array = new ArrayList<BookedHostActivitiesModel.HOSTCATEGORYBean>();
    /**
     * Saved favorites restored by loadFavorites. favSelectedPoaition picks the favorite whose
     * schedule is copied when the source is favorites.
     */
    private ArrayList<UserFavModel.FAVHOSTSBean> Favorites_Array = new ArrayList<UserFavModel.FAVHOSTSBean>();
    /**
     * Per-day schedule lists searched by filterTiming, filteredMusicTiming, filteredHostCategory
     * and getStag/getCouple/getGirl. These initial empty lists are replaced in onCreate by the
     * intent extras, and may be replaced again when Schedule is tapped.
     */
    private ArrayList<ChListingNewModel.DATABean.TIMINGSBean> timing_array = new ArrayList<>();
    private ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean> stag_array = new ArrayList<>();
    private ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean> couple_array = new ArrayList<>();
    private ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean> category_array = new ArrayList<>();
    private ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean> music_array = new ArrayList<>();
    private ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean> girl_array = new ArrayList<>();
    /**
     * Deal lists read from the deals_array or topdeals_array extra; favSelectedPoaition selects
     * the entry whose schedule is converted.
     */
    private ArrayList<DealsMainPageModel.DEALSBean> deals_array = new ArrayList<>();
    private ArrayList<DealsMainPageModel.TOPDEALSBean> topdeals_array = new ArrayList<>();
    private CalenderAdapter mAdapter_calender;
    /**
     * Each holds three strings in a fixed order: cover, entry and their integer sum, for instance
     * ["500", "1000", "1500"]. The schedule views read indexes 0, 1 and 2.
     */
    private ArrayList<String> stag, couple, girl;
    /**
     * Position extra, default 0. It indexes whichever list the source selects (favorites, deals or
     * top deals), so it must refer to that same ordering.
     */
    private int favSelectedPoaition;
    /**
     * Toggle label whose own text, Schedule or Overview, records which mode the screen is in.
     */
    private TextView txvScedule;

    /**
     * Builds the screen in a fixed order: bind views, read extras, build the tabs, build the
     * calendar, then choose schedule mode or overview mode from
     * AppConstants.typeForScheduleChecking. Every calendar lookup reads the per-day lists taken
     * from the extras, so those assignments must come before any date can be tapped or the delayed
     * update runs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_details_new);
        // Binding comes first because the toolbar and every other @BindView field used below stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // initToolbar sets the same toolbar again and enables the up arrow. The built-in title is
        // switched off, so toolbarTitle carries the title text.
        initToolbar();
        appPreference = new AppPreference(HostDetailsNewActivity.this);
        // These views are looked up by id rather than bound. The rating and favorite views go into
        // static fields, and the schedule grid and label are used inside the listeners created
        // below.
        txvRating = (TextView) findViewById(R.id.txv_rating);
        ibtnFavorite = (ImageButton) findViewById(R.id.ibtn_favorite);
        recyclerView_schedule = (RecyclerView) findViewById(R.id.recyclerview_schedule);
        txvScedule = (TextView) findViewById(R.id.txv_scedule);

        //*********Getting Data from Previous Activity
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        // The rating is shown as the extra followed by "/5", so an extra of "4.2" displays as
        // 4.2/5.
        String rating = getIntent().getStringExtra("Rating");
        txvRating.setText(rating + "/5");
        txvTitle.setText(getIntent().getStringExtra("Name"));
        txvCategoryName.setText(getIntent().getStringExtra("category"));
        txvLocation.setText(getIntent().getStringExtra("Location"));
        hostId = getIntent().getStringExtra("HostID");
        destinationLatitude = getIntent().getStringExtra("destinationLatitude");
        destinationLongitude = getIntent().getStringExtra("destinationLongitude");
        manager_no = getIntent().getStringExtra("Manager_No");
        imageUrl = getIntent().getStringExtra("ImageUrl");
        favSelectedPoaition = getIntent().getIntExtra("position", 0);
        favStatus = getIntent().getStringExtra("favStatus");
        activationStatus = getIntent().getStringExtra("activationStatus");
        Intent myIntent = getIntent(); // gets the previously created intent
        // The six schedule lists arrive as Serializable extras under fixed keys. The category list
        // is read from host_category_array but is passed on to ScheduleFragment as category_array.
        Bundle bundle = myIntent.getExtras();
        stag_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean>) bundle.getSerializable("stag_array");
        couple_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean>) bundle.getSerializable("couple_array");
        category_array = (ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean>) bundle.getSerializable("host_category_array");
        music_array = (ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean>) bundle.getSerializable("music_array");
        timing_array = (ArrayList<ChListingNewModel.DATABean.TIMINGSBean>) bundle.getSerializable("timing_array");
        girl_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean>) bundle.getSerializable("girl_array");
        openNow = getIntent().getStringExtra("opennow");


        // Glide shows the loader drawable until the header image arrives.
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.loader)
                .into(imvImage);
        // The comparison calls equals on the extra, so the favStatus extra is expected to be
        // present. It is case-sensitive, and only "YES" shows the selected icon.
        if (favStatus.equals("YES")) {
            ibtnFavorite.setImageResource(R.drawable.fav_sel_new);
        } else {
            ibtnFavorite.setImageResource(R.drawable.fav1);
        }

        // The toolbar's up arrow closes this activity rather than navigating to a parent.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // The adapter has to be attached before setupWithViewPager, because the tab strip builds
        // its tabs from the adapter's page titles: Details, Deals, Menu, Photos, Rating.
        viewPager = (ViewPager) findViewById(R.id.pager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        // A missing activationStatus leaves the verified tick at its layout visibility. "no" in
        // any case hides it, and any other value shows it.
        if (activationStatus != null) {
            if (activationStatus.equalsIgnoreCase("no")) {
                imvBlueTick.setVisibility(View.GONE);

            } else {
                imvBlueTick.setVisibility(View.VISIBLE);
            }
        }

        // Arriving from deals or top deals opens page 1, which is the Deals tab given the order
        // used in setupViewPager.
        if (AppConstants.comimgFromActivities != null)
            if (AppConstants.comimgFromActivities.equalsIgnoreCase("deals") ||
                    AppConstants.comimgFromActivities.equalsIgnoreCase("topdeals")) {
                viewPager.setCurrentItem(1);

            }

        //********* Calender Related Methods **********//
        dateList = getDates();
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        recyclerView_schedule.setLayoutManager(manager);
        mAdapter_calender = new CalenderAdapter(this, dateList);
        recyclerView_schedule.setAdapter(mAdapter_calender);
        // Tapping a date does three things in order: it records the selection globally, redraws
        // the grid, and then looks up that date's weekday in every per-day list. The results are
        // written straight into ScheduleFragment's static views.
        recyclerView_schedule.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selected index lives in AppConstants rather than in the adapter, and
                // notifyDataSetChanged rebinds every cell after it changes.
                AppConstants.CalenderSelectedItem = position;
                recyclerView_schedule.getAdapter().notifyDataSetChanged();
                // ScheduleFragment clears its static views when its view is destroyed.
                if (ScheduleFragment.txvScheduleTimings == null) {
                    return;
                }
                ChListingNewModel.DATABean.TIMINGSBean timingList = filterTiming(dateList.get(position));
                ChListingNewModel.DATABean.MUSICTIMINGBean musicList = filteredMusicTiming(dateList.get(position));
                ChListingNewModel.DATABean.HOSTSPLEVENTSBean hostCategoryList = filteredHostCategory(dateList.get(position));

                // Guest List stag values
                stag = getStag(dateList.get(position));
                couple = getCouple(dateList.get(position));
                girl = getGirl(dateList.get(position));

                // Only this timings block checks that ScheduleFragment's timings view exists; the
                // writes after the happy-hour block use the other static views directly.
                if (timingList.getTimings() != null && ScheduleFragment.txvScheduleTimings != null) {
                    // The timings string is split on commas with optional spaces around them, and
                    // three slots are expected, a dash marking an empty slot. For "11:00-15:00 , -
                    // , 19:00-23:30" the slots become "11:00-15:00", "" and ",19:00-23:30", shown
                    // as 11:00-15:00,19:00-23:30.
                    String[] openNowArray = timingList.getTimings().split("\\s*,\\s*");
                    String openTime1;
                    if (openNowArray[0].equalsIgnoreCase("-")) {
                        openTime1 = "";
                    } else {
                        openTime1 = openNowArray[0];
                    }
                    String openTime2;
                    if (openNowArray[1].equalsIgnoreCase("-")) {
                        openTime2 = "";
                    } else {
                        openTime2 = "," + openNowArray[1];
                    }

                    String openTime3;
                    if (openNowArray[2].equalsIgnoreCase("-")) {
                        openTime3 = "";
                    } else {
                        openTime3 = "," + openNowArray[2];
                    }

                    // If a prepared slot equals the full-day range, the listing is replaced by
                    // Open 24 Hours. Otherwise the prepared slots are joined, with empty ones
                    // contributing nothing.
                    if (openTime1.equals("00:00:01-23:59:59") || openTime2.equals(",00:00:01-23:59:59") ||
                            openTime3.equals(",00:00:01-23:59:59")) {
                        String time = "Open 24 Hours";
                        ScheduleFragment.txvScheduleTimings.setText(time);
                    } else {
                        String time = openTime1 + openTime2 + openTime3;
                        ScheduleFragment.txvScheduleTimings.setText(time);
                    }

                }

                // Only the first comma-separated happy-hour range is shown:
                // "17:00-20:00,22:00-23:00" splits into "17:00" and "20:00" and is shown as 17:00
                // - 20:00. An empty string takes the else branch and writes a single space,
                // clearing the previous date's text.
                if (timingList.getHappyhourtime() != null) {
                    String[] happyhourArray = timingList.getHappyhourtime().split("\\s*,\\s*");
                    String[] happyHoursArray = happyhourArray[0].split("-");
                    if (timingList.getHappyhourtime() != null && !timingList.getHappyhourtime().isEmpty()) {
                        if (happyHoursArray.length > 0) {
                            String happyHourTime1 = happyHoursArray[0];
                            String happyHourTime2 = happyHoursArray[1];
                            if (happyHourTime1 == null && happyHourTime2 == null) {
                                String time = " ";
                                ScheduleFragment.txvHappyHoursSchedule.setText(time);
                            } else {
                                String time = happyHourTime1 + " - " + happyHourTime2;
                                ScheduleFragment.txvHappyHoursSchedule.setText(time);
                            }
                        }
                    } else {
                        String time = " ";
                        ScheduleFragment.txvHappyHoursSchedule.setText(time);
                    }
                }

                // When a list has no entry for the weekday, the filter methods return a fresh
                // bean, so the description, music and category come from its unset fields.
                ScheduleFragment.txv_happy_hours_deals_schedule.setText(timingList.getDescription());
                ScheduleFragment.txvMusicSchedule.setText(musicList.getName());
                ScheduleFragment.txvCategorySchedule.setText(hostCategoryList.getName());
                // The rupee labels read each three-element list in cover, entry, total order.
                ScheduleFragment.txvStagCover.setText("Cover ₹ " + stag.get(0));
                ScheduleFragment.txvStagEntry.setText("Entry ₹ " + stag.get(1));
                ScheduleFragment.txvStagTotal.setText("Total ₹ " + stag.get(2));

                ScheduleFragment.txvCoupleCover.setText("Cover ₹ " + couple.get(0));
                ScheduleFragment.txvCoupleEntry.setText("Entry ₹ " + couple.get(1));
                ScheduleFragment.txvCoupleTotal.setText("Total ₹ " + couple.get(2));

                ScheduleFragment.txvGirlCover.setText("Cover ₹ " + girl.get(0));
                ScheduleFragment.txvGirlEntry.setText("Entry ₹ " + girl.get(1));
                ScheduleFragment.txvGirlTotal.setText("Total ₹ " + girl.get(2));


            }
        }));
        // "toDay" in any case opens straight into the schedule with today's data. Any other value
        // opens the tabbed overview.
        if (AppConstants.typeForScheduleChecking.equalsIgnoreCase("toDay")) {
            fragmentContainer.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            recyclerView_schedule.setVisibility(View.VISIBLE);
            // The schedule uses the framework FragmentManager with the fragment_container view,
            // separate from the support FragmentManager that owns the tab fragments.
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment receives the current six lists under fixed keys; the delayed update
            // below then fills its views for today.
            ScheduleFragment hello = new ScheduleFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("stag_array", stag_array);
            bundle1.putSerializable("couple_array", couple_array);
            bundle1.putSerializable("category_array", category_array);
            bundle1.putSerializable("music_array", music_array);
            bundle1.putSerializable("timing_array", timing_array);
            bundle1.putSerializable("girl_array", girl_array);
            hello.setArguments(bundle1);
            fragmentTransaction.add(R.id.fragment_container, hello, "HELLO");
            fragmentTransaction.commit();
            txvScedule.setText("Overview");
            // commit only schedules the transaction, so ScheduleFragment's views are not in place
            // when onCreate reaches this point. Posting the update 100 ms later on the main thread
            // gives the transaction time to run before the static views are written.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (ScheduleFragment.txvScheduleTimings == null) {
                        return;
                    }
                    // Index 0 of dateList is today, so schedule mode opens on today's hours,
                    // prices and events.
                    ChListingNewModel.DATABean.TIMINGSBean timingList = filterTiming(dateList.get(0));
                    ChListingNewModel.DATABean.MUSICTIMINGBean musicList = filteredMusicTiming(dateList.get(0));
                    ChListingNewModel.DATABean.HOSTSPLEVENTSBean hostCategoryList = filteredHostCategory(dateList.get(0));


                    // Guest List stag values
                    stag = getStag(dateList.get(0));
                    couple = getCouple(dateList.get(0));
                    girl = getGirl(dateList.get(0));

                    if (timingList.getTimings() != null && ScheduleFragment.txvScheduleTimings != null) {
                        String[] openNowArray = timingList.getTimings().split("\\s*,\\s*");
                        String openTime1;
                        if (openNowArray[0].equalsIgnoreCase("-")) {
                            openTime1 = "";
                        } else {
                            openTime1 = openNowArray[0];
                        }
                        String openTime2;
                        if (openNowArray[1].equalsIgnoreCase("-")) {
                            openTime2 = "";
                        } else {
                            openTime2 = "," + openNowArray[1];
                        }

                        String openTime3;
                        if (openNowArray[2].equalsIgnoreCase("-")) {
                            openTime3 = "";
                        } else {
                            openTime3 = "," + openNowArray[2];
                        }

                        if (openTime1.equals("00:00:01-23:59:59") || openTime2.equals(",00:00:01-23:59:59") ||
                                openTime3.equals(",00:00:01-23:59:59")) {
                            String time = "Open 24 Hours";
                            ScheduleFragment.txvScheduleTimings.setText(time);
                        } else {
                            String time = openTime1 + openTime2 + openTime3;
                            ScheduleFragment.txvScheduleTimings.setText(time);
                        }

                    }

                    if (timingList.getHappyhourtime() != null) {
                        String[] happyhourArray = timingList.getHappyhourtime().split("\\s*,\\s*");
                        String[] happyHoursArray = happyhourArray[0].split("-");
                        if (timingList.getHappyhourtime() != null && !timingList.getHappyhourtime().isEmpty()) {
                            String happyHourTime1 = happyHoursArray[0];
                            String happyHourTime2 = happyHoursArray[1];
                            if (happyHourTime1 == null && happyHourTime2 == null) {
                                String time = " ";
                                ScheduleFragment.txvHappyHoursSchedule.setText(time);
                            } else {
                                String time = happyHourTime1 + " - " + happyHourTime2;
                                ScheduleFragment.txvHappyHoursSchedule.setText(time);
                            }
                        } else {
                            String time = " ";
                            ScheduleFragment.txvHappyHoursSchedule.setText(time);
                        }
                    }

                    ScheduleFragment.txv_happy_hours_deals_schedule.setText(timingList.getDescription());
                    ScheduleFragment.txvMusicSchedule.setText(musicList.getName());
                    ScheduleFragment.txvCategorySchedule.setText(hostCategoryList.getName());
                    ScheduleFragment.txvStagCover.setText("Cover ₹ " + stag.get(0));
                    ScheduleFragment.txvStagEntry.setText("Entry ₹ " + stag.get(1));
                    ScheduleFragment.txvStagTotal.setText("Total ₹ " + stag.get(2));

                    ScheduleFragment.txvCoupleCover.setText("Cover ₹ " + couple.get(0));
                    ScheduleFragment.txvCoupleEntry.setText("Entry ₹ " + couple.get(1));
                    ScheduleFragment.txvCoupleTotal.setText("Total ₹ " + couple.get(2));

                    ScheduleFragment.txvGirlCover.setText("Cover ₹ " + girl.get(0));
                    ScheduleFragment.txvGirlEntry.setText("Entry ₹ " + girl.get(1));
                    ScheduleFragment.txvGirlTotal.setText("Total ₹ " + girl.get(2));


                }
            }, 100);

        } else {
            // Overview mode: tabs and pager visible, calendar and schedule container hidden, and
            // the label offers Schedule.
            txvScedule.setText("Schedule");
            viewPager.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            recyclerView_schedule.setVisibility(View.GONE);
        }
        // Each tap flips between modes by reading the label text. Switching to Schedule first
        // picks the source of the six per-day lists from AppConstants.comimgFromActivities. It
        // then puts a new ScheduleFragment in place of any earlier one and fills it for today
        // after a delay.
        txvScedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (txvScedule.getText().equals("Schedule")) {

                    // From activities, the lists are read back from SharedPreferences. A load
                    // method whose key is missing returns null and leaves its field as it was, so
                    // the values from the intent stay in use.
                    if (AppConstants.comimgFromActivities.equalsIgnoreCase("activities")) {
                        loadTimings(HostDetailsNewActivity.this);
                        loadCategories(HostDetailsNewActivity.this);
                        loadCouples(HostDetailsNewActivity.this);
                        loadMusics(HostDetailsNewActivity.this);
                        loadStags(HostDetailsNewActivity.this);
                        loadGirls(HostDetailsNewActivity.this);

                    } else if (AppConstants.comimgFromActivities.equalsIgnoreCase("favorites")) {
                        // From favorites, the lists are rebuilt from the selected saved favorite.
                        // Fresh lists are created first, so the copies replace the values from the
                        // intent instead of extending them.
                        loadFavorites(HostDetailsNewActivity.this);
                        timing_array = new ArrayList<ChListingNewModel.DATABean.TIMINGSBean>();
                        music_array = new ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean>();
                        category_array = new ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean>();
                        stag_array = new ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean>();
                        couple_array = new ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean>();
                        girl_array = new ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean>();

                        // Each favorite type is copied field by field into the ChListingNewModel
                        // type, because the filter and get methods only search lists of that type.
                        // This relies on loadFavorites having found the favorites_array key and on
                        // favSelectedPoaition lying within that list.
                        for (UserFavModel.FAVHOSTSBean.TIMINGSBean timingsBeen : Favorites_Array.get(favSelectedPoaition).getTIMINGS()) {
                            ChListingNewModel.DATABean.TIMINGSBean timingsBeenList = new ChListingNewModel.DATABean.TIMINGSBean();
                            timingsBeenList.setDay(timingsBeen.getDay());
                            timingsBeenList.setHappyhourtime(timingsBeen.getHappyhourtime());
                            timingsBeenList.setTimings(timingsBeen.getTimings());
                            timingsBeenList.setHappyhourtimeend(timingsBeen.getHappyhourtimeend());
                            timingsBeenList.setDescription(timingsBeen.getDescription());
                            timing_array.add(timingsBeenList);
                        }

                        for (UserFavModel.FAVHOSTSBean.MUSICTIMINGBean musicTimingBeen : Favorites_Array.get(favSelectedPoaition).getMUSICTIMING()) {
                            ChListingNewModel.DATABean.MUSICTIMINGBean musicTimingBeenList = new ChListingNewModel.DATABean.MUSICTIMINGBean();
                            musicTimingBeenList.setDay(musicTimingBeen.getDay());
                            musicTimingBeenList.setName(musicTimingBeen.getName());
                            music_array.add(musicTimingBeenList);
                        }

                        for (UserFavModel.FAVHOSTSBean.HOSTSPLEVENTSBean categoryBeen : Favorites_Array.get(favSelectedPoaition).getHOST_SPL_EVENTS()) {
                            ChListingNewModel.DATABean.HOSTSPLEVENTSBean categoryBeenList = new ChListingNewModel.DATABean.HOSTSPLEVENTSBean();
                            categoryBeenList.setDay(categoryBeen.getDay());
                            categoryBeenList.setName(categoryBeen.getName());
                            category_array.add(categoryBeenList);
                        }

                        // Guest-list beans carry a cover and an entry price for each weekday. All
                        // fourteen values, plus id and host id, are copied so getStag can pick the
                        // pair for any date.
                        for (UserFavModel.FAVHOSTSBean.GUESTLISTSTAGBean guestliststagBeen : Favorites_Array.get(favSelectedPoaition).getGUESTLISTSTAG()) {
                            ChListingNewModel.DATABean.GUESTLISTSTAGBean guestliststagBeenList = new ChListingNewModel.DATABean.GUESTLISTSTAGBean();

                            guestliststagBeenList.setMoncover(guestliststagBeen.getMoncover());
                            guestliststagBeenList.setMonentry(guestliststagBeen.getMonentry());
                            guestliststagBeenList.setTuecover(guestliststagBeen.getTuecover());
                            guestliststagBeenList.setTueentry(guestliststagBeen.getTueentry());
                            guestliststagBeenList.setWedcover(guestliststagBeen.getWedcover());
                            guestliststagBeenList.setWedentry(guestliststagBeen.getWedentry());
                            guestliststagBeenList.setThucover(guestliststagBeen.getThucover());
                            guestliststagBeenList.setThuentry(guestliststagBeen.getThuentry());
                            guestliststagBeenList.setFricover(guestliststagBeen.getFricover());
                            guestliststagBeenList.setFrientry(guestliststagBeen.getFrientry());
                            guestliststagBeenList.setSatcover(guestliststagBeen.getSatcover());
                            guestliststagBeenList.setSatentry(guestliststagBeen.getSatentry());
                            guestliststagBeenList.setSuncover(guestliststagBeen.getSuncover());
                            guestliststagBeenList.setSunentry(guestliststagBeen.getSunentry());
                            guestliststagBeenList.setId(guestliststagBeen.getId());
                            guestliststagBeenList.setHostid(guestliststagBeen.getHostid());
                            stag_array.add(guestliststagBeenList);
                        }

                        for (UserFavModel.FAVHOSTSBean.GUESTLISTGIRLBean guestlistgirlBeen : Favorites_Array.get(favSelectedPoaition).getGUESTLISTGIRL()) {
                            ChListingNewModel.DATABean.GUESTLISTGIRLBean guestlistgirlBeenList = new ChListingNewModel.DATABean.GUESTLISTGIRLBean();

                            guestlistgirlBeenList.setMoncover(guestlistgirlBeen.getMoncover());
                            guestlistgirlBeenList.setMonentry(guestlistgirlBeen.getMonentry());
                            guestlistgirlBeenList.setTuecover(guestlistgirlBeen.getTuecover());
                            guestlistgirlBeenList.setTueentry(guestlistgirlBeen.getTueentry());
                            guestlistgirlBeenList.setWedcover(guestlistgirlBeen.getWedcover());
                            guestlistgirlBeenList.setWedentry(guestlistgirlBeen.getWedentry());
                            guestlistgirlBeenList.setThucover(guestlistgirlBeen.getThucover());
                            guestlistgirlBeenList.setThuentry(guestlistgirlBeen.getThuentry());
                            guestlistgirlBeenList.setFricover(guestlistgirlBeen.getFricover());
                            guestlistgirlBeenList.setFrientry(guestlistgirlBeen.getFrientry());
                            guestlistgirlBeenList.setSatcover(guestlistgirlBeen.getSatcover());
                            guestlistgirlBeenList.setSatentry(guestlistgirlBeen.getSatentry());
                            guestlistgirlBeenList.setSuncover(guestlistgirlBeen.getSuncover());
                            guestlistgirlBeenList.setSunentry(guestlistgirlBeen.getSunentry());
                            guestlistgirlBeenList.setId(guestlistgirlBeen.getId());
                            guestlistgirlBeenList.setHostid(guestlistgirlBeen.getHostid());
                            girl_array.add(guestlistgirlBeenList);
                        }

                        for (UserFavModel.FAVHOSTSBean.GUESTLISTCOUPLEBean guestlistcoupleBeen : Favorites_Array.get(favSelectedPoaition).getGUESTLISTCOUPLE()) {
                            ChListingNewModel.DATABean.GUESTLISTCOUPLEBean guestlistcoupleBeenList = new ChListingNewModel.DATABean.GUESTLISTCOUPLEBean();

                            guestlistcoupleBeenList.setMoncover(guestlistcoupleBeen.getMoncover());
                            guestlistcoupleBeenList.setMonentry(guestlistcoupleBeen.getMonentry());
                            guestlistcoupleBeenList.setTuecover(guestlistcoupleBeen.getTuecover());
                            guestlistcoupleBeenList.setTueentry(guestlistcoupleBeen.getTueentry());
                            guestlistcoupleBeenList.setWedcover(guestlistcoupleBeen.getWedcover());
                            guestlistcoupleBeenList.setWedentry(guestlistcoupleBeen.getWedentry());
                            guestlistcoupleBeenList.setThucover(guestlistcoupleBeen.getThucover());
                            guestlistcoupleBeenList.setThuentry(guestlistcoupleBeen.getThuentry());
                            guestlistcoupleBeenList.setFricover(guestlistcoupleBeen.getFricover());
                            guestlistcoupleBeenList.setFrientry(guestlistcoupleBeen.getFrientry());
                            guestlistcoupleBeenList.setSatcover(guestlistcoupleBeen.getSatcover());
                            guestlistcoupleBeenList.setSatentry(guestlistcoupleBeen.getSatentry());
                            guestlistcoupleBeenList.setSuncover(guestlistcoupleBeen.getSuncover());
                            guestlistcoupleBeenList.setSunentry(guestlistcoupleBeen.getSunentry());
                            guestlistcoupleBeenList.setId(guestlistcoupleBeen.getId());
                            guestlistcoupleBeenList.setHostid(guestlistcoupleBeen.getHostid());
                            couple_array.add(guestlistcoupleBeenList);
                        }

                    } else if (AppConstants.comimgFromActivities.equalsIgnoreCase("search")) {
                        loadTimings(HostDetailsNewActivity.this);
                        loadCategories(HostDetailsNewActivity.this);
                        loadCouples(HostDetailsNewActivity.this);
                        loadMusics(HostDetailsNewActivity.this);
                        loadStags(HostDetailsNewActivity.this);
                        loadGirls(HostDetailsNewActivity.this);
                    } else if (AppConstants.comimgFromActivities.equalsIgnoreCase("deals")) {
                        Intent myIntent = getIntent(); // gets the previously created intent
                        Bundle bundle = myIntent.getExtras();
                        deals_array = (ArrayList<DealsMainPageModel.DEALSBean>) bundle.getSerializable("deals_array");
                        timing_array = new ArrayList<ChListingNewModel.DATABean.TIMINGSBean>();
                        music_array = new ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean>();
                        category_array = new ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean>();
                        stag_array = new ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean>();
                        couple_array = new ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean>();
                        girl_array = new ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean>();


                        // The deal types use their own X-suffixed nested beans, but the copied
                        // fields map one to one onto the listing beans.
                        for (DealsMainPageModel.DEALSBean.TIMINGSBeanX timingsBeen : deals_array.get(favSelectedPoaition).getTIMINGS()) {
                            ChListingNewModel.DATABean.TIMINGSBean timingsBeenList = new ChListingNewModel.DATABean.TIMINGSBean();
                            timingsBeenList.setDay(timingsBeen.getDay());
                            timingsBeenList.setHappyhourtime(timingsBeen.getHappyhourtime());
                            timingsBeenList.setTimings(timingsBeen.getTimings());
                            timingsBeenList.setHappyhourtimeend(timingsBeen.getHappyhourtimeend());
                            timingsBeenList.setDescription(timingsBeen.getDescription());
                            timing_array.add(timingsBeenList);
                        }

                        for (DealsMainPageModel.DEALSBean.MUSICTIMINGBeanX musicTimingBeen : deals_array.get(favSelectedPoaition).getMUSICTIMING()) {
                            ChListingNewModel.DATABean.MUSICTIMINGBean musicTimingBeenList = new ChListingNewModel.DATABean.MUSICTIMINGBean();
                            musicTimingBeenList.setDay(musicTimingBeen.getDay());
                            musicTimingBeenList.setName(musicTimingBeen.getName());
                            music_array.add(musicTimingBeenList);
                        }

                        for (DealsMainPageModel.DEALSBean.HOSTSPLEVENTSBean categoryBeen : deals_array.get(favSelectedPoaition).getHOST_SPL_EVENTS()) {
                            ChListingNewModel.DATABean.HOSTSPLEVENTSBean categoryBeenList = new ChListingNewModel.DATABean.HOSTSPLEVENTSBean();
                            categoryBeenList.setDay(categoryBeen.getDay());
                            categoryBeenList.setName(categoryBeen.getName());
                            category_array.add(categoryBeenList);
                        }

                        for (DealsMainPageModel.DEALSBean.GUESTLISTSTAGBeanX guestliststagBeen : deals_array.get(favSelectedPoaition).getGUESTLISTSTAG()) {
                            ChListingNewModel.DATABean.GUESTLISTSTAGBean guestliststagBeenList = new ChListingNewModel.DATABean.GUESTLISTSTAGBean();

                            guestliststagBeenList.setMoncover(guestliststagBeen.getMoncover());
                            guestliststagBeenList.setMonentry(guestliststagBeen.getMonentry());
                            guestliststagBeenList.setTuecover(guestliststagBeen.getTuecover());
                            guestliststagBeenList.setTueentry(guestliststagBeen.getTueentry());
                            guestliststagBeenList.setWedcover(guestliststagBeen.getWedcover());
                            guestliststagBeenList.setWedentry(guestliststagBeen.getWedentry());
                            guestliststagBeenList.setThucover(guestliststagBeen.getThucover());
                            guestliststagBeenList.setThuentry(guestliststagBeen.getThuentry());
                            guestliststagBeenList.setFricover(guestliststagBeen.getFricover());
                            guestliststagBeenList.setFrientry(guestliststagBeen.getFrientry());
                            guestliststagBeenList.setSatcover(guestliststagBeen.getSatcover());
                            guestliststagBeenList.setSatentry(guestliststagBeen.getSatentry());
                            guestliststagBeenList.setSuncover(guestliststagBeen.getSuncover());
                            guestliststagBeenList.setSunentry(guestliststagBeen.getSunentry());
                            guestliststagBeenList.setId(guestliststagBeen.getId());
                            guestliststagBeenList.setHostid(guestliststagBeen.getHostid());
                            stag_array.add(guestliststagBeenList);
                        }

                        for (DealsMainPageModel.DEALSBean.GUESTLISTGIRLBeanX guestlistgirlBeen : deals_array.get(favSelectedPoaition).getGUESTLISTGIRL()) {
                            ChListingNewModel.DATABean.GUESTLISTGIRLBean guestlistgirlBeenList = new ChListingNewModel.DATABean.GUESTLISTGIRLBean();

                            guestlistgirlBeenList.setMoncover(guestlistgirlBeen.getMoncover());
                            guestlistgirlBeenList.setMonentry(guestlistgirlBeen.getMonentry());
                            guestlistgirlBeenList.setTuecover(guestlistgirlBeen.getTuecover());
                            guestlistgirlBeenList.setTueentry(guestlistgirlBeen.getTueentry());
                            guestlistgirlBeenList.setWedcover(guestlistgirlBeen.getWedcover());
                            guestlistgirlBeenList.setWedentry(guestlistgirlBeen.getWedentry());
                            guestlistgirlBeenList.setThucover(guestlistgirlBeen.getThucover());
                            guestlistgirlBeenList.setThuentry(guestlistgirlBeen.getThuentry());
                            guestlistgirlBeenList.setFricover(guestlistgirlBeen.getFricover());
                            guestlistgirlBeenList.setFrientry(guestlistgirlBeen.getFrientry());
                            guestlistgirlBeenList.setSatcover(guestlistgirlBeen.getSatcover());
                            guestlistgirlBeenList.setSatentry(guestlistgirlBeen.getSatentry());
                            guestlistgirlBeenList.setSuncover(guestlistgirlBeen.getSuncover());
                            guestlistgirlBeenList.setSunentry(guestlistgirlBeen.getSunentry());
                            guestlistgirlBeenList.setId(guestlistgirlBeen.getId());
                            guestlistgirlBeenList.setHostid(guestlistgirlBeen.getHostid());
                            girl_array.add(guestlistgirlBeenList);
                        }

                        for (DealsMainPageModel.DEALSBean.GUESTLISTCOUPLEBeanX guestlistcoupleBeen : deals_array.get(favSelectedPoaition).getGUESTLISTCOUPLE()) {
                            ChListingNewModel.DATABean.GUESTLISTCOUPLEBean guestlistcoupleBeenList = new ChListingNewModel.DATABean.GUESTLISTCOUPLEBean();

                            guestlistcoupleBeenList.setMoncover(guestlistcoupleBeen.getMoncover());
                            guestlistcoupleBeenList.setMonentry(guestlistcoupleBeen.getMonentry());
                            guestlistcoupleBeenList.setTuecover(guestlistcoupleBeen.getTuecover());
                            guestlistcoupleBeenList.setTueentry(guestlistcoupleBeen.getTueentry());
                            guestlistcoupleBeenList.setWedcover(guestlistcoupleBeen.getWedcover());
                            guestlistcoupleBeenList.setWedentry(guestlistcoupleBeen.getWedentry());
                            guestlistcoupleBeenList.setThucover(guestlistcoupleBeen.getThucover());
                            guestlistcoupleBeenList.setThuentry(guestlistcoupleBeen.getThuentry());
                            guestlistcoupleBeenList.setFricover(guestlistcoupleBeen.getFricover());
                            guestlistcoupleBeenList.setFrientry(guestlistcoupleBeen.getFrientry());
                            guestlistcoupleBeenList.setSatcover(guestlistcoupleBeen.getSatcover());
                            guestlistcoupleBeenList.setSatentry(guestlistcoupleBeen.getSatentry());
                            guestlistcoupleBeenList.setSuncover(guestlistcoupleBeen.getSuncover());
                            guestlistcoupleBeenList.setSunentry(guestlistcoupleBeen.getSunentry());
                            guestlistcoupleBeenList.setId(guestlistcoupleBeen.getId());
                            guestlistcoupleBeenList.setHostid(guestlistcoupleBeen.getHostid());
                            couple_array.add(guestlistcoupleBeenList);
                        }
                    } else if (AppConstants.comimgFromActivities.equalsIgnoreCase("topdeals")) {
                        Intent myIntent = getIntent(); // gets the previously created intent
                        Bundle bundle = myIntent.getExtras();
                        topdeals_array = (ArrayList<DealsMainPageModel.TOPDEALSBean>) bundle.getSerializable("topdeals_array");
                        timing_array = new ArrayList<ChListingNewModel.DATABean.TIMINGSBean>();
                        music_array = new ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean>();
                        category_array = new ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean>();
                        stag_array = new ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean>();
                        couple_array = new ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean>();
                        girl_array = new ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean>();


                        for (DealsMainPageModel.TOPDEALSBean.TIMINGSBean timingsBeen : topdeals_array.get(favSelectedPoaition).getTIMINGS()) {
                            ChListingNewModel.DATABean.TIMINGSBean timingsBeenList = new ChListingNewModel.DATABean.TIMINGSBean();
                            timingsBeenList.setDay(timingsBeen.getDay());
                            timingsBeenList.setHappyhourtime(timingsBeen.getHappyhourtime());
                            timingsBeenList.setTimings(timingsBeen.getTimings());
                            timingsBeenList.setHappyhourtimeend(timingsBeen.getHappyhourtimeend());
                            timingsBeenList.setDescription(timingsBeen.getDescription());
                            timing_array.add(timingsBeenList);
                        }

                        for (DealsMainPageModel.TOPDEALSBean.MUSICTIMINGBean musicTimingBeen : topdeals_array.get(favSelectedPoaition).getMUSICTIMING()) {
                            ChListingNewModel.DATABean.MUSICTIMINGBean musicTimingBeenList = new ChListingNewModel.DATABean.MUSICTIMINGBean();
                            musicTimingBeenList.setDay(musicTimingBeen.getDay());
                            musicTimingBeenList.setName(musicTimingBeen.getName());
                            music_array.add(musicTimingBeenList);
                        }

                        for (DealsMainPageModel.TOPDEALSBean.HOSTSPLEVENTSBean categoryBeen : topdeals_array.get(favSelectedPoaition).getHOST_SPL_EVENTS()) {
                            ChListingNewModel.DATABean.HOSTSPLEVENTSBean categoryBeenList = new ChListingNewModel.DATABean.HOSTSPLEVENTSBean();
                            categoryBeenList.setDay(categoryBeen.getDay());
                            categoryBeenList.setName(categoryBeen.getName());
                            category_array.add(categoryBeenList);
                        }

                        for (DealsMainPageModel.TOPDEALSBean.GUESTLISTSTAGBean guestliststagBeen : topdeals_array.get(favSelectedPoaition).getGUESTLISTSTAG()) {
                            ChListingNewModel.DATABean.GUESTLISTSTAGBean guestliststagBeenList = new ChListingNewModel.DATABean.GUESTLISTSTAGBean();

                            guestliststagBeenList.setMoncover(guestliststagBeen.getMoncover());
                            guestliststagBeenList.setMonentry(guestliststagBeen.getMonentry());
                            guestliststagBeenList.setTuecover(guestliststagBeen.getTuecover());
                            guestliststagBeenList.setTueentry(guestliststagBeen.getTueentry());
                            guestliststagBeenList.setWedcover(guestliststagBeen.getWedcover());
                            guestliststagBeenList.setWedentry(guestliststagBeen.getWedentry());
                            guestliststagBeenList.setThucover(guestliststagBeen.getThucover());
                            guestliststagBeenList.setThuentry(guestliststagBeen.getThuentry());
                            guestliststagBeenList.setFricover(guestliststagBeen.getFricover());
                            guestliststagBeenList.setFrientry(guestliststagBeen.getFrientry());
                            guestliststagBeenList.setSatcover(guestliststagBeen.getSatcover());
                            guestliststagBeenList.setSatentry(guestliststagBeen.getSatentry());
                            guestliststagBeenList.setSuncover(guestliststagBeen.getSuncover());
                            guestliststagBeenList.setSunentry(guestliststagBeen.getSunentry());
                            guestliststagBeenList.setId(guestliststagBeen.getId());
                            guestliststagBeenList.setHostid(guestliststagBeen.getHostid());
                            stag_array.add(guestliststagBeenList);
                        }

                        for (DealsMainPageModel.TOPDEALSBean.GUESTLISTGIRLBean guestlistgirlBeen : topdeals_array.get(favSelectedPoaition).getGUESTLISTGIRL()) {
                            ChListingNewModel.DATABean.GUESTLISTGIRLBean guestlistgirlBeenList = new ChListingNewModel.DATABean.GUESTLISTGIRLBean();

                            guestlistgirlBeenList.setMoncover(guestlistgirlBeen.getMoncover());
                            guestlistgirlBeenList.setMonentry(guestlistgirlBeen.getMonentry());
                            guestlistgirlBeenList.setTuecover(guestlistgirlBeen.getTuecover());
                            guestlistgirlBeenList.setTueentry(guestlistgirlBeen.getTueentry());
                            guestlistgirlBeenList.setWedcover(guestlistgirlBeen.getWedcover());
                            guestlistgirlBeenList.setWedentry(guestlistgirlBeen.getWedentry());
                            guestlistgirlBeenList.setThucover(guestlistgirlBeen.getThucover());
                            guestlistgirlBeenList.setThuentry(guestlistgirlBeen.getThuentry());
                            guestlistgirlBeenList.setFricover(guestlistgirlBeen.getFricover());
                            guestlistgirlBeenList.setFrientry(guestlistgirlBeen.getFrientry());
                            guestlistgirlBeenList.setSatcover(guestlistgirlBeen.getSatcover());
                            guestlistgirlBeenList.setSatentry(guestlistgirlBeen.getSatentry());
                            guestlistgirlBeenList.setSuncover(guestlistgirlBeen.getSuncover());
                            guestlistgirlBeenList.setSunentry(guestlistgirlBeen.getSunentry());
                            guestlistgirlBeenList.setId(guestlistgirlBeen.getId());
                            guestlistgirlBeenList.setHostid(guestlistgirlBeen.getHostid());
                            girl_array.add(guestlistgirlBeenList);
                        }

                        for (DealsMainPageModel.TOPDEALSBean.GUESTLISTCOUPLEBean guestlistcoupleBeen : topdeals_array.get(favSelectedPoaition).getGUESTLISTCOUPLE()) {
                            ChListingNewModel.DATABean.GUESTLISTCOUPLEBean guestlistcoupleBeenList = new ChListingNewModel.DATABean.GUESTLISTCOUPLEBean();

                            guestlistcoupleBeenList.setMoncover(guestlistcoupleBeen.getMoncover());
                            guestlistcoupleBeenList.setMonentry(guestlistcoupleBeen.getMonentry());
                            guestlistcoupleBeenList.setTuecover(guestlistcoupleBeen.getTuecover());
                            guestlistcoupleBeenList.setTueentry(guestlistcoupleBeen.getTueentry());
                            guestlistcoupleBeenList.setWedcover(guestlistcoupleBeen.getWedcover());
                            guestlistcoupleBeenList.setWedentry(guestlistcoupleBeen.getWedentry());
                            guestlistcoupleBeenList.setThucover(guestlistcoupleBeen.getThucover());
                            guestlistcoupleBeenList.setThuentry(guestlistcoupleBeen.getThuentry());
                            guestlistcoupleBeenList.setFricover(guestlistcoupleBeen.getFricover());
                            guestlistcoupleBeenList.setFrientry(guestlistcoupleBeen.getFrientry());
                            guestlistcoupleBeenList.setSatcover(guestlistcoupleBeen.getSatcover());
                            guestlistcoupleBeenList.setSatentry(guestlistcoupleBeen.getSatentry());
                            guestlistcoupleBeenList.setSuncover(guestlistcoupleBeen.getSuncover());
                            guestlistcoupleBeenList.setSunentry(guestlistcoupleBeen.getSunentry());
                            guestlistcoupleBeenList.setId(guestlistcoupleBeen.getId());
                            guestlistcoupleBeenList.setHostid(guestlistcoupleBeen.getHostid());
                            couple_array.add(guestlistcoupleBeenList);
                        }
                    }

                    // The same switch to schedule mode as in onCreate, now using the lists chosen
                    // above.
                    fragmentContainer.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    recyclerView_schedule.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    ScheduleFragment hello = new ScheduleFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("timing_array", timing_array);
                    bundle.putSerializable("stag_array", stag_array);
                    bundle.putSerializable("couple_array", couple_array);
                    bundle.putSerializable("category_array", category_array);
                    bundle.putSerializable("music_array", music_array);
                    bundle.putSerializable("girl_array", girl_array);
                    hello.setArguments(bundle);
                    fragmentTransaction.replace(R.id.fragment_container, hello, "HELLO");
                    // The label change marks schedule mode, so the next tap takes the Overview
                    // branch.
                    fragmentTransaction.commit();
                    txvScedule.setText("Overview");
                    Handler handler = new Handler();
                    // Delayed for the same reason as in onCreate: the committed transaction has to
                    // run before ScheduleFragment's views can be written.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (ScheduleFragment.txvScheduleTimings == null) {
                                return;
                            }
                            ChListingNewModel.DATABean.TIMINGSBean timingList = filterTiming(dateList.get(0));
                            ChListingNewModel.DATABean.MUSICTIMINGBean musicList = filteredMusicTiming(dateList.get(0));
                            ChListingNewModel.DATABean.HOSTSPLEVENTSBean hostCategoryList = filteredHostCategory(dateList.get(0));


                            // Guest List stag values
                            stag = getStag(dateList.get(0));
                            couple = getCouple(dateList.get(0));
                            girl = getGirl(dateList.get(0));

                            if (timingList.getTimings() != null && ScheduleFragment.txvScheduleTimings != null) {
                                String[] openNowArray = timingList.getTimings().split("\\s*,\\s*");
                                String openTime1;
                                if (openNowArray[0].equalsIgnoreCase("-")) {
                                    openTime1 = "";
                                } else {
                                    openTime1 = openNowArray[0];
                                }
                                String openTime2;
                                if (openNowArray[1].equalsIgnoreCase("-")) {
                                    openTime2 = "";
                                } else {
                                    openTime2 = "," + openNowArray[1];
                                }

                                String openTime3;
                                if (openNowArray[2].equalsIgnoreCase("-")) {
                                    openTime3 = "";
                                } else {
                                    openTime3 = "," + openNowArray[2];
                                }

                                if (openTime1.equals("00:00:01-23:59:59") || openTime2.equals(",00:00:01-23:59:59") ||
                                        openTime3.equals(",00:00:01-23:59:59")) {
                                    String time = "Open 24 Hours";
                                    ScheduleFragment.txvScheduleTimings.setText(time);
                                } else {
                                    String time = openTime1 + openTime2 + openTime3;
                                    ScheduleFragment.txvScheduleTimings.setText(time);
                                }

                            }

                            if (timingList.getHappyhourtime() != null) {
                                String[] happyhourArray = timingList.getHappyhourtime().split("\\s*,\\s*");
                                String[] happyHoursArray = happyhourArray[0].split("-");
                                if (timingList.getHappyhourtime() != null && !timingList.getHappyhourtime().isEmpty()) {
                                    if (happyHoursArray.length > 0) {
                                        String happyHourTime1 = happyHoursArray[0];
                                        String happyHourTime2 = happyHoursArray[1];
                                        // Here the range is written only when both halves are
                                        // non-null; otherwise a single space is written.
                                        if (happyHourTime1 != null && happyHourTime2 != null) {
                                            String time = happyHourTime1 + " - " + happyHourTime2;
                                            ScheduleFragment.txvHappyHoursSchedule.setText(time);
                                        } else {
                                            String time = " ";
                                            ScheduleFragment.txvHappyHoursSchedule.setText(time);
                                        }
                                    }
                                } else {
                                    String time = " ";
                                    ScheduleFragment.txvHappyHoursSchedule.setText(time);
                                }
                            }

                            ScheduleFragment.txv_happy_hours_deals_schedule.setText(timingList.getDescription());
                            ScheduleFragment.txvMusicSchedule.setText(musicList.getName());
                            ScheduleFragment.txvCategorySchedule.setText(hostCategoryList.getName());
                            ScheduleFragment.txvStagCover.setText("Cover ₹ " + stag.get(0));
                            ScheduleFragment.txvStagEntry.setText("Entry ₹ " + stag.get(1));
                            ScheduleFragment.txvStagTotal.setText("Total ₹ " + stag.get(2));

                            ScheduleFragment.txvCoupleCover.setText("Cover ₹ " + couple.get(0));
                            ScheduleFragment.txvCoupleEntry.setText("Entry ₹ " + couple.get(1));
                            ScheduleFragment.txvCoupleTotal.setText("Total ₹ " + couple.get(2));

                            ScheduleFragment.txvGirlCover.setText("Cover ₹ " + girl.get(0));
                            ScheduleFragment.txvGirlEntry.setText("Entry ₹ " + girl.get(1));
                            ScheduleFragment.txvGirlTotal.setText("Total ₹ " + girl.get(2));

                        }
                    }, 100);

                } else if (txvScedule.getText().equals("Overview")) {
                    // Returning to Overview only hides the schedule container and shows the tabs
                    // again. The ScheduleFragment added earlier stays in the container.
                    txvScedule.setText("Schedule");
                    viewPager.setVisibility(View.VISIBLE);
                    fragmentContainer.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.VISIBLE);
                    recyclerView_schedule.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Finds a date's special event by weekday. The dd/MM/yyyy string is parsed and formatted as an
     * abbreviated day name such as "Fri", and the first entry whose day starts with it is copied
     * into a new bean, so "Fri" matches a stored "Friday" or "Fri". Day names are English on any
     * device locale, as the stored days are. A parse failure or a weekday with no entry yields the
     * empty bean.
     */
    private ChListingNewModel.DATABean.HOSTSPLEVENTSBean filteredHostCategory(String special_event) {
        ChListingNewModel.DATABean.HOSTSPLEVENTSBean special_event_bean = new ChListingNewModel.DATABean.HOSTSPLEVENTSBean();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date date;
        try {
            date = sdf.parse(special_event);
            String dayOfTheWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);
            for (int i = 0; i < category_array.size(); i++) {
                if (category_array.get(i).getDay().startsWith(dayOfTheWeek)) {
                    special_event_bean.setDay(category_array.get(i).getDay());
                    special_event_bean.setName(category_array.get(i).getName());
                    return special_event_bean;
                }
            }
        } catch (ParseException e) {
        }

        return special_event_bean;
    }

    /**
     * Same weekday lookup over music_array, copying the day and name of the first match. No match
     * or a parse failure returns a bean with both unset.
     */
    private ChListingNewModel.DATABean.MUSICTIMINGBean filteredMusicTiming(String music) {
        ChListingNewModel.DATABean.MUSICTIMINGBean musictimingBean = new ChListingNewModel.DATABean.MUSICTIMINGBean();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date date;
        try {
            date = sdf.parse(music);
            String dayOfTheWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);
            for (int i = 0; i < music_array.size(); i++) {
                if (music_array.get(i).getDay().startsWith(dayOfTheWeek)) {
                    musictimingBean.setDay(music_array.get(i).getDay());
                    musictimingBean.setName(music_array.get(i).getName());
                    return musictimingBean;

                }
            }
        } catch (ParseException e) {
        }

        return musictimingBean;
    }

    /**
     * Weekday lookup over timing_array that copies all five fields of the first match, so the
     * click handler can split the timings and happy hours for the chosen date.
     */
    private ChListingNewModel.DATABean.TIMINGSBean filterTiming(String dateStr) {
        ChListingNewModel.DATABean.TIMINGSBean timingsBean = new ChListingNewModel.DATABean.TIMINGSBean();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date date;
        try {
            date = sdf.parse(dateStr);
            String dayOfTheWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);
            for (int i = 0; i < timing_array.size(); i++) {
                if (timing_array.get(i).getDay().startsWith(dayOfTheWeek)) {
                    timingsBean.setDay(timing_array.get(i).getDay());
                    timingsBean.setHappyhourtime(timing_array.get(i).getHappyhourtime());
                    timingsBean.setTimings(timing_array.get(i).getTimings());
                    timingsBean.setHappyhourtimeend(timing_array.get(i).getHappyhourtimeend());
                    timingsBean.setDescription(timing_array.get(i).getDescription());
                    return timingsBean;

                }
            }
        } catch (ParseException e) {
        }

        return timingsBean;
    }

    /**
     * Appends to whatever list stag currently holds. getStag replaces stag with a new list before
     * its three calls, so values from an earlier date never carry over.
     */
    private void getStagValues(String price) {
        stag.add(price);
    }

    /**
     * Appends to the couple list that getCouple has just replaced.
     */
    private void getCoupleValues(String price) {
        couple.add(price);
    }

    /**
     * Appends to the girl list that getGirl has just replaced.
     */
    private void getGirlValues(String price) {
        girl.add(price);
    }

    /**
     * Builds the stag price triple for a date from the first element of stag_array only. The
     * English day abbreviation picks that weekday's cover and entry strings. Both are appended,
     * then parsed with Integer.valueOf, and their sum is appended: cover "500" and entry "1000"
     * give ["500", "1000", "1500"]. Prices must be integer strings. If the day name is none of the
     * seven abbreviations, or the date fails to parse, the field is returned as it stood.
     */
    private ArrayList<String> getStag(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date date;
        try {
            date = sdf.parse(dateStr);
            String dayOfTheWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);

            // Every branch follows the same pattern for its weekday: a new list, then cover,
            // entry, and cover plus entry.
            if (dayOfTheWeek.equals("Mon")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getMoncover());
                getStagValues(stag_array.get(0).getMonentry());
                int total = Integer.valueOf(stag_array.get(0).getMoncover());
                int sum = total + Integer.valueOf(stag_array.get(0).getMonentry());
                getStagValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Tue")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getTuecover());
                getStagValues(stag_array.get(0).getTueentry());
                int total = Integer.valueOf(stag_array.get(0).getTuecover());
                int sum = total + Integer.valueOf(stag_array.get(0).getTueentry());
                getStagValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Wed")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getWedcover());
                getStagValues(stag_array.get(0).getWedentry());
                int total = Integer.valueOf(stag_array.get(0).getWedcover());
                int sum = total + Integer.valueOf(stag_array.get(0).getWedentry());
                getStagValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Thu")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getThucover());
                getStagValues(stag_array.get(0).getThuentry());
                int total = Integer.valueOf(stag_array.get(0).getThucover());
                int sum = total + Integer.valueOf(stag_array.get(0).getThuentry());
                getStagValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Fri")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getFricover());
                getStagValues(stag_array.get(0).getFrientry());
                int total = Integer.valueOf(stag_array.get(0).getFricover());
                int sum = total + Integer.valueOf(stag_array.get(0).getFrientry());
                getStagValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Sat")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getSatcover());
                getStagValues(stag_array.get(0).getSatentry());
                int total = Integer.valueOf(stag_array.get(0).getSatcover());
                int sum = total + Integer.valueOf(stag_array.get(0).getSatentry());
                getStagValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Sun")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getSuncover());
                getStagValues(stag_array.get(0).getSunentry());
                int total = Integer.valueOf(stag_array.get(0).getSuncover());
                int sum = total + Integer.valueOf(stag_array.get(0).getSunentry());
                getStagValues(String.valueOf(sum));

            }
        } catch (ParseException e) {
        }

        return stag;
    }

    /**
     * Couple version of getStag. It reads the first element of couple_array with the same weekday
     * choice and the same [cover, entry, total] order.
     */
    private ArrayList<String> getCouple(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date date;
        try {
            date = sdf.parse(dateStr);
            String dayOfTheWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);

            if (dayOfTheWeek.equals("Mon")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getMoncover());
                getCoupleValues(couple_array.get(0).getMonentry());
                int total = Integer.valueOf(couple_array.get(0).getMoncover());
                int sum = total + Integer.valueOf(couple_array.get(0).getMonentry());
                getCoupleValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Tue")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getTuecover());
                getCoupleValues(couple_array.get(0).getTueentry());
                int total = Integer.valueOf(couple_array.get(0).getTuecover());
                int sum = total + Integer.valueOf(couple_array.get(0).getTueentry());
                getCoupleValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Wed")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getWedcover());
                getCoupleValues(couple_array.get(0).getWedentry());
                int total = Integer.valueOf(couple_array.get(0).getWedcover());
                int sum = total + Integer.valueOf(couple_array.get(0).getWedentry());
                getCoupleValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Thu")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getThucover());
                getCoupleValues(couple_array.get(0).getThuentry());
                int total = Integer.valueOf(couple_array.get(0).getThucover());
                int sum = total + Integer.valueOf(couple_array.get(0).getThuentry());
                getCoupleValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Fri")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getFricover());
                getCoupleValues(couple_array.get(0).getFrientry());
                int total = Integer.valueOf(couple_array.get(0).getFricover());
                int sum = total + Integer.valueOf(couple_array.get(0).getFrientry());
                getCoupleValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Sat")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getSatcover());
                getCoupleValues(couple_array.get(0).getSatentry());
                int total = Integer.valueOf(couple_array.get(0).getSatcover());
                int sum = total + Integer.valueOf(couple_array.get(0).getSatentry());
                getCoupleValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Sun")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getSuncover());
                getCoupleValues(couple_array.get(0).getSunentry());
                int total = Integer.valueOf(couple_array.get(0).getSuncover());
                int sum = total + Integer.valueOf(couple_array.get(0).getSunentry());
                getCoupleValues(String.valueOf(sum));

            }
        } catch (ParseException e) {
        }

        return couple;
    }

    /**
     * Girl version of getStag over the first element of girl_array; cover "0" and entry "800" give
     * ["0", "800", "800"].
     */
    private ArrayList<String> getGirl(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date date;
        try {
            date = sdf.parse(dateStr);
            String dayOfTheWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);

            if (dayOfTheWeek.equals("Mon")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getMoncover());
                getGirlValues(girl_array.get(0).getMonentry());
                int total = Integer.valueOf(girl_array.get(0).getMoncover());
                int sum = total + Integer.valueOf(girl_array.get(0).getMonentry());
                getGirlValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Tue")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getTuecover());
                getGirlValues(girl_array.get(0).getTueentry());
                int total = Integer.valueOf(girl_array.get(0).getTuecover());
                int sum = total + Integer.valueOf(girl_array.get(0).getTueentry());
                getGirlValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Wed")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getWedcover());
                getGirlValues(girl_array.get(0).getWedentry());
                int total = Integer.valueOf(girl_array.get(0).getWedcover());
                int sum = total + Integer.valueOf(girl_array.get(0).getWedentry());
                getGirlValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Thu")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getThucover());
                getGirlValues(girl_array.get(0).getThuentry());
                int total = Integer.valueOf(girl_array.get(0).getThucover());
                int sum = total + Integer.valueOf(girl_array.get(0).getThuentry());
                getGirlValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Fri")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getFricover());
                getGirlValues(girl_array.get(0).getFrientry());
                int total = Integer.valueOf(girl_array.get(0).getFricover());
                int sum = total + Integer.valueOf(girl_array.get(0).getFrientry());
                getGirlValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Sat")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getSatcover());
                getGirlValues(girl_array.get(0).getSatentry());
                int total = Integer.valueOf(girl_array.get(0).getSatcover());
                int sum = total + Integer.valueOf(girl_array.get(0).getSatentry());
                getGirlValues(String.valueOf(sum));

            } else if (dayOfTheWeek.equals("Sun")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getSuncover());
                getGirlValues(girl_array.get(0).getSunentry());
                int total = Integer.valueOf(girl_array.get(0).getSuncover());
                int sum = total + Integer.valueOf(girl_array.get(0).getSunentry());
                getGirlValues(String.valueOf(sum));

            }
        } catch (ParseException e) {
        }

        return girl;
    }


    /**
     * Builds the five tabs in display order. One Bundle holding HostId and opennow is set as the
     * arguments of every fragment, so all five share the same instance. The tab order matters:
     * onCreate jumps to index 1 for deals.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle args = new Bundle();
        args.putString("HostId", hostId);
        args.putString("opennow", openNow);

        DetailsFragment detailsFragment = new DetailsFragment();
        detailsFragment.setArguments(args);

        MenuFragment menuFragment = new MenuFragment();
        menuFragment.setArguments(args);

        PhotosFragment photosFragment = new PhotosFragment();
        photosFragment.setArguments(args);

        ReviewNewFragment reviewNewFragment = new ReviewNewFragment();
        reviewNewFragment.setArguments(args);

        HostDetailsDealsFragment dealsFragment = new HostDetailsDealsFragment();
        dealsFragment.setArguments(args);
        adapter.addFragment(detailsFragment, "Details");
        adapter.addFragment(dealsFragment, "Deals");
        adapter.addFragment(menuFragment, "Menu");
        adapter.addFragment(photosFragment, "Photos");
        adapter.addFragment(reviewNewFragment, "Rating");
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so with five tabs at most
        // one page is out of range at any time.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Required by both listener interfaces; no action is taken.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * ButterKnife routes clicks from the five header views here, and the branch is chosen by view
     * id.
     */
    @OnClick({R.id.ibtn_favorite, R.id.ibtn_share, R.id.ibtn_call, R.id.ibtn_direction, R.id.txv_book_now})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ibtn_favorite:
                // The current favStatus decides which request is sent; the icon and status change
                // only after the server reports SUCCESS.
                if (favStatus.equals("YES")) {
                    HostRemoveAsFavorite();
                } else {
                    HostAddAsFavorite();
                }
                break;
            case R.id.ibtn_share:

                Uri.parse(imageUrl);

                // The share text uses the Name and Location extras, not the text shown on screen.
                String HName = getIntent().getStringExtra("Name");
                String h_id = hostId;
                String landmark = getIntent().getStringExtra("Location");

                // The header image is captured as drawn on screen rather than downloaded again,
                // then written to the cache and shared.
                shareBitmap(screenShot(imvImage), "myimage", HName, h_id, landmark);
                break;
            case R.id.ibtn_call:
                // Dialing uses ACTION_CALL, which needs CALL_PHONE at run time. Without it, only
                // the permission request with code 1 is made; a call is placed only on a tap made
                // while the permission is held.
                if (ContextCompat.checkSelfPermission(HostDetailsNewActivity.this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(HostDetailsNewActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            1);
                } else {
                    Intent callintent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + manager_no));
                    startActivity(callintent);
                }
                break;
            case R.id.ibtn_direction:
                gps = new GPSTracker(HostDetailsNewActivity.this);
                // Empty destination strings show a toast naming the venue. When location is
                // unavailable, the tracker's settings prompt is shown. The route starts at the
                // coordinates stored in AppPreference, not at a fresh fix.
                if (!destinationLatitude.isEmpty() && !destinationLongitude.isEmpty()) {
                    if (gps.canGetLocation()) {
                        userlatitude = Double.valueOf(appPreference.getUserLatitude());
                        userlongitude = Double.valueOf(appPreference.getUserLongitude());

                        // A VIEW intent with a maps URL carrying start and destination as
                        // latitude,longitude pairs, left for any app that handles such a URL to
                        // open.
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?saddr=" + userlatitude + "," + userlongitude + "&daddr=" + destinationLatitude + "," + destinationLongitude));
                        startActivity(intent);
                    } else {

                        gps.showSettingsAlert();
                    }
                } else {
                    Toast.makeText(HostDetailsNewActivity.this, getIntent().getStringExtra("Name") +
                            " Don't have an location co-ordinates", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txv_book_now:
                // Book Now fetches the host's activities and moves on to the booking screen only
                // after a successful response.
                HostDetailsApi();
                break;
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current width and height, so the view must
     * already be laid out. The result is exactly what is on screen, the loader placeholder
     * included if the image has not arrived.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a full-quality PNG into the app cache as fileName plus .png, replacing
     * the file from the previous share. It then sends the file through ACTION_SEND, without a
     * chooser wrapper. Any exception, including one from writing the cache file, is printed and
     * the share is dropped.
     */
    private void shareBitmap(Bitmap bitmap, String fileName, String HostName, String hostId, String landmark) {
        try {
            File file = new File(getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            // A zero-sized bitmap is neither compressed nor attached, so in that case only the
            // text is shared.
            if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // Made readable by all because the receiving app opens it through a file URI.
            file.setReadable(true, false);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0)
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType(bitmap.getWidth() != 0 && bitmap.getHeight() != 0 ? "image/png" : "text/plain");
            // EXTRA_TEXT is set twice. The later value, holding the name, the landmark and a link
            // built from the host id, replaces this one.
            intent.putExtra(Intent.EXTRA_TEXT, "TEXT");
            intent.putExtra(Intent.EXTRA_SUBJECT, HostName + "\n");
            intent.putExtra(Intent.EXTRA_TEXT, HostName + "\n\n" + landmark + "\n" + "https://venue-share.example/host_details.php?id=" +
                    hostId + "&advertiseId=%24%7Bproduct.id%7D");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables the up arrow and hides the built-in title; toolbarTitle shows the title text
     * instead.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    /***********Booking HostDetailsApi API Calling*****************/

    void HostDetailsApi() {
        // A non-cancelable dialog blocks the screen until either listener dismisses it. It is
        // stored in a field shared with the favorite requests, so each new request replaces the
        // reference.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // The request body is a JSON object with HOSTID from the extra and USERID from
        // AppConstants.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("HOSTID", hostId);
            jsonObject.put("USERID", AppConstants.UserId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "hostactivities.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        // The response is parsed into BookedHostActivitiesModel. RESULT must be
                        // exactly SUCCESS; any other value is shown to the user as a toast.
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);

                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")) {
                            // Gson builds List fields as ArrayList, so the casts hold. Both lists
                            // go to BookedHostActivitiesActivity as Serializable extras, together
                            // with the activity and host URLs.
                            activities_array = (ArrayList<BookedHostActivitiesModel.ACTIVITIESBean>) bookedHostActivitiesModel.getACTIVITIES();
                            bookedHostActivitiesModel.getACTIVITY_URL();
                            host_category_array = (ArrayList<BookedHostActivitiesModel.HOSTCATEGORYBean>) bookedHostActivitiesModel.getHOST_CATEGORY();
                            bookedHostActivitiesModel.getHOST_URL();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("activities_array", activities_array);
                            bundle.putSerializable("host_category_array", host_category_array);
                            Intent i = new Intent(HostDetailsNewActivity.this, BookedHostActivitiesActivity.class);
                            i.putExtra("Activity_Url", bookedHostActivitiesModel.getACTIVITY_URL());
                            i.putExtra("Host_Url", bookedHostActivitiesModel.getHOST_URL()) ;
                            i.putExtras(bundle);
                            startActivity(i);

                        } else {
                            Toast.makeText(HostDetailsNewActivity.this, bookedHostActivitiesModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();

                        }
                        // The dialog is dismissed after either outcome, and only if it is still
                        // showing.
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
                // The order matters: NoConnectionError is a subclass of NetworkError, so checking
                // it first gives it its own message. Any other error only dismisses the dialog and
                // logs.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(HostDetailsNewActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        }
        );
        // A 15000 ms timeout with zero retries, so a slow server produces one TimeoutError toast
        // instead of a repeated POST.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The activity's shared RequestQueue sends this request.
        getRequestQueue().add(postRequest);
    }

    //**********Add and remove favourites on the server**********************//
    void HostAddAsFavorite() {
        // Same request pattern as HostDetailsApi, aimed at the add endpoint; the dialog stays up
        // until either listener runs.
        mProgressDialog = new ProgressDialog(HostDetailsNewActivity.this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("HOSTID", hostId);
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
                        // The add and remove responses are read with BookedHostActivitiesModel, of
                        // which only RESULT is used.
                        BookedHostActivitiesModel bookedHostActivitiesModel = gson.fromJson(response.toString(), BookedHostActivitiesModel.class);

                        if (bookedHostActivitiesModel.getRESULT().equals("SUCCESS")) {

                            // On success, the static favStatus and the icon switch to the
                            // favorited state, and the global AppConstants.hostsfav flag records
                            // the latest change.
                            favStatus = "YES";
                            ibtnFavorite.setImageResource(R.drawable.fav_sel_new);
                            AppConstants.hostsfav = true;

                        } else {
                            Toast.makeText(HostDetailsNewActivity.this, bookedHostActivitiesModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(HostDetailsNewActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        }
        );
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(postRequest);
    }

    void HostRemoveAsFavorite() {
        // Mirror of HostAddAsFavorite against the remove endpoint. Success sets favStatus to NO,
        // restores the plain icon and clears AppConstants.hostsfav.
        mProgressDialog = new ProgressDialog(HostDetailsNewActivity.this);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("HOSTID", hostId);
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
                            favStatus = "NO";
                            ibtnFavorite.setImageResource(R.drawable.fav1);
                            AppConstants.hostsfav = false;
                        } else {
                            Toast.makeText(HostDetailsNewActivity.this, bookedHostActivitiesModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(HostDetailsNewActivity.this, "No Internet Coonection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(HostDetailsNewActivity.this, "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        }
        );
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(postRequest);
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        return mRequestQueue;
    }

    @Override
    protected void onResume() {
        super.onResume();
        txvRating = (TextView) findViewById(R.id.txv_rating);
        ibtnFavorite = (ImageButton) findViewById(R.id.ibtn_favorite);
    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            AppConstants.cancelAndStop(mRequestQueue);
            mRequestQueue = null;
        }
        if (txvRating == findViewById(R.id.txv_rating)) {
            txvRating = null;
        }
        if (ibtnFavorite == findViewById(R.id.ibtn_favorite)) {
            ibtnFavorite = null;
        }
        super.onDestroy();
    }

    /**
     * Two parallel lists indexed by tab position: fragments for getItem and titles for
     * getPageTitle. addFragment keeps them the same length.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(android.support.v4.app.FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls getItem only when the
            // manager holds no fragment for that position.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Returns today and the following six days as dd/MM/yyyy strings. The end is six days after
     * the start, and the loop runs while the cursor is not after it, so the range is inclusive.
     * The end Calendar is created a moment after the start, so the seventh day still passes the
     * check: seven entries in all.
     */
    private  ArrayList<String> getDates() {
        ArrayList<String> dates = new ArrayList<String>();
        java.util.Calendar start_date = java.util.Calendar.getInstance();
        java.util.Calendar end_date = java.util.Calendar.getInstance();
        end_date.add(java.util.Calendar.DATE, 6);  //set specific end date
        SimpleDateFormat date_format = new SimpleDateFormat("dd/MM/yyyy");
        Date result = start_date.getTime();
        while (!start_date.after(end_date)) {
            result = start_date.getTime();
            dates.add(date_format.format(result));
            start_date.add(java.util.Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * Converts density-independent pixels to pixels using the display density, rounded: 16 dp at
     * density 2.0 gives 32.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Restores timings saved as a JSON array under timing_array in the private PartyScenes
     * preferences. Arrays.asList is fixed-size, so the items are copied into a new ArrayList. When
     * the key is missing it returns null and leaves timing_array untouched.
     */
    public ArrayList loadTimings(Context context) {
        SharedPreferences settings;
        List<ChListingNewModel.DATABean.TIMINGSBean> timings;

        settings = context.getSharedPreferences("PartyScenes",
                Context.MODE_PRIVATE);

        if (settings.contains("timing_array")) {
            String jsonFavorites = settings.getString("timing_array", null);
            Gson gson = new Gson();
            ChListingNewModel.DATABean.TIMINGSBean[] favoriteItems = gson.fromJson(jsonFavorites,
                    ChListingNewModel.DATABean.TIMINGSBean[].class);

            timings = Arrays.asList(favoriteItems);
            timings = new ArrayList<ChListingNewModel.DATABean.TIMINGSBean>(timings);
        } else
            return null;

        // The restored list replaces timing_array, so filterTiming searches it on the next date
        // lookup.
        timing_array=new ArrayList<>(timings);
        return (ArrayList) timing_array;
    }

    /**
     * Same restore pattern for stag_array, read from the stag_array key; a missing key returns
     * null and keeps the current list.
     */
    public ArrayList loadStags(Context context) {
        SharedPreferences settings;
        List<ChListingNewModel.DATABean.GUESTLISTSTAGBean> stags;

        settings = context.getSharedPreferences("PartyScenes",
                Context.MODE_PRIVATE);

        if (settings.contains("stag_array")) {
            String jsonFavorites = settings.getString("stag_array", null);
            Gson gson = new Gson();
            ChListingNewModel.DATABean.GUESTLISTSTAGBean[] favoriteItems = gson.fromJson(jsonFavorites,
                    ChListingNewModel.DATABean.GUESTLISTSTAGBean[].class);

            stags = Arrays.asList(favoriteItems);
            stags = new ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean>(stags);
        } else
            return null;

        stag_array=new ArrayList<>(stags);
        return (ArrayList) stag_array;
    }

    /**
     * Same restore pattern for girl_array, read from the girl_array key.
     */
    public ArrayList loadGirls(Context context) {
        SharedPreferences settings;
        List<ChListingNewModel.DATABean.GUESTLISTGIRLBean> stags;

        settings = context.getSharedPreferences("PartyScenes",
                Context.MODE_PRIVATE);

        if (settings.contains("girl_array")) {
            String jsonFavorites = settings.getString("girl_array", null);
            Gson gson = new Gson();
            ChListingNewModel.DATABean.GUESTLISTGIRLBean[] favoriteItems = gson.fromJson(jsonFavorites,
                    ChListingNewModel.DATABean.GUESTLISTGIRLBean[].class);

            stags = Arrays.asList(favoriteItems);
            stags = new ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean>(stags);
        } else
            return null;

        girl_array=new ArrayList<>(stags);
        return (ArrayList) girl_array;
    }

    /**
     * Same restore pattern for couple_array, read from the couple_array key.
     */
    public ArrayList loadCouples(Context context) {
        SharedPreferences settings;
        List<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean> couples;

        settings = context.getSharedPreferences("PartyScenes",
                Context.MODE_PRIVATE);

        if (settings.contains("couple_array")) {
            String jsonFavorites = settings.getString("couple_array", null);
            Gson gson = new Gson();
            ChListingNewModel.DATABean.GUESTLISTCOUPLEBean[] favoriteItems = gson.fromJson(jsonFavorites,
                    ChListingNewModel.DATABean.GUESTLISTCOUPLEBean[].class);

            couples = Arrays.asList(favoriteItems);
            couples = new ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean>(couples);
        } else
            return null;

        couple_array = new ArrayList<>(couples);
        return (ArrayList) couple_array;
    }

    /**
     * Same restore pattern for music_array, read from the music_array key.
     */
    public ArrayList loadMusics(Context context) {
        SharedPreferences settings;
        List<ChListingNewModel.DATABean.MUSICTIMINGBean> musics;

        settings = context.getSharedPreferences("PartyScenes",
                Context.MODE_PRIVATE);

        if (settings.contains("music_array")) {
            String jsonFavorites = settings.getString("music_array", null);
            Gson gson = new Gson();
            ChListingNewModel.DATABean.MUSICTIMINGBean[] favoriteItems = gson.fromJson(jsonFavorites,
                    ChListingNewModel.DATABean.MUSICTIMINGBean[].class);

            musics = Arrays.asList(favoriteItems);
            musics = new ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean>(musics);
        } else
            return null;

        music_array=new ArrayList<>(musics);
        return (ArrayList) music_array;
    }

    /**
     * Restores category_array from the categories_Array key. SharedPreferences keys are
     * case-sensitive, so only an entry saved under exactly that spelling is found.
     */
    public ArrayList loadCategories(Context context) {
        SharedPreferences settings;
        List<ChListingNewModel.DATABean.HOSTSPLEVENTSBean> categories;

        settings = context.getSharedPreferences("PartyScenes",
                Context.MODE_PRIVATE);

        if (settings.contains("categories_Array")) {
            String jsonFavorites = settings.getString("categories_Array", null);
            Gson gson = new Gson();
            ChListingNewModel.DATABean.HOSTSPLEVENTSBean[] favoriteItems = gson.fromJson(jsonFavorites,
                    ChListingNewModel.DATABean.HOSTSPLEVENTSBean[].class);

            categories = Arrays.asList(favoriteItems);
            categories = new ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean>(categories);
        } else
            return null;

        category_array=new ArrayList<>(categories);
        return (ArrayList) category_array;
    }

    /**
     * Restores the saved favorite hosts from favorites_array into Favorites_Array; the schedule
     * toggle then indexes the result with favSelectedPoaition.
     */
    public ArrayList loadFavorites(Context context) {
        SharedPreferences settings;
        List<UserFavModel.FAVHOSTSBean> favorites;

        settings = context.getSharedPreferences("PartyScenes",
                Context.MODE_PRIVATE);

        if (settings.contains("favorites_array")) {
            String jsonFavorites = settings.getString("favorites_array", null);
            Gson gson = new Gson();
            UserFavModel.FAVHOSTSBean[] favoriteItems = gson.fromJson(jsonFavorites,
                    UserFavModel.FAVHOSTSBean[].class);

            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<UserFavModel.FAVHOSTSBean>(favorites);
        } else
            return null;

        Favorites_Array=new ArrayList<>(favorites);

        return (ArrayList) Favorites_Array;
    }
}

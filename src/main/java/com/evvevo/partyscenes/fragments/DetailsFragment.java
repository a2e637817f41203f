/*
 * Loads one venue's details from the server and fills this fragment's views from the reply.
 * onCreateView reads the host id from the arguments and calls HostDetailsApi, which posts the host
 * and user ids through a Volley queue. On a SUCCESS result, the response listener parses the JSON
 * with Gson into HostDetailsModel and fills the tag views, the info rows and a two-column
 * facilities grid. It then decides from today's timing slots whether the venue is open, using
 * filterTiming and isTimeBetweenTwoTime, and writes that verdict to the shared
 * AppConstants.openText. Schedule lists go to SharedPreferences, and favourite state, manager
 * number and rating go into static members of HostDetailsNewActivity; onDestroyView unbinds the
 * injected views, so a reply that lands afterwards meets null view fields.
 */
package com.evvevo.partyscenes.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.android.volley.toolbox.Volley;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.HostDetailsNewActivity;
import com.evvevo.partyscenes.adapters.FacilitiesAdapter;
import com.evvevo.partyscenes.customViews.TitleTextView;
import com.evvevo.partyscenes.customViews.tagview.TagView;
import com.evvevo.partyscenes.models.HostDetailsModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose view is built in onCreateView and whose content arrives asynchronously from a
 * single POST, so every field filled from the reply is empty until the listener runs.
 */
public class DetailsFragment extends Fragment {

    /**
     * tagView receives the cuisine names and tagView_categories the host category names; both are
     * found by id rather than through ButterKnife.
     */
    private TagView tagView, tagView_categories;
    /**
     * Taken from the "HostId" argument and sent as HOSTID in the request body.
     */
    private String HostId;
    /**
     * Rebuilt on each successful reply with exactly one slot per returned cuisine or category, in
     * list order.
     */
    String[] tags, tags_categories;
    /**
     * Shown by HostDetailsApi and dismissed by both the success and error listeners, so the screen
     * is blocked until the request ends.
     */
    private ProgressDialog mProgressDialog;
    private String OpenNow;
    List<String> TagItems;
    private TextView txv_timings_title;
    private RecyclerView recyclerView;
    private TitleTextView special_events_title, facilities_title, cuisines_title, more_info_title;
    /**
     * Replaced by the reply's TIMINGS list; filterTiming reads this field, so it must be assigned
     * before either filterTiming call in the listener.
     */
    private List<HostDetailsModel.TIMINGSBean> timingsBeans = new ArrayList<>();
    /**
     * The list handed to FacilitiesAdapter for the grid; replaced wholesale by the reply's
     * FACILITY list.
     */
    private List<HostDetailsModel.FACILITYBean> facilities = new ArrayList<>();
    private List<HostDetailsModel.CUISINEBean> Cuisine_Array = new ArrayList<>();
    private List<HostDetailsModel.HOSTCATEGORYBean> Categories_Array = new ArrayList<>();

    private String dayOfTheWeek;
    Unbinder unbinder;
    /**
     * Created on first use in HostDetailsApi and reused by later calls; onDestroy cancels and
     * stops it and sets it back to null.
     */
    private RequestQueue requestQueue;


    /**
     * The fields below are injected by ButterKnife.bind at the end of onCreateView and cleared by
     * unbind in onDestroyView, which is why the listener null-checks most of them before use.
     */
    @BindView(R.id.txv_info_ambiance)
    TitleTextView txvInfoAmbiance;
    @BindView(R.id.txv_info_payment)
    TitleTextView txvInfoPayment;
    @BindView(R.id.txv_info_cost_of_pint)
    TitleTextView txvInfoCostOfPint;
    @BindView(R.id.txv_info_cost_for_2)
    TitleTextView txvInfoCostFor2;
    @BindView(R.id.txv_info_call)
    TextView txvInfoCall;
    @BindView(R.id.txv_info_accepting_guset_list)
    TitleTextView txvInfoAcceptingGusetList;
    @BindView(R.id.txv_cost_for_items)
    TextView txvCostForItems;
    @BindView(R.id.txv_open_now)
    TextView txvOpenNow;
    @BindView(R.id.txv_report_an_error)
    TitleTextView txvReportAnError;
    /**
     * Despite its name, this field is bound to the capacity view id; the listener writes the
     * host's address into it.
     */
    @BindView(R.id.txv_info_capacity)
    TitleTextView txvAddress;

    /**
     * Empty public constructor that the framework calls when it recreates the fragment; any data
     * must come through setArguments, not constructor parameters.
     */
    public DetailsFragment() {
    }

    /**
     * Requires arguments to have been set: getArguments() is used without a null check, so a
     * fragment created without them fails here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.host_details_fragment, null);
        tagView = (TagView) view.findViewById(R.id.tagview);
        tagView_categories = (TagView) view.findViewById(R.id.tagview_categories);

        HostId = getArguments().getString("HostId");
        OpenNow = getArguments().getString("opennow");

        recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_view);
        special_events_title = (TitleTextView) view.findViewById(R.id.special_events_title);
        facilities_title = (TitleTextView) view.findViewById(R.id.facilities_title);
        cuisines_title = (TitleTextView) view.findViewById(R.id.cuisines_title);
        more_info_title = (TitleTextView) view.findViewById(R.id.more_info_title);
        txv_timings_title = (TextView) view.findViewById(R.id.txv_timings_title);
        // Loads the bold font from the app's assets on every view creation and applies it to the
        // four section titles only.
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/opensansbold.ttf");
        special_events_title.setTypeface(face);
        facilities_title.setTypeface(face);
        cuisines_title.setTypeface(face);
        more_info_title.setTypeface(face);
        // Starts the request before ButterKnife.bind runs. This is still in time, because Volley
        // delivers the reply on the main thread, which cannot run the listener until onCreateView
        // has returned and the bound fields exist.
        HostDetailsApi();
        // Full weekday name in the device's default locale, for example "Monday"; the listener
        // matches timings through filterTiming instead, which uses an English short name.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        Date d = new Date();
        dayOfTheWeek = sdf.format(d);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; after this the bound view fields are null until the
        // view is created again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue lives past onDestroyView and is torn down only here, so a reply can still
        // arrive between the two callbacks.
        if (requestQueue != null) {
            AppConstants.cancelAndStop(requestQueue);
            requestQueue = null;
        }
    }

    @OnClick(R.id.txv_report_an_error)
    public void onClick() {
        // ACTION_SENDTO with a mailto Uri limits the handlers offered to email clients, and the
        // subject line is prefilled while the body is left empty.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@listing.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Report an Error in Listing");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    /**
     * Spaces grid cells so that every column ends up the same width. Each cell's left and right
     * insets are a column-dependent share of spacing, worked out with integer division.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The adapter position sets both the column, as position modulo spanCount, and whether
            // the cell lies in the first row, as position below spanCount.
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;//column number,which represent child columns.

            if (includeEdge) {// if we need to apply space including edges.
                // Worked example with spanCount 2 and spacing 6: column 0 gets left 6 and right 3,
                // column 1 gets left 3 and right 6, so both outer edges are 6 and the middle gap
                // is 3 + 3 = 6.
                outRect.left = spacing - spacing * column / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                //first row
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                //all rows
                outRect.bottom = spacing;
            } else {
                //it will apply space,excluding edges.
                outRect.left = spacing * column / spanCount;
                // With spanCount 2 and spacing 6: column 0 gets left 0 and right 3, column 1 gets
                // left 3 and right 0, so outer edges stay flush and the middle gap is 6.
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; //not applying for first row
                }
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels for the current screen and rounds to the
     * nearest integer; for example, 3 dp at density 2.0 gives 6 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Sends one POST with the host and user ids and handles the whole reply in the listeners
     * below; it must run while getActivity() is non-null, since the dialog and the queue both need
     * the activity.
     */
    void HostDetailsApi() {

        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading");
        // Not cancelable, so the user cannot dismiss the dialog; only the success or error
        // listener closes it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("HOSTID", HostId);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "hostdetails.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        // The raw JSON text is mapped onto HostDetailsModel by Gson, so the
                        // model's fields must match the server's keys.
                        HostDetailsModel hostDetailsModel = gson.fromJson(response.toString(), HostDetailsModel.class);
                        // Only the exact string "SUCCESS" fills the screen; any other RESULT value
                        // is shown verbatim in a toast.
                        if (hostDetailsModel.getRESULT().equals("SUCCESS")) {
                            // Persists the timing, guest-list, special-event and music lists
                            // before the UI is filled; the special events are passed in the
                            // categories_Array slot.
                            storeSchedules(getActivity(), hostDetailsModel.getTIMINGS(), hostDetailsModel.getGUESTLISTSTAG(), hostDetailsModel.getGUESTLISTCOUPLE(), hostDetailsModel.getHOST_SPL_EVENTS(), hostDetailsModel.getMUSICTIMING(), hostDetailsModel.getGUESTLISTGIRL());

                            // clear empties the previous list object, and the reference is then
                            // pointed at the reply's list.
                            Cuisine_Array.clear();
                            Cuisine_Array = hostDetailsModel.getCUISINE();
                            tags = new String[Cuisine_Array.size()];
                            for (HostDetailsModel.CUISINEBean cuisineBean : Cuisine_Array) {
                                // indexOf gives each bean's position in the list, so each name
                                // lands at that position in tags.
                                tags[Cuisine_Array.indexOf(cuisineBean)] = cuisineBean.getName();
                            }
                            tagView.addTags(tags);

                            Categories_Array.clear();
                            Categories_Array = hostDetailsModel.getHOST_CATEGORY();
                            tags_categories = new String[Categories_Array.size()];
                            for (HostDetailsModel.HOSTCATEGORYBean hostcategoryBean : Categories_Array) {
                                tags_categories[Categories_Array.indexOf(hostcategoryBean)] = hostcategoryBean.getName();
                            }
                            tagView_categories.addTags(tags_categories);

                            // Must precede both filterTiming calls below, which search this list.
                            timingsBeans = hostDetailsModel.getTIMINGS();

                            Calendar start = Calendar.getInstance();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                            // Today's date as dd/MM/yyyy, which filterTiming parses back to find
                            // the weekday.
                            String today = sdf.format(start.getTime());


                            // A blank bean from filterTiming may have null timings, which are
                            // treated the same as empty timings below.
                            HostDetailsModel.TIMINGSBean filteredTiming = filterTiming(today);//Filter timings by day

                            String timing = filteredTiming.getTimings();

                            // A missing or empty schedule for today marks the venue closed and
                            // shows "---" in place of the hours.
                            if (filteredTiming.getTimings() == null || filteredTiming.getTimings().isEmpty()) {
                                AppConstants.openText = "Closed Now";
                                if (txvOpenNow != null) {
                                    txvOpenNow.setText("---");
                                }
                            } else if (filteredTiming.getTimings() != null) {
                                if (txvOpenNow != null) {
                                    // Splits on commas together with any surrounding spaces, so
                                    // "11:00 AM-03:00 PM , 07:00 PM-11:30 PM" yields two slots; at
                                    // most the first three are displayed.
                                    String[] openNowArray = timing.split("\\s*,\\s*");
                                    // An empty string is left in place for any slot that is absent
                                    // from the array, so nothing is shown for it.
                                    String openText = "";
                                    String openText2 = "";
                                    String openText3 = "";

                                    // A slot written as "-" shows nothing, and the first two slots
                                    // end with a newline so the shown slots stack on separate
                                    // lines.
                                    if (openNowArray.length > 0) {
                                        if (openNowArray[0].equalsIgnoreCase("-")) {
                                            openText = "";
                                        } else {
                                            openText = openNowArray[0] + "\n";
                                        }
                                    }

                                    if (openNowArray.length > 1) {
                                        if (openNowArray[1].equalsIgnoreCase("-")) {
                                            openText2 = "";
                                        } else {
                                            openText2 = openNowArray[1] + "\n";
                                        }

                                    }
                                    if (openNowArray.length > 2) {
                                        if (openNowArray[2].equalsIgnoreCase("-")) {
                                            openText3 = "";
                                        } else {
                                            openText3 = openNowArray[2];
                                        }
                                    }

                                    // Matches only the exact full-day text, including the trailing
                                    // newline on the first two slots; any such slot replaces the
                                    // list of hours with "Open 24 Hours".
                                    if (openText.equals("00:00:01-23:59:59\n") || openText2.equals("00:00:01-23:59:59\n") || openText3.equals("00:00:01-23:59:59")) {
                                        txvOpenNow.setText("Open 24 Hours");
                                        AppConstants.openText = "Open Now";
                                    } else {
                                        // Example: slots "11:00 AM-03:00 PM" and "07:00 PM-11:30
                                        // PM" display as two lines, the second ending with a
                                        // newline.
                                        txvOpenNow.setText(openText + openText2 + openText3);
                                    }
                                }

                            }

                            facilities = hostDetailsModel.getFACILITY();
                            hostDetailsModel.getAMBIANCE();

                            // Writes into static members of HostDetailsNewActivity, so its
                            // ibtnFavorite and txvRating must already exist when this reply
                            // arrives.
                            HostDetailsNewActivity.manager_no = hostDetailsModel.getHOSTDATA().getManagerno();
                            HostDetailsNewActivity.favStatus = hostDetailsModel.getFAVSTATUS();
                            // The comparison is case-sensitive: only "YES" selects the favourite
                            // icon, and every other value shows the unselected one.
                            if (HostDetailsNewActivity.favStatus.equals("YES")) {
                                HostDetailsNewActivity.ibtnFavorite.setImageResource(R.drawable.fav_sel_new);
                            } else {
                                HostDetailsNewActivity.ibtnFavorite.setImageResource(R.drawable.fav1);
                            }

                            // set Average Rate value
                            HostDetailsNewActivity.txvRating.setText(hostDetailsModel.getHOSTDATA().getAvgrating() + "/5");

                            // Set Call Number
                            if (hostDetailsModel.getHOSTDATA().getManagerno() != null) {
                                if (txvInfoCall != null) {
                                    txvInfoCall.setText(hostDetailsModel.getHOSTDATA().getManagerno());
                                }
                            }

                            // Venue Cost Per Pint / Glass
                            if (txvCostForItems != null) {
                                // Picks the icon after the cost text by the case-insensitive unit:
                                // "Pint" and "Bottle" get their own icons, and any other value
                                // gets the mug icon.
                                if (hostDetailsModel.getHOSTDATA().getCostfor2value().equalsIgnoreCase("Pint")) {
                                    txvCostForItems.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pint, 0);
                                } else if (hostDetailsModel.getHOSTDATA().getCostfor2value().equalsIgnoreCase("Bottle")) {
                                    txvCostForItems.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bottle, 0);
                                } else {
                                    txvCostForItems.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mug, 0);
                                }
                            }

                            // Venue Cost Per Pint
                            if (txvInfoCostOfPint != null) {
                                // Prefixes the rupee sign and adds "(approx)", for example "₹250
                                // (approx)".
                                txvInfoCostOfPint.setText("₹" + hostDetailsModel.getHOSTDATA().getCostBeer() + " (approx)");
                            }


                            //venue cost for 2 Persons
                            if (txvInfoCostFor2 != null) {
                                txvInfoCostFor2.setText("₹" + hostDetailsModel.getHOSTDATA().getCostfor2() + " (approx)");
                            }

                            // Card shows only when the flag is "Yes", ignoring case, while wallet
                            // shows for any value except "no"; card "Yes" with wallet "no" gives
                            // "Cash / Card".
                            String payment = hostDetailsModel.getHOSTDATA().getPaymentCard().equalsIgnoreCase("Yes") ? " / Card" : "";
                            String wallet = hostDetailsModel.getHOSTDATA().getPaymentWallet().equalsIgnoreCase("no") ? "" : " / Wallet";
                            // Only txvInfoPayment is checked, but the other views set in this
                            // block come from the same binding, so they are null or non-null
                            // together with it.
                            if (txvInfoPayment != null) {
                                txvInfoPayment.setText("Cash" + payment + wallet);
                                // Only the first ambiance entry is shown.
                                if (!hostDetailsModel.getAMBIANCE().isEmpty()) {
                                    txvInfoAmbiance.setText(hostDetailsModel.getAMBIANCE().get(0).getName());
                                }
                                txvInfoAcceptingGusetList.setText(hostDetailsModel.getHOSTDATA().getGuestlist());
                                txvAddress.setText(hostDetailsModel.getHOSTDATA().getAddress());
                            }

                            recyclerView.setHasFixedSize(true);
                            // A two-column grid of facility cells, with items laid out by the
                            // adapter over the facilities list.
                            final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                            // The decoration uses the same 2 columns as the layout manager. A new
                            // decoration is also added on every response.
                            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(3), true));
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            final FacilitiesAdapter adapter = new FacilitiesAdapter(getActivity(), facilities);
                            //Apply adapter to recyclerview.
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            // Looks up today's schedule a second time to work out the open or
                            // closed verdict, separately from the hours text shown above.
                            Calendar start1 = Calendar.getInstance();
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                            String today1 = sdf1.format(start1.getTime());
                            HostDetailsModel.TIMINGSBean filteredTiming1 = filterTiming(today1);//Filter timings by day
                            // An empty timings string passes this check, but its single empty slot
                            // fails to parse, so the "Closed Now" set earlier stays in place.
                            if (filteredTiming1.getTimings() != null) {

                                // Uses the same comma split as the display code, so slot indexes
                                // here match the lines shown.
                                String[] openNowArray = filteredTiming1.getTimings().split("\\s*,\\s*");

                                // Each slot is split on "-" into opening and closing halves; for
                                // example "07:00 PM-02:00 AM" gives {"07:00 PM", "02:00 AM"}.
                                String[] first = null, second = null, third = null;
                                if (openNowArray.length > 0) {
                                    first = openNowArray[0].split("-");
                                }
                                if (openNowArray.length > 1) {
                                    second = openNowArray[1].split("-");
                                }
                                if (openNowArray.length > 2) {
                                    third = openNowArray[2].split("-");
                                }


                                // One flag per slot; a slot that is "-" or absent stays false.
                                boolean InTime = false, InTime1 = false, InTime2 = false;
                                Date presentTime = Calendar.getInstance().getTime();
                                SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                                // The current time in 24-hour form, for example 21:05:30, which is
                                // the format isTimeBetweenTwoTime expects.
                                String CurrentTime = df.format(presentTime);
                                // Twelve-hour parser with an AM/PM marker, using the device's
                                // default locale for the marker text.
                                SimpleDateFormat spf = new SimpleDateFormat("hh:mm a");

                                try {
                                    //Expected Format HH:mm:ss
                                    SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss");
                                    // A slot that is not "-" must have both halves in "hh:mm a"
                                    // format. Any other text throws ParseException, which skips
                                    // all the remaining slots and leaves openText at its earlier
                                    // value ("Open Now" when the 24-hour slot was seen above).
                                    if (openNowArray[0] != null) {
                                        if (openNowArray[0].equalsIgnoreCase("-")) {
                                            InTime = false;
                                        } else {


                                            // Example: "07:00 PM" parses to 19:00 on the epoch
                                            // date, and only the time of day is used.
                                            Date newDate = spf.parse(first[0]);
                                            Date newDate2 = spf.parse(first[1]);

                                            // Reformatting to HH:mm:ss gives zero-padded 24-hour
                                            // strings that isTimeBetweenTwoTime can both compare
                                            // and tokenize.
                                            String RestaurantOpeningTime = df1.format(newDate);
                                            String RestaurantClosingTime = df1.format(newDate2);

                                            if (RestaurantOpeningTime != null && RestaurantClosingTime != null) {
                                                InTime = isTimeBetweenTwoTime(RestaurantOpeningTime, RestaurantClosingTime, CurrentTime);
                                            }
                                        }
                                        // The length check keeps a schedule with fewer slots from
                                        // reaching second or third, which stay null.
                                        if (openNowArray.length > 1 && openNowArray[1] != null) {
                                            if (openNowArray[1].equalsIgnoreCase("-")) {
                                                InTime1 = false;

                                            } else {
                                                Date newDate = spf.parse(second[0]);
                                                Date newDate2 = spf.parse(second[1]);

                                                String RestaurantOpeningTime = df1.format(newDate);
                                                String RestaurantClosingTime = df1.format(newDate2);
                                                if (newDate != null && newDate2 != null) {
                                                    InTime1 = isTimeBetweenTwoTime(RestaurantOpeningTime, RestaurantClosingTime, CurrentTime);
                                                }

                                            }
                                        }
                                        if (openNowArray.length > 2 && openNowArray[2] != null) {
                                            if (openNowArray[2].equalsIgnoreCase("-")) {
                                                InTime2 = false;
                                            } else {
                                                Date newDate = spf.parse(third[0]);
                                                Date newDate2 = spf.parse(third[1]);

                                                String RestaurantOpeningTime = df1.format(newDate);
                                                String RestaurantClosingTime = df1.format(newDate2);
                                                if (newDate != null && newDate2 != null) {
                                                    InTime2 = isTimeBetweenTwoTime(RestaurantOpeningTime, RestaurantClosingTime, CurrentTime);
                                                }

                                            }
                                        }

                                        // The venue counts as open if the current time falls in
                                        // any one of the up to three slots.
                                        if (InTime == true || InTime1 == true || InTime2 == true) {
                                            AppConstants.openText = "Open Now";
                                        } else {
                                            AppConstants.openText = "Closed Now";
                                        }
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }

                            // The shared status text drives the timings title, for example "Open
                            // Now :", with one colour for "Closed Now" and another for every other
                            // value.
                            if (AppConstants.openText != null) {

                                txv_timings_title.setText(AppConstants.openText + " :");
                                if (AppConstants.openText.equalsIgnoreCase("Closed Now")) {
                                    txv_timings_title.setTextColor(Color.parseColor("#FE3824"));
                                } else {
                                    txv_timings_title.setTextColor(Color.parseColor("#64C63E"));
                                }

                            }
                            // The isShowing check makes the repeated dismissal below a no-op once
                            // the dialog is closed.
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            // Shows the server's RESULT string as it was returned.
                            Toast.makeText(getActivity(), hostDetailsModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }

                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismisses the dialog first, so it closes for every error type, including those
                // with no matching toast below.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.d("TagView", "onErrorResponse: error");
                // NoConnectionError is a subclass of Volley's NetworkError, so it has to be tested
                // first to get its own message; an error of none of these types shows no toast.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getActivity(), "Slow internet connectivity", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "Authentication Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getActivity(), "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getActivity(), "Parse Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Allows one attempt with a 15-second timeout and no retries, so the backoff multiplier
        // has no effect.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One RequestQueue is kept for the fragment; onDestroy cancels its requests and stops it.
        if (requestQueue == null) {
            // Built on the activity context and reused for later calls from this fragment.
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Add the request to the RequestQueue.
        requestQueue.add(postRequest);
    }

    /**
     * Each argument must be HH:mm:ss with exactly three colon-separated fields, because each loop
     * pass reads three tokens. Each time is placed on today's date, and the method returns whether
     * the current time lies in the slot from initialTime up to, but not including, finalTime.
     */
    public boolean isTimeBetweenTwoTime(String initialTime, String finalTime,
                                        String currentTime) {
        boolean OpenStatus = false;

        // Calendar.getInstance starts from the current instant, so the date stays today and only
        // hour, minute and second are replaced.
        Calendar calendar1 = Calendar.getInstance();//Initial Date From Array
        String initial = initialTime;
        StringTokenizer st = new StringTokenizer(initial, ":");

        while (st.hasMoreElements()) {
            String hourOfDay = st.nextElement().toString();
            String minute = st.nextElement().toString();
            String second = st.nextElement().toString();
            calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourOfDay));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(minute));
            calendar1.set(Calendar.SECOND, Integer.parseInt(second));

        }

        Calendar calendar2 = Calendar.getInstance();//Final Date From Array
        String Final = finalTime;
        StringTokenizer st2 = new StringTokenizer(Final, ":");

        while (st2.hasMoreElements()) {
            String hourOfDay = st2.nextElement().toString();
            String minute = st2.nextElement().toString();
            String second = st2.nextElement().toString();
            calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourOfDay));
            calendar2.set(Calendar.MINUTE, Integer.parseInt(minute));
            calendar2.set(Calendar.SECOND, Integer.parseInt(second));
        }
        Calendar calendar3 = Calendar.getInstance(); // Now Current Date
        String current = currentTime;
        StringTokenizer st3 = new StringTokenizer(current, ":");

        while (st3.hasMoreElements()) {
            String hourOfDay = st3.nextElement().toString();
            String minute = st3.nextElement().toString();
            String second = st3.nextElement().toString();
            calendar3.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourOfDay));
            calendar3.set(Calendar.MINUTE, Integer.parseInt(minute));
            calendar3.set(Calendar.SECOND, Integer.parseInt(second));

        }

        // Compares "HH:mm:ss" strings lexically, which matches clock order because both are
        // zero-padded. A closing time below the opening time means the slot runs past midnight, so
        // the end moves to the next day, or the start to the previous day when the current time is
        // before the end. Example: 20:00:00-02:00:00 is checked as 20:00 today to 02:00 tomorrow.
        if (Final.compareTo(initialTime) < 0) {
            // Example for a slot of 20:00:00-02:00:00 at 01:00:00: the current time is before the
            // end, so the start moves back to 20:00 yesterday and the end stays at 02:00 today,
            // which counts as open.
            if (currentTime.compareTo(Final) < 0) {
                calendar1.add(Calendar.DATE, -1);
            } else {
                // At 21:00:00 for the same slot, the end moves forward to 02:00 tomorrow, so the
                // venue is open; at 15:00:00 it is closed, because 15:00 is before the start at
                // 20:00 today.
                calendar2.add(Calendar.DATE, 1);
            }
        }

        java.util.Date x = calendar3.getTime();
        // The start is inclusive and the end exclusive, so at exactly the closing second the venue
        // counts as closed.
        if (x.after(calendar1.getTime()) || x.compareTo(calendar1.getTime()) == 0) {
            if (x.before(calendar2.getTime())) {
                OpenStatus = true;
            }
        }

        return OpenStatus;
    }


    /**
     * Serializes each list to JSON with Gson and saves it under its own key in the private
     * "PartyScenes" preferences, replacing any earlier value. The caller passes special events in
     * the categories_Array slot, so that key holds special events.
     */
    public void storeSchedules(Context context, List timing_array, List stag_array, List couple_array, List categories_Array, List music_array, List girl_array) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences settings = context.getSharedPreferences("PartyScenes", 0);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();

        String jsonFavorites = gson.toJson(timing_array);
        String jsonFavorites2 = gson.toJson(stag_array);
        String jsonFavorites3 = gson.toJson(couple_array);
        String jsonFavorites4 = gson.toJson(categories_Array);
        String jsonFavorites5 = gson.toJson(music_array);
        String jsonFavorites6 = gson.toJson(girl_array);
        editor.putString("timing_array", jsonFavorites);
        editor.putString("stag_array", jsonFavorites2);
        editor.putString("couple_array", jsonFavorites3);
        editor.putString("categories_Array", jsonFavorites4);
        editor.putString("music_array", jsonFavorites5);
        editor.putString("girl_array", jsonFavorites6);
        // commit writes synchronously on the calling thread, here the main thread, before
        // returning.
        editor.commit();
    }

    /**
     * Matches by the English short weekday name as a prefix of getDay, so for "Mon" a day value
     * of "Monday" matches. Only the first match is copied. If nothing matches, or the date fails
     * to parse, a blank bean comes back with unset fields, so getTimings on it may be null.
     */
    private HostDetailsModel.TIMINGSBean filterTiming(String dateStr) {

        // Starts with every field unset, which is what the caller gets back when no day matches.
        HostDetailsModel.TIMINGSBean timingsBean = new HostDetailsModel.TIMINGSBean();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = sdf.parse(dateStr);
            // Uses an English locale so the short name, such as "Mon", matches the server's
            // English day names whatever the device language.
            String dayOfTheWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);
            for (int i = 0; i < timingsBeans.size(); i++) {
                if (timingsBeans.get(i).getDay().startsWith(dayOfTheWeek)) {
                    timingsBean.setDay(timingsBeans.get(i).getDay());
                    timingsBean.setHappyhourtime(timingsBeans.get(i).getHappyhourtime());
                    timingsBean.setTimings(timingsBeans.get(i).getTimings());
                    break;
                }
            }
        } catch (ParseException e) {
        }
        return timingsBean;
    }
}

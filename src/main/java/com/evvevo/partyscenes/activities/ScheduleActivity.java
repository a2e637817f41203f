/*
 * Shows a seven-day schedule for a venue, starting today, built from lists passed in the launching
 * intent's extras. getDates produces seven dd/MM/yyyy strings that feed a seven-column calendar
 * grid. Each tap, and the first render for index 0 in onCreate, runs every lookup for that date
 * and writes the results into the detail labels. filterTiming, filteredMusicTiming and
 * filteredHostCategory return beans. getStag, getCouple and getGirl instead refill the shared
 * fields stag, couple and girl. So those three calls must finish before the price labels read the
 * fields.
 */
package com.evvevo.partyscenes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.adapters.CalenderAdapter;
import com.evvevo.partyscenes.models.ChListingNewModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.RecyclerItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleActivity extends AppCompatActivity {

    @BindView(R.id.txv_schedule_timings)
    TextView txvScheduleTimings;
    /**
     * Each list holds three strings for the chosen day: cover, entry and their integer sum.
     * getStag, getCouple and getGirl replace the list on every call, and the lists stay null until
     * the first such call.
     */
    private ArrayList<String> stag, couple, girl;

    @BindView(R.id.txv_happy_hours_schedule)
    TextView txvHappyHoursSchedule;

    @BindView(R.id.txv_happy_hours_deals_schedule)
    TextView txvHappyHoursDealsSchedule;

    @BindView(R.id.txv_music_schedule)
    TextView txvMusicSchedule;

    @BindView(R.id.txv_category_schedule)
    TextView txvCategorySchedule;

    @BindView(R.id.txv_stag_cover)
    TextView txvStagCover;

    @BindView(R.id.txv_stag_entry)
    TextView txvStagEntry;

    @BindView(R.id.txv_stag_total)
    TextView txvStagTotal;

    @BindView(R.id.txv_couple_cover)
    TextView txvCoupleCover;

    @BindView(R.id.txv_couple_entry)
    TextView txvCoupleEntry;

    @BindView(R.id.txv_couple_total)
    TextView txvCoupleTotal;

    @BindView(R.id.txv_ladies_cover)
    TextView txvLadiesCover;

    @BindView(R.id.txv_ladies_entry)
    TextView txvLadiesEntry;

    @BindView(R.id.txv_ladies_total)
    TextView txvLadiesTotal;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.ll_schedule)
    LinearLayout llSchedule;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CalenderAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView mTitleText;

    /**
     * Index i here is also position i in the calendar grid, so a tapped position maps straight to
     * its date string.
     */
    private ArrayList<String> dateList;
    private List<ChListingNewModel.DATABean> schedule_array;

    private ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean> stag_array;
    private ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean> couple_array;
    private ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean> girl_array;
    private ArrayList<ChListingNewModel.DATABean.TIMINGSBean> timing_array;
    /**
     * The extra read in onCreate replaces this initial list. A missing extra is turned back into
     * an empty list there, so filteredMusicTiming can still iterate.
     */
    private ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean> music_array = new ArrayList<>();
    private ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean> category_array;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras must be non-null, so the caller has to supply a bundle. getSerializable
        // returns null for an absent key, and only music_array gets a fallback below. The stag,
        // couple, girl, timing and host category lists must therefore always be passed.
        stag_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean>) bundle.getSerializable("stag_array");
        couple_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean>) bundle.getSerializable("couple_array");
        category_array = (ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean>) bundle.getSerializable("host_category_array");
        music_array = (ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean>) bundle.getSerializable("music_array");
        timing_array = (ArrayList<ChListingNewModel.DATABean.TIMINGSBean>) bundle.getSerializable("timing_array");
        girl_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean>) bundle.getSerializable("girl_array");


        // Without this, a missing music list would fail in filteredMusicTiming's loop. With it,
        // that lookup returns a fresh bean with no day or name copied in.
        if (music_array == null) {
            music_array = new ArrayList<>();
        }

        // The dates are built before the adapter so that the grid and every lookup share the same
        // list.
        dateList = getDates();

        // A span count of seven lays the seven dates out as a single row of cells.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 7);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new CalenderAdapter(this, dateList);
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped position goes into a shared static field.
                        // notifyDataSetChanged then rebinds the whole list, so cells bound from
                        // that value are redrawn.
                        AppConstants.CalenderSelectedItem = position;
                        recyclerView.getAdapter().notifyDataSetChanged();

                        // All six lookups use the same date string. The three price calls discard
                        // their return values because their effect is refilling the stag, couple
                        // and girl fields.
                        ChListingNewModel.DATABean.TIMINGSBean filteredTiming = filterTiming(dateList.get(position));
                        ChListingNewModel.DATABean.MUSICTIMINGBean filteredMusicTiming = filteredMusicTiming(dateList.get(position));
                        ChListingNewModel.DATABean.HOSTSPLEVENTSBean filteredHostCategory = filteredHostCategory(dateList.get(position));
                        getStag(dateList.get(position));
                        getCouple(dateList.get(position));
                        getGirl(dateList.get(position));


                        // Timings hold three comma-separated slots; "-" marks an unused slot
                        if (filteredTiming.getTimings() != null && txvScheduleTimings!= null) {
                            // The regex also trims spaces around each comma. For example,
                            // "11:00-15:00, -, 19:00-23:30" gives ["11:00-15:00", "-",
                            // "19:00-23:30"] and is shown as "11:00-15:00,19:00-23:30". Indexes 1
                            // and 2 are read without a length check, so the string must split into
                            // at least three parts.
                            String[] openNowArray = filteredTiming.getTimings().split("\\s*,\\s*");
                            String openText, openText2, openText3;
                            if(openNowArray[0].equalsIgnoreCase("-")){
                                openText="";
                            }
                            else{
                                openText=openNowArray[0];
                            }
                            if(openNowArray[1].equalsIgnoreCase("-")){
                                openText2="";
                            }
                            else{
                                // The comma is prefixed only on the later slots, so dropped slots
                                // leave no stray separator. "-, 12:00-16:00, -" shows just
                                // ",12:00-16:00", though, because the first slot is empty.
                                openText2=","+openNowArray[1];
                            }
                            if(openNowArray[2].equalsIgnoreCase("-")){
                                openText3="";
                            }
                            else{
                                openText3=","+openNowArray[2];
                            }
                            // The full-day range in any one slot replaces the whole text. The
                            // comparisons for slots two and three include the comma that was
                            // prepended above.
                            if (openText.equals("00:00:01-23:59:59") || openText2.equals(",00:00:01-23:59:59") || openText3.equals(",00:00:01-23:59:59")) {
                                txvScheduleTimings.setText("Open 24 Hours");
                            } else {

                                txvScheduleTimings.setText(openText+openText2+openText3);
                            }
                        }

                        // A null or empty happy-hour string shows a single space rather than
                        // clearing to nothing.
                        if (filteredTiming.getHappyhourtime() == null || filteredTiming.getHappyhourtime().isEmpty() ) {
                            txvHappyHoursSchedule.setText(" ");
                        } else {
                            // Only the first comma-separated slot is shown. It is split on "-", so
                            // "17:00-20:00, 22:00-23:00" displays "17:00 - 20:00". That slot must
                            // contain a hyphen, since index 1 is read directly.
                            String[] happyHourSlots = filteredTiming.getHappyhourtime().split("\\s*,\\s*");
                            String[] firstTime = happyHourSlots[0].split("-");

                            String startTime = firstTime[0];
                            String endTime = firstTime[1];
                            if (startTime == null && endTime == null) {
                                txvHappyHoursSchedule.setText(" ");
                            } else {
                                txvHappyHoursSchedule.setText(startTime + " - " + endTime);
                            }
                        }
                        // If nothing matched the weekday, these beans are the freshly constructed
                        // ones from the lookup methods. Their fields then hold whatever that
                        // constructor leaves.
                        txvHappyHoursDealsSchedule.setText(filteredTiming.getDescription());
                        txvMusicSchedule.setText(filteredMusicTiming.getName());
                        txvCategorySchedule.setText(filteredHostCategory.getName());
                        // These reads need getStag, getCouple and getGirl to have left
                        // three-element lists.
                        txvStagCover.setText("Cover ₹ " + stag.get(0));
                        txvStagEntry.setText("Entry ₹ " + stag.get(1));
                        txvStagTotal.setText("Total ₹ " + stag.get(2));
                        txvCoupleCover.setText("Cover ₹ " + couple.get(0));
                        txvCoupleEntry.setText("Entry ₹ " + couple.get(1));
                        txvCoupleTotal.setText("Total ₹ " + couple.get(2));
                        txvLadiesCover.setText("Cover ₹ " + girl.get(0));
                        txvLadiesEntry.setText("Entry ₹ " + girl.get(1));
                        txvLadiesTotal.setText("Total ₹ " + girl.get(2));
                    }
                })
        );


        // This adds the up arrow and hides the default title. The toolbar's own txv_title view is
        // looked up next for a custom title.
        initToolbar();
        mTitleText = (TextView) toolbar.findViewById(R.id.txv_title);

        // The navigation (up) button just closes this screen and returns to whatever launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This is the first render, for today's date at index 0. It repeats the tap handler's
        // steps without changing the shared selected-position value.
        ChListingNewModel.DATABean.TIMINGSBean filteredTiming = filterTiming(dateList.get(0));
        ChListingNewModel.DATABean.MUSICTIMINGBean filteredMusicTiming = filteredMusicTiming(dateList.get(0));
        ChListingNewModel.DATABean.HOSTSPLEVENTSBean filteredHostCategory = filteredHostCategory(dateList.get(0));
        getStag(dateList.get(0));
        getCouple(dateList.get(0));
        getGirl(dateList.get(0));

        // The timing text is built exactly as in the tap handler, including the
        // at-least-three-slots requirement and the full-day check.
        if (filteredTiming.getTimings() != null && txvScheduleTimings!= null) {
            String[] openNowArray = filteredTiming.getTimings().split("\\s*,\\s*");
            String openText, openText2, openText3;
            if(openNowArray[0].equalsIgnoreCase("-")){
                openText="";
            }
            else{
                openText=openNowArray[0];
            }
            if(openNowArray[1].equalsIgnoreCase("-")){
                openText2="";
            }
            else{
                openText2=","+openNowArray[1];
            }
            if(openNowArray[2].equalsIgnoreCase("-")){
                openText3="";
            }
            else{
                openText3=","+openNowArray[2];
            }
            if (openText.equals("00:00:01-23:59:59") || openText2.equals(",00:00:01-23:59:59") || openText3.equals(",00:00:01-23:59:59")) {
                txvScheduleTimings.setText("Open 24 Hours");
            } else {
                txvScheduleTimings.setText(openText+openText2+openText3);
            }
        }
        // Unlike the tap path, a null happy-hour string here leaves the label's layout text
        // untouched instead of setting a space.
        if (filteredTiming.getHappyhourtime() == null) {

        } else {
            // The split runs before the empty check. For "", split gives [""], and the second
            // split gives [""] again. The check below then short-circuits before firstTime[1] is
            // read.
            String[] happyHourSlots = filteredTiming.getHappyhourtime().split("\\s*,\\s*");
            String[] firstTime = happyHourSlots[0].split("-");

            if (filteredTiming.getHappyhourtime() == null || filteredTiming.getHappyhourtime().isEmpty()  ) {
                txvHappyHoursSchedule.setText(" ");
            } else {

                String startTime = firstTime[0];
                String endTime = firstTime[1];
                if (startTime == null && endTime == null) {
                    txvHappyHoursSchedule.setText(" ");
                } else {
                    txvHappyHoursSchedule.setText(startTime + " - " + endTime);
                }
            }
        }
        txvHappyHoursDealsSchedule.setText(filteredTiming.getDescription());
        txvMusicSchedule.setText(filteredMusicTiming.getName());
        txvCategorySchedule.setText(filteredHostCategory.getName());
        txvStagCover.setText("Cover ₹ " + stag.get(0));
        txvStagEntry.setText("Entry ₹ " + stag.get(1));
        txvStagTotal.setText("Total ₹ " + stag.get(2));
        txvCoupleCover.setText("Cover ₹ " + couple.get(0));
        txvCoupleEntry.setText("Entry ₹ " + couple.get(1));
        txvCoupleTotal.setText("Total ₹ " + couple.get(2));
        txvLadiesCover.setText("Cover ₹ " + girl.get(0));
        txvLadiesEntry.setText("Entry ₹ " + girl.get(1));
        txvLadiesTotal.setText("Total ₹ " + girl.get(2));
    }

    /**
     * Both calendars start at the current instant, and end is moved six days ahead. Each step adds
     * one day to start while keeping the time of day. Steps 0 to 6 stay at or before end, and step
     * 7 passes it, so exactly seven dates are produced: today through today + 6.
     */
    private ArrayList<String> getDates() {
        ArrayList<String> dates = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 6);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date dt = start.getTime();
        while (!start.after(end)) {
            dates.add(sdf.format(dt));
            start.add(Calendar.DATE, 1);
            dt = start.getTime();
        }

        return dates;
    }

    /**
     * The custom title view is used instead of the action bar title, which is why the default
     * title is turned off.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * This parses the dd/MM/yyyy string and takes its English weekday abbreviation. It copies day
     * and name from the first category entry whose day starts with that abbreviation, so "Monday"
     * or "Mon" both match "Mon". With no match or a parse failure, an empty bean is returned.
     * category_array must be non-null.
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
                    break;
                }
            }

        } catch (ParseException e) {

        }
        return special_event_bean;
    }

    /**
     * This uses the same weekday match as filteredHostCategory, against music_array, copying day
     * and name from the first hit. An empty music_array, which onCreate substitutes for a missing
     * extra, always yields the empty bean.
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
                    break;
                }
            }

        } catch (ParseException e) {

        }
        return musictimingBean;
    }

    /**
     * This matches the first timing entry by weekday prefix and copies five fields into a new
     * bean, including happyhourtimeend, which nothing on this screen displays. A parse failure or
     * no match returns the bean as constructed. Callers then read its timings and happy-hour
     * strings and must cope with nulls there.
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
                    break;
                }
            }

        } catch (ParseException e) {

        }
        return timingsBean;
    }



    /**
     * This appends to whatever list stag currently refers to. getStag creates that list first in
     * each weekday branch, so calling this earlier would hit a null field.
     */
    private void getStagValues(String price) {
        stag.add(price);
    }

    /**
     * This appends to the couple field, which getCouple allocates in the matching weekday branch
     * before the first append.
     */
    private void getCoupleValues(String price) {
        couple.add(price);
    }

    /**
     * This appends to the girl field, which getGirl allocates in the matching weekday branch
     * before the first append.
     */
    private void getGirlValues(String price) {
        girl.add(price);
    }

    /**
     * Only the first element of stag_array is read, and it holds separate cover and entry getters
     * for every weekday. The branch for the date's weekday rebuilds stag as [cover, entry, cover +
     * entry]. For example, cover "500" and entry "1000" give ["500", "1000", "1500"]. Both values
     * must parse as decimal ints, since Integer.valueOf throws NumberFormatException and only
     * ParseException is caught here. On a parse failure, stag keeps its previous contents.
     */
    private ArrayList<String> getStag(String dateStr) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date;
        try {
            date = sdf.parse(dateStr);

            // "EEE" is formatted with an English locale so the equals checks below match the
            // English abbreviations on any device locale.
            String dayOfTheWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);
            if (dayOfTheWeek.equals("Mon")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getMoncover());
                getStagValues(stag_array.get(0).getMonentry());
                // The raw strings are stored first and then parsed again for the sum. As a result,
                // the cover and entry labels show the text as given, while the total is the sum of
                // the parsed ints converted back to a string.
                int cover = Integer.valueOf(stag_array.get(0).getMoncover());
                int entry = Integer.valueOf(stag_array.get(0).getMonentry());
                getStagValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Tue")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getTuecover());
                getStagValues(stag_array.get(0).getTueentry());
                int cover = Integer.valueOf(stag_array.get(0).getTuecover());
                int entry = Integer.valueOf(stag_array.get(0).getTueentry());
                getStagValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Wed")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getWedcover());
                getStagValues(stag_array.get(0).getWedentry());
                int cover = Integer.valueOf(stag_array.get(0).getWedcover());
                int entry = Integer.valueOf(stag_array.get(0).getWedentry());
                getStagValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Thu")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getThucover());
                getStagValues(stag_array.get(0).getThuentry());
                int cover = Integer.valueOf(stag_array.get(0).getThucover());
                int entry = Integer.valueOf(stag_array.get(0).getThuentry());
                getStagValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Fri")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getFricover());
                getStagValues(stag_array.get(0).getFrientry());
                int cover = Integer.valueOf(stag_array.get(0).getFricover());
                int entry = Integer.valueOf(stag_array.get(0).getFrientry());
                getStagValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Sat")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getSatcover());
                getStagValues(stag_array.get(0).getSatentry());
                int cover = Integer.valueOf(stag_array.get(0).getSatcover());
                int entry = Integer.valueOf(stag_array.get(0).getSatentry());
                getStagValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Sun")) {
                stag = new ArrayList<>();
                getStagValues(stag_array.get(0).getSuncover());
                getStagValues(stag_array.get(0).getSunentry());
                int cover = Integer.valueOf(stag_array.get(0).getSuncover());
                int entry = Integer.valueOf(stag_array.get(0).getSunentry());
                getStagValues(String.valueOf(cover + entry));
            }

        } catch (ParseException e) {

        }
        return stag;
    }

    /**
     * This follows the same steps as getStag, but reads the first element of couple_array and
     * rebuilds the couple field as cover, entry and their sum. The list must be non-empty, and the
     * day's cover and entry must be numeric strings.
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
                // The sum is computed as int addition of the two parsed values. For example,
                // "1000" and "500" become "1500", which is the third element read by the couple
                // total label.
                int cover = Integer.valueOf(couple_array.get(0).getMoncover());
                int entry = Integer.valueOf(couple_array.get(0).getMonentry());
                getCoupleValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Tue")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getTuecover());
                getCoupleValues(couple_array.get(0).getTueentry());
                int cover = Integer.valueOf(couple_array.get(0).getTuecover());
                int entry = Integer.valueOf(couple_array.get(0).getTueentry());
                getCoupleValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Wed")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getWedcover());
                getCoupleValues(couple_array.get(0).getWedentry());
                int cover = Integer.valueOf(couple_array.get(0).getWedcover());
                int entry = Integer.valueOf(couple_array.get(0).getWedentry());
                getCoupleValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Thu")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getThucover());
                getCoupleValues(couple_array.get(0).getThuentry());
                int cover = Integer.valueOf(couple_array.get(0).getThucover());
                int entry = Integer.valueOf(couple_array.get(0).getThuentry());
                getCoupleValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Fri")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getFricover());
                getCoupleValues(couple_array.get(0).getFrientry());
                int cover = Integer.valueOf(couple_array.get(0).getFricover());
                int entry = Integer.valueOf(couple_array.get(0).getFrientry());
                getCoupleValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Sat")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getSatcover());
                getCoupleValues(couple_array.get(0).getSatentry());
                int cover = Integer.valueOf(couple_array.get(0).getSatcover());
                int entry = Integer.valueOf(couple_array.get(0).getSatentry());
                getCoupleValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Sun")) {
                couple = new ArrayList<>();
                getCoupleValues(couple_array.get(0).getSuncover());
                getCoupleValues(couple_array.get(0).getSunentry());
                int cover = Integer.valueOf(couple_array.get(0).getSuncover());
                int entry = Integer.valueOf(couple_array.get(0).getSunentry());
                getCoupleValues(String.valueOf(cover + entry));
            }

        } catch (ParseException e) {

        }
        return couple;
    }


    /**
     * This follows the same steps for the first element of girl_array, refilling the girl field
     * that backs the ladies cover, entry and total labels. On a date that fails to parse, girl
     * keeps the previous day's values or stays null before any successful call.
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
                // As in the other two builders, cover and entry must be parseable integers. Any
                // other text throws NumberFormatException out of this method, because only
                // ParseException is caught below.
                int cover = Integer.valueOf(girl_array.get(0).getMoncover());
                int entry = Integer.valueOf(girl_array.get(0).getMonentry());
                getGirlValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Tue")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getTuecover());
                getGirlValues(girl_array.get(0).getTueentry());
                int cover = Integer.valueOf(girl_array.get(0).getTuecover());
                int entry = Integer.valueOf(girl_array.get(0).getTueentry());
                getGirlValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Wed")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getWedcover());
                getGirlValues(girl_array.get(0).getWedentry());
                int cover = Integer.valueOf(girl_array.get(0).getWedcover());
                int entry = Integer.valueOf(girl_array.get(0).getWedentry());
                getGirlValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Thu")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getThucover());
                getGirlValues(girl_array.get(0).getThuentry());
                int cover = Integer.valueOf(girl_array.get(0).getThucover());
                int entry = Integer.valueOf(girl_array.get(0).getThuentry());
                getGirlValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Fri")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getFricover());
                getGirlValues(girl_array.get(0).getFrientry());
                int cover = Integer.valueOf(girl_array.get(0).getFricover());
                int entry = Integer.valueOf(girl_array.get(0).getFrientry());
                getGirlValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Sat")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getSatcover());
                getGirlValues(girl_array.get(0).getSatentry());
                int cover = Integer.valueOf(girl_array.get(0).getSatcover());
                int entry = Integer.valueOf(girl_array.get(0).getSatentry());
                getGirlValues(String.valueOf(cover + entry));
            } else if (dayOfTheWeek.equals("Sun")) {
                girl = new ArrayList<>();
                getGirlValues(girl_array.get(0).getSuncover());
                getGirlValues(girl_array.get(0).getSunentry());
                int cover = Integer.valueOf(girl_array.get(0).getSuncover());
                int entry = Integer.valueOf(girl_array.get(0).getSunentry());
                getGirlValues(String.valueOf(cover + entry));
            }

        } catch (ParseException e) {

        }
        return girl;
    }
}

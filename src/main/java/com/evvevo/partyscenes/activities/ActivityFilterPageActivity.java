/*
 * Shows a filter screen for a list of activities and returns the user's single choice to the
 * caller. The activity list and the previous sort, tag and location choices arrive as intent
 * extras. Tag buttons are built from the distinct tags in that list, and location buttons are
 * built later from a server response. The three radio groups behave as one: checking a button in
 * any group clears the other two while their listeners are detached. Picking a sort or date option
 * rebuilds the tag buttons from the matching activities. Apply returns all three strings with
 * RESULT_OK, while toolbar navigation returns RESULT_CANCELED.
 */
package com.evvevo.partyscenes.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.ActivitiesModel.ACTIVITIESBean;
import com.evvevo.partyscenes.models.ToplocationsModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFilterPageActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so every bound view stays null until that call has
     * run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.btn_apply)
    Button btnApply;

    /**
     * Holds the fixed sort and date options from the layout; listener1 dispatches on their visible
     * text, so that text must match its string checks.
     */
    @BindView(R.id.myRadioGroup)
    RadioGroup myRadioGroup;
    /**
     * Filled only at runtime with generated buttons whose ids count up from 0 and restart at 0 on
     * each rebuild.
     */
    @BindView(R.id.myRadioGroupTags)
    RadioGroup myRadioGroupTags;
    /**
     * Filled only once the location response arrives, with button ids counting up from 100.
     */
    @BindView(R.id.myRadioGroupLocations)
    RadioGroup myRadioGroupLocations;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_tommarow)
    RadioButton rbTommarow;
    @BindView(R.id.rb_this_weekend)
    RadioButton rbThisWeekend;
    @BindView(R.id.rb_recently_added)
    RadioButton rbRecentlyAdded;
    @BindView(R.id.rb_cost_htol)
    RadioButton rbCostHtol;
    @BindView(R.id.rb_cost_ltoh)
    RadioButton rbCostLtoh;
    @BindView(R.id.rb_date)
    RadioButton rbDate;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_tags)
    LinearLayout llTags;


    /**
     * Received from the "activity" extra and never reordered; every filter works on a fresh copy,
     * so all options always start from the list as it came in.
     */
    private List<ACTIVITIESBean> mActivities = new ArrayList<>();
    /**
     * The last three hold the choices passed in by the caller; they preselect buttons and are
     * returned unchanged when Apply finds nothing checked.
     */
    private String hostUrl, activityUrl, activityFilterSort, activityFilterTag, activityFilterLoc;
    /**
     * Scratch list shared by onCreate and every filter method: it is cleared, refilled and
     * deduplicated on each use, so it only holds the tags of the latest rebuild.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    /**
     * The three selections start empty; Apply sets at most one of them from a checked button, so
     * the other two go back as empty strings.
     */
    private String selectedRb = "";
    private String selectedTag = "";
    private String selectedLoc = "";
    /**
     * Shown without a cancel option while the location request is pending and dismissed in both
     * the success and the error callback.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Collects location names from the response, then is deduplicated before buttons are made from
     * it.
     */
    private ArrayList<String> locationList = new ArrayList<>();
    private RequestQueue mRequestQueue;

    /**
     * Order matters here: views are bound, tag buttons are built, the location request is started,
     * listeners are attached, and only then are the previous choices checked, so the listeners
     * react to that preselection.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // Must run before the toolbar is used, since the field is only filled by this call.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initToolbar();
        // Leaving through the toolbar sends RESULT_CANCELED with an empty intent, so the caller
        // gets no new filter values.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            }
        });

        Intent intent = getIntent();
        Bundle args = intent.getExtras();

        // The cast is unchecked; if the extras or the "activity" entry are absent, the loop below
        // throws a NullPointerException.
        mActivities = (List<ACTIVITIESBean>) args.getSerializable("activity");
        hostUrl = getIntent().getStringExtra("HOST_URL");
        activityUrl = getIntent().getStringExtra("ACTIVITY_URL");
        activityFilterSort = getIntent().getStringExtra("message");
        activityFilterTag = getIntent().getStringExtra("selectedTag");
        activityFilterLoc = getIntent().getStringExtra("selectedLoc");

        // Gathers every activity's tag, duplicates included; they are removed in the next step.
        for (ACTIVITIESBean activitiesBean : mActivities) {

            tagList.add(activitiesBean.getACTIVITY().getTag());

        }

        // Deduplicates through a HashSet, so the button order follows set iteration, not list
        // order; for example, tags Music, Food, Music give two buttons in no fixed order.
        Set<String> hashSet = new HashSet<String>();
        hashSet.addAll(tagList);
        tagList.clear();
        tagList.addAll(hashSet);

        // Tag ids start at 0 and locations at 100, so the two groups get distinct ids while there
        // are fewer than 100 tags.
        int id = 0;

        for (int i = 0; i < tagList.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(tagList.get(i));
            radioButton.setId(id++);
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            myRadioGroupTags.addView(radioButton, rprms);
        }


        // Runs asynchronously; location buttons, and the preselection of the previous location,
        // only appear when the response is delivered after onCreate returns.
        TopLocationsApi();


        // Clearing before the listeners are attached means no handler sees this reset; the
        // setChecked calls below do reach the listeners.
        myRadioGroup.clearCheck();
        myRadioGroupTags.clearCheck();
        myRadioGroupLocations.clearCheck();
        myRadioGroup.setOnCheckedChangeListener(listener1);
        myRadioGroupTags.setOnCheckedChangeListener(listener2);
        myRadioGroupLocations.setOnCheckedChangeListener(listener3);

        // Matches the previous sort option by its text, such as "Today". Checking it fires
        // listener1, which rebuilds the tag buttons from today's activities before the tag loop
        // below runs.
        int count1 = myRadioGroup.getChildCount();
        for (int i = 0; i < count1; i++) {
            final View o = myRadioGroup.getChildAt(i);
            if (o instanceof RadioButton) {
                if (((RadioButton) o).getText().equals(activityFilterSort)) {
                    ((RadioButton) o).setTextColor(getResources().getColor(R.color.colorAccent));
                    ((RadioButton) o).setChecked(true);
                }


            }
        }

        // Reads the tag buttons as they are after any rebuild above. Checking a tag fires
        // listener2, which clears the sort group, so when both a sort and a tag were passed in,
        // only the tag stays checked.
        int count = myRadioGroupTags.getChildCount();
        for (int i = 0; i < count; i++) {
            final View o = myRadioGroupTags.getChildAt(i);
            if (o instanceof RadioButton) {
                if (((RadioButton) o).getText().equals(activityFilterTag)) {
                    ((RadioButton) o).setChecked(true);
                    ((RadioButton) o).setTextColor(getResources().getColor(R.color.colorAccent));
                }
            }
        }

    }


    /**
     * Shows the up arrow and hides the default action bar title.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    /**
     * Reads the groups in the order sort, tags, locations and takes only the first one with a
     * check; because the listeners keep at most one group checked, this is the user's one choice.
     * If none is checked, all three previous values are passed back unchanged.
     */
    @OnClick(R.id.btn_apply)
    public void onClick() {

        // getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById(-1) gives
        // null, which is what this test relies on.
        if (((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())) != null) {
            selectedRb = ((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())).getText().toString();
        } else if (((RadioButton) findViewById(myRadioGroupTags.getCheckedRadioButtonId())) != null) {
            selectedTag = ((RadioButton) findViewById(myRadioGroupTags.getCheckedRadioButtonId())).getText().toString();
        } else if (((RadioButton) findViewById(myRadioGroupLocations.getCheckedRadioButtonId())) != null) {
            selectedLoc = ((RadioButton) findViewById(myRadioGroupLocations.getCheckedRadioButtonId())).getText().toString();
        } else {
            selectedTag = activityFilterTag;
            selectedRb = activityFilterSort;
            selectedLoc = activityFilterLoc;
        }


        // The sort choice goes back under "MESSAGE" while it arrived under "message"; the caller
        // must read the upper-case key.
        Intent intent = new Intent();
        intent.putExtra("MESSAGE", selectedRb);
        intent.putExtra("selectedTag", selectedTag);
        intent.putExtra("selectedLoc", selectedLoc);
        setResult(Activity.RESULT_OK, intent);
        finish();


    }

    /**
     * The default back handling finishes without setting a result, so the caller receives
     * RESULT_CANCELED as with toolbar navigation.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            AppConstants.cancelAndStop(mRequestQueue);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    // Choosing in one group clears the other two groups without triggering their listeners.
    private RadioGroup.OnCheckedChangeListener listener1 = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // clearCheck delivers -1, so this guard means a cleared group triggers no recolouring
            // and no filtering.
            if (checkedId != -1) {
                // Text colour does not follow the checked state, so the old tag's accent colour is
                // reset by hand before its check is cleared.
                if (((RadioButton) findViewById(myRadioGroupTags.getCheckedRadioButtonId()))
                        != null) {
                    ((RadioButton) findViewById(myRadioGroupTags.getCheckedRadioButtonId()))
                            .setTextColor(getResources().getColor(R.color.black));
                }

                // The same listener instance is put back afterwards, so later tag checks still
                // reach listener2.
                myRadioGroupTags.setOnCheckedChangeListener(null);
                myRadioGroupTags.clearCheck();
                myRadioGroupTags.setOnCheckedChangeListener(listener2);

                if (((RadioButton) findViewById(myRadioGroupLocations.getCheckedRadioButtonId()))
                        != null) {
                    ((RadioButton) findViewById(myRadioGroupLocations.getCheckedRadioButtonId()))
                            .setTextColor(getResources().getColor(R.color.black));
                }

                myRadioGroupLocations.setOnCheckedChangeListener(null);
                myRadioGroupLocations.clearCheck();
                myRadioGroupLocations.setOnCheckedChangeListener(listener3);


                // Each branch gives the checked option the accent colour and all the others black.
                // The last three are separate if blocks, but since the ids differ, at most one
                // branch ever runs.
                if (checkedId == R.id.rb_all) {

                    rbAll.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbToday.setTextColor(getResources().getColor(R.color.black));
                    rbTommarow.setTextColor(getResources().getColor(R.color.black));
                    rbThisWeekend.setTextColor(getResources().getColor(R.color.black));
                    rbRecentlyAdded.setTextColor(getResources().getColor(R.color.black));
                    rbCostHtol.setTextColor(getResources().getColor(R.color.black));
                    rbCostLtoh.setTextColor(getResources().getColor(R.color.black));
                    rbDate.setTextColor(getResources().getColor(R.color.black));


                } else if (checkedId == R.id.rb_today) {

                    rbToday.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbAll.setTextColor(getResources().getColor(R.color.black));
                    rbTommarow.setTextColor(getResources().getColor(R.color.black));
                    rbThisWeekend.setTextColor(getResources().getColor(R.color.black));
                    rbRecentlyAdded.setTextColor(getResources().getColor(R.color.black));
                    rbCostHtol.setTextColor(getResources().getColor(R.color.black));
                    rbCostLtoh.setTextColor(getResources().getColor(R.color.black));
                    rbDate.setTextColor(getResources().getColor(R.color.black));

                } else if (checkedId == R.id.rb_tommarow) {
                    rbTommarow.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbToday.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));
                    rbThisWeekend.setTextColor(getResources().getColor(R.color.black));
                    rbRecentlyAdded.setTextColor(getResources().getColor(R.color.black));
                    rbCostHtol.setTextColor(getResources().getColor(R.color.black));
                    rbCostLtoh.setTextColor(getResources().getColor(R.color.black));
                    rbDate.setTextColor(getResources().getColor(R.color.black));
                } else if (checkedId == R.id.rb_this_weekend) {
                    rbThisWeekend.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbToday.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));
                    rbTommarow.setTextColor(getResources().getColor(R.color.black));
                    rbRecentlyAdded.setTextColor(getResources().getColor(R.color.black));
                    rbCostHtol.setTextColor(getResources().getColor(R.color.black));
                    rbCostLtoh.setTextColor(getResources().getColor(R.color.black));
                    rbDate.setTextColor(getResources().getColor(R.color.black));
                } else if (checkedId == R.id.rb_recently_added) {
                    rbRecentlyAdded.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbToday.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));
                    rbTommarow.setTextColor(getResources().getColor(R.color.black));
                    rbThisWeekend.setTextColor(getResources().getColor(R.color.black));
                    rbCostHtol.setTextColor(getResources().getColor(R.color.black));
                    rbCostLtoh.setTextColor(getResources().getColor(R.color.black));
                    rbDate.setTextColor(getResources().getColor(R.color.black));
                }

                if (checkedId == R.id.rb_cost_htol) {
                    rbCostHtol.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbToday.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));
                    rbTommarow.setTextColor(getResources().getColor(R.color.black));
                    rbThisWeekend.setTextColor(getResources().getColor(R.color.black));
                    rbRecentlyAdded.setTextColor(getResources().getColor(R.color.black));
                    rbCostLtoh.setTextColor(getResources().getColor(R.color.black));
                    rbDate.setTextColor(getResources().getColor(R.color.black));
                }


                if (checkedId == R.id.rb_cost_ltoh) {
                    rbCostLtoh.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbToday.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));
                    rbTommarow.setTextColor(getResources().getColor(R.color.black));
                    rbThisWeekend.setTextColor(getResources().getColor(R.color.black));
                    rbRecentlyAdded.setTextColor(getResources().getColor(R.color.black));
                    rbCostHtol.setTextColor(getResources().getColor(R.color.black));
                    rbDate.setTextColor(getResources().getColor(R.color.black));
                }
                if (checkedId == R.id.rb_date) {
                    rbDate.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbToday.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));
                    rbTommarow.setTextColor(getResources().getColor(R.color.black));
                    rbThisWeekend.setTextColor(getResources().getColor(R.color.black));
                    rbRecentlyAdded.setTextColor(getResources().getColor(R.color.black));
                    rbCostHtol.setTextColor(getResources().getColor(R.color.black));
                    rbCostLtoh.setTextColor(getResources().getColor(R.color.black));
                }

                // Dispatch uses the button text, not its id, compared without regard to case, so
                // "this weekend" and "This Weekend" both reach WeekendFilter.
                String filteringText = ((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())).getText().toString();
                Log.e("xxx", "" + filteringText);


                if (filteringText.equalsIgnoreCase("All")) {


                    // All rebuilds the tag buttons from the full list.
                    AllFilter();

                } else if (filteringText.equalsIgnoreCase("Today")) {

                    TodayFilter();

                } else if (filteringText.equalsIgnoreCase("Tomorrow")) {

                    TommarowFilter();

                } else if (filteringText.equalsIgnoreCase("This Weekend")) {

                    WeekendFilter();

                } else if (filteringText.equalsIgnoreCase("Recently Added")) {

                    // The sorting options pass a fresh copy so mActivities keeps its order; the
                    // sorted copy only feeds the tag rebuild, where HashSet deduplication sets the
                    // button order.
                    ArrayList<ACTIVITIESBean> copyOfActivities = new ArrayList<ACTIVITIESBean>();
                    copyOfActivities.addAll(mActivities);

                    RecentlyAddedFilter(copyOfActivities);

                } else if (filteringText.equalsIgnoreCase("Cost - High to Low")) {

                    ArrayList<ACTIVITIESBean> copyOfActivities = new ArrayList<ACTIVITIESBean>();
                    copyOfActivities.addAll(mActivities);

                    CostHtoLFilter(copyOfActivities);

                } else if (filteringText.equalsIgnoreCase("Cost - Low to High")) {

                    ArrayList<ACTIVITIESBean> copyOfActivities = new ArrayList<ACTIVITIESBean>();
                    copyOfActivities.addAll(mActivities);

                    CostLtoHFilter(copyOfActivities);

                } else if (filteringText.equalsIgnoreCase("Date")) {

                    ArrayList<ACTIVITIESBean> copyOfActivities = new ArrayList<ACTIVITIESBean>();
                    copyOfActivities.addAll(mActivities);

                    DateFilter(copyOfActivities);

                }

            }

        }
    };

    /**
     * Checking a tag clears the sort and location groups with their listeners detached, so no
     * filter reruns and the tag buttons built by the last filter stay in place.
     */
    private RadioGroup.OnCheckedChangeListener listener2 = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                // Resets the previous location's accent colour before its check is removed.
                if (((RadioButton) findViewById(myRadioGroupLocations.getCheckedRadioButtonId()))
                        != null) {
                    ((RadioButton) findViewById(myRadioGroupLocations.getCheckedRadioButtonId()))
                            .setTextColor(getResources().getColor(R.color.black));
                }

                myRadioGroupLocations.setOnCheckedChangeListener(null);
                myRadioGroupLocations.clearCheck();
                myRadioGroupLocations.setOnCheckedChangeListener(listener3);


                // With listener1 removed during clearCheck, the sort group's -1 callback does not
                // fire, so the tag group is not rebuilt under the user's finger.
                if (((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())) != null) {
                    ((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId()))
                            .setTextColor(getResources().getColor(R.color.black));
                }

                myRadioGroup.setOnCheckedChangeListener(null);
                myRadioGroup.clearCheck();
                myRadioGroup.setOnCheckedChangeListener(listener1);

                Log.e("yyy", "done");


                // Paints every tag black and then accents only the checked one, so exactly one tag
                // is highlighted.
                int count = myRadioGroupTags.getChildCount();
                for (int i = 0; i < count; i++) {
                    final View o = myRadioGroupTags.getChildAt(i);
                    if (o instanceof RadioButton) {
                        ((RadioButton) o).setTextColor(getResources().getColor(R.color.black));
                    }
                }
                ((RadioButton) findViewById(myRadioGroupTags.getCheckedRadioButtonId())).setTextColor(getResources().getColor(R.color.colorAccent));


            }

        }
    };

    /**
     * Checking a location clears the sort and tag groups the same way; the tag buttons themselves
     * are not rebuilt.
     */
    private RadioGroup.OnCheckedChangeListener listener3 = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                // Resets the accent colour of the previously checked sort option.
                if (((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())) != null) {
                    ((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId()))
                            .setTextColor(getResources().getColor(R.color.black));
                }

                myRadioGroup.setOnCheckedChangeListener(null);
                myRadioGroup.clearCheck();
                myRadioGroup.setOnCheckedChangeListener(listener1);

                // Resets the accent colour of the previously checked tag.
                if (((RadioButton) findViewById(myRadioGroupTags.getCheckedRadioButtonId())) != null) {
                    ((RadioButton) findViewById(myRadioGroupTags.getCheckedRadioButtonId()))
                            .setTextColor(getResources().getColor(R.color.black));
                }

                myRadioGroupTags.setOnCheckedChangeListener(null);
                myRadioGroupTags.clearCheck();
                myRadioGroupTags.setOnCheckedChangeListener(listener2);

                Log.e("zzz", "last");


                // Paints every location black and then accents only the checked one.
                int count = myRadioGroupLocations.getChildCount();
                for (int i = 0; i < count; i++) {
                    final View o = myRadioGroupLocations.getChildAt(i);
                    if (o instanceof RadioButton) {
                        ((RadioButton) o).setTextColor(getResources().getColor(R.color.black));
                    }
                }
                ((RadioButton) findViewById(myRadioGroupLocations.getCheckedRadioButtonId())).setTextColor(getResources().getColor(R.color.colorAccent));


            }

        }
    };


    /**
     * Rebuilds the tag buttons from every activity; the tag section is hidden when no activity has
     * a tag.
     */
    public void AllFilter() {

        // Clears the shared list first so tags from an earlier filter do not carry over.
        tagList.clear();
        for (ACTIVITIESBean activitiesBean : mActivities) {

            tagList.add(activitiesBean.getACTIVITY().getTag());

        }

        Set<String> hashSet = new HashSet<String>();
        hashSet.addAll(tagList);
        tagList.clear();
        tagList.addAll(hashSet);


        // An empty result hides the whole tag section instead of showing an empty group.
        if (tagList.size() == 0) {
            llTags.setVisibility(View.GONE);
        } else {
            llTags.setVisibility(View.VISIBLE);
        }

        // Old buttons are removed before new ones are added, otherwise each rebuild would append a
        // second set; ids restart at 0.
        myRadioGroupTags.removeAllViews();

        int id = 0;

        for (int j = 0; j < tagList.size(); j++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(tagList.get(j));
            radioButton.setId(id++);
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            myRadioGroupTags.addView(radioButton, rprms);
        }

    }

    /**
     * Keeps the activities whose start date is the current day and rebuilds the tag buttons from
     * their tags only.
     */
    public void TodayFilter() {


        // The pattern parses just the date part, giving midnight in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        final List<ACTIVITIESBean> copyOfActivities = new ArrayList<>();
        copyOfActivities.addAll(mActivities);

        List<ACTIVITIESBean> filteredActivities = new ArrayList<>();
        for (int i = 0; i < copyOfActivities.size(); i++) {
            Date strDate = null;
            try {
                // parse(String) reads from the start and ignores trailing text, so a value with a
                // time after the date still parses; a value that does not parse is logged and the
                // activity is skipped.
                strDate = sdf.parse(copyOfActivities.get(i).getACTIVITY().getStartdate());
                // DateUtils.isToday compares the calendar day against the current time, so any
                // moment on the current day matches.
                if (DateUtils.isToday(strDate.getTime())) {

                    filteredActivities.add(copyOfActivities.get(i));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


        }

        // Tags come only from the matched activities, so a tag with no activity today gets no
        // button.
        tagList.clear();

        for (ACTIVITIESBean activitiesBean : filteredActivities) {

            tagList.add(activitiesBean.getACTIVITY().getTag());

        }

        Set<String> hashSet = new HashSet<String>();
        hashSet.addAll(tagList);
        tagList.clear();
        tagList.addAll(hashSet);


        if (tagList.size() == 0) {
            llTags.setVisibility(View.GONE);
        } else {
            llTags.setVisibility(View.VISIBLE);
        }

        myRadioGroupTags.removeAllViews();

        int id = 0;

        for (int j = 0; j < tagList.size(); j++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(tagList.get(j));
            radioButton.setId(id++);
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            myRadioGroupTags.addView(radioButton, rprms);
        }

    }

    /**
     * Keeps the activities whose start date is the day after the current one and rebuilds the tag
     * buttons from them.
     */
    public void TommarowFilter() {


        java.util.Calendar cal = java.util.Calendar.getInstance();
        Date today = cal.getTime();
        // Adding one DAY_OF_YEAR rolls over month and year ends, so the last day of a month still
        // gives the correct next day.
        cal.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = cal.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        final List<ACTIVITIESBean> copyOfActivities = new ArrayList<>();
        copyOfActivities.addAll(mActivities);

        List<ACTIVITIESBean> filteredActivities = new ArrayList<>();
        for (int i = 0; i < copyOfActivities.size(); i++) {
            Date strDate = null;
            try {
                strDate = sdf.parse(copyOfActivities.get(i).getACTIVITY().getStartdate());
                // Both sides are turned into "yyyy-MM-dd" text, so the time of day plays no part
                // and only the calendar day must be equal.
                String tomorrowAsString = sdf.format(tomorrow);
                String strDateString = sdf.format(strDate);
                if (strDateString.equals(tomorrowAsString)) {
                    filteredActivities.add(copyOfActivities.get(i));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


        }

        // Same rebuild as the other filters, limited to the matched activities.
        tagList.clear();

        for (ACTIVITIESBean activitiesBean : filteredActivities) {

            tagList.add(activitiesBean.getACTIVITY().getTag());

        }

        Set<String> hashSet = new HashSet<String>();
        hashSet.addAll(tagList);
        tagList.clear();
        tagList.addAll(hashSet);


        if (tagList.size() == 0) {
            llTags.setVisibility(View.GONE);
        } else {
            llTags.setVisibility(View.VISIBLE);
        }


        myRadioGroupTags.removeAllViews();

        int id = 0;

        for (int j = 0; j < tagList.size(); j++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(tagList.get(j));
            radioButton.setId(id++);
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            myRadioGroupTags.addView(radioButton, rprms);
        }

    }

    /**
     * Keeps the activities starting between Friday and Sunday of the current week, both ends
     * included, and rebuilds the tags from them. Calendar numbers days from SUNDAY = 1 to SATURDAY
     * = 7.
     */
    private Calendar WeekendFilter() {


        final Calendar nextSunday2 = Calendar.getInstance();

        int day = nextSunday2.get(Calendar.DAY_OF_WEEK);
        final Calendar nextFriday2 = Calendar.getInstance();
        // When today is Sunday the current weekend is used, so the window ends today.
        {
            // Example for Wednesday (day 4): daystoSunday = (7 - 4) + 1 = 4 and daystoFriday = 2.
            // On Saturday (day 7), daystoFriday = -1, the previous day; on Sunday, daystoSunday = 0.
            int daystoSunday = ((7 - day) + Calendar.SUNDAY) % 7;
            int daystoFriday = daystoSunday - 2;

            nextSunday2.add(Calendar.DAY_OF_MONTH, daystoSunday);
            nextFriday2.add(Calendar.DAY_OF_MONTH, daystoFriday);
            System.out.println("next sunday" + nextSunday2.get(Calendar.DAY_OF_MONTH));

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date today = new Date(nextSunday2.getTimeInMillis());

            final List<ACTIVITIESBean> copyOfActivities = new ArrayList<>();
            copyOfActivities.addAll(mActivities);

            List<ACTIVITIESBean> filteredActivities = new ArrayList<>();
            for (int i = 0; i < copyOfActivities.size(); i++) {
                Date strDate = null;
                try {
                    strDate = sdf.parse(copyOfActivities.get(i).getACTIVITY().getStartdate());

                    // Formatting and parsing again cuts both bounds back to midnight, so they
                    // compare on the same footing as the midnight start dates.
                    Date weekFromNow = new SimpleDateFormat("yyyy-MM-dd").parse(sdf.format(nextSunday2.getTime()));

                    Date weekFromFri = new SimpleDateFormat("yyyy-MM-dd").parse(sdf.format(nextFriday2.getTime()));

                    // before-or-equal and after-or-equal make both Friday and Sunday part of the
                    // window.
                    if ((strDate.before(weekFromNow) || strDate.equals(weekFromNow)) && (strDate.after(weekFromFri) || strDate.equals(weekFromFri))) {
                        filteredActivities.add(copyOfActivities.get(i));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
            // Builds the tag buttons only from the activities inside the window.
            tagList.clear();

            for (ACTIVITIESBean activitiesBean : filteredActivities) {

                tagList.add(activitiesBean.getACTIVITY().getTag());

            }

            Set<String> hashSet = new HashSet<String>();
            hashSet.addAll(tagList);
            tagList.clear();
            tagList.addAll(hashSet);


            if (tagList.size() == 0) {
                llTags.setVisibility(View.GONE);
            } else {
                llTags.setVisibility(View.VISIBLE);
            }


            myRadioGroupTags.removeAllViews();

            int id = 0;

            for (int j = 0; j < tagList.size(); j++) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(tagList.get(j));
                radioButton.setId(id++);
                RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT);
                myRadioGroupTags.addView(radioButton, rprms);
            }

        }

        // Returns the Sunday calendar; listener1 ignores the return value.
        return nextSunday2;
    }

    /**
     * Sorts the copy so the newest start date comes first and rebuilds the tag buttons from every
     * activity in it.
     */
    public void RecentlyAddedFilter(ArrayList<ACTIVITIESBean> list) {

        Collections.sort(list, new Comparator<ACTIVITIESBean>() {
            @Override
            public int compare(ACTIVITIESBean o1, ACTIVITIESBean o2) {

                int returnVal = 0;
                // A pair where either start date is null compares as equal and keeps its place,
                // since Collections.sort is stable.
                if (o1.getACTIVITY().getStartdate() != null && o2.getACTIVITY().getStartdate() != null) {

                    Date date1 = stringToDate(o1.getACTIVITY().getStartdate(), "yyyy-MM-dd");
                    Date date2 = stringToDate(o2.getACTIVITY().getStartdate(), "yyyy-MM-dd");
                    // The arguments are swapped, which makes the order descending: the later date
                    // comes first.
                    returnVal = date2.compareTo(date1);

                }

                return returnVal;
            }
        });

        tagList.clear();

        for (ACTIVITIESBean activitiesBean : list) {
            tagList.add(activitiesBean.getACTIVITY().getTag());
        }

        Set<String> hashSet = new HashSet<String>();
        hashSet.addAll(tagList);
        tagList.clear();
        tagList.addAll(hashSet);


        if (tagList.size() == 0) {
            llTags.setVisibility(View.GONE);
        } else {
            llTags.setVisibility(View.VISIBLE);
        }


        myRadioGroupTags.removeAllViews();

        int id = 0;

        for (int j = 0; j < tagList.size(); j++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(tagList.get(j));
            radioButton.setId(id++);
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            myRadioGroupTags.addView(radioButton, rprms);
        }

    }

    /**
     * Uses the ParsePosition form of parse, which returns null instead of throwing when the text
     * does not match; a null input also returns null.
     */
    private Date stringToDate(String aDate, String aFormat) {

        if (aDate == null) return null;
        ParsePosition pos = new ParsePosition(0);
        // Locale.US fixes digit and symbol handling whatever the device locale is.
        SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat, Locale.US);

        Date stringDate = simpledateformat.parse(aDate, pos);
        return stringDate;

    }

    /**
     * Sorts the copy by each activity's cheapest entry price, lowest first, then rebuilds the tag
     * buttons from every activity.
     */
    public void CostLtoHFilter(ArrayList<ACTIVITIESBean> list) {

        Collections.sort(list, new Comparator<ACTIVITIESBean>() {
            @Override
            public int compare(ACTIVITIESBean o1, ACTIVITIESBean o2) {

                int returnVal = 0;


                if (o1 != null && o2 != null) {

                    // Each price is the entry value plus its cover value; all six fields must be
                    // numeric strings, otherwise parseLong throws NumberFormatException and the
                    // sort stops.
                    Long stagTotal = Long.parseLong(o1.getACTIVITY().getStag()) + Long.parseLong(o1.getACTIVITY().getStagCover());
                    Long coupleTotal = Long.parseLong(o1.getACTIVITY().getCouple()) + Long.parseLong(o1.getACTIVITY().getCoupleCover());
                    Long ladiesTotal = Long.parseLong(o1.getACTIVITY().getLadies()) + Long.parseLong(o1.getACTIVITY().getLadiesCover());

                    Long stagTotal2 = Long.parseLong(o2.getACTIVITY().getStag()) + Long.parseLong(o2.getACTIVITY().getStagCover());

                    Long coupleTotal2 = Long.parseLong(o2.getACTIVITY().getCouple()) + Long.parseLong(o2.getACTIVITY().getCoupleCover());

                    Long ladiesTotal2 = Long.parseLong(o2.getACTIVITY().getLadies()) + Long.parseLong(o2.getACTIVITY().getLadiesCover());


                    // Picks the smallest of the three totals. Example: stag 500 + 200 = 700,
                    // couple 1000 + 0 = 1000, ladies 0 + 300 = 300. 700 < 1000 leads to comparing
                    // 700 with 300, which gives 300.
                    Long minimumCost_o1 = stagTotal < coupleTotal ? (stagTotal < ladiesTotal ? stagTotal : ladiesTotal) : (coupleTotal < ladiesTotal ? coupleTotal : ladiesTotal);
                    Long minimumCost_o2 = stagTotal2 < coupleTotal2 ? (stagTotal2 < ladiesTotal2 ? stagTotal2 : ladiesTotal2) : (coupleTotal2 < ladiesTotal2 ? coupleTotal2 : ladiesTotal2);

                    // Comparing o1 against o2 gives ascending order.
                    returnVal = minimumCost_o1.compareTo(minimumCost_o2);


                }

                return returnVal;
            }
        });

        // The sorted copy feeds the tag list, which the HashSet then reorders.
        tagList.clear();

        for (ACTIVITIESBean activitiesBean : list) {
            tagList.add(activitiesBean.getACTIVITY().getTag());
        }

        Set<String> hashSet = new HashSet<String>();
        hashSet.addAll(tagList);
        tagList.clear();
        tagList.addAll(hashSet);

        if (tagList.size() == 0) {
            llTags.setVisibility(View.GONE);
        } else {
            llTags.setVisibility(View.VISIBLE);
        }


        myRadioGroupTags.removeAllViews();

        int id = 0;

        for (int j = 0; j < tagList.size(); j++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(tagList.get(j));
            radioButton.setId(id++);
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            myRadioGroupTags.addView(radioButton, rprms);
        }

    }

    /**
     * Sorts the copy by each activity's cheapest entry price, highest first, with the same totals
     * and minimum as the low-to-high sort.
     */
    public void CostHtoLFilter(ArrayList<ACTIVITIESBean> list) {

        Collections.sort(list, new Comparator<ACTIVITIESBean>() {
            @Override
            public int compare(ACTIVITIESBean o1, ACTIVITIESBean o2) {

                int returnVal = 0;


                if (o1 != null && o2 != null) {


                    // Each price is the entry value plus its cover value, and every field must
                    // parse as a long.
                    Long stagTotal = Long.parseLong(o1.getACTIVITY().getStag()) + Long.parseLong(o1.getACTIVITY().getStagCover());
                    Long coupleTotal = Long.parseLong(o1.getACTIVITY().getCouple()) + Long.parseLong(o1.getACTIVITY().getCoupleCover());
                    Long ladiesTotal = Long.parseLong(o1.getACTIVITY().getLadies()) + Long.parseLong(o1.getACTIVITY().getLadiesCover());

                    Long stagTotal2 = Long.parseLong(o2.getACTIVITY().getStag()) + Long.parseLong(o2.getACTIVITY().getStagCover());

                    Long coupleTotal2 = Long.parseLong(o2.getACTIVITY().getCouple()) + Long.parseLong(o2.getACTIVITY().getCoupleCover());

                    Long ladiesTotal2 = Long.parseLong(o2.getACTIVITY().getLadies()) + Long.parseLong(o2.getACTIVITY().getLadiesCover());


                    // Same smallest-of-three selection as in the low-to-high sort.
                    Long minimumCost_o1 = stagTotal < coupleTotal ? (stagTotal < ladiesTotal ? stagTotal : ladiesTotal) : (coupleTotal < ladiesTotal ? coupleTotal : ladiesTotal);
                    Long minimumCost_o2 = stagTotal2 < coupleTotal2 ? (stagTotal2 < ladiesTotal2 ? stagTotal2 : ladiesTotal2) : (coupleTotal2 < ladiesTotal2 ? coupleTotal2 : ladiesTotal2);

                    // Swapping the arguments, o2 against o1, turns the order descending.
                    returnVal = minimumCost_o2.compareTo(minimumCost_o1);


                }

                return returnVal;
            }
        });

        // Rebuilds the tag buttons from every activity; no activity is dropped by this option.
        tagList.clear();

        for (ACTIVITIESBean activitiesBean : list) {
            tagList.add(activitiesBean.getACTIVITY().getTag());

        }



        Set<String> hashSet = new HashSet<String>();
        hashSet.addAll(tagList);
        tagList.clear();
        tagList.addAll(hashSet);

        if (tagList.size() == 0) {
            llTags.setVisibility(View.GONE);
        } else {
            llTags.setVisibility(View.VISIBLE);
        }


        myRadioGroupTags.removeAllViews();

        int id = 0;

        for (int j = 0; j < tagList.size(); j++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(tagList.get(j));
            radioButton.setId(id++);
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            myRadioGroupTags.addView(radioButton, rprms);
        }


    }

    /**
     * Sorts the copy by start date, earliest first, then rebuilds the tag buttons from every
     * activity.
     */
    public void DateFilter(ArrayList<ACTIVITIESBean> list) {

        Collections.sort(list, new Comparator<ACTIVITIESBean>() {
            @Override
            public int compare(ACTIVITIESBean o1, ACTIVITIESBean o2) {

                int returnVal = 0;
                if (o1.getACTIVITY().getStartdate() != null && o2.getACTIVITY().getStartdate() != null) {
                    // Compares the raw strings; for zero-padded "yyyy-MM-dd" text, text order
                    // matches calendar order, so no parsing is needed.
                    returnVal = o1.getACTIVITY().getStartdate().compareTo(o2.getACTIVITY().getStartdate());
                }

                return returnVal;
            }
        });

        // The sorted copy feeds the tag list, which the HashSet then reorders.
        tagList.clear();

        for (ACTIVITIESBean activitiesBean : list) {
            tagList.add(activitiesBean.getACTIVITY().getTag());
        }

        Set<String> hashSet = new HashSet<String>();
        hashSet.addAll(tagList);
        tagList.clear();
        tagList.addAll(hashSet);

        if (tagList.size() == 0) {
            llTags.setVisibility(View.GONE);
        } else {
            llTags.setVisibility(View.VISIBLE);
        }


        myRadioGroupTags.removeAllViews();

        int id = 0;

        for (int j = 0; j < tagList.size(); j++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(tagList.get(j));
            radioButton.setId(id++);
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            myRadioGroupTags.addView(radioButton, rprms);
        }


    }

    /**
     * Posts the zone id to the top-locations endpoint and, on success, builds one location button
     * per distinct name and checks the one passed in by the caller.
     */
    void TopLocationsApi() {

        // The dialog cannot be cancelled, so the screen is blocked until one of the two callbacks
        // dismisses it.
        mProgressDialog = new ProgressDialog(ActivityFilterPageActivity.this);

        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // The request body is a JSON object with a single ZONEID field.
            jsonObject.put("ZONEID", AppConstants.ZoneId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = AppConstants.baseURL + "toplocationes.php";

        // Volley delivers both callbacks on the main thread, so the views can be changed directly
        // inside them.
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {

                Log.d("Result", response.toString());

                // result stays null when RESULT is missing; "SUCCESS".equals(null) is false, so
                // that case skips the buttons and ends up hiding the section.
                String result = null;
                try {
                    result = response.getString("RESULT");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if ("SUCCESS".equals(result)) {

                    Gson gson = new Gson();
                    ToplocationsModel toplocationsModel = gson.fromJson(response.toString(), ToplocationsModel.class);
                    // Starts at 100 so location ids stay apart from tag ids, which start at 0.
                    int id = 100;
                    for (int i = 0; i < toplocationsModel.getDATA().size(); i++) {
                        locationList.add(toplocationsModel.getDATA().get(i).getName());
                    }

                    // Removes repeated names from the response; the button order follows HashSet
                    // iteration.
                    Set<String> hashSet = new HashSet<String>();
                    hashSet.addAll(locationList);
                    locationList.clear();
                    locationList.addAll(hashSet);


                    for (int j = 0; j < locationList.size(); j++) {
                        RadioButton radioButton = new RadioButton(ActivityFilterPageActivity.this);
                        radioButton.setText(locationList.get(j));
                        radioButton.setId(id++);
                        RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                                RadioGroup.LayoutParams.WRAP_CONTENT);
                        myRadioGroupLocations.addView(radioButton, rprms);
                    }



                    // Checking the previous location fires listener3, which clears the sort and
                    // tag groups. Since this runs after onCreate, a location passed in wins over
                    // any sort or tag checked there.
                    int count = myRadioGroupLocations.getChildCount();
                    for (int i = 0; i < count; i++) {
                        final View o = myRadioGroupLocations.getChildAt(i);
                        if (o instanceof RadioButton) {
                            if (((RadioButton) o).getText().equals(activityFilterLoc)) {
                                ((RadioButton) o).setChecked(true);
                                ((RadioButton) o).setSelected(true);
                                ((RadioButton) o).setTextColor(getResources().getColor(R.color.colorAccent));


                            }
                        }
                    }


                }


                // Runs on every response, successful or not; with no names the location section is
                // hidden.
                if (locationList.size() <=0) {
                    llLocation.setVisibility(View.GONE);
                } else {
                    llLocation.setVisibility(View.VISIBLE);

                }

                // Dismisses only when the dialog is still showing.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The dialog is closed first, so it never stays up after a failure.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                Log.d("TagView", "onErrorResponse: error");

                // NoConnectionError is a subclass of NetworkError in Volley, so it must be tested
                // first to get its own message.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(ActivityFilterPageActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();

                } else if (error instanceof TimeoutError) {
                    Toast.makeText(ActivityFilterPageActivity.this, "Slow internet connectivity", Toast.LENGTH_LONG).show();

                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(ActivityFilterPageActivity.this, "Authentication Failure", Toast.LENGTH_LONG).show();

                } else if (error instanceof ServerError) {
                    Toast.makeText(ActivityFilterPageActivity.this, "Server Failure", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(ActivityFilterPageActivity.this, "Network Error", Toast.LENGTH_LONG).show();

                } else if (error instanceof ParseError) {

                }

            }
        });

        // 15000 ms timeout with zero retries, so the POST is sent only once.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The screen's one queue is created here and stopped in onDestroy; it is started by
        // newRequestQueue before the request is added.
        mRequestQueue = Volley.newRequestQueue(ActivityFilterPageActivity.this);
        mRequestQueue.add(postRequest);

    }
}

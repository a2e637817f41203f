/*
 * Shows a host's activities in a list built from two serialized lists and two URL strings passed
 * in the starting Intent, all handed unchanged to BookedHostActivitiesAdapter. A no-listings label
 * appears when the activities list is empty. onCreate resets the favourite-tracking fields in
 * AppConstants, and onResume reads them: when a position has been recorded there, that item's
 * FAVSTATUS is updated and the list is redrawn without reloading.
 */
package com.evvevo.partyscenes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.adapters.BookedHostActivitiesAdapter;
import com.evvevo.partyscenes.models.BookedHostActivitiesModel;
import com.evvevo.partyscenes.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class BookedHostActivitiesActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private RecyclerView recyclerView;
    /**
     * Read from the Intent extras by key. onResume updates elements of this list in place and then
     * notifies the adapter that was built from it.
     */
    private List<BookedHostActivitiesModel.ACTIVITIESBean> activities_array;
    private List<BookedHostActivitiesModel.HOSTCATEGORYBean> host_category_array;
    private BookedHostActivitiesAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private TextView mTxv_no_listings_found;
    private String Activity_Url;
    private String Host_Url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_activities);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initToolbar();
        mTxv_no_listings_found = findViewById(R.id.txv_no_listings_found);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getSerializable returns a Serializable, so these casts rely on the sender having stored
        // ArrayList instances under these exact keys.
        activities_array = (ArrayList<BookedHostActivitiesModel.ACTIVITIESBean>) bundle.getSerializable("activities_array");
        host_category_array = (ArrayList<BookedHostActivitiesModel.HOSTCATEGORYBean>) bundle.getSerializable("host_category_array");
        Activity_Url = getIntent().getStringExtra("Activity_Url");
        Host_Url = getIntent().getStringExtra("Host_Url");


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        toolbarTitle.setText("Host Activities");
        // The count affects only the label's visibility; the adapter is still attached to an empty
        // list.
        if (activities_array.size() > 0) {
            mTxv_no_listings_found.setVisibility(View.GONE);
        } else {
            mTxv_no_listings_found.setVisibility(View.VISIBLE);
        }
        //reset the favourite change tracked for onResume
        AppConstants.hostActivitiesposition = -1;
        AppConstants.hostActivitiesfav = false;
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new BookedHostActivitiesAdapter(this, activities_array, host_category_array, Activity_Url, Host_Url);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Shows the up arrow, which the listener in onCreate turns into finish(). The built-in title
     * is hidden because toolbarTitle displays the text instead.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onResume() {
        // -1 means no pending change. Example: position 3 with fav true sets item 3 to YES and
        // redraws the list. Both fields are then reset so the same change is not applied again on
        // the next resume.
        if (AppConstants.hostActivitiesposition != -1) {
            if (AppConstants.hostActivitiesfav) {

                activities_array.get(AppConstants.hostActivitiesposition).setFAVSTATUS("YES");
            } else {
                activities_array.get(AppConstants.hostActivitiesposition).setFAVSTATUS("NO");
            }
            mAdapter.notifyDataSetChanged();
            AppConstants.hostActivitiesposition = -1;
            AppConstants.hostActivitiesfav = false;
        }
        super.onResume();
    }
}

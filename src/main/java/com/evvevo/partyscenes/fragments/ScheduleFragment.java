/*
 * Shows a venue's schedule and entry-price details by inflating a layout and exposing fourteen of
 * its text views through static fields. onCreateView reads six lists from the argument bundle into
 * instance fields and looks up the views. onDestroyView clears the static views only when they
 * still belong to this instance, so a newer instance's views survive an older one being destroyed.
 */
package com.evvevo.partyscenes.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.ChListingNewModel;

import java.util.ArrayList;

public class ScheduleFragment extends Fragment {
    private View rootView;
    /**
     * Filled from the argument bundle in onCreateView.
     */
    private ArrayList<ChListingNewModel.DATABean.TIMINGSBean> timing_array;
    private ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean> stag_array;
    private ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean> couple_array;
    private ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean> girl_array;
    private ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean> category_array;
    private ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean> music_array;
    /**
     * These views are static, so they point at the views of the most recently created instance
     * while its view exists. A new onCreateView replaces the references of any earlier instance.
     */
    public static TextView txvScheduleTimings, txvMusicSchedule, txvCategorySchedule, txvHappyHoursSchedule, txv_happy_hours_deals_schedule,
            txvStagCover, txvStagEntry, txvStagTotal,
            txvCoupleCover, txvCoupleEntry, txvCoupleTotal, txvGirlCover, txvGirlEntry, txvGirlTotal;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_schedule, container, false);

        // Argument keys must match what the caller put in the bundle. A missing key yields null,
        // and getArguments() itself must be non-null.
        timing_array = (ArrayList<ChListingNewModel.DATABean.TIMINGSBean>)getArguments().getSerializable("timing_array");
        // The casts are unchecked: a non-ArrayList value throws ClassCastException here, but a
        // wrong element type only fails when an element is read.
        stag_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTSTAGBean>)getArguments().getSerializable("stag_array");
        couple_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTCOUPLEBean>)getArguments().getSerializable("couple_array");
        category_array = (ArrayList<ChListingNewModel.DATABean.HOSTSPLEVENTSBean>)getArguments().getSerializable("category_array");
        music_array = (ArrayList<ChListingNewModel.DATABean.MUSICTIMINGBean>)getArguments().getSerializable("music_array");
        girl_array = (ArrayList<ChListingNewModel.DATABean.GUESTLISTGIRLBean>)getArguments().getSerializable("girl_array");

        // findViewById returns null if the layout lacks an id, which would leave that static field
        // null.
        txvScheduleTimings = (TextView) rootView.findViewById(R.id.txv_schedule_timings);
        txvMusicSchedule = (TextView) rootView.findViewById(R.id.txv_music_schedule);
        txvCategorySchedule = (TextView) rootView.findViewById(R.id.txv_category_schedule);
        txvHappyHoursSchedule = (TextView) rootView.findViewById(R.id.txv_happy_hours_schedule);
        txv_happy_hours_deals_schedule = (TextView) rootView.findViewById(R.id.txv_happy_hours_deals_schedule);

        txvStagCover = (TextView) rootView.findViewById(R.id.txv_stag_cover);
        txvStagEntry = (TextView) rootView.findViewById(R.id.txv_stag_entry);

        txvCoupleCover = (TextView) rootView.findViewById(R.id.txv_couple_cover);
        txvCoupleEntry = (TextView) rootView.findViewById(R.id.txv_couple_entry);
        txvCoupleTotal = (TextView) rootView.findViewById(R.id.txv_couple_total);

        txvStagTotal = (TextView) rootView.findViewById(R.id.txv_stag_total);

        // The girl fields take the ladies ids from the layout.
        txvGirlCover = (TextView) rootView.findViewById(R.id.txv_ladies_cover);
        txvGirlEntry = (TextView) rootView.findViewById(R.id.txv_ladies_entry);
        txvGirlTotal = (TextView) rootView.findViewById(R.id.txv_ladies_total);



        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checking one view is enough because onCreateView sets all fourteen together. Example:
        // instance A creates its view, then B does, so the statics point at B; when A's view is
        // destroyed the lookup differs and B's references are kept.
        if (rootView != null && txvScheduleTimings == rootView.findViewById(R.id.txv_schedule_timings)) {
            // A chained assignment nulls all fourteen statics, so they no longer keep this view
            // hierarchy alive.
            txvScheduleTimings = txvMusicSchedule = txvCategorySchedule = txvHappyHoursSchedule = txv_happy_hours_deals_schedule =
                    txvStagCover = txvStagEntry = txvStagTotal =
                    txvCoupleCover = txvCoupleEntry = txvCoupleTotal = txvGirlCover = txvGirlEntry = txvGirlTotal = null;
        }
        // The fragment can outlive its view, so the root is released as well.
        rootView = null;
    }

}

/*
 * Finds the schedule screen's views under a root view and stores them in ScheduleActivity's
 * fields, checking that each one exists and has the expected type. No click handlers are wired
 * here, so binding only sets fields. unbind clears the same fields once and throws if called a
 * second time.
 */
package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind.
   */
  private ScheduleActivity target;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout has to be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has a different type.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.txvScheduleTimings = Utils.findRequiredViewAsType(source, R.id.txv_schedule_timings, "field 'txvScheduleTimings'", TextView.class);
    target.txvCategorySchedule = Utils.findRequiredViewAsType(source, R.id.txv_category_schedule, "field 'txvCategorySchedule'", TextView.class);
    target.txvMusicSchedule = Utils.findRequiredViewAsType(source, R.id.txv_music_schedule, "field 'txvMusicSchedule'", TextView.class);
    target.txvHappyHoursSchedule = Utils.findRequiredViewAsType(source, R.id.txv_happy_hours_schedule, "field 'txvHappyHoursSchedule'", TextView.class);
    target.txvStagCover = Utils.findRequiredViewAsType(source, R.id.txv_stag_cover, "field 'txvStagCover'", TextView.class);
    target.txvStagEntry = Utils.findRequiredViewAsType(source, R.id.txv_stag_entry, "field 'txvStagEntry'", TextView.class);
    target.txvStagTotal = Utils.findRequiredViewAsType(source, R.id.txv_stag_total, "field 'txvStagTotal'", TextView.class);
    target.txvCoupleCover = Utils.findRequiredViewAsType(source, R.id.txv_couple_cover, "field 'txvCoupleCover'", TextView.class);
    target.txvCoupleEntry = Utils.findRequiredViewAsType(source, R.id.txv_couple_entry, "field 'txvCoupleEntry'", TextView.class);
    target.txvCoupleTotal = Utils.findRequiredViewAsType(source, R.id.txv_couple_total, "field 'txvCoupleTotal'", TextView.class);
    target.llSchedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'llSchedule'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvLadiesCover = Utils.findRequiredViewAsType(source, R.id.txv_ladies_cover, "field 'txvLadiesCover'", TextView.class);
    target.txvLadiesEntry = Utils.findRequiredViewAsType(source, R.id.txv_ladies_entry, "field 'txvLadiesEntry'", TextView.class);
    target.txvLadiesTotal = Utils.findRequiredViewAsType(source, R.id.txv_ladies_total, "field 'txvLadiesTotal'", TextView.class);
    target.txvHappyHoursDealsSchedule = Utils.findRequiredViewAsType(source, R.id.txv_happy_hours_deals_schedule, "field 'txvHappyHoursDealsSchedule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleActivity target = this.target;
    // Guards against a second unbind by throwing rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views after unbind.
    target.appBar = null;
    target.txvScheduleTimings = null;
    target.txvCategorySchedule = null;
    target.txvMusicSchedule = null;
    target.txvHappyHoursSchedule = null;
    target.txvStagCover = null;
    target.txvStagEntry = null;
    target.txvStagTotal = null;
    target.txvCoupleCover = null;
    target.txvCoupleEntry = null;
    target.txvCoupleTotal = null;
    target.llSchedule = null;
    target.recyclerView = null;
    target.txvLadiesCover = null;
    target.txvLadiesEntry = null;
    target.txvLadiesTotal = null;
    target.txvHappyHoursDealsSchedule = null;
  }
}

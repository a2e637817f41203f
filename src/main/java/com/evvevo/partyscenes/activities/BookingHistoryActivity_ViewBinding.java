package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.customViews.TitleTextView;

/**
 * Binds BookingHistoryActivity's toolbar, title and list into the activity. There are no click
 * handlers.
 */
public class BookingHistoryActivity_ViewBinding implements Unbinder {
  private BookingHistoryActivity target;

  @UiThread
  public BookingHistoryActivity_ViewBinding(BookingHistoryActivity target) {
    // Binds against the decor view, so the activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingHistoryActivity_ViewBinding(BookingHistoryActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another type throws here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TitleTextView.class);
    target.recyclerViewBookingHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_booking_history, "field 'recyclerViewBookingHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingHistoryActivity target = this.target;
    // A second call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerViewBookingHistory = null;
  }
}

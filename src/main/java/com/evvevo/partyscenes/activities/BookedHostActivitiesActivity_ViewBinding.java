package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

/**
 * Binds BookedHostActivitiesActivity's toolbar and title. The list and the empty label are
 * found by the activity itself.
 */
public class BookedHostActivitiesActivity_ViewBinding implements Unbinder {
  private BookedHostActivitiesActivity target;

  @UiThread
  public BookedHostActivitiesActivity_ViewBinding(BookedHostActivitiesActivity target) {
    // Binds against the decor view, so the activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookedHostActivitiesActivity_ViewBinding(BookedHostActivitiesActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another type throws here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookedHostActivitiesActivity target = this.target;
    // A second call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}

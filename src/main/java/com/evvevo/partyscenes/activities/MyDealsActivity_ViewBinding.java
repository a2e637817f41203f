package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

/**
 * Binds MyDealsActivity's toolbar, list and empty label. There are no click handlers.
 */
public class MyDealsActivity_ViewBinding implements Unbinder {
  private MyDealsActivity target;

  @UiThread
  public MyDealsActivity_ViewBinding(MyDealsActivity target) {
    // Binds against the decor view, so the activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDealsActivity_ViewBinding(MyDealsActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another type throws here.
    target.mTxv_no_listings_found = Utils.findRequiredViewAsType(source, R.id.txv_no_listings_found, "field 'mTxv_no_listings_found'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_View, "field 'recyclerView'", RecyclerView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDealsActivity target = this.target;
    // A second call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxv_no_listings_found = null;
    target.recyclerView = null;
    target.txvTitle = null;
    target.appBar = null;
    target.toolbar = null;
  }
}

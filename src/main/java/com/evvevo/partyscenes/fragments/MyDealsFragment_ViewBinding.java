/*
 * Looks up nine views in an inflated layout and stores them into the matching fields of a
 * MyDealsFragment, then clears those fields again on unbind. The constructor fills every field at
 * once, so construction must happen after the layout is inflated. unbind releases the fragment and
 * nulls the same nine fields, and it may be called only once per binding.
 */
package com.evvevo.partyscenes.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

public class MyDealsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as already cleared.
   */
  private MyDealsFragment target;

  @UiThread
  public MyDealsFragment_ViewBinding(MyDealsFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, when the id is absent from
    // the source view or the view is not of the given class, so construction fails as soon as any
    // one view is missing.
    target.llSponsored = Utils.findRequiredViewAsType(source, R.id.ll_sponsored, "field 'llSponsored'", LinearLayout.class);
    target.recyclerViewSponsored = Utils.findRequiredViewAsType(source, R.id.recycler_View_sponsored, "field 'recyclerViewSponsored'", RecyclerView.class);
    target.llPopularAreas = Utils.findRequiredViewAsType(source, R.id.ll_popular_areas, "field 'llPopularAreas'", LinearLayout.class);
    target.recyclerViewPopularAreas = Utils.findRequiredViewAsType(source, R.id.recycler_View_popular_areas, "field 'recyclerViewPopularAreas'", RecyclerView.class);
    target.llNearBy = Utils.findRequiredViewAsType(source, R.id.ll_near_by, "field 'llNearBy'", LinearLayout.class);
    target.recyclerViewNearBy = Utils.findRequiredViewAsType(source, R.id.recycler_View_near_by, "field 'recyclerViewNearBy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txvNoListingsFound = Utils.findRequiredViewAsType(source, R.id.txv_no_listings_found, "field 'txvNoListingsFound'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDealsFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // fragment reachable.
    this.target = null;

    target.llSponsored = null;
    target.recyclerViewSponsored = null;
    target.llPopularAreas = null;
    target.recyclerViewPopularAreas = null;
    target.llNearBy = null;
    target.recyclerViewNearBy = null;
    target.swipeRefreshLayout = null;
    target.txvNoListingsFound = null;
    target.fab = null;
  }
}

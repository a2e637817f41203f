/*
 * Looks up three views of the fragment's layout by id at construction and stores them in the
 * fragment's fields, so they must exist once the fragment's view is inflated; unbind() sets those
 * fields back to null and can run only once per binding.
 */
package com.evvevo.partyscenes.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

/**
 * Binds the views of FavoritedDealsFragment into its fields and clears them again in unbind().
 * There are no click handlers.
 */
public class FavoritedDealsFragment_ViewBinding implements Unbinder {
  private FavoritedDealsFragment target;

  @UiThread
  public FavoritedDealsFragment_ViewBinding(FavoritedDealsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is of
    // another type, and the quoted field name goes into that error message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvNoListingsFound = Utils.findRequiredViewAsType(source, R.id.txv_no_listings_found, "field 'txvNoListingsFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields, so a second unbind() finds null and throws instead
    // of clearing again unnoticed.
    FavoritedDealsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.txvNoListingsFound = null;
  }
}

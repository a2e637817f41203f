/*
 * Binds UniversalSearchActivity's search field, toolbar, text views, result list, layout and plain
 * views to their layout ids. Clicks on the activity, host and deals text views go to the
 * activity's onClick. Every lookup is required, so the activity's layout must already be set when
 * the constructor runs. unbind nulls every field, detaches the three listeners and rejects a
 * second call.
 */
package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

public class UniversalSearchActivity_ViewBinding implements Unbinder {
  private UniversalSearchActivity target;

  /**
   * The three clickable views are held here, apart from the target's fields, so unbind can still
   * remove their listeners after those fields are cleared.
   */
  private View viewTxvActivity;
  private View viewTxvHost;
  private View viewTxvDeals;

  @UiThread
  public UniversalSearchActivity_ViewBinding(UniversalSearchActivity target) {
    // With no explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversalSearchActivity_ViewBinding(final UniversalSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view is not of the expected type,
    // naming the field in the message.
    target.searchbarTitle = Utils.findRequiredViewAsType(source, R.id.searchbar_title, "field 'searchbarTitle'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Views that also get a listener are found once and then cast, so the same reference serves
    // the field, the stored view and the click wiring.
    view = Utils.findRequiredView(source, R.id.txv_activity, "field 'txvActivity' and method 'onClick'");
    target.txvActivity = Utils.castView(view, R.id.txv_activity, "field 'txvActivity'", TextView.class);
    viewTxvActivity = view;
    // All three listeners call the same target.onClick, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_host, "field 'txvHost' and method 'onClick'");
    target.txvHost = Utils.castView(view, R.id.txv_host, "field 'txvHost'", TextView.class);
    viewTxvHost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_deals, "field 'txvDeals' and method 'onClick'");
    target.txvDeals = Utils.castView(view, R.id.txv_deals, "field 'txvDeals'", TextView.class);
    viewTxvDeals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.txvNoListingsFound = Utils.findRequiredViewAsType(source, R.id.txv_no_listings_found, "field 'txvNoListingsFound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_View, "field 'recyclerView'", RecyclerView.class);
    target.llAllFields = Utils.findRequiredViewAsType(source, R.id.ll_all_fields, "field 'llAllFields'", LinearLayout.class);
    // These three are bound as plain View with no type cast.
    target.viewActivity = Utils.findRequiredView(source, R.id.view_activity, "field 'viewActivity'");
    target.viewHost = Utils.findRequiredView(source, R.id.view_host, "field 'viewHost'");
    target.viewDeals = Utils.findRequiredView(source, R.id.view_deals, "field 'viewDeals'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field is nulled first, so a repeated call throws
    // instead of clearing a released activity.
    UniversalSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchbarTitle = null;
    target.toolbar = null;
    target.txvActivity = null;
    target.txvHost = null;
    target.txvDeals = null;
    target.txvNoListingsFound = null;
    target.recyclerView = null;
    target.llAllFields = null;
    target.viewActivity = null;
    target.viewHost = null;
    target.viewDeals = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbinding.
    viewTxvActivity.setOnClickListener(null);
    viewTxvActivity = null;
    viewTxvHost.setOnClickListener(null);
    viewTxvHost = null;
    viewTxvDeals.setOnClickListener(null);
    viewTxvDeals = null;
  }
}

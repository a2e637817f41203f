/*
 * Connects a DetailsFragment to its layout. The constructor looks up each view by ID, casts it and
 * stores it in the fragment's fields, and it attaches a click handler on the report view that
 * calls target.onClick(). unbind reverses this by clearing the fields and the listener, and it may
 * run only once per binding.
 */
package com.evvevo.partyscenes.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.customViews.TitleTextView;

public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the click listener after that
   * field is cleared.
   */
  private View txvReportAnErrorView;

  @UiThread
  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the ID is missing from source or the view is not of
    // the given class. The quoted string names the field in that message.
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_info_capacity, "field 'txvAddress'", TitleTextView.class);
    target.txvInfoAcceptingGusetList = Utils.findRequiredViewAsType(source, R.id.txv_info_accepting_guset_list, "field 'txvInfoAcceptingGusetList'", TitleTextView.class);
    target.txvInfoAmbiance = Utils.findRequiredViewAsType(source, R.id.txv_info_ambiance, "field 'txvInfoAmbiance'", TitleTextView.class);
    target.txvInfoPayment = Utils.findRequiredViewAsType(source, R.id.txv_info_payment, "field 'txvInfoPayment'", TitleTextView.class);
    target.txvInfoCostFor2 = Utils.findRequiredViewAsType(source, R.id.txv_info_cost_for_2, "field 'txvInfoCostFor2'", TitleTextView.class);
    target.txvInfoCostOfPint = Utils.findRequiredViewAsType(source, R.id.txv_info_cost_of_pint, "field 'txvInfoCostOfPint'", TitleTextView.class);
    target.txvInfoCall = Utils.findRequiredViewAsType(source, R.id.txv_info_call, "field 'txvInfoCall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_report_an_error, "field 'txvReportAnError' and method 'onClick'");
    target.txvReportAnError = Utils.castView(view, R.id.txv_report_an_error, "field 'txvReportAnError'", TitleTextView.class);
    txvReportAnErrorView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so quick repeated
    // taps reach target.onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.txvCostForItems = Utils.findRequiredViewAsType(source, R.id.txv_cost_for_items, "field 'txvCostForItems'", TextView.class);
    target.txvOpenNow = Utils.findRequiredViewAsType(source, R.id.txv_open_now, "field 'txvOpenNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsFragment target = this.target;
    // The first call clears target before anything else, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvAddress = null;
    target.txvInfoAcceptingGusetList = null;
    target.txvInfoAmbiance = null;
    target.txvInfoPayment = null;
    target.txvInfoCostFor2 = null;
    target.txvInfoCostOfPint = null;
    target.txvInfoCall = null;
    target.txvReportAnError = null;
    target.txvCostForItems = null;
    target.txvOpenNow = null;

    txvReportAnErrorView.setOnClickListener(null);
    txvReportAnErrorView = null;
  }
}

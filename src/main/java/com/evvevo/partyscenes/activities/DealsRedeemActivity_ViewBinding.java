/*
 * Wires DealsRedeemActivity to its layout with ButterKnife: the constructor looks up each required
 * view in the source hierarchy and assigns it to the activity's matching field. It attaches a
 * debounced click listener to four of those views, and every listener forwards to the activity's
 * single onClick(View). unbind() later reverses this by nulling the activity's fields and
 * detaching the listeners. Construction must come before unbind, and unbind may run only once.
 */
package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.customViews.tagview.TagView;

public class DealsRedeemActivity_ViewBinding implements Unbinder {
  private DealsRedeemActivity target;

  /**
   * Kept only so unbind() can remove the click listener from this view; the activity's own
   * imvNoteDown field is nulled separately.
   */
  private View viewImvNoteDown;

  private View viewImvTermsDown;

  private View viewImvExceptionalDown;

  private View viewBtnRedeem;

  /**
   * Binds against the window's decor view, so every id must be present in the activity's content
   * view.
   */
  @UiThread
  public DealsRedeemActivity_ViewBinding(DealsRedeemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealsRedeemActivity_ViewBinding(final DealsRedeemActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.txvDealName = Utils.findRequiredViewAsType(source, R.id.txv_deal_name, "field 'txvDealName'", TextView.class);
    target.txvDealType = Utils.findRequiredViewAsType(source, R.id.txv_deal_type, "field 'txvDealType'", TextView.class);
    target.txvDealId = Utils.findRequiredViewAsType(source, R.id.txv_deal_id, "field 'txvDealId'", TextView.class);
    target.txvQuantity = Utils.findRequiredViewAsType(source, R.id.txv_quantity, "field 'txvQuantity'", TextView.class);
    target.txvOldPrice = Utils.findRequiredViewAsType(source, R.id.txv_old_price, "field 'txvOldPrice'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.tagviewDays = Utils.findRequiredViewAsType(source, R.id.tagview_days, "field 'tagviewDays'", TagView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvValidTill = Utils.findRequiredViewAsType(source, R.id.txv_valid_till, "field 'txvValidTill'", TextView.class);
    target.txvValidFor = Utils.findRequiredViewAsType(source, R.id.txv_valid_for, "field 'txvValidFor'", TextView.class);
    // Looked up as a plain View and cast afterwards, so that one reference can be stored in the
    // activity field, kept for unbind(), and given the listener.
    view = Utils.findRequiredView(source, R.id.imv_note_down, "field 'imvNoteDown' and method 'onClick'");
    target.imvNoteDown = Utils.castView(view, R.id.imv_note_down, "field 'imvNoteDown'", ImageView.class);
    viewImvNoteDown = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click has
    // been handled. This keeps a fast double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick(View), so the activity must tell the
        // sources apart by the view's id.
        target.onClick(p0);
      }
    });
    target.txvNote = Utils.findRequiredViewAsType(source, R.id.txv_note, "field 'txvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_terms_down, "field 'imvTermsDown' and method 'onClick'");
    target.imvTermsDown = Utils.castView(view, R.id.imv_terms_down, "field 'imvTermsDown'", ImageView.class);
    viewImvTermsDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvTermsDescription = Utils.findRequiredViewAsType(source, R.id.txv_terms_description, "field 'txvTermsDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_exceptional_down, "field 'imvExceptionalDown' and method 'onClick'");
    target.imvExceptionalDown = Utils.castView(view, R.id.imv_exceptional_down, "field 'imvExceptionalDown'", ImageView.class);
    viewImvExceptionalDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvExceptionalDate = Utils.findRequiredViewAsType(source, R.id.txv_exceptional_date, "field 'txvExceptionalDate'", TextView.class);
    target.txvDealAmount = Utils.findRequiredViewAsType(source, R.id.txv_deal_amount, "field 'txvDealAmount'", TextView.class);
    target.txvConvFees = Utils.findRequiredViewAsType(source, R.id.txv_conv_fees, "field 'txvConvFees'", TextView.class);
    target.txvGst = Utils.findRequiredViewAsType(source, R.id.txv_gst, "field 'txvGst'", TextView.class);
    target.txvCoupon = Utils.findRequiredViewAsType(source, R.id.txv_coupon, "field 'txvCoupon'", TextView.class);
    target.txvPayable = Utils.findRequiredViewAsType(source, R.id.txv_payable, "field 'txvPayable'", TextView.class);
    // The redeem button is wired the same way as the three arrow icons, so its clicks also reach
    // target.onClick(View).
    view = Utils.findRequiredView(source, R.id.btn_redeem, "field 'btnRedeem' and method 'onClick'");
    target.btnRedeem = Utils.castView(view, R.id.btn_redeem, "field 'btnRedeem'", Button.class);
    viewBtnRedeem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
  }

  /**
   * Callers must invoke this no more than once, and only after the constructor has run.
   */
  @Override
  @CallSuper
  public void unbind() {
    DealsRedeemActivity target = this.target;
    // A second call finds target already null and fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call hits the check above even though
    // this call has not finished.
    this.target = null;

    target.txvTitle = null;
    target.toolbar = null;
    target.appBar = null;
    target.txvDealName = null;
    target.txvDealType = null;
    target.txvDealId = null;
    target.txvQuantity = null;
    target.txvOldPrice = null;
    target.txvPrice = null;
    target.tagviewDays = null;
    target.txvTime = null;
    target.txvValidTill = null;
    target.txvValidFor = null;
    target.imvNoteDown = null;
    target.txvNote = null;
    target.imvTermsDown = null;
    target.txvTermsDescription = null;
    target.imvExceptionalDown = null;
    target.txvExceptionalDate = null;
    target.txvDealAmount = null;
    target.txvConvFees = null;
    target.txvGst = null;
    target.txvCoupon = null;
    target.txvPayable = null;
    target.btnRedeem = null;
    target.txvTotal = null;

    // Detaching the listeners matters because each anonymous listener captures the target
    // activity, and a view still holding one would keep that activity reachable.
    viewImvNoteDown.setOnClickListener(null);
    viewImvNoteDown = null;
    viewImvTermsDown.setOnClickListener(null);
    viewImvTermsDown = null;
    viewImvExceptionalDown.setOnClickListener(null);
    viewImvExceptionalDown = null;
    viewBtnRedeem.setOnClickListener(null);
    viewBtnRedeem = null;
  }
}

/*
 * Connects a PaymentActivity to the views of its layout and later removes that connection. The
 * two-argument constructor finds each id under the given root, casts the view and stores it in the
 * matching field of target. A missing id or a wrong view type throws right there, before the
 * activity ever reads the field. Nine of the views also get a click listener that passes the
 * clicked view to target.onClick, so one handler tells them apart by id. unbind nulls every field,
 * removes those listeners and may run only once.
 */
package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private PaymentActivity target;

  /**
   * The clickable views are kept here apart from target's fields, so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View viewImvImage;
  private View viewImvStagMinus;
  private View viewImvStagPlus;
  private View viewImvCoupleMinus;
  private View viewImvCouplePlus;
  private View viewImvLadiesMinus;
  private View viewImvLadiesPlus;
  private View viewBtnApply;
  private View viewTxvPayNow;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole window; this only
    // works after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into target's field, saved in its own
    // view field, then given a listener.
    View view;
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The description string only goes into the exception message when the id is missing, and it
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.imv_image, "field 'imvImage' and method 'onClick'");
    target.imvImage = Utils.castView(view, R.id.imv_image, "field 'imvImage'", ImageView.class);
    viewImvImage = view;
    // DebouncingOnClickListener turns clicks off for every bound view until the main thread runs
    // its next posted task, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvCategoryName = Utils.findRequiredViewAsType(source, R.id.txv_category_name, "field 'txvCategoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_stag_minus, "field 'imvStagMinus' and method 'onClick'");
    target.imvStagMinus = Utils.castView(view, R.id.imv_stag_minus, "field 'imvStagMinus'", ImageView.class);
    viewImvStagMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count text has no listener; only the minus and plus images around it pass clicks to
    // onClick.
    target.txvStagCount = Utils.findRequiredViewAsType(source, R.id.txv_stag_count, "field 'txvStagCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_stag_plus, "field 'imvStagPlus' and method 'onClick'");
    target.imvStagPlus = Utils.castView(view, R.id.imv_stag_plus, "field 'imvStagPlus'", ImageView.class);
    viewImvStagPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvStagTotal = Utils.findRequiredViewAsType(source, R.id.txv_stag_total, "field 'txvStagTotal'", TextView.class);
    // The couple and ladies rows repeat the stag pattern: a minus image, a count text, a plus
    // image and a total text, with listeners only on the two images.
    view = Utils.findRequiredView(source, R.id.imv_couple_minus, "field 'imvCoupleMinus' and method 'onClick'");
    target.imvCoupleMinus = Utils.castView(view, R.id.imv_couple_minus, "field 'imvCoupleMinus'", ImageView.class);
    viewImvCoupleMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvCoupleCount = Utils.findRequiredViewAsType(source, R.id.txv_couple_count, "field 'txvCoupleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_couple_plus, "field 'imvCouplePlus' and method 'onClick'");
    target.imvCouplePlus = Utils.castView(view, R.id.imv_couple_plus, "field 'imvCouplePlus'", ImageView.class);
    viewImvCouplePlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvCoupleTotal = Utils.findRequiredViewAsType(source, R.id.txv_couple_total, "field 'txvCoupleTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_ladies_minus, "field 'imvLadiesMinus' and method 'onClick'");
    target.imvLadiesMinus = Utils.castView(view, R.id.imv_ladies_minus, "field 'imvLadiesMinus'", ImageView.class);
    viewImvLadiesMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvLadiesCount = Utils.findRequiredViewAsType(source, R.id.txv_ladies_count, "field 'txvLadiesCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_ladies_plus, "field 'imvLadiesPlus' and method 'onClick'");
    target.imvLadiesPlus = Utils.castView(view, R.id.imv_ladies_plus, "field 'imvLadiesPlus'", ImageView.class);
    viewImvLadiesPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvLadiesTotal = Utils.findRequiredViewAsType(source, R.id.txv_ladies_total, "field 'txvLadiesTotal'", TextView.class);
    // Bound as a field only; btnApply, just below, is the view whose clicks reach onClick.
    target.edtCoupenCode = Utils.findRequiredViewAsType(source, R.id.edt_coupen_code, "field 'edtCoupenCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cost, discount, convenience, tax, CGST and SGST texts are bound as plain fields with no
    // listeners.
    target.txvEstimatedCost = Utils.findRequiredViewAsType(source, R.id.txv_estimated_cost, "field 'txvEstimatedCost'", TextView.class);
    target.txvDiscount = Utils.findRequiredViewAsType(source, R.id.txv_discount, "field 'txvDiscount'", TextView.class);
    target.txvConvenienceCharge = Utils.findRequiredViewAsType(source, R.id.txv_convenience_charge, "field 'txvConvenienceCharge'", TextView.class);
    target.txvTaxes = Utils.findRequiredViewAsType(source, R.id.txv_taxes, "field 'txvTaxes'", TextView.class);
    target.txvCgst = Utils.findRequiredViewAsType(source, R.id.txv_cgst, "field 'txvCgst'", TextView.class);
    target.txvSgst = Utils.findRequiredViewAsType(source, R.id.txv_sgst, "field 'txvSgst'", TextView.class);
    // A TextView acts as the pay button here; castView checks only that it is a TextView, and the
    // listener makes it clickable.
    view = Utils.findRequiredView(source, R.id.txv_pay_now, "field 'txvPayNow' and method 'onClick'");
    target.txvPayNow = Utils.castView(view, R.id.txv_pay_now, "field 'txvPayNow'", TextView.class);
    viewTxvPayNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stagTitle = Utils.findRequiredViewAsType(source, R.id.stag_title, "field 'stagTitle'", TextView.class);
    target.couplesTitle = Utils.findRequiredViewAsType(source, R.id.couples_title, "field 'couplesTitle'", TextView.class);
    target.ladiesTitle = Utils.findRequiredViewAsType(source, R.id.ladies_title, "field 'ladiesTitle'", TextView.class);
    target.txvConvechargetitle = Utils.findRequiredViewAsType(source, R.id.txv_convechargetitle, "field 'txvConvechargetitle'", TextView.class);
    // The checkbox and the host-terms button are bound as fields only; no listener is attached to
    // them here.
    target.checkboxTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.checkbox_terms_and_conditions, "field 'checkboxTermsAndConditions'", CheckBox.class);
    target.btnTermsOfHost = Utils.findRequiredViewAsType(source, R.id.btn_terms_of_host, "field 'btnTermsOfHost'", Button.class);
    // The total rows must be LinearLayouts in the layout, or castView fails at bind time rather
    // than later.
    target.llStagTotalLayout = Utils.findRequiredViewAsType(source, R.id.ll_stag_total_layout, "field 'llStagTotalLayout'", LinearLayout.class);
    target.llCoupleTotalLayout = Utils.findRequiredViewAsType(source, R.id.ll_couple_total_layout, "field 'llCoupleTotalLayout'", LinearLayout.class);
    target.llLadiesTotalLayout = Utils.findRequiredViewAsType(source, R.id.ll_ladies_total_layout, "field 'llLadiesTotalLayout'", LinearLayout.class);
    target.imvBlurimage = Utils.findRequiredViewAsType(source, R.id.imv_blurimage, "field 'imvBlurimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; any code that reads these
    // fields after unbind gets null.
    target.txvTitle = null;
    target.toolbar = null;
    target.appBar = null;
    target.imvImage = null;
    target.txvName = null;
    target.txvCategoryName = null;
    target.imvStagMinus = null;
    target.txvStagCount = null;
    target.imvStagPlus = null;
    target.txvStagTotal = null;
    target.imvCoupleMinus = null;
    target.txvCoupleCount = null;
    target.imvCouplePlus = null;
    target.txvCoupleTotal = null;
    target.imvLadiesMinus = null;
    target.txvLadiesCount = null;
    target.imvLadiesPlus = null;
    target.txvLadiesTotal = null;
    target.edtCoupenCode = null;
    target.btnApply = null;
    target.txvEstimatedCost = null;
    target.txvDiscount = null;
    target.txvConvenienceCharge = null;
    target.txvTaxes = null;
    target.txvCgst = null;
    target.txvSgst = null;
    target.txvPayNow = null;
    target.stagTitle = null;
    target.couplesTitle = null;
    target.ladiesTitle = null;
    target.txvConvechargetitle = null;
    target.checkboxTermsAndConditions = null;
    target.btnTermsOfHost = null;
    target.llStagTotalLayout = null;
    target.llCoupleTotalLayout = null;
    target.llLadiesTotalLayout = null;
    target.imvBlurimage = null;

    // The saved view references are used because target's fields are already null; removing the
    // listeners cuts the views' links back to target held by those listeners.
    viewImvImage.setOnClickListener(null);
    viewImvImage = null;
    viewImvStagMinus.setOnClickListener(null);
    viewImvStagMinus = null;
    viewImvStagPlus.setOnClickListener(null);
    viewImvStagPlus = null;
    viewImvCoupleMinus.setOnClickListener(null);
    viewImvCoupleMinus = null;
    viewImvCouplePlus.setOnClickListener(null);
    viewImvCouplePlus = null;
    viewImvLadiesMinus.setOnClickListener(null);
    viewImvLadiesMinus = null;
    viewImvLadiesPlus.setOnClickListener(null);
    viewImvLadiesPlus = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewTxvPayNow.setOnClickListener(null);
    viewTxvPayNow = null;
  }
}

/*
 * Binds the deal pay-now screen's views into the fields of a DealsPayNowActivity and routes taps
 * on seven of them to its onClick(View). The constructor looks up every view by id under one root
 * view and fails fast if any is missing or of the wrong type. It keeps its own references to the
 * clickable views so that unbind can detach their listeners as well as null the activity's fields.
 * Construct it once the layout is in place, and call unbind at most once: a second call throws.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

public class DealsPayNowActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared; unbind sets this to null, and that null is
   * how a repeated unbind is detected.
   */
  private DealsPayNowActivity target;

  /**
   * Holds the ibtn_minus view only so unbind can remove the click listener set on it.
   */
  private View view2131624260;

  /**
   * Holds the ibtn_plus view for the same listener removal in unbind.
   */
  private View view2131624262;

  /**
   * Holds the btn_apply view for listener removal in unbind.
   */
  private View view2131624137;

  /**
   * Holds the btn_pay_now view for listener removal in unbind.
   */
  private View view2131624259;

  /**
   * Holds the imv_note_down view for listener removal in unbind.
   */
  private View view2131624264;

  /**
   * Holds the imv_terms_down view for listener removal in unbind.
   */
  private View view2131624193;

  /**
   * Holds the imv_exceptional_down view for listener removal in unbind.
   */
  private View view2131624266;

  @UiThread
  public DealsPayNowActivity_ViewBinding(DealsPayNowActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found; if the content view has not been set yet, the lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealsPayNowActivity_ViewBinding(final DealsPayNowActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent or the view is not of the given class.
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The lookup and the cast are split here because the same found view must also be kept in a
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.ibtn_minus, "field 'ibtnMinus' and method 'onClick'");
    target.ibtnMinus = Utils.castView(view, R.id.ibtn_minus, "field 'ibtnMinus'", ImageButton.class);
    view2131624260 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, passing the tapped view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_plus, "field 'ibtnPlus' and method 'onClick'");
    target.ibtnPlus = Utils.castView(view, R.id.ibtn_plus, "field 'ibtnPlus'", ImageButton.class);
    view2131624262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coupon field is bound without a listener; only its text is read by the activity.
    target.edtCoupenCode = Utils.findRequiredViewAsType(source, R.id.edt_coupen_code, "field 'edtCoupenCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    view2131624137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvNote = Utils.findRequiredViewAsType(source, R.id.txv_note, "field 'txvNote'", TextView.class);
    target.txvTermsDescription = Utils.findRequiredViewAsType(source, R.id.txv_terms_description, "field 'txvTermsDescription'", TextView.class);
    target.txvExceptionalDate = Utils.findRequiredViewAsType(source, R.id.txv_exceptional_date, "field 'txvExceptionalDate'", TextView.class);
    target.txvDealAmount = Utils.findRequiredViewAsType(source, R.id.txv_deal_amount, "field 'txvDealAmount'", TextView.class);
    target.txvConvFees = Utils.findRequiredViewAsType(source, R.id.txv_conv_fees, "field 'txvConvFees'", TextView.class);
    target.txvGst = Utils.findRequiredViewAsType(source, R.id.txv_gst, "field 'txvGst'", TextView.class);
    target.txvCoupon = Utils.findRequiredViewAsType(source, R.id.txv_coupon, "field 'txvCoupon'", TextView.class);
    target.txvPayable = Utils.findRequiredViewAsType(source, R.id.txv_payable, "field 'txvPayable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onClick'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
    view2131624259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_note_down, "field 'imvNoteDown' and method 'onClick'");
    target.imvNoteDown = Utils.castView(view, R.id.imv_note_down, "field 'imvNoteDown'", ImageView.class);
    view2131624264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_terms_down, "field 'imvTermsDown' and method 'onClick'");
    target.imvTermsDown = Utils.castView(view, R.id.imv_terms_down, "field 'imvTermsDown'", ImageView.class);
    view2131624193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_exceptional_down, "field 'imvExceptionalDown' and method 'onClick'");
    target.imvExceptionalDown = Utils.castView(view, R.id.imv_exceptional_down, "field 'imvExceptionalDown'", ImageView.class);
    view2131624266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the id differ here: txvDealsCount is bound to R.id.txv_count.
    target.txvDealsCount = Utils.findRequiredViewAsType(source, R.id.txv_count, "field 'txvDealsCount'", TextView.class);
    target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
    target.checkboxTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.checkbox_terms_and_conditions, "field 'checkboxTermsAndConditions'", CheckBox.class);
    target.btnTermsOfHost = Utils.findRequiredViewAsType(source, R.id.btn_terms_of_host, "field 'btnTermsOfHost'", Button.class);
    target.llTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.ll_terms_and_conditions, "field 'llTermsAndConditions'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealsPayNowActivity target = this.target;
    // Guards against double unbinding; the exception is thrown before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the checks above see this binding as already released.
    this.target = null;

    // Nulling each field drops the activity's references to its views; this list must match the
    // one filled in the constructor.
    target.txvTitle = null;
    target.toolbar = null;
    target.appBar = null;
    target.ibtnMinus = null;
    target.ibtnPlus = null;
    target.edtCoupenCode = null;
    target.btnApply = null;
    target.txvNote = null;
    target.txvTermsDescription = null;
    target.txvExceptionalDate = null;
    target.txvDealAmount = null;
    target.txvConvFees = null;
    target.txvGst = null;
    target.txvCoupon = null;
    target.txvPayable = null;
    target.btnPayNow = null;
    target.imvNoteDown = null;
    target.imvTermsDown = null;
    target.imvExceptionalDown = null;
    target.txvDealsCount = null;
    target.txvTotal = null;
    target.checkboxTermsAndConditions = null;
    target.btnTermsOfHost = null;
    target.llTermsAndConditions = null;

    // The anonymous listeners capture target, so they are removed from the views before the
    // references are dropped.
    view2131624260.setOnClickListener(null);
    view2131624260 = null;
    view2131624262.setOnClickListener(null);
    view2131624262 = null;
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624259.setOnClickListener(null);
    view2131624259 = null;
    view2131624264.setOnClickListener(null);
    view2131624264 = null;
    view2131624193.setOnClickListener(null);
    view2131624193 = null;
    view2131624266.setOnClickListener(null);
    view2131624266 = null;
  }
}

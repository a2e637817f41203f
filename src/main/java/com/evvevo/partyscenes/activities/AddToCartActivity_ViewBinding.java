/*
 * Connects AddToCartActivity's view fields to the widgets in its layout and sends clicks from the
 * count buttons, the image, the proceed text and the terms arrow to the activity's onClick
 * handlers. The constructor looks up every view by resource id under a source root and assigns it
 * to the matching activity field. For each clickable view it also keeps its own reference, so
 * unbind can detach that view's listener later. unbind may be called at most once. Afterwards the
 * activity's fields are null and the clickable views no longer call back into it.
 */
package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

/**
 * Implements Unbinder so the owner can release every view reference with a single unbind call. The
 * binding refers to the activity only while target is non-null.
 */
public class AddToCartActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. When it is null, the bindings have already been
   * released.
   */
  private AddToCartActivity target;

  /**
   * The view* fields keep each clickable view apart from the activity's own field. unbind nulls
   * the activity fields first but still needs these views to remove their listeners.
   */
  private View viewImvStagMinus;

  private View viewImvStagPlus;

  private View viewImvCoupleMinus;

  private View viewImvCouplePlus;

  private View viewImvLadiesMinus;

  private View viewImvLadiesPlus;

  private View viewImvImage;

  private View viewTxvProoceedToCart;

  private View viewImvTermsDown;

  @UiThread
  public AddToCartActivity_ViewBinding(AddToCartActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's content tree. Bind only after setContentView, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddToCartActivity_ViewBinding(final AddToCartActivity target, View source) {
    this.target = target;

    // view is reused for each clickable widget: it is looked up once, cast into the activity
    // field, stored in its view* field and then given a listener.
    View view;
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The description names both the field and onClick, so a lookup failure message covers both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.imv_stag_minus, "field 'imvStagMinus' and method 'onClick'");
    target.imvStagMinus = Utils.castView(view, R.id.imv_stag_minus, "field 'imvStagMinus'", ImageView.class);
    viewImvStagMinus = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass. A quick double tap on a plus or minus button therefore reaches onClick
    // once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so one onClick(View) in the activity can branch on which button
        // was pressed. All eight clickable views except the proceed text use this form.
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.imv_image, "field 'imvImage' and method 'onClick'");
    target.imvImage = Utils.castView(view, R.id.imv_image, "field 'imvImage'", ImageView.class);
    viewImvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvCategoryName = Utils.findRequiredViewAsType(source, R.id.txv_category_name, "field 'txvCategoryName'", TextView.class);
    target.txvDescription = Utils.findRequiredViewAsType(source, R.id.txv_description, "field 'txvDescription'", TextView.class);
    target.txvSchedule = Utils.findRequiredViewAsType(source, R.id.txv_schedule, "field 'txvSchedule'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_prooceed_to_cart, "field 'txvProoceedToCart' and method 'onClick'");
    target.txvProoceedToCart = Utils.castView(view, R.id.txv_prooceed_to_cart, "field 'txvProoceedToCart'", TextView.class);
    viewTxvProoceedToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other clickable views, the proceed text calls the no-argument onClick(), so
        // that handler gets no view to tell it apart from others.
        target.onClick();
      }
    });
    target.descriptionTitle = Utils.findRequiredViewAsType(source, R.id.description_title, "field 'descriptionTitle'", TextView.class);
    target.stagTitle = Utils.findRequiredViewAsType(source, R.id.stag_title, "field 'stagTitle'", TextView.class);
    target.couplesTitle = Utils.findRequiredViewAsType(source, R.id.couples_title, "field 'couplesTitle'", TextView.class);
    target.ladiesTitle = Utils.findRequiredViewAsType(source, R.id.ladies_title, "field 'ladiesTitle'", TextView.class);
    // Bound as a field only, with no click binding, unlike the terms arrow further down.
    target.checkboxTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.checkbox_terms_and_conditions, "field 'checkboxTermsAndConditions'", CheckBox.class);
    target.btnTermsOfHost = Utils.findRequiredViewAsType(source, R.id.btn_terms_of_host, "field 'btnTermsOfHost'", Button.class);
    target.llTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.ll_terms_and_conditions, "field 'llTermsAndConditions'", LinearLayout.class);
    target.llStagTotalLayout = Utils.findRequiredViewAsType(source, R.id.ll_stag_total_layout, "field 'llStagTotalLayout'", LinearLayout.class);
    target.llCoupleTotalLayout = Utils.findRequiredViewAsType(source, R.id.ll_couple_total_layout, "field 'llCoupleTotalLayout'", LinearLayout.class);
    target.llLadiesTotalLayout = Utils.findRequiredViewAsType(source, R.id.ll_ladies_total_layout, "field 'llLadiesTotalLayout'", LinearLayout.class);
    target.llSubLayout = Utils.findRequiredViewAsType(source, R.id.ll_sub_layout, "field 'llSubLayout'", LinearLayout.class);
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
    target.txvTcTitle = Utils.findRequiredViewAsType(source, R.id.txv_tc_title, "field 'txvTcTitle'", TextView.class);
    target.txvEnddate = Utils.findRequiredViewAsType(source, R.id.txv_enddate, "field 'txvEnddate'", TextView.class);
    target.txvEndtime = Utils.findRequiredViewAsType(source, R.id.txv_endtime, "field 'txvEndtime'", TextView.class);
    target.imvBlurimage = Utils.findRequiredViewAsType(source, R.id.imv_blurimage, "field 'imvBlurimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToCartActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the activity even though the
    // listeners stay attached until the end of this method.
    this.target = null;

    target.txvTitle = null;
    target.toolbar = null;
    target.appBar = null;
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
    target.imvImage = null;
    target.txvName = null;
    target.txvCategoryName = null;
    target.txvDescription = null;
    target.txvSchedule = null;
    target.txvTime = null;
    target.txvProoceedToCart = null;
    target.descriptionTitle = null;
    target.stagTitle = null;
    target.couplesTitle = null;
    target.ladiesTitle = null;
    target.checkboxTermsAndConditions = null;
    target.btnTermsOfHost = null;
    target.llTermsAndConditions = null;
    target.llStagTotalLayout = null;
    target.llCoupleTotalLayout = null;
    target.llLadiesTotalLayout = null;
    target.llSubLayout = null;
    target.imvTermsDown = null;
    target.txvTermsDescription = null;
    target.txvTcTitle = null;
    target.txvEnddate = null;
    target.txvEndtime = null;
    target.imvBlurimage = null;

    // Each anonymous listener captured target, so a listener left attached would keep the activity
    // reachable from its view after unbind. Each listener is removed first, then the stored view
    // reference is dropped.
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
    viewImvImage.setOnClickListener(null);
    viewImvImage = null;
    viewTxvProoceedToCart.setOnClickListener(null);
    viewTxvProoceedToCart = null;
    viewImvTermsDown.setOnClickListener(null);
    viewImvTermsDown = null;
  }
}

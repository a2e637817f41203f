package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

/**
 * Binds the sort and location groups of CohFilterPageActivity and sends taps on the apply
 * button to its onClick().
 */
public class CohFilterPageActivity_ViewBinding implements Unbinder {
  private CohFilterPageActivity target;

  private View viewBtnApply;

  @UiThread
  public CohFilterPageActivity_ViewBinding(CohFilterPageActivity target) {
    // Binds against the decor view, so the activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CohFilterPageActivity_ViewBinding(final CohFilterPageActivity target, View source) {
    this.target = target;

    View view;
    // Every view is required: a missing id or a view of another type throws here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.myRadioGroup = Utils.findRequiredViewAsType(source, R.id.myRadioGroup, "field 'myRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.myRadioGroupLocations = Utils.findRequiredViewAsType(source, R.id.myRadioGroupLocations, "field 'myRadioGroupLocations'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbRatingHighToLow = Utils.findRequiredViewAsType(source, R.id.rb_Rating_high_to_low, "field 'rbRatingHighToLow'", RadioButton.class);
    target.rbRatingLowToHigh = Utils.findRequiredViewAsType(source, R.id.rb_Rating_low_to_high, "field 'rbRatingLowToHigh'", RadioButton.class);
    target.rbCostHighToLow = Utils.findRequiredViewAsType(source, R.id.rb_cost_high_to_low, "field 'rbCostHighToLow'", RadioButton.class);
    target.rbCostLowToHigh = Utils.findRequiredViewAsType(source, R.id.rb_cost_low_to_high, "field 'rbCostLowToHigh'", RadioButton.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CohFilterPageActivity target = this.target;
    // A second call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.myRadioGroup = null;
    target.btnApply = null;
    target.myRadioGroupLocations = null;
    target.rbAll = null;
    target.rbRatingHighToLow = null;
    target.rbRatingLowToHigh = null;
    target.rbCostHighToLow = null;
    target.rbCostLowToHigh = null;
    target.llLocation = null;

    // Removing the listeners drops their references to the activity.
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
  }
}

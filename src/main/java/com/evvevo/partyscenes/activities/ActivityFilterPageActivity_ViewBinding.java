/*
 * Binds the filter screen's toolbar, radio buttons, radio groups and layouts to fields on its
 * activity by resource id, and sends taps on the apply button to the activity's no-argument
 * onClick(). Only that button gets a listener. Radio selections are not watched here, so the
 * activity has to read the buttons' or groups' state itself when apply is tapped. unbind() may run
 * once; it clears the fields and the button's listener.
 */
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

public class ActivityFilterPageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); the state check in unbind() relies on this.
   */
  private ActivityFilterPageActivity target;

  /**
   * Kept as a plain View only so unbind() can detach its listener after the typed field is
   * cleared.
   */
  private View btnApplyView;

  @UiThread
  public ActivityFilterPageActivity_ViewBinding(ActivityFilterPageActivity target) {
    // Searches from the decor view, so the activity's layout must already be set, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFilterPageActivity_ViewBinding(ActivityFilterPageActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the quoted description in the message, and
    // leaves the remaining fields unbound.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbTommarow = Utils.findRequiredViewAsType(source, R.id.rb_tommarow, "field 'rbTommarow'", RadioButton.class);
    target.rbThisWeekend = Utils.findRequiredViewAsType(source, R.id.rb_this_weekend, "field 'rbThisWeekend'", RadioButton.class);
    target.rbRecentlyAdded = Utils.findRequiredViewAsType(source, R.id.rb_recently_added, "field 'rbRecentlyAdded'", RadioButton.class);
    target.myRadioGroup = Utils.findRequiredViewAsType(source, R.id.myRadioGroup, "field 'myRadioGroup'", RadioGroup.class);
    // The apply button is found untyped first, so the same reference serves both the cast field
    // and the stored listener view.
    View view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is discarded because the handler takes no arguments. This works only
        // because the apply button is the one view sent here.
        target.onClick();
      }
    });
    target.myRadioGroupTags = Utils.findRequiredViewAsType(source, R.id.myRadioGroupTags, "field 'myRadioGroupTags'", RadioGroup.class);
    target.rbCostHtol = Utils.findRequiredViewAsType(source, R.id.rb_cost_htol, "field 'rbCostHtol'", RadioButton.class);
    target.rbCostLtoh = Utils.findRequiredViewAsType(source, R.id.rb_cost_ltoh, "field 'rbCostLtoh'", RadioButton.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    target.myRadioGroupLocations = Utils.findRequiredViewAsType(source, R.id.myRadioGroupLocations, "field 'myRadioGroupLocations'", RadioGroup.class);
    target.rbDate = Utils.findRequiredViewAsType(source, R.id.rb_date, "field 'rbDate'", RadioButton.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFilterPageActivity target = this.target;
    // A second unbind() finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are reset to null, so any code that reads them after unbinding
    // sees null rather than stale views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rbAll = null;
    target.rbToday = null;
    target.rbTommarow = null;
    target.rbThisWeekend = null;
    target.rbRecentlyAdded = null;
    target.myRadioGroup = null;
    target.btnApply = null;
    target.myRadioGroupTags = null;
    target.rbCostHtol = null;
    target.rbCostLtoh = null;
    target.llTags = null;
    target.myRadioGroupLocations = null;
    target.rbDate = null;
    target.llLocation = null;

    // The listener captures target, so it is removed; otherwise a tap on a view that outlives the
    // binding would still call onClick on the unbound activity.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}

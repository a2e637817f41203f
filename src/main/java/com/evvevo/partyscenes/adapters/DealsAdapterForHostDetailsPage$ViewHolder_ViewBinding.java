/*
 * Wires the views of one deal row into a DealsAdapterForHostDetailsPage.ViewHolder and later
 * releases them. The constructor looks up thirteen views by id inside the inflated row and assigns
 * each to the matching holder field. unbind then detaches the holder and nulls those same fields.
 * The constructor must run before unbind, and unbind may run only once per binding.
 */
package com.evvevo.partyscenes.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.customViews.tagview.TagView;

public class DealsAdapterForHostDetailsPage$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind, and a null here is how a second unbind
   * call is detected.
   */
  private DealsAdapterForHostDetailsPage.ViewHolder target;

  @UiThread
  public DealsAdapterForHostDetailsPage$ViewHolder_ViewBinding(DealsAdapterForHostDetailsPage.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row for the id, casts the view to the given class and throws,
    // naming the quoted field, if the view is missing, so a layout lacking an id fails here rather
    // than later on a null field.
    target.rightSideText = Utils.findRequiredViewAsType(source, R.id.right_side_text, "field 'rightSideText'", TextView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.tagviewDays = Utils.findRequiredViewAsType(source, R.id.tagview_days, "field 'tagviewDays'", TagView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvValidTill = Utils.findRequiredViewAsType(source, R.id.txv_valid_till, "field 'txvValidTill'", TextView.class);
    target.txvValidFor = Utils.findRequiredViewAsType(source, R.id.txv_valid_for, "field 'txvValidFor'", TextView.class);
    target.llValid = Utils.findRequiredViewAsType(source, R.id.ll_valid, "field 'llValid'", LinearLayout.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvOldPrice = Utils.findRequiredViewAsType(source, R.id.txv_old_price, "field 'txvOldPrice'", TextView.class);
    target.ibtnFavorite = Utils.findRequiredViewAsType(source, R.id.ibtn_favorite, "field 'ibtnFavorite'", ImageButton.class);
    target.ibtnShare = Utils.findRequiredViewAsType(source, R.id.ibtn_share, "field 'ibtnShare'", ImageButton.class);
    target.txvBuy = Utils.findRequiredViewAsType(source, R.id.txv_buy, "field 'txvBuy'", TextView.class);
    // The holder field rl_container is filled from the rl_tag_container id, not from an id with
    // the same name.
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_tag_container, "field 'rl_container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first, so the holder is detached before its views
    // are released.
    DealsAdapterForHostDetailsPage.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightSideText = null;
    target.txvTitle = null;
    target.tagviewDays = null;
    target.txvTime = null;
    target.txvValidTill = null;
    target.txvValidFor = null;
    target.llValid = null;
    target.txvPrice = null;
    target.txvOldPrice = null;
    target.ibtnFavorite = null;
    target.ibtnShare = null;
    target.txvBuy = null;
    target.rl_container = null;
  }
}

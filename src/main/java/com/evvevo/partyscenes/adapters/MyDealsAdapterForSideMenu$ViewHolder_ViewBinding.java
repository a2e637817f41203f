/*
 * Wires the twelve view fields of the deals row holder to the views in an inflated row, and clears
 * them again. The constructor stores the holder, then looks up each id under source and casts it
 * to that field's type. A missing or mistyped view stops binding with an exception whose message
 * names the quoted field. unbind must come after the constructor and only once, because a second
 * call finds the stored holder already null and throws.
 */
package com.evvevo.partyscenes.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

/**
 * Unbinder for a single holder: one instance binds one holder to one row view and later releases
 * it.
 */
public class MyDealsAdapterForSideMenu$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private MyDealsAdapterForSideMenu.ViewHolder target;

  @UiThread
  public MyDealsAdapterForSideMenu$ViewHolder_ViewBinding(MyDealsAdapterForSideMenu.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent under source or
    // the view found is not an ImageView.
    target.imvImage = Utils.findRequiredViewAsType(source, R.id.imv_image, "field 'imvImage'", ImageView.class);
    target.llTotalLayout = Utils.findRequiredViewAsType(source, R.id.ll_total_layout, "field 'llTotalLayout'", LinearLayout.class);
    target.rightSideText = Utils.findRequiredViewAsType(source, R.id.right_side_text, "field 'rightSideText'", TextView.class);
    target.txvDealId = Utils.findRequiredViewAsType(source, R.id.txv_deal_id, "field 'txvDealId'", TextView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvLocation = Utils.findRequiredViewAsType(source, R.id.txv_location, "field 'txvLocation'", TextView.class);
    target.btnUnredeemed = Utils.findRequiredViewAsType(source, R.id.btn_unredeemed, "field 'btnUnredeemed'", Button.class);
    target.txvDealName = Utils.findRequiredViewAsType(source, R.id.txv_deal_name, "field 'txvDealName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvExpiryDate = Utils.findRequiredViewAsType(source, R.id.txv_expiry_date, "field 'txvExpiryDate'", TextView.class);
    target.txvQuantity = Utils.findRequiredViewAsType(source, R.id.txv_quantity, "field 'txvQuantity'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDealsAdapterForSideMenu.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    // Nulling every field releases the row's views while the holder object itself lives on;
    // reading these fields after this point gives null.
    target.imvImage = null;
    target.llTotalLayout = null;
    target.rightSideText = null;
    target.txvDealId = null;
    target.txvTitle = null;
    target.txvLocation = null;
    target.btnUnredeemed = null;
    target.txvDealName = null;
    target.txvPrice = null;
    target.txvExpiryDate = null;
    target.txvQuantity = null;
    target.cardView = null;
  }
}

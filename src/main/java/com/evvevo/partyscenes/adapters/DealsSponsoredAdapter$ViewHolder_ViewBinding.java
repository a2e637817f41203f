/*
 * Connects a DealsSponsoredAdapter.ViewHolder to the views of one row. The constructor looks up
 * each view by id inside the given source view and stores it in the matching holder field. unbind
 * clears those fields again. The constructor runs on the UI thread before the holder is used, and
 * unbind may be called only once for each binding.
 */
package com.evvevo.partyscenes.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

public class DealsSponsoredAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private DealsSponsoredAdapter.ViewHolder target;

  @UiThread
  public DealsSponsoredAdapter$ViewHolder_ViewBinding(DealsSponsoredAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if source lacks the id, or the view found has another type, the
    // library fails here, and the quoted field name appears in its message.
    target.llTotalLayout = Utils.findRequiredViewAsType(source, R.id.ll_total_layout, "field 'llTotalLayout'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.rightSideText = Utils.findRequiredViewAsType(source, R.id.right_side_text, "field 'rightSideText'", TextView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvDistance = Utils.findRequiredViewAsType(source, R.id.txv_distance, "field 'txvDistance'", TextView.class);
    target.txvLocation = Utils.findRequiredViewAsType(source, R.id.txv_location, "field 'txvLocation'", TextView.class);
    target.ibtnFavorite = Utils.findRequiredViewAsType(source, R.id.ibtn_favorite, "field 'ibtnFavorite'", ImageButton.class);
    target.ibtnShare = Utils.findRequiredViewAsType(source, R.id.ibtn_share, "field 'ibtnShare'", ImageButton.class);
    target.txvTotalDeals = Utils.findRequiredViewAsType(source, R.id.txv_total_deals, "field 'txvTotalDeals'", TextView.class);
    target.txvStartingWith = Utils.findRequiredViewAsType(source, R.id.txv_starting_with, "field 'txvStartingWith'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealsSponsoredAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views reachable.
    target.llTotalLayout = null;
    target.ivPhoto = null;
    target.rightSideText = null;
    target.txvTitle = null;
    target.txvDistance = null;
    target.txvLocation = null;
    target.ibtnFavorite = null;
    target.ibtnShare = null;
    target.txvTotalDeals = null;
    target.txvStartingWith = null;
    target.cardView = null;
  }
}

/*
 * Copies the deal row's view references into a DealsNearByAdapter.ViewHolder and later clears them
 * again. The constructor looks up each of the fourteen fields by resource id in the row's view
 * tree. unbind sets all of them back to null and can succeed only once per binding.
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
import com.evvevo.partyscenes.customViews.tagview.TagView;

/**
 * ButterKnife.bind in the holder's constructor creates this object and hands it back as the
 * holder's Unbinder.
 */
public class DealsNearByAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that as the sign that the bindings are
   * already gone.
   */
  private DealsNearByAdapter.ViewHolder target;

  @UiThread
  public DealsNearByAdapter$ViewHolder_ViewBinding(DealsNearByAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when source lacks the id or the view has another type. The quoted text
    // names the field in that error, so the row layout must contain all fourteen ids.
    target.ll_total_layout = Utils.findRequiredViewAsType(source, R.id.ll_total_layout, "field 'll_total_layout'", LinearLayout.class);
    target.blurimage = Utils.findRequiredViewAsType(source, R.id.blurimage, "field 'blurimage'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvLocation = Utils.findRequiredViewAsType(source, R.id.txv_location, "field 'txvLocation'", TextView.class);
    target.txvDistance = Utils.findRequiredViewAsType(source, R.id.txv_distance, "field 'txvDistance'", TextView.class);
    target.ibtnFavorite = Utils.findRequiredViewAsType(source, R.id.ibtn_favorite, "field 'ibtnFavorite'", ImageButton.class);
    target.ibtnShare = Utils.findRequiredViewAsType(source, R.id.ibtn_share, "field 'ibtnShare'", ImageButton.class);
    target.txvDescription = Utils.findRequiredViewAsType(source, R.id.txv_description, "field 'txvDescription'", TextView.class);
    target.txvOldPrice = Utils.findRequiredViewAsType(source, R.id.txv_old_price, "field 'txvOldPrice'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.tagviewDays = Utils.findRequiredViewAsType(source, R.id.tagview_days, "field 'tagviewDays'", TagView.class);
    target.txvSomeDeals = Utils.findRequiredViewAsType(source, R.id.txv_some_deals, "field 'txvSomeDeals'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the clearing starts. A second call then
    // finds null and throws instead of clearing twice.
    DealsNearByAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected even while the holder object
    // itself stays alive.
    target.ll_total_layout = null;
    target.blurimage = null;
    target.ivPhoto = null;
    target.txvTitle = null;
    target.txvLocation = null;
    target.txvDistance = null;
    target.ibtnFavorite = null;
    target.ibtnShare = null;
    target.txvDescription = null;
    target.txvOldPrice = null;
    target.txvPrice = null;
    target.tagviewDays = null;
    target.txvSomeDeals = null;
    target.cardView = null;
  }
}

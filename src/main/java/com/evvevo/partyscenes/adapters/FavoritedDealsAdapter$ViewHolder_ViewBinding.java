/*
 * Fills the view fields of a favorited-deal row holder from its row view, and later clears them
 * again. The constructor looks up each view by its resource id and assigns it to the holder.
 * unbind nulls the same fields and drops the holder, so it can succeed only once per binding.
 */
package com.evvevo.partyscenes.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.customViews.tagview.TagView;

public class FavoritedDealsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are set. It becomes null once unbind has run, which is how a second
     * unbind call is detected.
     */
    private FavoritedDealsAdapter.ViewHolder target;

    @UiThread
    public FavoritedDealsAdapter$ViewHolder_ViewBinding(FavoritedDealsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the row view
        // or the view is not of the given class. A layout change must therefore keep every id and
        // type listed here.
        target.rightSideText = Utils.findRequiredViewAsType(source, R.id.right_side_text, "field 'rightSideText'", TextView.class);
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.tagviewDays = Utils.findRequiredViewAsType(source, R.id.tagview_days, "field 'tagviewDays'", TagView.class);
        target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
        target.txvValidTill = Utils.findRequiredViewAsType(source, R.id.txv_valid_till, "field 'txvValidTill'", TextView.class);
        target.txvValidFor = Utils.findRequiredViewAsType(source, R.id.txv_valid_for, "field 'txvValidFor'", TextView.class);
        target.llValid = Utils.findRequiredViewAsType(source, R.id.ll_valid, "field 'llValid'", LinearLayout.class);
        target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
        target.txvOldPrice = Utils.findRequiredViewAsType(source, R.id.txv_old_price, "field 'txvOldPrice'", TextView.class);
        target.ibtnFavorite = Utils.findRequiredViewAsType(source, R.id.ibtn_favorite, "field 'ibtnFavorite'", ImageView.class);
        target.ibtnShare = Utils.findRequiredViewAsType(source, R.id.ibtn_share, "field 'ibtnShare'", ImageView.class);
        target.txvBuy = Utils.findRequiredViewAsType(source, R.id.txv_buy, "field 'txvBuy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before any field is nulled, so a repeated call reaches
        // the null check and throws instead of quietly doing nothing.
        FavoritedDealsAdapter.ViewHolder target = this.target;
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
    }
}

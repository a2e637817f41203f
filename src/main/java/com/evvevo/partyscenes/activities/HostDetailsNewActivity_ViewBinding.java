package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

/**
 * Binds HostDetailsNewActivity's header fields to views in its layout and routes clicks on the
 * call, direction, share and favorite buttons and the Book Now label to the activity's onClick.
 */
public class HostDetailsNewActivity_ViewBinding implements Unbinder {
  private HostDetailsNewActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fields are
   * cleared. The favorite button has no bound field (the activity keeps it in a static field of
   * its own), so this is its only reference here.
   */
  private View viewIbtnCall;
  private View viewIbtnDirection;
  private View viewIbtnShare;
  private View viewTxvBookNow;
  private View viewIbtnFavorite;

  @UiThread
  public HostDetailsNewActivity_ViewBinding(HostDetailsNewActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostDetailsNewActivity_ViewBinding(final HostDetailsNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.htabAppbar = Utils.findRequiredViewAsType(source, R.id.htab_appbar, "field 'htabAppbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_call, "field 'ibtnCall' and method 'onClick'");
    target.ibtnCall = Utils.castView(view, R.id.ibtn_call, "field 'ibtnCall'", ImageButton.class);
    viewIbtnCall = view;
    // All five listeners call the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_direction, "field 'ibtnDirection' and method 'onClick'");
    target.ibtnDirection = Utils.castView(view, R.id.ibtn_direction, "field 'ibtnDirection'", ImageButton.class);
    viewIbtnDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_share, "field 'ibtnShare' and method 'onClick'");
    target.ibtnShare = Utils.castView(view, R.id.ibtn_share, "field 'ibtnShare'", ImageButton.class);
    viewIbtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDetailTag = Utils.findRequiredViewAsType(source, R.id.rl_detail_tag, "field 'rlDetailTag'", RelativeLayout.class);
    target.txvCategoryName = Utils.findRequiredViewAsType(source, R.id.txv_category_name, "field 'txvCategoryName'", TextView.class);
    target.txvLocation = Utils.findRequiredViewAsType(source, R.id.txv_location, "field 'txvLocation'", TextView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'imageContainer'", RelativeLayout.class);
    target.imvImage = Utils.findRequiredViewAsType(source, R.id.imv_image, "field 'imvImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_book_now, "field 'txvBookNow' and method 'onClick'");
    target.txvBookNow = Utils.castView(view, R.id.txv_book_now, "field 'txvBookNow'", TextView.class);
    viewTxvBookNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.imvBlueTick = Utils.findRequiredViewAsType(source, R.id.imv_blue_tick, "field 'imvBlueTick'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The favorite button is bound for its click only.
    view = Utils.findRequiredView(source, R.id.ibtn_favorite, "method 'onClick'");
    viewIbtnFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HostDetailsNewActivity target = this.target;
    // Unbinding twice is an error. The target is cleared first so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.htabAppbar = null;
    target.ibtnCall = null;
    target.ibtnDirection = null;
    target.ibtnShare = null;
    target.rlDetailTag = null;
    target.txvCategoryName = null;
    target.txvLocation = null;
    target.txvTitle = null;
    target.imageContainer = null;
    target.imvImage = null;
    target.txvBookNow = null;
    target.fragmentContainer = null;
    target.imvBlueTick = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewIbtnCall.setOnClickListener(null);
    viewIbtnCall = null;
    viewIbtnDirection.setOnClickListener(null);
    viewIbtnDirection = null;
    viewIbtnShare.setOnClickListener(null);
    viewIbtnShare = null;
    viewTxvBookNow.setOnClickListener(null);
    viewTxvBookNow = null;
    viewIbtnFavorite.setOnClickListener(null);
    viewIbtnFavorite = null;
  }
}

/*
 * Looks up each view the details screen's activity uses by resource id, stores it in the matching
 * field of that activity, and connects five of those views to the activity's single onClick(View)
 * handler. The two-argument constructor does all of this work. The one-argument constructor only
 * supplies the window's decor view as the root to search from. If an id is missing from the
 * inflated layout, or names a view of the wrong type, the lookup throws, so the binding must be
 * created after the layout exists. unbind() undoes the work once: it nulls the fields and detaches
 * the listeners.
 */
package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

public class ActivitiesDetailsPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it becomes null after unbind(), which is how a second
   * unbind() call is detected.
   */
  private ActivitiesDetailsPageActivity target;

  /**
   * The five clickable views are also kept here as plain View references, so unbind() can still
   * remove their listeners after the typed fields on the target have been cleared.
   */
  private View txvPayAmountView;

  private View txvViewDetailsView;

  private View imvActivityImageView;

  private View ibtnFavoriteView;

  private View ibtnShareView;

  @UiThread
  public ActivitiesDetailsPageActivity_ViewBinding(ActivitiesDetailsPageActivity target) {
    // The search starts from the window's decor view, so the activity's content view must already
    // be set; otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesDetailsPageActivity_ViewBinding(ActivitiesDetailsPageActivity target,
      View source) {
    this.target = target;

    // Each description string, such as "field 'txvTitle'", appears only in the exception message
    // when the id is absent or the view has the wrong type. Such a failure stops binding part way,
    // so the fields after it stay unset.
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.txvDescription = Utils.findRequiredViewAsType(source, R.id.txv_description, "field 'txvDescription'", TextView.class);
    target.txvSchedule = Utils.findRequiredViewAsType(source, R.id.txv_schedule, "field 'txvSchedule'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvStagCover = Utils.findRequiredViewAsType(source, R.id.txv_stag_cover, "field 'txvStagCover'", TextView.class);
    target.txvStagEntry = Utils.findRequiredViewAsType(source, R.id.txv_stag_entry, "field 'txvStagEntry'", TextView.class);
    target.txvStagTotal = Utils.findRequiredViewAsType(source, R.id.txv_stag_total, "field 'txvStagTotal'", TextView.class);
    target.txvCoupleCover = Utils.findRequiredViewAsType(source, R.id.txv_couple_cover, "field 'txvCoupleCover'", TextView.class);
    target.txvCoupleEntry = Utils.findRequiredViewAsType(source, R.id.txv_couple_entry, "field 'txvCoupleEntry'", TextView.class);
    target.txvCoupleTotal = Utils.findRequiredViewAsType(source, R.id.txv_couple_total, "field 'txvCoupleTotal'", TextView.class);
    target.txvLadiesCover = Utils.findRequiredViewAsType(source, R.id.txv_ladies_cover, "field 'txvLadiesCover'", TextView.class);
    target.txvLadiesEntry = Utils.findRequiredViewAsType(source, R.id.txv_ladies_entry, "field 'txvLadiesEntry'", TextView.class);
    target.txvLadiesTotal = Utils.findRequiredViewAsType(source, R.id.txv_ladies_total, "field 'txvLadiesTotal'", TextView.class);
    // Clickable views take two steps. The view is first found untyped, with a description naming
    // both the field and the handler, and then cast. This keeps the same View reference for the
    // listener and for unbind().
    View view = Utils.findRequiredView(source, R.id.txv_pay_amount, "field 'txvPayAmount' and method 'onClick'");
    target.txvPayAmount = Utils.castView(view, R.id.txv_pay_amount, "field 'txvPayAmount'", TextView.class);
    txvPayAmountView = view;
    // DebouncingOnClickListener drops a second tap that arrives before clicks are re-enabled on
    // the main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the activity's one onClick can tell which of the
        // five views was pressed, for example by its id.
        target.onClick(p0);
      }
    });
    // The local view variable is reused; the previous view is already saved in its own field, so
    // overwriting the variable loses nothing.
    view = Utils.findRequiredView(source, R.id.txv_view_details, "field 'txvViewDetails' and method 'onClick'");
    target.txvViewDetails = Utils.castView(view, R.id.txv_view_details, "field 'txvViewDetails'", TextView.class);
    txvViewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_activity_image, "field 'imvActivityImage' and method 'onClick'");
    target.imvActivityImage = Utils.castView(view, R.id.imv_activity_image, "field 'imvActivityImage'", ImageView.class);
    imvActivityImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvActivityName = Utils.findRequiredViewAsType(source, R.id.txv_activity_name, "field 'txvActivityName'", TextView.class);
    target.txvHostType = Utils.findRequiredViewAsType(source, R.id.txv_host_type, "field 'txvHostType'", TextView.class);
    target.txvHostName = Utils.findRequiredViewAsType(source, R.id.txv_host_name, "field 'txvHostName'", TextView.class);
    target.txvHostCatName = Utils.findRequiredViewAsType(source, R.id.txv_host_cat_name, "field 'txvHostCatName'", TextView.class);
    target.imvHostImage = Utils.findRequiredViewAsType(source, R.id.imv_host_image, "field 'imvHostImage'", ImageView.class);
    target.descriptionTitle = Utils.findRequiredViewAsType(source, R.id.description_title, "field 'descriptionTitle'", TextView.class);
    target.stagTitle = Utils.findRequiredViewAsType(source, R.id.stag_title, "field 'stagTitle'", TextView.class);
    target.couplesTitle = Utils.findRequiredViewAsType(source, R.id.couples_title, "field 'couplesTitle'", TextView.class);
    target.ladiesTitle = Utils.findRequiredViewAsType(source, R.id.ladies_title, "field 'ladiesTitle'", TextView.class);
    target.llStagTotalLayout = Utils.findRequiredViewAsType(source, R.id.ll_stag_total_layout, "field 'llStagTotalLayout'", LinearLayout.class);
    target.llCoupleTotalLayout = Utils.findRequiredViewAsType(source, R.id.ll_couple_total_layout, "field 'llCoupleTotalLayout'", LinearLayout.class);
    target.llLadiesTotalLayout = Utils.findRequiredViewAsType(source, R.id.ll_ladies_total_layout, "field 'llLadiesTotalLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_favorite, "field 'ibtnFavorite' and method 'onClick'");
    target.ibtnFavorite = Utils.castView(view, R.id.ibtn_favorite, "field 'ibtnFavorite'", ImageButton.class);
    ibtnFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_share, "field 'ibtnShare' and method 'onClick'");
    target.ibtnShare = Utils.castView(view, R.id.ibtn_share, "field 'ibtnShare'", ImageButton.class);
    ibtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvEnddate = Utils.findRequiredViewAsType(source, R.id.txv_enddate, "field 'txvEnddate'", TextView.class);
    target.txvEndtime = Utils.findRequiredViewAsType(source, R.id.txv_endtime, "field 'txvEndtime'", TextView.class);
    target.txvSdTitle = Utils.findRequiredViewAsType(source, R.id.txv_sd_title, "field 'txvSdTitle'", TextView.class);
    target.txvStagsDescription = Utils.findRequiredViewAsType(source, R.id.txv_Stags_description, "field 'txvStagsDescription'", TextView.class);
    target.txvCoupleTitle = Utils.findRequiredViewAsType(source, R.id.txv_Couple_title, "field 'txvCoupleTitle'", TextView.class);
    target.txvCoupleDescription = Utils.findRequiredViewAsType(source, R.id.txv_Couple_description, "field 'txvCoupleDescription'", TextView.class);
    target.txvLdTitle = Utils.findRequiredViewAsType(source, R.id.txv_ld_title, "field 'txvLdTitle'", TextView.class);
    target.txvLadiesDescription = Utils.findRequiredViewAsType(source, R.id.txv_Ladies_description, "field 'txvLadiesDescription'", TextView.class);
    target.llStagDes = Utils.findRequiredViewAsType(source, R.id.ll_stag_des, "field 'llStagDes'", LinearLayout.class);
    target.llCoupleDes = Utils.findRequiredViewAsType(source, R.id.ll_couple_des, "field 'llCoupleDes'", LinearLayout.class);
    target.llLadiesDes = Utils.findRequiredViewAsType(source, R.id.ll_ladies_des, "field 'llLadiesDes'", LinearLayout.class);
    target.txvLocationTitle = Utils.findRequiredViewAsType(source, R.id.txv_location_title, "field 'txvLocationTitle'", TextView.class);
    target.imvBlurimage = Utils.findRequiredViewAsType(source, R.id.imv_blurimage, "field 'imvBlurimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesDetailsPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the check above rejects any later call while this
    // method goes on using its local copy.
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Any code in the activity
    // that reads these fields afterwards gets null.
    target.txvTitle = null;
    target.toolbar = null;
    target.appBar = null;
    target.txvDescription = null;
    target.txvSchedule = null;
    target.txvTime = null;
    target.txvStagCover = null;
    target.txvStagEntry = null;
    target.txvStagTotal = null;
    target.txvCoupleCover = null;
    target.txvCoupleEntry = null;
    target.txvCoupleTotal = null;
    target.txvLadiesCover = null;
    target.txvLadiesEntry = null;
    target.txvLadiesTotal = null;
    target.txvPayAmount = null;
    target.txvViewDetails = null;
    target.imvActivityImage = null;
    target.txvActivityName = null;
    target.txvHostType = null;
    target.txvHostName = null;
    target.txvHostCatName = null;
    target.imvHostImage = null;
    target.descriptionTitle = null;
    target.stagTitle = null;
    target.couplesTitle = null;
    target.ladiesTitle = null;
    target.llStagTotalLayout = null;
    target.llCoupleTotalLayout = null;
    target.llLadiesTotalLayout = null;
    target.ibtnFavorite = null;
    target.ibtnShare = null;
    target.txvEnddate = null;
    target.txvEndtime = null;
    target.txvSdTitle = null;
    target.txvStagsDescription = null;
    target.txvCoupleTitle = null;
    target.txvCoupleDescription = null;
    target.txvLdTitle = null;
    target.txvLadiesDescription = null;
    target.llStagDes = null;
    target.llCoupleDes = null;
    target.llLadiesDes = null;
    target.txvLocationTitle = null;
    target.imvBlurimage = null;

    // Each anonymous listener holds the target. Removing the listeners stops a view that is still
    // alive elsewhere from calling onClick on an activity that has been unbound.
    txvPayAmountView.setOnClickListener(null);
    txvPayAmountView = null;
    txvViewDetailsView.setOnClickListener(null);
    txvViewDetailsView = null;
    imvActivityImageView.setOnClickListener(null);
    imvActivityImageView = null;
    ibtnFavoriteView.setOnClickListener(null);
    ibtnFavoriteView = null;
    ibtnShareView.setOnClickListener(null);
    ibtnShareView = null;
  }
}

package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

/**
 * Binds WeAreHiringFormPageActivity's fields to views in its layout. Taps on the job type field,
 * the attach button and the submit button go to the activity's onClick.
 */
public class WeAreHiringFormPageActivity_ViewBinding implements Unbinder {
  private WeAreHiringFormPageActivity target;

  /**
   * The three clickable views are held here so unbind can remove their listeners.
   */
  private View viewEdtJobtype;
  private View viewBtnPhotoAttach;
  private View viewBtnSubmit;

  @UiThread
  public WeAreHiringFormPageActivity_ViewBinding(WeAreHiringFormPageActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeAreHiringFormPageActivity_ViewBinding(final WeAreHiringFormPageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.edt_jobtype, "field 'edtJobtype' and method 'onClick'");
    target.edtJobtype = Utils.castView(view, R.id.edt_jobtype, "field 'edtJobtype'", EditText.class);
    viewEdtJobtype = view;
    // All three listeners call the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPhoto = Utils.findRequiredViewAsType(source, R.id.edt_photo, "field 'edtPhoto'", EditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", EditText.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edt_mail, "field 'edtMail'", EditText.class);
    target.edtCv = Utils.findRequiredViewAsType(source, R.id.edt_cv, "field 'edtCv'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_photo_attach, "field 'btnPhotoAttach' and method 'onClick'");
    target.btnPhotoAttach = Utils.castView(view, R.id.btn_photo_attach, "field 'btnPhotoAttach'", Button.class);
    viewBtnPhotoAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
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
    WeAreHiringFormPageActivity target = this.target;
    // Unbinding twice is an error. The target is cleared first so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtJobtype = null;
    target.edtPhoto = null;
    target.edtMobileNumber = null;
    target.edtMail = null;
    target.edtCv = null;
    target.toolbar = null;
    target.txvTitle = null;
    target.appBar = null;
    target.btnPhotoAttach = null;
    target.btnSubmit = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewEdtJobtype.setOnClickListener(null);
    viewEdtJobtype = null;
    viewBtnPhotoAttach.setOnClickListener(null);
    viewBtnPhotoAttach = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

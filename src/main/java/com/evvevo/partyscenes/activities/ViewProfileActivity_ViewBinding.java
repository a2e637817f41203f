/*
 * Connects ViewProfileActivity's annotated fields to the views in its layout and routes clicks on
 * the edit label and camera icon to its onClick method. The constructor looks up each required id
 * under the given root and casts it to the field's type. It keeps the two clickable views so
 * unbind can detach their listeners; unbind clears every field and may run only once.
 */
package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

public class ViewProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and used by unbind to detect a second call.
   */
  private ViewProfileActivity target;

  private View txvEditView;
  private View imvCameraView;

  @UiThread
  public ViewProfileActivity_ViewBinding(ViewProfileActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewProfileActivity_ViewBinding(final ViewProfileActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent or the view has the wrong type. The quoted
    // text names the field in that error.
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txv_edit, "field 'txvEdit' and method 'onClick'");
    target.txvEdit = Utils.castView(view, R.id.txv_edit, "field 'txvEdit'", TextView.class);
    // Kept only so unbind can remove this click listener.
    txvEditView = view;
    // DebouncingOnClickListener drops a repeat click until the previous one has been handled, so a
    // fast double tap on Save runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtDob = Utils.findRequiredViewAsType(source, R.id.edt_dob, "field 'edtDob'", EditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", EditText.class);
    target.edtGender = Utils.findRequiredViewAsType(source, R.id.edt_gender, "field 'edtGender'", EditText.class);
    target.txvNameTitle = Utils.findRequiredViewAsType(source, R.id.txv_name_title, "field 'txvNameTitle'", TextView.class);
    target.txvEmailTitle = Utils.findRequiredViewAsType(source, R.id.txv_email_title, "field 'txvEmailTitle'", TextView.class);
    target.txvDobTitle = Utils.findRequiredViewAsType(source, R.id.txv_dob_title, "field 'txvDobTitle'", TextView.class);
    target.txvMobileTitle = Utils.findRequiredViewAsType(source, R.id.txv_mobile_title, "field 'txvMobileTitle'", TextView.class);
    target.txvGenderTitle = Utils.findRequiredViewAsType(source, R.id.txv_gender_title, "field 'txvGenderTitle'", TextView.class);
    // The camera icon shares target.onClick with the edit label, and onClick tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.imv_camera, "field 'imvCamera' and method 'onClick'");
    target.imvCamera = Utils.castView(view, R.id.imv_camera, "field 'imvCamera'", ImageView.class);
    imvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.circleImage = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circleImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewProfileActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.txvEdit = null;
    target.toolbar = null;
    target.appBar = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtDob = null;
    target.edtMobileNumber = null;
    target.edtGender = null;
    target.txvNameTitle = null;
    target.txvEmailTitle = null;
    target.txvDobTitle = null;
    target.txvMobileTitle = null;
    target.txvGenderTitle = null;
    target.imvCamera = null;
    target.circleImage = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    txvEditView.setOnClickListener(null);
    txvEditView = null;
    imvCameraView.setOnClickListener(null);
    imvCameraView = null;
  }
}

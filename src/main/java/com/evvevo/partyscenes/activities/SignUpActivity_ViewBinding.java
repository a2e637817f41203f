/*
 * Fills thirteen fields of the activity from required views in the layout and attaches debounced
 * listeners to two of them. Both listeners call the same activity method and pass it the tapped
 * view, so the activity tells them apart by id. The binding holds the activity and both clickable
 * views until unbind. Unbind nulls every field first and then detaches the listeners through its
 * own references.
 */
package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the sign-up form into SignUpActivity and sends taps on the camera image and the sign-up
 * button to its onClick(View). The date-of-birth field is found by the activity itself.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private SignUpActivity target;

  /**
   * Kept apart from target.imvCamera because unbind nulls that field before it removes the
   * listener.
   */
  private View viewImvCamera;

  /**
   * Kept for the same reason as viewImvCamera, so the sign-up listener can be removed after
   * target.btnSignUp is nulled.
   */
  private View viewBtnSignUp;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Binds against the decor view, so the activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Every view is required: a missing id or a view of another type throws here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtGender = Utils.findRequiredViewAsType(source, R.id.edt_gender, "field 'edtGender'", EditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    // The description names both the field and the method, so a failed lookup says which binding
    // needed this view.
    view = Utils.findRequiredView(source, R.id.imv_camera, "field 'imvCamera' and method 'onClick'");
    target.imvCamera = Utils.castView(view, R.id.imv_camera, "field 'imvCamera'", ImageView.class);
    viewImvCamera = view;
    // The debouncing listener drops taps that arrive before the previous tap's re-enable has run
    // on the main thread, so a double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, because the activity's onClick serves both this view and
        // the sign-up button.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onClick'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The type check requires the view at circle_image to be a CircleImageView, not just an
    // ImageView.
    target.circleImage = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circleImage'", CircleImageView.class);
    // The field name termTex is bound to the terms_text id.
    target.termTex = Utils.findRequiredViewAsType(source, R.id.terms_text, "field 'termTex'", TextView.class);
    target.termCheckbox = Utils.findRequiredViewAsType(source, R.id.terms_checkbox, "field 'termCheckbox'", CheckBox.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means a second unbind stops at the null check above.
    this.target = null;

    target.toolbar = null;
    target.txvTitle = null;
    target.edtName = null;
    target.edtLastName = null;
    target.edtGender = null;
    target.edtMobileNumber = null;
    target.edtEmail = null;
    target.imvCamera = null;
    target.btnSignUp = null;
    target.circleImage = null;
    target.termTex = null;
    target.termCheckbox = null;
    target.appBar = null;

    // Removing the listeners drops their references to the activity.
    viewImvCamera.setOnClickListener(null);
    viewImvCamera = null;
    // The listeners are detached only after the fields are nulled. This works because these saved
    // references do not depend on the fields.
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
  }
}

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
 * Binds the contact form's fields into ContactUsActivity and sends taps on the purpose field and
 * the submit button to its onClick(View).
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View viewEdtPurpose;

  private View viewBtnContactUs;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Binds against the decor view, so the activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    // Every view is required: a missing id or a view of another type throws here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_purpose, "field 'edtPurpose' and method 'onClick'");
    target.edtPurpose = Utils.castView(view, R.id.edt_purpose, "field 'edtPurpose'", EditText.class);
    viewEdtPurpose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edtDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_contact_us, "field 'btnContactUs' and method 'onClick'");
    target.btnContactUs = Utils.castView(view, R.id.btn_contact_us, "field 'btnContactUs'", Button.class);
    viewBtnContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", EditText.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsActivity target = this.target;
    // A second call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBar = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtMobileNumber = null;
    target.edtPurpose = null;
    target.edtDescription = null;
    target.btnContactUs = null;
    target.edtLocation = null;
    target.txvTitle = null;

    // Removing the listeners drops their references to the activity.
    viewEdtPurpose.setOnClickListener(null);
    viewEdtPurpose = null;
    viewBtnContactUs.setOnClickListener(null);
    viewBtnContactUs = null;
  }
}

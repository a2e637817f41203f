/*
 * Copies sixteen required views from the layout into fields of the activity and attaches one
 * debounced click listener to the resend view. The one-argument constructor passes the window's
 * decor view to the two-argument one, which does the work. The binding holds the activity and the
 * resend view until unbind. Unbind nulls every field and then detaches the listener, so the
 * binding is built once and unbound at most once.
 */
package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

/**
 * Binds the code boxes, progress views and labels of EmailOTPverificationActivity and sends taps
 * on the resend link to its onClick(). The submit button is wired by android:onClick in the
 * layout.
 */
public class EmailOTPverificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private EmailOTPverificationActivity target;

  /**
   * Kept separately from target.txvResendOtp because unbind nulls that field before it removes the
   * listener.
   */
  private View viewTxvResendOtp;

  @UiThread
  public EmailOTPverificationActivity_ViewBinding(EmailOTPverificationActivity target) {
    // Binds against the decor view, so the activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailOTPverificationActivity_ViewBinding(final EmailOTPverificationActivity target, View source) {
    this.target = target;

    View view;
    // Every view is required: a missing id or a view of another type throws here.
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The four code boxes map in order: inputCode, inputCode1, inputCode2 and inputCode3 become
    // editText1 through editText4. Each field number is one higher than its id suffix.
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'editText1'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.inputCode1, "field 'editText2'", EditText.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.inputCode2, "field 'editText3'", EditText.class);
    target.editText4 = Utils.findRequiredViewAsType(source, R.id.inputCode3, "field 'editText4'", EditText.class);
    target.inputContainer = Utils.findRequiredViewAsType(source, R.id.inputContainer, "field 'inputContainer'", LinearLayout.class);
    target.codeInputButton = Utils.findRequiredViewAsType(source, R.id.codeInputButton, "field 'codeInputButton'", Button.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.txv_resend_otp, "field 'txvResendOtp' and method 'onClick'");
    // castView only checks the type of the view already found, so one lookup serves both the field
    // and the listener.
    target.txvResendOtp = Utils.castView(view, R.id.txv_resend_otp, "field 'txvResendOtp'", TextView.class);
    viewTxvResendOtp = view;
    // The debouncing listener drops taps that arrive before the previous tap's re-enable has run
    // on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no view, because this is the only listener routed to it.
        target.onClick();
      }
    });
    target.resendTimer = Utils.findRequiredViewAsType(source, R.id.resend_timer, "field 'resendTimer'", TextView.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.progressIndicator, "field 'progressIndicator'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    target.checkmarkImage = Utils.findRequiredViewAsType(source, R.id.checkmarkImage, "field 'checkmarkImage'", ImageView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.numberText, "field 'numberText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailOTPverificationActivity target = this.target;
    // A second call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means any later unbind stops at the null check above.
    this.target = null;

    target.txvTitle = null;
    target.toolbar = null;
    target.appBar = null;
    target.textView = null;
    target.editText1 = null;
    target.editText2 = null;
    target.editText3 = null;
    target.editText4 = null;
    target.inputContainer = null;
    target.codeInputButton = null;
    target.txvResendOtp = null;
    target.resendTimer = null;
    target.progressIndicator = null;
    target.progressText = null;
    target.checkmarkImage = null;
    target.numberText = null;

    // Removing the listeners drops their references to the activity.
    viewTxvResendOtp.setOnClickListener(null);
    // Dropping the view reference as well leaves the binding holding nothing from the old layout.
    viewTxvResendOtp = null;
  }
}

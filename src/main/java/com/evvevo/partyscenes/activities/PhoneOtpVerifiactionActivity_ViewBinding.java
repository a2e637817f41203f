/*
 * Connects the code check activity's fields to views found under a root view. Each field is looked
 * up by id and type-checked, and a failure names the field. The resend link also gets a click
 * listener that calls the activity's onClick. unbind reverses this once: it nulls every field,
 * detaches the listener and throws if called again.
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

public class PhoneOtpVerifiactionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already released.
   */
  private PhoneOtpVerifiactionActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View viewTxvResendOtp;

  @UiThread
  public PhoneOtpVerifiactionActivity_ViewBinding(PhoneOtpVerifiactionActivity target) {
    // Searches from the window's decor view, so the content view must already be set; the activity
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneOtpVerifiactionActivity_ViewBinding(final PhoneOtpVerifiactionActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.numberText, "field 'numberText'", TextView.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputCode'", EditText.class);
    target.inputCode1 = Utils.findRequiredViewAsType(source, R.id.inputCode1, "field 'inputCode1'", EditText.class);
    target.inputCode2 = Utils.findRequiredViewAsType(source, R.id.inputCode2, "field 'inputCode2'", EditText.class);
    target.inputCode3 = Utils.findRequiredViewAsType(source, R.id.inputCode3, "field 'inputCode3'", EditText.class);
    target.codeInputButton = Utils.findRequiredViewAsType(source, R.id.codeInputButton, "field 'codeInputButton'", Button.class);
    target.resendTimer = Utils.findRequiredViewAsType(source, R.id.resend_timer, "field 'resendTimer'", TextView.class);
    target.inputContainer = Utils.findRequiredViewAsType(source, R.id.inputContainer, "field 'inputContainer'", LinearLayout.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.progressIndicator, "field 'progressIndicator'", ProgressBar.class);
    target.checkmarkImage = Utils.findRequiredViewAsType(source, R.id.checkmarkImage, "field 'checkmarkImage'", ImageView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    // Found as a plain View because it serves both the field and the click handler; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.txv_resend_otp, "field 'txvResendOtp' and method 'onClick'");
    target.txvResendOtp = Utils.castView(view, R.id.txv_resend_otp, "field 'txvResendOtp'", TextView.class);
    viewTxvResendOtp = view;
    // The debouncing listener drops repeat taps until its posted reset runs, so a double tap does
    // not send two resends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneOtpVerifiactionActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.toolbar = null;
    target.appBar = null;
    target.textView = null;
    target.numberText = null;
    target.inputCode = null;
    target.inputCode1 = null;
    target.inputCode2 = null;
    target.inputCode3 = null;
    target.codeInputButton = null;
    target.resendTimer = null;
    target.inputContainer = null;
    target.progressIndicator = null;
    target.checkmarkImage = null;
    target.progressText = null;
    target.txvResendOtp = null;

    // Detaching the listener releases its reference to the activity.
    viewTxvResendOtp.setOnClickListener(null);
    viewTxvResendOtp = null;
  }
}

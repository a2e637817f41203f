/*
 * Looks up the required toolbar in the layout, stores it in the activity's toolbar field, and
 * clears that field on unbind.
 */
package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

/**
 * Binds the activity's toolbar field to the view in the layout.
 */
public class LoginWithPhoneActivity_ViewBinding implements Unbinder {
  private LoginWithPhoneActivity target;

  @UiThread
  public LoginWithPhoneActivity_ViewBinding(LoginWithPhoneActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWithPhoneActivity_ViewBinding(LoginWithPhoneActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the toolbar id or the view there is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWithPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because this clears the target.
    this.target = null;

    target.toolbar = null;
  }
}

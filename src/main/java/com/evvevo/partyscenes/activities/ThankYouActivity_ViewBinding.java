/*
 * Connects ThankYouActivity's view fields to views in its layout and sends clicks on the number
 * and homepage text views to the activity's onClick. The constructor fills the fields and attaches
 * the listeners; unbind reverses both and may be called only once.
 */
package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

public class ThankYouActivity_ViewBinding implements Unbinder {
  private ThankYouActivity target;

  /**
   * Kept so that unbind can detach the click listeners from these two views.
   */
  private View viewTxvNumber;
  private View viewTxvHomepage;

  @UiThread
  public ThankYouActivity_ViewBinding(ThankYouActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThankYouActivity_ViewBinding(final ThankYouActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.txv_number, "field 'txvNumber' and method 'onClick'");
    target.txvNumber = Utils.castView(view, R.id.txv_number, "field 'txvNumber'", TextView.class);
    viewTxvNumber = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_homepage, "field 'txvHomepage' and method 'onClick'");
    target.txvHomepage = Utils.castView(view, R.id.txv_homepage, "field 'txvHomepage'", TextView.class);
    viewTxvHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.txvMsg = Utils.findRequiredViewAsType(source, R.id.txv_msg, "field 'txvMsg'", TextView.class);
    target.txvCheckDetails = Utils.findRequiredViewAsType(source, R.id.txv_check_details, "field 'txvCheckDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThankYouActivity target = this.target;
    // A second call finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvNumber = null;
    target.txvHomepage = null;
    target.txvMsg = null;
    target.txvCheckDetails = null;

    viewTxvNumber.setOnClickListener(null);
    viewTxvNumber = null;
    viewTxvHomepage.setOnClickListener(null);
    viewTxvHomepage = null;
  }
}

package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

/**
 * Binds WeAreHiringActivity's fields to views in its layout and wires the Apply button's click
 * handler.
 */
public class WeAreHiringActivity_ViewBinding implements Unbinder {
  private WeAreHiringActivity target;

  private View viewBtnApply;

  @UiThread
  public WeAreHiringActivity_ViewBinding(WeAreHiringActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeAreHiringActivity_ViewBinding(final WeAreHiringActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.recyclerViewJobs = Utils.findRequiredViewAsType(source, R.id.recycler_view_jobs, "field 'recyclerViewJobs'", RecyclerView.class);
    // The Apply button is kept in a field so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeAreHiringActivity target = this.target;
    // Unbinding twice is an error. The target is cleared first so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewJobs = null;
    target.btnApply = null;
    target.toolbar = null;
    target.txvTitle = null;
    target.appBar = null;
    target.webview = null;

    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
  }
}

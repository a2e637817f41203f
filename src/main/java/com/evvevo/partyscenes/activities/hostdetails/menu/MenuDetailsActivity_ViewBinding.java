/*
 * Looks up the required ImageView with id background_image under a source view, stores it in the
 * activity's backgroundImage field, and clears that field again in unbind; a binding can be
 * cleared only once, and a second unbind throws.
 */
package com.evvevo.partyscenes.activities.hostdetails.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

public class MenuDetailsActivity_ViewBinding implements Unbinder {
  private MenuDetailsActivity target;

  @UiThread
  public MenuDetailsActivity_ViewBinding(MenuDetailsActivity target) {
    // The window's decor view is used as the root, so the whole activity layout is searched for
    // the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuDetailsActivity_ViewBinding(MenuDetailsActivity target, View source) {
    this.target = target;

    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
  }
}

/*
 * Fills the five view fields of a host review holder by looking each up by id in the row view and
 * casting it: the title and message text, the show-comments image, the expandable layout and the
 * nested comment list. unbind nulls all five. Each lookup is required, so a row layout without one
 * of these ids fails at bind time rather than leaving a null field.
 */
package com.evvevo.partyscenes.Extras;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;
import com.github.aakira.expandablelayout.ExpandableLayout;

public class HostReviewsAdapter$ReviewViewHolder_ViewBinding implements Unbinder {
  private HostReviewsAdapter.ReviewViewHolder target;

  @UiThread
  public HostReviewsAdapter$ReviewViewHolder_ViewBinding(HostReviewsAdapter.ReviewViewHolder target,
      View source) {
    this.target = target;

    target.reviewsTitle = Utils.findRequiredViewAsType(source, R.id.text_review_title, "field 'reviewsTitle'", AppCompatTextView.class);
    target.reviewsMessage = Utils.findRequiredViewAsType(source, R.id.text_review_message, "field 'reviewsMessage'", AppCompatTextView.class);
    target.showComments = Utils.findRequiredViewAsType(source, R.id.image_show_comments, "field 'showComments'", AppCompatImageView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_comments, "field 'commentsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostReviewsAdapter.ReviewViewHolder target = this.target;
    // Reading and clearing target first makes a second unbind fail at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewsTitle = null;
    target.reviewsMessage = null;
    target.showComments = null;
    target.expandableLayout = null;
    target.commentsRecyclerView = null;
  }
}

/*
 * Connects the five views of one review row to the matching fields of a ReviewViewHolder, and
 * later clears them. The constructor looks up each view id inside the given source view and sets
 * the holder's field to that view, cast to the field's type. unbind() sets the same five fields
 * back to null and may run only once per binding, because a second call finds the target already
 * cleared and throws.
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

public class ReviewsAdapter$ReviewViewHolder_ViewBinding implements Unbinder {
  private ReviewsAdapter.ReviewViewHolder target;

  @UiThread
  public ReviewsAdapter$ReviewViewHolder_ViewBinding(ReviewsAdapter.ReviewViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in the source view or the view is not
    // of the given class, and the quoted field name appears in that error.
    target.reviewsTitle = Utils.findRequiredViewAsType(source, R.id.text_review_title, "field 'reviewsTitle'", AppCompatTextView.class);
    target.reviewsMessage = Utils.findRequiredViewAsType(source, R.id.text_review_message, "field 'reviewsMessage'", AppCompatTextView.class);
    target.showComments = Utils.findRequiredViewAsType(source, R.id.image_show_comments, "field 'showComments'", AppCompatImageView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_comments, "field 'commentsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsAdapter.ReviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the check above rejects any later
    // call.
    this.target = null;

    target.reviewsTitle = null;
    target.reviewsMessage = null;
    target.showComments = null;
    target.expandableLayout = null;
    target.commentsRecyclerView = null;
  }
}

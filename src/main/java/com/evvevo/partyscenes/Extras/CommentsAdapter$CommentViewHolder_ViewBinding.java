/*
 * Fills a comment view holder's message field by looking up a required view by id in the item view
 * and casting it, and later clears that field again. Each binding object can be unbound only once.
 */
package com.evvevo.partyscenes.Extras;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;

public class CommentsAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.CommentViewHolder target;

  @UiThread
  public CommentsAdapter$CommentViewHolder_ViewBinding(CommentsAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.commentMessage = Utils.findRequiredViewAsType(source, R.id.text_comment_message, "field 'commentMessage'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.CommentViewHolder target = this.target;
    // Reading and clearing target first makes a second unbind fail at once with
    // IllegalStateException instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentMessage = null;
  }
}

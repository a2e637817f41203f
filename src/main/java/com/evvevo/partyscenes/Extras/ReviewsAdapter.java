/*
 * Shows a list of reviews, where each row has a title, a message and a collapsible nested list of
 * comments. onCreateViewHolder inflates a row and gives it a vertical inner list with its own
 * nested scrolling turned off. onBindViewHolder then fills the row from the review at that
 * position. Tapping a row's toggle image expands or collapses its comments while rotating the
 * image. Opening the comments reports the review id to the registered Callbacks with isShowComment
 * true, and load-more requests from a nested CommentsAdapter are passed on with false. Callbacks
 * are optional, and events are dropped while none is set.
 */
package com.evvevo.partyscenes.Extras;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvevo.partyscenes.Extras.models.Review;
import com.evvevo.partyscenes.R;
import com.github.aakira.expandablelayout.ExpandableLayout;

import java.util.List;

public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder>
        implements CommentsAdapter.Callbacks {

    /**
     * Rows are read from this list by position; if it is null, getItemCount reports zero rows.
     */
    private List<Review> mFeedList;
    private Callbacks mCallbacks;
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created, and it is then used to inflate rows and build their layout managers.
     */
    private Context context;


    public ReviewsAdapter(List<Review> feedList) {
        mFeedList = feedList;
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        return createReviewViewHolder(parent);
    }

    @NonNull
    private ReviewViewHolder createReviewViewHolder(ViewGroup parent) {
        ReviewViewHolder holder = new ReviewViewHolder(

                LayoutInflater.from(context).inflate(R.layout.item_review, parent, false));
        holder.commentsRecyclerView.setLayoutManager(
                new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false));
        // Turns off the inner list's own nested scrolling so that it does not claim scroll
        // gestures inside the outer list.
        holder.commentsRecyclerView.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        Review feedItem = mFeedList.get(position);
        bindReviews(holder, feedItem);
    }

    private void bindReviews(final ReviewViewHolder holder, final Review reviews) {
        holder.reviewsTitle.setText(reviews.getTitle());
        holder.reviewsMessage.setText(reviews.getMessage());

        // A comments adapter is attached only when the review has at least one comment. A null or
        // empty list clears the holder's adapter.
        if (reviews.getComments() != null && !reviews.getComments().isEmpty()) {
            // A new adapter is built on every bind because holders are recycled across reviews. It
            // keeps the review id so that its load-more requests come back through
            // onCommentsLoadMore tagged with the right review.
            CommentsAdapter commentsAdapter = new CommentsAdapter(reviews.getComments(), reviews.getId());
            commentsAdapter.setCallbacks(this);
            commentsAdapter.setWithFooter(true);
            holder.commentsRecyclerView.setAdapter(commentsAdapter);
        } else {
            holder.commentsRecyclerView.setAdapter(null);
        }

        // Each bind sets a new listener that replaces the previous one, so the captured review is
        // the one currently shown in this holder.
        holder.showComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout's current state picks the direction: an expanded row collapses, and a
                // collapsed row expands and asks the callback for that review's comments.
                if (holder.expandableLayout.isExpanded()) {
                    expandComments(holder, false);
                } else {
                    expandComments(holder, true);
                    if (mCallbacks != null) {
                        mCallbacks.onCommentsLoadMore(reviews.getId(), true);
                    }
                }
            }
        });
    }

    @Override
    public void onCommentsLoadMore(String reviewId) {
        if (mCallbacks != null) {
            mCallbacks.onCommentsLoadMore(reviewId, false);
        }
    }

    private void expandComments(final ReviewViewHolder holder, boolean value) {
        RotateAnimation rotateAnimation;
        if (value) {
            holder.expandableLayout.expand();
            // Rotates the toggle image about its own center, from 0 to 90 degrees when opening and
            // from 90 back to 0 when closing.
            rotateAnimation = new RotateAnimation(-0, 90,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            holder.expandableLayout.collapse();
            rotateAnimation = new RotateAnimation(90, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnimation.setDuration(200);
        // Fill-after holds the image at its end angle once the 200 ms animation ends, so an open
        // row's image stays turned at 90 degrees.
        rotateAnimation.setFillAfter(true);
        holder.showComments.startAnimation(rotateAnimation);
    }

    @Override
    public int getItemCount() {
        return (null != mFeedList ? mFeedList.size() : 0);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Holds one review row; ButterKnife.bind fills its five fields from the row view when the
     * holder is created.
     */
    public class ReviewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_review_title)
        AppCompatTextView reviewsTitle;

        @BindView(R.id.text_review_message)
        AppCompatTextView reviewsMessage;

        @BindView(R.id.image_show_comments)
        AppCompatImageView showComments;

        @BindView(R.id.expandableLayout)
        ExpandableLayout expandableLayout;

        @BindView(R.id.recyclerView_comments)
        RecyclerView commentsRecyclerView;

        public ReviewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface Callbacks {

        /**
         * isShowComment is true when the user opens a review's comments and false for load-more
         * requests that come from the nested comment list.
         */
        void onCommentsLoadMore(String reviewId, boolean isShowComment);
    }
}

/*
 * Lists reviews, each with an expandable nested list of comments. An arrow click expands or
 * collapses a row with a rotation, and expanding asks the registered Callbacks for a first load.
 * When a review has comments, binding gives it a fresh HostCommentsAdapter with a footer and this
 * adapter as its callbacks. A footer click therefore comes back through onCommentsLoadMore and
 * goes upward as a later-page request. Reviews are held by reference, so an outside change to a
 * review's comments appears after a notify rebinds that row.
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
import android.view.animation.RotateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvevo.partyscenes.R;
import com.github.aakira.expandablelayout.ExpandableLayout;

import java.util.List;

public class HostReviewsAdapter extends RecyclerView.Adapter<HostReviewsAdapter.ReviewViewHolder> implements HostCommentsAdapter.Callbacks{

    private List<Review> mFeedList;
    private Context context;
    /**
     * Receives both first-load and later-page requests; when null, clicks only expand or collapse.
     */
    private HostReviewsAdapter.Callbacks mCallbacks;

    public HostReviewsAdapter(List<Review> reviewsList) {
        mFeedList = reviewsList;
    }

    @Override
    public HostReviewsAdapter.ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured before createReviewViewHolder inflates through it.
        context = parent.getContext();
        HostReviewsAdapter.ReviewViewHolder vh;
        vh = createReviewViewHolder(parent);
        return vh;
    }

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

        public ReviewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    private HostReviewsAdapter.ReviewViewHolder createReviewViewHolder(ViewGroup parent) {
        HostReviewsAdapter.ReviewViewHolder vh;
        final View View = LayoutInflater.from(context).inflate(R.layout.item_host_review, parent, false);
        vh = new HostReviewsAdapter.ReviewViewHolder(View);
        // The layout manager and nested scrolling are set once per holder at creation, not on
        // every bind.
        vh.commentsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Disable nested scrolling of RecyclerView
        vh.commentsRecyclerView.setNestedScrollingEnabled(false);
        return vh;
    }

    @Override
    public void onBindViewHolder(final HostReviewsAdapter.ReviewViewHolder holder, final int position) {
            bindReviews(holder, mFeedList.get(position));
    }

    private void bindReviews(final HostReviewsAdapter.ReviewViewHolder holder, final Review reviews) {

        holder.reviewsTitle.setText(reviews.getTitle());
        holder.reviewsMessage.setText(reviews.getMessage());

        // Create Comments
        if (reviews.getComments() != null && !reviews.getComments().isEmpty()) {
            // Each bind gets a new adapter keyed by this review's id, so footer clicks report
            // which review to extend.
            HostCommentsAdapter commentsAdapter = new HostCommentsAdapter(reviews.getComments(), reviews.getId());
            commentsAdapter.setCallbacks(this);
            commentsAdapter.setWithFooter(true);
            holder.commentsRecyclerView.setAdapter(commentsAdapter);
        } else {
            holder.commentsRecyclerView.setAdapter(null);
        }

        // Toggle the comments; expanding also requests the first page of comments
        holder.showComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout's own expanded state picks the action, so each click toggles the row.
                if (holder.expandableLayout.isExpanded()) {
                    expandComments(holder, false);
                } else {
                    expandComments(holder, true);
                    if (mCallbacks != null) {
                        // Only expanding requests comments; collapsing leaves the loaded list in
                        // place.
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

    public interface Callbacks {
        void onCommentsLoadMore(final String reviewId, final boolean firstLoad);
    }

    private void expandComments(HostReviewsAdapter.ReviewViewHolder holder, boolean value) {
        RotateAnimation rotateAnimation;

        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so a pivot of 0.5f on each axis turns the
        // arrow about its own center: 0 to 90 degrees on expand, and back on collapse.
        if (value) {
            holder.expandableLayout.expand();
            // Change button state
            rotateAnimation = new RotateAnimation(0, 90, 1, 0.5f, 1, 0.5f);
        } else {
            holder.expandableLayout.collapse();
            // Change button state
            rotateAnimation = new RotateAnimation(90, 0, 1, 0.5f, 1, 0.5f);
        }

        // setFillAfter keeps the arrow at its end angle once the 200 ms turn ends, instead of
        // snapping back.
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        holder.showComments.startAnimation(rotateAnimation);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mFeedList != null ? mFeedList.size() : 0;
    }

    /**
     * Register before the user can click, since clicks made earlier reach no handler.
     */
    public void setCallbacks(HostReviewsAdapter.Callbacks callbacks) {
        mCallbacks = callbacks;
    }

}

/*
 * Feeds a RecyclerView with the comments of one review, optionally followed by a single footer
 * row. The footer flag decides whether getItemCount adds a row and whether the last position
 * reports the footer view type. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either shows a comment's message or wires the footer's click. A footer click
 * hands the review id stored at construction to the registered Callbacks. The list is kept by
 * reference, so the caller's later changes appear once the view is notified.
 */
package com.evvevo.partyscenes.Extras;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvevo.partyscenes.Extras.models.Comment;
import com.evvevo.partyscenes.R;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType and switched on when holders are created and
     * bound; only their being distinct matters.
     */
    private static final int VIEW_ITEM = 1;
    private static final int VIEW_FOOTER = 4;

    private List<Comment> mFeedList;
    private String mReviewId;
    /**
     * Captured from the parent in onCreateViewHolder; the two inflate helpers rely on it being set
     * first.
     */
    private Context context;
    private Callbacks mCallbacks;
    /**
     * Starts false, so a new adapter shows only comments until setWithFooter(true) is called.
     */
    private boolean mWithFooter = false;

    public CommentsAdapter(List<Comment> commentList, String reviewId) {
        mFeedList = commentList;
        mReviewId = reviewId;
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_comment_message)
        AppCompatTextView commentMessage;

        public CommentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 comments and the footer on, the count is 6, so position 5 is the footer
        // and positions 0 to 4 are comments.
        if(mWithFooter && isPositionFooter(position))
            return VIEW_FOOTER;

            return VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored before either helper runs, because both inflate through this context.
        context = parent.getContext();
        RecyclerView.ViewHolder vh;
        switch(viewType) {
            case VIEW_FOOTER:
                vh = createFooterViewHolder(parent);
                break;
            case VIEW_ITEM:
                vh = createCommentViewHolder(parent);
                break;
            // Any unknown type falls back to a comment row rather than failing.
            default:
                vh = createCommentViewHolder(parent);
                break;
        }
        return vh;
    }

    @NonNull
    private CommentViewHolder createCommentViewHolder(ViewGroup parent) {
        CommentViewHolder vh;
        final View View = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        vh = new CommentViewHolder(View);
        return vh;
    }
    @NonNull
    private CommentsAdapter.FooterViewHolder createFooterViewHolder(ViewGroup parent) {
        FooterViewHolder vh;
        final View view = LayoutInflater.from(context).inflate(R.layout.item_loadmore, parent, false);
        vh = new CommentsAdapter.FooterViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch(getItemViewType(position)){
            // get(position) stays in range for item rows because the footer, when present, is
            // always the index just past the last comment.
            case VIEW_ITEM: bindComment((CommentViewHolder) holder, mFeedList.get(position)); break;
            case VIEW_FOOTER: bindFooter((CommentsAdapter.FooterViewHolder) holder); break;
            // Not reached while getItemViewType returns only the two constants.
            default: throw new IllegalArgumentException("Unknown view type.");
        }

    }

    private void bindComment(CommentViewHolder holder, Comment comments) {
        holder.commentMessage.setText(comments.getmMessage());
    }

    /**
     * Implemented by the owner to fetch more comments; it receives the review id this adapter was
     * built with.
     */
    public interface Callbacks {
        void onCommentsLoadMore(final String reviewId);
    }

    private void bindFooter(CommentsAdapter.FooterViewHolder holder) {
        // Setting the listener on each bind replaces any listener left from an earlier use of the
        // same holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callbacks registered, a footer click does nothing.
                if (mCallbacks != null) {
                    mCallbacks.onCommentsLoadMore(mReviewId);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        int otherLinesCount = mFeedList.size();
        if(mWithFooter)otherLinesCount ++;
        return otherLinesCount;
    }

    public boolean isPositionFooter(int position) {
        // The flag test keeps the last comment from being taken as the footer when no footer is
        // shown.
        return position == getItemCount()-1 && mWithFooter;
    }

    /**
     * Only the flag changes; set it before attaching the adapter, or notify afterwards, since
     * nothing here triggers a redraw.
     */
    public void setWithFooter(boolean value) {
        mWithFooter = value;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

}

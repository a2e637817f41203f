/*
 * Shows a vertical list of reviews whose comments load in pages of five. When the view is first
 * built, it fills ten sample reviews with ids 0 to 9, attaches a HostReviewsAdapter and registers
 * itself as that adapter's callbacks. A button opens AddReviewActivity. On each load request, the
 * review with the matching id gets either its first five comments or its current comments plus the
 * next five, and that row is redrawn.
 */
package com.evvevo.partyscenes.Extras;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evvevo.partyscenes.R;

import java.util.ArrayList;
import java.util.List;

public class HostReviewFragment extends  Fragment implements HostReviewsAdapter.Callbacks {

    RecyclerView mReviewsRecyclerView;
    Button mAddReview;

    private HostReviewsAdapter mReviewsAdapter;
    /**
     * Belongs to the fragment, not the view, so it can survive view recreation; the isEmpty check
     * keeps the samples from being added twice.
     */
    private List<Review> mReviews = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_host_review, container, false);
        mReviewsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_reviews);
        mAddReview = (Button) view.findViewById(R.id.click);

        // Add sample Reviews
        if (mReviews.isEmpty())
            for (int i = 0; i < 10; i++)
                mReviews.add(new Review(String.valueOf(i), "Title " + i, "Message " + i));

        mAddReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ReviewPage = new Intent(getActivity(),AddReviewActivity.class);
                startActivity(ReviewPage);
            }
        });

        // Creating Reviews
        mReviewsAdapter = new HostReviewsAdapter(mReviews);
        // Without this registration, arrow and footer clicks reach no handler and no comments ever
        // load.
        mReviewsAdapter.setCallbacks(this);
        mReviewsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mReviewsRecyclerView.setAdapter(mReviewsAdapter);
        // Disable nested scrolling of RecyclerView
        mReviewsRecyclerView.setNestedScrollingEnabled(false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCommentsLoadMore(final String reviewId, boolean firstLoad) {
        // Every review is checked, and ids are compared with equals, so each review sharing the id
        // is updated.
        for (int i = 0; i < mReviews.size(); i++) {
            if (mReviews.get(i).getId().equals(reviewId)) {
                // A first load replaces any existing comments, so collapsing and expanding again
                // resets the review to five comments.
                if (firstLoad) {
                    // Fake Comments
                    mReviews.get(i).setComments(addComments(0));
                } else {
                    // A new list is built instead of appending in place. Example: with 5 comments,
                    // addComments(5) adds ids 5 to 9, leaving 10.
                    List<Comment> comments = new ArrayList<>();
                    comments.addAll(mReviews.get(i).getComments());
                    comments.addAll(addComments(mReviews.get(i).getComments().size()));
                    // Fake Comments
                    mReviews.get(i).setComments(comments);
                }
                final int position = i;
                // The notify runs after the current click handling returns; the rebind then builds
                // a fresh comments adapter from the updated list.
                mReviewsRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mReviewsAdapter.notifyItemChanged(position);
                    }
                });
            }
        }
    }

    // Fake Comments
    private List<Comment> addComments(int index) {
        // Example: index 10 yields comments with ids 10 to 14 and messages Comment 10 to Comment
        // 14.
        List<Comment> comments = new ArrayList<>();
        // Add the next 5 comments starting at index
        for (int i = index; i < index + 5; i++)
            comments.add(new Comment(String.valueOf(i), "Comment " + i));
        return comments;
    }

}

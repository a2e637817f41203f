/*
 * Checks three screens from the Extras package on Robolectric, without the sign-in and server
 * setup of AppTestCase. It covers the review form's rating label, the social screen's hand-off to
 * MainActivity, and the host review list with its expandable comments. The last test mounts
 * HostReviewFragment in a bare AppCompatActivity and calls layOut, so that RecyclerView creates
 * the view holders the test reads.
 */
package com.evvevo.partyscenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evvevo.partyscenes.Extras.AddReviewActivity;
import com.evvevo.partyscenes.Extras.HostReviewFragment;
import com.evvevo.partyscenes.Extras.SnsActivity;
import com.github.aakira.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

    @Test
    public void addReviewShowsThePickedRatingOutOfFive() {
        AddReviewActivity activity = Robolectric.buildActivity(AddReviewActivity.class).setup().get();
        ((RatingBar) activity.findViewById(R.id.squareratingView)).setRating(3);
        // A bar rating of 3 shows as 1.5/5, so the label is half of the bar's value.
        assertEquals("1.5/5", ((TextView) activity.findViewById(R.id.txv_rating)).getText().toString());
    }

    @Test
    public void socialsOpenMainActivity() {
        // Setting up SnsActivity already starts MainActivity, with no tap needed.
        SnsActivity activity = Robolectric.buildActivity(SnsActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hostReviewsExpandAndLoadMoreComments() {
        // visible() attaches the window, so the fragment's views can be measured and laid out.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // commitNow adds the fragment synchronously, so its review list can be found on the very
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HostReviewFragment()).commitNow();
        RecyclerView reviews = host.findViewById(R.id.recyclerView_reviews);
        layOut(reviews);
        // Ten reviews are bound, with titles numbered from 0.
        assertEquals(10, reviews.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = reviews.findViewHolderForAdapterPosition(0);
        assertEquals("Title 0", ((TextView) first.itemView.findViewById(R.id.text_review_title)).getText().toString());

        // The comments icon expands the first review. The comments list inside it then holds five
        // comments plus one extra item at its end.
        first.itemView.findViewById(R.id.image_show_comments).performClick();
        assertTrue(((ExpandableLayout) first.itemView.findViewById(R.id.expandableLayout)).isExpanded());
        layOut(reviews);
        RecyclerView comments = reviews.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView_comments);
        assertEquals(5 + 1, comments.getAdapter().getItemCount());

        layOut(comments);
        // Tapping that last item, at position 5, loads more comments: ten, plus the same end item.
        comments.findViewHolderForAdapterPosition(5).itemView.performClick();
        layOut(reviews);
        // The comments list is looked up again after layout, because rebinding can give the row a
        // different comments view.
        comments = reviews.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView_comments);
        assertEquals(10 + 1, comments.getAdapter().getItemCount());
    }

    /**
     * Runs pending main-looper work, then measures with unspecified specs and lays the list out in
     * a 720 × 4000 box so its rows are created and bound. Finally it runs any work that the
     * binding posted.
     */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

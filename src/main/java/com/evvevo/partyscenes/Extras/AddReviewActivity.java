/*
 * Shows a square rating widget and reports each rating change to the user, both in a short toast
 * and in a text label written as a value out of five.
 */
package com.evvevo.partyscenes.Extras;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ashokslsk.androidabcd.squarerating.SquareRatingView;
import com.evvevo.partyscenes.R;

public class AddReviewActivity extends AppCompatActivity {

    TextView txv_rating;
    SquareRatingView mRatingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_review);

        txv_rating = (TextView) findViewById(R.id.txv_rating);
        mRatingView = (SquareRatingView) findViewById(R.id.squareratingView);
        // The star count is set to zero before the listener is attached, so this setup call fires
        // no rating message.
        mRatingView.setNumStars(0);
        mRatingView.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Halve the raw rating to show it out of five
                Toast.makeText(AddReviewActivity.this,ratingBar.getRating()/2 + "",Toast.LENGTH_SHORT).show();
                // The division is on floats, so halves survive: a raw rating of 7 shows as 3.5/5,
                // and a rating of 10 shows as 5.0/5.
                txv_rating.setText(ratingBar.getRating()/2 + "/5");
            }
        });
    }
}

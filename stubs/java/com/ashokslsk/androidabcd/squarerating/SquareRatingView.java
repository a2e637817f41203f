/*
 * Stand-in for SquareRatingView of the androidabcd square-rating library (not served here): a
 * RatingBar drawn as a row of ten squares, rating 0 to 10 in whole steps. Touch, listener,
 * setRating/getRating and setEnabled are RatingBar's own. setNumStars(0) leaves the ten squares
 * (RatingBar ignores a count below one).
 */
package com.ashokslsk.androidabcd.squarerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SquareRatingView extends RatingBar {

    private static final int SQUARES = 10;
    private static final int FILLED = Color.parseColor("#FE3824");
    private static final int EMPTY = Color.parseColor("#D6D6D6");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SquareRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(SQUARES);
        setMax(SQUARES);
        setStepSize(1f);
    }

    private int gap() {
        return Math.round(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int square = Math.round(28 * getResources().getDisplayMetrics().density);
        int width = getPaddingLeft() + getPaddingRight() + getNumStars() * square + (getNumStars() - 1) * gap();
        int height = getPaddingTop() + getPaddingBottom() + square;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int count = getNumStars();
        int gap = gap();
        float available = getWidth() - getPaddingLeft() - getPaddingRight() - (count - 1) * gap;
        float size = Math.min(available / count, getHeight() - getPaddingTop() - getPaddingBottom());
        float rating = getRating();
        float top = getPaddingTop();
        for (int i = 0; i < count; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            paint.setColor(EMPTY);
            canvas.drawRect(left, top, left + size, top + size, paint);
            float filled = Math.min(1f, rating - i);
            if (filled > 0) {
                paint.setColor(FILLED);
                canvas.drawRect(left, top, left + size * filled, top + size, paint);
            }
        }
    }
}

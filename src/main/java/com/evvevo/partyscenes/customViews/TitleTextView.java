package com.evvevo.partyscenes.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView for titles: it shows its text in the bold Open Sans face from assets.
 */
public class TitleTextView extends AppCompatTextView {

    private static Typeface titleFace;

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        if (titleFace == null) {
            titleFace = Typeface.createFromAsset(getContext().getApplicationContext().getAssets(), "fonts/opensansbold.ttf");
        }
        setTypeface(titleFace);
    }
}

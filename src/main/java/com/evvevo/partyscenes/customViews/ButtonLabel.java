package com.evvevo.partyscenes.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A word beside a button that can hold none (a floating action button). It names the sibling given
 * by android:labelFor and shows only while that button shows, so it comes and goes with the button
 * that a list hides while scrolling or a screen hides while it has nothing to filter. A tap on the
 * word taps the button.
 */
public class ButtonLabel extends AppCompatTextView implements ViewTreeObserver.OnPreDrawListener {

    private final int buttonId;
    /**
     * The labelled button, looked up in this label's own parent when attached: several pages of one
     * screen have a "fab".
     */
    private View button;

    public ButtonLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // read here rather than by getLabelFor(), which API 16 lacks
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.labelFor});
        buttonId = a.getResourceId(0, View.NO_ID);
        a.recycle();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (button != null) {
                    button.performClick();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        button = ((View) getParent()).findViewById(buttonId);
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        if (button != null) {
            setVisibility(button.getVisibility());
            setAlpha(button.getAlpha());
        }
        return true;
    }
}

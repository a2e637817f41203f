/*
 * Stand-in for the ExpandableLayout of the aakira expandable-layout library (not served here): a
 * FrameLayout that starts collapsed (zero height) and grows to its content's height on expand()
 * or shrinks back on collapse(), animated over 300 ms.
 */
package com.github.aakira.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private static final long DURATION = 300;

    private boolean expanded;
    /** Shown share of the content's height, from 0 (collapsed) to 1 (expanded). */
    private float fraction;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True from the moment expand() is called until collapse() is called. */
    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        animateTo(1f);
    }

    public void collapse() {
        expanded = false;
        animateTo(0f);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The children keep their full size; this view shows the top part of them.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * fraction));
    }
}

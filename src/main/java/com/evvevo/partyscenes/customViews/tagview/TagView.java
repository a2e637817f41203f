/*
 * Keeps a list of Tag models and mirrors it as child views: addTags and removeAllTags change the
 * list, then drawTags rebuilds every child as a rounded coloured LinearLayout holding one white
 * single-line TextView. onMeasure and onLayout walk the children with the same wrapping rule, so
 * the rows sized while measuring are the rows placed in layout. One spacing value separates tags
 * in a row and rows from each other.
 */
package com.evvevo.partyscenes.customViews.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tags as rounded coloured labels laid out left to right in rows that wrap at the view's
 * width.
 */
public class TagView extends ViewGroup {

    private static final String TAG = "TagView";

    private final List<Tag> mTags = new ArrayList<>();
    /**
     * Gap in pixels, used both between tags of a row and between rows.
     */
    private final int mSpacing;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(6);
    }

    /** Adds one tag per text, in the default colour. */
    public void addTags(String[] tags) {
        List<Tag> list = new ArrayList<>();
        for (String text : tags) {
            list.add(new Tag(text));
        }
        addTags(list);
    }

    public void addTags(List<Tag> tags) {
        // Tags accumulate: each call appends after the earlier ones, so call removeAllTags first
        // to replace them.
        mTags.addAll(tags);
        drawTags();
    }

    public void removeAllTags() {
        mTags.clear();
        drawTags();
    }

    /** Rebuilds one child view per tag. */
    private void drawTags() {
        // Every child is dropped and recreated, so each add rebuilds views for all tags, not only
        // the new ones.
        removeAllViews();
        LogUtil.d(TAG, "drawTags: " + mTags.size() + " tags");
        for (Tag tag : mTags) {
            addView(makeTagView(tag));
        }
    }

    private View makeTagView(Tag tag) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(dp(10), dp(4), dp(10), dp(4));
        GradientDrawable background = new GradientDrawable();
        background.setColor(tag.layoutColor);
        background.setCornerRadius(dp(12));
        layout.setBackgroundDrawable(background);

        TextView text = new TextView(getContext());
        text.setText(tag.text);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setSingleLine(true);
        layout.addView(text);
        return layout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit and all tags stay on one row; otherwise a
        // row may use the given width less the horizontal padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // AT_MOST lets a tag be as narrow as its text but no wider than a row; Math.max keeps the
        // size from going negative when padding exceeds the width.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            // Wraps only when the tag would overflow and is not first in its row (x > 0), so a tag
            // wider than the row still gets a row of its own. Example: maxWidth 300, spacing 12,
            // widths 100, 150, 50: the second starts at x 112 and ends at 262, fitting; the third
            // starts at 274, 274 + 50 = 324 > 300, so it moves to y = rowHeight + 12.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            // Taken before the spacing is added, so no trailing gap after the last tag counts
            // toward the width.
            usedWidth = Math.max(usedWidth, x + w);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            x += w + mSpacing;
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        // y is the top of the last row, so adding that row's height gives the content height; with
        // no children both are 0 and only padding remains.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The walk repeats onMeasure's rule against the final width, reusing the sizes measured
        // there.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            // Offsets come only from the top-left padding: rows are left aligned and each child
            // sits at the top of its row.
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + h);
            rowHeight = Math.max(rowHeight, h);
            x += w + mSpacing;
        }
    }

    private int dp(int value) {
        // Converts dp to pixels by screen density, rounded; e.g. 6 dp is 12 px at density 2.0 and
        // 9 px at density 1.5.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

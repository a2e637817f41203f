package com.evvevo.partyscenes.customViews.tagview;

import android.graphics.Color;

/**
 * One tag shown by a TagView: its text and background colour.
 */
public class Tag {

    public static final int DEFAULT_COLOR = Color.parseColor("#607D8B");

    public String text;
    public int layoutColor;

    public Tag(String text) {
        this(text, DEFAULT_COLOR);
    }

    /** color is a colour string such as "#3AC1B9". */
    public Tag(String text, String color) {
        this(text, Color.parseColor(color));
    }

    private Tag(String text, int color) {
        this.text = text;
        this.layoutColor = color;
    }
}

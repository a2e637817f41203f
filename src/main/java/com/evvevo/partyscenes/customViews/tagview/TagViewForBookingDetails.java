package com.evvevo.partyscenes.customViews.tagview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag view of the booking details screen: it shows the booked activity's tags in teal.
 */
public class TagViewForBookingDetails extends TagView {

    private static final String COLOR = "#3AC1B9";

    public TagViewForBookingDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTags(String[] tags) {
        List<Tag> list = new ArrayList<>();
        for (String text : tags) {
            list.add(new Tag(text, COLOR));
        }
        addTags(list);
    }
}

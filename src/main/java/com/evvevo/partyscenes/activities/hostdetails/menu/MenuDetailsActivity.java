/*
 * onCreate inflates the layout, binds backgroundImage through ButterKnife, then has Glide load the
 * intent's image URL into it, with loading tied to this activity.
 */
package com.evvevo.partyscenes.activities.hostdetails.menu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;

/**
 * Shows one full image, the URL passed in the menu_Image extra.
 */
public class MenuDetailsActivity extends AppCompatActivity {

    @BindView(R.id.background_image)
    ImageView backgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_details);
        // Binding must follow setContentView, since ButterKnife looks up backgroundImage in the
        // inflated layout.
        ButterKnife.bind(this);

        Glide.with(this).load(getIntent().getStringExtra("menu_Image")).into(backgroundImage);
    }
}

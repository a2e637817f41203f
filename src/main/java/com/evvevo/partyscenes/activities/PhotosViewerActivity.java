/*
 * Shows a swipeable full-screen gallery. onCreate reads a list of image URLs and a start index
 * from the launching intent and gives them to an inner PagerAdapter. As the user swipes, the
 * ViewPager asks that adapter to build and remove one ImageView per page. The adapter reads the
 * activity's imageList directly.
 */
package com.evvevo.partyscenes.activities;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;

import java.util.ArrayList;

/**
 * Pages through the image URLs passed as "string-array", starting at "selectedPosition".
 */
public class PhotosViewerActivity extends AppCompatActivity {

    private ArrayList<String> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_viewer);

        // Must be assigned before setAdapter below, because the pager starts calling getCount,
        // which reads this list, once an adapter is set.
        imageList = getIntent().getStringArrayListExtra("string-array");

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new ImagesPagerAdapter());
        // If the extra is missing, the pager opens on the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra("selectedPosition", 0));
    }

    /**
     * One full-screen ImageView per URL, loaded with Glide when the page is built.
     */
    class ImagesPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, since instantiateItem returns the ImageView
            // itself, so an identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotosViewerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide loads the URL in the background, tied to this activity's lifecycle, and fills
            // the view when the image is ready.
            Glide.with(PhotosViewerActivity.this).load(imageList.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added. Without this, pages the pager has
            // dropped would stay in the container.
            container.removeView((View) object);
        }
    }
}

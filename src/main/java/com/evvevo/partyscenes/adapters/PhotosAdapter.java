/*
 * Shows a list of image URLs as thumbnails and opens a full-screen viewer on tap. Each item view
 * is sized from the parent's measured width when it is created, and Glide loads the URL at the
 * bound position. The tap handler, attached once per holder, passes the whole list and the tapped
 * position to PhotosViewerActivity.
 */
package com.evvevo.partyscenes.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.PhotosViewerActivity;

import java.util.ArrayList;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Used by reference both for binding and for the viewer intent, so it must not be null.
     */
    private ArrayList<String> imageList;


    public PhotosAdapter(Context mContext, ArrayList<String> imageList) {
        this.mContext = mContext;
        this.imageList = imageList;
    }


    @Override
    public PhotosAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.photo_item_recycler_list, viewGroup, false);
        // set the view's size: a quarter of the parent's width, fixed height
        int width = viewGroup.getMeasuredWidth();
        // A parent measured at 1080 px gives items 270 px wide and 200 px high; both values are
        // pixels, and a parent that has not been measured yet gives zero-width items.
        int height = 200;
        int wid = width/4;
        view.setLayoutParams(new RecyclerView.LayoutParams(wid, height));


        return new PhotosAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PhotosAdapter.ViewHolder holder, int position) {
        Glide.with(mContext).load(imageList.get(position)).into(holder.imgUser);

    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgUser;

        public ViewHolder(View view) {
            super(view);

            imgUser = (ImageView) view.findViewById(R.id.photos_details);

            // Set once per holder; getAdapterPosition is read at tap time, so a recycled holder
            // reports the row it currently shows.
            imgUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With an empty list a tap opens nothing.
                    if (imageList.size()>0)
                    {
                        Intent detailsMenu = new Intent(mContext, PhotosViewerActivity.class);
                        detailsMenu.putStringArrayListExtra("string-array", imageList);
                        detailsMenu.putExtra("selectedPosition",getAdapterPosition());
                        mContext.startActivity(detailsMenu);
                    }
                }
            });

        }
    }
}

/*
 * Shows menu images in a list and, when one is tapped, opens a photo viewer with all the menu
 * image URLs and the tapped index. Each URL is the base URL given to the constructor joined to an
 * item's menu value. The URL list is held in a field that the ViewHolder click listener also
 * reads, so it exists only after a row has been bound.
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
import com.evvevo.partyscenes.models.MenuNewModel;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private List<MenuNewModel.MENUBean> menuNewModelList;
    private Context mContext;
    private String menuImageUrl;
    /**
     * Filled during binding and read by the click listener; it stays null until the first bind.
     */
    private ArrayList<String> imageList;

    public MenuAdapter(Context mContext, List<MenuNewModel.MENUBean> menuBeanList, String menuImageUrl) {
        this.mContext = mContext;
        this.menuNewModelList = menuBeanList;
        this.menuImageUrl = menuImageUrl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_item_recycler_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(mContext).load(menuImageUrl + menuNewModelList.get(position).getMenu()).into(holder.imgUser);
        // The whole list is rebuilt on every bind from all items, not just this row, so a tap on
        // any row sends the same full list.
        imageList = new ArrayList<>();
        for (MenuNewModel.MENUBean menuBean : menuNewModelList) {
            String url = menuImageUrl + menuBean.getMenu();

            imageList.add(url);
        }
    }


    @Override
    public int getItemCount() {
        return menuNewModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgUser;

        public ViewHolder(View itemView) {
            super(itemView);
            imgUser = (ImageView) itemView.findViewById(R.id.img_user);
            imgUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer opens only when at least one URL was built; the adapter position
                    // selects the tapped image within that list.
                    if (imageList.size() > 0) {
                        Intent detailsMenu = new Intent(mContext, PhotosViewerActivity.class);
                        detailsMenu.putStringArrayListExtra("string-array", imageList);
                        detailsMenu.putExtra("selectedPosition", getAdapterPosition());
                        mContext.startActivity(detailsMenu);
                    }
                }
            });

        }
    }
}

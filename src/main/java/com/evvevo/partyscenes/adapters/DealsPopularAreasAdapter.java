package com.evvevo.partyscenes.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.DealsMainPageModel;

import java.util.List;

/**
 * Shows the popular areas of the deals page as a horizontal row of pictures with names. Taps are
 * handled by MyDealsFragment, which reloads the deals with the tapped area's coordinates.
 */
public class DealsPopularAreasAdapter extends RecyclerView.Adapter<DealsPopularAreasAdapter.ViewHolder> {
    private Context mContext;
    private List<DealsMainPageModel.TOPLOCATIONESBean> popularAreasList;
    private String hostUrl;

    public DealsPopularAreasAdapter(Context context, List<DealsMainPageModel.TOPLOCATIONESBean> popularAreasList, String host_url) {
        this.mContext = context;
        this.popularAreasList = popularAreasList;
        this.hostUrl = host_url;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.deals_popular_areas_row_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txvAreaName.setText(popularAreasList.get(position).getName());
        // The area's image name is resolved against the host base URL given to the constructor.
        Glide.with(mContext).load(hostUrl + popularAreasList.get(position).getImage())
                .placeholder(R.drawable.loader).into(holder.imvArea);
    }

    @Override
    public int getItemCount() {
        return popularAreasList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imvArea;
        private TextView txvAreaName;

        public ViewHolder(View view) {
            super(view);
            imvArea = (ImageView) view.findViewById(R.id.imv_area);
            txvAreaName = (TextView) view.findViewById(R.id.txv_area_name);
        }
    }
}

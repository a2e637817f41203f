/*
 * A RecyclerView adapter over a list of facility beans: onCreateViewHolder inflates
 * facilities_row_item, the ViewHolder looks up its one TextView once, and onBindViewHolder writes
 * the bean's name at the bound position into it.
 */
package com.evvevo.partyscenes.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.HostDetailsModel;

import java.util.List;

/**
 * Lists a host's facilities by name, one cell each, for the grid of DetailsFragment.
 */
public class FacilitiesAdapter extends RecyclerView.Adapter<FacilitiesAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is kept by reference, not copied, so changes to it show only after the
     * caller notifies the adapter; a null list makes getItemCount throw.
     */
    private List<HostDetailsModel.FACILITYBean> FacilitiesList;

    public FacilitiesAdapter(Context context, List<HostDetailsModel.FACILITYBean> facilitiesList) {
        this.context = context;
        FacilitiesList = facilitiesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row its layout params
        // from the RecyclerView while leaving attachment to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.facilities_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txv_facility_name.setText(FacilitiesList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return FacilitiesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txv_facility_name;

        public ViewHolder(View view) {
            super(view);
            txv_facility_name = (TextView) view.findViewById(R.id.txv_facility_name);
        }
    }

}

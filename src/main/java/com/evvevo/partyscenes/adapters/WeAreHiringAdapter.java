/*
 * Lists job titles as buttons and highlights the one last tapped. The selected index lives in the
 * static AppConstants.SelectedJobsItem, so any other code that reads that field shares it. The
 * constructor resets it to -1, so no row starts highlighted. A tap stores the holder's position
 * and redraws every row, and binding colors the matching row yellow_trans and the rest grey_trans.
 */
package com.evvevo.partyscenes.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.JobOpeningsModel;
import com.evvevo.partyscenes.utils.AppConstants;

import java.util.List;

public class WeAreHiringAdapter extends RecyclerView.Adapter<WeAreHiringAdapter.ViewHolder> {
    private Context context;
    private List<JobOpeningsModel.DATABean> JobOpenigsList;

    public WeAreHiringAdapter(Context context, List<JobOpeningsModel.DATABean> jobOpenigsList) {
        this.context = context;
        JobOpenigsList = jobOpenigsList;
        // Creating a new adapter discards any earlier selection.
        AppConstants.SelectedJobsItem=-1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.we_are_hiring_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.btn_jobs.setText(JobOpenigsList.get(position).getTitle());
        holder.btn_jobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so a recycled holder records the row it shows
                // now.
                AppConstants.SelectedJobsItem = holder.getAdapterPosition();
                // A full redraw is needed so the previously highlighted row is rebound and turns
                // grey again.
                notifyDataSetChanged();
            }
        });

        // Both branches set a background, so a recycled row never keeps an old highlight.
        if (AppConstants.SelectedJobsItem==position){
            holder.btn_jobs.setBackgroundResource(R.color.yellow_trans);
        }
        else {
            holder.btn_jobs.setBackgroundResource(R.color.grey_trans);
        }

    }

    @Override
    public int getItemCount() {
        return JobOpenigsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private Button btn_jobs;

        public ViewHolder(View view) {
            super(view);
            btn_jobs = (Button) view.findViewById(R.id.btn_jobs);
        }
    }

}

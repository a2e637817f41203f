/*
 * Shows event items as a grid of titles and images, and opens event details when an image is
 * tapped. Binding sets the name and loads the event photo base URL joined with the item's image
 * name. The type given to the constructor decides what a tap does: 2 and 3 start
 * CohDetailsActivity with the tapped event's name, id and that type. Any other value makes taps do
 * nothing. A null list is shown as empty.
 */
package com.evvevo.partyscenes.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.activities.CohDetailsActivity;
import com.evvevo.partyscenes.models.TodayNewModel;

import java.util.List;

public class SingleItemListAdapter extends RecyclerView.Adapter<SingleItemListAdapter.SingleItemRowHolder> {

    private List<TodayNewModel.EVENTSBean> eventItemsList;
    private Context mContext;
    private ProgressDialog mProgressDialog;
    private OnItemClickListener mItemClickListener;
    /**
     * Only 2 and 3 lead anywhere on tap; the same value is passed on to the details screen.
     */
    private int type;
    /**
     * Overwritten with the tapped item's name on every tap; it is not set at construction.
     */
    private String Title;
    private String eventPhotoURL;
    private String Happyhour;
    private String happyHourURL;

    /**
     * eventurl is the prefix for every image name; the list may be null.
     */
    public SingleItemListAdapter(int type, Context context, List<TodayNewModel.EVENTSBean> eventItemsList, String eventurl) {
        this.eventItemsList = eventItemsList;
        this.mContext = context;
        this.eventPhotoURL = eventurl;
        this.type = type;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coh_today_grid_row_item, viewGroup, false);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int i) {
        TodayNewModel.EVENTSBean singleItem = eventItemsList.get(i);
        holder.itemCardTxtTitle.setText(singleItem.getName());
        // The URL is the prefix and the image name joined with nothing added between them.
        Glide.with(mContext).load(eventPhotoURL + eventItemsList.get(i).getImages())
                .into(holder.coh_icon);
    }

    @Override
    public int getItemCount() {
        return (null != eventItemsList ? eventItemsList.size() : 0);
    }

    /**
     * Stores the listener, replacing any earlier one.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Callback that receives the tapped view, its position and the item at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, TodayNewModel.EVENTSBean clickedText);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView itemCardTxtTitle;
        /**
         * itemCardImg and coh_icon are found by the same id, so both refer to the same ImageView.
         */
        protected ImageView itemCardImg;
        private ImageView coh_icon;

        public SingleItemRowHolder(View view) {
            super(view);
            this.itemCardTxtTitle = (TextView) view.findViewById(R.id.title);
            this.itemCardImg = (ImageView) view.findViewById(R.id.coh_icon);
            this.coh_icon = (ImageView) view.findViewById(R.id.coh_icon);

            // Only the image reacts to taps; the title text has no listener.
            coh_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getAdapterPosition() returns NO_POSITION (-1) while the layout is pending,
                    // so the tap is ignored then.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The position is re-read from the holder at tap time, so the list must still
                    // hold that index.
                    Title = eventItemsList.get(getAdapterPosition()).getName();
                    // The two branches differ only in the type extra they send.
                    if (type == 2) {
                        Intent CohDetailsActivity = new Intent(mContext, CohDetailsActivity.class);
                        CohDetailsActivity.putExtra("title", Title);
                        CohDetailsActivity.putExtra("type", 2);
                        CohDetailsActivity.putExtra("EventId", eventItemsList.get(getAdapterPosition()).getId());
                        mContext.startActivity(CohDetailsActivity);


                    } else if (type == 3) {
                        Intent CohDetailsActivity = new Intent(mContext, CohDetailsActivity.class);
                        CohDetailsActivity.putExtra("title", Title);
                        CohDetailsActivity.putExtra("type", 3);
                        CohDetailsActivity.putExtra("EventId", eventItemsList.get(getAdapterPosition()).getId());
                        mContext.startActivity(CohDetailsActivity);
                    }
                }
            });
        }

    }
}

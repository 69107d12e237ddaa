/*
 * Shows a DMModel's videos from dmModel.dmList, with each row's title and 180px thumbnail loaded
 * by Glide. Taps go to an optional listener with the row's current adapter position, which indexes
 * that same dmList. The list is read live on every bind and count.
 */
package com.renberia.arydigital.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renberia.arydigital.Models.DMModel;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.Utils;

/**
 * DM playlist videos: 180px thumbnail and title. Positions index dmList.
 */
public class AdapterDm extends RecyclerView.Adapter<AdapterDm.ViewHolder> {

    /**
     * Held whole; dmList is read on every bind and count rather than copied.
     */
    private final DMModel dmModel;
    private final Context context;
    /**
     * Null until set; taps before then do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AdapterDm(DMModel dmModel, Context context) {
        this.dmModel = dmModel;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Position indexes dmList directly, so the tapped position from the listener picks the
        // same item.
        DMModel.DmItem item = dmModel.dmList.get(position);
        holder.title.setText(item.getTitle());
        // Uses the 180px thumbnail URL; a random colour fills the slot while it loads or if it
        // fails.
        Glide.with(context).load(item.getThumbnail_180_url())
                .apply(new RequestOptions().placeholder(Utils.getRandomDrawbleColor()).error(Utils.getRandomDrawbleColor()))
                .into(holder.image);
        // The position is read at tap time, not bind time, so the listener gets the row's current
        // index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count tracks dmList's current size.
        return dmModel.dmList.size();
    }
}

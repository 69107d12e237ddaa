/*
 * Shows one top-drama row, with names and images from that row's finaldata inflated into
 * item_video. The constructor picks the row once by its key. Taps go to an optional listener with
 * the current adapter position, which indexes that same finaldata.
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
import com.renberia.arydigital.Models.ModelTopFiveDramas;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.Utils;

import java.util.List;

/**
 * One top drama row: the finaldata of drama1..drama5, picked by "dramaOne".."dramaFive".
 * Positions index that row's finaldata.
 */
public class AdapterTopDramas extends RecyclerView.Adapter<AdapterTopDramas.ViewHolder> {

    /**
     * The finaldata list of the row picked at construction; it is not copied.
     */
    private final List<ModelTopFiveDramas.Finaldata> items;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * moreLink only decides which screen the caller opens on a tap; the items look the same
     * either way.
     */
    public AdapterTopDramas(ModelTopFiveDramas dramas, Context context, String row, String moreLink) {
        // Only the list reference is kept, so later reassigning that row or its finaldata on the
        // model does not change what this adapter shows.
        this.items = rowItems(dramas, row);
        this.context = context;
    }

    /**
     * Exact, case-sensitive match: "dramaThree" returns drama3.finaldata, and any other key throws
     * IllegalArgumentException at construction.
     */
    private static List<ModelTopFiveDramas.Finaldata> rowItems(ModelTopFiveDramas dramas, String row) {
        switch (row) {
            case "dramaOne":
                return dramas.drama1.finaldata;
            case "dramaTwo":
                return dramas.drama2.finaldata;
            case "dramaThree":
                return dramas.drama3.finaldata;
            case "dramaFour":
                return dramas.drama4.finaldata;
            case "dramaFive":
                return dramas.drama5.finaldata;
            default:
                throw new IllegalArgumentException("Unknown top drama row: " + row);
        }
    }

    /**
     * Until this is called, taps on rows are ignored.
     */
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Position indexes the chosen row's finaldata directly.
        ModelTopFiveDramas.Finaldata item = items.get(position);
        holder.title.setText(item.getDrama());
        Glide.with(context).load(item.getImg())
                .apply(new RequestOptions().placeholder(Utils.getRandomDrawbleColor()).error(Utils.getRandomDrawbleColor()))
                .into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads getAdapterPosition on tap, so a moved row reports where it is now.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

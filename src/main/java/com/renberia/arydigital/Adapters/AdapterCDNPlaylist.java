/*
 * Shows a CDNCategory's episodes, reading cdnCategory.episode directly on every bind and count.
 * Each row shows the episode title and a Glide-loaded poster. Taps go to an optional listener with
 * the row's current adapter position, which the caller uses to index the same episode list.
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
import com.renberia.arydigital.Models.CDNCategory;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.Utils;

/**
 * A drama's CDN episodes: poster and episode title. Positions index the episode list.
 */
public class AdapterCDNPlaylist extends RecyclerView.Adapter<AdapterCDNPlaylist.ViewHolder> {

    /**
     * The whole category is held, and its episode list is read live, so replacing or growing it
     * needs a notify call by the owner.
     */
    private final CDNCategory cdnCategory;
    private final Context context;
    /**
     * Stays null until setOnItemClickListener is called; until then, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AdapterCDNPlaylist(CDNCategory cdnCategory, Context context) {
        this.cdnCategory = cdnCategory;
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
        // Position maps straight to the episode list, so row 0 is episode 0.
        CDNCategory.Episode episode = cdnCategory.episode.get(position);
        holder.title.setText(episode.getEpisode_title());
        Glide.with(context).load(episode.getPoster_url())
                .apply(new RequestOptions().placeholder(Utils.getRandomDrawbleColor()).error(Utils.getRandomDrawbleColor()))
                .into(holder.image);
        // The click handler is reattached on every bind; it reads getAdapterPosition when tapped,
        // so a row that moved after binding reports its current index, or RecyclerView.NO_POSITION
        // (-1) if it is being removed.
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
        // The row count is the live episode list size.
        return cdnCategory.episode.size();
    }
}

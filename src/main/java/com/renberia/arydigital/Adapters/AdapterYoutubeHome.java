/*
 * Binds a list of YouTube playlist items to video cells. Each cell shows the item's title and its
 * high-size thumbnail, which Glide loads with a random muted colour shown while loading and on
 * failure. The list and context come from the constructor. The click listener can be set at any
 * time, because each click reads the field when the tap happens.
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
import com.renberia.arydigital.Models.YoutubeResponse;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.Utils;

import java.util.List;

/**
 * Playlist videos: high thumbnail and title.
 */
public class AdapterYoutubeHome extends RecyclerView.Adapter<AdapterYoutubeHome.ViewHolder> {

    /**
     * The constructor keeps the caller's list itself, so the adapter reads that same list for
     * binding and for the count.
     */
    private final List<YoutubeResponse.Item> items;
    private final Context context;
    /**
     * Stays null until setOnItemClickListener is called; taps before then do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AdapterYoutubeHome(List<YoutubeResponse.Item> items, Context context) {
        this.items = items;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item, its snippet, the thumbnails and the high entry must all be present, or binding
        // throws for that row.
        YoutubeResponse.Snippet snippet = items.get(position).getSnippet();
        holder.title.setText(snippet.getTitle());
        // The two separate calls pick their colours independently, so the placeholder and the
        // error colour can differ for the same cell.
        Glide.with(context).load(snippet.getThumbnails().getHigh().getUrl())
                .apply(new RequestOptions().placeholder(Utils.getRandomDrawbleColor()).error(Utils.getRandomDrawbleColor()))
                .into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it stays right after items move; it is -1 (NO_POSITION) while the cell is
                    // being removed.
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

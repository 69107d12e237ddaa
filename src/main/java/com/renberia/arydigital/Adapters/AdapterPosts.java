/*
 * Shows blog posts, each with its title and a Glide-loaded thumbnail. A tap passes the listener
 * the post object together with its position. Both are read from the list when tapped.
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
import com.renberia.arydigital.Models.Posts;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.Utils;

import java.util.List;

/**
 * Blog posts: picture and title. A tap passes the post and its position.
 */
public class AdapterPosts extends RecyclerView.Adapter<AdapterPosts.ViewHolder> {

    private final Context context;
    /**
     * Held as given; the count and bindings read it live.
     */
    private final List<Posts.SpecificPost> items;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * The listener gets the post itself as well as its index, so callers need not keep their
         * own copy of the list.
         */
        void onItemClick(View view, Posts.SpecificPost obj, int position);
    }

    /**
     * Unlike the other adapters here, the context comes first in the arguments.
     */
    public AdapterPosts(Context context, List<Posts.SpecificPost> items) {
        this.context = context;
        this.items = items;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Posts.SpecificPost item = items.get(position);
        holder.title.setText(item.getTitle());
        Glide.with(context).load(item.getThumbnail())
                .apply(new RequestOptions().placeholder(Utils.getRandomDrawbleColor()).error(Utils.getRandomDrawbleColor()))
                .into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read at tap time and the post is fetched from the same list
                    // with it, so obj and position always refer to the same entry.
                    int pos = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(view, items.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the post list.
        return items.size();
    }
}

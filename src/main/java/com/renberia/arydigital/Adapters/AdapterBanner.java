/*
 * Binds each banner's image URL into item_banner's ImageView with Glide, showing a random colour
 * while the image loads and if it fails. No click handling is set on the rows, so banners react to
 * nothing here. The list is read live on every bind and count.
 */
package com.renberia.arydigital.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renberia.arydigital.Models.ModelBanner;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.Utils;

import java.util.List;

/**
 * The home banner row: one image per banner.
 */
public class AdapterBanner extends RecyclerView.Adapter<AdapterBanner.ViewHolder> {

    /**
     * Stored as given, not copied; whoever changes it must notify the adapter, since the count and
     * bindings read it directly.
     */
    private final List<ModelBanner> items;
    /**
     * Used as the Glide request's lifecycle owner for every banner image.
     */
    private final Context context;

    public AdapterBanner(List<ModelBanner> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies item_banner's layout params while
        // leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder shows while loading, and the error drawable shows if the URL fails or is
        // empty.
        Glide.with(context).load(items.get(position).getImg())
                .apply(new RequestOptions().placeholder(Utils.getRandomDrawbleColor()).error(Utils.getRandomDrawbleColor()))
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        // One row per banner; an empty list shows no rows.
        return items.size();
    }
}

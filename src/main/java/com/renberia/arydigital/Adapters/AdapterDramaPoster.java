/*
 * Shows drama posters and names from one list of category items. The list is either given directly
 * or taken from a HomeData section's finaldata by sectionItems. Both constructors end at the list
 * constructor, and AdapterDramaPoster2 reuses the section one. Binding and tap forwarding read
 * that single list, so a tapped position always indexes the item that was shown.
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
import com.renberia.arydigital.Models.HomeData;
import com.renberia.arydigital.Models.ModelDaramasCategory;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.Utils;

import java.util.List;

/**
 * Drama posters with their names. Shows one home section's finaldata, picked by its key, or a
 * category's item list. Positions index that same list.
 */
public class AdapterDramaPoster extends RecyclerView.Adapter<AdapterDramaPoster.ViewHolder> {

    /**
     * Holds either a home section's finaldata or a category's item list, as given; it is not
     * copied.
     */
    private final List<ModelDaramasCategory.Items> items;
    private final Context context;
    /**
     * Null until set; taps are dropped until a listener is given.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The section is resolved once, here; an unknown key throws before any view exists.
     */
    public AdapterDramaPoster(HomeData homeData, Context context, String section) {
        this(sectionItems(homeData, section), context);
    }

    public AdapterDramaPoster(List<ModelDaramasCategory.Items> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * The match is exact and case-sensitive: "comedy" returns homeData.comedy.finaldata, while
     * "Comedy" throws IllegalArgumentException, and a null section throws NullPointerException
     * from the String switch.
     */
    private static List<ModelDaramasCategory.Items> sectionItems(HomeData homeData, String section) {
        switch (section) {
            case "dramaOST":
                return homeData.dramaOST.finaldata;
            case "liveshows":
                return homeData.liveshows.finaldata;
            case "dailySoap":
                return homeData.dailySoap.finaldata;
            case "archive":
                return homeData.archive.finaldata;
            case "comedy":
                return homeData.comedy.finaldata;
            default:
                throw new IllegalArgumentException("Unknown home section: " + section);
        }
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drama_poster, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ModelDaramasCategory.Items item = items.get(position);
        holder.title.setText(item.getDrama());
        Glide.with(context).load(item.getImg())
                .apply(new RequestOptions().placeholder(Utils.getRandomDrawbleColor()).error(Utils.getRandomDrawbleColor()))
                .into(holder.image);
        // Reads getAdapterPosition when tapped, so the listener gets the row's current index in
        // items.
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
        // The row count is the live size of the chosen list.
        return items.size();
    }
}

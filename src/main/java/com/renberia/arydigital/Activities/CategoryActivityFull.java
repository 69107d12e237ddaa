/*
 * Reads "screenType" and "screenName" from the intent, lays out a two-column grid, and requests
 * that category through ApiClient. When a body arrives it replaces the items field and attaches a
 * new AdapterDramaPoster. The tap handler reads the same field, then opens CategoryActivity or
 * CDNCatgegoryActivity, with the extras each branch chooses. Without a body, or on failure, the
 * grid stays empty.
 */
package com.renberia.arydigital.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renberia.arydigital.API.ApiClient;
import com.renberia.arydigital.API.ApiInterface;
import com.renberia.arydigital.Adapters.AdapterDramaPoster;
import com.renberia.arydigital.Models.ModelDaramasCategory;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.SpacingItemDecoration;
import com.renberia.arydigital.Utils.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a whole drama category in a two-column grid: the String extra "screenType" ("OnAir" or
 * "OldDrama") picks the category, "screenName" is the title. Taps route by vod_status as the home
 * screen's HD rows do.
 */
public class CategoryActivityFull extends AppCompatActivity {
    /**
     * Kept as a field so the callback can set the adapter once the response arrives.
     */
    private RecyclerView recyclerView;
    private AdapterDramaPoster adapterDramaPoster;
    /**
     * The one category request started in onCreate.
     */
    private Call<ModelDaramasCategory> call;
    /**
     * Replaced wholesale by the response; the tap handler reads it, so positions match what the
     * adapter shows.
     */
    private List<ModelDaramasCategory.Items> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_full);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("screenName"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.rvDramas);
        // Two columns; the spacing decoration below is built for the same span count.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration's span count of 2 must match the grid's 2 columns.
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 8), true));
        // Declares that adapter changes never resize the RecyclerView itself, so it can skip
        // re-measuring its own bounds on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Requests drama-list-rn.php?category=<screenType>.
        call = ApiClient.getClient().create(ApiInterface.class).getCatDramas(getIntent().getStringExtra("screenType"));
        call.enqueue(new Callback<ModelDaramasCategory>() {
            @Override
            public void onResponse(Call<ModelDaramasCategory> call, Response<ModelDaramasCategory> response) {
                // Error responses carry no body
                if (response.body() == null) return;
                items = response.body().getItems();
                adapterDramaPoster = new AdapterDramaPoster(items, CategoryActivityFull.this);
                recyclerView.setAdapter(adapterDramaPoster);
                adapterDramaPoster.notifyDataSetChanged();
                adapterDramaPoster.setOnItemClickListener(new AdapterDramaPoster.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same order as FragmentOne's HD rows: empty -> CategoryActivity, "dm" ->
                        // the DM playlist, "1" -> the CDN list; any other value opens nothing.
                        if (items.get(position).vod_status.isEmpty()) {
                            Intent intent = new Intent(CategoryActivityFull.this, CategoryActivity.class);
                            intent.putExtra("title", items.get(position).drama);
                            intent.putExtra("image", items.get(position).img);
                            intent.putExtra("playlistId", items.get(position).playlist);
                            startActivity(intent);
                        } else if (items.get(position).vod_status.contains("dm")) {
                            Intent intent = new Intent(CategoryActivityFull.this, CDNCatgegoryActivity.class);
                            // Only this branch passes vod_status on, and it sends dmPlaylist
                            // rather than playlist as "playlistId".
                            intent.putExtra("vod_status", items.get(position).vod_status);
                            intent.putExtra("mediaId", items.get(position).mediaID);
                            intent.putExtra("title", items.get(position).drama);
                            intent.putExtra("image", items.get(position).img);
                            intent.putExtra("playlistId", items.get(position).dmPlaylist);
                            startActivity(intent);
                        } else if (items.get(position).vod_status.contains("1")) {
                            // For example, vod_status "1" sends mediaId, drama, img and the plain
                            // playlist field, with no vod_status extra.
                            Intent intent = new Intent(CategoryActivityFull.this, CDNCatgegoryActivity.class);
                            intent.putExtra("mediaId", items.get(position).mediaID);
                            intent.putExtra("title", items.get(position).drama);
                            intent.putExtra("image", items.get(position).img);
                            intent.putExtra("playlistId", items.get(position).playlist);
                            startActivity(intent);
                        }
                    }
                });
            }

            // A failed request leaves the grid empty and shows no message.
            @Override
            public void onFailure(Call<ModelDaramasCategory> call, Throwable t) {

            }
        });
    }

    /**
     * Makes Up behave like Back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

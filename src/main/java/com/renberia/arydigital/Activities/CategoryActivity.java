/*
 * Sets up the toolbar, blurred header and playlist button from the intent extras, then fetches the
 * cached playlist through YTClient in the background. The list's adapter and its tap handler are
 * only built inside onResponse, so the list stays empty and taps do nothing until a response with
 * a body arrives. A failed request also leaves the list empty. The response replaces
 * itemDramalist, and the tap handler reads that same field, so a tapped position indexes the list
 * the adapter shows.
 */
package com.renberia.arydigital.Activities;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.renberia.arydigital.API.ApiInterface;
import com.renberia.arydigital.API.YTClient;
import com.renberia.arydigital.Adapters.AdapterYoutubeHome;
import com.renberia.arydigital.MainActivity;
import com.renberia.arydigital.Models.YoutubeResponse;
import com.renberia.arydigital.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one YouTube playlist (extras "title", "image", "playlistId") under the blurred header of
 * CDNCatgegoryActivity's layout. A tap opens VideoSingle; the button opens the whole playlist.
 */
public class CategoryActivity extends AppCompatActivity {
    /**
     * Kept as a field so the callback can attach the adapter after onCreate has returned.
     */
    private RecyclerView recyclerView;
    private AdapterYoutubeHome adapterYoutube;
    /**
     * Holds the single playlist request started in onCreate.
     */
    private Call<YoutubeResponse> callYtList;
    /**
     * Starts empty and is replaced by the response's items, not appended to; the tap handler reads
     * it when the tap happens.
     */
    private List<YoutubeResponse.Item> itemDramalist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_cdncategory);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        // The action bar exists here because setSupportActionBar was just called with the toolbar;
        // the Up arrow it enables is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView backDrop = findViewById(R.id.backDrop);
        Button backButton = findViewById(R.id.backButton);
        // The header's back button and the toolbar's Up arrow both end in onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Same header as CDNCatgegoryActivity: the "image" URL blurred with radius 25 after
        // downsampling by 3.
        Glide.with(this).load(getIntent().getStringExtra("image"))
                .apply(bitmapTransform(new BlurTransformation(25, 3)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(backDrop);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same "playlistId" extra as the list request, but hands it to the
                // YouTube standalone player with the developer key from MainActivity, so the
                // player loads the playlist itself rather than the cached copy.
                Intent intent = YouTubeStandalonePlayer.createPlaylistIntent(CategoryActivity.this,
                        MainActivity.YOUR_DEVELOPER_KEY, getIntent().getStringExtra("playlistId"));
                startActivity(intent);
            }
        });

        recyclerView = findViewById(R.id.rvDramaList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off, so the list does not pass its scroll events up to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        // The playlist id gets ".txt" appended, so "abc" requests "cacheYt/abc.txt".
        callYtList = YTClient.getClient().create(ApiInterface.class)
                .getPlaylistDramas(getIntent().getStringExtra("playlistId") + ".txt");
        callYtList.enqueue(new Callback<YoutubeResponse>() {
            @Override
            public void onResponse(Call<YoutubeResponse> call, Response<YoutubeResponse> response) {
                // Error responses carry no body
                if (response.body() == null) return;
                itemDramalist = response.body().getItems();
                // A fresh adapter is built around the list just received, so positions from its
                // clicks index itemDramalist.
                adapterYoutube = new AdapterYoutubeHome(itemDramalist, CategoryActivity.this);
                recyclerView.setAdapter(adapterYoutube);
                adapterYoutube.notifyDataSetChanged();
                adapterYoutube.setOnItemClickListener(new AdapterYoutubeHome.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The same extras FragmentOne's What's New row sends.
                        Intent intent = new Intent(CategoryActivity.this, VideoSingle.class);
                        // Each extra comes from the item's snippet; the video id comes from its
                        // resourceId.
                        intent.putExtra("videoId", itemDramalist.get(position).getSnippet().getResourceId().getVideoId());
                        intent.putExtra("image", itemDramalist.get(position).getSnippet().getThumbnails().getHigh().getUrl());
                        intent.putExtra("title", itemDramalist.get(position).getSnippet().getTitle());
                        intent.putExtra("desc", itemDramalist.get(position).getSnippet().getDescription());
                        startActivity(intent);
                    }
                });
            }

            // Nothing is shown on failure; the list stays empty.
            @Override
            public void onFailure(Call<YoutubeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Returning true after onBackPressed makes Up behave exactly like Back instead of navigating
     * to a declared parent.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

/*
 * Fills the toolbar, picture, title and description from the intent extras. One click listener,
 * shared by the picture and the Play button, reads "videoId" when tapped and opens it in the
 * YouTube standalone player with MainActivity's developer key.
 */
package com.renberia.arydigital.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.renberia.arydigital.MainActivity;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.Utils;

/**
 * Shows one YouTube video's picture ("image"), title ("title") and description ("desc"). The
 * picture and the Play button play "videoId" in the YouTube standalone player.
 */
public class VideoSingle extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_single);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView ivImage = findViewById(R.id.ivImage);
        Button btnPlay = findViewById(R.id.btnPlay);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvDesc = findViewById(R.id.tvDesc);

        Glide.with(this).load(getIntent().getStringExtra("image"))
                .apply(new RequestOptions().placeholder(Utils.getRandomDrawbleColor()).centerCrop())
                .into(ivImage);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The description is set as plain text, unlike NewsDetailActivity, which parses its "desc"
        // as HTML.
        tvDesc.setText(getIntent().getStringExtra("desc"));

        // A single listener instance serves both targets, so a change here applies to both the
        // image tap and the button.
        View.OnClickListener play = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video id is read from the intent at tap time, not captured during onCreate.
                Intent intent = YouTubeStandalonePlayer.createVideoIntent(VideoSingle.this,
                        MainActivity.YOUR_DEVELOPER_KEY, getIntent().getStringExtra("videoId"));
                startActivity(intent);
            }
        };
        ivImage.setOnClickListener(play);
        btnPlay.setOnClickListener(play);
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

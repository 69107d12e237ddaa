/*
 * Fills the toolbar, picture, title and body from the intent extras. The picture is
 * centre-cropped, with a random colour shown while it loads, and the body is parsed from HTML.
 */
package com.renberia.arydigital.Activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.Utils;

/**
 * Shows one post: its picture ("image"), title ("title") and HTML content ("desc"). The post id
 * arrives as "videoId" and is not needed here.
 */
public class NewsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView ivImage = findViewById(R.id.ivImage);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvDesc = findViewById(R.id.tvDesc);

        // Until the image loads, the placeholder shows a colour from Utils.getRandomDrawbleColor.
        Glide.with(this).load(getIntent().getStringExtra("image"))
                .apply(new RequestOptions().placeholder(Utils.getRandomDrawbleColor()).centerCrop())
                .into(ivImage);
        tvTitle.setText(getIntent().getStringExtra("title"));
        String desc = getIntent().getStringExtra("desc");
        // A missing content shows nothing.
        if (desc != null) {
            // Legacy mode turns the HTML tags into styled spans, so the view shows formatted text,
            // not raw markup.
            tvDesc.setText(HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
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

/*
 * Shows a drama's episode list over a blurred backdrop and opens a tapped entry in VideoPlayer.
 * onCreate picks one of two loaders from the vod_status extra. One fetches a cache playlist
 * through APIDMClient; the other fetches an episode list from MAIN_URL using the access token and
 * the mediaId extra. Either reply builds its adapter, attaches it to the RecyclerView, and copies
 * the tapped item's fields into the player intent. A floating button opens playlistId in the
 * YouTube standalone player instead. Flags read from MainActivity decide whether an AdMob view or
 * an Ad Manager view fills the top and footer ad slots. onDestroy releases those views and cancels
 * whichever request was started.
 */
package com.renberia.arydigital.Activities;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renberia.arydigital.API.APIDMClient;
import com.renberia.arydigital.API.ApiInterface;
import com.renberia.arydigital.Adapters.AdapterCDNPlaylist;
import com.renberia.arydigital.Adapters.AdapterDm;
import com.renberia.arydigital.MainActivity;
import com.renberia.arydigital.Models.CDNCategory;
import com.renberia.arydigital.Models.DMModel;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CDNCatgegoryActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Base URL for the episode-list client; a JVM system property named arydigital.feeds overrides
     * the built-in default, and it is read once per activity instance.
     */
    private String MAIN_URL = System.getProperty("arydigital.feeds", "https://media-host.example/en/rest/");
    private AdapterDm adapterDm;
    private AdapterCDNPlaylist adapterCDNPlaylist;
    /**
     * Both calls are kept as fields so onDestroy can cancel whichever one was started; the if/else
     * in onCreate assigns only one of them in any run.
     */
    private Call<CDNCategory> callDramaList;
    private Call<DMModel> callDmModel;
    private List<DMModel> itemDmlist = new ArrayList<>();
    /**
     * Holds the last episode-list reply; the row click listener reads it at tap time rather than
     * capturing a local copy.
     */
    private CDNCategory itemDramalist;
    private Button backButton;
    /**
     * Each of these stays null when its matching AdMob flag is true, which is why onDestroy
     * null-checks them.
     */
    private AdManagerAdView mPublisherAdView;
    private AdManagerAdView mFooterAdView;
    /**
     * Network extras shared by every ad request on this screen; onCreate fills them before any
     * request is built.
     */
    Bundle extras = new Bundle();

    /**
     * Copied from MainActivity when this class is initialised, so a later reassignment of
     * MainActivity's field is not seen here.
     */
    private static String YOUR_DEVELOPER_KEY = MainActivity.YOUR_DEVELOPER_KEY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Devices below API 20 (KITKAT_WATCH) get a separate layout. Both layouts must provide
        // every view id looked up below, or the calls made on the looked-up views fail.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            setContentView(R.layout.activity_category_20);
        }else {
            setContentView(R.layout.acivity_cdncategory);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title, image, playlistId and mediaId values on this screen all come from the
        // launching intent's extras.
        toolbar.setTitle(getIntent().getStringExtra("title"));

        setSupportActionBar(toolbar);
        ImageView backDrop = findViewById(R.id.backDrop);
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(Utils.getRandomDrawbleColor());
        requestOptions.error(Utils.getRandomDrawbleColor());
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.centerCrop();

        // Loads the image extra blurred (BlurTransformation radius 25, sampling 3) and cross-fades
        // it into the backdrop. Both listener callbacks return false, so Glide still handles the
        // failure or sets the drawable itself.
        Glide.with(this).load(getIntent().getStringExtra("image"))
                .apply(bitmapTransform(new BlurTransformation(25, 3)))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }



                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, javax.sql.DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(backDrop);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the whole playlist named by playlistId with the developer key, whichever
                // list is shown below.
                Intent intent =
                        YouTubeStandalonePlayer.createPlaylistIntent(CDNCatgegoryActivity.this, YOUR_DEVELOPER_KEY, getIntent().getStringExtra("playlistId"));
                startActivity(intent);
            }
        });
        // A "vod_status" containing "dm" loads the DM playlist; the CDN routes send no vod_status
        // and load the episode list.
        String vodStatus = getIntent().getStringExtra("vod_status");
        // The null check sends a missing extra to the episode-list branch instead of throwing.
        if (vodStatus != null && vodStatus.contains("dm")){
            // The playlist id gets a ".txt" suffix to form the cache path: a playlistId of abc
            // requests cache/abc.txt relative to APIDMClient's base URL.
            callDmModel = APIDMClient.getClient().create(ApiInterface.class).getDMPlaylist(getIntent().getStringExtra("playlistId")+".txt");
            // The callbacks use recyclerView, which is only assigned further down. Retrofit on
            // Android delivers callbacks on the main thread, so they run after onCreate has
            // returned and the field is set.
            callDmModel.enqueue(new Callback<DMModel>() {
                @Override
                public void onResponse(Call<DMModel> call, Response<DMModel> response) {
                    // Retrofit gives a null body for non-2xx replies; the user then sees the
                    // load-failed toast and the list stays empty.
                    DMModel dmModel = response.body();
                    if (dmModel == null) {
                        Toast.makeText(CDNCatgegoryActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A fresh adapter is built for each reply. The click listener is attached only
                    // after it is set, so rows respond to taps once this has run.
                    adapterDm = new AdapterDm(dmModel, CDNCatgegoryActivity.this);
                    recyclerView.setAdapter(adapterDm);
                    adapterDm.notifyDataSetChanged();
                    adapterDm.setOnItemClickListener(new AdapterDm.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // position is used directly as an index into dmModel.dmList. The
                            // intent carries the item's embed URL, embed HTML, thumbnail, title
                            // and description, tagged with vod_status "dm".
                            Intent intent = new Intent(CDNCatgegoryActivity.this, VideoPlayer.class);
                            intent.putExtra("vod_status", "dm");
                            intent.putExtra("embedLink", dmModel.dmList.get(position).getEmbed_url());
                            intent.putExtra("embedFrame", dmModel.dmList.get(position).getEmbed_html());
                            intent.putExtra("image", dmModel.dmList.get(position).getThumbnail_180_url());
                            intent.putExtra("title", dmModel.dmList.get(position).getTitle());
                            intent.putExtra("desc", dmModel.dmList.get(position).getDescription());
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public void onFailure(Call<DMModel> call, Throwable t) {
                    // A cancelled call also ends here, so this check keeps the cancel in onDestroy
                    // from raising a toast on a closing screen.
                    if (!call.isCanceled()) {
                        Toast.makeText(CDNCatgegoryActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
                    }

                }
            });
        } else {
            // A separate Retrofit client is built on MAIN_URL instead of APIDMClient, so
            // episodeDetails resolves against that base.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MAIN_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ApiInterface cdnService = retrofit.create(ApiInterface.class);

            // Sends the shared access token, the mediaId extra as the permalink, and a limit of
            // "50".
            callDramaList = cdnService.getCDNPlaylistByThisDrama(MainActivity.DM_ACCESS_TOKEN, getIntent().getStringExtra("mediaId"), "50");

            callDramaList.enqueue(new Callback<CDNCategory>() {
                @Override
                public void onResponse(Call<CDNCategory> call, Response<CDNCategory> response) {
                    // The raw response holds the request URL with the auth token, so only the status is logged
                    Log.d("urli", "HTTP " + response.code());
                    // As in the other branch, a non-2xx reply leaves this null and ends with the
                    // toast.
                    itemDramalist = response.body();
                    if (itemDramalist == null) {
                        Toast.makeText(CDNCatgegoryActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
                        return;
                    }
                    adapterCDNPlaylist = new AdapterCDNPlaylist(itemDramalist, CDNCatgegoryActivity.this);
                    recyclerView.setAdapter(adapterCDNPlaylist);
                    adapterCDNPlaylist.notifyDataSetChanged();
                    adapterCDNPlaylist.setOnItemClickListener(new AdapterCDNPlaylist.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(CDNCatgegoryActivity.this, VideoPlayer.class);
                            // Each episode must carry at least four resolution entries, read by
                            // index as 1080, 720, 480 and 360 in that order; with fewer, get
                            // throws IndexOutOfBoundsException when the row is tapped.
                            intent.putExtra("videoId", itemDramalist.episode.get(position).getVideo_url());
                            intent.putExtra("video_1080", itemDramalist.episode.get(position).getResolution().get(0).getUrl());
                            intent.putExtra("video_720", itemDramalist.episode.get(position).getResolution().get(1).getUrl());
                            intent.putExtra("video_480", itemDramalist.episode.get(position).getResolution().get(2).getUrl());
                            intent.putExtra("video_360", itemDramalist.episode.get(position).getResolution().get(3).getUrl());
                            intent.putExtra("image", itemDramalist.episode.get(position).getPoster_url());
                            intent.putExtra("title", itemDramalist.episode.get(position).getEpisode_title());
                            intent.putExtra("desc", itemDramalist.episode.get(position).getEpisode_story());
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public void onFailure(Call<CDNCategory> call, Throwable t) {
                    // Same cancel check as the cache-playlist loader, for the same reason.
                    if (!call.isCanceled()) {
                        Toast.makeText(CDNCatgegoryActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
                    }

                }
            });
        }

        // The list is set up after the request is enqueued; this works only because the replies
        // arrive later on the main thread.
        recyclerView = findViewById(R.id.rvDramaList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(CDNCatgegoryActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        // Passes the user's ad consent (non-personalised ads flag) to AdMob
        extras.putString("npa", MainActivity.consentStatusValue);
        // Top slot: a true flag shows the AdMob AdView; otherwise the else-if covers exactly the
        // remaining case and loads the Ad Manager view, so one of the two always loads.
        if (MainActivity.AndroidAdmobSingleMstatus) {
            AdView showAdmobSingleView = findViewById(R.id.adView2);
            showAdmobSingleView.setVisibility(View.VISIBLE);
            // Initialisation starts with an empty listener, and the ad is loaded right away
            // without waiting for it to complete.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // The AdMob and Ad Manager requests all carry the extras bundle, and with it the
            // consent flag.
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            showAdmobSingleView.loadAd(adRequest);
        } else if (!MainActivity.AndroidAdmobSingleMstatus) {
            mPublisherAdView = findViewById(R.id.publisherAdViews2);
            mPublisherAdView.setVisibility(View.VISIBLE);
            // The request is built first, but the size switch below still runs before loadAd,
            // which needs the ad sizes set.
            AdManagerAdRequest adRequestSingle = new AdManagerAdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            // Unknown or missing types fall back to a medium rectangle, and "catfish" maps to the
            // standard banner size.
            switch (String.valueOf(MainActivity.AndroidAdmobSingleMType)) {

                case "smartBanner":
                    mPublisherAdView.setAdSizes(AdSize.SMART_BANNER);
                    break;

                case "mediumRectangle":
                    mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                    break;

                case "catfish":
                    mPublisherAdView.setAdSizes(AdSize.BANNER);
                    break;

                case "largeBanner":
                    mPublisherAdView.setAdSizes(AdSize.LARGE_BANNER);
                    break;

                // String.valueOf turns a null type into the text "null", which matches no case and
                // so also gets the medium rectangle.
                default:
                    mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            }
            // The listener is attached after loadAd, and every override only calls super, so load
            // results trigger nothing on this screen.
            mPublisherAdView.loadAd(adRequestSingle);
            mPublisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
        // Footer slot: it follows the same flag pattern with its own flag, and its Ad Manager
        // variant always uses the standard banner size.
        if (MainActivity.AndroidAdmobHomeCatfishBStatus) {
            AdView showBottom = findViewById(R.id.footer_adview);
            showBottom.setVisibility(View.VISIBLE);
            // When both AdMob flags are true, MobileAds.initialize runs a second time in the same
            // onCreate.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            showBottom.loadAd(adRequest);
        } else if(!MainActivity.AndroidAdmobHomeCatfishBStatus) {
            mFooterAdView = findViewById(R.id.catfishFooterHome);
            mFooterAdView.setVisibility(View.VISIBLE);
            AdManagerAdRequest adRequestFooter = new AdManagerAdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mFooterAdView.setAdSizes(AdSize.BANNER);
            mFooterAdView.loadAd(adRequestFooter);
            mFooterAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        // Frees the ad views and drops a list reply that has not arrived yet.
        ((AdView) findViewById(R.id.adView2)).destroy();
        ((AdView) findViewById(R.id.footer_adview)).destroy();
        // The two AdMob views above are looked up and destroyed even if they were never shown. The
        // Ad Manager views exist only if their branch ran, hence the null checks.
        if (mPublisherAdView != null) mPublisherAdView.destroy();
        if (mFooterAdView != null) mFooterAdView.destroy();
        // Cancelling makes a pending call finish in onFailure with isCanceled true, so no toast
        // and no adapter update follow.
        if (callDmModel != null) callDmModel.cancel();
        if (callDramaList != null) callDramaList.cancel();
        super.onDestroy();
    }
}

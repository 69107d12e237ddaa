/*
 * Plays one video or live stream picked by the starting intent in one of three ways: locally
 * through ExoPlayer with IMA ads, in a WebView for "dm" items, or on a cast device when a cast
 * session is connecting or connected. onCreate reads the intent extras, sets up the toolbar, the
 * BlueKai tag and the cast button, and hands playback to a CastPlayer when casting. onResume
 * builds the fullscreen dialog, the control buttons and the local player only when the cast state
 * is NO_DEVICES_AVAILABLE or NOT_CONNECTED. onPause saves the window and position into
 * mResumeWindow and mResumePosition and releases the player, and initExoPlayer seeks back to them.
 * The fullscreen toggle and the bitrate dialog both work on the same playerView and player, and
 * mExoPlayerFullscreen records whether the view sits in the dialog or in main_media_frame.
 */
package com.renberia.arydigital.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;

import com.renberia.arydigital.MainActivity;
import com.renberia.arydigital.R;
import com.bluekai.sdk.BlueKai;
import com.bluekai.sdk.listeners.DataPostedListener;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ext.ima.ImaAdsMediaSource;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.VastAdsRequest;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.common.images.WebImage;

/**
 * Implements DataPostedListener; its one callback, onDataPosted, does nothing.
 */
public class VideoPlayer extends AppCompatActivity implements DataPostedListener {

    private int _xDelta;
    private int _yDelta;

    private BlueKai bk;
    private String versionAppName;
    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity, the main
     * thread, which lets mRunnable touch the action bar.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable;

    /**
     * Holds the URL of the chosen bitrate variant; initExoPlayer treats null as the live stream
     * and any other value as a progressive file to play.
     */
    public String video_url_changeable;

    // Keys for saved instance state.
    private final String STATE_RESUME_WINDOW = "resumeWindow";
    /**
     * Written in onSaveInstanceState; onCreate reads the window and position keys back, so a
     * recreated activity resumes at the same place.
     */
    private final String STATE_RESUME_POSITION = "resumePosition";
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";

    // Player.
    private SimpleExoPlayer player;
    /**
     * Its parent changes: it lives in main_media_frame normally and is moved into
     * mFullScreenDialog while fullscreen.
     */
    private PlayerView playerView;
    /**
     * Rebuilt on every initExoPlayer call, wrapping the current contentMediaSource.
     */
    private ImaAdsMediaSource imaAdsMediaSource;
    // Made once and kept across resumes, so the ads already played are not played again.
    private ImaAdsLoader imaAdsLoader;
    /**
     * An HLS source for the live stream or an extractor source for a single URL, chosen in
     * initExoPlayer.
     */
    private MediaSource contentMediaSource;

    // Source and ads URLs.
    private String exo_ads;
    private String exo_source;
    /**
     * Keeps the URL as it was at start; the cast MediaInfo uses this, not later bitrate choices.
     */
    private String videoUrls;

    // Saved instance state.
    private long mResumePosition;
    /**
     * Index of the player window to resume; together with mResumePosition, in milliseconds, it is
     * written by onPause and reloadPlayer.
     */
    private int mResumeWindow;
    /**
     * Stays true after onPause dismisses the dialog, so onResume can put the view back into a new
     * fullscreen dialog.
     */
    private boolean mExoPlayerFullscreen = false;

    // Cast context
    private CastContext mCastContext;
    /**
     * Registered at the end of onCreate and removed in onDestroy.
     */
    private CastStateListener castStateListener;

    // creating a variable for FrameLayout.
    private FrameLayout frameLayout;

    // creating a variable for ImageView.
    private ImageView mFullScreenIcon,mSetBitrateIcon;
    private FrameLayout mFullScreenButton;
    /**
     * Recreated by initFullscreenDialog on each local-mode onResume.
     */
    private Dialog mFullScreenDialog;
    private ImageView mCastVideos;

    private MainActivity mainActivity;

    // Video ads urls constants.
    public static final String TEST_TAG_URL = "https://pubads.g.doubleclick.net/gampad/live/ads?iu=/YOUR_NETWORK_CODE/YOUR_AD_UNIT&description_url=http%3A%2F%2Flive.tvchannel.example&env=vp&impl=s&correlator=&tfcd=0&npa=0&gdfp_req=1&output=vast&sz=640x480&min_ad_duration=10000&max_ad_duration=30000&unviewed_position_start=1";
    public static final String SAMPLE_1 = "https://cdn.tvchannel.example/videos/episode_1.mp4?Expires=1570858336&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both values start at 0, so on a first launch playback begins at window 0, position 0.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        if (savedInstanceState != null) {
            mResumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW);
            mResumePosition = savedInstanceState.getLong(STATE_RESUME_POSITION);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The same title extra is reused for the BlueKai value, the cast metadata and the cast
        // panel button text.
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // Without an action bar, onCreate stops here, and none of the BlueKai, cast, WebView or
        // hide-timer setup below runs.
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            // The version name is only passed to BlueKai; if the lookup fails it stays null and is
            // passed anyway.
            versionAppName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Instantiate the BlueKai object
        bk = BlueKai.getInstance(VideoPlayer.this, VideoPlayer.this, false, true, "YOUR_BLUEKAI_SITE_ID", versionAppName, this, null, true);
        // Records which title was opened, under a fixed key for this screen.
        bk.put("ARYDigital_Android", "VideoPlayer_" + getIntent().getStringExtra("title"));


        // find the id of a frame layout.
        FrameLayout main_frame = findViewById(R.id.main_media_frame);

        LinearLayout linearLayout = findViewById(R.id.cast_ll);

        Button button_show = findViewById(R.id.cast_btn_show);

        // get the instance of CastContext
        mCastContext = CastContext.getSharedInstance(VideoPlayer.this);

        // initializing the object of MediaRouteButton.
        final MediaRouteButton castButton = findViewById(R.id.castButton);
        // Connects the button to the cast route chooser of the shared CastContext.
        CastButtonFactory.setUpMediaRouteButton(VideoPlayer.this, castButton);

        Log.d("connectedIs","Connected" + mCastContext.getCastState());

        // Playback starts from the 360 variant; the bitrate dialog swaps in the other intent
        // extras. A top-five item sends its single URL as "videoId"; the live routes send neither.
        video_url_changeable = getIntent().getStringExtra("video_360");
        if (video_url_changeable == null) {
            video_url_changeable = getIntent().getStringExtra("videoId");
        }

        // Obtain the intent that started this activity.
        playerView = findViewById(R.id.exoplayer);
        Intent intent = getIntent();

        exo_source = intent.getStringExtra("exo_source");
        exo_ads = intent.getStringExtra("exo_ads");
        // The intent fields are copied once here; later bitrate choices change only
        // video_url_changeable.
        videoUrls = video_url_changeable;


        // For "dm" items the embed link is shown in a WebView and the player view is hidden, so
        // initExoPlayer makes no player for them.
        if ("dm".equals(getIntent().getStringExtra("vod_status"))){
            playerView.setVisibility(View.GONE);
            WebView webView = findViewById(R.id.webView);
            webView.setVisibility(View.VISIBLE);

            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(getIntent().getStringExtra("embedLink"));
        }

        // The cast state is read once; states other than CONNECTING and CONNECTED fall through and
        // leave the local layout visible.
        final int state = mCastContext.getCastState();
        switch (state) {
            case CastState.CONNECTING:
            case CastState.CONNECTED:
                // Hand playback over to the cast device and show the cast panel instead of the player.
                onPause();
                button_show.setText(getIntent().getStringExtra("title"));
                linearLayout.setVisibility(View.VISIBLE);

                main_frame.setVisibility(View.GONE);

                // Uses the same ad tag URL from MainActivity that the local ImaAdsLoader uses, so
                // both paths request the same ads.
                VastAdsRequest mVastAdsRequestLocal = new VastAdsRequest.Builder().setAdTagUrl(MainActivity.android_exo_ads_uri).build();

                final CastPlayer mCastPlayer = new CastPlayer(mCastContext);
                MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                // The cast receiver plays the 360 URL from the intent with the VMAP ad tag held by
                // MainActivity.
                MediaInfo mMediaInfo = new MediaInfo.Builder(videoUrls)
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setContentType("video/x-unknown")
                        .setVmapAdsRequest(mVastAdsRequestLocal)
                        .setMetadata(movieMetadata)
                        .build();
                MediaQueueItem mMediaQueueItem = new MediaQueueItem.Builder(mMediaInfo).build();
                final MediaQueueItem[] mediaItems = new MediaQueueItem[]{mMediaQueueItem};
                movieMetadata.putString(MediaMetadata.KEY_TITLE, getIntent().getStringExtra("title"));
                movieMetadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, getIntent().getStringExtra("title"));
                movieMetadata.addImage(new WebImage(Uri.parse(getIntent().getStringExtra("image"))));

                // When already connected the queue loads at once; while still connecting, loading
                // waits for the session through the listener below.
                if (mCastContext.getCastState() == CastState.CONNECTED) {

                    mCastPlayer.removeItem(0);
                    // Loads the one-item queue at index 0, starting 1000 ms (one second) into the
                    // stream, with repeat off.
                    mCastPlayer.loadItems(mediaItems, 0, 1000, Player.REPEAT_MODE_OFF);

                } else {

                    // Runs the same load as the connected branch once the session comes up, so a
                    // CONNECTING start still ends with the item playing on the receiver.
                    mCastPlayer.setSessionAvailabilityListener(new CastPlayer.SessionAvailabilityListener() {
                        @Override
                        public void onCastSessionAvailable() {

                            mCastPlayer.removeItem(0);

                            mCastPlayer.loadItems(mediaItems, 0, 1000, Player.REPEAT_MODE_OFF);


                            Log.d("CastPlayerStateAvail","CastPlayerStat: " + mCastPlayer.getPlaybackState());

                        }

                        @Override
                        public void onCastSessionUnavailable() {

                            Log.d("CastPlayerStateNotFound","CastPlayerStat: " + mCastPlayer.getPlaybackState());

                        }
                    });
                }
                break;
        }

        // Fires once, 5000 ms after onCreate; nothing here reposts it or shows the bar again.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Hide the action bar.
                getSupportActionBar().hide();
            }
        };

        // Post a Runnable with a delay of 5 seconds
        mHandler.postDelayed(mRunnable,5000);

        //HIDE THE MEDIA ROUTE BUTTON ON NO CAST DEVICE AVAILABLE
        if(mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE){
            //show the connection icon
            castButton.setVisibility(View.VISIBLE);
        }

        // Keeps the cast button in step with device discovery after onCreate: it hides on
        // NO_DEVICES_AVAILABLE and shows on any other state.
        castStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int state) {
                if (state == CastState.NO_DEVICES_AVAILABLE)
                {
                    //hide the media route button
                    castButton.setVisibility(View.GONE);

                } else {
                    //show the media route button (connection icon)
                    if (castButton.getVisibility() == View.GONE){

                        castButton.setVisibility(View.VISIBLE);
                    }

                }
            }
        };
        mCastContext.addCastStateListener(castStateListener);

    }

    /**
     * Callback required by DataPostedListener; it takes no action whether a BlueKai post succeeds
     * or fails.
     */
    @Override
    public void onDataPosted(boolean success, String message) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These values come from the last onPause or bitrate change, since those are the only
        // places that set them after onCreate.
        outState.putInt(STATE_RESUME_WINDOW, mResumeWindow);
        outState.putLong(STATE_RESUME_POSITION, mResumePosition);
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, mExoPlayerFullscreen);
        super.onSaveInstanceState(outState);
    }

    /**
     * A full-screen themed dialog that will host playerView. On back it first returns the view to
     * the main frame when fullscreen is on, then lets the dialog's default back handling dismiss
     * it.
     */
    private void initFullscreenDialog() {

        mFullScreenDialog =
                new Dialog(VideoPlayer.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                    public void onBackPressed() {
                        if (mExoPlayerFullscreen)
                            closeFullscreenDialog();
                        super.onBackPressed();
                    }
                };
    }

    /**
     * The view must be removed from its current parent before addContentView, because an Android
     * view can belong to only one parent and adding it twice throws. The icon then switches to the
     * shrink drawable, and the flag is set before the dialog shows.
     */
    private void openFullscreenDialog() {


        ((ViewGroup) playerView.getParent()).removeView(playerView);
        mFullScreenDialog.addContentView(
                playerView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                           ViewGroup.LayoutParams.MATCH_PARENT));
        mFullScreenIcon.setImageDrawable(
                ContextCompat.getDrawable(VideoPlayer.this, R.drawable.ic_fullscreen_skrink));
        mExoPlayerFullscreen = true;
        mFullScreenDialog.show();

    }

    /**
     * Reverses openFullscreenDialog: the view is detached from the dialog's content and added back
     * to main_media_frame, the flag is cleared, the dialog is dismissed, and the expand icon
     * returns.
     */
    private void closeFullscreenDialog() {



        ((ViewGroup) playerView.getParent()).removeView(playerView);
        ((FrameLayout) findViewById(R.id.main_media_frame)).addView(playerView);
        mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();
        mFullScreenIcon.setImageDrawable(
                ContextCompat.getDrawable(VideoPlayer.this, R.drawable.ic_fullscreen_expand));

    }

    /**
     * Looks up the fullscreen and settings icons inside the player's control view, so the
     * controller layout must contain exo_fullscreen_icon and exo_setting_button. Called from
     * onResume before initExoPlayer, which sets the player on the same view.
     */
    private void initFullscreenButton() {



        PlaybackControlView controlView = playerView.findViewById(R.id.exo_controller);
        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        mSetBitrateIcon = controlView.findViewById(R.id.exo_setting_button);
        mFullScreenIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mExoPlayerFullscreen picks the direction, so repeated taps alternate between
                // open and close.
                if (!mExoPlayerFullscreen)
                    openFullscreenDialog();
                else
                    closeFullscreenDialog();
            }
        });

        mSetBitrateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new layout is inflated for each tap, so radio buttons from an earlier dialog
                // are not reused and no choice carries over.
                final View layout_per = LayoutInflater.from(VideoPlayer.this).inflate(R.layout.layout_bitrate, null);
                layout_per.setBackgroundColor(Color.TRANSPARENT);
                RadioButton bit_360 = layout_per.findViewById(R.id.bit_360);
                RadioButton bit_480 = layout_per.findViewById(R.id.bit_480);
                RadioButton bit_720 = layout_per.findViewById(R.id.bit_720);
                RadioButton bit_1080 = layout_per.findViewById(R.id.bit_1080);

                AlertDialog.Builder mBuilder = new AlertDialog.Builder(VideoPlayer.this);
                mBuilder.setInverseBackgroundForced(false);
                mBuilder.setView(layout_per);

                // OK has no action of its own, because picking a radio button already closes the
                // dialog and reloads. With setCancelable(false), back or an outside tap does not
                // close it; only a button or a pick does.
                mBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });

                final AlertDialog dialog = mBuilder.create();
                dialog.show();
                // A bitrate choice replaces video_url_changeable and plays it on from the current
                // position.
                bit_360.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        dialog.cancel();

                        // reloadPlayer reads video_url_changeable, so it must be set first. If the
                        // intent lacks this extra, the value becomes null and initExoPlayer takes
                        // the live HLS branch.
                        video_url_changeable = getIntent().getStringExtra("video_360");
                        Toast.makeText(VideoPlayer.this, "360", Toast.LENGTH_SHORT).show();
                        reloadPlayer();

                    }
                });

                bit_480.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        dialog.cancel();
                        // Same steps as the 360 choice, reading the video_480 extra.
                        video_url_changeable = getIntent().getStringExtra("video_480");
                        Toast.makeText(VideoPlayer.this, "480", Toast.LENGTH_SHORT).show();
                        reloadPlayer();

                    }
                });

                bit_720.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        dialog.cancel();
                        // Same steps as the 360 choice, reading the video_720 extra.
                        video_url_changeable = getIntent().getStringExtra("video_720");
                        Toast.makeText(VideoPlayer.this, "720", Toast.LENGTH_SHORT).show();
                        reloadPlayer();

                    }
                });

                bit_1080.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        dialog.cancel();
                        // Same steps as the 360 choice, reading the video_1080 extra.
                        video_url_changeable = getIntent().getStringExtra("video_1080");
                        Toast.makeText(VideoPlayer.this, "1080", Toast.LENGTH_SHORT).show();
                        reloadPlayer();

                    }
                });



            }
        });
    }

    /**
     * Builds a fresh player each call. It creates the player and attaches it to playerView, picks
     * the content source, wraps it with the IMA ads source, seeks for on-demand video, then
     * prepares and starts playback.
     */
    private void initExoPlayer() {
        // "dm" items play in the WebView, so no local player is made for them.
        if ("dm".equals(getIntent().getStringExtra("vod_status"))) {
            return;
        }
        // A new DefaultTrackSelector comes with each player, since the old player is released
        // before this runs.
        SimpleExoPlayer player =
                ExoPlayerFactory.newSimpleInstance(
                        this, new DefaultTrackSelector());
        playerView.setPlayer(player);
        this.player = player;

        // Serves the HLS live stream and the ad media; the on-demand URL uses its own HTTP factory
        // below.
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayer"));

        if (video_url_changeable == null) {
            // No video URL was sent: this is the live stream, played from the HLS path that the
            // ad config gives.
            contentMediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                              .setAllowChunklessPreparation(true)
                              .createMediaSource(Uri.parse(MainActivity.android_exo_path));
        } else {
            // Progressive on-demand source for the chosen URL, sending the app's package name as
            // the HTTP user agent, with no event handler or listener.
            contentMediaSource = new ExtractorMediaSource(Uri.parse(video_url_changeable),
                    new DefaultHttpDataSourceFactory(super.getPackageName()), new DefaultExtractorsFactory(),
                    null, null);
        }

        if (imaAdsLoader == null) {
            imaAdsLoader = new ImaAdsLoader(this, Uri.parse(MainActivity.android_exo_ads_uri));
        }
        // Wraps the content so IMA inserts ads around it, using playerView as the container for
        // the ad UI.
        imaAdsMediaSource = new ImaAdsMediaSource(contentMediaSource, dataSourceFactory, imaAdsLoader, playerView);

        // A video goes on from the window and position saved at the last pause or choice; the
        // live stream starts where the stream is.
        if (video_url_changeable != null) {
            // For example, a pause at 95,000 ms in window 0 gives seekTo(0, 95000) before prepare,
            // so playback continues there.
            player.seekTo(mResumeWindow, mResumePosition);
        }
        player.prepare(imaAdsMediaSource);
        player.setPlayWhenReady(true);

    }

    // Restarts local playback on video_url_changeable from the current position.
    private void reloadPlayer() {
        // The position is read before release because a released player can no longer report it.
        // For example, switching to 720 at 42,300 ms resumes the 720 URL at 42,300 ms.
        mResumeWindow = player.getCurrentWindowIndex();
        // Clamped at zero so a negative position never reaches seekTo.
        mResumePosition = Math.max(0, player.getContentPosition());
        player.release();
        initExoPlayer();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Detaches the player from the view and drops the field; the release already happened in
     * onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();

        playerView.setPlayer(null);
        player = null;
    }

    /**
     * Local playback is rebuilt on every resume, since onPause released the last player. The
     * CONNECTING state has no case, so no local player or controls are built while a session is
     * connecting.
     */
    @Override
    protected void onResume() {
        super.onResume();

        final int state = mCastContext.getCastState();
        switch (state) {
            case CastState.NO_DEVICES_AVAILABLE:
            case CastState.NOT_CONNECTED:
                // Play locally when not casting.
                initFullscreenDialog();
                initFullscreenButton();
                initExoPlayer();

                break;

            case CastState.CONNECTED:

                break;
        }

        // Restores fullscreen after a pause: the flag survived onPause, so the view is moved into
        // the dialog that was just created and the shrink icon is shown again.
        if (mExoPlayerFullscreen) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
            mFullScreenDialog.addContentView(
                    playerView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            mFullScreenIcon.setImageDrawable(
                    ContextCompat.getDrawable(VideoPlayer.this, R.drawable.ic_fullscreen_skrink));
            mFullScreenDialog.show();

        }


    }

    /**
     * Saves the window and position and then releases the player, so the next initExoPlayer can
     * seek back. The fullscreen flag is left as it is for onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Guards the cast and "dm" paths, where no local player was attached, and the early
        // onPause call from onCreate.
        if (playerView != null && playerView.getPlayer() != null) {
            mResumeWindow = this.playerView.getPlayer().getCurrentWindowIndex();
            mResumePosition = Math.max(0, playerView.getPlayer().getContentPosition());

            playerView.getPlayer().release();
        }
        if (mFullScreenDialog != null)
            mFullScreenDialog.dismiss();
    }


    /**
     * Unregisters from the shared CastContext so it no longer calls into this finished activity,
     * and releases the ads loader, which was kept across resumes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(castStateListener);
        }
        if (imaAdsLoader != null) {
            imaAdsLoader.release();
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) { //(if SDK version is between Android 5 and 7 then override config)
            // Clears only the night bits of uiMode on API 21 to 24 and keeps the type bits; for
            // example, 0x21 (night yes, normal type) & ~0x30 gives 0x01.
            overrideConfiguration.uiMode = overrideConfiguration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }


}

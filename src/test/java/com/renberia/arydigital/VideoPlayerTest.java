/*
 * Exercises VideoPlayer, the screen opened by CDN episodes, dm clips, top picks and the toolbar
 * live action, reaching it from the home screen through ScreensTest's helpers. Playback is checked
 * by unwrapping the player's media source: content asserts it is an IMA ads source with the VAST
 * tag under BASE and returns the wrapped content source, and played returns that source's URI. The
 * tests cover the default 360 stream with its auto-hiding toolbar, fullscreen, bitrate switching,
 * state kept across a lifecycle restart, the dm web view path, cast mode and the live HLS stream.
 */
package com.renberia.arydigital;

import static com.renberia.arydigital.ScreensTest.BASE;
import static com.renberia.arydigital.ScreensTest.assertScreen;
import static com.renberia.arydigital.ScreensTest.openList;
import static com.renberia.arydigital.ScreensTest.tapped;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ext.ima.ImaAdsMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.renberia.arydigital.Activities.VideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class VideoPlayerTest extends AppTest {

    /**
     * The third home drama row is the CDN show, and tapping its first episode yields an intent
     * that carries the per-resolution URLs.
     */
    private Intent episode() throws Exception {
        MainActivity app = startApp();
        return tapped(openList(tapped(app, R.id.rvHDDramaOst, 2), R.id.rvDramaList), R.id.rvDramaList, 0);
    }

    /**
     * Fails unless the player's source is an ImaAdsMediaSource whose ad tag is BASE plus
     * ads/vast.xml, so each playback check in this class also checks the ads wrapper.
     */
    private static MediaSource content(PlayerView view) {
        ImaAdsMediaSource ads = (ImaAdsMediaSource) ((SimpleExoPlayer) view.getPlayer()).getMediaSource();
        assertEquals(Uri.parse(BASE + "ads/vast.xml"), ads.getImaAdsLoader().getAdTagUri());
        return ads.getContentMediaSource();
    }

    /**
     * Casts the content to ExtractorMediaSource, so it suits progressive files only. The live HLS
     * test calls content directly instead.
     */
    private static Uri played(VideoPlayer screen) {
        return ((ExtractorMediaSource) content(screen.findViewById(R.id.exoplayer))).getUri();
    }

    @Test
    public void cdnEpisodePlays360InsideImaAdsAndHidesTheBar() throws Exception {
        Intent episode = episode();
        VideoPlayer screen = open(episode);
        // With no quality chosen yet, the 360 URL is the one that plays, and it starts with
        // playWhenReady set.
        assertEquals(Uri.parse(episode.getStringExtra("video_360")), played(screen));
        PlayerView view = screen.findViewById(R.id.exoplayer);
        assertTrue(((SimpleExoPlayer) view.getPlayer()).getPlayWhenReady());
        assertTrue(screen.getSupportActionBar().isShowing());
        // Idling the main looper for five seconds lets the toolbar's hide timer run. Before that
        // the bar is still showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(screen.getSupportActionBar().isShowing());
    }

    @Test
    public void fullscreenBitrateAndSavedState() throws Exception {
        Intent episode = episode();
        // A controller is built instead of calling open so the test can save instance state and
        // drive the lifecycle.
        ActivityController<VideoPlayer> player = Robolectric.buildActivity(VideoPlayer.class, episode).setup();
        VideoPlayer screen = player.get();
        ImageView icon = screen.findViewById(R.id.exo_fullscreen_icon);
        icon.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Entering fullscreen shows a dialog and swaps the icon to the shrink drawable. The saved
        // state then records fullscreen with window 0 and position 0, because nothing has played
        // yet.
        assertEquals(R.drawable.ic_fullscreen_skrink, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Bundle saved = new Bundle();
        player.saveInstanceState(saved);
        assertTrue(saved.getBoolean("playerFullscreen"));
        assertEquals(0, saved.getInt("resumeWindow", -1));
        assertEquals(0, saved.getLong("resumePosition", -1));
        icon.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.ic_fullscreen_expand, shadowOf(icon.getDrawable()).getCreatedFromResId());

        PlayerView view = screen.findViewById(R.id.exoplayer);
        ((SimpleExoPlayer) view.getPlayer()).seekTo(0, 42000);
        // After seeking to 42000 ms, choosing 480 in the settings dialog closes the dialog and
        // reloads the 480 URL at the same position.
        screen.findViewById(R.id.exo_setting_button).performClick();
        Dialog bitrate = ShadowDialog.getLatestDialog();
        bitrate.findViewById(R.id.bit_480).performClick();
        assertFalse(bitrate.isShowing());
        assertEquals(Uri.parse(episode.getStringExtra("video_480")), played(screen));
        assertEquals(42000, view.getPlayer().getContentPosition());
        // The ads loader is captured so the test can show that the restart keeps this same
        // instance rather than building a new one.
        ImaAdsLoader ads = ((ImaAdsMediaSource) ((SimpleExoPlayer) view.getPlayer()).getMediaSource()).getImaAdsLoader();
        // A full pause, stop, restart and resume cycle keeps the chosen 480 stream and the 42000
        // ms position.
        player.pause().stop().restart().resume();
        assertEquals(Uri.parse(episode.getStringExtra("video_480")), played(screen));
        assertEquals(42000, view.getPlayer().getContentPosition());
        assertSame(ads, ((ImaAdsMediaSource) ((SimpleExoPlayer) view.getPlayer()).getMediaSource()).getImaAdsLoader());
    }

    @Test
    public void dmTopFiveAndCastItems() throws Exception {
        MainActivity app = startApp();
        // Row 0 of the dm show opens VideoPlayer in web mode. The embed link loads in the WebView,
        // the ExoPlayer view is hidden, and no player exists even after pausing and resuming.
        Intent clip = tapped(openList(tapped(app, R.id.rvHDDramaOst, 1), R.id.rvDramaList), R.id.rvDramaList, 0);
        ActivityController<VideoPlayer> dm = Robolectric.buildActivity(VideoPlayer.class, clip).setup();
        WebView web = dm.get().findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, dm.get().findViewById(R.id.exoplayer).getVisibility());
        assertEquals(clip.getStringExtra("embedLink"), shadowOf(web).getLastLoadedUrl());
        dm.pause().resume();
        assertNull(((PlayerView) dm.get().findViewById(R.id.exoplayer)).getPlayer());
        dm.pause().stop().destroy();

        // Row 1 of the top picks list opens VideoPlayer, which plays its mp4 directly inside the
        // ads wrapper.
        Intent top = tapped(app, R.id.rvDrama_one, 1);
        assertScreen(VideoPlayer.class, top);
        assertEquals(Uri.parse(BASE + "videos/top2.mp4"), played(open(top)));

        // With the cast state set to connected, the screen shows the cast panel titled with the
        // show instead of the local media frame. It loads the same mp4 URL into the cast player.
        CastContext.setCastState(CastState.CONNECTED);
        VideoPlayer cast = open(top);
        assertEquals(View.VISIBLE, cast.findViewById(R.id.cast_ll).getVisibility());
        assertEquals(View.GONE, cast.findViewById(R.id.main_media_frame).getVisibility());
        assertEquals(View.GONE, dm.get().findViewById(R.id.castButton).getVisibility());
        assertEquals("Top Picks: Open Roads", ((TextView) cast.findViewById(R.id.cast_btn_show)).getText().toString());
        assertEquals(BASE + "videos/top2.mp4", CastPlayer.getLastLoaded().getItems()[0].getMedia().getContentId());
    }

    @Test
    public void toolbarLivePlaysTheHlsStreamInsideImaAds() throws Exception {
        MainActivity app = startApp();
        ((Toolbar) app.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_live, 0);
        // The live action in the main toolbar starts VideoPlayer on an HLS stream, so the content
        // is cast to HlsMediaSource rather than read through played.
        Intent live = started(app);
        assertScreen(VideoPlayer.class, live);
        VideoPlayer screen = open(live);
        HlsMediaSource stream = (HlsMediaSource) content(screen.findViewById(R.id.exoplayer));
        assertEquals(Uri.parse(BASE + "live/stream.m3u8"), stream.getUri());
    }
}

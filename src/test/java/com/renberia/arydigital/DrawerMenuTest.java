/*
 * Checks that each drawer entry and the toolbar live action start the right screen with the right
 * extras. It also checks that the settings button turns night mode on and restarts the home page.
 * pick fires a menu item and returns the intent it started. assertPlaysLive opens the player and
 * inspects the HLS source and IMA ad tag built from the served config.
 */
package com.renberia.arydigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.navigation.NavigationView;
import com.renberia.arydigital.Activities.CategoryActivity;
import com.renberia.arydigital.Activities.CategoryActivityFull;
import com.renberia.arydigital.Activities.PostCategory;
import com.renberia.arydigital.Activities.VideoPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DrawerMenuTest extends AppTest {

    /**
     * Going through performIdentifierAction runs the activity's own item handler, as a real tap
     * would; the method returns the next started screen, or null.
     */
    static Intent pick(MainActivity app, int id) {
        Menu menu = ((NavigationView) app.findViewById(R.id.navview)).getMenu();
        menu.performIdentifierAction(id, 0);
        return started(app);
    }

    static void assertPlaysLive(VideoPlayer player) {
        String base = System.getProperty("arydigital.feeds");
        PlayerView view = player.findViewById(R.id.exoplayer);
        // The player must wrap the HLS content in an IMA ads source; any other source type fails
        // here with a ClassCastException rather than an assertion message.
        ImaAdsMediaSource source = (ImaAdsMediaSource) ((SimpleExoPlayer) view.getPlayer()).getMediaSource();
        assertEquals(base + "live/stream.m3u8", ((HlsMediaSource) source.getContentMediaSource()).getUri().toString());
        assertEquals(base + "ads/vast.xml", source.getImaAdsLoader().getAdTagUri().toString());
    }

    @Test
    public void drawerOpensEachScreen() throws Exception {
        MainActivity app = startApp();
        Intent live = pick(app, R.id.nav_live);
        assertScreen(VideoPlayer.class, live);
        assertPlaysLive(open(live));

        Intent trending = pick(app, R.id.nav_trending);
        assertScreen(CategoryActivityFull.class, trending);
        assertEquals("OnAir", trending.getStringExtra("screenType"));
        // Archive opens the same full category screen as trending, and only the screenType extra
        // tells the two apart.
        assertEquals("OldDrama", pick(app, R.id.nav_archive).getStringExtra("screenType"));

        Intent clips = pick(app, R.id.nav_hotclips);
        assertScreen(CategoryActivity.class, clips);
        assertEquals("PLmKZbvPcLMmwQLMfaRZTERoZ5LeGHkX9H", clips.getStringExtra("playlistId"));
        // Opening the playlist must fill its list from the served playlist, which proves the
        // playlistId extra can be used.
        CategoryActivity list = open(clips);
        waitFor(() -> filled(list, R.id.rvDramaList));

        Intent blogs = pick(app, R.id.nav_drama_blogs);
        assertScreen(PostCategory.class, blogs);
        assertEquals("blogs", blogs.getStringExtra("cat"));
        assertEquals("drama-reviews", pick(app, R.id.nav_drama_reviews).getStringExtra("cat"));

        // Home starts MainActivity again and finishes the current instance instead of staying on
        // it.
        assertScreen(MainActivity.class, pick(app, R.id.nav_home));
        assertTrue(app.isFinishing());
    }

    @Test
    public void toolbarMenuOpensLiveAndHoldsCastButton() throws Exception {
        MainActivity app = startApp();
        Menu menu = ((Toolbar) app.findViewById(R.id.toolbar)).getMenu();
        // The cast button must be present in the toolbar menu.
        assertNotNull(menu.findItem(R.id.media_route_menu_item));
        menu.performIdentifierAction(R.id.action_live, 0);
        Intent live = started(app);
        assertScreen(VideoPlayer.class, live);
        assertPlaysLive(open(live));
    }

    @Test
    public void settingsTurnsNightModeOnAndRestarts() {
        MainActivity app = startApp();
        // One click shows a toast, sets the default night mode to yes and restarts the home page;
        // AppTest.restore puts night mode back afterwards.
        Intent restart = click(app, R.id.setting);
        assertEquals("Setting Clicked", ShadowToast.getTextOfLatestToast());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertScreen(MainActivity.class, restart);
        assertTrue(app.isFinishing());
    }
}

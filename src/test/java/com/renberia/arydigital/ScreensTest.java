/*
 * Drives the app's secondary screens end to end under Robolectric, using helpers inherited from
 * AppTest. Each test starts the main activity and follows a click, list tap or menu item into a
 * category, post, CDN or video screen. It then checks the intent extras that screen receives and
 * what it lists. The static helpers here are also used by VideoPlayerTest: openList opens a screen
 * and waits until a given RecyclerView has items, tapped taps a row and returns the intent
 * started, and title scrolls a row into view before reading its title. Expected image, embed and
 * video URLs are all built from BASE.
 */
package com.renberia.arydigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.navigation.NavigationView;
import com.renberia.arydigital.Activities.CDNCatgegoryActivity;
import com.renberia.arydigital.Activities.CategoryActivity;
import com.renberia.arydigital.Activities.CategoryActivityFull;
import com.renberia.arydigital.Activities.DramaCategory;
import com.renberia.arydigital.Activities.NewsDetailActivity;
import com.renberia.arydigital.Activities.PostCategory;
import com.renberia.arydigital.Activities.VideoPlayer;
import com.renberia.arydigital.Activities.VideoSingle;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.util.Collections;

public class ScreensTest extends AppTest {
    /**
     * Root URL of the test feeds, read from the arydigital.feeds system property. If the property
     * is unset this is null, and every BASE-prefixed expectation would begin with the text "null".
     */
    static final String BASE = System.getProperty("arydigital.feeds");
    /**
     * Developer key that the playlist and play intents are expected to carry.
     */
    static final String KEY = "standin-developer-key";

    /**
     * Opening the screen is not enough because its list fills asynchronously. Waiting for filled
     * before returning lets callers count and tap rows straight away.
     */
    static <T extends Activity> T openList(Intent intent, int list) throws Exception {
        T screen = open(intent);
        waitFor(() -> filled(screen, list));
        return screen;
    }

    /**
     * Taps row pos of the list and returns the intent the activity started in response. Callers
     * pass that intent to assertScreen or open it.
     */
    static Intent tapped(Activity a, int list, int pos) {
        tap(a, list, pos);
        return started(a);
    }

    static String title(Activity a, int list, int pos) {
        RecyclerView rv = a.findViewById(list);
        // RecyclerView binds holders only for rows laid out on screen, so the row is scrolled to
        // and the main looper idled first. Without this a far row, such as position 12, would have
        // no holder and itemView would throw.
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return text(rv.findViewHolderForAdapterPosition(pos).itemView, R.id.title);
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if it is absent.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Passes only once ivImage holds a BitmapDrawable, that is, once a decoded bitmap has been set
     * rather than some other drawable or none.
     */
    static void assertPictureShown(Activity a) {
        ImageView picture = a.findViewById(R.id.ivImage);
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * The Daily Soaps link opens DramaCategory with an int screenType of 3. Its two-column grid
     * holds two shows, each routed by its source: row 0 goes to the CDN screen with a mediaId and
     * no vod_status, and row 1 goes to CategoryActivity with a playlist id.
     */
    @Test
    public void dramaCategoryShowsItsSectionAndRoutesByCdn() throws Exception {
        MainActivity app = startApp();
        Intent more = click(app, R.id.tv_hd_dailySoap2);
        assertScreen(DramaCategory.class, more);
        assertEquals(3, more.getIntExtra("screenType", 0));
        DramaCategory screen = openList(more, R.id.rvDramas);
        assertEquals("Daily Soaps", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView grid = screen.findViewById(R.id.rvDramas);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, count(screen, R.id.rvDramas));
        assertEquals("Home and Hearth", title(screen, R.id.rvDramas, 0));

        Intent cdn = tapped(screen, R.id.rvDramas, 0);
        assertScreen(CDNCatgegoryActivity.class, cdn);
        assertEquals("home-and-hearth", cdn.getStringExtra("mediaId"));
        assertFalse(cdn.hasExtra("vod_status"));
        Intent yt = tapped(screen, R.id.rvDramas, 1);
        assertScreen(CategoryActivity.class, yt);
        assertEquals("PLstandinTwoCourtyards", yt.getStringExtra("playlistId"));

        // With the default ad flags the Ad Manager slots are visible: a medium rectangle at the
        // top and a banner as footer.
        AdManagerAdView top = screen.findViewById(R.id.publisherAdViews2);
        AdManagerAdView footer = screen.findViewById(R.id.catfishFooterHome);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertSame(AdSize.MEDIUM_RECTANGLE, top.getAdSizes()[0]);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertSame(AdSize.BANNER, footer.getAdSizes()[0]);
    }

    @Test
    public void dramaCategoryTypesPickTheirSectionAndFlagsPickAdMob() throws Exception {
        // Both AdMob flags are switched on in adsManager.json before startApp, so the started app
        // reads them and swaps the Ad Manager views for the AdMob ones.
        edit("adsManager.json", "\"AndroidAdmobSingleMstatus\": false", "\"AndroidAdmobSingleMstatus\": true");
        edit("adsManager.json", "\"AndroidAdmobHomeCatfishBstatus\": false", "\"AndroidAdmobHomeCatfishBstatus\": true");
        MainActivity app = startApp();
        // The live shows and comedy links reuse DramaCategory, and each shows the first show of
        // its own section.
        DramaCategory live = openList(click(app, R.id.tv_hd_liveshows2), R.id.rvDramas);
        assertEquals("The Late Table", title(live, R.id.rvDramas, 0));
        DramaCategory comedy = openList(click(app, R.id.tv_hd_comedy2), R.id.rvDramas);
        assertEquals("Funny Side Up", title(comedy, R.id.rvDramas, 0));

        DramaCategory soap = openList(click(app, R.id.tv_hd_dailySoap2), R.id.rvDramas);
        assertEquals(View.GONE, soap.findViewById(R.id.publisherAdViews2).getVisibility());
        assertEquals(View.GONE, soap.findViewById(R.id.catfishFooterHome).getVisibility());
        for (int id : new int[] {R.id.adView2, R.id.footer_adview}) {
            AdView ad = soap.findViewById(id);
            assertEquals(View.VISIBLE, ad.getVisibility());
            // An npa extra of "0" asks AdMob for personalised ads, because the consent dialog was
            // not declined in this test.
            assertEquals("0", ad.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        }
        AdView liveFooter = live.findViewById(R.id.footer_adview);
        assertEquals("0", liveFooter.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    /**
     * The blogs link opens PostCategory with cat "blogs", which lists 13 posts. The last row, at
     * position 12, passes its id, title, full image URL and raw HTML description to
     * NewsDetailActivity.
     */
    @Test
    public void postCategoryListsUpTo50PostsOfItsCategory() throws Exception {
        MainActivity app = startApp();
        Intent more = click(app, R.id.tv_heading_six2);
        assertScreen(PostCategory.class, more);
        assertEquals("blogs", more.getStringExtra("cat"));
        PostCategory blogs = openList(more, R.id.rvPosts);
        assertEquals(13, count(blogs, R.id.rvPosts));
        Intent post = tapped(blogs, R.id.rvPosts, 12);
        assertScreen(NewsDetailActivity.class, post);
        assertEquals("113", post.getStringExtra("videoId"));
        assertEquals("Filming in the Rain", post.getStringExtra("title"));
        assertEquals(BASE + "img/poster.png", post.getStringExtra("image"));
        assertEquals("<p>Weather, schedules and patience.</p>", post.getStringExtra("desc"));

        ((NavigationView) app.findViewById(R.id.navview)).getMenu()
                .performIdentifierAction(R.id.nav_drama_reviews, 0);
        // The drama reviews item in the drawer is started by the main activity itself, so the
        // intent is read from app rather than from a tapped list.
        PostCategory reviews = openList(started(app), R.id.rvPosts);
        assertEquals(3, count(reviews, R.id.rvPosts));
        assertEquals("Review: Morning Tide", title(reviews, R.id.rvPosts, 0));
    }

    @Test
    public void cdnScreenListsDmClipsAndOpensThePlaylist() throws Exception {
        // Declining the dialog shown at startup through its negative button makes the ad requests
        // on the next screen carry npa "1", meaning non-personalised ads.
        MainActivity app = startApp();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Row 1 of the home drama list is a dm show, so the CDN screen lists its two clips.
        CDNCatgegoryActivity dm = openList(tapped(app, R.id.rvHDDramaOst, 1), R.id.rvDramaList);
        for (int slot : new int[] {R.id.publisherAdViews2, R.id.catfishFooterHome}) {
            AdManagerAdView ad = dm.findViewById(slot);
            assertEquals("1", ad.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        }
        assertEquals(2, count(dm, R.id.rvDramaList));
        assertEquals("Paper Lanterns - Clip 1", title(dm, R.id.rvDramaList, 0));
        // A dm clip opens VideoPlayer with vod_status "dm" and an embed link instead of
        // per-resolution video URLs.
        Intent clip = tapped(dm, R.id.rvDramaList, 1);
        assertScreen(VideoPlayer.class, clip);
        assertEquals("dm", clip.getStringExtra("vod_status"));
        assertEquals(BASE + "embed/dm-paper-lanterns-2", clip.getStringExtra("embedLink"));

        // The floating button opens the whole dm playlist and passes the developer key.
        Intent playlist = click(dm, R.id.fab);
        assertEquals("dm-paper-lanterns", playlist.getStringExtra("playlist_id"));
        assertEquals(KEY, playlist.getStringExtra("developer_key"));
    }

    @Test
    public void cdnScreenAsksForTokenMediaIdAnd50Episodes() throws Exception {
        // The first episode line is repeated 60 times so the feed holds more than 50 episodes,
        // while the screen still lists exactly 50.
        String file = "episodes/morning-tide.jsonl";
        String first = Files.readAllLines(DATA.resolve(file)).get(0);
        edit(file, first, String.join("\n", Collections.nCopies(60, first)));
        MainActivity app = startApp();
        CDNCatgegoryActivity cdn = openList(tapped(app, R.id.rvHDDramaOst, 2), R.id.rvDramaList);
        assertEquals(50, count(cdn, R.id.rvDramaList));
        assertEquals("Morning Tide - Episode 1", title(cdn, R.id.rvDramaList, 0));
        Intent episode = tapped(cdn, R.id.rvDramaList, 0);
        assertScreen(VideoPlayer.class, episode);
        // A CDN episode hands VideoPlayer one URL per resolution, under the keys video_1080,
        // video_720, video_480 and video_360.
        for (String res : new String[] {"1080", "720", "480", "360"}) {
            assertEquals(BASE + "videos/morning-tide-e1-" + res + ".mp4", episode.getStringExtra("video_" + res));
        }
    }

    /**
     * Row 0 of the home drama list opens CategoryActivity. Its rows open VideoSingle with the
     * video id, poster, title and description.
     */
    @Test
    public void categoryActivityListsThePlaylist() throws Exception {
        MainActivity app = startApp();
        CategoryActivity list = openList(tapped(app, R.id.rvHDDramaOst, 0), R.id.rvDramaList);
        assertEquals(2, count(list, R.id.rvDramaList));
        assertEquals("Silent Rivers - Video 2", title(list, R.id.rvDramaList, 1));
        Intent video = tapped(list, R.id.rvDramaList, 1);
        assertScreen(VideoSingle.class, video);
        assertEquals("ytSilent002", video.getStringExtra("videoId"));
        assertEquals(BASE + "img/poster.png", video.getStringExtra("image"));
        assertEquals("Silent Rivers - Video 2", video.getStringExtra("title"));
        assertEquals("Video 2 of Silent Rivers.", video.getStringExtra("desc"));
    }

    /**
     * screenType is the String "OnAir" here, unlike the int DramaCategory receives. The four shows
     * in the grid route three ways: a plain playlist goes to CategoryActivity, a dm show goes to
     * the CDN screen with vod_status and its playlist id, and a CDN show goes there with a mediaId
     * only.
     */
    @Test
    public void categoryActivityFullRoutesByVodStatus() throws Exception {
        MainActivity app = startApp();
        Intent more = click(app, R.id.tv_hd_dramaost2);
        assertScreen(CategoryActivityFull.class, more);
        assertEquals("OnAir", more.getStringExtra("screenType"));
        CategoryActivityFull grid = openList(more, R.id.rvDramas);
        assertEquals(4, count(grid, R.id.rvDramas));
        assertEquals("The Late Table", title(grid, R.id.rvDramas, 3));

        Intent plain = tapped(grid, R.id.rvDramas, 0);
        assertScreen(CategoryActivity.class, plain);
        assertEquals("PLstandinSilentRivers", plain.getStringExtra("playlistId"));
        Intent dm = tapped(grid, R.id.rvDramas, 1);
        assertScreen(CDNCatgegoryActivity.class, dm);
        assertEquals("dm", dm.getStringExtra("vod_status"));
        assertEquals("dm-paper-lanterns", dm.getStringExtra("playlistId"));
        Intent cdn = tapped(grid, R.id.rvDramas, 2);
        assertScreen(CDNCatgegoryActivity.class, cdn);
        assertEquals("morning-tide", cdn.getStringExtra("mediaId"));
        assertFalse(cdn.hasExtra("vod_status"));
    }

    /**
     * The description is trimmed before comparing because it is rendered from HTML and may carry
     * trailing whitespace.
     */
    @Test
    public void newsDetailShowsThePost() throws Exception {
        MainActivity app = startApp();
        Intent post = tapped(app, R.id.rvBlogs, 0);
        assertScreen(NewsDetailActivity.class, post);
        NewsDetailActivity news = open(post);
        View page = news.getWindow().getDecorView();
        assertEquals("Ten Dramas to Watch This Winter", text(page, R.id.tvTitle));
        assertEquals("Our picks for cold evenings.", text(page, R.id.tvDesc).trim());
        assertPictureShown(news);
    }

    /**
     * The play button on VideoSingle passes video_id and the developer key to the player it
     * starts.
     */
    @Test
    public void videoSingleShowsAndPlaysTheVideo() throws Exception {
        MainActivity app = startApp();
        Intent video = tapped(app, R.id.rvWhatsNew, 0);
        assertScreen(VideoSingle.class, video);
        VideoSingle single = open(video);
        View page = single.getWindow().getDecorView();
        assertEquals("What's New - Video 1", text(page, R.id.tvTitle));
        assertEquals("Video 1 of What's New.", text(page, R.id.tvDesc));
        assertPictureShown(single);

        Intent play = click(single, R.id.btnPlay);
        assertEquals("ytNew001", play.getStringExtra("video_id"));
        assertEquals(KEY, play.getStringExtra("developer_key"));
    }
}

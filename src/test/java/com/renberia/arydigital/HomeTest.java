/*
 * Tests the home page end to end against the served feeds. It checks which section headings, rows
 * and More links appear, and where a tap on each row item or More link leads, with which extras.
 * It also checks which ad views the ad config shows and how it sizes them, and that the page
 * survives missing feeds and being closed. coldStart clears the MainActivity statics that the ad
 * config fills, so that values left by an earlier start can't hide whether this start read them.
 * Several tests edit adsManager.json before starting so the config reply takes a chosen branch.
 */
package com.renberia.arydigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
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
import com.renberia.arydigital.Fragments.FragmentOne;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class HomeTest extends AppTest {
    /**
     * The base URL that AppTest's static block set; links that the served config builds are
     * expected to begin with it.
     */
    static final String BASE = System.getProperty("arydigital.feeds");

    /** Starts with the ad config statics as a fresh process has them; waits for both ad config replies. */
    private MainActivity coldStart() {
        // These statics live for the whole JVM. Without clearing them, values from an earlier test
        // would pass the checks below even if this start never read the config.
        MainActivity.AndroidWathsNews = false;
        MainActivity.HomeWidget1Status = false;
        MainActivity.android_exo_path = MainActivity.android_exo_ads_uri = null;
        MainActivity.YOUR_DEVELOPER_KEY = MainActivity.DM_ACCESS_TOKEN = MainActivity.DM_API_DOMAIN = "";
        MainActivity.YT_API_DOMAIN = MainActivity.AndroidWathsNewsTitle = MainActivity.AndroidWathsNewsPlaylist = "";
        MainActivity.AndroidAdmobHomeFirstMType = MainActivity.AndroidAdmobSingleMType = "";
        MainActivity app = startApp();
        // Waits until one of the two footer views and one of the two top-slot views is visible,
        // which happens only after the ad config reply has been handled.
        waitFor(() -> (shown(app, R.id.footer_adview) || shown(app, R.id.catfishFooterHome))
                && (shown(app, R.id.adView) || shown(app, R.id.publisherAdViews)));
        return app;
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads only the first declared size; each home manager view is expected to declare one.
     */
    static AdSize size(Activity activity, int id) {
        return ((AdManagerAdView) activity.findViewById(id)).getAdSizes()[0];
    }

    /**
     * Fails unless the next started intent names the given screen, then returns the intent for
     * checks on its extras.
     */
    static Intent next(Activity activity, Class<?> screen) {
        Intent intent = started(activity);
        assertScreen(screen, intent);
        return intent;
    }

    @Test
    public void startShowsHomeAndFillsStaticsFromAdConfig() {
        MainActivity app = coldStart();
        Toolbar toolbar = app.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        // White toolbar text and the "More" links on the light page must stay readable.
        int more = ((TextView) app.findViewById(R.id.tv_hd_dramaost2)).getCurrentTextColor();
        // The toolbar background must be a plain ColorDrawable, or the cast fails; 4.5:1 is the
        // usual minimum contrast for body text.
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, ((ColorDrawable) toolbar.getBackground()).getColor()) >= 4.5);
        assertTrue(ColorUtils.calculateContrast(more, Color.WHITE) >= 4.5);
        NavigationView nav = app.findViewById(R.id.navview);
        assertTrue(nav.getMenu().findItem(R.id.nav_home) != null);
        assertTrue(app.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentOne));
        assertTrue(shown(app, R.id.tv_hd_dramaost));

        // These statics are filled from the ad config reply, and the links in it are built on the
        // served base URL.
        assertEquals(BASE + "live/stream.m3u8", MainActivity.android_exo_path);
        assertEquals(BASE + "ads/vast.xml", MainActivity.android_exo_ads_uri);
        assertEquals("standin-developer-key", MainActivity.YOUR_DEVELOPER_KEY);
        assertEquals("standin-dm-token-7f3a", MainActivity.DM_ACCESS_TOKEN);
        assertEquals(BASE, MainActivity.DM_API_DOMAIN);
        assertEquals(BASE, MainActivity.YT_API_DOMAIN);
        // The What's New row and the home widget are both switched on in the unedited config.
        assertTrue(MainActivity.AndroidWathsNews);
        assertEquals("What's New", MainActivity.AndroidWathsNewsTitle);
        assertEquals("PLstandinWhatsNew", MainActivity.AndroidWathsNewsPlaylist);
        assertTrue(MainActivity.HomeWidget1Status);

        // With the catfish status off in the served config, the manager footer shows instead of
        // the AdMob footer, at banner size, and it has already been asked for an ad.
        assertTrue(shown(app, R.id.catfishFooterHome));
        assertTrue(!shown(app, R.id.footer_adview));
        assertSame(AdSize.BANNER, size(app, R.id.catfishFooterHome));
        assertTrue(((AdManagerAdView) app.findViewById(R.id.catfishFooterHome)).getAdRequest() != null);
    }

    @Test
    public void hdSectionsRouteByVodStatus() throws Exception {
        MainActivity app = startApp();
        TextView heading = app.findViewById(R.id.tv_hd_dramaost);
        assertEquals("Drama OST", heading.getText().toString());
        assertEquals(View.VISIBLE, app.findViewById(R.id.tv_hd_dramaost2).getVisibility());

        // Items in the first row route by their vod status. Item 0 opens the plain playlist
        // screen, and item 1 is marked dm and opens the CDN screen with that status and a playlist
        // id. Item 2 opens the CDN screen by mediaId alone, with no vod_status extra.
        tap(app, R.id.rvHDDramaOst, 0);
        Intent plain = started(app);
        assertEquals(CategoryActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals("PLstandinSilentRivers", plain.getStringExtra("playlistId"));

        tap(app, R.id.rvHDDramaOst, 1);
        Intent dm = started(app);
        assertEquals(CDNCatgegoryActivity.class.getName(), dm.getComponent().getClassName());
        assertEquals("dm", dm.getStringExtra("vod_status"));
        assertEquals("dm-paper-lanterns", dm.getStringExtra("playlistId"));

        tap(app, R.id.rvHDDramaOst, 2);
        Intent cdn = started(app);
        assertEquals(CDNCatgegoryActivity.class.getName(), cdn.getComponent().getClassName());
        assertEquals("morning-tide", cdn.getStringExtra("mediaId"));
        assertTrue(!cdn.hasExtra("vod_status"));

        // Each row lists the heading, list and More link ids of one section; each of these four
        // sections is served with two items.
        int[][] sections = {{R.id.tv_hd_liveshows, R.id.rvHDliveshows, R.id.tv_hd_liveshows2},
                {R.id.tv_hd_dailySoap, R.id.rvHDdailySoap, R.id.tv_hd_dailySoap2},
                {R.id.tv_hd_archive, R.id.rvHDarchive, R.id.tv_hd_archive2},
                {R.id.tv_hd_comedy, R.id.rvHDcomedy, R.id.tv_hd_comedy2}};
        String[] titles = {"Live Shows", "Daily Soaps", "Archive", "Comedy"};
        for (int i = 0; i < sections.length; i++) {
            assertEquals(titles[i], text(app, sections[i][0]));
            assertEquals(2, count(app, sections[i][1]));
            assertEquals("More", text(app, sections[i][2]));
        }
        // Drama OST holds three items, one for each route tapped above.
        assertEquals(3, count(app, R.id.rvHDDramaOst));

        // Drama OST and Archive open the full category screen with OnAir and OldDrama. The other
        // three More links open the drama category screen with an int screenType: 2 for live
        // shows, 3 for daily soaps and 5 for comedy.
        app.findViewById(R.id.tv_hd_dramaost2).performClick();
        Intent more = next(app, CategoryActivityFull.class);
        assertEquals("OnAir", more.getStringExtra("screenType"));
        assertEquals("Drama OST", more.getStringExtra("screenName"));
        app.findViewById(R.id.tv_hd_archive2).performClick();
        assertEquals("OldDrama", next(app, CategoryActivityFull.class).getStringExtra("screenType"));
        int[] dramaMore = {R.id.tv_hd_liveshows2, R.id.tv_hd_dailySoap2, R.id.tv_hd_comedy2};
        int[] types = {2, 3, 5};
        for (int i = 0; i < dramaMore.length; i++) {
            app.findViewById(dramaMore[i]).performClick();
            assertEquals(types[i], next(app, DramaCategory.class).getIntExtra("screenType", 0));
        }

        // The CDN intent from item 2 must open a list of three episodes, titled from the drama
        // name and the episode number.
        CDNCatgegoryActivity episodes = open(cdn);
        waitFor(() -> filled(episodes, R.id.rvDramaList));
        assertEquals(3, count(episodes, R.id.rvDramaList));
        RecyclerView list = episodes.findViewById(R.id.rvDramaList);
        assertEquals("Morning Tide - Episode 1",
                ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void topFiveRowsRouteByMoreLink() {
        MainActivity app = startApp();
        // Rows one to three are shown. Rows four and five keep their heading and More link hidden
        // and their lists empty, following the active flag in each row's first propt entry.
        assertEquals("Top Picks", text(app, R.id.tv_drama_one));
        assertEquals("Fan Favourites", text(app, R.id.tv_drama_two));
        assertEquals("New This Week", text(app, R.id.tv_drama_three));
        assertEquals("More", text(app, R.id.tv_drama_three2));
        assertEquals(2, count(app, R.id.rvDrama_three));
        for (int id : new int[]{R.id.tv_drama_four, R.id.tv_drama_four2, R.id.tv_drama_five, R.id.tv_drama_five2}) {
            assertTrue(!shown(app, id));
        }
        assertEquals(0, count(app, R.id.rvDrama_four) + count(app, R.id.rvDrama_five));

        // Row one plays a full video link in the player, and its More link opens the CDN screen.
        // Row two opens a bare video id in the single-video screen, and its More link opens a
        // playlist.
        tap(app, R.id.rvDrama_one, 1);
        assertEquals(BASE + "videos/top2.mp4", next(app, VideoPlayer.class).getStringExtra("videoId"));
        app.findViewById(R.id.tv_drama_one2).performClick();
        Intent cdn = next(app, CDNCatgegoryActivity.class);
        assertEquals("top-picks", cdn.getStringExtra("mediaId"));

        tap(app, R.id.rvDrama_two, 1);
        assertEquals("ytFanFav002", next(app, VideoSingle.class).getStringExtra("videoId"));
        app.findViewById(R.id.tv_drama_two2).performClick();
        assertEquals("PLstandinFanFavourites", next(app, CategoryActivity.class).getStringExtra("playlistId"));
    }

    @Test
    public void bannersRowShowsServedBanners() {
        MainActivity app = startApp();
        // Three banners are served; filled also requires that at least one banner cell has been
        // laid out.
        assertEquals(3, count(app, R.id.rvBanners));
        assertTrue(filled(app, R.id.rvBanners));
    }

    @Test
    public void blogsGridOpensPostAndCategory() {
        MainActivity app = startApp();
        assertEquals("Blogs", text(app, R.id.tv_heading_six));
        // The blogs grid holds ten posts.
        assertEquals(10, count(app, R.id.rvBlogs));

        // Tapping item 0 passes the post's ID, thumbnail, title and HTML content as the videoId,
        // image, title and desc extras.
        tap(app, R.id.rvBlogs, 0);
        Intent post = next(app, NewsDetailActivity.class);
        assertEquals("101", post.getStringExtra("videoId"));
        assertEquals(BASE + "img/poster.png", post.getStringExtra("image"));
        assertEquals("Ten Dramas to Watch This Winter", post.getStringExtra("title"));
        assertEquals("<p>Our picks for cold evenings.</p>", post.getStringExtra("desc"));

        // The heading's More link opens the blogs category.
        app.findViewById(R.id.tv_heading_six2).performClick();
        assertEquals("blogs", next(app, PostCategory.class).getStringExtra("cat"));
    }

    @Test
    public void whatsNewRowOpensVideoAndPlaylist() {
        // coldStart is needed here, because the row only shows once this start's config reply has
        // set AndroidWathsNews.
        MainActivity app = coldStart();
        assertEquals("What's New", text(app, R.id.tv_whats_new));
        assertEquals(2, count(app, R.id.rvWhatsNew));

        // The single-video extras come from item 1's snippet: the video id under resourceId, the
        // thumbnail, the title and the description.
        tap(app, R.id.rvWhatsNew, 1);
        Intent video = next(app, VideoSingle.class);
        assertEquals("ytNew002", video.getStringExtra("videoId"));
        assertEquals(BASE + "img/poster.png", video.getStringExtra("image"));
        assertEquals("What's New - Video 2", video.getStringExtra("title"));
        assertEquals("Video 2 of What's New.", video.getStringExtra("desc"));

        // More opens the playlist named in the config.
        app.findViewById(R.id.tv_whats_new2).performClick();
        assertEquals("PLstandinWhatsNew", next(app, CategoryActivity.class).getStringExtra("playlistId"));
    }

    @Test
    public void homeAdSlotsAreManagerViewsSizedByType() {
        MainActivity app = coldStart();
        // With the served types, the top slot uses a large banner and the second slot a medium
        // rectangle; both are manager views, and the AdMob views stay hidden.
        assertTrue(shown(app, R.id.publisherAdViews));
        assertTrue(!shown(app, R.id.adView));
        assertSame(AdSize.LARGE_BANNER, size(app, R.id.publisherAdViews));
        assertTrue(shown(app, R.id.publisherAdViews2));
        assertTrue(!shown(app, R.id.adView2));
        assertSame(AdSize.MEDIUM_RECTANGLE, size(app, R.id.publisherAdViews2));
    }

    @Test
    public void statusFlagsChooseAdMobViews() throws Exception {
        // The edits must come before the start, because the config is read when the app starts.
        // Turning these three flags on moves the footer and both home slots to AdMob views, and
        // each of them gets a request; the footer's npa here is "0".
        edit("adsManager.json", "\"AndroidAdmobHomeCatfishBstatus\": false", "\"AndroidAdmobHomeCatfishBstatus\": true");
        edit("adsManager.json", "\"AndroidAdmobHomeFirstMstatus\": false", "\"AndroidAdmobHomeFirstMstatus\": true");
        edit("adsManager.json", "\"AndroidAdmobSingleMstatus\": false", "\"AndroidAdmobSingleMstatus\": true");
        MainActivity app = coldStart();
        AdView footer = app.findViewById(R.id.footer_adview);
        assertTrue(shown(app, R.id.footer_adview));
        assertTrue(!shown(app, R.id.catfishFooterHome));
        assertEquals("0", footer.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        assertTrue(shown(app, R.id.adView));
        assertTrue(!shown(app, R.id.publisherAdViews));
        assertTrue(((AdView) app.findViewById(R.id.adView)).getAdRequest() != null);
        assertTrue(shown(app, R.id.adView2));
        assertTrue(((AdView) app.findViewById(R.id.adView2)).getAdRequest() != null);
        assertTrue(!shown(app, R.id.publisherAdViews2));
    }

    @Test
    public void homeOutlivesFeedErrorsAndLeaving() throws Exception {
        // Renaming the footer type key leaves the footer with no type, and it falls back to a
        // medium rectangle. Removing the What's New playlist file makes its fetch fail; the
        // failure is logged under whatsNewData and the row stays empty. The flag is set directly
        // so the fetch happens without coldStart.
        edit("adsManager.json", "\"AndroidAdmobHomeCatfishBType\"", "\"noFooterType\"");
        serve("cacheYt/PLstandinWhatsNew.txt", null);
        MainActivity.AndroidWathsNews = true;
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdManagerAdView footer = app.findViewById(R.id.catfishFooterHome);
        waitFor(() -> footer.getAdRequest() != null && !ShadowLog.getLogsForTag("whatsNewData").isEmpty());
        assertSame(AdSize.MEDIUM_RECTANGLE, footer.getAdSizes()[0]);
        assertEquals(0, count(app, R.id.rvWhatsNew));

        // The ad config becomes an empty JSON array, and the other four feeds return 404. The wait
        // expects exactly two logdata entries, then settle lets the remaining replies arrive.
        // Every row must stay empty, with the blogs heading hidden.
        serve("adsManager.json", "[]");
        for (String feed : new String[] {"home.json", "zapcdn.json", "apiSlider.json", "posts/blogs.jsonl"}) {
            serve(feed, null);
        }
        MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowLog.getLogsForTag("logdata").size() == 2);
        settle();
        for (int row : new int[] {R.id.rvBlogs, R.id.rvHDcomedy, R.id.rvDrama_one, R.id.rvBanners}) {
            assertEquals(0, count(failed, row));
        }
        assertTrue(!shown(failed, R.id.tv_heading_six));

        // Taking the activity through pause, stop and destroy must cancel FragmentOne's pending ad
        // config call.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentOne home = (FragmentOne) left.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentOne).findFirst().get();
        left.pause().stop().destroy();
        assertTrue(home.admobCall.isCanceled());
    }

    @Test
    public void unknownTypeWidgetOffAndWhatsNewOff() throws Exception {
        // An unknown top-slot type falls back to a medium rectangle. Turning
        // IOSAdmobPostPageMstatus off hides the second manager slot without ever making a request.
        // Turning What's New off hides its heading and More link and leaves the row empty.
        edit("adsManager.json", "\"AndroidAdmobHomeFirstMType\": \"largeBanner\"", "\"AndroidAdmobHomeFirstMType\": \"tallBanner\"");
        edit("adsManager.json", "\"IOSAdmobPostPageMstatus\": true", "\"IOSAdmobPostPageMstatus\": false");
        edit("adsManager.json", "\"AndroidWathsNews\": true", "\"AndroidWathsNews\": false");
        MainActivity app = coldStart();
        assertSame(AdSize.MEDIUM_RECTANGLE, size(app, R.id.publisherAdViews));
        assertEquals(View.GONE, app.findViewById(R.id.publisherAdViews2).getVisibility());
        assertNull(((AdManagerAdView) app.findViewById(R.id.publisherAdViews2)).getAdRequest());
        assertTrue(!shown(app, R.id.tv_whats_new));
        assertTrue(!shown(app, R.id.tv_whats_new2));
        assertEquals(0, count(app, R.id.rvWhatsNew));
    }
}

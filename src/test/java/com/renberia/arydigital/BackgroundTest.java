/*
 * Tests what happens behind the home page. It covers the consent form and the npa extra it feeds
 * into ad requests, the routing of opened push notifications, and the interstitial ad that is only
 * created for a long ad unit id. It also covers the remote config defaults and the tracked screen
 * name. Each test starts the app through AppTest.startApp, and where needed it edits the served ad
 * config before a later start reads it.
 */
package com.renberia.arydigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.bluekai.sdk.BlueKai;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.renberia.arydigital.Activities.NewsDetailActivity;
import com.renberia.arydigital.Activities.VideoPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class BackgroundTest extends AppTest {

    @Test
    public void consentFormShowsUntilClosedAndSendsNpa() throws Exception {
        MainActivity app = startApp();
        // Before any answer the status is "0"; closing the form with the negative button stores
        // the EUConsentForm flag as "true" and moves the status to "1".
        assertEquals("0", MainActivity.consentStatusValue);
        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(form.isShowing());
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(app).getString("EUConsentForm", ""));
        assertEquals("1", MainActivity.consentStatusValue);

        // With the footer switched to the AdMob view, a second start must not raise a new form
        // (the latest dialog is still the first one), and the footer's request must carry the
        // current status as npa.
        edit("adsManager.json", "\"AndroidAdmobHomeCatfishBstatus\": false", "\"AndroidAdmobHomeCatfishBstatus\": true");
        AdView footer = startApp().findViewById(R.id.footer_adview);
        assertSame(form, ShadowAlertDialog.getLatestDialog());
        waitFor(() -> footer.getAdRequest() != null);
        assertEquals(MainActivity.consentStatusValue,
                footer.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    /**
     * Builds an opened-notification result by hand with a fixed title and big picture, and passes
     * it through OneSignal. It then runs the main looper for five seconds so any delayed routing
     * has run. Null data sends a notification with no additional data.
     */
    static Intent openNotification(MainActivity app, String data) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.title = "Big news";
        result.notification.payload.bigPicture = "http://img/big.png";
        result.notification.payload.additionalData = data == null ? null : new JSONObject(data);
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        OneSignal.handleNotificationOpen(result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return started(app);
    }

    @Test
    public void notificationRoutesByData() throws Exception {
        MainActivity app = startApp();
        // With no additional data, no screen starts.
        assertNull(openNotification(app, null));

        // live set to "1" opens the player on the live stream and ad tag read from the served
        // config.
        Intent live = openNotification(app, "{\"live\":\"1\"}");
        assertEquals(VideoPlayer.class.getName(), live.getComponent().getClassName());
        String base = System.getProperty("arydigital.feeds");
        assertEquals(base + "live/stream.m3u8", live.getStringExtra("exo_source"));
        assertEquals(base + "ads/vast.xml", live.getStringExtra("exo_ads"));

        // A postid opens the post screen, which takes its image from the big picture and its title
        // from the payload title.
        Intent post = openNotification(app, "{\"postid\":42}");
        assertEquals(NewsDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("http://img/big.png", post.getStringExtra("image"));
        assertTrue(post.hasExtra("desc"));
        NewsDetailActivity detail = open(post);
        assertEquals("Big news", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void interstitialOnlyForLongAdUnit() throws Exception {
        // Cleared first so that the wait below only ends on an ad created by this start.
        MainActivity.mInterstitialAd = null;
        startApp();
        waitFor(() -> MainActivity.mInterstitialAd != null);
        // The ad fails to load in the test environment and logs that failure; calling the
        // listener's onAdLoaded by hand then logs the display message.
        assertEquals("1234567890123456_6543210987654321", MainActivity.mInterstitialAd.getPlacementId());
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(l -> l.msg.equals("Interstitial ad failed to load: No ad network here")));
        MainActivity.mInterstitialAdListener.onAdLoaded(MainActivity.mInterstitialAd);
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(l -> l.msg.equals("Interstitial ad displayed.")));

        // With a short unit id, waiting on AndroidAdbomInt proves this start read the config, and
        // no interstitial is created.
        edit("adsManager.json", "ca-app-pub-0000000000000000/interstitial", "short");
        MainActivity.mInterstitialAd = null;
        startApp();
        waitFor(() -> "short".equals(MainActivity.AndroidAdbomInt));
        assertNull(MainActivity.mInterstitialAd);
    }

    @Test
    public void remoteConfigDefaultsAndScreenNameTracked() {
        MainActivity app = startApp();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // These values are checked without any fetch, so they come from the config defaults.
        assertEquals("Home", config.getString("menu_one"));
        assertEquals("Reviews", config.getString("menu_seven"));
        // The screen name the home page tracked must be present under the ARYDigital_Android key.
        BlueKai bk = BlueKai.getInstance(app, app, false, true, "", "", app, null, true);
        assertEquals("HomePage", bk.getData().get("ARYDigital_Android"));
    }
}

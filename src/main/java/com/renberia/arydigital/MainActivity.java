/*
 * Sets up the home screen. It builds the toolbar, the navigation drawer and a one-page ViewPager,
 * then starts the analytics, consent, remote config, push notification and ad SDKs during
 * onCreate. An asynchronous Retrofit call fetches a list of ad configuration records. The callback
 * copies the first record into public static fields that other screens read, then may request a
 * Facebook interstitial and loads one of two footer banners. The consent callbacks write
 * consentStatusValue, and the ad callback copies it into the "npa" network extra, so a banner
 * requested before any consent callback has run carries a null value. Notification taps, drawer
 * items and the toolbar menu open the player, news detail and category screens.
 */
package com.renberia.arydigital;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.renberia.arydigital.API.ApiClient;
import com.renberia.arydigital.API.ApiInterface;
import com.renberia.arydigital.Activities.CategoryActivity;
import com.renberia.arydigital.Activities.CategoryActivityFull;
import com.renberia.arydigital.Activities.NewsDetailActivity;
import com.renberia.arydigital.Activities.PostCategory;
import com.renberia.arydigital.Activities.VideoPlayer;
import com.renberia.arydigital.Adapters.ViewPagerAdapter;
import com.renberia.arydigital.Fragments.FragmentOne;
import com.renberia.arydigital.Fragments.FragmentThree;
import com.renberia.arydigital.Fragments.FragmentTwo;
import com.renberia.arydigital.Models.AdmobModel;
import com.renberia.arydigital.Models.HomeData;
import com.bluekai.sdk.BlueKai;
import com.bluekai.sdk.listeners.DataPostedListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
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
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, DataPostedListener {

    private Call<HomeData> call;
    private List<HomeData> homeData;
    private ViewPager viewPager;
    private FragmentOne fragmentOne;
    private FragmentTwo fragmentTwo;
    private FragmentThree fragmentThree;
    private BottomNavigationView navView;
    private TextView mTextMessage;
    private ConsentForm form;
    private NavigationView navigationView;
    private DrawerLayout drawer;
    private String menu_one, menu_two, menu_three, menu_four, menu_five, menu_six, menu_seven;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Holds the Retrofit call started in onCreate. The list field is replaced by the response
     * body, which can be null, so code that reads it must check for null and for an empty list.
     */
    public Call<List<AdmobModel>> admobCall;
    public List<AdmobModel> admobModelList = new ArrayList<>();
    /**
     * These shared static fields keep their empty-string or false defaults until a successful ad
     * config response assigns them. Any screen that reads them earlier sees the defaults, and
     * after a response they hold that response's values for as long as the process lives.
     */
    public static String AndroidAdmobHomeFirstMAcode = "";
    public static String AndroidAdmobHomeFirstMDcode = "";
    public static String AndroidAdmobHomeFirstMType = "";
    public static String Stream_Path = "";
    public static String Stream_Ads = "";
    public static String AndroidAdmobPostPageMAcode = "";
    public static String AndroidAdmobPostPageMDcode = "";
    public static String AndroidAdmobPostPageMType = "";
    public static String AndroidAdmobHomeCatfishBAcode = "";
    public static String AndroidAdmobHomeCatfishBDcode = "";
    public static String AndroidAdmobSingleMAcode = "";
    public static String AndroidAdmobSingleMDcode = "";
    public static String AndroidAdmobSingleMType = "";
    public static String AndroidAdmobSingleCatfishBAcode = "";
    public static String AndroidAdmobSingleCatfishBDcode = "";
    public static String AndroidAdmobSingleCatfishBType = "";
    public static String AndroidAdbomInt = "";
    /**
     * mFooterAdView is looked up and loaded only on the path where the home catfish status is
     * false.
     */
    public AdManagerAdView mPublisherAdView, mFooterAdView;
    /**
     * The interstitial and its listener are static and are both built inside the ad config
     * callback. loadAdTrigger needs both of them to be set already.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * BlueKai data tracking instance
     */
    private BlueKai bk;
    /**
     * App version name
     */
    private String versionAppName;

    //FaceBook
    public static InterstitialAdListener mInterstitialAdListener;
    public Ad adfacebook;
    /**
     * Assigned by requestNewInterstitial. The repeating runnable there checks this field, so
     * setting it to null is what stops the loop.
     */
    public Handler mHandler;
    /**
     * EU Compliance
     */
    private ConsentInformation consentInformation;


    /**
     * The same text is used as a key in the default shared preferences in onCreate. There, a
     * stored value of "true" records that the consent form has already been closed once.
     */
    public static final String EUConsentForm = "false";
    /**
     * PREFERENCES
     */

    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * These video API settings come from the first ad config record and stay empty strings until
     * it arrives.
     */
    public static String YOUR_DEVELOPER_KEY = "";

    public static String DM_ACCESS_TOKEN = "";
    public static String DM_API_DOMAIN = "";
    public static String YT_API_DOMAIN = "";
    public static boolean AndroidWathsNews = false;
    public static String AndroidWathsNewsTitle = "";
    public static String AndroidWathsNewsPlaylist = "";

    /**
     * Null until either consent callback sets it to "0" or "1". It is copied into the "npa" extra
     * only when the ad config response is handled.
     */
    public static String consentStatusValue;
    public static String HomeWidget1Link = "";
    public static String HomeWidget1Title = "";
    public static String HomeWidget1Title2 = "";
    public static String HomeWidget1BG = "";
    /**
     * Defaults to false, so the home widget reads as disabled until the response sets it.
     */
    public static boolean HomeWidget1Status;
    public static String HomeWidget1Height = "";
    public static String HomeWidget1Width = "";
    public static String AndroidAudioStreamPath = "";
    /**
     * Starts true and becomes false only when the consent form reports an error. Nothing here sets
     * it back to true.
     */
    public static boolean consentMenuBtn = true;
    /**
     * These two stay null until the ad config response, and the notification route passes them to
     * VideoPlayer as exo_source and exo_ads.
     */
    public static String android_exo_path;
    public static String android_exo_ads_uri;
    public static String AndroidFBInt = "";
    public static String AndroidAdmobHomeCatfishBType = "";
    public static boolean AndroidAdmobHomeFirstMstatus = false;
    public static boolean AndroidAdmobPostPageMstatus = false;
    public static boolean AndroidAdmobSingleMstatus = false;
    public static boolean AndroidAdmobSingleCatfishBstatus = false;
    public static boolean AndroidAdmobHomeCatfishBStatus = false;

    /**
     * A single Bundle reused for every banner request made from this activity. Each handled
     * response overwrites its "npa" entry.
     */
    Bundle extras = new Bundle();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AudienceNetworkAds.initialize(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        /*
         * BlueKai Initialization
         */
        try {
            // The version name is read only so it can be passed to BlueKai. If the package lookup
            // fails, versionAppName stays null and is passed as is.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            this.versionAppName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This activity is both the context and the DataPostedListener, so the results of BlueKai
        // posts arrive in onDataPosted.
        bk = BlueKai.getInstance(this, this, false, true, "YOUR_BLUEKAI_SITE_ID", versionAppName, this, new Handler(), true);
        // Tags this visit with a page value under a fixed key before any other tracking starts.
        bk.put("ARYDigital_Android", "HomePage");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Sets the analytics screen name, then logs a "ga_event" event whose bundle carries the
        // same section name under both the "screen" and "screen_view" keys.
        mFirebaseAnalytics.setCurrentScreen(this, "Home Screen", null);
        Bundle bundle = new Bundle();
        bundle.putString("screen", "Home Section");
        bundle.putString("screen_view", "Home Section");
        AudienceNetworkAds.initialize(this);
        mFirebaseAnalytics.logEvent("ga_event", bundle);

        /* NOTE:
         * EU Compliance
         * */
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once, at creation. The empty default means the form has never been closed, and
        // "true" is written by onConsentFormClosed so later launches skip showing the form
        // automatically.
        final String ShowFormOrNot = preferences.getString("EUConsentForm", "");
        consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"YOUR_ADMOB_PUBLISHER_ID"};
        // The consent status arrives asynchronously, so consentStatusValue may still be null when
        // the ad config response is handled.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // PERSONALIZED and UNKNOWN both map to "0" and NON_PERSONALIZED maps to "1". Any
                // other status leaves the previous value in place. The result is later sent as the
                // "npa" network extra, where "1" asks for non-personalized ads.
                switch (consentStatus.name()) {
                    case "PERSONALIZED":
                        consentStatusValue = "0";
                        break;
                    case "NON_PERSONALIZED":
                        consentStatusValue = "1";
                        break;
                    case "UNKNOWN":
                        consentStatusValue = "0";
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });

        // If the URL text is rejected, privacyUrl stays null and is passed to the form builder
        // unchanged.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://tvchannel.example/privacy-policy/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The form offers both the personalized and the non-personalized option. It is loaded
        // right away, and the loaded callback decides whether to show it.
        form = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        if (!ShowFormOrNot.equals("true")) {
                            // Showing the form happens only after it has finished loading, and
                            // only while the stored flag is not "true".
                            ShowEU();
                        }
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.

                        SharedPreferences.Editor editor = preferences.edit();
                        // commit writes synchronously, so the flag is on disk before the status
                        // mapping below runs and before any later launch reads it.
                        editor.putString("EUConsentForm", "true");
                        editor.commit();
                        // Uses the same mapping as the consent info callback. Whichever of the two
                        // callbacks runs last decides the value the next ad request uses.
                        switch (consentStatus.name()) {
                            case "PERSONALIZED":
                                consentStatusValue = "0";
                                break;
                            case "NON_PERSONALIZED":
                                consentStatusValue = "1";
                                break;
                            case "UNKNOWN":
                                consentStatusValue = "0";
                                break;
                        }
                    }

                    // An error changes only the consentMenuBtn flag and leaves consentStatusValue
                    // as it was.
                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                        consentMenuBtn = false;
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();

        // Loading is asynchronous, and the form appears only through onConsentFormLoaded.
        form.load();


        /* NOTE:
         * Firebase Remote Config
         * */

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Developer mode is turned off, so fetches follow the cache expiration given below.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // The value is in seconds: 43200 / 3600 = 12 hours, so a fetched config younger than that
        // is reused instead of being fetched again.
        final long cacheExpiration = 43200;
        // The XML defaults apply until fetched values are activated.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {

                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // The seven menu strings are read and the fetch activated only when the
                        // fetch succeeds. On failure the menu fields stay null.
                        if (task.isSuccessful()) {
                            menu_one = mFirebaseRemoteConfig.getString("menu_one");
                            menu_two = mFirebaseRemoteConfig.getString("menu_two");
                            menu_three = mFirebaseRemoteConfig.getString("menu_three");
                            menu_four = mFirebaseRemoteConfig.getString("menu_four");
                            menu_five = mFirebaseRemoteConfig.getString("menu_five");
                            menu_six = mFirebaseRemoteConfig.getString("menu_six");
                            menu_seven = mFirebaseRemoteConfig.getString("menu_seven");
                            mFirebaseRemoteConfig.activateFetched();
                        }
                    }
                });

        //Facebook Audience Network

        AudienceNetworkAds.initialize(this);

        /* NOTE:
         * OneSignal Notifications SDK
         * */
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        JSONObject data;
                        String titleNew;
                        String imgNew;
                        // The action type is read before the data check, but it is used only at
                        // the end, so a payload without additional data never reaches that log.
                        OSNotificationAction.ActionType actionType = result.action.type;

                        data = result.notification.payload.additionalData;
                        titleNew = result.notification.payload.title;
                        // These are single spaces rather than empty strings, and they are passed
                        // unchanged as author, source and desc.
                        String authorNew = " ";
                        String sourceNew = " ";
                        String contentNew = " ";
                        imgNew = result.notification.payload.bigPicture;
                        // The date uses an abbreviated month, a two-digit day and a four-digit
                        // year in the device locale. It is the time of the tap, not when the post
                        // was published.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                        String dateNew = df.format(new Date());
                        // Without additional data the tap only brings the app forward, and neither
                        // screen is opened.
                        if (data == null) {
                            return;
                        }
                        // optString returns an empty string when "live" is absent, so this log
                        // never receives null.
                        Log.d("AddtionalData", data.optString("live"));
                        // Routing checks the keys: "live" opens the live stream and "postid" the
                        // post. A payload with both starts both screens, each 5 seconds after the
                        // tap.
                        if (data.has("live")) {
                            // The 5000 ms delay is counted from the tap. The screen still opens if
                            // the user has moved elsewhere in the app by then.
                            new Handler()
                                    .postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent intent = new Intent(MainActivity.this, VideoPlayer.class);
                                                    // android_exo_path and android_exo_ads_uri are null
                                                    // until the ad config response has arrived. A tap
                                                    // before that passes nulls to VideoPlayer.
                                                    intent.putExtra("exo_source", android_exo_path);
                                                    intent.putExtra("exo_ads", android_exo_ads_uri);
                                                    startActivity(intent);
                                                }
                                            },
                                            5000); // Note: Change the timer according to time in seconds like 7000 = 7 seconds
                        }
                        if (data.has("postid")) {
                            new Handler()
                                    .postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent intent = new Intent(MainActivity.this, NewsDetailActivity.class);
                                                    // optInt gives 0 when postid is missing or not
                                                    // numeric. The url extra instead appends the raw
                                                    // postid text as the p query parameter, so a postid
                                                    // of "123" yields id 123 and a url ending in p=123.
                                                    intent.putExtra("id", data.optInt("postid"));
                                                    intent.putExtra("title", titleNew);
                                                    intent.putExtra("url", "https://newschannel.example/en/?p=" + data.optString("postid"));
                                                    // The notification's big picture is used for both
                                                    // the author image and the post image, and is null
                                                    // when the notification has none.
                                                    intent.putExtra("author_img", imgNew);
                                                    intent.putExtra("image", imgNew);
                                                    intent.putExtra("date", dateNew);
                                                    intent.putExtra("source", sourceNew);
                                                    intent.putExtra("author", authorNew);
                                                    intent.putExtra("desc", contentNew);
                                                    startActivity(intent);
                                                }
                                            },
                                            5000); // Note: Change the timer according to time in seconds like 7000 = 7 seconds
                        }

                        // Logs the id of an action button when the user tapped a button rather
                        // than the notification body.
                        if (actionType == OSNotificationAction.ActionType.ActionTaken) {
                            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
                        }
                    }
                })
                .setNotificationReceivedHandler(new OneSignal.NotificationReceivedHandler() {
                    @Override
                    public void notificationReceived(OSNotification notification) {
                        // New Notification Received...
                    }
                })
                .init();

        // Adds 100 pixels of top padding so the drawer items start below the top of the screen.
        navigationView = findViewById(R.id.navview);
        navigationView.setPadding(0, 100, 0, 0);
        navigationView.setNavigationItemSelectedListener(this);
        Button settings = findViewById(R.id.setting);

        drawer = findViewById(R.id.ddl);
        // The toggle ties the drawer to the toolbar's navigation icon. syncState after
        // registration makes the icon match whether the drawer is currently open or closed.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawer.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // The settings button forces night mode on as the app-wide default and then recreates this
        // screen. Nothing in this class switches night mode back off.
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this, "Setting Clicked", Toast.LENGTH_SHORT).show();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                restartApp();
            }
        });

        // The pager is filled before the ad call starts, so the home content does not wait for the
        // ad configuration.
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        // Retrofit runs the request in the background, and on Android it delivers the callbacks on
        // the main thread, which lets the callback touch views directly.
        admobCall = ApiClient.getClient().create(ApiInterface.class).getMobileAds();
        admobCall.enqueue(new Callback<List<AdmobModel>>() {
            @Override
            public void onResponse(Call<List<AdmobModel>> call, Response<List<AdmobModel>> response) {
                // The body is null for an unsuccessful HTTP response. A null or empty list returns
                // early, which leaves every static at its previous value and loads no banner or
                // interstitial.
                admobModelList = response.body();
                if (admobModelList == null || admobModelList.isEmpty()) {
                    return;
                }
                Log.d("logddd", admobModelList.get(0).getAndroidAdmobHomeCatfishBAcode());
                // Only the first record is used, and any further records in the list are ignored.
                AndroidAdmobHomeFirstMstatus = admobModelList.get(0).getAndroidAdmobHomeFirstMstatus();
                AndroidAdmobHomeFirstMAcode = admobModelList.get(0).getAndroidAdmobHomeFirstMAcode();
                AndroidAdmobHomeFirstMDcode = admobModelList.get(0).getAndroidAdmobHomeFirstMDcode();
                AndroidAdmobHomeFirstMType = admobModelList.get(0).getAndroidAdmobHomeFirstMType();

                AndroidAdmobHomeCatfishBStatus = admobModelList.get(0).getAndroidAdmobHomeCatfishBstatus();
                AndroidAdmobHomeCatfishBType = admobModelList.get(0).getAndroidAdmobHomeCatfishBType();
                AndroidAdmobHomeCatfishBAcode = admobModelList.get(0).getAndroidAdmobHomeCatfishBAcode();
                AndroidAdmobHomeCatfishBDcode = admobModelList.get(0).getAndroidAdmobHomeCatfishBDcode();

                AndroidAdmobSingleMstatus = admobModelList.get(0).getAndroidAdmobSingleMstatus();
                AndroidAdmobSingleMAcode = admobModelList.get(0).getAndroidAdmobSingleMAcode();
                AndroidAdmobSingleMDcode = admobModelList.get(0).getAndroidAdmobSingleMDcode();
                AndroidAdmobSingleMType = admobModelList.get(0).getAndroidAdmobSingleMType();

                AndroidAdmobSingleCatfishBstatus = admobModelList.get(0).getAndroidAdmobSingleCatfishBstatus();
                AndroidAdmobSingleCatfishBAcode = admobModelList.get(0).getAndroidAdmobSingleCatfishBAcode();
                AndroidAdmobSingleCatfishBDcode = admobModelList.get(0).getAndroidAdmobSingleCatfishBDcode();
                AndroidAdmobSingleCatfishBType = admobModelList.get(0).getAndroidAdmobSingleCatfishBType();
                AndroidAdbomInt = admobModelList.get(0).getAndroidAdbomInt();

                AndroidAdmobPostPageMstatus = admobModelList.get(0).getAndroidAdmobPostPageMstatus();
                AndroidAdmobPostPageMAcode = admobModelList.get(0).getAndroidAdmobPostPageMAcode();
                AndroidAdmobPostPageMDcode = admobModelList.get(0).getAndroidAdmobPostPageMDcode();
                AndroidAdmobPostPageMType = admobModelList.get(0).getAndroidAdmobPostPageMType();

                // The audio stream path and the HomeWidget1 fields are filled from getters named
                // for iOS ad slots. Renaming or repurposing those model fields therefore changes
                // the home widget and the audio stream.
                AndroidAudioStreamPath = admobModelList.get(0).getiOSAdmobInt();

                HomeWidget1Status = admobModelList.get(0).getiOSAdmobPostPageMstatus();
                HomeWidget1Title = admobModelList.get(0).getiOSAdmobPostPageMType();
                HomeWidget1Link = admobModelList.get(0).getiOSAdmobPostPageMDcode();

                HomeWidget1BG = admobModelList.get(0).getiOSAdmobHomeCatfishBAcode();
                HomeWidget1Title2 = admobModelList.get(0).getiOSAdmobHomeCatfishBDcode();
                HomeWidget1Height = admobModelList.get(0).getiOSAdmobSingleMAcode();
                HomeWidget1Width = admobModelList.get(0).getiOSAdmobSingleMDcode();

                YOUR_DEVELOPER_KEY = admobModelList.get(0).getDeveloperKey();

                DM_ACCESS_TOKEN = admobModelList.get(0).getDMAccessToken();
                DM_API_DOMAIN = admobModelList.get(0).getDMApiDomain();
                YT_API_DOMAIN = admobModelList.get(0).getYTApiDomain();

                AndroidWathsNews = admobModelList.get(0).getAndroidWathsNews();
                AndroidWathsNewsTitle = admobModelList.get(0).getAndroidWathsNewsTitle();
                AndroidWathsNewsPlaylist = admobModelList.get(0).getAndroidWathsNewsPlaylist();

                // These become the exo_ads and exo_source extras that the notification route sends
                // to VideoPlayer.
                android_exo_ads_uri = admobModelList.get(0).getStream_Ads();
                android_exo_path = admobModelList.get(0).getStream_Path();
                AndroidFBInt = admobModelList.get(0).getAndroidFBInt();

                /*
                 * Facebook Interstitial Ads
                 * */
                if (AndroidAdbomInt != null && AndroidAdbomInt.length() > 10) {
                    mInterstitialAd = new InterstitialAd(MainActivity.this, AndroidFBInt);
                    mInterstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial displayed callback
                            Log.e("MainActivity", "Interstitial ad displayed.");
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback
                            Log.e("MainActivity", "Interstitial ad dismissed.");
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback
                            Log.e("MainActivity", "Interstitial ad failed to load: " + adError.getErrorMessage());
                            Log.d("AdsOnLoad", adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                            Log.e("MainActivity", "Interstitial ad is loaded and ready to be displayed!");
                            ((InterstitialAd) ad).show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                            Log.e("MainActivity", "Interstitial ad clicked!");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                            Log.e("MainActivity", "Interstitial ad impression logged!");
                        }
                    };
                    // Called only after both the ad and its listener are assigned, which
                    // loadAdTrigger depends on.
                    loadAdTrigger();
                }

                // This copies whatever consent value exists at this moment, so a consent callback
                // that arrives later does not affect the banner loaded below.
                extras.putString("npa", consentStatusValue);

                /*
                 * Catfish admob footer fixed
                 * */

                if (AndroidAdmobHomeCatfishBStatus) {
                    AdView footerBannerMain = findViewById(R.id.footer_adview);
                    footerBannerMain.setVisibility(View.VISIBLE);
                    // loadAd is issued right after initialization starts, without waiting for the
                    // completion callback, which is empty.
                    MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    AdRequest footerRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    footerBannerMain.loadAd(footerRequest);
                } else if (!AndroidAdmobHomeCatfishBStatus) {
                    mFooterAdView = findViewById(R.id.catfishFooterHome);
                    mFooterAdView.setVisibility(View.VISIBLE);
                    AdManagerAdRequest adManagerFooterCatfish = new AdManagerAdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    // An unrecognised or missing type falls back to MEDIUM_RECTANGLE, and
                    // "catfish" maps to the standard BANNER size.
                    switch (String.valueOf(AndroidAdmobHomeCatfishBType)) {
                        case "smartBanner":
                            mFooterAdView.setAdSizes(AdSize.SMART_BANNER);
                            break;
                        case "largeBanner":
                            mFooterAdView.setAdSizes(AdSize.LARGE_BANNER);
                            break;
                        case "mediumRectangle":
                            mFooterAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                            break;
                        case "catfish":
                            mFooterAdView.setAdSizes(AdSize.BANNER);
                            break;
                        default:
                            mFooterAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                            break;
                    }
                    // The listener is attached after loadAd is called. Each of its overrides only
                    // calls the superclass, so it adds no behavior.
                    mFooterAdView.loadAd(adManagerFooterCatfish);
                    mFooterAdView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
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
            public void onFailure(Call<List<AdmobModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Starts a fresh MainActivity and then finishes this one. The new instance reruns all SDK
     * setup, the consent form check and the ad config fetch.
     */
    private void restartApp() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The adapter receives only FragmentOne, so the pager has a single page.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        fragmentOne = new FragmentOne();
        adapter.addFragment(fragmentOne);
        viewPager.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the right-side menu and attaches the cast button to its media route item.
        getMenuInflater().inflate(R.menu.menu_right, menu);
        CastButtonFactory
                .setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This opens the live stream without the exo_source and exo_ads extras that the
        // notification route passes.
        if (item.getItemId() == R.id.action_live) {
            startActivity(new Intent(MainActivity.this, VideoPlayer.class));
        }

        // The superclass result is returned for every item, including action_live.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each item id is checked in a separate if, and an id matches at most one branch.
        // Returning true marks the item as handled.
        int id = item.getItemId();

        // Home recreates the whole activity instead of switching a page, which refetches all
        // remote data.
        if (id == R.id.nav_home) {
            restartApp();
        }
        if (id == R.id.nav_live) {
            startActivity(new Intent(MainActivity.this, VideoPlayer.class));
        }
        if (id == R.id.nav_trending) {
            // CategoryActivityFull chooses its content from the screenType extra, and screenName
            // is its display title.
            Intent intent = new Intent(MainActivity.this, CategoryActivityFull.class);
            intent.putExtra("screenName", "TV SHOWS");
            intent.putExtra("screenType", "OnAir");
            startActivity(intent);
        }
        if (id == R.id.nav_archive) {
            Intent intent = new Intent(MainActivity.this, CategoryActivityFull.class);
            intent.putExtra("screenName", "Archive Dramas");
            intent.putExtra("screenType", "OldDrama");
            startActivity(intent);
        }
        if (id == R.id.nav_hotclips) {
            // CategoryActivity receives a fixed title, header image and playlist id, so this entry
            // always opens the same list.
            Intent intent = new Intent(MainActivity.this, CategoryActivity.class);
            intent.putExtra("title", "Hot Clips");
            intent.putExtra("image", "https://tvchannel.example/wp-content/uploads/2019/09/loose-talk-episode-300.jpg");
            intent.putExtra("playlistId", "PLmKZbvPcLMmwQLMfaRZTERoZ5LeGHkX9H");
            startActivity(intent);
        }
        if (id == R.id.nav_drama_blogs) {
            // PostCategory receives a category slug in "cat" and a display name in "screenName".
            Intent intent = new Intent(MainActivity.this, PostCategory.class);
            intent.putExtra("cat", "blogs");
            intent.putExtra("screenName", "Blogs");
            startActivity(intent);
        }
        if (id == R.id.nav_drama_reviews) {
            Intent intent = new Intent(MainActivity.this, PostCategory.class);
            intent.putExtra("cat", "drama-reviews");
            intent.putExtra("screenName", "Reviews");
            startActivity(intent);
        }
        return true;
    }

    MenuItem prevMenuItem;
    MenuItem eubtn;

    /**
     * Each call creates a new Handler and starts another loop. Both loops post through whatever
     * mHandler holds at the time, so only clearing the field stops all of them.
     */
    private void requestNewInterstitial() {
        mHandler = new Handler();
        // Re-posts itself every 30 seconds while the handler is set
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (mHandler != null) {
                    mHandler.postDelayed(this, 30000);
                }
            }
        };
        mHandler.postDelayed(runnable, 30000);
    }

    /**
     * Must run only after the form has loaded, which is why it is called from onConsentFormLoaded.
     */
    public void ShowEU() {
        form.show();
    }

    @Override
    public void onDataPosted(boolean success, String message) {
        Log.d("BlueKai", message);
    }

    /*
     * Facebook interstitial
     * */
    public void loadAdTrigger() {
        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(mInterstitialAdListener)
                        .build());
    }

}

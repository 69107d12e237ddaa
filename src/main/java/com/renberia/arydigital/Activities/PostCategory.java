/*
 * Shows the posts of one category in a two-column grid, with the toolbar titled from the launching
 * intent's "screenName" extra and the category taken from its "cat" extra. onCreate runs in a
 * fixed order: toolbar, a BlueKai screen report, a top ad slot and a footer ad slot (each served
 * by AdMob or Ad Manager according to static flags in MainActivity), then an asynchronous Retrofit
 * request for the posts. A successful reply fills the specificPosts field and builds the adapter,
 * and a tap on an item opens NewsDetailActivity with that post's fields. onDestroy releases the ad
 * views and cancels the request, and a failure caused by that cancel shows no toast.
 */
package com.renberia.arydigital.Activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renberia.arydigital.API.ApiInterface;
import com.renberia.arydigital.API.ApiPosts;
import com.renberia.arydigital.Adapters.AdapterPosts;
import com.renberia.arydigital.MainActivity;
import com.renberia.arydigital.Models.Posts;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.SpacingItemDecoration;
import com.renberia.arydigital.Utils.Tools;
import com.bluekai.sdk.BlueKai;
import com.bluekai.sdk.listeners.DataPostedListener;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostCategory extends AppCompatActivity implements DataPostedListener {
    private RecyclerView recyclerView;
    private AdapterPosts adapterPosts;
    /**
     * Kept as a field so onDestroy can cancel the request if the activity closes before the reply
     * arrives.
     */
    Call<Posts> callPosts;
    /**
     * Starts empty and is replaced by the list from the reply, so the click handler always indexes
     * the list the current adapter shows.
     */
    private List<Posts.SpecificPost> specificPosts = new ArrayList<>();
    /**
     * Stays null unless the Ad Manager branch for the top slot runs, which is why onDestroy checks
     * it before destroy.
     */
    private AdManagerAdView mPublisherAdView;
    private AdManagerAdView mFooterAdView;
    /**
     * One bundle is shared by every ad request in this activity, so the consent value put in below
     * reaches all of them.
     */
    Bundle extras = new Bundle();
    private BlueKai bk;
    /**
     * Stays null if the package lookup below fails, and is then passed to BlueKai as null.
     */
    private String versionAppName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("screenName"));
        setSupportActionBar(toolbar);
        // Returning here skips the consent extra, tracking, both ad slots and the posts request,
        // so the screen would show only the toolbar.
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Consent flag passed to AdMob requests
        extras.putString("npa", MainActivity.consentStatusValue);

        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionAppName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The activity is passed both as the listener and as a method reference to onDataPosted,
        // so BlueKai results land in the empty method at the end of this class.
        bk = BlueKai.getInstance(this, this,false,true,"YOUR_BLUEKAI_SITE_ID",versionAppName,this::onDataPosted,null,true);

        // Records which category screen was opened. A missing "screenName" extra makes the value
        // "PostCategory_null" by string concatenation.
        bk.put("ARYDigital_Android","PostCategory_"+getIntent().getStringExtra("screenName"));
        // True uses the AdMob view, false the Ad Manager view; both requests carry the npa extras.
        // Only one of the two views is made visible.
        if (MainActivity.AndroidAdmobSingleMstatus == true) {
            AdView mAdView = findViewById(R.id.adView2);
            mAdView.setVisibility(View.VISIBLE);
            // The initialization listener is empty and loadAd is called right after, without
            // waiting for initialization to complete.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            // Adding the bundle under AdMobAdapter makes the "npa" consent value travel with this
            // AdMob request.
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            mAdView.loadAd(adRequest);
        } else if (MainActivity.AndroidAdmobSingleMstatus == false) {
            // The Ad Manager view is looked up only in this branch, so the field points at a real
            // view only when this path ran.
            mPublisherAdView = findViewById(R.id.publisherAdViews2);
            mPublisherAdView.setVisibility(View.VISIBLE);
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            // "catfish" maps to a plain banner. Unknown or missing values fall back to medium
            // rectangle.
            switch (String.valueOf(MainActivity.AndroidAdmobSingleMType)) {
                case "mediumRectangle":
                    mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                    break;
                case "largeBanner":
                    mPublisherAdView.setAdSizes(AdSize.LARGE_BANNER);
                    break;
                case "catfish":
                    mPublisherAdView.setAdSizes(AdSize.BANNER);
                    break;
                case "smartBanner":
                    mPublisherAdView.setAdSizes(AdSize.SMART_BANNER);
                    break;
                default:
                    mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                    break;
            }
            // The listener is attached after loadAd. Every override only calls super, so ad events
            // cause no behaviour here.
            mPublisherAdView.loadAd(adRequest);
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

        if (MainActivity.AndroidAdmobHomeCatfishBStatus == true) {
            AdView mAdView = findViewById(R.id.footer_adview);
            mAdView.setVisibility(View.VISIBLE);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            // The footer request reuses the same extras bundle, so it carries the same consent
            // value as the top slot.
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            mAdView.loadAd(adRequest);
        } else if (MainActivity.AndroidAdmobHomeCatfishBStatus == false) {
            // Footer counterpart of the top Ad Manager view, looked up only in this branch so
            // mFooterAdView stays null otherwise.
            mFooterAdView = findViewById(R.id.catfishFooterHome);
            mFooterAdView.setVisibility(View.VISIBLE);
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            // Same rule as the top slot: unknown or missing values give medium rectangle.
            switch (String.valueOf(MainActivity.AndroidAdmobHomeCatfishBType)) {
                case "mediumRectangle":
                    mFooterAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                    break;
                case "largeBanner":
                    mFooterAdView.setAdSizes(AdSize.LARGE_BANNER);
                    break;
                case "catfish":
                    mFooterAdView.setAdSizes(AdSize.BANNER);
                    break;
                case "smartBanner":
                    mFooterAdView.setAdSizes(AdSize.SMART_BANNER);
                    break;
                default:
                    mFooterAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                    break;
            }
            mFooterAdView.loadAd(adRequest);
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


        recyclerView = findViewById(R.id.rvPosts);
        // Two columns per row. The decoration below is given the same span count of 2 so its
        // spacing matches the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Spacing is 8 dp converted to pixels for this device's screen density before it is handed
        // to the decoration.
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 8), true));
        // Tells RecyclerView that adapter content changes do not change the list's own size, so it
        // can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        ApiInterface apiInterface = ApiPosts.getClient().create(ApiInterface.class);
        // Sends the literal "50", the category id from the "cat" extra and the literal "category".
        // The call is not run until enqueue.
        callPosts =apiInterface.getPostsList("50",getIntent().getStringExtra("cat"),"category");
        // Retrofit runs the request off the main thread and, on Android, delivers these callbacks
        // on the main thread, so the UI can be touched inside them.
        callPosts.enqueue(new Callback<Posts>() {
            @Override
            public void onResponse(Call<Posts> call, retrofit2.Response<Posts> response) {
                // Error responses carry no body
                if (response.body() == null) {
                    Toast.makeText(PostCategory.this, R.string.load_failed, Toast.LENGTH_LONG).show();
                    return;
                }
                // Swapping the field before the adapter is built keeps the list the adapter shows
                // and the list the click handler reads the same.
                specificPosts =response.body().specificPost;
                // A new adapter is created for each reply rather than updating an existing one.
                adapterPosts = new AdapterPosts(PostCategory.this,specificPosts);
                recyclerView.setAdapter(adapterPosts);
                adapterPosts.notifyDataSetChanged();
                adapterPosts.setOnItemClickListener(new AdapterPosts.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, Posts.SpecificPost obj, int position) {
                        Intent in = new Intent(PostCategory.this, NewsDetailActivity.class);
                        // Reads the post by position from specificPosts, not from obj. The post ID
                        // goes under the key "videoId", and the thumbnail, title and content go
                        // under "image", "title" and "desc".
                        in.putExtra("videoId", specificPosts.get(position).getID());
                        in.putExtra("image", specificPosts.get(position).getThumbnail());
                        in.putExtra("title", specificPosts.get(position).getTitle());
                        in.putExtra("desc", specificPosts.get(position).getContent());
                        startActivity(in);
                    }
                });
            }

            @Override
            public void onFailure(Call<Posts> call, Throwable t) {
                // onDestroy cancels the call, which ends in onFailure. The isCanceled check keeps
                // that case from showing an error toast on a closing screen.
                if (!call.isCanceled()) {
                    Toast.makeText(PostCategory.this, R.string.load_failed, Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Frees the ad views and drops a posts reply that has not arrived yet.
        ((AdView) findViewById(R.id.adView2)).destroy();
        ((AdView) findViewById(R.id.footer_adview)).destroy();
        if (mPublisherAdView != null) mPublisherAdView.destroy();
        if (mFooterAdView != null) mFooterAdView.destroy();
        if (callPosts != null) callPosts.cancel();
        super.onDestroy();
    }

    @Override
    public void onDataPosted(boolean success, String message) {

    }
}

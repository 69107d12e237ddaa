/*
 * Shows one section of the home feed as a two-column poster grid, picked by the "screenType"
 * extra, with banner ads above and below it. onCreate sets the toolbar from "screenName", tags the
 * screen for BlueKai and fills a shared ad extras bundle. It then picks one of five section keys,
 * fetches the whole home data set and hands it to AdapterDramaPoster2 with that key. A tap on a
 * poster reads the same section of the stored homeData by position and opens CDNCatgegoryActivity
 * or CategoryActivity, depending on the item's cdn flag. The footer ad is set up for every screen
 * type, the top ad only for screenType 3, and onDestroy frees the ad views and cancels the
 * request.
 */
package com.renberia.arydigital.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renberia.arydigital.API.ApiClient;
import com.renberia.arydigital.API.ApiInterface;
import com.renberia.arydigital.Adapters.AdapterDramaPoster2;
import com.renberia.arydigital.MainActivity;
import com.renberia.arydigital.Models.HomeData;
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

/**
 * Implements DataPostedListener so the activity itself can be handed to BlueKai.getInstance as the
 * listener for post results.
 */
public class DramaCategory extends AppCompatActivity implements DataPostedListener {
    private String versionAppName;
    /**
     * Last response body, set in onResponse just before the adapter is built from it; the click
     * listeners read positions from this same object, so taps always index the list the adapter
     * shows.
     */
    private HomeData homeData;
    private List<Posts.SpecificPost> specificPosts = new ArrayList<>();
    /**
     * The one home-data request started in onCreate, since only one screenType branch runs; kept
     * so onDestroy can cancel it, and still null when no branch matches.
     */
    private Call<HomeData> call;
    /**
     * Only looked up inside a screenType branch, so it stays null for a missing or unknown screen
     * type.
     */
    private RecyclerView recyclerView;
    private AdapterDramaPoster2 adapterDramaPoster;
    public String dramas;
    /**
     * Filled once in onCreate with the "npa" value before any ad request is built; every AdMob and
     * Ad Manager request of this screen passes this same bundle.
     */
    Bundle extras = new Bundle();
    private BlueKai blueKai;
    /**
     * Assigned only for screenType 3 when the single-ad AdMob flag is false; in every other case
     * it stays null, which is why onDestroy checks it.
     */
    private AdManagerAdView mPublisherAdView;
    /**
     * Assigned only when the catfish B AdMob flag is false, so it can also be null in onDestroy.
     */
    private AdManagerAdView mFooterAdView;

    /**
     * Builds the whole screen in one pass: toolbar, BlueKai tag, ad extras, then the grid and
     * request for the chosen section, then the footer ad.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drama_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Intent intent = getIntent();
        toolbar.setTitle(intent.getStringExtra("screenName"));
        setSupportActionBar(toolbar);
        // If the toolbar could not become the action bar, onCreate stops here, so no BlueKai tag,
        // grid, request or ads are set up; onDestroy still runs its destroy calls on the layout's
        // ad views.
        if (getSupportActionBar() == null)
            return;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try {
            // The version name is only used for the BlueKai call; if the package lookup throws, it
            // stays null and null is passed on.
            versionAppName = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The activity is passed both as context and as DataPostedListener, so BlueKai's post
        // results arrive in onDataPosted.
        blueKai = BlueKai.getInstance(this, this, false, true, "89614", versionAppName, this, null, true);
        //Set a custom list parameter
        blueKai.put("ARYDigital_Android", "DramasCategory_" + getIntent().getStringExtra("screenName"));
        // The "npa" consent value goes with every ad request of this screen.
        extras.putString("npa", MainActivity.consentStatusValue);
        //get Drama Data

        if (getIntent().getIntExtra("screenType", 0) == 1) {
            // Every branch sets up the grid the same way before fetching, so the RecyclerView
            // already has a layout manager when the adapter arrives.
            recyclerView = findViewById(R.id.rvDramas);
            // Span count 2 fills rows left to right: positions 0 and 1 share the first row, and
            // position 2 starts the second.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            // The decoration's span count of 2 matches the layout manager; the 8dp gap is
            // converted to pixels for this device before it is applied.
            recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 8), true));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            // Each branch fetches the full home data set; only the key given to the adapter and
            // the field read on click decide which section is shown.
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            call = apiService.getHomeData();
            call.enqueue(new Callback<HomeData>() {
                @Override
                public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                    homeData = response.body();
                    // An error reply has no body and leaves the grid empty.
                    if (homeData == null) return;
                    // The "dramaOST" key must stay paired with homeData.dramaOST in the click
                    // handler, otherwise a tap would open an item from a different list than the
                    // one on screen.
                    adapterDramaPoster = new AdapterDramaPoster2(homeData, DramaCategory.this, "dramaOST");
                    recyclerView.setAdapter(adapterDramaPoster);
                    adapterDramaPoster.notifyDataSetChanged();
                    adapterDramaPoster.setOnItemClickListener(new AdapterDramaPoster2.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            // Routing rule: a cdn value of "1" opens CDNCatgegoryActivity with
                            // mediaId plus title, image and playlistId, and any other value opens
                            // CategoryActivity without mediaId. For example, if the item at
                            // position 3 has cdn "1", that item's mediaID, drama name, image and
                            // playlist are sent to the CDN screen.
                            if (homeData.dramaOST.finaldata.get(pos).getCdn().equals("1")) {
                                Intent intent = new Intent(DramaCategory.this, CDNCatgegoryActivity.class);
                                intent.putExtra("mediaId", homeData.dramaOST.finaldata.get(pos).mediaID);
                                intent.putExtra("title", homeData.dramaOST.finaldata.get(pos).drama);
                                intent.putExtra("image", homeData.dramaOST.finaldata.get(pos).img);
                                intent.putExtra("playlistId", homeData.dramaOST.finaldata.get(pos).playlist);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(DramaCategory.this, CategoryActivity.class);
                                intent.putExtra("title", homeData.dramaOST.finaldata.get(pos).drama);
                                intent.putExtra("image", homeData.dramaOST.finaldata.get(pos).img);
                                intent.putExtra("playlistId", homeData.dramaOST.finaldata.get(pos).playlist);
                                startActivity(intent);
                            }
                        }
                    });
                }

                // A network or parse failure is ignored: the grid stays empty, with no message and
                // no retry.
                @Override
                public void onFailure(Call<HomeData> call, Throwable t) {

                }
            });
        } else if (getIntent().getIntExtra("screenType", 0) == 2) {
            recyclerView = findViewById(R.id.rvDramas);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 8), true));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            call = apiService.getHomeData();
            call.enqueue(new Callback<HomeData>() {
                @Override
                public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                    homeData = response.body();
                    // An error reply has no body and leaves the grid empty.
                    if (homeData == null) return;
                    // Key "liveshows" pairs with homeData.liveshows read in the click handler
                    // below.
                    adapterDramaPoster = new AdapterDramaPoster2(homeData, DramaCategory.this, "liveshows");
                    recyclerView.setAdapter(adapterDramaPoster);
                    adapterDramaPoster.notifyDataSetChanged();
                    adapterDramaPoster.setOnItemClickListener(new AdapterDramaPoster2.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            if (homeData.liveshows.finaldata.get(pos).getCdn().equals("1")) {
                                Intent intent = new Intent(DramaCategory.this, CDNCatgegoryActivity.class);
                                intent.putExtra("mediaId", homeData.liveshows.finaldata.get(pos).mediaID);
                                intent.putExtra("title", homeData.liveshows.finaldata.get(pos).drama);
                                intent.putExtra("image", homeData.liveshows.finaldata.get(pos).img);
                                intent.putExtra("playlistId", homeData.liveshows.finaldata.get(pos).playlist);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(DramaCategory.this, CategoryActivity.class);
                                intent.putExtra("title", homeData.liveshows.finaldata.get(pos).drama);
                                intent.putExtra("image", homeData.liveshows.finaldata.get(pos).img);
                                intent.putExtra("playlistId", homeData.liveshows.finaldata.get(pos).playlist);
                                startActivity(intent);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<HomeData> call, Throwable t) {

                }
            });
        } else if (getIntent().getIntExtra("screenType", 0) == 3) {
            recyclerView = findViewById(R.id.rvDramas);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 8), true));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // The flag picks the AdMob view adView2 or the Ad Manager view publisherAdViews2; the
            // else-if tests the negation, so exactly one of the two is shown and loaded.
            if (MainActivity.AndroidAdmobSingleMstatus) {
                AdView adView = findViewById(R.id.adView2);
                adView.setVisibility(View.VISIBLE);
                // The initialization callback is empty, and loadAd below is called right away
                // without waiting for it to finish.
                MobileAds.initialize(DramaCategory.this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // The AdMobAdapter network extras carry the shared bundle, so this request
                // includes the "npa" value.
                AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                adView.loadAd(request);
            } else if (!MainActivity.AndroidAdmobSingleMstatus) {
                mPublisherAdView = findViewById(R.id.publisherAdViews2);
                mPublisherAdView.setVisibility(View.VISIBLE);
                // The Ad Manager request carries the same extras bundle with the "npa" value.
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                // "catfish" maps to the standard BANNER, and any unknown or missing type falls
                // back to MEDIUM_RECTANGLE.
                switch (String.valueOf(MainActivity.AndroidAdmobSingleMType)) {
                    case "largeBanner":
                        mPublisherAdView.setAdSizes(AdSize.LARGE_BANNER);
                        break;
                    case "smartBanner":
                        mPublisherAdView.setAdSizes(AdSize.SMART_BANNER);
                        break;
                    case "catfish":
                        mPublisherAdView.setAdSizes(AdSize.BANNER);
                        break;
                    case "mediumRectangle":
                        mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                        break;
                    default:
                        mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                        break;
                }
                // The load starts before the listener is attached, and every listener override
                // only calls super, so ad events add no behaviour of their own.
                mPublisherAdView.loadAd(adRequest);
                mPublisherAdView.setAdListener(new AdListener() {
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
            // The data request is independent of the ad setup above; the grid fills whenever the
            // reply arrives, whether or not the ad has loaded.
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            call = apiService.getHomeData();
            call.enqueue(new Callback<HomeData>() {

                @Override
                public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                    homeData = response.body();
                    // An error reply has no body and leaves the grid empty.
                    if (homeData == null) return;
                    // Key "dailySoap" pairs with homeData.dailySoap in the click handler.
                    adapterDramaPoster = new AdapterDramaPoster2(homeData, DramaCategory.this, "dailySoap");
                    recyclerView.setAdapter(adapterDramaPoster);
                    adapterDramaPoster.notifyDataSetChanged();
                    adapterDramaPoster.setOnItemClickListener(new AdapterDramaPoster2.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            if (homeData.dailySoap.finaldata.get(pos).getCdn().equals("1")) {
                                Intent intent = new Intent(DramaCategory.this, CDNCatgegoryActivity.class);
                                intent.putExtra("mediaId", homeData.dailySoap.finaldata.get(pos).mediaID);
                                intent.putExtra("title", homeData.dailySoap.finaldata.get(pos).drama);
                                intent.putExtra("image", homeData.dailySoap.finaldata.get(pos).img);
                                intent.putExtra("playlistId", homeData.dailySoap.finaldata.get(pos).playlist);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(DramaCategory.this, CategoryActivity.class);
                                intent.putExtra("title", homeData.dailySoap.finaldata.get(pos).drama);
                                intent.putExtra("image", homeData.dailySoap.finaldata.get(pos).img);
                                intent.putExtra("playlistId", homeData.dailySoap.finaldata.get(pos).playlist);
                                startActivity(intent);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<HomeData> call, Throwable t) {

                }
            });

        } else if (getIntent().getIntExtra("screenType", 0) == 4) {
            recyclerView = findViewById(R.id.rvDramas);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 8), true));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            call = apiService.getHomeData();
            call.enqueue(new Callback<HomeData>() {

                @Override
                public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                    homeData = response.body();
                    // An error reply has no body and leaves the grid empty.
                    if (homeData == null) return;
                    // Key "archive" pairs with homeData.archive in the click handler.
                    adapterDramaPoster = new AdapterDramaPoster2(homeData, DramaCategory.this, "archive");
                    recyclerView.setAdapter(adapterDramaPoster);
                    adapterDramaPoster.notifyDataSetChanged();
                    adapterDramaPoster.setOnItemClickListener(new AdapterDramaPoster2.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            if (homeData.archive.finaldata.get(pos).getCdn().equals("1")) {
                                Intent intent = new Intent(DramaCategory.this, CDNCatgegoryActivity.class);
                                intent.putExtra("mediaId", homeData.archive.finaldata.get(pos).mediaID);
                                intent.putExtra("title", homeData.archive.finaldata.get(pos).drama);
                                intent.putExtra("image", homeData.archive.finaldata.get(pos).img);
                                intent.putExtra("playlistId", homeData.archive.finaldata.get(pos).playlist);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(DramaCategory.this, CategoryActivity.class);
                                intent.putExtra("title", homeData.archive.finaldata.get(pos).drama);
                                intent.putExtra("image", homeData.archive.finaldata.get(pos).img);
                                intent.putExtra("playlistId", homeData.archive.finaldata.get(pos).playlist);
                                startActivity(intent);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<HomeData> call, Throwable t) {

                }
            });
        } else if (getIntent().getIntExtra("screenType", 0) == 5) {
            recyclerView = findViewById(R.id.rvDramas);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 8), true));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            call = apiService.getHomeData();
            call.enqueue(new Callback<HomeData>() {

                @Override
                public void onResponse(Call<HomeData> call, Response<HomeData> response) {

                    homeData = response.body();
                    // An error reply has no body and leaves the grid empty.
                    if (homeData == null) return;
                    // Key "comedy" pairs with homeData.comedy in the click handler.
                    adapterDramaPoster = new AdapterDramaPoster2(homeData, DramaCategory.this, "comedy");
                    recyclerView.setAdapter(adapterDramaPoster);
                    adapterDramaPoster.notifyDataSetChanged();
                    adapterDramaPoster.setOnItemClickListener(new AdapterDramaPoster2.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {

                            // Same cdn rule as the other sections, applied to the comedy list at
                            // the tapped position.
                            if (homeData.comedy.finaldata.get(pos).getCdn().equals("1")) {
                                Intent intent = new Intent(DramaCategory.this, CDNCatgegoryActivity.class);
                                intent.putExtra("mediaId", homeData.comedy.finaldata.get(pos).mediaID);
                                intent.putExtra("title", homeData.comedy.finaldata.get(pos).drama);
                                intent.putExtra("image", homeData.comedy.finaldata.get(pos).img);
                                intent.putExtra("playlistId", homeData.comedy.finaldata.get(pos).playlist);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(DramaCategory.this, CategoryActivity.class);
                                intent.putExtra("title", homeData.comedy.finaldata.get(pos).drama);
                                intent.putExtra("image", homeData.comedy.finaldata.get(pos).img);
                                intent.putExtra("playlistId", homeData.comedy.finaldata.get(pos).playlist);
                                startActivity(intent);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<HomeData> call, Throwable t) {

                }
            });
        }


        //----------ADS CODE FOR HOME CATFISH B.------------
        if (MainActivity.AndroidAdmobHomeCatfishBStatus) {
            AdView adView = findViewById(R.id.footer_adview);
            adView.setVisibility(View.VISIBLE);
            MobileAds.initialize(DramaCategory.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // This request uses the shared extras bundle with the "npa" value.
            AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            adView.loadAd(request);
        } else if (!MainActivity.AndroidAdmobHomeCatfishBStatus) {
            mFooterAdView = findViewById(R.id.catfishFooterHome);
            mFooterAdView.setVisibility(View.VISIBLE);
            // Built from the same shared extras, so the footer request carries the same "npa"
            // value as the top ad.
            AdManagerAdRequest adCatfishBRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            // Same size mapping as the top ad: "catfish" gives BANNER, and unknown, unexpected or
            // missing types give MEDIUM_RECTANGLE.
            switch (String.valueOf(MainActivity.AndroidAdmobHomeCatfishBType)) {
                case "largeBanner":
                    mFooterAdView.setAdSizes(AdSize.LARGE_BANNER);
                    break;
                case "smartBanner":
                    mFooterAdView.setAdSizes(AdSize.SMART_BANNER);
                    break;
                case "catfish":
                    mFooterAdView.setAdSizes(AdSize.BANNER);
                    break;
                case "mediumRectangle":
                    mFooterAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                    break;
                default:
                    mFooterAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                    break;
            }
            // As with the top ad, loading starts before the listener is set, and the listener
            // overrides only call super.
            mFooterAdView.loadAd(adCatfishBRequest);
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
        //..........ADMOB FOOTER ADS CODE END..........

    }

    /**
     * Both AdMob views are looked up from the layout and destroyed even when they stayed hidden
     * and never loaded; the cast assumes both ids are AdView in this layout.
     */
    @Override
    protected void onDestroy() {
        // Frees the ad views and drops a section reply that has not arrived yet.
        ((AdView) findViewById(R.id.adView2)).destroy();
        ((AdView) findViewById(R.id.footer_adview)).destroy();
        // The Ad Manager views are null-checked because each one is only assigned in one branch of
        // onCreate.
        if (mPublisherAdView != null) mPublisherAdView.destroy();
        if (mFooterAdView != null) mFooterAdView.destroy();
        // Cancelling keeps a late reply from running onResponse and building an adapter for a
        // destroyed activity; call is null when no screen type matched or onCreate returned early.
        if (call != null) call.cancel();
        // super.onDestroy runs last, after all ad views are freed and the request is cancelled.
        super.onDestroy();
    }

    /**
     * BlueKai's post result is ignored, and success and failure are handled the same way.
     */
    @Override
    public void onDataPosted(boolean success, String message) {
    }
}

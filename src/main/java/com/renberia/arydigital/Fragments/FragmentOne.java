/*
 * Builds the home feed: several horizontally scrolling rows plus a two-column grid of blog posts,
 * each with a heading and a companion "More" view that the reply callbacks fill and wire up.
 * onCreateView binds every RecyclerView and heading before it starts any request. The callbacks
 * capture those local heading views and write each reply into a field such as homeData, dramaModel
 * or specificPosts, and the click listeners read that field again at tap time by adapter position.
 * Taps go to different activities depending on per-item strings such as vod_status and more_link.
 * Ad slots are chosen from the ad config reply together with static values on MainActivity.
 */
package com.renberia.arydigital.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renberia.arydigital.API.ApiClient;
import com.renberia.arydigital.API.ApiInterface;
import com.renberia.arydigital.API.ApiPosts;
import com.renberia.arydigital.API.YTClient;
import com.renberia.arydigital.Activities.CDNCatgegoryActivity;
import com.renberia.arydigital.Activities.CategoryActivity;
import com.renberia.arydigital.Activities.CategoryActivityFull;
import com.renberia.arydigital.Activities.DramaCategory;
import com.renberia.arydigital.Activities.NewsDetailActivity;
import com.renberia.arydigital.Activities.PostCategory;
import com.renberia.arydigital.Activities.VideoPlayer;
import com.renberia.arydigital.Activities.VideoSingle;
import com.renberia.arydigital.Adapters.AdapterBanner;
import com.renberia.arydigital.Adapters.AdapterDramaPoster;
import com.renberia.arydigital.Adapters.AdapterPosts;
import com.renberia.arydigital.Adapters.AdapterTopDramas;
import com.renberia.arydigital.Adapters.AdapterYoutubeHome;
import com.renberia.arydigital.MainActivity;
import com.renberia.arydigital.Models.AdmobModel;
import com.renberia.arydigital.Models.HomeData;
import com.renberia.arydigital.Models.ModelBanner;
import com.renberia.arydigital.Models.ModelTopFiveDramas;
import com.renberia.arydigital.Models.Posts;
import com.renberia.arydigital.Models.YoutubeResponse;
import com.renberia.arydigital.R;
import com.renberia.arydigital.Utils.SpacingItemDecoration;
import com.renberia.arydigital.Utils.Tools;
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
 * This is the home screen. onCreateView starts five independent Retrofit calls: ad config, home
 * sections, top five dramas, banners and blog posts. Each callback fills only its own headings and
 * rows. Replies can arrive in any order, and no callback depends on another. Retrofit on Android
 * delivers these callbacks on the main thread, so the views can be touched directly. onResponse
 * also runs for non-2xx replies, whose body() is null; such a reply, like a failed call, leaves its
 * section as the layout declares it, since every onFailure is empty. The calls are cancelled when
 * the view is destroyed, so no reply reaches a view that has gone.
 */
public class FragmentOne extends Fragment {
    /**
     * Set from the first ad config entry through getiOSAdmobPostPageMstatus. For the second ad
     * slot it decides between hiding the view and loading an ad into it, whichever of the two view
     * types AndroidAdmobSingleMstatus picked.
     */
    public Boolean HomeWidget1Status;
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back. Both methods must use the same constant for a value to survive the round trip.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds whichever Ad Manager view was last looked up. Both the first-slot branch and the
     * second-slot branch assign it, so when both run in one reply it ends up pointing at the
     * second slot's view.
     */
    public AdManagerAdView mPublisherAdView;
    /**
     * Kept as a field so the call object outlives onCreateView; onDestroyView cancels it.
     */
    public Call<List<AdmobModel>> admobCall;
    /**
     * Starts as an empty list and is replaced by the ad config reply body, which may be null or
     * empty. The callback checks for both before reading index 0.
     */
    public List<AdmobModel> admobModelList = new ArrayList<>();
    /**
     * Chooses the first slot's view type. True loads a plain AdView into R.id.adView. False sets
     * up the Ad Manager view R.id.publisherAdViews with a size taken from
     * MainActivity.AndroidAdmobHomeFirstMType.
     */
    public Boolean AndroidAdmobHomeFirstMstatus;
    public String AndroidAdmobHomeFirstMAcode;
    public String AndroidAdmobSingleMAcode;
    /**
     * Chooses the second slot's view type in the same way: true means R.id.adView2 and false means
     * R.id.publisherAdViews2. HomeWidget1Status then decides whether that view is hidden or
     * loaded.
     */
    public Boolean AndroidAdmobSingleMstatus;
    private MainActivity mainActivity;

    private String mParam1;
    private String mParam2;
    /**
     * All RecyclerView fields are bound in onCreateView before any request is enqueued, so every
     * callback finds its target list already configured with a layout manager.
     */
    private RecyclerView rvWhatsNew;
    private RecyclerView rvBanners;
    private RecyclerView rvDramaOne;
    /**
     * Replaced by the blog reply's list. The post click listener indexes this field by adapter
     * position, so it must stay the same list that was handed to AdapterPosts.
     */
    private List<Posts.SpecificPost> specificPosts = new ArrayList<>();
    /**
     * Replaced by the items of the what's-new playlist reply. It is passed to AdapterYoutubeHome
     * and read back by position when an item is tapped, so the adapter and the listener see the
     * same list.
     */
    private List<YoutubeResponse.Item> itemDramalist = new ArrayList<>();
    private RecyclerView rvDramaTwo;
    private RecyclerView rvDramaFour;
    private RecyclerView rvDramaThree;
    private RecyclerView rvDramaFive;
    private RecyclerView rvHDdramaOST;
    private RecyclerView rvHDliveshows;
    private RecyclerView rvHDdailySoap;
    private RecyclerView rvHDcomedy;
    private RecyclerView rvHDarchive;
    private RecyclerView rvPosts;
    /**
     * Reset to a new empty list on every onCreateView and replaced by the banner reply body when
     * one arrives.
     */
    private List<ModelBanner> model;
    private AdapterBanner adapterBanner;
    /**
     * Each home-data section has its own adapter field, so building one section never replaces
     * another section's adapter object.
     */
    private AdapterDramaPoster adapterDramaPoster;
    private AdapterDramaPoster adapterDramaPosterHD;
    private AdapterDramaPoster adapterDramaPosterHDComedy;
    private AdapterDramaPoster adapterDramaPosterSoap;
    private AdapterDramaPoster adapterDramaPosterarchive;
    private AdapterYoutubeHome adapterYoutubeCategory;
    /**
     * Whole top-five reply. The row headings, "More" links and item listeners all read it at tap
     * time rather than copying values when the row is built.
     */
    private ModelTopFiveDramas dramaModel;
    /**
     * Reused for all five top-drama rows: each active row builds a new instance, sets it on its
     * own RecyclerView and attaches its listener before the next row reassigns this field. Each
     * row therefore keeps its own adapter even though the field ends up holding only the last one.
     */
    private AdapterTopDramas adapterTopDramas;
    /**
     * Created only inside the ad config callback, and only when MainActivity.AndroidWathsNews is
     * true. That is why onDestroyView checks it for null while it cancels the other calls
     * unconditionally.
     */
    private Call<YoutubeResponse> callYtList;
    private AdapterPosts adapterPosts;

    /**
     * The framework recreates fragments through a public no-argument constructor, so any setup
     * data has to travel in the arguments bundle instead of constructor parameters.
     */
    public FragmentOne() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments bundle so they come back after the fragment is
     * recreated. A null param is stored as a null value, and onCreate then reads it back as null.
     */
    public static FragmentOne newInstance(String param1, String param2) {
        FragmentOne fragment = new FragmentOne();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Kept as a field so every section's "More" and item listeners read the current reply when
     * tapped, instead of holding their own copies.
     */
    public HomeData homeData;
    /**
     * Each Call is stored in a field, not a local, so that onDestroyView can cancel it after
     * onCreateView has returned.
     */
    private Call<HomeData> call;
    Call<ModelTopFiveDramas> callDrama1;
    Call<List<ModelBanner>> callBanner;
    Call<Posts> callPosts;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it twice.
        View view = inflater.inflate(R.layout.fragment_fragment_one, container, false);

        TextView msgText = view.findViewById(R.id.message);
        // Each section has a pair of views: a title view and a companion with the same id plus
        // "2", which the callbacks turn into the "More" link. Both are captured by the callbacks
        // below, so they are final or effectively final locals.
        TextView  tv_heading_whatsNew=view.findViewById(R.id.tv_whats_new);
        final TextView tv_heading_whatsNew2 = view.findViewById(R.id.tv_whats_new2);
        final TextView heading_drama_one = view.findViewById(R.id.tv_drama_one);
        final TextView heading_drama_one2 = view.findViewById(R.id.tv_drama_one2);

        final TextView heading_drama_two = view.findViewById(R.id.tv_drama_two);
        final TextView heading_drama_two2 = view.findViewById(R.id.tv_drama_two2);

        final TextView heading_drama_three = view.findViewById(R.id.tv_drama_three);
        final TextView heading_drama_three2 = view.findViewById(R.id.tv_drama_three2);

        final TextView heading_drama_four = view.findViewById(R.id.tv_drama_four);
        final TextView heading_drama_four2 = view.findViewById(R.id.tv_drama_four2);

        final TextView heading_drama_five = view.findViewById(R.id.tv_drama_five);
        final TextView heading_drama_five2 = view.findViewById(R.id.tv_drama_five2);

        final TextView tv_heading_six = view.findViewById(R.id.tv_heading_six);
        final TextView tv_heading_six2 = view.findViewById(R.id.tv_heading_six2);

        final TextView heading_hddramaOST = view.findViewById(R.id.tv_hd_dramaost);
        final TextView heading_hddramaOST2 = view.findViewById(R.id.tv_hd_dramaost2);

        final TextView heading_hdliveshows = view.findViewById(R.id.tv_hd_liveshows);
        final TextView heading_hdliveshows2 = view.findViewById(R.id.tv_hd_liveshows2);

        final TextView heading_hddailySoap = view.findViewById(R.id.tv_hd_dailySoap);
        final TextView heading_hddailySoap2 = view.findViewById(R.id.tv_hd_dailySoap2);

        final TextView heading_hdarchive = view.findViewById(R.id.tv_hd_archive);
        final TextView heading_hdarchive2 = view.findViewById(R.id.tv_hd_archive2);

        final TextView heading_hdcomedy = view.findViewById(R.id.tv_hd_comedy);
        final TextView heading_hdcomedy2 = view.findViewById(R.id.tv_hd_comedy2);

        rvWhatsNew = view.findViewById(R.id.rvWhatsNew);
        // A GridLayoutManager with one span laid out horizontally gives a single horizontal row of
        // items. The cast is needed because setOrientation is called through the GridLayoutManager
        // type, and LinearLayoutManager.HORIZONTAL is the same constant GridLayoutManager
        // inherits.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWhatsNew.setLayoutManager(mLayoutManager);
        rvWhatsNew.setItemAnimator(new DefaultItemAnimator());

        rvBanners = view.findViewById(R.id.rvBanners);
        RecyclerView.LayoutManager mLayoutManager1= new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) mLayoutManager1).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBanners.setLayoutManager(mLayoutManager1);
        rvBanners.setItemAnimator(new DefaultItemAnimator());

        rvDramaOne = view.findViewById(R.id.rvDrama_one);
        RecyclerView.LayoutManager mLayoutManager2= new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) mLayoutManager2).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDramaOne.setLayoutManager(mLayoutManager2);
        rvDramaOne.setItemAnimator(new DefaultItemAnimator());
        // The drama rows keep nested scrolling on, so their horizontal scrolling takes part in
        // nested scroll dispatch with any scrolling parent. The posts grid below turns it off
        // instead.
        rvDramaOne.setNestedScrollingEnabled(true);

        rvDramaTwo = view.findViewById(R.id.rvDrama_two);
        RecyclerView.LayoutManager mLayoutManager3= new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) mLayoutManager3).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDramaTwo.setLayoutManager(mLayoutManager3);
        rvDramaTwo.setItemAnimator(new DefaultItemAnimator());
        rvDramaTwo.setNestedScrollingEnabled(true);

        rvDramaThree= view.findViewById(R.id.rvDrama_three);
        RecyclerView.LayoutManager mLayoutManager4= new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) mLayoutManager4).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDramaThree.setLayoutManager(mLayoutManager4);
        rvDramaThree.setItemAnimator(new DefaultItemAnimator());
        rvDramaThree.setNestedScrollingEnabled(true);


        rvDramaFour = view.findViewById(R.id.rvDrama_four);
        RecyclerView.LayoutManager mLayoutManager5= new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) mLayoutManager5).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDramaFour.setLayoutManager(mLayoutManager5);
        rvDramaFour.setItemAnimator(new DefaultItemAnimator());
        rvDramaFour.setNestedScrollingEnabled(true);


        rvDramaFive = view.findViewById(R.id.rvDrama_five);
        RecyclerView.LayoutManager mLayoutManager6 = new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) mLayoutManager6).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDramaFive.setLayoutManager(mLayoutManager6);
        rvDramaFive.setItemAnimator(new DefaultItemAnimator());
        rvDramaFive.setNestedScrollingEnabled(true);


        rvHDdramaOST = view.findViewById(R.id.rvHDDramaOst);
        RecyclerView.LayoutManager mLayoutManager7= new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) mLayoutManager7).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHDdramaOST.setLayoutManager(mLayoutManager7);
        rvHDdramaOST.setItemAnimator(new DefaultItemAnimator());
        rvHDdramaOST.setNestedScrollingEnabled(true);


        rvHDliveshows = view.findViewById(R.id.rvHDliveshows);
        RecyclerView.LayoutManager mLayoutManager8 = new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) mLayoutManager8).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHDliveshows.setLayoutManager(mLayoutManager8);
        rvHDliveshows.setItemAnimator(new DefaultItemAnimator());
        rvHDliveshows.setNestedScrollingEnabled(true);

        rvHDdailySoap = view.findViewById(R.id.rvHDdailySoap);
        RecyclerView.LayoutManager mLayoutManager9= new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) mLayoutManager9).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHDdailySoap.setLayoutManager(mLayoutManager9);
        rvHDdailySoap.setItemAnimator(new DefaultItemAnimator());
        rvHDdailySoap.setNestedScrollingEnabled(true);


        rvHDarchive= view.findViewById(R.id.rvHDarchive);
        RecyclerView.LayoutManager mLayoutManager10= new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) mLayoutManager10).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHDarchive.setLayoutManager(mLayoutManager10);
        rvHDarchive.setItemAnimator(new DefaultItemAnimator());
        rvHDarchive.setNestedScrollingEnabled(true);

        rvHDcomedy= view.findViewById(R.id.rvHDcomedy);
        RecyclerView.LayoutManager mLayoutManager11= new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) mLayoutManager11).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHDcomedy.setLayoutManager(mLayoutManager11);
        rvHDcomedy.setItemAnimator(new DefaultItemAnimator());
        rvHDcomedy.setNestedScrollingEnabled(true);


        // Two spans in the default vertical orientation give a two-column grid for blog posts.
        rvPosts = view.findViewById(R.id.rvBlogs);
        rvPosts.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Tools.dpToPx converts 8 dp to pixels for the current screen density before
        // SpacingItemDecoration gets it, so the gap looks the same on any screen. For example, at
        // density 2.0 the value passed would be 16 px if dpToPx multiplies by density.
        rvPosts.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(getContext(), 8), true));
        // Tells RecyclerView that changes to the adapter's contents do not change the grid's own
        // size, so it can skip re-measuring itself when items change.
        rvPosts.setHasFixedSize(true);
        // With nested scrolling off, the grid does not dispatch nested scroll events, so vertical
        // scrolling is left to whatever parent holds it.
        rvPosts.setNestedScrollingEnabled(false);


        //get admob codes

        admobCall = ApiClient.getClient().create(ApiInterface.class).getMobileAds();
        admobCall.enqueue(new Callback<List<AdmobModel>>() {
            @Override
            public void onResponse(Call<List<AdmobModel>> call, Response<List<AdmobModel>> response) {
                // Only the first element of the ad config list is read; a missing or empty list
                // leaves the slots as the layout declares them. The five values are Boolean and
                // String wrappers. The Boolean ones are unboxed in the if tests below, so they
                // must be non-null when they arrive.
                admobModelList = response.body();
                if (admobModelList == null || admobModelList.isEmpty()) {
                    return;
                }
                // The user's consent goes with every ad request as the "npa" extra.
                Bundle extras = new Bundle();
                extras.putString("npa", MainActivity.consentStatusValue);
                // HomeWidget1Status is read from the config getter for the post page status.
                // Further down it decides whether the second slot is hidden or loaded.
                HomeWidget1Status = admobModelList.get(0).getiOSAdmobPostPageMstatus();
                AndroidAdmobHomeFirstMstatus = admobModelList.get(0).getAndroidAdmobHomeFirstMstatus();
                AndroidAdmobHomeFirstMAcode = admobModelList.get(0).getAndroidAdmobHomeFirstMAcode();
                AndroidAdmobSingleMAcode = admobModelList.get(0).getAndroidAdmobSingleMAcode();
                AndroidAdmobSingleMstatus = admobModelList.get(0).getAndroidAdmobSingleMstatus();
                // Static flag on MainActivity, read when the ad reply arrives. The what's-new row
                // is only requested from inside this callback, so it always waits for the ad
                // config reply and never appears if that call fails or returns an empty list.
                if (MainActivity.AndroidWathsNews) {
                    tv_heading_whatsNew.setVisibility(View.VISIBLE);
                    tv_heading_whatsNew2.setVisibility(View.VISIBLE);
                    // The "More" link opens CategoryActivity for the whole playlist, using the
                    // static title and playlist id from MainActivity and a fixed image extra.
                    tv_heading_whatsNew2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), CategoryActivity.class);
                            intent.putExtra("title", MainActivity.AndroidWathsNewsTitle);
                            intent.putExtra("image", "https://tvchannel.example/wp-content/uploads/2021/01/trans.png");
                            intent.putExtra("playlistId", MainActivity.AndroidWathsNewsPlaylist);
                            startActivity(intent);

                        }
                    });
                    tv_heading_whatsNew.setText(MainActivity.AndroidWathsNewsTitle);
                    // Uses YTClient, a separate Retrofit client from ApiClient, so this request
                    // goes to whatever base URL that client is built with.
                    ApiInterface apiService1 = YTClient.getClient().create(ApiInterface.class);

                    // The request path is the playlist id with ".txt" appended. For example, a
                    // playlist id "abc" requests "abc.txt".
                    callYtList = apiService1.getPlaylistDramas(MainActivity.AndroidWathsNewsPlaylist + ".txt");
                    // Assigned to the field before enqueue, so onDestroyView can cancel it while
                    // it is still in flight.
                    callYtList.enqueue(new Callback<YoutubeResponse>() {
                        @Override
                        public void onResponse(Call<YoutubeResponse> call, Response<YoutubeResponse> response) {
                            // Logs the raw HTTP response line, which includes the status and URL,
                            // before the body check. Non-2xx replies are therefore logged too.
                            Log.d("whatsNewData", response.raw().toString());
                            if (response.body() == null) {
                                return;
                            }
                            // Replaces the field with the reply's items. The item listener below
                            // reads itemDramalist by the tapped position, so it resolves against
                            // this list.
                            itemDramalist = response.body().getItems();
                            adapterYoutubeCategory = new AdapterYoutubeHome(itemDramalist, getContext());
                            rvWhatsNew.setAdapter(adapterYoutubeCategory);
                            adapterYoutubeCategory.notifyDataSetChanged();
                            adapterYoutubeCategory.setOnItemClickListener(new AdapterYoutubeHome.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(getContext(), VideoSingle.class);
                                    // The video id comes from the snippet's resourceId and the
                                    // image from its high thumbnail URL. Title and description
                                    // come straight from the snippet.
                                    intent.putExtra("videoId", itemDramalist.get(position).getSnippet().getResourceId().getVideoId());
                                    intent.putExtra("image", itemDramalist.get(position).getSnippet().getThumbnails().getHigh().getUrl());
                                        intent.putExtra("title", itemDramalist.get(position).getSnippet().getTitle());
                                    intent.putExtra("desc", itemDramalist.get(position).getSnippet().getDescription());
                                    startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<YoutubeResponse> call, Throwable t) {
                        }
                    });
                }
                // The Boolean is unboxed for the test, so the else-if below is the exact
                // complement and exactly one of the two first-slot views gets set up.
                if (AndroidAdmobHomeFirstMstatus) {

                    final AdView mAdView = view.findViewById(R.id.adView);
                    mAdView.setVisibility(View.VISIBLE);
                    // The completion listener does nothing and the ad request is issued right
                    // after, without waiting for initialization to report back.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {

                        }
                    });
                    // The request carries the extras bundle built above, with the consent value
                    // under "npa", attached as network extras for AdMobAdapter.
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    mAdView.loadAd(adRequest);

                } else if (!AndroidAdmobHomeFirstMstatus) {
                    // The Ad Manager view for the first slot is stored in mPublisherAdView and
                    // made visible before its size is set and its ad is loaded.
                    mPublisherAdView = view.findViewById(R.id.publisherAdViews);
                    mPublisherAdView.setVisibility(View.VISIBLE);
                    AdManagerAdRequest adRequest1 = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    // "catfish" maps to BANNER. Any unrecognised name, including a misspelling or
                    // a missing type, falls to MEDIUM_RECTANGLE.
                    switch (String.valueOf(MainActivity.AndroidAdmobHomeFirstMType)) {
                        case "smartBanner":
                            mPublisherAdView.setAdSizes(AdSize.SMART_BANNER);
                            break;
                        case "largeBanner":
                            mPublisherAdView.setAdSizes(AdSize.LARGE_BANNER);
                            break;
                        case "mediumRectangle":
                            mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                            break;
                        case "catfish":
                            mPublisherAdView.setAdSizes(AdSize.BANNER);
                            break;
                        default:
                            mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                    }
                    // The size chosen by the switch is applied before loadAd, so the request goes
                    // out for that size. For example, "largeBanner" loads a LARGE_BANNER.
                    mPublisherAdView.loadAd(adRequest1);
                    // Every override here only calls super, so this listener adds no behaviour to
                    // the slot's load, open, click or impression events.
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
                // Second slot, four cases. Single true and widget false hides adView2. Single true
                // and widget true loads adView2. Single false and widget false hides
                // publisherAdViews2. Single false and widget true sizes publisherAdViews2 from
                // AndroidAdmobSingleMType and loads it. Both Booleans are unboxed here.
                if (AndroidAdmobSingleMstatus) {
                    if (!HomeWidget1Status) {
                        final AdView mAdView = view.findViewById(R.id.adView2);
                        mAdView.setVisibility(View.GONE);
                    } else {
                        final AdView mAdView = view.findViewById(R.id.adView2);
                        mAdView.setVisibility(View.VISIBLE);
                        // As in the first slot, initialization is requested again and the ad is
                        // loaded right away without waiting for the empty completion callback.
                        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(InitializationStatus initializationStatus) {

                            }
                        });
                        AdRequest adRequest2 = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                        mAdView.loadAd(adRequest2);
                    }
                } else if (!AndroidAdmobSingleMstatus) {
                    if (!HomeWidget1Status) {
                        // Reassigns the shared field to the second slot's view. From here on
                        // mPublisherAdView no longer refers to the first slot's view.
                        mPublisherAdView = view.findViewById(R.id.publisherAdViews2);
                        mPublisherAdView.setVisibility(View.GONE);
                    } else {
                        mPublisherAdView = view.findViewById(R.id.publisherAdViews2);
                        mPublisherAdView.setVisibility(View.VISIBLE);
                        // Built with the same extras bundle as the first slot, so the second slot
                        // sends the same "npa" consent value.
                        AdManagerAdRequest adRequest2 = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                        // The mapping is the same as for the first slot: unknown or missing names
                        // fall to MEDIUM_RECTANGLE.
                        switch (String.valueOf(MainActivity.AndroidAdmobSingleMType)) {
                            case "smartBanner":
                                mPublisherAdView.setAdSizes(AdSize.SMART_BANNER);
                                break;
                            case "largeBanner":
                                mPublisherAdView.setAdSizes(AdSize.LARGE_BANNER);
                                break;
                            case "mediumRectangle":
                                mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                                break;
                            case "catfish":
                                mPublisherAdView.setAdSizes(AdSize.BANNER);
                                break;
                            default:
                                mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                        }
                        mPublisherAdView.loadAd(adRequest2);
                        // Like the first slot's listener, each override only calls super.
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
                }

            }

            @Override
            public void onFailure(Call<List<AdmobModel>> call, Throwable t) {

            }
        });

        //getting home sections
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // apiService comes from the same ApiClient as the ad config call and is reused below for
        // the top-five dramas request.
        call = apiService.getHomeData();

        call.enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                // Stored in the field before the null check. A null body returns early and leaves
                // every home-data section unchanged.
                homeData = response.body();
                if (homeData == null) {
                    return;
                }

                //hd Drama
                heading_hddramaOST2.setVisibility(View.VISIBLE);
                heading_hddramaOST2.setText("More");
                heading_hddramaOST2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(),CategoryActivityFull.class);
                        // screenName is read from homeData at tap time, and the "More" label here
                        // is the same fixed text used by every section.
                        intent.putExtra("screenName",homeData.dramaOST.propt.get(0).title);
                        // The screenType extra is a String here and for the archive section
                        // ("OnAir" and "OldDrama", both for CategoryActivityFull). The
                        // DramaCategory sections pass an int (2, 3 and 5), so each receiving
                        // activity must read the type its caller puts in.
                        intent.putExtra("screenType","OnAir");
                        startActivity(intent);
                    }
                });
                heading_hddramaOST.setVisibility(View.VISIBLE);
                heading_hddramaOST.setText(homeData.dramaOST.propt.get(0).title);
                // The adapter gets the full HomeData and the key "dramaOST". The listener below
                // reads homeData.dramaOST.finaldata by the tapped position, so the two must
                // describe the same list.
                adapterDramaPoster = new AdapterDramaPoster(homeData,getContext(),"dramaOST");
                rvHDdramaOST.setAdapter(adapterDramaPoster);
                adapterDramaPoster.notifyDataSetChanged();
                adapterDramaPoster.setOnItemClickListener(new AdapterDramaPoster.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Routing by vod_status, first match wins. An empty value opens
                        // CategoryActivity with playlist. A value containing "dm" opens
                        // CDNCatgegoryActivity with vod_status and dmPlaylist. A value containing
                        // "1" opens it with playlist and no vod_status extra. Any other value
                        // opens nothing. For example, "dm1" takes the dm branch because that test
                        // comes first.
                        if (homeData.dramaOST.finaldata.get(position).vod_status.isEmpty()){
                            Intent intent = new Intent(getContext(), CategoryActivity.class);
                            intent.putExtra("title", homeData.dramaOST.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.dramaOST.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.dramaOST.finaldata.get(position).playlist);
                            startActivity(intent);
                        }else if (homeData.dramaOST.finaldata.get(position).vod_status.contains("dm")){
                            Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                            intent.putExtra("vod_status", homeData.dramaOST.finaldata.get(position).vod_status);
                            intent.putExtra("mediaId", homeData.dramaOST.finaldata.get(position).mediaID);
                            intent.putExtra("title", homeData.dramaOST.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.dramaOST.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.dramaOST.finaldata.get(position).dmPlaylist);
                            startActivity(intent);
                        }else if (homeData.dramaOST.finaldata.get(position).vod_status.contains("1")){
                            Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                            intent.putExtra("mediaId", homeData.dramaOST.finaldata.get(position).mediaID);
                            intent.putExtra("title", homeData.dramaOST.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.dramaOST.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.dramaOST.finaldata.get(position).playlist);
                            startActivity(intent);
                        }
                    }

                });


                //liveshow
                heading_hdliveshows2.setVisibility(View.VISIBLE);
                // The live shows' "More" link opens DramaCategory with int screenType 2 and the
                // section's first propt title.
                heading_hdliveshows2.setText("More");
                heading_hdliveshows2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(),DramaCategory.class);
                        intent.putExtra("screenName",homeData.liveshows.propt.get(0).title);
                        intent.putExtra("screenType",2);
                        startActivity(intent);
                    }
                });
                heading_hdliveshows.setVisibility(View.VISIBLE);
                heading_hdliveshows.setText(homeData.liveshows.propt.get(0).title);
                adapterDramaPosterHD = new AdapterDramaPoster(homeData,getContext(),"liveshows");
                rvHDliveshows.setAdapter(adapterDramaPosterHD);
                adapterDramaPosterHD.notifyDataSetChanged();
                adapterDramaPosterHD.setOnItemClickListener(new AdapterDramaPoster.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same vod_status routing as the first section, reading homeData.liveshows
                        // at tap time.
                        if (homeData.liveshows.finaldata.get(position).vod_status.isEmpty()){
                            Intent intent = new Intent(getContext(), CategoryActivity.class);
                            intent.putExtra("title", homeData.liveshows.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.liveshows.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.liveshows.finaldata.get(position).playlist);
                            startActivity(intent);
                        }else if (homeData.liveshows.finaldata.get(position).vod_status.contains("dm")){
                            Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                            intent.putExtra("vod_status", homeData.liveshows.finaldata.get(position).vod_status);
                            intent.putExtra("mediaId", homeData.liveshows.finaldata.get(position).mediaID);
                            intent.putExtra("title", homeData.liveshows.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.liveshows.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.liveshows.finaldata.get(position).dmPlaylist);
                            startActivity(intent);
                        }else if (homeData.liveshows.finaldata.get(position).vod_status.contains("1")){
                            Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                            intent.putExtra("mediaId", homeData.liveshows.finaldata.get(position).mediaID);
                            intent.putExtra("title", homeData.liveshows.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.liveshows.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.liveshows.finaldata.get(position).playlist);
                            startActivity(intent);
                        }
                    }

                });
                //daily soap
                heading_hddailySoap2.setVisibility(View.VISIBLE);
                // The daily soap "More" link opens DramaCategory with int screenType 3.
                heading_hddailySoap2.setText("More");
                heading_hddailySoap2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(),DramaCategory.class);
                        intent.putExtra("screenName",homeData.dailySoap.propt.get(0).title);
                        intent.putExtra("screenType",3);
                        startActivity(intent);
                    }
                });
                heading_hddailySoap.setVisibility(View.VISIBLE);
                heading_hddailySoap.setText(homeData.dailySoap.propt.get(0).title);
                adapterDramaPosterSoap = new AdapterDramaPoster(homeData,getContext(),"dailySoap");
                rvHDdailySoap.setAdapter(adapterDramaPosterSoap);
                adapterDramaPosterSoap.notifyDataSetChanged();
                adapterDramaPosterSoap.setOnItemClickListener(new AdapterDramaPoster.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same three-way vod_status routing, applied to homeData.dailySoap
                        // entries.
                        if (homeData.dailySoap.finaldata.get(position).vod_status.isEmpty()){
                            Intent intent = new Intent(getContext(), CategoryActivity.class);
                            intent.putExtra("title", homeData.dailySoap.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.dailySoap.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.dailySoap.finaldata.get(position).playlist);
                            startActivity(intent);
                        }else if (homeData.dailySoap.finaldata.get(position).vod_status.contains("dm")){
                            Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                            intent.putExtra("vod_status", homeData.dailySoap.finaldata.get(position).vod_status);
                            intent.putExtra("mediaId", homeData.dailySoap.finaldata.get(position).mediaID);
                            intent.putExtra("title", homeData.dailySoap.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.dailySoap.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.dailySoap.finaldata.get(position).dmPlaylist);
                            startActivity(intent);
                        }else if (homeData.dailySoap.finaldata.get(position).vod_status.contains("1")){
                            Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                            intent.putExtra("mediaId", homeData.dailySoap.finaldata.get(position).mediaID);
                            intent.putExtra("title", homeData.dailySoap.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.dailySoap.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.dailySoap.finaldata.get(position).playlist);
                            startActivity(intent);
                        }
                    }

                });

                //archive
                heading_hdarchive2.setVisibility(View.VISIBLE);
                // The archive "More" link opens CategoryActivityFull with the String screenType
                // "OldDrama".
                heading_hdarchive2.setText("More");
                heading_hdarchive2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(),CategoryActivityFull.class);
                        intent.putExtra("screenName",homeData.archive.propt.get(0).title);
                        intent.putExtra("screenType","OldDrama");
                        startActivity(intent);
                    }
                });
                heading_hdarchive.setVisibility(View.VISIBLE);
                heading_hdarchive.setText(homeData.archive.propt.get(0).title);
                adapterDramaPosterarchive = new AdapterDramaPoster(homeData,getContext(),"archive");
                rvHDarchive.setAdapter(adapterDramaPosterarchive);
                adapterDramaPosterarchive.notifyDataSetChanged();
                adapterDramaPosterarchive.setOnItemClickListener(new AdapterDramaPoster.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Same vod_status routing for archive entries. Only the "dm" branch sends
                        // vod_status and dmPlaylist; the other two send playlist.
                        if (homeData.archive.finaldata.get(position).vod_status.isEmpty()){
                            Intent intent = new Intent(getContext(), CategoryActivity.class);
                            intent.putExtra("title", homeData.archive.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.archive.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.archive.finaldata.get(position).playlist);
                            startActivity(intent);
                        }else if (homeData.archive.finaldata.get(position).vod_status.contains("dm")){
                            Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                            intent.putExtra("vod_status", homeData.archive.finaldata.get(position).vod_status);
                            intent.putExtra("mediaId", homeData.archive.finaldata.get(position).mediaID);
                            intent.putExtra("title", homeData.archive.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.archive.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.archive.finaldata.get(position).dmPlaylist);
                            startActivity(intent);
                        }else if (homeData.archive.finaldata.get(position).vod_status.contains("1")){
                            Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                            intent.putExtra("mediaId", homeData.archive.finaldata.get(position).mediaID);
                            intent.putExtra("title", homeData.archive.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.archive.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.archive.finaldata.get(position).playlist);
                            startActivity(intent);
                        }                }

                });

                //comedy
                heading_hdcomedy2.setVisibility(View.VISIBLE);
                // The comedy "More" link opens DramaCategory with int screenType 5.
                heading_hdcomedy2.setText("More");
                heading_hdcomedy2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(),DramaCategory.class);
                        intent.putExtra("screenName",homeData.comedy.propt.get(0).title);
                        intent.putExtra("screenType",5);
                        startActivity(intent);
                    }
                });
                heading_hdcomedy.setVisibility(View.VISIBLE);
                heading_hdcomedy.setText(homeData.comedy.propt.get(0).title);
                adapterDramaPosterHDComedy = new AdapterDramaPoster(homeData,getContext(),"comedy");
                rvHDcomedy.setAdapter(adapterDramaPosterHDComedy);
                adapterDramaPosterHDComedy.notifyDataSetChanged();
                adapterDramaPosterHDComedy.setOnItemClickListener(new AdapterDramaPoster.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same vod_status routing for comedy entries, reading homeData.comedy by
                        // position.
                        if (homeData.comedy.finaldata.get(position).vod_status.isEmpty()){
                            Intent intent = new Intent(getContext(), CategoryActivity.class);
                            intent.putExtra("title", homeData.comedy.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.comedy.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.comedy.finaldata.get(position).playlist);
                            startActivity(intent);
                        }else if (homeData.comedy.finaldata.get(position).vod_status.contains("dm")){
                            Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                            intent.putExtra("vod_status", homeData.comedy.finaldata.get(position).vod_status);
                            intent.putExtra("mediaId", homeData.comedy.finaldata.get(position).mediaID);
                            intent.putExtra("title", homeData.comedy.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.comedy.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.comedy.finaldata.get(position).dmPlaylist);
                            startActivity(intent);
                        }else if (homeData.comedy.finaldata.get(position).vod_status.contains("1")){
                            Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                            intent.putExtra("mediaId", homeData.comedy.finaldata.get(position).mediaID);
                            intent.putExtra("title", homeData.comedy.finaldata.get(position).drama);
                            intent.putExtra("image", homeData.comedy.finaldata.get(position).img);
                            intent.putExtra("playlistId", homeData.comedy.finaldata.get(position).playlist);
                            startActivity(intent);
                        }                }

                });

            }

            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
            }
        });


        // Runs in parallel with the home-data call on the same ApiInterface instance. Its reply
        // fills the five numbered drama rows, independent of the HD sections.
        callDrama1 = apiService.getDramaOne();
        callDrama1.enqueue(new Callback<ModelTopFiveDramas>() {
            @Override
            public void onResponse(Call<ModelTopFiveDramas> call, Response<ModelTopFiveDramas> response) {
                // Stored in the field before the null check. A null body leaves all five drama
                // rows untouched.
                dramaModel = response.body();
                if (dramaModel == null) {
                    return;
                }

                // Each of the five rows is shown only when its first propt entry has active equal
                // to 1. Any other value, such as 0, skips the whole block, so that row's heading,
                // "More" link and adapter are never set.
                if (dramaModel.drama1.propt.get(0).active==1) {
                    heading_drama_one2.setVisibility(View.VISIBLE);
                    heading_drama_one2.setText("More");
                    heading_drama_one2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A more_link containing "1" opens CDNCatgegoryActivity, with the
                            // propt playlist sent as both mediaId and playlistId. Otherwise
                            // CategoryActivity gets the playlist. In both cases the image is the
                            // first finaldata item's img.
                            if (dramaModel.drama1.propt.get(0).more_link.contains("1")){
                                Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                                intent.putExtra("mediaId", dramaModel.drama1.propt.get(0).playlist);
                                intent.putExtra("title", dramaModel.drama1.propt.get(0).title);
                                intent.putExtra("image", dramaModel.drama1.finaldata.get(0).img);
                                intent.putExtra("playlistId", dramaModel.drama1.propt.get(0).playlist);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getContext(), CategoryActivity.class);
                                intent.putExtra("title", dramaModel.drama1.propt.get(0).title);
                                intent.putExtra("image", dramaModel.drama1.finaldata.get(0).img);
                                intent.putExtra("playlistId", dramaModel.drama1.propt.get(0).playlist);
                                startActivity(intent);
                            }
                        }
                    });
                    heading_drama_one.setVisibility(View.VISIBLE);
                    heading_drama_one.setText(dramaModel.drama1.propt.get(0).title);

                    // Logs the first item's video id under the "DataLog" tag, taken from
                    // response.body(), which is the same object as dramaModel.
                    Log.d("DataLog", response.body().drama1.finaldata.get(0).videoID);
                    // The adapter receives the whole model, the row key "dramaOne" and that row's
                    // more_link.
                    adapterTopDramas = new AdapterTopDramas(dramaModel, getContext(), "dramaOne",dramaModel.drama1.propt.get(0).more_link);
                    rvDramaOne.setAdapter(adapterTopDramas);
                    adapterTopDramas.notifyDataSetChanged();
                    adapterTopDramas.setOnItemClickListener(new AdapterTopDramas.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The row's more_link decides the player: containing "1" opens
                            // VideoPlayer, where the desc extra carries the drama name, the same
                            // value as title. Otherwise VideoSingle gets the item's own desc
                            // field.
                            if (dramaModel.drama1.propt.get(0).more_link.contains("1")){
                                Intent intent = new Intent(getContext(), VideoPlayer.class);
                                intent.putExtra("videoId", dramaModel.drama1.finaldata.get(position).getVideoID());
                                intent.putExtra("image", dramaModel.drama1.finaldata.get(position).getImg());
                                intent.putExtra("title", dramaModel.drama1.finaldata.get(position).getDrama());
                                intent.putExtra("desc", dramaModel.drama1.finaldata.get(position).getDrama());
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getContext(), VideoSingle.class);
                                intent.putExtra("videoId", dramaModel.drama1.finaldata.get(position).videoID);
                                intent.putExtra("image", dramaModel.drama1.finaldata.get(position).img);
                                intent.putExtra("title", dramaModel.drama1.finaldata.get(position).drama);
                                intent.putExtra("desc", dramaModel.drama1.finaldata.get(position).desc);
                                startActivity(intent);
                            }
                        }
                    });
                }

                // Row two repeats row one's pattern with drama2 and the key "dramaTwo", and it
                // assigns a new adapter to the shared adapterTopDramas field.
                if (dramaModel.drama2.propt.get(0).active==1) {
                    heading_drama_two2.setVisibility(View.VISIBLE);
                    heading_drama_two2.setText("More");
                    heading_drama_two2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dramaModel.drama2.propt.get(0).more_link.contains("1")){
                                Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                                intent.putExtra("mediaId", dramaModel.drama2.propt.get(0).playlist);
                                intent.putExtra("title", dramaModel.drama2.propt.get(0).title);
                                intent.putExtra("image", dramaModel.drama2.finaldata.get(0).img);
                                intent.putExtra("playlistId", dramaModel.drama2.propt.get(0).playlist);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getContext(), CategoryActivity.class);
                                intent.putExtra("title", dramaModel.drama2.propt.get(0).title);
                                intent.putExtra("image", dramaModel.drama2.finaldata.get(0).img);
                                intent.putExtra("playlistId", dramaModel.drama2.propt.get(0).playlist);
                                startActivity(intent);
                            }
                        }
                    });
                    heading_drama_two.setVisibility(View.VISIBLE);
                    heading_drama_two.setText(dramaModel.drama2.propt.get(0).title);
                    Log.d("DataLog", response.body().drama2.finaldata.get(0).videoID);
                    adapterTopDramas = new AdapterTopDramas(dramaModel, getContext(), "dramaTwo",dramaModel.drama2.propt.get(0).more_link);
                    rvDramaTwo.setAdapter(adapterTopDramas);
                    adapterTopDramas.notifyDataSetChanged();
                    adapterTopDramas.setOnItemClickListener(new AdapterTopDramas.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (dramaModel.drama2.propt.get(0).more_link.contains("1")){
                                Intent intent = new Intent(getContext(), VideoPlayer.class);
                                intent.putExtra("videoId", dramaModel.drama2.finaldata.get(position).getVideoID());
                                intent.putExtra("image", dramaModel.drama2.finaldata.get(position).getImg());
                                intent.putExtra("title", dramaModel.drama2.finaldata.get(position).getDrama());
                                intent.putExtra("desc", dramaModel.drama2.finaldata.get(position).getDrama());
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getContext(), VideoSingle.class);
                                intent.putExtra("videoId", dramaModel.drama2.finaldata.get(position).videoID);
                                intent.putExtra("image", dramaModel.drama2.finaldata.get(position).img);
                                intent.putExtra("title", dramaModel.drama2.finaldata.get(position).drama);
                                intent.putExtra("desc", dramaModel.drama2.finaldata.get(position).desc);
                                startActivity(intent);
                            }
                        }
                    });
                }

                // Row three uses drama3 and the key "dramaThree". The listener is attached to the
                // new instance before the field moves on to the next row.
                if (dramaModel.drama3.propt.get(0).active==1) {
                    heading_drama_three2.setVisibility(View.VISIBLE);
                    heading_drama_three2.setText("More");
                    heading_drama_three2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dramaModel.drama3.propt.get(0).more_link.contains("1")){
                                Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                                intent.putExtra("mediaId", dramaModel.drama3.propt.get(0).playlist);
                                intent.putExtra("title", dramaModel.drama3.propt.get(0).title);
                                intent.putExtra("image", dramaModel.drama3.finaldata.get(0).img);
                                intent.putExtra("playlistId", dramaModel.drama3.propt.get(0).playlist);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getContext(), CategoryActivity.class);
                                intent.putExtra("title", dramaModel.drama3.propt.get(0).title);
                                intent.putExtra("image", dramaModel.drama3.finaldata.get(0).img);
                                intent.putExtra("playlistId", dramaModel.drama3.propt.get(0).playlist);
                                startActivity(intent);
                            }
                        }
                    });
                    heading_drama_three.setVisibility(View.VISIBLE);
                    heading_drama_three.setText(dramaModel.drama3.propt.get(0).title);
                    Log.d("DataLog", response.body().drama3.finaldata.get(0).videoID);
                    adapterTopDramas = new AdapterTopDramas(dramaModel, getContext(), "dramaThree",dramaModel.drama3.propt.get(0).more_link);
                    rvDramaThree.setAdapter(adapterTopDramas);
                    adapterTopDramas.notifyDataSetChanged();
                    adapterTopDramas.setOnItemClickListener(new AdapterTopDramas.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (dramaModel.drama3.propt.get(0).more_link.contains("1")){
                                Intent intent = new Intent(getContext(), VideoPlayer.class);
                                intent.putExtra("videoId", dramaModel.drama3.finaldata.get(position).getVideoID());
                                intent.putExtra("image", dramaModel.drama3.finaldata.get(position).getImg());
                                intent.putExtra("title", dramaModel.drama3.finaldata.get(position).getDrama());
                                intent.putExtra("desc", dramaModel.drama3.finaldata.get(position).getDrama());
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getContext(), VideoSingle.class);
                                intent.putExtra("videoId", dramaModel.drama3.finaldata.get(position).videoID);
                                intent.putExtra("image", dramaModel.drama3.finaldata.get(position).img);
                                intent.putExtra("title", dramaModel.drama3.finaldata.get(position).drama);
                                intent.putExtra("desc", dramaModel.drama3.finaldata.get(position).desc);
                                startActivity(intent);
                            }
                        }
                    });
                }

                // Row four uses drama4 and the key "dramaFour", with the same active, more_link
                // and item routing rules.
                if (dramaModel.drama4.propt.get(0).active==1) {
                    heading_drama_four2.setVisibility(View.VISIBLE);
                    heading_drama_four2.setText("More");
                    heading_drama_four2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dramaModel.drama4.propt.get(0).more_link.contains("1")){
                                Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                                intent.putExtra("mediaId", dramaModel.drama4.propt.get(0).playlist);
                                intent.putExtra("title", dramaModel.drama4.propt.get(0).title);
                                intent.putExtra("image", dramaModel.drama4.finaldata.get(0).img);
                                intent.putExtra("playlistId", dramaModel.drama4.propt.get(0).playlist);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getContext(), CategoryActivity.class);
                                intent.putExtra("title", dramaModel.drama4.propt.get(0).title);
                                intent.putExtra("image", dramaModel.drama4.finaldata.get(0).img);
                                intent.putExtra("playlistId", dramaModel.drama4.propt.get(0).playlist);
                                startActivity(intent);
                            }
                        }
                    });
                    heading_drama_four.setVisibility(View.VISIBLE);
                    heading_drama_four.setText(dramaModel.drama4.propt.get(0).title);
                    Log.d("DataLog", response.body().drama4.finaldata.get(0).videoID);
                    adapterTopDramas = new AdapterTopDramas(dramaModel, getContext(), "dramaFour",dramaModel.drama4.propt.get(0).more_link);
                    rvDramaFour.setAdapter(adapterTopDramas);
                    adapterTopDramas.notifyDataSetChanged();
                    adapterTopDramas.setOnItemClickListener(new AdapterTopDramas.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (dramaModel.drama4.propt.get(0).more_link.contains("1")){
                                Intent intent = new Intent(getContext(), VideoPlayer.class);
                                intent.putExtra("videoId", dramaModel.drama4.finaldata.get(position).getVideoID());
                                intent.putExtra("image", dramaModel.drama4.finaldata.get(position).getImg());
                                intent.putExtra("title", dramaModel.drama4.finaldata.get(position).getDrama());
                                intent.putExtra("desc", dramaModel.drama4.finaldata.get(position).getDrama());
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getContext(), VideoSingle.class);
                                intent.putExtra("videoId", dramaModel.drama4.finaldata.get(position).videoID);
                                intent.putExtra("image", dramaModel.drama4.finaldata.get(position).img);
                                intent.putExtra("title", dramaModel.drama4.finaldata.get(position).drama);
                                intent.putExtra("desc", dramaModel.drama4.finaldata.get(position).desc);
                                startActivity(intent);
                            }
                        }
                    });
                }

                // Row five uses drama5 and the key "dramaFive". After this block the shared
                // adapter field holds the last active row's adapter.
                if (dramaModel.drama5.propt.get(0).active==1) {
                    heading_drama_five2.setVisibility(View.VISIBLE);
                    heading_drama_five2.setText("More");
                    heading_drama_five2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dramaModel.drama5.propt.get(0).more_link.contains("1")){
                                Intent intent = new Intent(getContext(), CDNCatgegoryActivity.class);
                                intent.putExtra("mediaId", dramaModel.drama5.propt.get(0).playlist);
                                intent.putExtra("title", dramaModel.drama5.propt.get(0).title);
                                intent.putExtra("image", dramaModel.drama5.finaldata.get(0).img);
                                intent.putExtra("playlistId", dramaModel.drama5.propt.get(0).playlist);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getContext(), CategoryActivity.class);
                                intent.putExtra("title", dramaModel.drama5.propt.get(0).title);
                                intent.putExtra("image", dramaModel.drama5.finaldata.get(0).img);
                                intent.putExtra("playlistId", dramaModel.drama5.propt.get(0).playlist);
                                startActivity(intent);
                            }
                        }
                    });
                    heading_drama_five.setVisibility(View.VISIBLE);
                    heading_drama_five.setText(dramaModel.drama5.propt.get(0).title);
                    Log.d("DataLog", response.body().drama5.finaldata.get(0).videoID);
                    adapterTopDramas = new AdapterTopDramas(dramaModel, getContext(), "dramaFive",dramaModel.drama5.propt.get(0).more_link);
                    rvDramaFive.setAdapter(adapterTopDramas);
                    adapterTopDramas.notifyDataSetChanged();
                    adapterTopDramas.setOnItemClickListener(new AdapterTopDramas.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (dramaModel.drama5.propt.get(0).more_link.contains("1")){
                                Intent intent = new Intent(getContext(), VideoPlayer.class);
                                intent.putExtra("videoId", dramaModel.drama5.finaldata.get(position).getVideoID());
                                intent.putExtra("image", dramaModel.drama5.finaldata.get(position).getImg());
                                intent.putExtra("title", dramaModel.drama5.finaldata.get(position).getDrama());
                                intent.putExtra("desc", dramaModel.drama5.finaldata.get(position).getDrama());
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getContext(), VideoSingle.class);
                                intent.putExtra("videoId", dramaModel.drama5.finaldata.get(position).videoID);
                                intent.putExtra("image", dramaModel.drama5.finaldata.get(position).img);
                                intent.putExtra("title", dramaModel.drama5.finaldata.get(position).drama);
                                intent.putExtra("desc", dramaModel.drama5.finaldata.get(position).desc);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ModelTopFiveDramas> call, Throwable t) {
            }
        });
//banners
        model = new ArrayList<>();
        // A separate ApiInterface from the same ApiClient, used only for the banner request.
        ApiInterface apiService2 = ApiClient.getClient().create(ApiInterface.class);
        callBanner = apiService2.getBanners();
        callBanner.enqueue(new Callback<List<ModelBanner>>() {
            @Override
            public void onResponse(Call<List<ModelBanner>> call, Response<List<ModelBanner>> response) {
                // The empty list assigned above is replaced by the reply body, if there is one.
                // The adapter is built from whatever the body holds.
                if (response.body() == null) {
                    return;
                }
                // The body list becomes the model and is handed to a fresh AdapterBanner. Banners
                // get no click listener in this fragment.
                model = response.body();
                adapterBanner = new AdapterBanner(model, getContext());
                rvBanners.setAdapter(adapterBanner);
                adapterBanner.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<ModelBanner>> call, Throwable t) {
            }
        });

        // call posts function
        ApiInterface api = ApiPosts.getClient().create(ApiInterface.class);
        // Built from ApiPosts, a third client. The three string arguments are passed as given, and
        // "blogs" matches the cat extra the "More" link sends below.
        callPosts = api.getPostsList("10","blogs","category");
        callPosts.enqueue(new Callback<Posts>() {
            @Override
            public void onResponse(Call<Posts> call, Response<Posts> response) {
                // Logs the HTTP reason phrase before the body check, so non-2xx replies are logged
                // as well.
                Log.d("logdata",response.message());
                if (response.body() == null) {
                    return;
                }
                // The heading text is fixed as "Blogs" rather than taken from the reply.
                tv_heading_six.setVisibility(View.VISIBLE);
                tv_heading_six.setText("Blogs");
                // Replaces the field with the reply's specificPost list. The adapter and the click
                // listener both use it, and the listener indexes it by position.
                specificPosts=response.body().specificPost;
                adapterPosts=new AdapterPosts(getContext(),specificPosts);
                rvPosts.setAdapter(adapterPosts);
                adapterPosts.notifyDataSetChanged();
                adapterPosts.setOnItemClickListener(new AdapterPosts.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, Posts.SpecificPost obj, int position) {
                        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                        intent.putExtra("videoId", specificPosts.get(position).getID());
                        intent.putExtra("image", specificPosts.get(position).getThumbnail());
                        intent.putExtra("title", specificPosts.get(position).getTitle());

                        intent.putExtra("desc", specificPosts.get(position).getContent());
                        startActivity(intent);
                    }
                });
                tv_heading_six2.setVisibility(View.VISIBLE);
                // The "More" link opens PostCategory with screenName "Blogs" and cat "blogs".
                tv_heading_six2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(),PostCategory.class);
                        intent.putExtra("screenName","Blogs");
                        intent.putExtra("cat","blogs");
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Call<Posts> call, Throwable t) {
            }
        });

        // The returned view is the same one the callbacks captured, through view and the heading
        // locals, for their later UI updates.
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelled calls report to onFailure, so their replies touch no view of this fragment.
        admobCall.cancel();
        // callYtList is only set when the what's-new flag was true at reply time. On a later view
        // it may still hold a previous view's call, and cancelling a call that has already
        // completed has no effect.
        if (callYtList != null) {
            callYtList.cancel();
        }
        call.cancel();
        callDrama1.cancel();
        callBanner.cancel();
        callPosts.cancel();
        // All calls are cancelled before super.onDestroyView(), while this fragment's view
        // references still belong to the view being torn down.
        super.onDestroyView();
    }
}

/*
 * Declares the Retrofit HTTP endpoints the app calls; every method returns a Call that the caller
 * must execute or enqueue. Paths are relative, so the host that answers depends on the base URL of
 * the Retrofit instance that creates the interface. The activity below uses a shared client for
 * the cache playlist and its own client for the episode list.
 */
package com.renberia.arydigital.API;

import com.renberia.arydigital.Models.AdmobModel;
import com.renberia.arydigital.Models.CDNCategory;
import com.renberia.arydigital.Models.DMModel;
import com.renberia.arydigital.Models.HomeData;
import com.renberia.arydigital.Models.ModelBanner;
import com.renberia.arydigital.Models.ModelDaramasCategory;
import com.renberia.arydigital.Models.ModelTopFiveDramas;
import com.renberia.arydigital.Models.Posts;
import com.renberia.arydigital.Models.YoutubeResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("apiSlider.php")
    Call<List<ModelBanner>> getBanners();

    @GET("drama/zapcdn.php")
    Call<ModelTopFiveDramas> getDramaOne();

    @GET("drama-list-rn.php")
    Call<ModelDaramasCategory> getCatDramas(
            @Query("category") String category
    );

    /**
     * The Java parameter names differ from the query keys: authTokens is sent as authToken and
     * mediaIds as permalink. All three values go as strings, so a limit of 50 is passed as the
     * text "50".
     */
    @GET("episodeDetails")
    Call<CDNCategory> getCDNPlaylistByThisDrama(
            @Query("authToken") String authTokens,
            @Query("permalink") String mediaIds,
            @Query("limit") String count
    );

    /**
     * pid is inserted into the path as given, so the caller must append any file extension itself;
     * the activity passes an id plus ".txt".
     */
    @GET("cache/{pid}")
    Call<DMModel> getDMPlaylist(@Path("pid") String pid);

    @GET("cacheYt/{pathAfter}")
    Call<YoutubeResponse> getPlaylistDramas(@Path("pathAfter") String pathAfter);

    @GET("jsonify.php")
    Call<Posts> getPostsList(@Query("count") String count,
                                           @Query("cat") String cat,
                                           @Query("tax") String tax);


    @GET("home.php")
    Call<HomeData> getHomeData();

    @GET("adsManager.json")
    Call<List<AdmobModel>> getMobileAds();

}

package com.renberia.arydigital.API;

import com.renberia.arydigital.MainActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the cached YouTube playlists, on the domain the ad config names.
 */
public class YTClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(MainActivity.YT_API_DOMAIN)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

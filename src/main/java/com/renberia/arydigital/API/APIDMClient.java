package com.renberia.arydigital.API;

import com.renberia.arydigital.MainActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the cached DM playlists, on the domain the ad config names.
 */
public class APIDMClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(MainActivity.DM_API_DOMAIN)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

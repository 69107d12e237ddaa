package com.renberia.arydigital.API;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the ad config, home, top five, banner and category feeds. The system property
 * "arydigital.feeds" points it at another server.
 */
public class ApiClient {
    public static final String BASE_URL = System.getProperty("arydigital.feeds", "https://tvchannel.example/api/");

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

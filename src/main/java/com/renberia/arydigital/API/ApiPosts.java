package com.renberia.arydigital.API;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the posts feed. The system property "arydigital.feeds" points it at another
 * server.
 */
public class ApiPosts {
    public static final String BASE_URL = System.getProperty("arydigital.feeds", "https://tvchannel.example/");

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

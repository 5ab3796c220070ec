package com.draronor.womenkurtiphotosuit.vq1.promo.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the promo server. Its base URL is the setting
 * "promo.api.url" (a system property), by default the stand-in server on this machine; the promo
 * images are under its path "images/".
 */
public class ApiClient {
    public static final String BASE_URL_SETTING = "promo.api.url";
    private static Retrofit retrofit;

    private static String baseUrl() {
        return System.getProperty(BASE_URL_SETTING, "http://localhost:8080/");
    }

    /** The prefix of every promo image's path. */
    public static String imageUrl() {
        return baseUrl() + "images/";
    }

    public static synchronized Retrofit getClient() {
        String baseUrl = baseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}

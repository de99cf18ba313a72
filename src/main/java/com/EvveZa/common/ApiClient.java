package com.EvveZa.common;

import android.content.Context;

import com.EvveZa.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the news API, whose base URL is the news_api_url setting.
 */
public class ApiClient {
    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.news_api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

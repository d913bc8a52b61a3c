/*
 * Builds a shared Retrofit service for the stats backend and provides a callback base that maps
 * replies onto success or failure. Unlike the other clients, it caches nothing and hands a
 * successful body straight to success. Error bodies are parsed as JSON into an Error when
 * possible, and otherwise a bare Error is reported.
 */
package com.miveren.fifafever.network.MatchStatsDetails;

import android.util.Log;

import com.google.gson.Gson;
import com.miveren.fifafever.network.BaseUrl;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StatsDetailsClient {
    public static final String BASE_URL = "https://stats-backend.example/_ah/api/endpoint/v1/";
    /**
     * Null until the first getClient call creates it; later calls return that same instance.
     */
    public static StatsDetailsInterface statsDetailsInterface = null;

    public static StatsDetailsInterface getClient() {

        if (statsDetailsInterface == null) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

            HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            logger.setLevel(HttpLoggingInterceptor.Level.BODY);
            // BODY level logs headers and complete bodies for every stats call.
            httpClientBuilder.interceptors().add(logger);

            OkHttpClient client = httpClientBuilder.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BaseUrl.of(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            statsDetailsInterface = retrofit.create(StatsDetailsInterface.class);
            return statsDetailsInterface;
        }
        return statsDetailsInterface;
    }

    public static abstract class Callback<T> implements retrofit2.Callback<T> {

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                // This logs the constant text true at error level on every successful response.
                Log.e("success response", String.valueOf(response.isSuccessful()));
                // A successful response with no content passes null to success.
                success(response.body());
            } else {
                // A 401 fails with the status message and no body is read.
                if (response.code() == 401) {
                    Log.d("Error Response", "onResponse: error response is " + response.message());
                    failure(new Error(response.message()));
                    return;
                }
                try {
                    // Reading or parsing trouble, including a body that is not valid JSON, lands
                    // in the catch and reports a no-argument Error.
                    String errorResponse = response.errorBody().string();
                    Log.d("Error Response", "onResponse: error response is " + errorResponse);

                    Error error = new Gson().fromJson(errorResponse, Error.class);
                    failure(error);
                } catch (Exception e) {
                    Log.d("Error Response", "onResponse Exception failure " + e.getMessage());
                    failure(new Error());
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Log.d("Error Response", "onFailure: retrofit failure " + t.getMessage());
            // Network or conversion failures pass on the throwable's message, which may be null.
            failure(new Error(t.getMessage()));
        }

        public abstract void success(T t);

        public abstract void failure(Error error);
    }
}

/*
 * Builds one shared Retrofit service for the live match backend and provides a callback base for
 * its replies. A successful dashboard response is cached in shared preferences before success
 * receives the body. Other successful calls go straight to success. Non-2xx replies and transport
 * errors end in failure with an Error parsed from the body when possible.
 */
package com.miveren.fifafever.network.livematch;

import android.util.Log;

import com.miveren.fifafever.network.BaseUrl;
import com.miveren.fifafever.models.LiveMatchResponse;
import com.miveren.fifafever.utils.SharedPrefs;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LiveMatchClient {
    public static final String BASE_URL = "http://backend-host.example/leagues/backend/web/index.php/api/";
    /**
     * Created on the first getClient call and reused for every call after that.
     */
    public static LiveMatchInterface liveMatchInterface = null;

    public static LiveMatchInterface getClient() {

        if (liveMatchInterface == null) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

            HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            logger.setLevel(HttpLoggingInterceptor.Level.BODY);
            // BODY level logs headers and whole bodies of each live match request and response.
            httpClientBuilder.interceptors().add(logger);

            OkHttpClient client = httpClientBuilder.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BaseUrl.of(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            liveMatchInterface = retrofit.create(LiveMatchInterface.class);
            return liveMatchInterface;
        }
        return liveMatchInterface;
    }

    private static void setLiveMatches(LiveMatchResponse liveMatchResponse) {
        // A null body skips caching, so the stored live matches stay as they were.
        if (liveMatchResponse != null)
            SharedPrefs.setLiveMatches(liveMatchResponse);
    }

    public static abstract class Callback<T> implements retrofit2.Callback<T> {

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                Log.e("success response", String.valueOf(response.isSuccessful()));
                // The hook runs before success, so shared preferences already hold this dashboard
                // when success runs.
                executeAPIHooks(call.request().url().url().getPath(), response);
                success(response.body());
            } else {
                // A 401 fails with the status message and no body is read.
                if (response.code() == 401) {
                    Log.d("Error Response", "onResponse: error response is " + response.message());
                    failure(new Error(response.message()));
                    return;
                }
                try {
                    // Any exception while reading the error body or parsing it as JSON is caught,
                    // and a bare Error is reported.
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
            // The throwable's message is passed on and may be null.
            failure(new Error(t.getMessage()));
        }

        // Caches the live match dashboard response in shared preferences
        private void executeAPIHooks(String path, Response response) {
            // getPath excludes the query string, so the date, leagueId and default parameters
            // never affect this match.
            if (path.contains("showDashboard")) {
                // The cast depends on the showDashboard endpoint returning LiveMatchResponse, as
                // LiveMatchInterface declares.
                setLiveMatches((LiveMatchResponse) response.body());
            }
        }

        public abstract void success(T t);

        public abstract void failure(Error error);
    }
}

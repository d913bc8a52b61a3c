/*
 * Builds the Retrofit service for video requests on first use and hands that same instance to
 * every later caller. Its base URL goes through BaseUrl.of, Gson converts the bodies, and a
 * logging interceptor prints each call. Callback reuses the stats client's flow unchanged.
 */
package com.miveren.fifafever.network.video;

import com.miveren.fifafever.network.BaseUrl;
import com.miveren.fifafever.network.MatchStatsDetails.StatsDetailsClient;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit service for the video host. Its responses are never cached.
 */
public class VideoClient {

    public static final String BASE_URL = "http://video-server.example/api/";

    /**
     * Null until the first getClient call, which sets it; later calls return it as is.
     */
    public static VideoInterface videoInterface;

    public static VideoInterface getClient() {
        if (videoInterface == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY logs the headers and full bodies of every request and response.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client.interceptors().add(logging);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BaseUrl.of(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client.build())
                    .build();
            videoInterface = retrofit.create(VideoInterface.class);
        }
        return videoInterface;
    }

    /**
     * Same flow as the stats client's callback: no caching hooks, a 401 calls failure().
     */
    public static abstract class Callback<T> extends StatsDetailsClient.Callback<T> {
    }
}

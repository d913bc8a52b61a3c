/*
 * Builds one shared Retrofit client for the news endpoint and wraps Retrofit's callback so that
 * callers implement only success() and failure(). On a 2xx answer the callback first runs a hook
 * keyed on the request path, which caches a non-empty news list through SharedPrefs, and only then
 * hands the body to success(). Error statuses and transport failures are all turned into an Error
 * for failure().
 */
package com.miveren.fifafever.network.news;

import android.util.Log;

import com.miveren.fifafever.network.BaseUrl;
import com.miveren.fifafever.models.News;
import com.miveren.fifafever.utils.SharedPrefs;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsClient {

    public static final String BASE_URL = "https://skysportsapi.herokuapp.com/";

    /**
     * Created on the first getClient() call and reused afterwards; it is public and static, so
     * assigning it elsewhere changes what every later getClient() caller gets.
     */
    public static NewsInterface newsInterface;

    public static NewsInterface getClient() {
        if (newsInterface == null) {
            OkHttpClient.Builder client=new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs the headers and full bodies of every request and response.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client.interceptors().add(logging);
            OkHttpClient httpClient= client.build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BaseUrl.of(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
            newsInterface = retrofit.create(NewsInterface.class);
        }
        return newsInterface;
    }

    public static abstract class Callback<T> implements retrofit2.Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                // Only the URL path is matched, without host or query, e.g.
                // /sky/getnews/football/v1.0/ contains getnews; the hook runs before success() so
                // the cache is already updated when the caller sees the body.
                executeAPIHooks(call.request().url().url().getPath(), response);
                Log.e("success response", String.valueOf(response.isSuccessful()));
                success(response.body());
            } else {
                // A 401 fails with the status message and no body is read.
                if (response.code() == 401) {
                    Log.d("Error Response", "onResponse: error response is " + response.message());
                    failure(new Error(response.message()));
                } else {
                    try {
                        // A missing error body or malformed JSON throws here and lands in the
                        // catch below, which reports an empty Error.
                        String error = response.errorBody().string();
                        Log.d("Error Response", "onResponse: error response is " + error);
                        failure(new Gson().fromJson(error, Error.class));
                    } catch (Exception e) {
                        Log.d("Error Response", "onResponse Exception failure " + e.getMessage());
                        failure(new Error());
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Log.d("Error Response", "onFailure: retrofit failure " + t.getMessage());
            failure(new Error(t.getMessage()));
        }

        private void executeAPIHooks(String path, Response response) {
            if (path.contains("getnews")) {
                setNews((List<News>) response.body());
            }

        }

        public abstract void success(T body);

        public abstract void failure(Error error);
    }

    private static void setNews(List<News> news) {
        // Null or empty lists are ignored, so a blank answer keeps the last cached news.
        if (news != null) {
            if (!news.isEmpty()) {
                SharedPrefs.setNews(news);
            }
        }
    }
}

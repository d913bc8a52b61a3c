/*
 * Builds one shared Retrofit service for the main API and provides a callback base that turns
 * every reply into a call to success or failure. On a successful response the callback first
 * caches the body in shared preferences, choosing what to store by the request path, and then
 * passes the body to success. Non-2xx responses and transport errors end in failure with an Error.
 */
package com.miveren.fifafever.network;

import android.util.Log;

import com.miveren.fifafever.models.Data;
import com.miveren.fifafever.models.PointsTable;
import com.miveren.fifafever.models.RecordResponse;
import com.miveren.fifafever.utils.SharedPrefs;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final String BASE_URL = "http://api-server.example/api/";
    /**
     * Stays null until the first getClient call builds it; every later call reuses that same
     * instance.
     */
    public static ApiInterface apiInterface = null;

    public static ApiInterface getClient() {

        if (apiInterface == null) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

            HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            logger.setLevel(HttpLoggingInterceptor.Level.BODY);
            // BODY level logs the headers and full bodies of every request and response that goes
            // through this client.
            httpClientBuilder.interceptors().add(logger);

            OkHttpClient client = httpClientBuilder.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BaseUrl.of(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            apiInterface = retrofit.create(ApiInterface.class);
            return apiInterface;
        }
        return apiInterface;
    }

    /**
     * A null body, which a successful response with no content can produce, skips caching.
     */
    private static void setData(Data data) {
        if (data != null)
            SharedPrefs.setData(data);
    }

    private static void setRecords(RecordResponse recordResponse) {
        if (recordResponse != null)
            SharedPrefs.setRecords(recordResponse);
    }

    private static void setPointsTable(List<PointsTable> pointsTables) {
        // A null or empty standings list leaves shared preferences untouched, so an empty reply
        // never overwrites a stored table.
        if (pointsTables != null && !pointsTables.isEmpty())
            SharedPrefs.setPointsTable(pointsTables);
    }

    /**
     * Subclasses implement only success and failure, and each branch of onResponse and onFailure
     * ends in one of the two.
     */
    public static abstract class Callback<T> implements retrofit2.Callback<T> {

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                // Caching runs before success, so code in success that reads shared preferences
                // already sees this body. Only the URL path is matched, because the query string
                // is not part of getPath.
                executeAPIHooks(call.request().url().url().getPath(), response);
                success(response.body());
            } else {
                // A 401 fails with the status message and no body is read.
                if (response.code() == 401) {
                    Log.d("appdev", "onResponse: error response is " + response.message());
                    failure(new Error(response.message()));
                    return;
                }
                try {
                    // Any exception while reading or parsing the error body falls to the catch,
                    // which reports a plain new Error instead.
                    String errorResponse = response.errorBody().string();
                    Log.d("appdev", "onResponse: error response is " + errorResponse);

                    Error error = new Gson().fromJson(errorResponse, Error.class);
                    failure(error);
                } catch (Exception e) {
                    Log.d("appdev", "onResponse Exception failure " + e.getMessage());
                    failure(new Error());
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Log.d("appdev", "onFailure: retrofit failure " + t.getMessage());
            // Network and conversion failures pass on the throwable's message, which can be null.
            failure(new Error(t.getMessage()));
        }

        // Caches successful responses in shared preferences, chosen by request path
        private void executeAPIHooks(String path, Response response) {
            // Each hook matches the path's last segment, so standings-data runs none of them.
            if (path.endsWith("/data")) {
                // The cast relies on ApiInterface returning Data from the data endpoint. If a path
                // and its body type ever disagree, a ClassCastException is thrown here, before
                // success runs.
                setData((Data) response.body());
            }
            if (path.endsWith("/records")) {
                setRecords((RecordResponse) response.body());
            }
            // For example, getPointsTable's path ends in /standings and caches its list, while
            // getCustomAds's path ends in /ad and matches no hook.
            if (path.endsWith("/standings")) {
                setPointsTable((List<PointsTable>) response.body());
            }
        }

        public abstract void success(T t);

        public abstract void failure(Error error);
    }
}

/*
 * Builds one shared Retrofit client for the standings API and wraps Retrofit's callback in the
 * same success/failure pattern as the news client. After a 2xx answer, a hook keyed on the request
 * path stores top scorers or the match list in SharedPrefs before success() receives the body,
 * while records answers are passed through without being cached. Error statuses and transport
 * failures reach failure() as an Error.
 */
package com.miveren.fifafever.network.standings;

import android.util.Log;

import com.miveren.fifafever.network.BaseUrl;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.models.TopScorerResponse;
import com.miveren.fifafever.utils.SharedPrefs;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StandingsClient {

    public static final String BASE_URL = "https://wc.livesetup.net/wc/index.php/api/";

    /**
     * Built lazily by getClient() and then reused for every later call.
     */
    public static StandingsInterface pointsTableInterface;


    public static StandingsInterface getClient() {
        if (pointsTableInterface == null) {
            OkHttpClient.Builder client=new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client.interceptors().add(logging);
            OkHttpClient httpClient= client.build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BaseUrl.of(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
            pointsTableInterface= retrofit.create(StandingsInterface.class);
        }
        return pointsTableInterface;
    }

    /**
     * Same flow as NewsClient.Callback: hooks run, then success(). A 401 calls failure() with the
     * status message.
     */
    public static abstract class Callback<T> implements retrofit2.Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                // getPath() excludes the query string, so the ps, pk and us parameters never
                // affect which hook runs; a path such as /wc/index.php/api/showTopScores selects
                // the top-scorer cache.
                executeAPIHooks(call.request().url().url().getPath(), response);
                success(response.body());
            } else {
                if (response.code() == 401) {
                    Log.d("Error Response", "onResponse: error response is " + response.message());
                    failure(new Error(response.message()));
                } else {
                    try {
                        // A null error body or unparsable JSON throws and falls through to the
                        // catch, which reports an empty Error.
                        String error = response.errorBody().string();
                        Log.d("Error Response", "onResponse: error response is " + error);
                        // An empty error body makes Gson return null, which is passed to failure()
                        // unchanged.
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

        /**
         * Paths containing neither key, such as showRecords, fall through both checks, so
         * getRecords() answers are never cached.
         */
        private void executeAPIHooks(String path, Response response) {
            Log.d("StandingsDebug","HOOK "+path);
            if (path.contains("showTopScores")) {
                Log.d("StandingsDebug","INSIDE TOP");
                setTopScorers((TopScorerResponse) response.body());
            } else {
                if (path.contains("showMatchList")) {
                    Log.d("StandingsDebug","INSIDE MATCH");
                    setMatches((Matches) response.body());
                }
            }
        }

        public abstract void success(T body);

        public abstract void failure(Error error);
    }

    /**
     * A null body, possible for a 2xx answer without content, leaves the stored top scorers
     * untouched.
     */
    private static void setTopScorers(TopScorerResponse topScorerResponse) {
        Log.d("StandingsDebug","TOP CALLED");
        if (topScorerResponse != null) {
            SharedPrefs.setTopScorer(topScorerResponse);
        }
    }

    private static void setMatches(Matches matches) {
        // Only a non-null match list overwrites the cached one.
        if (matches != null) {
            SharedPrefs.setMatches(matches);
        }
    }
}

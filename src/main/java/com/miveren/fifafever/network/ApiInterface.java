package com.miveren.fifafever.network;

import com.miveren.fifafever.models.Ad;
import com.miveren.fifafever.models.Data;
import com.miveren.fifafever.models.MatchResponse;
import com.miveren.fifafever.models.PointsTable;
import com.miveren.fifafever.models.RecordResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Declares the main API endpoints relative to the client's base URL. Each method returns a
 * Retrofit Call whose body is converted from JSON by Gson.
 */
public interface ApiInterface {

    @GET("data")
    Call<Data> getData();

    @GET("records")
    Call<RecordResponse> getRecords();

    @GET("standings")
    Call<List<PointsTable>> getPointsTable();

    @GET("ad")
    Call<List<Ad>> getCustomAds(@Query("app-id") int appId);

    @GET("standings-data")
    Call<MatchResponse> getMatches();
}

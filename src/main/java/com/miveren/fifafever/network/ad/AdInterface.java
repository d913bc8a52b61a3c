package com.miveren.fifafever.network.ad;

import com.miveren.fifafever.models.Ad;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Requests ads filtered by two query parameters. For example, getAds(3, 1) requests
 * ad?app_id=3&category=1.
 */
public interface AdInterface {
    @GET("ad")
    Call<List<Ad>> getAds(@Query("app_id") int id, @Query("category") int category);
}

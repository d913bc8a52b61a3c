/*
 * Declares the news-list GET whose path NewsClient's getnews hook recognizes.
 */
package com.miveren.fifafever.network.news;

import com.miveren.fifafever.models.News;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface NewsInterface {

    @GET("sky/getnews/football/v1.0/")
    Call<List<News>> getNews();
}

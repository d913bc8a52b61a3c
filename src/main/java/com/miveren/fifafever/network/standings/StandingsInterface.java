/*
 * Declares three GETs on the standings API, each passing the same ps, pk and us query parameters
 * inline; Retrofit resolves each relative path against StandingsClient's base URL.
 */
package com.miveren.fifafever.network.standings;

import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.models.RecordResponse;
import com.miveren.fifafever.models.TopScorerResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface StandingsInterface {

    @GET("showRecords?ps=YOUR_API_PASSWORD&pk=YOUR_APP_ID&us=YOUR_API_USER")
    Call<RecordResponse> getRecords();

    @GET("showTopScores?ps=YOUR_API_PASSWORD&pk=YOUR_APP_ID&us=YOUR_API_USER")
    Call<TopScorerResponse> getTopScorers();

    @GET("showMatchList?ps=YOUR_API_PASSWORD&pk=YOUR_APP_ID&us=YOUR_API_USER")
    Call<Matches> getMatches();
}

package com.miveren.fifafever.network.livematch;

import com.miveren.fifafever.models.LiveMatchResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Fetches the live match dashboard, sending each argument as a query parameter. For example,
 * getLiveMatches(5, 3, 0) requests showDashboard?date=5&leagueId=3&default=0.
 */
public interface LiveMatchInterface {
    @GET("showDashboard")
    Call<LiveMatchResponse> getLiveMatches(@Query("date") long date,
                                           @Query("leagueId") int leagueId,
                                           @Query("default") int default1);
}

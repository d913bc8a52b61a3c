package com.miveren.fifafever.network.MatchStatsDetails;

import com.miveren.fifafever.models.GoalDetails;
import com.miveren.fifafever.models.MatchDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Both calls insert matchId into their path. For example, getGoalDetails(42) requests
 * importarGolsPartida/42/ relative to the base URL, trailing slash kept.
 */
public interface StatsDetailsInterface {

    @GET("atualizarEscalacoesPartida/{matchId}/0/0/0")
    Call<MatchDetails> getMatchStatsDetails(@Path("matchId") int matchId);

    @GET("importarGolsPartida/{matchId}/")
    Call<GoalDetails> getGoalDetails(@Path("matchId") int matchId);
}

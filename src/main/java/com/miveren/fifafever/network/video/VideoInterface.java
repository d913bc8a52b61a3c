/*
 * One GET for the video list, relative to its Retrofit instance's base URL.
 */
package com.miveren.fifafever.network.video;

import com.miveren.fifafever.models.VideoResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface VideoInterface {

    @GET("getworldcupvideos")
    Call<VideoResponse> getVideos();

}

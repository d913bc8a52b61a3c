/*
 * Plays one video passed in as JSON and shows its title and description beneath the player.
 * newInstance stores the JSON in the arguments, and onViewCreated parses it with Gson, wires the
 * media controller, sizes the player area and starts playback. The player height is computed once
 * after layout and kept in cachedHeight so that leaving fullscreen can restore it. Entering
 * fullscreen fills the parent and hides the content and the toolbar. onPause stores the playback
 * position and onResume seeks back to it.
 */
package com.miveren.fifafever.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.models.VideoResponse;
import com.google.gson.Gson;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class VideoFragment extends BaseFragment implements UniversalVideoView.VideoViewCallback {

    /**
     * Argument key under which newInstance stores the video JSON for onViewCreated.
     */
    private static final String VIDEO = "video";

    @BindView(R.id.video_layout)
    ViewGroup videoLayout;

    @BindView(R.id.video_view)
    UniversalVideoView videoView;

    @BindView(R.id.media_controller)
    UniversalMediaController mediaController;

    @BindView(R.id.content_layout)
    ViewGroup contentLayout;

    @BindView(R.id.video_title)
    TextView videoTitle;

    @BindView(R.id.video_description)
    TextView videoDescription;

    /**
     * Position saved by onPause; it stays 0 until a pause while playing, and onResume does nothing
     * while it is 0.
     */
    private int mSeekPosition;
    /**
     * Player height in pixels, derived from the layout width; it is 0 until the task posted by
     * setVideoAreaSize runs.
     */
    private int cachedHeight;
    private boolean isFullscreen;

    /**
     * The only setup that supplies the arguments onViewCreated reads; a fragment built another way
     * has no JSON to parse.
     */
    public static VideoFragment newInstance(String videoJson) {
        VideoFragment fragment = new VideoFragment();
        Bundle arguments = new Bundle();
        arguments.putString(VIDEO, videoJson);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpVideoView();
        Gson gson = new Gson();
        // The argument string is turned back into the Video model, so its JSON must match that
        // class.
        VideoResponse.Video video = gson.fromJson(getArguments().getString(VIDEO), VideoResponse.Video.class);
        setDataToViews(video);
        videoView.setVideoPath(video.getVideoUrl());
        mediaController.setTitle(video.getTitle());
        mediaController.setOnLoadingView(R.layout.loading_view);
        // Playback starts as soon as the view is ready; on first show onResume has no saved
        // position and adds nothing.
        videoView.start();
    }

    private void setDataToViews(VideoResponse.Video video) {
        videoDescription.setText(video.getDescription());
        videoTitle.setText(video.getTitle());
    }

    private void setUpVideoView() {
        videoView.setMediaController(mediaController);
        setVideoAreaSize();

        videoView.setVideoViewCallback(this);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d("taylor", "onCompletion ");
            }
        });
    }

    /**
     * Belongs to the video view callback, not the fragment lifecycle, since it takes the
     * MediaPlayer; it is left empty, as are the three that follow.
     */
    @Override
    public void onStart(MediaPlayer mp) {
    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {
    }

    @Override
    public void onBufferingEnd(MediaPlayer mp) {
    }

    @Override
    public void onPause(MediaPlayer mp) {
    }

    private void setVideoAreaSize() {
        // Posting delays the sizing until the layout pass, when getWidth returns the real width
        // instead of 0.
        videoLayout.post(new Runnable() {

            @Override
            public void run() {
                int width = videoLayout.getWidth();
                // Keeps a 720:405 (16:9) shape: a width of 1080 gives 1080 × 405 / 720 = 607.5,
                // truncated to 607.
                cachedHeight = (int) (width * 405f / 720f);
                ViewGroup.LayoutParams videoLayoutParams = videoLayout.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = cachedHeight;
                videoLayout.setLayoutParams(videoLayoutParams);

                videoView.requestFocus();
            }
        });
    }

    /**
     * Called by the video view when it changes scale, so the layout here follows its fullscreen
     * state.
     */
    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayout.setLayoutParams(layoutParams);
            contentLayout.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Restores the height worked out in setVideoAreaSize rather than recomputing it.
            layoutParams.height = this.cachedHeight;
            videoLayout.setLayoutParams(layoutParams);
            contentLayout.setVisibility(View.VISIBLE);
        }
        // The toolbar is shown only outside fullscreen.
        switchTitleBar(!isFullscreen);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A video that is not playing leaves the previously saved position as it was.
        if (videoView != null && videoView.isPlaying()) {
            mSeekPosition = videoView.getCurrentPosition();
            Log.d("taylor", "onPause mSeekPosition=" + mSeekPosition);
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback paused in onPause goes on from where it stopped.
        if (mSeekPosition > 0) {
            videoView.seekTo(mSeekPosition);
            videoView.start();
        }
    }

    private void switchTitleBar(boolean show) {

        // getToolbarInstance may return null, in which case nothing changes.
        Toolbar toolbarInstance = getToolbarInstance();
        if (toolbarInstance != null) {
            if (show) {
                toolbarInstance.setVisibility(View.VISIBLE);
            } else {
                toolbarInstance.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video;
    }


}

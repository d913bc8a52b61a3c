/*
 * Stand-in for the UniversalVideoView library, which no registry serves: only the members the app
 * calls, over the framework's VideoView. Fullscreen is toggled by its media controller and reported
 * through VideoViewCallback.onScaleChange.
 */
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {

    /**
     * onBufferingStart and onBufferingEnd are never called in this stub, unlike the library, which
     * reports buffering through them.
     */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private VideoViewCallback callback;
    private UniversalMediaController controller;
    private boolean fullscreen;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (controller != null) controller.hideLoading();
            }
        });
    }

    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
        controller.setVideoView(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (callback != null) callback.onScaleChange(fullscreen);
    }

    @Override
    public void start() {
        super.start();
        // The callback gets null for the player here and in pause, unlike the library, which hands
        // on its MediaPlayer.
        if (callback != null) callback.onStart(null);
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null) callback.onPause(null);
    }
}

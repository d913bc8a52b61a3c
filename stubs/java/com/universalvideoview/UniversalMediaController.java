/*
 * Stand-in for the UniversalVideoView library, which no registry serves: only the members the app
 * calls. A title, a loading view shown until the video is ready, and a fullscreen toggle.
 */
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Only a title, a loading view and a fullscreen button are built here, unlike the library's
 * controller, which also gives play, pause and a seek bar.
 */
public class UniversalMediaController extends FrameLayout {

    private final TextView title;
    private final Button fullscreenButton;
    private View loadingView;
    private UniversalVideoView videoView;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(16, 8, 16, 8);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new Button(context);
        fullscreenButton.setText("Fullscreen");
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) return;
                videoView.setFullscreen(!videoView.isFullscreen());
                fullscreenButton.setText(videoView.isFullscreen() ? "Exit fullscreen" : "Fullscreen");
            }
        });
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    void setVideoView(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** Shows the given layout in the middle until the video is ready. */
    public void setOnLoadingView(@LayoutRes int layout) {
        if (loadingView != null) removeView(loadingView);
        loadingView = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void hideLoading() {
        if (loadingView != null) loadingView.setVisibility(GONE);
    }
}

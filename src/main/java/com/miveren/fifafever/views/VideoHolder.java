/*
 * Shows a video row with thumbnail and title, and reacts to two taps: a tap on the row opens
 * VideoActivity for the video, and a tap on the share button sends a text share through a chooser.
 * setDataToViews must run before either tap, since both handlers read the video it stores.
 * ButterKnife wires the fields and the two click methods in the constructor.
 */
package com.miveren.fifafever.views;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miveren.fifafever.GlideApp;
import com.miveren.fifafever.R;
import com.miveren.fifafever.WorldCupApp;
import com.miveren.fifafever.activities.VideoActivity;
import com.miveren.fifafever.models.VideoResponse;

public class VideoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.video_thumbnail)
    ImageView videoThumbnail;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.video_share_button)
    ImageButton videoShareButton;

    private int position;
    private VideoResponse.Video video;

    public VideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setDataToViews(VideoResponse.Video video, int position) {
        this.position = position;
        // Kept for the click handlers, so a recycled holder acts on the video from its latest
        // bind.
        this.video = video;
        setVideoTitle(video.getTitle());
        setVideoThumbnail(video.getThumbnailUrl());
    }

    public void setVideoTitle(String title) {
        videoTitle.setText(title);
    }

    public void setVideoThumbnail(String url) {
        GlideApp.with(itemView.getContext())
                .load(url)
                .error(R.drawable.bg_fifa)
                .placeholder(R.drawable.bg_fifa)
                .into(videoThumbnail);
    }

    @OnClick(R.id.video_layout)
    void openVideo() {
        // VideoActivity.newIntent builds the intent from the stored video, and the activity is
        // started from the row's context.
        Intent intent = VideoActivity.newIntent(itemView.getContext(), video);
        itemView.getContext().startActivity(intent);
    }

    @OnClick(R.id.video_share_button)
    void shareVideo() {
        Intent intent = new Intent();
        intent.setType("text/plain");
        intent.setAction(Intent.ACTION_SEND);
        // The shared text is the title, the thumbnail URL and the app's store link, one per line.
        String link = video.getTitle() + "\n" + video.getThumbnailUrl();
        intent.putExtra(Intent.EXTRA_TEXT, link + "\nhttps://play.google.com/store/apps/details?id="
                + WorldCupApp.getAppContext().getPackageName());
        // createChooser asks the user to pick the receiving app each time, under the title
        // "Share".
        itemView.getContext().startActivity(Intent.createChooser(intent, "Share"));
    }
}

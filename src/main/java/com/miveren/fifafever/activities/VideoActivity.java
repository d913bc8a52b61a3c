/*
 * Shows one video in the single-fragment container, with its title in the action bar. newIntent
 * turns the video into JSON under one extra; createFragment passes that same string on to
 * VideoFragment, and setActionBarTitle parses it again to read the title.
 */
package com.miveren.fifafever.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.miveren.fifafever.activities.base.SingleFragmentActivity;
import com.miveren.fifafever.fragments.VideoFragment;
import com.miveren.fifafever.models.VideoResponse;

/**
 * Plays one video. The video travels in the intent as JSON.
 */
public class VideoActivity extends SingleFragmentActivity {

    /**
     * The extra key that newIntent writes and both readers look up.
     */
    private static final String VIDEO = "video";

    public static Intent newIntent(Context context, VideoResponse.Video video) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(VIDEO, new Gson().toJson(video));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return VideoFragment.newInstance(getIntent().getStringExtra(VIDEO));
    }

    @Override
    protected String setActionBarTitle() {
        // Parses the whole video afresh on each call just to read its title, so the extra must
        // hold the JSON that newIntent wrote.
        return new Gson().fromJson(getIntent().getStringExtra(VIDEO), VideoResponse.Video.class).getTitle();
    }

    @Override
    protected boolean showActionBar() {
        return true;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }
}

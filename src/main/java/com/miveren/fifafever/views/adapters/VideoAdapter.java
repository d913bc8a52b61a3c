/*
 * Shows videos in a RecyclerView, one video_row per item. onCreateViewHolder inflates a row and
 * wraps it in a VideoHolder, onBindViewHolder gives the holder the video and its position, and
 * updateVideoList replaces the list and redraws every row.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.VideoResponse;
import com.miveren.fifafever.views.VideoHolder;

import java.util.List;

/**
 * Adapter for video rows. A null list shows no rows.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

    /**
     * Null until the first updateVideoList; getItemCount returns 0 meanwhile, so onBindViewHolder
     * never reads it while null.
     */
    private List<VideoResponse.Video> items;

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, and false leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_row, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        // The position goes to the holder along with the video, as in TeamAdapter.
        holder.setDataToViews(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void updateVideoList(List<VideoResponse.Video> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

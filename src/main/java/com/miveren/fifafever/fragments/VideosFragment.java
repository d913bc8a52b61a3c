/*
 * Lists videos fetched over the network by VideoClient on every load, with no stored copy. The
 * first load, swipe refresh and retry all run fetchVideos, which shows the spinner and enqueues a
 * request. The callback then fills the adapter, shows an empty-state message, or shows the error
 * view. Both callback paths return early once the fragment has no view.
 */
package com.miveren.fifafever.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.models.VideoResponse;
import com.miveren.fifafever.network.video.VideoClient;
import com.miveren.fifafever.views.adapters.VideoAdapter;

import java.util.ArrayList;
import java.util.List;

import tr.xip.errorview.ErrorView;

public class VideosFragment extends BaseFragment {

    @BindView(R.id.rv_videos)
    RecyclerView videosRecycler;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.error_view)
    ErrorView errorView;

    /**
     * Replaced by each non-empty response; an empty response leaves the previous list in place.
     */
    private List<VideoResponse.Video> videoList = new ArrayList<>();
    private VideoAdapter videoAdapter;

    public static VideosFragment newInstance() {
        return new VideosFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpRecyclerView();
        fetchVideos();
        setUpRefreshLayout();
        setUpErrorView();
    }

    private void setUpErrorView() {
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                fetchVideos();
            }
        });
    }

    private void setUpRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchVideos();
            }
        });
    }

    private void setUpRecyclerView() {
        videoAdapter = new VideoAdapter();
        videosRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        videosRecycler.setAdapter(videoAdapter);
    }

    private void fetchVideos() {
        refreshLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        refreshLayout.setRefreshing(true);
        // enqueue returns at once and the callback runs later, so the spinner set above stays on
        // until a reply arrives.
        VideoClient.getClient().getVideos().enqueue(new VideoClient.Callback<VideoResponse>() {
            @Override
            public void success(VideoResponse response) {
                // Nothing to show if the screen closed while the request ran.
                if (getView() == null) return;
                refreshLayout.setRefreshing(false);
                // An empty list is not treated as an error: it shows the no-data message without a
                // retry button.
                if(!response.getVideos().isEmpty()) {
                    videoList = response.getVideos();
                    videoAdapter.updateVideoList(videoList);
                }
                else showNoDataView();
            }

            @Override
            public void failure(Error error) {
                // Same early return as in success; otherwise a failure switches to the error view.
                if (getView() == null) return;
                showErrorView();
            }
        });
    }

    private void showErrorView() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setTitle(getString(R.string.error));
    }

    /**
     * Hides the retry button and, unlike showErrorView, leaves the spinner alone, since success
     * has already stopped it.
     */
    private void showNoDataView(){
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setRetryVisible(false);
        errorView.setTitle(getString(R.string.no_data));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_videos;
    }

}

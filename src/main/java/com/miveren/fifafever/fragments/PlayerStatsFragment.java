/*
 * Shows a list of top scorers with pull-to-refresh and an error panel. After the view is created,
 * the list, the refresh listener and the retry listener are set up, and then a load starts;
 * swiping and retrying both re-run the same load. A load hides the error panel, shows the spinner
 * and asks StandingsClient for top scorers. On success the adapter gets the rows, and on failure a
 * copy read from SharedPrefs is used instead; only when neither yields rows is a placeholder panel
 * shown.
 */
package com.miveren.fifafever.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.models.TopScorerResponse;
import com.miveren.fifafever.network.standings.StandingsClient;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.views.adapters.TopScorerAdapter;

import java.util.ArrayList;
import java.util.List;

import tr.xip.errorview.ErrorView;

public class PlayerStatsFragment extends BaseFragment {

    private TopScorerAdapter topScorerAdapter;
    /**
     * Last list handed to the adapter. Each load replaces it and never appends to it.
     */
    private List<TopScorerResponse.TopScorer> topScorers = new ArrayList<>();

    @BindView(R.id.rv_top_scorer) RecyclerView recyclerView;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.error_view) ErrorView errorView;

    public static PlayerStatsFragment newInstance(){
        return new PlayerStatsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_player_stats;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before fetchData runs, because its callbacks write to
        // topScorerAdapter.
        setUpRecycerView();
        setRefreshLayout();
        setUpErrorView();
        fetchData();
    }

    private void setRefreshLayout(){
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
    }

    private void setUpErrorView(){
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                fetchData();
            }
        });
    }

    private void setUpRecycerView(){
        topScorerAdapter = new TopScorerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(topScorerAdapter);
    }

    private void fetchData(){
        Log.d("poster", "plystat");
        // Reset to the list state first, since an earlier load may have hidden the refresh layout
        // behind the error panel.
        errorView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(true);
        StandingsClient.getClient().getTopScorers().enqueue(new StandingsClient.Callback<TopScorerResponse>() {
            @Override
            public void success(TopScorerResponse response) {
                // Nothing to show if the screen closed while the request ran.
                if (getView() == null) return;
                refreshLayout.setRefreshing(false);
                // A null or empty reply is not treated as an error: the no-data panel hides both
                // the retry button and the subtitle.
                if(response == null || response.getTopScorers().isEmpty()){
                    showNoDataView();
                }else {
                    topScorers = response.getTopScorers();
                    topScorerAdapter.updateRecordsList(topScorers);
                }
            }

            @Override
            public void failure(Error e) {
                if (getView() == null) return;
                refreshLayout.setRefreshing(false);
                // On a network failure a saved copy from SharedPrefs stands in. The error panel
                // with its subtitle appears only when that copy is missing or empty.
                TopScorerResponse response = SharedPrefs.getTopScorers();
                if(response == null || response.getTopScorers().isEmpty()){
                    showErrorView();
                }else {
                    topScorers = response.getTopScorers();
                    topScorerAdapter.updateRecordsList(topScorers);
                }
            }
        });
    }

    /**
     * Swaps the list area for the error panel; the retry listener set in setUpErrorView re-runs
     * fetchData from there.
     */
    private void showErrorView(){
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setSubtitleVisible(true);
        errorView.setTitle(getString(R.string.error));
    }

    private void showNoDataView(){
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setRetryVisible(false);
        errorView.setSubtitleVisible(false);
        errorView.setTitle(getString(R.string.no_data));
    }
}

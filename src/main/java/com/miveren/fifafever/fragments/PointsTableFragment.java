/*
 * Shows group standings. The flat list of points-table rows from ApiClient is split into one list
 * per group and passed to the adapter as a list of lists. Loading follows the same steps as the
 * other stat screens: spinner on, request, rows to the adapter on success, and a SharedPrefs copy
 * on failure. A no-data or error panel appears when there is nothing to show. Swipe-to-refresh and
 * the retry button both call fetchPointsTable again.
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
import com.miveren.fifafever.models.PointsTable;
import com.miveren.fifafever.network.ApiClient;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.utils.Utils;
import com.miveren.fifafever.views.adapters.PointsTableAdapter;

import java.util.ArrayList;
import java.util.List;

import tr.xip.errorview.ErrorView;

public class PointsTableFragment extends BaseFragment {

    @BindView(R.id.pt_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.error_view) ErrorView errorView;
    private PointsTableAdapter pointsTableAdapter;
    /**
     * One inner list per group, in the order Utils.getGroups returns. getGroupWiseLists rebuilds
     * it from scratch on each load.
     */
    private List<List<PointsTable>> groupsList = new ArrayList<>();
    private List<PointsTable> pointsTableList = new ArrayList<>();

    public static PointsTableFragment newInstance(){
        return new PointsTableFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_points_table;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter has to be created before the fetch starts, because both callbacks pass
        // groupsList to pointsTableAdapter.
        setUpRecyclerView();
        fetchPointsTable();
        setUpRefreshLayout();
        setUpErrorView();
    }

    private void setUpRefreshLayout(){
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchPointsTable();
            }
        });
    }

    private void setUpErrorView(){
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                fetchPointsTable();
            }
        });
    }

    private void setUpRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pointsTableAdapter = new PointsTableAdapter();
        mRecyclerView.setAdapter(pointsTableAdapter);
        // With nested scrolling off, the list does not pass its scroll gestures up to an enclosing
        // nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void fetchPointsTable(){
        // Return to the list state before the request, since an earlier failure may have left the
        // error panel showing.
        errorView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(true);
        ApiClient.getClient().getPointsTable().enqueue(new ApiClient.Callback<List<PointsTable>>() {
            @Override
            public void success(List<PointsTable> response) {
                // Nothing to show if the screen closed while the request ran.
                if (getView() == null) return;
                refreshLayout.setRefreshing(false);
                if(response == null || response.isEmpty()){
                    showNoDataView();
                }else {
                    pointsTableList = response;
                    // Grouping replaces groupsList, which is then handed to the adapter, so these
                    // two steps must stay in this order.
                    getGroupWiseLists(pointsTableList);
                    pointsTableAdapter.updatePointsTableList(groupsList);
                }
            }

            @Override
            public void failure(Error e) {
                if (getView() == null) return;
                refreshLayout.setRefreshing(false);
                // Failure falls back to a saved copy. The error panel only appears if that copy is
                // null or empty.
                List<PointsTable> response = SharedPrefs.getPointsTable();
                if(response == null || response.isEmpty()){
                    showErrorView();
                }else {
                    pointsTableList = response;
                    getGroupWiseLists(pointsTableList);
                    pointsTableAdapter.updatePointsTableList(groupsList);
                }
            }
        });
    }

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

    /**
     * Buckets rows by group name, matching case-insensitively. Each group from Utils.getGroups
     * gets a list, even an empty one, and rows whose group matches none are dropped. For example,
     * with groups A and B and rows in groups a, A and C, the result is [[row a, row A], []].
     */
    private void getGroupWiseLists(List<PointsTable> mPointsTableList) {
        // start fresh so a refresh does not append the groups a second time
        groupsList = new ArrayList<>();
        for (String group: Utils.getGroups()) {
            List<PointsTable> gList = new ArrayList<>();
            for (PointsTable pointsTable : mPointsTableList) {
                if(pointsTable.getGroup().equalsIgnoreCase(group)){
                    gList.add(pointsTable);
                }
            }
            groupsList.add(gList);
        }
    }
}

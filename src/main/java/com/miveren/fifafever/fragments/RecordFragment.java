/*
 * Shows a list of records fetched through ApiClient, with pull-to-refresh and an error panel. Once
 * the view is created, the adapter is set up and a load begins; the refresh and retry listeners
 * are attached next and both re-run the same load. Success hands the records to the adapter or
 * shows a no-data panel. Failure falls back to a copy from SharedPrefs and shows the error panel
 * only if that copy has no records.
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
import com.miveren.fifafever.models.RecordResponse;
import com.miveren.fifafever.network.ApiClient;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.views.adapters.RecordAdapter;

import java.util.ArrayList;
import java.util.List;

import tr.xip.errorview.ErrorView;

public class RecordFragment extends BaseFragment {

    @BindView(R.id.record_recyclerview)
    RecyclerView recordRecycler;
    private RecordAdapter recordAdapter;
    /**
     * Last records shown. Each load replaces it rather than merging into it.
     */
    private List<RecordResponse.Record> recordList = new ArrayList<>();
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.error_view) ErrorView errorView;

    public static RecordFragment newInstance(){
        return new RecordFragment();
    }

    /**
     * Tells the base fragment which layout this screen uses.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_record;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapter creation comes first, because fetchRecord's callbacks call recordAdapter.
        setUpRecyclerView();
        fetchRecord();
        setUpRefreshLayout();
        setUpErrorView();
    }


    private void setUpRefreshLayout(){
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchRecord();
            }
        });
    }

    private void setUpErrorView(){
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                fetchRecord();
            }
        });
    }

    private void setUpRecyclerView(){
        recordAdapter = new RecordAdapter();
        recordRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recordRecycler.setAdapter(recordAdapter);
        // Nested scrolling off keeps the list from handing its scroll gestures to an enclosing
        // nested-scrolling parent.
        recordRecycler.setNestedScrollingEnabled(false);
    }

    private void fetchRecord(){
        Log.d("poster", "record");
        // Undo any earlier error state so the spinner is visible during the request.
        refreshLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        refreshLayout.setRefreshing(true);
        ApiClient.getClient().getRecords().enqueue(new ApiClient.Callback<RecordResponse>() {
            @Override
            public void success(RecordResponse response) {
                // Nothing to show if the screen closed while the request ran.
                if (getView() == null) return;
                refreshLayout.setRefreshing(false);
                // An empty list leads to the no-data panel, which hides the retry button and the
                // subtitle, rather than to the error panel.
                if(response.getRecords().isEmpty()){
                    showNoDataView();
                }else {
                    recordList = response.getRecords();
                    recordAdapter.updateRecordsList(recordList);
                }
            }

            @Override
            public void failure(Error e) {
                if (getView() == null) return;
                refreshLayout.setRefreshing(false);
                // On a network failure, a saved copy from SharedPrefs is shown if it holds any
                // records; otherwise the error panel appears.
                RecordResponse response = SharedPrefs.getRecords();
                if(response == null || response.getRecords().isEmpty()){
                    showErrorView();
                }else {
                    recordList = response.getRecords();
                    recordAdapter.updateRecordsList(recordList);
                }
            }
        });
    }

    /**
     * Retry on this panel runs fetchRecord through the listener set in setUpErrorView.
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

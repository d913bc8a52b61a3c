/*
 * Shows stadiums in a vertical list. It reads them from SharedPrefs when a stored list exists, and
 * otherwise asks for a download by posting a DataRequestEvent on the default EventBus. The first
 * load, swipe-to-refresh and the error view's retry all go through fetchData. The DataFetchedEvent
 * reply reaches this fragment only while it is registered, between onStart and onStop. A
 * successful reply runs fetchData again to read what was stored, and a failed one swaps the list
 * for the error view.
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
import com.miveren.fifafever.models.Stadium;
import com.miveren.fifafever.models.events.DataFetchedEvent;
import com.miveren.fifafever.models.events.DataRequestEvent;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.views.adapters.StadiumAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tr.xip.errorview.ErrorView;

public class StadiumsFragment extends BaseFragment {

    @BindView(R.id.rv_stadiums)
    RecyclerView stadiumsRecycler;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.error_view)
    ErrorView errorView;

    private StadiumAdapter stadiumAdapter;
    /**
     * Replaced by the stored list on each successful read; starts empty so it is never null.
     */
    private List<Stadium> stadiums = new ArrayList<>();

    public static StadiumsFragment newInstance() {
        return new StadiumsFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before fetchData, which may hand it a list straight away.
        setUpRecyclerView();
        fetchData();
        setUpRefreshLayout();
        setUpErrorView();
    }

    private void setUpErrorView() {
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                fetchData();
            }
        });
    }

    private void setUpRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
    }

    private void setUpRecyclerView() {
        stadiumAdapter = new StadiumAdapter();
        stadiumsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        stadiumsRecycler.setAdapter(stadiumAdapter);
    }

    private void fetchData() {
        errorView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // A stored list, even an empty one, is shown without any request; only null triggers a
        // download.
        if (SharedPrefs.getStadiums() != null) {
            stadiums = SharedPrefs.getStadiums();
            stadiumAdapter.updateList(stadiums);
            refreshLayout.setRefreshing(false);
        } else {
            refreshLayout.setRefreshing(true);
            // The reply comes back later as a DataFetchedEvent to onDataFetchEvent, not as a
            // return value.
            EventBus.getDefault().post(new DataRequestEvent(0));
        }
    }

    /**
     * MAIN delivery keeps the view changes on the UI thread, whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataFetchEvent(DataFetchedEvent event) {
        refreshLayout.setRefreshing(false);
        if (event.getStatus() == DataFetchedEvent.SUCCESS) {
            // On success the data is expected in SharedPrefs, so fetchData reads it; if it is
            // still null, fetchData posts another request.
            fetchData();
        } else {
            showErrorView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the started state, so replies posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void showErrorView() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setTitle(getString(R.string.error));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_stadiums;
    }
}

/*
 * Shows teams in a three-column grid. It reads them from SharedPrefs when a stored list exists,
 * and otherwise requests them by posting a DataRequestEvent on the default EventBus. The first
 * load, a swipe refresh and a retry from the error view all go through fetchData. Replies arrive
 * as a DataFetchedEvent on the main thread, but only while the fragment is registered between
 * onStart and onStop. Success reruns fetchData to load the stored teams, and failure shows the
 * error view.
 */
package com.miveren.fifafever.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.models.Team;
import com.miveren.fifafever.models.events.DataFetchedEvent;
import com.miveren.fifafever.models.events.DataRequestEvent;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.views.adapters.TeamAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tr.xip.errorview.ErrorView;

public class TeamsFragment extends BaseFragment {

    @BindView(R.id.rv_teams)
    RecyclerView teamsRecycler;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.error_view)
    ErrorView errorView;

    /**
     * Holds the list last read from SharedPrefs; starts empty rather than null.
     */
    private List<Team> teams = new ArrayList<>();
    private TeamAdapter teamAdapter;

    public static TeamsFragment newInstance() {
        return new TeamsFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done first because fetchData can push a stored list into the adapter at once.
        setUpRecycler();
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

    private void setUpRecycler() {
        teamAdapter = new TeamAdapter();
        // Three columns, so with seven teams the rows hold 3, 3 and 1.
        teamsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        teamsRecycler.setAdapter(teamAdapter);
    }

    private void fetchData() {
        errorView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // Null means nothing is stored yet; any non-null list, empty included, is shown without a
        // request.
        if (SharedPrefs.getTeams() != null) {
            teams = SharedPrefs.getTeams();
            teamAdapter.updateList(teams);
            refreshLayout.setRefreshing(false);
        } else {
            refreshLayout.setRefreshing(true);
            // The spinner stays on until onDataFetchedEvent receives the reply.
            EventBus.getDefault().post(new DataRequestEvent(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataFetchedEvent(DataFetchedEvent event) {
        // The spinner is stopped for either outcome before branching.
        refreshLayout.setRefreshing(false);
        if (event.getStatus() == DataFetchedEvent.SUCCESS) {
            // Reads the teams that the successful fetch is expected to have stored; if none are
            // found, fetchData posts a new request.
            fetchData();
        } else {
            showErrorView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the fragment is stopped are missed, since it is registered only from
        // here until onStop.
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
        return R.layout.fragment_teams;
    }
}

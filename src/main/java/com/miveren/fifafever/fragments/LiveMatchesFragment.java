/*
 * Shows one tab's list of matches from the cached live-match data. The tab position from the
 * arguments picks the list. fetchLiveData reads the LiveMatchResponse from SharedPrefs, sorts the
 * matches by status into three lists and shows the list for this position, or an error or no-data
 * view. Refresh and retry do not load anything here: they post DataRequestEvent(1) on EventBus,
 * and a LiveMatchFetchEvent received while started reloads from SharedPrefs or shows no data. The
 * EventBus registration follows onStart and onStop.
 */
package com.miveren.fifafever.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.models.LiveMatchResponse;
import com.miveren.fifafever.models.events.DataRequestEvent;
import com.miveren.fifafever.models.events.LiveMatchFetchEvent;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.views.adapters.RecentMatchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tr.xip.errorview.ErrorView;

public class LiveMatchesFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.error_view)
    ErrorView errorView;

    @BindView(R.id.rv_matches)
    RecyclerView matchesRecycler;

    /**
     * One adapter serves whichever of the three lists this tab shows.
     */
    private RecentMatchAdapter recentMatchAdapter;

    /**
     * These lists are cleared and refilled on each load, so repeated loads never add duplicates.
     */
    private List<LiveMatchResponse.LiveMatch> liveMatches = new ArrayList<>();
    private List<LiveMatchResponse.LiveMatch> recentLiveMatchesList = new ArrayList<>();
    private List<LiveMatchResponse.LiveMatch> upcomingLiveMatchesList = new ArrayList<>();

    /**
     * Values 0, 1 and 2 select the live, upcoming and recent list; any other value leaves the
     * adapter unchanged.
     */
    private int position;

    public static Fragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);

        Fragment fragment = new LiveMatchesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        position = getArguments().getInt("pos");
        setUpRecyclerView();
        fetchLiveData();
        setUpErrorView();
        setUpRefreshLayout();
    }

    private void setUpRecyclerView() {
        recentMatchAdapter = new RecentMatchAdapter();
        matchesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        matchesRecycler.setAdapter(recentMatchAdapter);
    }

    private void setUpErrorView() {
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                EventBus.getDefault().post(new DataRequestEvent(1));
            }
        });
    }

    private void setUpRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                EventBus.getDefault().post(new DataRequestEvent(1));
            }
        });
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the view calls below are allowed.
     * Status values other than the three checked here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReceivedData(LiveMatchFetchEvent event) {
        Log.d("inside", "set recieved"+event.getStatus());
        if (event.getStatus() == LiveMatchFetchEvent.SUCCESS) {
            fetchLiveData();
        } else if (event.getStatus() == LiveMatchFetchEvent.ERROR) {
            fetchLiveData();
        } else if (event.getStatus() == LiveMatchFetchEvent.NO_DATA) {
            showNoDataView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are only received between onStart and onStop. Anything posted while stopped is
        // missed, so a refresh still spinning on return reloads from SharedPrefs.
        EventBus.getDefault().register(this);
        if (refreshLayout.isRefreshing()) fetchLiveData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so the fragment is registered exactly once
        // while it is started.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This is where a refresh ends: the spinner stops here. A missing or empty cache shows the
     * error view with retry.
     */
    private void fetchLiveData() {
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        errorView.setVisibility(View.GONE);
        LiveMatchResponse liveMatchResponse = SharedPrefs.getLiveMatches();
        if (liveMatchResponse != null && !liveMatchResponse.getLiveMatches().isEmpty()) {
            getLiveData(liveMatchResponse.getLiveMatches());
        } else {
            showErrorView();
        }
    }

    /**
     * Matches are sorted by status: 1 goes to the live list, 0 to upcoming, 2 to recent, and other
     * values are dropped. Example: statuses [1, 0, 2, 2] at position 2 show the two status-2
     * matches.
     */
    private void getLiveData(List<LiveMatchResponse.LiveMatch> matchList) {
        liveMatches.clear();
        recentLiveMatchesList.clear();
        upcomingLiveMatchesList.clear();

        for (LiveMatchResponse.LiveMatch match : matchList) {
            if (match.getMatchStatus() == 2) {
                recentLiveMatchesList.add(match);
            } else if (match.getMatchStatus() == 0) {
                upcomingLiveMatchesList.add(match);
            } else if (match.getMatchStatus() == 1) {
                liveMatches.add(match);
            }
        }

        if (position == 0) {
            setLiveData();
        } else if (position == 1) {
            setUpcomingData();
        } else if (position == 2) {
            setRecentData();
        }
    }

    /**
     * When the list is empty, showNoDataView must run first, because it hides the subtitle that
     * the following lines turn back on with the custom message.
     */
    private void setLiveData() {
        if (liveMatches != null && liveMatches.size() > 0) {
            recentMatchAdapter.updateList(liveMatches);
        } else {
            showNoDataView();
            errorView.setImageVisible(false);
            errorView.setTitleVisible(false);
            errorView.setSubtitle("Oops..it seems like there is no live match at this time!");
            errorView.setSubtitleVisible(true);
        }
    }

    private void setUpcomingData() {
        if (upcomingLiveMatchesList != null && upcomingLiveMatchesList.size() > 0) {
            recentMatchAdapter.updateList(upcomingLiveMatchesList);
        } else {
            showNoDataView();
        }
    }

    /**
     * Same as the no-data view, with its image hidden as well.
     */
    private void setRecentData() {
        if (recentLiveMatchesList != null && recentLiveMatchesList.size() > 0) {
            recentMatchAdapter.updateList(recentLiveMatchesList);
        } else {
            showNoDataView();
            errorView.setImageVisible(false);
        }
    }

    /**
     * Sets the retry button visible, since showNoDataView hides it on the same shared error view.
     */
    private void showErrorView() {
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setSubtitleVisible(true);
        errorView.setRetryVisible(true);
        errorView.setTitle(getString(R.string.error));
    }

    private void showNoDataView() {
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setRetryVisible(false);
        errorView.setSubtitleVisible(false);
        errorView.setTitle(getString(R.string.no_data));
    }

    /**
     * This layout must contain refresh_layout, error_view and rv_matches for binding to succeed.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_matches;
    }

}

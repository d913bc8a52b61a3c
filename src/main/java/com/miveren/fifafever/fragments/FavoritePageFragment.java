/*
 * Shows matches for the user's favourite teams, using matches and favourites read from SharedPrefs
 * rather than fetched here. fetchData loads the stored matches into the matches list, then
 * onFavouriteSelected fills the spinner with the stored favourite teams, and picking a team
 * filters those matches into the adapter. Refresh and retry only post a DataRequestEvent; the
 * screen reloads only when a LiveMatchFetchEvent arrives between onStart and onStop. The list,
 * error, no-data and no-favourites states all toggle the same views, so the last state method
 * called decides what shows.
 */
package com.miveren.fifafever.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.models.events.DataRequestEvent;
import com.miveren.fifafever.models.events.FavoriteRequestedEvent;
import com.miveren.fifafever.models.events.LiveMatchFetchEvent;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.views.adapters.MatchAdapter;
import com.miveren.fifafever.views.adapters.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tr.xip.errorview.ErrorView;

public class FavoritePageFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.spinner_fav_teams)
    Spinner favSpinner;
    @BindView(R.id.error_view)
    ErrorView errorView;
    @BindView(R.id.rv_favorite)
    RecyclerView favoritesRecycler;
    @BindView(R.id.filter_layout)
    CardView filterLayout;
    @BindView(R.id.select_fav_btn)
    ViewGroup selectFavCard;
    @BindView(R.id.fav_select_btn)
    ViewGroup selectFavoriteCard;

    /**
     * Every stored match, replaced on each successful fetchData; team filtering reads from it, so
     * it is assigned before onFavouriteSelected attaches the spinner listener.
     */
    private List<Matches.Match> matches = new ArrayList<>();
    private MatchAdapter matchAdapter;
    private SpinnerAdapter spinnerAdapter;
    /**
     * Teams currently in the spinner; the selection listener maps a spinner position to a team
     * through this array, so position 0 is items[0].
     */
    private String[] items;

    /**
     * Creates a fragment with no arguments; all of its data comes from SharedPrefs once the view
     * exists.
     */
    public static FavoritePageFragment getInstance() {
        return new FavoritePageFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_favorite_page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before fetchData, because a team selection hands filtered matches
        // to matchAdapter.
        setUpRecyclerView();
        fetchData();
        setUpRefreshLayout();
        setUpErrorView();
    }

    private void setUpErrorView() {
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                // Retry does not reload locally; it posts a request, and the screen changes only
                // when a LiveMatchFetchEvent comes back.
                EventBus.getDefault().post(new DataRequestEvent(2));
            }
        });
    }

    private void setUpRefreshLayout() {
        // The spinner keeps turning until fetchData clears it, which also happens in onStart if
        // the answer came while the fragment was stopped.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refresh data
                EventBus.getDefault().post(new DataRequestEvent(2));
            }
        });
    }

    private void setUpRecyclerView() {
        matchAdapter = new MatchAdapter();
        favoritesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        favoritesRecycler.setAdapter(matchAdapter);

    }

    /**
     * With no favourites, the empty updateItemSpinnerList call first shows the no-data view, and
     * the later calls override it: the error view stays visible but is titled "No Favorites
     * Selected" without image or subtitle, and the no-favourites card and refresh layout are shown
     * again. Moving the empty call after those lines would leave the plain no-data view instead.
     */
    private void onFavouriteSelected() {
        List<String> selectedFavList = SharedPrefs.getFavouriteTeams();
        if (selectedFavList != null && !selectedFavList.isEmpty()) {
            // toArray with an empty array sizes the result itself, so two stored teams give a
            // two-element array.
            updateItemSpinnerList(selectedFavList.toArray(new String[0]));
            favoritesRecycler.setVisibility(View.VISIBLE);
            selectFavoriteCard.setVisibility(View.VISIBLE);
        } else {
            //setup card view
            filterLayout.setVisibility(View.GONE);
            updateItemSpinnerList(new String[0]);
            favoritesRecycler.setVisibility(View.GONE);
            errorView.setImageVisible(false);
            errorView.setTitle("No Favorites Selected");
            errorView.setSubtitleVisible(false);
            selectFavCard.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            favoritesRecycler.setVisibility(View.GONE);
            selectFavoriteCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop. Anything posted while stopped is
        // lost, so a refresh still spinning on return reloads from SharedPrefs.
        EventBus.getDefault().register(this);
        if (refreshLayout.isRefreshing()) fetchData();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both cards post the same FavoriteRequestedEvent; selectFavCard appears when no favourites
     * are stored, selectFavoriteCard when the spinner is filled.
     */
    @OnClick(R.id.select_fav_btn)
    void selectFavorites() {
        EventBus.getDefault().post(new FavoriteRequestedEvent(2));
    }

    @OnClick(R.id.fav_select_btn)
    void selectFavoritesButton() {
        EventBus.getDefault().post(new FavoriteRequestedEvent(2));
    }

    /**
     * A non-empty list shows the spinner and hides the error view and the no-favourites card; an
     * empty list shows the no-data view and leaves items and the previous spinner adapter
     * unchanged.
     */
    private void updateItemSpinnerList(String[] spinnerList) {
        if (spinnerList.length > 0) {
            items = spinnerList;
            selectFavCard.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // A new adapter and listener are attached on every load, so a reload replaces the
            // earlier team list rather than adding to it.
            spinnerAdapter = new SpinnerAdapter(items, 2);
            favSpinner.setVisibility(View.VISIBLE);
            favSpinner.setAdapter(spinnerAdapter);
            favSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    onTeamItemSelected(items[position]);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            showNoDataView();
        }
    }

    /**
     * Keeps matches where the team plays home or away, ignoring case: selecting "brazil" keeps a
     * match listed as Brazil v Spain. With no match the adapter receives an empty list.
     */
    private void onTeamItemSelected(String selectedTeam) {
        List<Matches.Match> favouriteMatches = new ArrayList<>();
        for (Matches.Match match : matches) {
            if (match.getHomeTeamName().equalsIgnoreCase(selectedTeam) || (match.getAwayTeamName().equalsIgnoreCase(selectedTeam))) {
                favouriteMatches.add(match);
            }
        }
        matchAdapter.updateList(favouriteMatches);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReceivedData(LiveMatchFetchEvent event) {
        Log.d("inside", "set recieved" + event.getStatus());
        // SUCCESS and ERROR both reload from SharedPrefs, so after an error any earlier stored
        // matches still show and only an empty store leads to the error view. NO_DATA shows the
        // no-data view; any other status is ignored.
        if (event.getStatus() == LiveMatchFetchEvent.SUCCESS) {
            fetchData();
            return;
        }
        if (event.getStatus() == LiveMatchFetchEvent.ERROR) {
            fetchData();
            return;
        }
        if (event.getStatus() == LiveMatchFetchEvent.NO_DATA) {
            showNoDataView();
            return;
        }
    }

    /**
     * Stops the refresh spinner first, so every path, including the reload from onStart, ends with
     * it cleared. Non-empty stored matches go on to the favourites step; null or empty ones show
     * the error view with retry.
     */
    private void fetchData() {
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        errorView.setVisibility(View.GONE);
        Matches allMatches = SharedPrefs.getMatches();
        if (allMatches != null && !allMatches.getMatches().isEmpty()) {
            refreshLayout.setRefreshing(false);
            matches = allMatches.getMatches();
            filterLayout.setVisibility(View.VISIBLE);
            onFavouriteSelected();
        } else {
            refreshLayout.setRefreshing(false);
            filterLayout.setVisibility(View.GONE);
            showErrorView();
        }
    }

    /**
     * Hides the list area and shows the error view with subtitle and retry; retry is switched back
     * on because showNoDataView switches it off.
     */
    private void showErrorView() {
        selectFavCard.setVisibility(View.GONE);
        filterLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setSubtitleVisible(true);
        errorView.setRetryVisible(true);
        errorView.setTitle(getString(R.string.error));
    }

    /**
     * Same layout as showErrorView, but titled no_data and without retry or subtitle.
     */
    private void showNoDataView() {
        selectFavCard.setVisibility(View.GONE);
        filterLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setRetryVisible(false);
        errorView.setSubtitleVisible(false);
        errorView.setTitle(getString(R.string.no_data));
    }
}

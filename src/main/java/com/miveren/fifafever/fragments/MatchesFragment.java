/*
 * Lists matches read from SharedPrefs and lets the user narrow them by category, then by group or
 * team. fetchData reads the stored matches, schedules an alarm for each match time and reapplies
 * whatever filter is selected. Swipe and retry post a DataRequestEvent on the EventBus, and the
 * reply comes back as a LiveMatchFetchEvent to setReceivedData, which reloads from SharedPrefs or
 * shows the no-data view. The category spinner picks the mode. For groups and teams it fills the
 * second spinner, whose selection then filters what MatchAdapter shows.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.models.events.DataRequestEvent;
import com.miveren.fifafever.models.events.LiveMatchFetchEvent;
import com.miveren.fifafever.utils.DateUtils;
import com.miveren.fifafever.utils.Scheduler;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.utils.Utils;
import com.miveren.fifafever.views.adapters.MatchAdapter;
import com.miveren.fifafever.views.adapters.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tr.xip.errorview.ErrorView;

public class MatchesFragment extends BaseFragment {

    /**
     * Full list from the last load that found matches. Every filter builds its sublist from it,
     * and it is replaced only when SharedPrefs holds at least one match.
     */
    private List<Matches.Match> matches = new ArrayList<>();
    @BindView(R.id.rv_upcoming)
    RecyclerView upcomingRecycler;
    @BindView(R.id.rv_recent)
    RecyclerView recentRecycler;
    @BindView(R.id.rv_matches)
    RecyclerView matchesRecycler;
    @BindView(R.id.spinner_category)
    Spinner categorySpinner;
    @BindView(R.id.spinner_item)
    Spinner filterItemsSpinner;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.filter_layout)
    ViewGroup filterLayout;
    @BindView(R.id.error_view)
    ErrorView errorView;
    @BindView(R.id.recent_header_txt)
    TextView recentHeaderTxt;
    @BindView(R.id.upcoming_header_txt)
    TextView upcomingHeaderTxt;
    @BindView(R.id.category_header_txt)
    TextView categoryHeaderTxt;
    private ArrayAdapter arrayAdapter;
    private MatchAdapter matchAdapter;
    private SpinnerAdapter spinnerAdapter;
    /**
     * Labels behind filterItemsSpinner. It is always swapped together with that spinner's adapter,
     * so a position reported by the spinner indexes this array.
     */
    private String[] items = new String[] {};
    private Scheduler scheduler;
    /**
     * Passed to SpinnerAdapter through getMenuId: 0 until a category sets it, 1 for groups, and 2
     * for teams or favourites.
     */
    private int id;

    public MatchesFragment() {
    }

    public static MatchesFragment newInstance() {
        return new MatchesFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fetchData uses the scheduler and matchAdapter, so both are created before it.
        scheduler = new Scheduler(getContext());
        setUpRecyclerView();
        fetchData();
        setUpCategorySpinner();
        setUpItemsSpinner();
        setUpRefreshLayout();
        setUpErrorView();
    }

    private void setUpErrorView() {
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                // Swipe and retry do not read SharedPrefs themselves. They request data over the
                // bus, and the reply arrives in setReceivedData.
                EventBus.getDefault().post(new DataRequestEvent(2));
            }
        });
    }

    private void setUpRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                EventBus.getDefault().post(new DataRequestEvent(2));
            }
        });
    }

    private void setUpRecyclerView() {
        matchAdapter = new MatchAdapter();
        matchesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        matchesRecycler.setAdapter(matchAdapter);
        matchesRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two paired. setReceivedData
        // is only delivered while the fragment is started, and EventBus throws if the same
        // subscriber registers twice. A refresh still spinning on return missed its answer, so it
        // reloads from SharedPrefs.
        EventBus.getDefault().register(this);
        if (refreshLayout.isRefreshing()) fetchData();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_matches;
    }

    private void setUpCategorySpinner() {
        arrayAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.list_category, R.layout.category_spinner_row);
        categorySpinner.setAdapter(arrayAdapter);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Dispatches on the lowercased label from R.array.list_category; a label that
                // matches none of the four cases changes nothing.
                String value = categorySpinner.getSelectedItem().toString().toLowerCase();
                switch (value) {
                    case "all":
                        onAllSelected();
                        break;
                    case "today":
                        onTodaySelected();
                        break;
                    case "groups":
                        onGroupsSelected();
                        break;
                    case "teams":
                        Log.e("teams", "selected");
                        onTeamsSelected();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setUpItemsSpinner() {
        spinnerAdapter = new SpinnerAdapter(items, getMenuId());
        filterItemsSpinner.setAdapter(spinnerAdapter);
        filterItemsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes items, which always belongs to the adapter set in
                // updateItemSpinnerList.
                String selectedItem = items[i];
                // Under any category other than groups or teams, a pick here leaves the list
                // untouched.
                String category = categorySpinner.getSelectedItem().toString().toLowerCase();
                switch (category) {
                    case "groups":
                        onGroupItemSelected(selectedItem);
                        break;
                    case "teams":
                        onTeamItemSelected(selectedItem);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Each match's kickoff is passed to the scheduler as epoch milliseconds; a null or empty list
     * schedules nothing.
     */
    private void scheduleAlarm() {
        if (matches == null || matches.isEmpty())
            return;
        for (Matches.Match match : matches) {
            scheduler.schedule(match.getMatchDateTime().getTime());
        }
    }

    /**
     * Shows the list again and hides the error view, since an earlier filter may have switched to
     * the no-data view.
     */
    private void onAllSelected() {
        refreshLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        filterItemsSpinner.setVisibility(View.INVISIBLE);
        matchAdapter.updateList(matches);
    }

    /**
     * Only refills the second spinner; the list itself is filtered in onGroupItemSelected, called
     * from that spinner's listener.
     */
    private void onGroupsSelected() {
        filterItemsSpinner.setVisibility(View.VISIBLE);
        id = 1;
        updateItemSpinnerList(Utils.getGroups());
    }

    /**
     * Keeps the matches whose date falls on the current day according to DateUtils.isSameDay. If
     * none do, the no-data view replaces the list.
     */
    private void onTodaySelected() {
        refreshLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        filterItemsSpinner.setVisibility(View.INVISIBLE);
        List<Matches.Match> todayList = new ArrayList<>();
        for (Matches.Match m : matches) {
            if (DateUtils.isSameDay(m.getMatchDateTime(), new Date())) {
                todayList.add(m);
            }
        }
        matchAdapter.updateList(todayList);
        if (todayList.size() > 0)
            errorView.setVisibility(View.GONE);
        else
            showNoDataView();
    }

    /**
     * With no favourites, the filter spinner is hidden and the empty array sends
     * updateItemSpinnerList to the no-data view. Otherwise the favourite names become the spinner
     * items.
     */
    private void onFavouriteSelected() {
        List<String> list = SharedPrefs.getFavouriteTeams();
        if (list == null || list.isEmpty()) {
            filterItemsSpinner.setVisibility(View.INVISIBLE);
            updateItemSpinnerList(new String[]{});
        }
        else {
            id = 2;
            filterItemsSpinner.setVisibility(View.VISIBLE);
            updateItemSpinnerList(list.toArray(new String[]{}));
        }
    }

    private void onTeamsSelected() {
        filterItemsSpinner.setVisibility(View.VISIBLE);
        id = 2;
        updateItemSpinnerList(Utils.getCountries());
    }

    /**
     * Keeps matches where the team plays on either side, comparing names without regard to letter
     * case.
     */
    private void onTeamItemSelected(String teamName) {
        List<Matches.Match> teamsMatches = new ArrayList<>();
        for (Matches.Match m : matches) {
            if (m.getHomeTeamName().equalsIgnoreCase(teamName)
                    || m.getAwayTeamName().equalsIgnoreCase(teamName))
                teamsMatches.add(m);
        }
        Log.e("matches list", String.valueOf(teamsMatches.size()));
        matchAdapter.updateList(teamsMatches);
    }

    /**
     * Compares each match's group with the chosen label, ignoring letter case.
     */
    private void onGroupItemSelected(String group) {
        List<Matches.Match> groupMatches = new ArrayList<>();
        for (Matches.Match m : matches) {
            if (m.getMatchGroup().equalsIgnoreCase(group)) {
                groupMatches.add(m);
            }
        }
        Log.e("matches list", String.valueOf(groupMatches.size()));
        matchAdapter.updateList(groupMatches);
    }


    /**
     * Delivered on the main thread, so views can be changed directly. SUCCESS and ERROR both
     * reload from SharedPrefs; if nothing is stored there, fetchData shows the error view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReceivedData(LiveMatchFetchEvent event) {
        Log.d("inside", "set recieved" + event.getStatus());
        if (event.getStatus() == LiveMatchFetchEvent.SUCCESS)
            fetchData();
        else if (event.getStatus() == LiveMatchFetchEvent.ERROR)
            fetchData();
        else if (event.getStatus() == LiveMatchFetchEvent.NO_DATA)
            showNoDataView();
    }

    private void fetchData() {
        refreshLayout.setVisibility(View.VISIBLE);
        // Every load ends the refresh spinner, including one started by a swipe.
        refreshLayout.setRefreshing(false);
        errorView.setVisibility(View.GONE);
        Matches matches = SharedPrefs.getMatches();
        if (matches != null && !matches.getMatches().isEmpty()) {
            this.matches = matches.getMatches();
            filterLayout.setVisibility(View.VISIBLE);
            scheduleAlarm();
            // The list on screen follows the new matches under the selected filter. The spinners
            // get their adapters after the first load.
            if (categorySpinner.getSelectedItem() != null) {
                String category = categorySpinner.getSelectedItem().toString().toLowerCase();
                // For example, with teams selected, the item spinner's listener runs
                // onTeamItemSelected again for the chosen team against the new list. With today
                // selected, the category listener runs onTodaySelected again. Both listeners
                // ignore the view and id arguments, so null and 0 are passed.
                AdapterView<?> spinner = category.equals("groups") || category.equals("teams")
                        ? filterItemsSpinner : categorySpinner;
                spinner.getOnItemSelectedListener().onItemSelected(spinner, null, spinner.getSelectedItemPosition(), 0);
            }
        } else {
            // With no stored matches, the filters are hidden and the error view is shown with its
            // retry button.
            filterLayout.setVisibility(View.GONE);
            showErrorView();
        }
    }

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
     * An empty array shows the no-data view and keeps the previous items and adapter. Otherwise
     * the new items replace the old ones, together with a fresh adapter built with the current id.
     */
    private void updateItemSpinnerList(String[] arr){
        if (arr.length>0) {
            items = arr;
            errorView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            spinnerAdapter = new SpinnerAdapter(items, getMenuId());
            filterItemsSpinner.setAdapter(spinnerAdapter);
        }else {
            showNoDataView();
        }
    }

    public int getMenuId(){
        return id;
    }
}

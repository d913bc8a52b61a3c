/*
 * Shows the line-ups for one match. It reads the match id and both team names from the arguments
 * and requests the match details. On success it fills the coach names and formations, logos and
 * team names, then splits the players into four lists by team tag and playing flag and gives each
 * list to its adapter. Swipe-to-refresh and the error view's retry both run fetchData again. Both
 * network callbacks return early once the fragment has no view, so late replies never touch
 * unbound views.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.miveren.fifafever.GlideApp;
import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.models.MatchDetails;
import com.miveren.fifafever.network.MatchStatsDetails.StatsDetailsClient;
import com.miveren.fifafever.utils.Utils;
import com.miveren.fifafever.views.adapters.LineUpBAdapter;
import com.miveren.fifafever.views.adapters.LineupAdapter;

import java.util.ArrayList;
import java.util.List;

import tr.xip.errorview.ErrorView;

/**
 * The views are bound by LineUpFragment_ViewBinding, so each field below is null before binding
 * and after unbind.
 */
public class LineUpFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.error_view)
    ErrorView errorView;

    @BindView(R.id.rv_away_lineup)
    RecyclerView awayRecycler;

    @BindView(R.id.rv_home_lineup)
    RecyclerView homeRecycler;

    @BindView(R.id.rv_away_sub_lineup)
    RecyclerView awaySubRecycler;

    @BindView(R.id.rv_home_sub_lineup)
    RecyclerView homeSubRecycler;

    @BindView(R.id.coach_a)
    TextView coachAName;

    @BindView(R.id.coach_b)
    TextView coachBName;

    @BindView(R.id.formation_a)
    TextView formationA;

    @BindView(R.id.formation_b)
    TextView formationB;

    @BindView(R.id.a_team_logo)
    ImageView teamALogo;

    @BindView(R.id.b_team_logo)
    ImageView teamBLogo;

    @BindView(R.id.a_team_name)
    TextView teamAName;

    @BindView(R.id.b_team_name)
    TextView teamBName;

    /**
     * Team tags as they appear in the data, compared ignoring case. Coaches and players tagged "A"
     * fill the home views and those tagged "B" fill the away views; records with any other tag are
     * not shown.
     */
    private static final String HOMEID = "A";
    private static final String AWAYID = "B";

    /**
     * Team names taken from the arguments, used both as header text and as the key for the logo
     * lookup.
     */
    private String mTeamAName;
    private String mTeamBName;

    /**
     * Not sent as is: fetchData looks it up in Utils.generateHashmap() to get the request key.
     */
    private String matchId;
    private List<MatchDetails.Details> matchDetailsList = new ArrayList<>();

    /**
     * Home lists use LineupAdapter and away lists use LineUpBAdapter; each side has one adapter
     * for starters and one for substitutes.
     */
    private LineupAdapter homeLineupAdapter, homeSubLineupAdapter;
    private LineUpBAdapter awayLineupAdapter, awaySubLineupAdapter;

    private MatchDetails.Refree refree;
    private List<MatchDetails.Coches> coacheslist = new ArrayList<>();

    /**
     * The bundle keys here must match the ones read back in onViewCreated.
     */
    public static LineUpFragment getInstance(String matchId, String teamA, String teamB) {
        LineUpFragment lineUpFragment = new LineUpFragment();

        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        bundle.putString("teamA", teamA);
        bundle.putString("teamB", teamB);

        lineUpFragment.setArguments(bundle);
        return lineUpFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null unless the fragment was built through getInstance, so this line
        // relies on that factory.
        matchId = getArguments().getString("matchId");
        mTeamAName = getArguments().getString("teamA");
        mTeamBName = getArguments().getString("teamB");
        // Adapters and listeners are set up before the first fetch so that a reply always finds
        // adapters to fill.
        setUpRecycerView();
        setRefreshLayout();
        setUpErrorView();
        fetchData();
    }

    private void setRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
    }

    private void setUpErrorView() {
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                fetchData();
            }
        });
    }

    /**
     * All four lists get a vertical LinearLayoutManager with nested scrolling turned off, so none
     * of them runs its own nested scroll.
     */
    private void setUpRecycerView() {
        awayLineupAdapter = new LineUpBAdapter();
        awayRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        awayRecycler.setAdapter(awayLineupAdapter);
        awayRecycler.setNestedScrollingEnabled(false);

        awaySubLineupAdapter = new LineUpBAdapter();
        awaySubRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        awaySubRecycler.setAdapter(awaySubLineupAdapter);
        awaySubRecycler.setNestedScrollingEnabled(false);

        homeLineupAdapter = new LineupAdapter();
        homeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        homeRecycler.setAdapter(homeLineupAdapter);
        homeRecycler.setNestedScrollingEnabled(false);

        homeSubLineupAdapter = new LineupAdapter();
        homeSubRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        homeSubRecycler.setAdapter(homeSubLineupAdapter);
        homeSubRecycler.setNestedScrollingEnabled(false);
    }

    private void fetchData() {
        Log.d("poster", "plystat");
        // Returns to the content state with the spinner running; both callbacks stop the spinner.
        errorView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(true);
        // The request key is the value that Utils.generateHashmap() maps matchId to; the result
        // comes back through success or failure.
        StatsDetailsClient.getClient().getMatchStatsDetails(Utils.generateHashmap().get(matchId)).enqueue(new StatsDetailsClient.Callback<MatchDetails>() {
            @Override
            public void success(MatchDetails matchDetails) {
                // Nothing to show if the screen closed while the request ran.
                if (getView() == null) return;
                refreshLayout.setRefreshing(false);
                // Content is shown only when the response has at least one player record; a null
                // response or an empty list shows the no-data view instead.
                if (matchDetails != null && !matchDetails.getDetailsList().isEmpty() && matchDetails.getDetailsList().size() > 0) {
                    coacheslist = matchDetails.getCoachList();
                    refree = matchDetails.getRefree();
                    matchDetailsList = matchDetails.getDetailsList();

                    // setCoaches fills the coach and formation texts, setTeamLogo and setTeamName
                    // fill the headers, and getLists fills the four player lists.
                    setCoaches(coacheslist);
                    setTeamLogo();
                    setTeamName();
                    getLists(matchDetailsList);
                } else {
                    showNoDataView();
                }
            }

            @Override
            public void failure(Error error) {
                if (getView() == null) return;
                refreshLayout.setRefreshing(false);
                // The error view's retry listener, set in setUpErrorView, calls fetchData again.
                showErrorView();
            }
        });
    }

    private void setTeamName() {
        teamAName.setText(mTeamAName);
        teamBName.setText(mTeamBName);
    }

    private void setTeamLogo() {
        // Glide loads each logo from Utils.getImageForTeam(name) and shows bg_fifa both while
        // loading and when loading fails.
        GlideApp.with(getContext()).load(Utils.getImageForTeam(mTeamAName)).error(R.drawable.bg_fifa).placeholder(R.drawable.bg_fifa).into(teamALogo);
        GlideApp.with(getContext()).load(Utils.getImageForTeam(mTeamBName)).error(R.drawable.bg_fifa).placeholder(R.drawable.bg_fifa).into(teamBLogo);
    }

    /**
     * Each coach record is matched by its team tag. If two records share a tag, the later one's
     * name and formation remain on screen.
     */
    private void setCoaches(List<MatchDetails.Coches> coacheslist) {
        for (MatchDetails.Coches coach : coacheslist) {
            if (coach.getTeamId().equalsIgnoreCase(HOMEID)) {
                coachAName.setText(coach.getCoachName());
                formationA.setText(coach.getForamation());
            } else if (coach.getTeamId().equalsIgnoreCase(AWAYID)) {
                coachBName.setText(coach.getCoachName());
                formationB.setText(coach.getForamation());
            }
        }
    }

    /**
     * Splits the records by playing flag, then by team tag. Example: [A playing, B not playing, A
     * not playing] gives one home starter, one home substitute and one away substitute, with no
     * away starters.
     */
    private void getLists(List<MatchDetails.Details> matchDetailsList) {
        List<MatchDetails.Details> homePlaying = new ArrayList<MatchDetails.Details>();
        List<MatchDetails.Details> homeSubstituteList = new ArrayList<MatchDetails.Details>();
        List<MatchDetails.Details> awayPlaying = new ArrayList<MatchDetails.Details>();
        List<MatchDetails.Details> awaySubstituteList = new ArrayList<MatchDetails.Details>();
        Log.d("transfer wali list", matchDetailsList.toString());
        for (MatchDetails.Details statDetail : matchDetailsList) {
            Log.d("transfer list", String.valueOf(statDetail.isPlaying()));
            if (statDetail.isPlaying()) {
                if (statDetail.getTeamId().equalsIgnoreCase(HOMEID)){
                    homePlaying.add(statDetail);}
                else if (statDetail.getTeamId().equalsIgnoreCase(AWAYID))
                    awayPlaying.add(statDetail);
            } else {
                if (statDetail.getTeamId().equalsIgnoreCase(HOMEID))
                    homeSubstituteList.add(statDetail);
                else if (statDetail.getTeamId().equalsIgnoreCase(AWAYID))
                    awaySubstituteList.add(statDetail);
            }

            Log.d("playing list", awayPlaying.toString());
            Log.d("subs list", awaySubstituteList.toString());
            homeLineupAdapter.updateList(homePlaying,HOMEID);
            homeSubLineupAdapter.updateList(homeSubstituteList,HOMEID);
            awayLineupAdapter.updateList(awayPlaying,AWAYID);
            awaySubLineupAdapter.updateList(awaySubstituteList,AWAYID);
        }
    }

    /**
     * Hides the content and shows the error title with its subtitle; the retry button stays wired
     * to fetchData.
     */
    private void showErrorView() {
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setSubtitleVisible(true);
        errorView.setTitle(getString(R.string.error));
    }

    /**
     * Same view as the error state, but with the retry button and subtitle hidden and the no-data
     * title shown.
     */
    private void showNoDataView() {
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setRetryVisible(false);
        errorView.setSubtitleVisible(false);
        errorView.setTitle(getString(R.string.no_data));
    }
    /**
     * This layout must contain every id bound above, or binding fails.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_line_up;
    }
}

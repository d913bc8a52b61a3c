/*
 * Shows one match's score card and the list of its goals. getInstance stores the match as JSON,
 * plus its id, in the fragment arguments. onViewCreated parses that JSON into a Matches.Match for
 * the card, wires the swipe and retry listeners and starts fetchData. fetchData asks
 * StatsDetailsClient for the goal details, and its callback either hands the goals to StatsAdapter
 * or swaps the list for the ErrorView in its no-data or error form. The card is drawn once from
 * the arguments, and a refresh reloads only the goals.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.miveren.fifafever.GlideApp;
import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.models.GoalDetails;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.network.MatchStatsDetails.StatsDetailsClient;
import com.miveren.fifafever.utils.DateUtils;
import com.miveren.fifafever.utils.Utils;
import com.miveren.fifafever.views.adapters.StatsAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tr.xip.errorview.ErrorView;

public class MatchDetailsFragment extends BaseFragment {
    @BindView(R.id.rv_goals_details)
    RecyclerView goalsRecycler;
    @BindView(R.id.txt_match_date)
    TextView matchDate;
    @BindView(R.id.img_home_team)
    ImageView homeTeamThumbnail;
    @BindView(R.id.img_away_team)
    ImageView awayTeamThumbnail;
    @BindView(R.id.txt_home_team)
    TextView homeTeamName;
    @BindView(R.id.txt_away_team)
    TextView awayTeamName;
    @BindView(R.id.txt_group_name)
    TextView groupName;
    @BindView(R.id.txt_score_home)
    TextView homeTeamScore;
    @BindView(R.id.txt_score_away)
    TextView awayTeamScore;
    @BindView(R.id.error_view)
    ErrorView errorView;
    @BindView(R.id.score_layout)
    ViewGroup scoreLayout;
    @BindView(R.id.versus_layout)
    ViewGroup versusLayout;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Created in setUpRecycerView, which runs before the first fetchData so the success callback
     * has an adapter to update.
     */
    private StatsAdapter statsAdapter;
    private Matches.Match match;
    /**
     * Holds the last non-empty goal list; a later fetch that returns nothing leaves it as it was.
     */
    private List<GoalDetails.Goals> goalsList = new ArrayList<>();
    private String matchId;
    private String matchObj;
    /**
     * HH counts hours 0 to 23, so a midnight kickoff reads as "00:00".
     */
    private static final String DATE_FORMAT = "dd MMMM yyyy HH:mm";
    public MatchDetailsFragment() {
    }

    /**
     * The framework keeps fragment arguments when it recreates the fragment, so onViewCreated
     * reads both values back from there rather than from fields.
     */
    public static MatchDetailsFragment getInstance(String matchJson, String matchId) {
        MatchDetailsFragment details = new MatchDetailsFragment();
        Bundle args = new Bundle();
        args.putString("matchObj", matchJson);
        args.putString("matchId", matchId);
        details.setArguments(args);
        return details;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        matchObj = getArguments().getString("matchObj");
        matchId = getArguments().getString("matchId");
        // Gson maps the JSON stored by getInstance back onto Matches.Match; the card is built from
        // this object alone.
        match = new Gson().fromJson(matchObj, Matches.Match.class);
        // The adapter is attached before fetchData, whose success callback updates it.
        setUpRecycerView();
        setRefreshLayout();
        setUpErrorView();
        fetchData();
        setDataToMatchCard(match);
        Log.e("superman", match.toString());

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

    private void setUpRecycerView(){
        statsAdapter = new StatsAdapter();
        goalsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        goalsRecycler.setAdapter(statsAdapter);
        goalsRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * First load, swipe and retry all come here, and each resets to the loading state: error view
     * hidden, list shown, spinner running. Both callbacks stop the spinner.
     */
    private void fetchData(){
        Log.d("poster","plystat");
        errorView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(true);
        // The match id becomes the request's key through the map from Utils.generateHashmap.
        StatsDetailsClient.getClient()
                .getGoalDetails(Utils.generateHashmap().get(matchId))
                .enqueue(new StatsDetailsClient.Callback<GoalDetails>() {
                    @Override
                    public void success(GoalDetails stats) {
                        // Nothing to show if the screen closed while the request ran.
                        if (getView() == null) return;
                        refreshLayout.setRefreshing(false);
                        // Goals are shown only when a response exists and holds at least one goal.
                        // A null response and an empty list both lead to the no-data view.
                        if (stats != null && !stats.getGoalsDetails().isEmpty()
                                && stats.getGoalsDetails().size() > 0){
                            goalsList = stats.getGoalsDetails();
                            statsAdapter.updateDetailsList(goalsList);
                        }else
                            showNoDataView();

                    }

                    @Override
                    public void failure(Error error) {
                        if (getView() == null) return;
                        refreshLayout.setRefreshing(false);
                        showErrorView();
                    }
                });
    }

    /**
     * Error form of ErrorView: the list is hidden, the subtitle is shown and the error title is
     * set.
     */
    private void showErrorView() {
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setSubtitleVisible(true);
        errorView.setTitle(getString(R.string.error));
    }

    /**
     * No-data form: the list, the retry button and the subtitle are all hidden, under the no_data
     * title.
     */
    private void showNoDataView() {
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setRetryVisible(false);
        errorView.setSubtitleVisible(false);
        errorView.setTitle(getString(R.string.no_data));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_match_details;
    }

    /**
     * Chooses one of three layouts by match status. Status 1 shows the score and the minutes, and
     * adds " Minutes" unless the text is halftime or fulltime in any letter case, so "67" becomes
     * "67 Minutes" while "HalfTime" stays as it is. Status 2 shows the score with the minutes text
     * unchanged. Any other status hides the score, shows the versus layout and prints the kickoff
     * time in DATE_FORMAT. Team names, badges and group are set in every case.
     */
    public void setDataToMatchCard(Matches.Match match){
        if (match.getMatchStatus() == 1){
            versusLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);
            setHomeTeamScore(match.getHomeTeamScore());
            setAwayTeamScore(match.getAwayTeamScore());
            if (match.getMinutes().equalsIgnoreCase("halftime")
                    ||match.getMinutes().equalsIgnoreCase("fulltime"))
                setMatchDate(match.getMinutes());
            else
                setMatchDate(match.getMinutes()+" Minutes");
        }else if (match.getMatchStatus() == 2){
            versusLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);
            setHomeTeamScore(match.getHomeTeamScore());
            setAwayTeamScore(match.getAwayTeamScore());
            setMatchDate(match.getMinutes());
        }else {
            scoreLayout.setVisibility(View.GONE);
            versusLayout.setVisibility(View.VISIBLE);
            setMatchDate(DateUtils.getStringFromDate(match.getMatchDateTime(),DATE_FORMAT));
        }
        setHomeTeamName(match.getHomeTeamName());
        setAwayTeamName(match.getAwayTeamName());
        setHomeTeamThumbnail(Utils.getImageForTeam(match.getHomeTeamName()));
        setAwayTeamThumbnail(Utils.getImageForTeam(match.getAwayTeamName()));
        setGroupName(match.getMatchGroup());
    }



    /**
     * Depending on the branch in setDataToMatchCard, this field holds minutes or halftime/fulltime
     * text as well as dates.
     */
    private void setMatchDate(String date){
        matchDate.setText(date);
    }

    /**
     * Loads the string from Utils.getImageForTeam into the badge. bg_fifa shows while the image
     * loads and stays if loading fails.
     */
    private void setHomeTeamThumbnail(String urlImage){
        GlideApp.with(getContext())
                .load(urlImage)
                .error(R.drawable.bg_fifa)
                .placeholder(R.drawable.bg_fifa)
                .into(homeTeamThumbnail);
    }

    /**
     * Same loading and fallback as the home badge, for the away team.
     */
    private void setAwayTeamThumbnail(String urlImage){
        GlideApp.with(getContext())
                .load(urlImage)
                .error(R.drawable.bg_fifa)
                .placeholder(R.drawable.bg_fifa)
                .into(awayTeamThumbnail);
    }

    private void setHomeTeamName(String teamName){
        homeTeamName.setText(teamName);
    }

    private void setAwayTeamName(String teamName){
        awayTeamName.setText(teamName);
    }

    private void setGroupName(String groupName){
        this.groupName.setText(groupName);
    }

    /**
     * Scores are ints, so String.valueOf is needed; TextView.setText(int) would treat the number
     * as a string resource id.
     */
    private void setHomeTeamScore(int homeTeamScore){
        this.homeTeamScore.setText(String.valueOf(homeTeamScore));
    }

    private void setAwayTeamScore(int awayTeamScore){
        this.awayTeamScore.setText(String.valueOf(awayTeamScore));
    }

}

/*
 * Row holder for one match card. setDataToViews fills team names, crests and group, plus either
 * scores or the kickoff time depending on the match status. It also caches the match as Gson JSON
 * along with its id and team names. Tapping the card, wired through ButterKnife, opens
 * DetailsActivity with those cached values unless the status is 0.
 */
package com.miveren.fifafever.views;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miveren.fifafever.GlideApp;
import com.miveren.fifafever.R;
import com.miveren.fifafever.activities.DetailsActivity;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.utils.DateUtils;
import com.miveren.fifafever.utils.Utils;
import com.google.gson.Gson;

public class MatchHolder extends RecyclerView.ViewHolder {

    /**
     * Kickoff pattern: two-digit day, full month name, four-digit year, then 24-hour hours and
     * minutes.
     */
    private static final String DATE_FORMAT = "dd MMMM yyyy HH:mm";
    @BindView(R.id.match_card)
    CardView matchCard;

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

    @BindView(R.id.score_layout)
    ViewGroup scoreLayout;

    @BindView(R.id.versus_layout)
    ViewGroup versusLayout;

    /**
     * Set by setDataToViews and read by the click handler for its status, so a bind must precede
     * any click.
     */
    private Matches.Match match;

    private String matchId;

    /**
     * Serialized with Gson once per bind and passed unchanged as the matchObj extra.
     */
    private String matchObj;

    private String teamAName;

    private String teamBName;

    public MatchHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setDataToViews(Matches.Match match) {
        this.match = match;
        this.matchObj = new Gson().toJson(match);
        this.matchId = match.getMatchId();
        this.teamAName = match.getHomeTeamName();
        this.teamBName = match.getAwayTeamName();

        // Every branch sets the visibility of both layouts, because a recycled holder may still
        // show the other layout from its previous row.
        if (match.getMatchStatus() == 1) {

            versusLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);

            setHomeTeamScore(match.getHomeTeamScore());
            setAwayTeamScore(match.getAwayTeamScore());

            // The check ignores case: "HalfTime" or "fulltime" is shown as is, while any other
            // value such as "67" becomes "67 Minutes". getMinutes must not return null here.
            if (!match.getMinutes().equalsIgnoreCase("halftime") && !match.getMinutes().equalsIgnoreCase("fulltime")) {
                setMatchDate(match.getMinutes() + " Minutes");
            } else {
                setMatchDate(match.getMinutes());
            }

        } else if (match.getMatchStatus() == 2) {
            versusLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);

            setHomeTeamScore(match.getHomeTeamScore());
            setAwayTeamScore(match.getAwayTeamScore());
            // Status 2 shows the scores and the minutes value without a suffix.
            setMatchDate(match.getMinutes());

        } else {

            scoreLayout.setVisibility(View.GONE);
            versusLayout.setVisibility(View.VISIBLE);
            // Any other status, 0 included, hides the scores and shows the kickoff time in
            // DATE_FORMAT.
            setMatchDate(DateUtils.getStringFromDate(match.getMatchDateTime(), DATE_FORMAT));
        }

        setHomeTeamName(match.getHomeTeamName());
        setAwayTeamName(match.getAwayTeamName());
        // Crest URLs come from Utils.getImageForTeam, keyed by team name.
        setHomeTeamThumbnail(Utils.getImageForTeam(match.getHomeTeamName()));
        setAwayTeamThumbnail(Utils.getImageForTeam(match.getAwayTeamName()));
        setGroupName(match.getMatchGroup());
    }

    private void setMatchDate(String date) {
        matchDate.setText(date);
    }

    private void setHomeTeamThumbnail(String imageURL) {
        // bg_fifa shows while loading and stays if the load fails. Using the item's context ties
        // the request to the screen holding the list.
        GlideApp.with(itemView.getContext())
                .load(imageURL)
                .error(R.drawable.bg_fifa)
                .placeholder(R.drawable.bg_fifa)
                .into(homeTeamThumbnail);
    }

    private void setAwayTeamThumbnail(String imageURL) {
        GlideApp.with(itemView.getContext())
                .load(imageURL)
                .error(R.drawable.bg_fifa)
                .placeholder(R.drawable.bg_fifa)
                .into(awayTeamThumbnail);
    }

    private void setHomeTeamName(String name) {
        homeTeamName.setText(name);
    }

    private void setAwayTeamName(String name) {
        awayTeamName.setText(name);
    }

    private void setGroupName(String groupName) {
        this.groupName.setText(groupName);
    }

    private void setHomeTeamScore(int score) {
        homeTeamScore.setText(String.valueOf(score));
    }

    private void setAwayTeamScore(int score) {
        awayTeamScore.setText(String.valueOf(score));
    }

    @OnClick(R.id.match_card)
    void showMatchDetails() {
        // Status 0 ignores taps. Any other value opens details, including statuses that fell into
        // the kickoff-time branch.
        if (match.getMatchStatus() != 0) {
            Context context = itemView.getContext();
            Intent i = new Intent(context, DetailsActivity.class);
            // Extras carry the match as JSON under matchObj, plus matchId, teamA and teamB.
            // Renaming a key changes what DetailsActivity receives.
            i.putExtra("matchObj", matchObj);
            i.putExtra("matchId", matchId);
            i.putExtra("teamA", teamAName);
            i.putExtra("teamB", teamBName);
            context.startActivity(i);
        }
    }
}

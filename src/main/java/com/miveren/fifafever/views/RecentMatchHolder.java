/*
 * Shows one match card: the two team names and logos, the group, the match time and, once the
 * match has a status other than 0, the score. setDataToViews picks between the score layout and
 * the versus layout, then fills the shared texts and starts Glide loads for both team images. All
 * setters are private, so setDataToViews is the only entry point.
 */
package com.miveren.fifafever.views;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miveren.fifafever.GlideApp;
import com.miveren.fifafever.R;
import com.miveren.fifafever.models.LiveMatchResponse;
import com.miveren.fifafever.utils.DateUtils;
import com.miveren.fifafever.utils.Utils;

import java.util.Date;

public class RecentMatchHolder extends RecyclerView.ViewHolder {

    /**
     * Day, full month name and year, then the hour as HH (0-23) and the minutes.
     */
    private static final String DATE_FORMAT = "dd MMMM yyyy HH:mm";

    @BindView(R.id.live_card)
    CardView liveMatchCard;

    @BindView(R.id.txt_recent_score_home)
    TextView recentHomeTeamScore;
    @BindView(R.id.txt_recent_score_away)
    TextView recentAwayTeamScore;
    @BindView(R.id.txt_recent_match_date)
    TextView recentMatchDate;
    @BindView(R.id.txt_recent_home_team)
    TextView recentHomeTeamName;
    @BindView(R.id.txt_recent_away_team)
    TextView recentAwayTeamName;
    @BindView(R.id.txt_recent_group_name)
    TextView recentGroupName;

    @BindView(R.id.img_recent_home_team)
    ImageView recentHomeTeamThumbnail;
    @BindView(R.id.img_recent_away_team)
    ImageView recentAwayTeamThumbnail;

    @BindView(R.id.recent_score_layout)
    ViewGroup recentScoreLayout;

    @BindView(R.id.recent_versus_layout)
    ViewGroup recentVersusLayout;

    private String matchObj;

    public RecentMatchHolder(View itemView) {

        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both layouts get an explicit visibility in each branch, so a recycled holder never keeps the
     * other state. Status 0 shows the versus layout and leaves the score texts as they were,
     * hidden; any other value, such as 1 or 2, shows the score layout and writes both scores.
     */
    public void setDataToViews(LiveMatchResponse.LiveMatch matchObj) {

        if (matchObj.getMatchStatus() != 0) {
            recentVersusLayout.setVisibility(View.GONE);
            recentScoreLayout.setVisibility(View.VISIBLE);
            setHomeTeamScore(matchObj.getHomeTeamScore());
            setAwayTeamScore(matchObj.getAwayTeamScore());
        } else {
            recentVersusLayout.setVisibility(View.VISIBLE);
            recentScoreLayout.setVisibility(View.GONE);
        }
        setMatchDate(matchObj.getMatchTime());
        setHomeTeamName(matchObj.getHomeTeamName());
        setAwayTeamName(matchObj.getAwayTeamName());
        setTeamThumbnail(Utils.getImageForTeam(matchObj.getHomeTeamName()), recentHomeTeamThumbnail);
        setTeamThumbnail(Utils.getImageForTeam(matchObj.getAwayTeamName()), recentAwayTeamThumbnail);
        setGroupName(matchObj.getGroupName());
    }

    /**
     * DateUtils formats the Date with DATE_FORMAT; because HH is 24-hour, an hour of 18 prints as
     * 18, not 06.
     */
    private void setMatchDate(Date matchDate) {
        recentMatchDate.setText(DateUtils.getStringFromDate(matchDate, DATE_FORMAT));
    }

    /**
     * The bg_fifa drawable shows while the image loads and replaces it if the load fails; the load
     * is tied to the item view's context.
     */
    private void setTeamThumbnail(String imageUrl, final ImageView imgView) {
        GlideApp.with(itemView.getContext())
                .load(imageUrl)
                .error(R.drawable.bg_fifa)
                .placeholder(R.drawable.bg_fifa)
                .into(imgView);
    }

    private void setHomeTeamName(String teamName) {
        recentHomeTeamName.setText(teamName);
    }

    private void setAwayTeamName(String teamName) {
        recentAwayTeamName.setText(teamName);
    }

    private void setGroupName(String groupName) {
        recentGroupName.setText(groupName);
    }

    private void setHomeTeamScore(String score) {
        recentHomeTeamScore.setText(score);
    }

    private void setAwayTeamScore(String score) {
        recentAwayTeamScore.setText(score);
    }

}

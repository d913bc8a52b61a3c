/*
 * Fills one row of a group table with a team's logo, name and match record. setDataToViews reads
 * each value from a PointsTable and passes it to a setter that writes one view. The logo is
 * fetched with Glide from the address that Utils.getImageForTeam gives for the team name.
 */
package com.miveren.fifafever.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miveren.fifafever.GlideApp;
import com.miveren.fifafever.R;
import com.miveren.fifafever.models.PointsTable;
import com.miveren.fifafever.utils.Utils;

public class PointsTableRowHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.group_team_logo)
    ImageView teamLogo;
    @BindView(R.id.group_team_name)
    TextView teamName;
    @BindView(R.id.group_team_played)
    TextView teamPlayed;
    @BindView(R.id.group_team_won)
    TextView teamWon;
    @BindView(R.id.group_team_draw)
    TextView teamDraw;
    @BindView(R.id.group_team_lost)
    TextView teamLost;
    @BindView(R.id.group_team_points)
    TextView teamPoints;

    public PointsTableRowHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The team name feeds both the logo lookup and the name text; played, won, drawn, lost and
     * points arrive as strings and are shown as given, with no formatting.
     */
    public void setDataToViews(PointsTable teamRow) {
        setTeamLogo(teamRow.getTeamName());
        setTeamName(teamRow.getTeamName());
        setTeamPlayed(teamRow.getPlayed());
        setTeamWon(teamRow.getWin());
        setTeamDraw(teamRow.getDraw());
        setTeamLost(teamRow.getLose());
        setTeamPoints(teamRow.getPoints());
    }

    /**
     * The bg_fifa drawable shows while the image loads and stays if loading fails, so a team with
     * no image still gets its logo slot filled.
     */
    public void setTeamLogo(String teamName) {
        GlideApp.with(itemView.getContext())
                .load(Utils.getImageForTeam(teamName))
                .error(R.drawable.bg_fifa)
                .placeholder(R.drawable.bg_fifa)
                .into(teamLogo);
    }

    public void setTeamName(String teamName) {
        this.teamName.setText(teamName);
    }

    public void setTeamPlayed(String teamPlayed) {
        this.teamPlayed.setText(teamPlayed);
    }

    public void setTeamWon(String teamWon) {
        this.teamWon.setText(teamWon);
    }

    public void setTeamDraw(String teamDraw) {
        this.teamDraw.setText(teamDraw);
    }

    public void setTeamLost(String teamLost) {
        this.teamLost.setText(teamLost);
    }

    public void setTeamPoints(String teamPoints) {
        this.teamPoints.setText(teamPoints);
    }


}

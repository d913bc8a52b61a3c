/*
 * Shows one team's name, FIFA code and thumbnail in a list row. setDataToViews takes the team,
 * keeps it with its position, and pushes each value into its view, with the thumbnail fetched by
 * Glide.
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
import com.miveren.fifafever.models.Team;

public class TeamHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_team_name)
    TextView teamName;
    @BindView(R.id.txt_team_code)
    TextView teamCode;
    @BindView(R.id.img_team_thumb)
    ImageView teamThumbnail;

    private int position;
    private Team team;

    public TeamHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setDataToViews(Team team, int position) {
        this.team = team;
        this.position = position;
        setTeamName(team.getName());
        setTeamCode(team.getFifaCode());
        setTeamThumbnail(team.getThumbnailUrl());
    }

    private void setTeamName(String teamName) {
        this.teamName.setText(teamName);
    }

    private void setTeamCode(String code) {
        this.teamCode.setText(code);
    }

    private void setTeamThumbnail(String url) {
        // Glide loads the URL into the image view and shows bg_fifa while loading and if the load
        // fails; on a recycled row, the new request replaces the one still running for that view.
        GlideApp.with(itemView.getContext())
                .load(url)
                .error(R.drawable.bg_fifa)
                .placeholder(R.drawable.bg_fifa)
                .into(teamThumbnail);
    }
}

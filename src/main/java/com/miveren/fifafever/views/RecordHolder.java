/*
 * Shows one record row: a team logo, the team's name and its titles text from a
 * RecordResponse.Record, with the logo loaded through Glide.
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
import com.miveren.fifafever.models.RecordResponse;
import com.miveren.fifafever.utils.Utils;

public class RecordHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.record_image)
    ImageView teamImage;

    @BindView(R.id.record_team)
    TextView teamName;

    @BindView(R.id.record_title)
    TextView title;

    public RecordHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The team name drives both the logo, through Utils.getImageForTeam, and the name text; titles
     * are shown as the string the record returns.
     */
    public void setDataToViews(RecordResponse.Record record) {
        setRecordImage(record.getTeamName());
        setRecordName(record.getTeamName());
        setRecordTitle(record.getTitles());
    }

    /**
     * bg_fifa fills the image while it loads and remains if the load fails; the request uses the
     * item view's context.
     */
    public void setRecordImage(String teamName) {
        GlideApp.with(itemView.getContext())
                .load(Utils.getImageForTeam(teamName))
                .error(R.drawable.bg_fifa)
                .placeholder(R.drawable.bg_fifa)
                .into(teamImage);
    }

    public void setRecordName(String teamName) {
        this.teamName.setText(teamName);
    }

    public void setRecordTitle(String title) {
        this.title.setText(title);
    }
}

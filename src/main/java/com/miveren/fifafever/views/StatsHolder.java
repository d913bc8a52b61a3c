/*
 * Shows one goal as a row holding the scorer's name and the minute. ButterKnife fills the two text
 * views in the constructor, and setDataToViews logs the goal and copies both values in.
 */
package com.miveren.fifafever.views;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.GoalDetails;

public class StatsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.goal_scorer)
    TextView goalScorer;
    @BindView(R.id.goal_time)
    TextView goalTime;

    public StatsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setDataToViews(GoalDetails.Goals goals) {
        Log.d("goals inside", goals.getPlayerName());
        Log.d("goals inside", String.valueOf(goals.getGoalMinute()));
        setGoalScorer(goals.getPlayerName());
        setGoalTime(goals.getGoalMinute());
    }

    public void setGoalScorer(String name) {
        goalScorer.setText(name);
    }

    public void setGoalTime(int time) {
        // The minute becomes a String because setText(int) would take it as a resource id; minute
        // 45 shows as "45".
        goalTime.setText(String.valueOf(time));
    }
}

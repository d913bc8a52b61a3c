/*
 * Supplies goal rows to a RecyclerView by inflating goal_row for each holder and handing the goal
 * at each position to StatsHolder for display. The list starts empty, so nothing shows until
 * updateDetailsList swaps it in and forces a full rebind.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.GoalDetails;
import com.miveren.fifafever.views.StatsHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to fill the matchGoalsList
 */
public class StatsAdapter extends RecyclerView.Adapter<StatsHolder> {
    /**
     * Empty initially so getItemCount returns zero before data arrives.
     */
    private List<GoalDetails.Goals> matchGoalsList = new ArrayList<>();

    @NonNull
    @Override
    public StatsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goal_row, parent, false);
        return new StatsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatsHolder holder, int position) {
        // Calling toString on the player name throws if that name is null.
        Log.d("goal",matchGoalsList.get(position).getPlayerName().toString());
        Log.d("goal", String.valueOf(matchGoalsList.get(position).getGoalMinute()));

        holder.setDataToViews(matchGoalsList.get(position));
    }

    @Override
    public int getItemCount() {
        return matchGoalsList.size();
    }

    /**
     * updates the data in the list and notifies the change in data
     * @param matchGoalsList list containing the details of all the goals
     */
    public void updateDetailsList(List<GoalDetails.Goals> matchGoalsList) {
        // The caller's list reference is stored, not copied.
        this.matchGoalsList = matchGoalsList;
        // Every visible row rebinds, since no finer change is reported.
        notifyDataSetChanged();
    }
}

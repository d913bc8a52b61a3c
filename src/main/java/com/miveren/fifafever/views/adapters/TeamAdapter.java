/*
 * Shows teams in a RecyclerView grid, one team_row per item. onCreateViewHolder inflates a cell
 * and wraps it in a TeamHolder, onBindViewHolder gives the holder both the team and its position,
 * and updateList swaps the list and redraws.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.Team;
import com.miveren.fifafever.views.TeamHolder;

import java.util.List;

/**
 * Adapter for the teams grid. A null list shows no rows.
 */
public class TeamAdapter extends RecyclerView.Adapter<TeamHolder> {

    /**
     * Null until the first updateList; getItemCount then returns 0, so binding never reads it
     * while null.
     */
    private List<Team> items;

    @NonNull
    @Override
    public TeamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params; false leaves attaching the cell to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_row, parent, false);
        return new TeamHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamHolder holder, int position) {
        // Unlike the match and record adapters, this one passes the position on to the holder as
        // well as the team.
        holder.setDataToViews(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void updateList(List<Team> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

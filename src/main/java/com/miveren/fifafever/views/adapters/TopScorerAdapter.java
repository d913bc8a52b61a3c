/*
 * Shows top scorers in a RecyclerView, one top_scorer_row per item. onCreateViewHolder inflates a
 * row and wraps it in a TopScorerHolder, onBindViewHolder passes the scorer at that position to
 * it, and updateRecordsList, named as in RecordAdapter, replaces the list and redraws.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.TopScorerResponse;
import com.miveren.fifafever.views.TopScorerHolder;

import java.util.List;

/**
 * Adapter for top scorer rows. A null list shows no rows.
 */
public class TopScorerAdapter extends RecyclerView.Adapter<TopScorerHolder> {

    /**
     * Null until updateRecordsList is first called; getItemCount returns 0 meanwhile, so no row is
     * bound while it is null.
     */
    private List<TopScorerResponse.TopScorer> items;

    @NonNull
    @Override
    public TopScorerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent gives the row layout params, while false leaves attaching it to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.top_scorer_row, parent, false);
        return new TopScorerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopScorerHolder holder, int position) {
        // Reads the caller's list as it stands, so any change to that list needs another
        // updateRecordsList call.
        holder.setDataToViews(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void updateRecordsList(List<TopScorerResponse.TopScorer> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

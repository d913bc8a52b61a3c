/*
 * Shows matches in a RecyclerView, one match_row card per item. onCreateViewHolder inflates a card
 * and wraps it in a MatchHolder, onBindViewHolder hands the match at a position to that holder,
 * and updateList swaps the list and redraws.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.views.MatchHolder;

import java.util.List;

/**
 * Adapter for match cards. A null list shows no rows.
 */
public class MatchAdapter extends RecyclerView.Adapter<MatchHolder> {

    /**
     * Null until the first updateList; getItemCount then returns 0, so no row is bound while it is
     * null.
     */
    private List<Matches.Match> items;

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, while false leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_row, parent, false);
        return new MatchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, int position) {
        // Reads the caller's list directly, so a caller that changes it calls updateList again.
        holder.setDataToViews(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void updateList(List<Matches.Match> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

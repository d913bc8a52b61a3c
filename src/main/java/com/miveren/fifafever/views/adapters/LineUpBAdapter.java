/*
 * Lists lineup entries in rows inflated from lineup_b_row, each bound by a LineupHolder.
 * updateList swaps in a new list and redraws all rows; until then the list is empty and no rows
 * are shown.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.MatchDetails;
import com.miveren.fifafever.views.LineupHolder;

import java.util.ArrayList;
import java.util.List;

public class LineUpBAdapter extends RecyclerView.Adapter<LineupHolder> {
    private List<MatchDetails.Details> palyingList = new ArrayList<>();
    private String teamId;

    @NonNull
    @Override
    public LineupHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lineup_b_row, parent, false);
        return new LineupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LineupHolder lineupHolder, int i) {
        lineupHolder.setDataToView(palyingList.get(i));
    }

    @Override
    public int getItemCount() {
        return palyingList.size();
    }

    /**
     * The list is kept by reference, not copied, and must be non-null because getItemCount calls
     * size on it.
     */
    public void updateList(List<MatchDetails.Details> list,String homeTeamId) {
        this.palyingList = list;
        this.teamId = homeTeamId;
        this.notifyDataSetChanged();
    }
}

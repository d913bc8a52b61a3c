/*
 * Shows one group's standings, one row per PointsTable entry, bound by PointsTableRowHolder. The
 * table can be supplied by setGroupTable or updatePointsTableRowList, which do the same thing;
 * before either call, or with null, no rows show.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.PointsTable;
import com.miveren.fifafever.views.PointsTableRowHolder;

import java.util.List;

public class PointsTableRowAdapter extends RecyclerView.Adapter<PointsTableRowHolder> {
    private List<PointsTable> groupTable;

    @NonNull
    @Override
    public PointsTableRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inner_points_table_row, parent, false);
        return new PointsTableRowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PointsTableRowHolder holder, int position) {
        holder.setDataToViews(groupTable.get(position));
    }

    @Override
    public int getItemCount() {
        return groupTable != null ? groupTable.size() : 0;
    }

    /**
     * Replaces the table reference and redraws every row; with an empty list the view shows
     * nothing.
     */
    public void setGroupTable(List<PointsTable> groupTable) {
        this.groupTable = groupTable;
        notifyDataSetChanged();
    }

    public void updatePointsTableRowList(List<PointsTable> groupTable) {
        this.groupTable = groupTable;
        notifyDataSetChanged();
    }
}

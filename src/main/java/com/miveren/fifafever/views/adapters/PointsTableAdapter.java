/*
 * Shows a points table per group: each row gets one group's team list and its label from
 * Utils.getGroups, and a PointsTableHolder lays them out. The row count is fixed at TABLE_SIZE
 * once any list is set.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.PointsTable;
import com.miveren.fifafever.utils.Utils;
import com.miveren.fifafever.views.PointsTableHolder;

import java.util.List;

public class PointsTableAdapter extends RecyclerView.Adapter<PointsTableHolder> {

    private List<List<PointsTable>> groupsTableList;
    /**
     * Indexed by row position, so it needs at least TABLE_SIZE labels.
     */
    private String[] group = Utils.getGroups();
    private static final int TABLE_SIZE = 8;

    @NonNull
    @Override
    public PointsTableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.points_table_row, parent, false);
        return new PointsTableHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PointsTableHolder holder, int position) {
        holder.setDataToViews(groupsTableList.get(position), group[position]);
    }

    @Override
    public int getItemCount() {
        // Returns 8 whenever a list is set, whatever its length, so the list must hold at least 8
        // groups or binding goes out of range.
        return groupsTableList != null ? TABLE_SIZE : 0;
    }

    public void updatePointsTableList(List<List<PointsTable>> groupsTableList) {
        this.groupsTableList = groupsTableList;
        notifyDataSetChanged();
    }
}

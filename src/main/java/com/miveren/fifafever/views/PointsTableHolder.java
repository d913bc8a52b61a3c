/*
 * Shows one group of the points table as a card: a title with the group name and a nested list
 * whose rows come from PointsTableRowAdapter. setDataToViews sets the title, builds a fresh
 * adapter and then hands it the group's rows.
 */
package com.miveren.fifafever.views;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.PointsTable;
import com.miveren.fifafever.views.adapters.PointsTableRowAdapter;

import java.util.List;

public class PointsTableHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.inner_recycler_view)
    RecyclerView mInnerRecyclerView;

    @BindView(R.id.group)
    TextView group;

    private PointsTableRowAdapter tableRowAdapter;

    public PointsTableHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Order matters: updateList uses the adapter that setUpRecyclerView creates, so swapping these
     * calls on a holder's first bind would reach a null adapter.
     */
    public void setDataToViews(List<PointsTable> groupTable, String groupName) {
        setGroup(groupName);
        setUpRecyclerView();
        updateList(groupTable);
    }

    public void setUpRecyclerView() {
        tableRowAdapter = new PointsTableRowAdapter();
        mInnerRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        mInnerRecyclerView.setAdapter(tableRowAdapter);
        // With nested scrolling off, the inner list does not scroll on its own and the enclosing
        // list handles the scroll.
        mInnerRecyclerView.setNestedScrollingEnabled(false);
    }

    public void setGroup(String groupName) {
        group.setText(groupName);
    }

    public void updateList(List<PointsTable> groupTable) {
        tableRowAdapter.setGroupTable(groupTable);
    }

}

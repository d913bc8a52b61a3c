/*
 * Shows records in a RecyclerView, one record_row per item. onCreateViewHolder inflates a row and
 * wraps it in a RecordHolder, onBindViewHolder passes the record at that position to it, and
 * updateRecordsList replaces the list and redraws every row.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.RecordResponse;
import com.miveren.fifafever.views.RecordHolder;

import java.util.List;

/**
 * Adapter for record rows. A null list shows no rows.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordHolder> {

    /**
     * Null until updateRecordsList is first called; getItemCount returns 0 meanwhile, so
     * onBindViewHolder never reads it while null.
     */
    private List<RecordResponse.Record> items;

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent gives the row its layout params, and false leaves attaching it to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.record_row, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        // Reads the caller's own list, so a change to that list needs another updateRecordsList
        // call.
        holder.setDataToViews(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void updateRecordsList(List<RecordResponse.Record> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

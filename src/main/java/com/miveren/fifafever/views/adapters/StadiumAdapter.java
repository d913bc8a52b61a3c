/*
 * Lists stadiums, each row built from stadium_row and filled by a StadiumHolder that also receives
 * the row position. The list is null, giving zero rows, until updateList supplies one, after which
 * every row is redrawn.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.Stadium;
import com.miveren.fifafever.views.StadiumHolder;

import java.util.List;

public class StadiumAdapter extends RecyclerView.Adapter<StadiumHolder> {

    private List<Stadium> stadiums;

    @NonNull
    @Override
    public StadiumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stadium_row, parent, false);
        return new StadiumHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StadiumHolder holder, int position) {
        holder.setDataToViews(stadiums.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return stadiums != null ? stadiums.size() : 0;
    }

    public void updateList(List<Stadium> stadiums) {
        this.stadiums = stadiums;
        notifyDataSetChanged();
    }
}

/*
 * Lists live or recent matches, one row per LiveMatch, bound by a RecentMatchHolder. The list is
 * null until updateList runs, and getItemCount reports zero rows in that case.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.LiveMatchResponse;
import com.miveren.fifafever.views.RecentMatchHolder;

import java.util.List;

public class RecentMatchAdapter extends RecyclerView.Adapter<RecentMatchHolder> {

    private List<LiveMatchResponse.LiveMatch> liveMatches;

    @NonNull
    @Override
    public RecentMatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_match_row, parent, false);
        return new RecentMatchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentMatchHolder holder, int position) {
        holder.setDataToViews(liveMatches.get(position));
    }

    @Override
    public int getItemCount() {
        return liveMatches != null ? liveMatches.size() : 0;
    }

    public void updateList(List<LiveMatchResponse.LiveMatch> liveMatches) {
        // Logs the whole list at error level first, so a null argument throws here and the old
        // list stays in place.
        Log.e("list updated", liveMatches.toString());
        this.liveMatches = liveMatches;
        notifyDataSetChanged();
    }
}

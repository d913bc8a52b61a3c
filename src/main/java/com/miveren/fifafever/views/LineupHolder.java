/*
 * Row holder for one lineup entry. It binds a single text view and fills it with a player's
 * number, name and position.
 */
package com.miveren.fifafever.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miveren.fifafever.R;
import com.miveren.fifafever.models.MatchDetails;

public class LineupHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.player)
    TextView player;

    public LineupHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setDataToView(MatchDetails.Details details) {
        // A null entry leaves the text view unchanged, so a recycled holder keeps its previous
        // row's text.
        if (details != null) {
            // With number 7 and position MF, the text reads "7 ", then the name, then " (MF)".
            setPlaterDetails(details.getPalyerNumber() + " " + details.getPlayerName() + " (" + details.getPalyerPosition() + ")");
        }
    }

    public void setPlaterDetails(String detail) {
        player.setText(detail);
    }
}

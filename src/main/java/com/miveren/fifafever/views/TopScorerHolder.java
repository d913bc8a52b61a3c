/*
 * Fills a top-scorer row with the player's country image, name and goal count. setDataToViews
 * hands each field of the TopScorer to a setter; the image comes from Utils.getImageForTeam
 * applied to the country name and is loaded through Glide.
 */
package com.miveren.fifafever.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miveren.fifafever.GlideApp;
import com.miveren.fifafever.R;
import com.miveren.fifafever.models.TopScorerResponse;
import com.miveren.fifafever.utils.Utils;

public class TopScorerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.country_image)
    ImageView countryImage;
    @BindView(R.id.player_name)
    TextView playerName;
    @BindView(R.id.player_goals)
    TextView playerGoals;

    public TopScorerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setDataToViews(TopScorerResponse.TopScorer topScorer) {
        setCountryImage(topScorer.getCountryName());
        setPlayerName(topScorer.getPlayerName());
        setPlayerGoals(topScorer.getGoals());
    }

    private void setCountryImage(String countryName){
        // bg_fifa is shown while the image loads and stays if it cannot be loaded.
        GlideApp.with(itemView.getContext())
                .load(Utils.getImageForTeam(countryName))
                .error(R.drawable.bg_fifa)
                .placeholder(R.drawable.bg_fifa)
                .into(countryImage);
    }

    private void setPlayerName(String name){
        playerName.setText(name);
    }

    private void setPlayerGoals(int goals){
        // String.valueOf keeps setText from reading the count as a resource id; 3 goals shows "3".
        playerGoals.setText(String.valueOf(goals));
    }
}

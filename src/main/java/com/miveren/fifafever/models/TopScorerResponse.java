/*
 * Parses the top scorer list from the JSON "data" array; each entry has a player name, a country
 * taken from the "clubName" key, and a goal count as an int.
 */
package com.miveren.fifafever.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopScorerResponse {

    @Expose
    @SerializedName("data")
    private List<TopScorer> topScorers;

    public List<TopScorer> getTopScorers() {
        return topScorers;
    }

    public class TopScorer{

        @Expose
        @SerializedName("player")
        private String playerName;

        @Expose
        @SerializedName("clubName")
        private String countryName;

        /**
         * A primitive int, so a missing goal key reads as 0.
         */
        @Expose
        @SerializedName("goal")
        private int goals;

        public String getPlayerName() {
            return playerName;
        }

        public String getCountryName() {
            return countryName;
        }

        public int getGoals() {
            return goals;
        }
    }
}

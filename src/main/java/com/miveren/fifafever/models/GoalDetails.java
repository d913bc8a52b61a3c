/*
 * Parses a list of goal events from the JSON "items" array; each Goals entry carries the team id,
 * scorer name, minute and a penalty flag.
 */
package com.miveren.fifafever.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoalDetails {

    /**
     * Stays null when "items" is missing from the JSON, so callers of getGoalsDetails must check
     * for null.
     */
    @Expose
    @SerializedName("items")
    List<Goals> details;

    public List<Goals> getGoalsDetails() {
        return details;
    }

    public class Goals{

        @Expose
        @SerializedName("equipe")
        private String teamId;

        @Expose
        @SerializedName("nomeJogador")
        private String playerName;

        @Expose
        @SerializedName("penalti")
        private boolean penalty;

        /**
         * These are primitives, so a missing key gives a minute of 0 and a penalty value of false.
         */
        @Expose
        @SerializedName("minuto")
        private int goalMinute;

        public String getTeamId() {
            return teamId;
        }

        public String getPlayerName() {
            return playerName;
        }

        public int getGoalMinute() {
            return goalMinute;
        }

        public boolean isPenalty() {
            return penalty;
        }
    }

}

/*
 * Parses a match's line-up data from JSON: the player list, the per-team coach and formation
 * entries, and the referee, each under its own key. Player and coach entries carry a team id
 * string that callers can use to split them by side. The class itself does no grouping.
 */
package com.miveren.fifafever.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetails {
    @Expose
    @SerializedName("listEscalacao")
    List<Details> detailsList;

    @Expose
    @SerializedName("listEscalacaoComplemento")
    List<Coches> coachList;

    /**
     * A single object, not a list; it stays null when the key is missing.
     */
    @Expose
    @SerializedName("escalacaoArbitro")
    Refree refree;

    public List<Coches> getCoachList() {
        return coachList;
    }

    public Refree getRefree() {
        return refree;
    }

    public List<Details> getDetailsList() {
        return detailsList;
    }

    /**
     * Only the referee's name is read from the nested object; Gson ignores any other keys in it.
     */
    public class Refree{
        @Expose
        @SerializedName("nome")
        String refreeName;

        public String getRefreeName() {
            return refreeName;
        }
    }

    /**
     * Uses the same "equipe" team id key as Details, so a coach and formation can be matched to
     * that team's players.
     */
    public class Coches{

        @Expose
        @SerializedName("equipe")
        String teamId;
        @Expose
        @SerializedName("formacao")
        String foramation;
        @Expose
        @SerializedName("tecnico")
        String coachName;

        public String getTeamId() {
            return teamId;
        }

        public String getForamation() {
            return foramation;
        }

        public String getCoachName() {
            return coachName;
        }
    }

    public class Details{

        @Expose
        @SerializedName("equipe")
        private String teamId;
        @Expose
        @SerializedName("nomeJogador")
        private String playerName;
        /**
         * A primitive, so a missing key reads as false.
         */
        @Expose
        @SerializedName("titular")
        boolean playing;
        @Expose
        @SerializedName("posicao")
        String palyerPosition;
        @Expose
        @SerializedName("numeroCamisa")
        String palyerNumber;

        public String getTeamId() {
            return teamId;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getPalyerPosition() {
            return palyerPosition;
        }

        public String getPalyerNumber() {
            return palyerNumber;
        }

        public boolean isPlaying() {
            return playing;
        }
    }


}

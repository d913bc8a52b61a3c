/*
 * Parses the match list from the JSON "data" array; MatchResponse creates it by decoding its inner
 * string. Each Match stores team names, integer scores, stadium, group, minute, status and a raw
 * time value. The time is exposed both as a Date and as the raw long.
 */
package com.miveren.fifafever.models;

import com.miveren.fifafever.utils.DateUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Matches {

    @Expose
    @SerializedName("data")
    List<Match> matches;

    public List<Match> getMatches() {
        return matches;
    }

    public class Match {

        @Expose
        @SerializedName("homeName")
        private String homeTeamName;

        @Expose
        @SerializedName("awayName")
        private String awayTeamName;

        /**
         * These are primitive ints, so a missing score reads as 0, which looks the same as a real
         * score of zero.
         */
        @Expose
        @SerializedName("homeScore")
        private int homeTeamScore;

        @Expose
        @SerializedName("awayScore")
        private int awayTeamScore;

        @Expose
        @SerializedName("stadium")
        private String stadium;

        @Expose
        @SerializedName("time")
        private long matchTime;

        @Expose
        @SerializedName("status")
        private int matchStatus;

        /**
         * Kept as a string; no parsing is done on it.
         */
        @Expose
        @SerializedName("minute")
        private String minutes;

        @Expose
        @SerializedName("group")
        private String matchGroup;

        /**
         * The match id is a string here, while LiveMatchResponse.LiveMatch reads "id" as a long.
         */
        @Expose
        @SerializedName("id")
        private String matchId;


        public String getHomeTeamName() {
            return homeTeamName;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public int getHomeTeamScore() {
            return homeTeamScore;
        }

        public int getAwayTeamScore() {
            return awayTeamScore;
        }

        public String getStadium() {
            return stadium;
        }

        /**
         * Converts the same raw value that getMatchTime returns through DateUtils; use
         * getMatchTime for numeric comparison or sorting.
         */
        public Date getMatchDateTime() {
            return DateUtils.getDateFromMillis(matchTime);
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public String getMinutes() {
            return minutes;
        }

        public String getMatchGroup() {
            return matchGroup;
        }

        public String getMatchId() {
            return matchId;
        }

        public long getMatchTime() {
            return matchTime;
        }
    }

}

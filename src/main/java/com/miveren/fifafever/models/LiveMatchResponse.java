/*
 * Parses a list of live match rows from the JSON "data" array. Each LiveMatch holds both teams'
 * names, images and scores as strings, plus the stadium, group, status and a raw time value.
 * getMatchTime turns that time into a Date through DateUtils, so callers never handle the raw
 * number.
 */
package com.miveren.fifafever.models;

import com.miveren.fifafever.utils.DateUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class LiveMatchResponse {

    @Expose
    @SerializedName("data")
    private List<LiveMatch> liveMatches;

    public List<LiveMatch> getLiveMatches() {
        return liveMatches;
    }

    public class LiveMatch {

        @Expose
        @SerializedName("id")
        private long matchId;

        /**
         * The raw time value, passed unchanged to DateUtils.getDateFromMillis by getMatchTime; a
         * missing key leaves it 0.
         */
        @Expose
        @SerializedName("time")
        private long matchTime;

        @Expose
        @SerializedName("homeName")
        private String homeTeamName;

        @Expose
        @SerializedName("awayName")
        private String awayTeamName;

        @Expose
        @SerializedName("homeImage")
        private String homeTeamImage;

        @Expose
        @SerializedName("awayImage")
        private String awayTeamImage;

        /**
         * Scores stay strings here, while Matches.Match reads them as int; no numeric check is
         * applied.
         */
        @Expose
        @SerializedName("homeScore")
        private String homeTeamScore;

        @Expose
        @SerializedName("awayScore")
        private String awayTeamScore;

        @Expose
        @SerializedName("stadium")
        private String stadiumName;

        /**
         * Numeric status code as received; this class gives its values no meaning.
         */
        @Expose
        @SerializedName("status")
        private int matchStatus;

        @Expose
        @SerializedName("group")
        private String groupName;

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public String getHomeTeamImage() {
            return homeTeamImage;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public String getAwayTeamImage() {
            return awayTeamImage;
        }

        public String getHomeTeamScore() {
            return homeTeamScore;
        }

        public String getAwayTeamScore() {
            return awayTeamScore;
        }

        public String getStadiumName() {
            return stadiumName;
        }

        /**
         * Converts matchTime through DateUtils on every call instead of storing a Date.
         */
        public Date getMatchTime() {
            return DateUtils.getDateFromMillis(matchTime);
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public String getGroupName() {
            return groupName;
        }

        public long getMatchId() {
            return matchId;
        }
    }



}

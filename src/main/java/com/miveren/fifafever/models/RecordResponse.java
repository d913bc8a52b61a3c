/*
 * Parses a list of records from the JSON "data" array, each with an id, a name and a count, all as
 * strings.
 */
package com.miveren.fifafever.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordResponse {

    @Expose
    @SerializedName("data")
    List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public class Record{
        @Expose
        @SerializedName("id")
        String id;
        /**
         * The JSON key "player" fills teamName and "goal" fills titles; the getters follow the
         * field names.
         */
        @Expose
        @SerializedName("player")
        String teamName;
        @Expose
        @SerializedName("goal")
        String titles;

        public String getId() {
            return id;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTitles() {
            return titles;
        }
    }
}

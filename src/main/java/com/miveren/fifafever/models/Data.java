/*
 * Wraps the stadiums and teams lists from one JSON object; a list stays null when its key is
 * missing.
 */
package com.miveren.fifafever.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @Expose
    @SerializedName("stadiums")
    private List<Stadium> stadiums;

    @Expose
    @SerializedName("teams")
    private List<Team> teams;

    public List<Stadium> getStadiums() {
        return stadiums;
    }

    public List<Team> getTeams() {
        return teams;
    }
}

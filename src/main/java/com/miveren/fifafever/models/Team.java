/*
 * Parses one team: a numeric id, a name, a code, and a flag image URL that is stored as
 * thumbnailUrl and returned by getThumbnailUrl.
 */
package com.miveren.fifafever.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Team {


    /**
     * A primitive int, so a missing id reads as 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("fifaCode")
    private String fifaCode;

    @Expose
    @SerializedName("flag")
    private String thumbnailUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFifaCode() {
        return fifaCode;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}

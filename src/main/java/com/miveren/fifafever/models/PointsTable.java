/*
 * Parses one row of a group standings table: team name and image, games played, won, drawn and
 * lost, points, position and group. Every value is read as a string, counts included. Any sorting
 * or summing needs the caller to parse the values first.
 */
package com.miveren.fifafever.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsTable {

    @Expose
    @SerializedName("name")
    private String teamName;

    @Expose
    @SerializedName("image")
    private String imageUrl;

    @Expose
    @SerializedName("played")
    private String played;

    @Expose
    @SerializedName("win")
    private String win;

    @Expose
    @SerializedName("draw")
    private String draw;

    @Expose
    @SerializedName("lose")
    private String lose;

    @Expose
    @SerializedName("point")
    private String points;

    /**
     * Position is a string, so sorting it as text puts "10" before "2"; parse it before comparing.
     */
    @Expose
    @SerializedName("position")
    private String position;

    @Expose
    @SerializedName("group")
    private String group;

    /**
     * group holds the label and groupId a separate identifier, both kept as received.
     */
    @Expose
    @SerializedName("groupId")
    private String groupId;

    public String getTeamName() {
        return teamName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPlayed() {
        return played;
    }

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLose() {
        return lose;
    }

    public String getPoints() {
        return points;
    }

    public String getPosition() {
        return position;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupId() {
        return groupId;
    }
}

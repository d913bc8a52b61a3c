/*
 * Holds one stadium as Gson reads it from JSON: a name, a city, an image URL and a map position.
 * SerializedName maps the keys image, lat and lng onto fields whose names differ, and the getters
 * only read.
 */
package com.miveren.fifafever.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stadium {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("image")
    private String thumbnailUrl;

    /**
     * Primitive doubles, so a JSON object without lat or lng leaves 0.0 here rather than null.
     */
    @Expose
    @SerializedName("lat")
    private double latitude;

    @Expose
    @SerializedName("lng")
    private double longitude;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

/*
 * Holds one ad entry parsed from JSON by Gson. @SerializedName maps each JSON key to its field,
 * and the getters expose the values with no setters.
 */
package com.miveren.fifafever.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ad {
    /**
     * The JSON "id" goes into appId and "app_id" into appName; the getters follow the field names,
     * not the keys.
     */
    @Expose
    @SerializedName("id")
    private int appId;

    @Expose
    @SerializedName("app_id")
    private String appName;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("img_url")
    private String imageURL;

    @Expose
    @SerializedName("target_url")
    private String targetURL;

    @Expose
    @SerializedName("background_img_url")
    private String imageBackground;

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getTargetURL() {
        return targetURL;
    }

    public String getImageBackground() {
        return imageBackground;
    }
}

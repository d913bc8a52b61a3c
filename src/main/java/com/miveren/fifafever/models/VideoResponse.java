/*
 * Parses a list of videos from the JSON "videos" key; each entry has a title, description, publish
 * date, thumbnail URL and video URL.
 */
package com.miveren.fifafever.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoResponse {

    /**
     * Starts as an empty list, which Gson replaces when the key is present. If the key is absent
     * the empty list remains, but an explicit JSON null sets the field to null.
     */
    @Expose
    @SerializedName("videos")
    List<Video> video = new ArrayList<Video>();

    public List<Video> getVideos() {
        return video;
    }

    public class Video{
        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("description")
        private String description;

        /**
         * Read as a plain int; this class does not convert it to a date.
         */
        @Expose
        @SerializedName("pubdate")
        private int pubDate;

        @Expose
        @SerializedName("thumburl")
        private String thumbnailUrl;

        @Expose
        @SerializedName("videourl")
        private String videoUrl;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getPubDate() {
            return pubDate;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}

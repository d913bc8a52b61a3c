/*
 * Parses one news item with a title, image source, short description and link, each read as a
 * string from its JSON key and exposed only through getters.
 */
package com.miveren.fifafever.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class News {
    @Expose
    @SerializedName("title")
    String title;

    @Expose
    @SerializedName("imgsrc")
    String imageSrc;

    @Expose
    @SerializedName("shortdesc")
    String shortDesc;

    @Expose
    @SerializedName("link")
    String link;


    public String getLink() {
        return link;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public String getTitle() {
        return title;
    }


    public String getShortDesc() {
        return shortDesc;
    }
}

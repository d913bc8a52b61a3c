/*
 * Holds a JSON document stored as a string under "response"; getResponseString parses that string
 * into Matches with a new Gson instance on every call.
 */
package com.miveren.fifafever.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchResponse {
    @Expose
    @SerializedName("response")
    private String responseString;


    public Matches getResponseString() {
        return new Gson().fromJson(responseString, Matches.class);
    }
}

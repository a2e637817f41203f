package com.evvevo.partyscenes.Extras.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Review {

    /**
     * Gson reads the JSON keys "id", "title", "message" and "comments" into these fields,
     * whatever the Java names are.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("comments")
    private List<Comment> mComments;

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public List<Comment> getComments() {
        return mComments;
    }
}

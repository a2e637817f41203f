package com.evvevo.partyscenes.Extras;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A review with its comments. Gson reads the "id", "title", "message" and "comments" keys into
 * the fields below. The comments stay null until setComments is called.
 */
public class Review {

    @SerializedName("id")
    private String mId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("comments")
    private List<Comment> mComments;

    public Review(String id, String title, String message) {
        this.mId = id;
        this.mTitle = title;
        this.mMessage = message;
    }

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

    public void setComments(List<Comment> comments) {
        this.mComments = comments;
    }
}

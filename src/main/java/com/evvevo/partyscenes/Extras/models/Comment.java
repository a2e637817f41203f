/*
 * Holds one comment's id and message text. Gson maps these from the JSON keys "id" and "message"
 * through the SerializedName annotations, and getters and setters expose both.
 */
package com.evvevo.partyscenes.Extras.models;

import com.google.gson.annotations.SerializedName;

public class Comment {

    @SerializedName("id")
    private String mId;
    @SerializedName("message")
    private String mMessage;

    public Comment(String id, String message) {
        mId = id;
        mMessage = message;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }
}

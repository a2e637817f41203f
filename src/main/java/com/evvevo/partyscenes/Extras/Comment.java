/*
 * Holds one comment's id and message text; the Gson annotations map the JSON keys id and message
 * onto the prefixed fields when Gson reads or writes it.
 */
package com.evvevo.partyscenes.Extras;

import com.google.gson.annotations.SerializedName;

public class Comment {

    @SerializedName("id")
    private String mId;
    @SerializedName("message")
    private String mMessage;

    public Comment(String id, String message) {
        this.mId = id;
        this.mMessage = message;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String message) {
        this.mMessage = message;
    }
}

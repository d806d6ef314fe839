/*
 * Reads one clip's start time in seconds and its poster file name from JSON.
 */
package com.quatano.quatano.model;

import org.json.JSONObject;

public class Clip {
    private Integer startTime;
    private String poster;

    public Clip(JSONObject clip) {
        // optInt gives 0 when startTime is missing or not a number.
        this.startTime = clip.optInt("startTime");
        this.poster = clip.optString("poster", null);
    }

    public String getPoster() {
        return poster;
    }

    public Integer getStartTime() {
        return startTime;
    }
}

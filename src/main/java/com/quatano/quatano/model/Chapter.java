/*
 * Holds a chapter title and its clips in insertion order, and formats the first clip's start time,
 * given in seconds, as text or as milliseconds.
 */
package com.quatano.quatano.model;

import java.util.ArrayList;

import org.json.JSONObject;

public class Chapter {
    private String title;
    private ArrayList<Clip> clips;

    public Chapter(JSONObject chapter) {
        // A missing name leaves the title null.
        this.title = chapter.optString("name", null);
        this.clips = new ArrayList<Clip>();
    }

    public ArrayList<Clip> getClips() {
        return clips;
    }

    public void addClip(Clip clip) {
        clips.add(clip);
    }
    public String getTitle() {
        return title;
    }

    /**
     * The first clip marks the chapter start. For example, 3725 seconds gives 1 h, 2 min and 5 s,
     * shown as "01:02:05", and a chapter with no clips gives an empty string.
     */
    public String getStartTimeText() {
        int startTimeInSeconds = 0;

        if (clips != null && clips.size() > 0) {
            Clip clip = clips.get(0);
            startTimeInSeconds = clip.getStartTime();
        }
        else {
            return "";
        }

        int hours = startTimeInSeconds / 3600;
        int minutes = ((startTimeInSeconds % 3600) / 60);
        int seconds = startTimeInSeconds % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Same first-clip start scaled to milliseconds, so 65 seconds gives 65000; a chapter with no
     * clips gives 0.
     */
    public int getStartTimeMillis() {
        int startTime = 0;
        if (clips != null && clips.size() > 0) {
            Clip clip = clips.get(0);
            startTime = clip.getStartTime() * 1000;
        }
        return startTime;
    }
}

package com.quatano.quatano.download;

import android.content.Context;

import com.quatano.quatano.model.Lesson;
import com.quatano.quatano.preferences.PreferenceHelper;

public class DownloadHelper {

    public static String baseUrl = "https://lessons.example/app/";
    private static String apiUrl = null;

    public static String getApiUrl() {
        return apiUrl;
    }

    /**
     * Replaces the cached value with the one stored in preferences; until this or saveApiUrl
     * runs, getApiUrl returns null.
     */
    public static void loadApiUrl(Context context) {
        apiUrl = PreferenceHelper.getApiUrl(context);
    }

    /**
     * Writes preferences before the cached field, so both hold the same value afterward.
     */
    public static void saveApiUrl(Context context, String url) {
        PreferenceHelper.setApiUrl(context, url);
        apiUrl = url;
    }

    public static void startDownload(Lesson l, DownloadListener listener) {
        DownloadManager.getInstance().startDownload(l, listener);
    }
}

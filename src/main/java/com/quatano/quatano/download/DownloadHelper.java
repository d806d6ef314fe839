package com.quatano.quatano.download;

import android.content.Context;

import com.quatano.quatano.model.Lesson;
import com.quatano.quatano.preferences.PreferenceHelper;

public class DownloadHelper {

    public static String baseUrl = "https://lessons.example/app/";
    private static String storageDir = null;

    public static String getStorageDir() {
        return storageDir;
    }

    /**
     * Replaces the cached value with the one stored in preferences; until this or saveStorageDir
     * runs, getStorageDir returns null.
     */
    public static void loadStorageDir(Context context) {
        storageDir = PreferenceHelper.getApiUrl(context);
    }

    /**
     * Writes preferences before the cached field, so both hold the same value afterward.
     */
    public static void saveStorageDir(Context context, String url) {
        PreferenceHelper.setApiUrl(context, url);
        storageDir = url;
    }

    public static void startDownload(Lesson l, DownloadListener listener) {
        DownloadManager.getInstance().startDownload(l, listener);
    }
}

/*
 * Reads and writes the app's settings in one private preferences file: the API base URL, the
 * selected style and an elapsed time for each lesson. Each setter commits synchronously, and each
 * getter falls back to a default when its key is absent.
 */
package com.quatano.quatano.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import com.quatano.quatano.download.DownloadHelper;

public class PreferenceHelper {

    public static void clearAll(Context context) {
        // Removes every key, so afterwards each getter returns its default again.
        getPreferences(context).edit().clear().commit();
    }

    public static void setApiUrl(Context context, String url) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("apiUrl", url);
        editor.commit();
    }

    public static void setElapsedTime(Context context, String lessonId, int elapsedTime) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // The key joins a fixed prefix with the lesson id, so lesson "7" is stored under
        // "elapsedTime7".
        editor.putInt("elapsedTime" + lessonId, elapsedTime);
        editor.commit();
    }

    public static String getApiUrl(Context context) {
        // Returns DownloadHelper.baseUrl until setApiUrl stores a value, or again after clearAll.
        return getPreferences(context).getString("apiUrl", DownloadHelper.baseUrl);
    }

    public static void setSelectedStyle(Context context, String style) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("selectedStyle", style);
        editor.commit();
    }

    public static int getElapsedTime(Context context, String lessonId) {
        // A lesson with no stored time yields 0.
        return getPreferences(context).getInt("elapsedTime" + lessonId, 0);
    }

    public static String getSelectedStyle(Context context) {
        return getPreferences(context).getString("selectedStyle", "english");
    }


    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("QuataNoPreferencesFile", Context.MODE_PRIVATE);
    }
}

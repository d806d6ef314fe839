/*
 * Keeps one process-wide registry of lesson downloads, keyed by each lesson's zip path, and routes
 * start, cancel, status and listener calls to the matching task. getInstance creates the shared
 * instance on first use with the application context, which every task then receives. Calls for a
 * lesson with no task are ignored or report false.
 */
package com.quatano.quatano.download;

import android.content.Context;

import com.quatano.quatano.App;
import com.quatano.quatano.model.Lesson;

import java.util.HashMap;

public class DownloadManager {

    private static DownloadManager instance;
    private Context context;
    private HashMap<String, DownloadTask> tasks;

    public DownloadManager(Context context) {
        this.context = context;
        this.tasks = new HashMap<>();
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager(App.getAppContext());
        }
        return instance;
    }

    public void startDownload(Lesson l, DownloadListener listener) {
        DownloadTask task = new DownloadTask(context, l, listener);
        // Starting the same lesson again replaces the map entry; the earlier task keeps running
        // but can no longer be reached here. Entries stay after a task ends, so later status
        // queries read that task's cleared flags.
        tasks.put(l.getZipPath(), task);
        task.execute();
    }

    public boolean isDownloading(Lesson l) {
        if (tasks.containsKey(l.getZipPath())) {
            return tasks.get(l.getZipPath()).isDownloading();
        }
        return false;
    }

    public void addListener(Lesson l, DownloadListener listener) {
        if (tasks.containsKey(l.getZipPath())) {
            tasks.get(l.getZipPath()).addListener(listener);
        }
    }

    public boolean isUnzipping(Lesson l) {
        if (tasks.containsKey(l.getZipPath())) {
            return tasks.get(l.getZipPath()).isUnzipping();
        }
        return false;
    }

    public void cancelDownload(Lesson l) {
        DownloadTask task = tasks.get(l.getZipPath());
        if (task != null) {
            task.cancel(true);
        }
    }

    public void removeListener(Lesson l, DownloadListener listener) {
        if (tasks.containsKey(l.getZipPath())) {
            tasks.get(l.getZipPath()).removeListener(listener);
        }
    }

    public void registerListener(Lesson l, DownloadListener listener) {
        if (tasks.containsKey(l.getZipPath())) {
            tasks.get(l.getZipPath()).addListener(listener);
        }
    }
}

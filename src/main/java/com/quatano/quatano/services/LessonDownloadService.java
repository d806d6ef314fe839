package com.quatano.quatano.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.quatano.quatano.download.DownloadHelper;
import com.quatano.quatano.download.DownloadListener;
import com.quatano.quatano.model.Lesson;

public class LessonDownloadService extends IntentService implements DownloadListener {

    public LessonDownloadService() {
        super("LessonDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if ("com.quatano.quatano.services.action.downloadlesson".equals(action)) {
                // PARAM1 is the style and PARAM2 the lesson id, matching downloadLesson's
                // parameter order.
                final String style = intent.getStringExtra("com.quatano.quatano.services.extra.PARAM1");
                final String lessonId = intent.getStringExtra("com.quatano.quatano.services.extra.PARAM2");
                downloadLesson(style, lessonId);
            }
        }
    }

    /**
     * lessonID is the lesson's bundle name. DownloadTask is an AsyncTask, so it is started on the
     * main thread; it goes on after this service has stopped, and a LessonActivity opened for the
     * lesson attaches to it.
     */
    private void downloadLesson(String style, String lessonID) {
        final Lesson lesson = new Lesson(lessonID);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DownloadHelper.startDownload(lesson, LessonDownloadService.this);
            }
        });
    }

    // The service shows nothing of a download's progress; LessonActivity does.
    @Override
    public void onUnzipStart() {}

    @Override
    public void onUnzipProgress(int progress) {}

    @Override
    public void onDownloadProgress(long loaded, int all) {}

    @Override
    public void onDownloadStart() {}

    @Override
    public void onCancel() {}

    @Override
    public void onFinish() {}

}

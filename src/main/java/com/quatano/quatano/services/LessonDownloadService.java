package com.quatano.quatano.services;

import android.app.IntentService;
import android.content.Intent;

public class LessonDownloadService extends IntentService {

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
                final String param1 = intent.getStringExtra("com.quatano.quatano.services.extra.PARAM1");
                final String param2 = intent.getStringExtra("com.quatano.quatano.services.extra.PARAM2");
                downloadLesson(param1, param2);
            }
        }
    }

    private void downloadLesson(String style, String lessonID) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


}

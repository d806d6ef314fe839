/*
 * Robolectric test for LessonDownloadService. It hands the service an intent carrying the
 * download-lesson action, a style and a bundle name, and runs it directly. The test then follows
 * the lesson's status on disk until the held server is released and unzipping has finished.
 */
package com.quatano.quatano.services;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.quatano.quatano.TestSupport;
import com.quatano.quatano.TestSupport.LessonServer;
import com.quatano.quatano.download.DownloadManager;
import com.quatano.quatano.model.DownloadStatus;
import com.quatano.quatano.model.Lesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonDownloadServiceTest {

    @Test
    public void downloadLessonActionDownloadsTheLessonInTheBackground() throws Exception {
        Application app = TestSupport.startApp();
        try (LessonServer server = new LessonServer(app, true)) {
            server.zips.put("western_reining", TestSupport.lessonZip("western_reining", TestSupport.VIDEO_JSON));
            Intent intent = new Intent(app, LessonDownloadService.class)
                    .setAction("com.quatano.quatano.services.action.downloadlesson")
                    .putExtra("com.quatano.quatano.services.extra.PARAM1", "western")
                    .putExtra("com.quatano.quatano.services.extra.PARAM2", "western_reining");
            // Creates the service and handles the intent at once, without starting it through the
            // system.
            Robolectric.buildIntentService(LessonDownloadService.class, intent).create().handleIntent();

            Lesson lesson = new Lesson("western_reining");
            // The status reads DOWNLOADING before the test releases the server's hold latch.
            TestSupport.waitFor(() -> lesson.getStatus(app) == DownloadStatus.DOWNLOADING);
            server.hold.countDown();
            // lesson.json comes before the media in the zip, so the task must have ended too.
            TestSupport.waitFor(() -> lesson.getStatus(app) == DownloadStatus.DOWNLOADED
                    && !DownloadManager.getInstance().isUnzipping(lesson));
            // The media file next to the manifest has its full 20,000 bytes, which shows the unzip
            // ran to the end.
            assertEquals(20_000, lesson.getManifestFile(app).getParentFile().toPath().resolve("ride.mp4").toFile().length());
        }
    }
}

/*
 * Robolectric test for DownloadTask.loadLessons reading an installed lesson's JSON. In this bundle
 * the second objective lacks its step list, which makes parsing fail. The test checks that the
 * media type and the first chapter are kept, and that the JSONException is logged under the
 * CrashReporter tag.
 */
package com.quatano.quatano.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quatano.quatano.TestSupport;
import com.quatano.quatano.model.Lesson;
import com.quatano.quatano.model.MediaType;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void lessonJsonThatFailsToParseIsReportedAndKeepsChaptersReadSoFar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The second objective has no "step" list.
        TestSupport.installLesson(app, "broken", "{\"lesson\":[{\"file\":\"talk.mp3\",\"type\":\"AUDIO\",\"objective\":["
                + "{\"name\":\"Walk\",\"step\":[{\"startTime\":5}]},{\"name\":\"Trot\"}]}]}");
        Lesson lesson = new Lesson("broken");
        DownloadTask.loadLessons(app, lesson);

        assertEquals(MediaType.AUDIO, lesson.getType());
        assertEquals(1, lesson.getSections().size());
        // The first chapter's start time of 5 seconds is shown as 00:00:05.
        assertEquals("00:00:05", lesson.getSections().get(0).getStartTimeText());
        ShadowLog.LogItem report = ShadowLog.getLogsForTag("CrashReporter").get(0);
        assertTrue(report.throwable instanceof JSONException);
    }
}

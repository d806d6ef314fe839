/*
 * Robolectric tests for the lesson model. They cover the defaults of a lesson built from a
 * database map; the paths, type and download status of a lesson built from a bundle name; and
 * chapter start times taken from clips.
 */
package com.quatano.quatano.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.quatano.quatano.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    @Test
    public void databaseLessonDefaultsMissingKeysAndRejectsNonLongOrder() {
        Lesson lesson = new Lesson(new HashMap<String, Object>());
        // An empty map gives style english, level beginner, display order 0 and type UNKNOWN.
        assertEquals("english", lesson.getStyle());
        assertEquals("beginner", lesson.getLevel());
        assertEquals(0, lesson.getDisplayOrder());
        assertEquals(MediaType.UNKNOWN, lesson.getType());

        Map<String, Object> data = new HashMap<>();
        data.put("displayOrder", 3);
        // displayOrder must be stored as a Long; an Integer 3 makes the constructor throw
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new Lesson(data));
    }

    @Test
    public void pathsTypeAndStatusFollowTheBundle() throws Exception {
        Application app = TestSupport.startApp();
        Lesson lesson = new Lesson("b1");
        assertEquals(0, lesson.getDisplayOrder());
        // Both the icon and the zip paths sit under lessons/<bundle>/, and the zip is named after
        // the bundle.
        assertEquals("http://127.0.0.1:9/lessons/b1/Icon.png", lesson.getIconPath());
        assertEquals("http://127.0.0.1:9/lessons/b1/b1.zip", lesson.getZipPath());
        // setType matches only the exact upper-case name, so lower-case audio falls back to
        // UNKNOWN.
        lesson.setType("audio");
        assertEquals(MediaType.UNKNOWN, lesson.getType());
        lesson.setType("VIDEO");
        assertEquals(MediaType.VIDEO, lesson.getType());

        // Status follows the files on disk: installing the bundle makes it DOWNLOADED, and
        // deleteLesson returns it to NOT_DOWNLOADED.
        assertEquals(DownloadStatus.NOT_DOWNLOADED, lesson.getStatus(app));
        TestSupport.installLesson(app, "b1", TestSupport.VIDEO_JSON);
        assertEquals(DownloadStatus.DOWNLOADED, lesson.getStatus(app));
        lesson.deleteLesson(app);
        assertEquals(DownloadStatus.NOT_DOWNLOADED, lesson.getStatus(app));
    }

    @Test
    public void chapterTimesComeFromItsFirstClip() throws Exception {
        Chapter chapter = new Chapter(new JSONObject("{\"name\":\"Canter\"}"));
        assertEquals("", chapter.getStartTimeText());
        assertEquals(0, chapter.getStartTimeMillis());
        // With no clip, the text is empty and the time is 0 ms. The first clip sets the chapter
        // time: 3725 s is 1 h 2 min 5 s, giving 01:02:05 and 3,725,000 ms. The later 9 s clip
        // changes nothing.
        chapter.addClip(new Clip(new JSONObject("{\"startTime\":3725}")));
        chapter.addClip(new Clip(new JSONObject("{\"startTime\":9}")));
        assertEquals("01:02:05", chapter.getStartTimeText());
        assertEquals(3_725_000, chapter.getStartTimeMillis());
    }
}

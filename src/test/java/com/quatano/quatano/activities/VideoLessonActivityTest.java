/*
 * Robolectric test for the video player. It installs a lesson bundle and opens VideoLessonActivity
 * with the intent from newIntent, then checks that the VideoView plays the bundle's media file. It
 * then recreates the activity to check that the playback position and the playing state carry over
 * to the new view.
 */
package com.quatano.quatano.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.VideoView;

import com.quatano.quatano.R;
import com.quatano.quatano.TestSupport;
import com.quatano.quatano.model.Lesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoLessonActivityTest {

    @Test
    public void playsMediaFileAndKeepsPositionAndPlayingStateAcrossRecreation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File lessonDir = TestSupport.installLesson(app, "english_basics", TestSupport.VIDEO_JSON);
        ActivityController<VideoLessonActivity> controller = Robolectric.buildActivity(VideoLessonActivity.class,
                VideoLessonActivity.newIntent(app, new Lesson("english_basics"))).setup();
        VideoView video = controller.get().findViewById(R.id.videoView);
        assertEquals(new File(lessonDir, "ride.mp4").getPath(), shadowOf(video).getVideoPath());

        video.start();
        video.seekTo(4000);
        // Recreation builds a new VideoView. The short idle lets work posted while restoring run
        // before the position and state are checked.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        VideoView recreated = controller.get().findViewById(R.id.videoView);
        assertTrue(recreated != video);
        assertTrue(recreated.isPlaying());
        // 4000 ms is the position set by seekTo before recreation.
        assertEquals(4000, recreated.getCurrentPosition());
    }
}

/*
 * Drives AudioLessonActivity under Robolectric against a lesson installed under the app's files.
 * Each test registers media info for the lesson's audio path so the shadow player can prepare. It
 * then builds the service itself from the intent the activity started, since the service is not
 * created for it. Idling the main looper delivers the prepared broadcast. The tests then check
 * resuming, the section list, seeking, saving on pause and stopping on destroy, and that a player
 * error leaves the player idle.
 */
package com.quatano.quatano.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.quatano.quatano.R;
import com.quatano.quatano.TestSupport;
import com.quatano.quatano.model.Lesson;
import com.quatano.quatano.preferences.PreferenceHelper;
import com.quatano.quatano.services.AudioLessonService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AudioLessonActivityTest {
    /**
     * Two sections, Walk from 0 s and Trot from 90 s; startTime is in seconds, as the 90_000 ms
     * seek below shows.
     */
    private static final String AUDIO_JSON = "{\"lesson\":[{\"file\":\"talk.mp3\",\"type\":\"AUDIO\",\"objective\":["
            + "{\"name\":\"Walk\",\"step\":[{\"startTime\":0,\"poster\":\"walk.jpg\"}]},"
            + "{\"name\":\"Trot\",\"step\":[{\"startTime\":90,\"poster\":\"trot.jpg\"}]}]}]}";

    @Test
    public void playsFromSavedPositionListsSectionsSeeksAndStopsOnLeaving() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File lessonDir = TestSupport.installLesson(app, "western_talk", AUDIO_JSON);
        String mediaPath = new File(lessonDir, "talk.mp3").getPath();
        // Without registered media info the shadow player cannot prepare this path; here the media
        // is 600_000 ms long and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mediaPath), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // The resume point the prepared receiver must seek to.
        PreferenceHelper.setElapsedTime(app, "western_talk", 30_000);

        ActivityController<AudioLessonActivity> controller = Robolectric.buildActivity(AudioLessonActivity.class,
                AudioLessonActivity.newIntent(app, new Lesson("western_talk"))).setup();
        AudioLessonActivity activity = controller.get();

        // The host creates the service that the activity started.
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertEquals(mediaPath, serviceIntent.getStringExtra("mediaFilePath"));
        AudioLessonService service = Robolectric.buildService(AudioLessonService.class, serviceIntent)
                .create().startCommand(0, 1).get();
        // Delivers the prepared broadcast, so the receiver seeks to 30_000 and starts playback.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = service.mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals(30_000, player.getCurrentPosition());

        ListView sections = activity.findViewById(R.id.sectionList);
        assertEquals(2, sections.getChildCount());
        assertEquals("Trot", ((TextView) sections.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        // 90 s shown as hours, minutes and seconds.
        assertEquals("00:01:30", ((TextView) sections.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
        // Taps Trot, whose start of 90 s becomes a seek to 90_000 ms.
        shadowOf(sections).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90_000, player.getCurrentPosition());

        controller.pause().stop().destroy();
        // onPause saved the position the seek reached, under the same bundle key.
        assertEquals(90_000, PreferenceHelper.getElapsedTime(app, "western_talk"));
        // onDestroy must have stopped playback.
        assertFalse(player.isPlaying());
    }

    @Test
    public void playerErrorResetsThePlayerOutOfItsErrorState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File lessonDir = TestSupport.installLesson(app, "western_talk", AUDIO_JSON);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(lessonDir, "talk.mp3").getPath()),
                new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Robolectric.buildActivity(AudioLessonActivity.class, AudioLessonActivity.newIntent(app, new Lesson("western_talk"))).setup();
        AudioLessonService service = Robolectric.buildService(AudioLessonService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();

        // Raises MEDIA_ERROR_UNKNOWN with extra 0; the service's error handling must bring the
        // player back to IDLE.
        shadowOf(service.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(service.mediaPlayer).getState());
    }
}

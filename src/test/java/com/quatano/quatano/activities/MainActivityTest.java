/*
 * Robolectric tests for the lesson list. Each test starts the app through TestSupport, builds the
 * list with start(), and reads and taps rows through helpers that LessonActivityTest also uses.
 * The database is switched by setting the firebase.database.file system property; one test points
 * it at a missing file and then at an empty JSON object to check the empty cases. Tapping a row
 * yields the intent the list started: the lesson screen, or for a downloaded lesson, the player.
 */
package com.quatano.quatano.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quatano.quatano.R;
import com.quatano.quatano.TestSupport;
import com.quatano.quatano.download.DownloadHelper;
import com.quatano.quatano.network.QueueManager;
import com.quatano.quatano.preferences.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.startApp();
    }

    static MainActivity start() {
        // Builds the activity and drains the main looper so the list is filled before its rows are
        // read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the lesson name from each child view currently laid out, so it sees only rows that
     * exist as list children.
     */
    static List<String> rowNames(MainActivity activity) {
        ListView list = activity.findViewById(R.id.listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.lesson_name)).getText().toString());
        }
        return names;
    }

    static Intent tapRow(MainActivity activity, String name) {
        ListView list = activity.findViewById(R.id.listview);
        // For a name that is not shown, indexOf gives -1, getChildAt returns null, and the click
        // throws a NullPointerException.
        list.getChildAt(rowNames(activity).indexOf(name)).performClick();
        // Returns the intent of the activity the click started, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appLoadsStoredApiUrlAndLaunchesMainActivity() throws Exception {
        PreferenceHelper.setApiUrl(app, "http://127.0.0.1:8/");
        // Running onCreate again makes the app load the stored URL into DownloadHelper and set up
        // the request queue.
        app.onCreate();
        assertEquals("http://127.0.0.1:8/", DownloadHelper.getApiUrl());
        assertNotNull(QueueManager.getInstance().getQueue());

        // The package's launcher intent must point at MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void listShowsSavedStyleInDisplayOrderAndHidesProgress() {
        MainActivity activity = start();
        // Only the saved style's lessons are listed, in display order, and the progress view is
        // hidden once loading is done.
        assertEquals(Arrays.asList("Posting Trot", "English Basics"), rowNames(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_view).getVisibility());
    }

    @Test
    public void databaseErrorOrNoLessonsNodeHidesProgress() throws Exception {
        // With a database file that does not exist, the progress view must still be hidden and the
        // list must be empty.
        System.setProperty("firebase.database.file", "stubs/missing.json");
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.progress_view).getVisibility());
        assertTrue(rowNames(activity).isEmpty());

        // A database with no lessons node, written as an empty JSON object, must give the same
        // result.
        File noLessons = File.createTempFile("database", ".json");
        noLessons.deleteOnExit();
        Files.write(noLessons.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", noLessons.getPath());
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.progress_view).getVisibility());
        assertTrue(rowNames(activity).isEmpty());
    }

    @Test
    public void westernSelectorSavesStyleShowsItsLessonsAndRecoloursHeader() {
        MainActivity activity = start();
        activity.findViewById(R.id.western_selector).performClick();
        // Idles the main looper for one second so delayed work after the tap has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("western", PreferenceHelper.getSelectedStyle(app));
        assertEquals(Arrays.asList("Reining Patterns"), rowNames(activity));
        ColorDrawable header = (ColorDrawable) activity.findViewById(R.id.selector).getBackground();
        assertEquals(app.getColor(R.color.westernBrown), header.getColor());

        // A newly started list opens on the saved style.
        assertEquals(Arrays.asList("Reining Patterns"), rowNames(start()));
    }

    @Test
    public void selectingLessonOpensLessonScreenOrItsPlayer() throws Exception {
        MainActivity activity = start();
        Intent lessonScreen = tapRow(activity, "English Basics");
        assertEquals(LessonActivity.class.getName(), lessonScreen.getComponent().getClassName());
        assertEquals("com.quatano.lesson.english_basics", lessonScreen.getStringExtra("product_id"));

        // Once the lesson is installed, tapping the same row opens the player, passing the bundle
        // name instead of the product id.
        TestSupport.installLesson(app, "english_basics", TestSupport.VIDEO_JSON);
        Intent player = tapRow(activity, "English Basics");
        assertEquals(VideoLessonActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("english_basics", player.getStringExtra("bundle"));
    }

    @Test
    public void debugMenuOpensDebugScreenAndSettingsDoesNothing() {
        MainActivity activity = start();
        // Settings is handled but starts nothing, while Debug starts the debug screen.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_debug));
        assertEquals(DebugActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests for the lesson screen, reached the way a user reaches it: the main list is
 * started and a lesson row is tapped to get the launch intent, which is then used to build
 * LessonActivity. Downloads go through TestSupport's LessonServer, whose zips map holds the
 * archives it serves by bundle name. Tests that build the server with true release its hold latch
 * only after they have checked the in-progress state. Results are checked with TestSupport.waitFor
 * on a visible button or a file on disk, not asserted at once.
 */
package com.quatano.quatano.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.quatano.quatano.R;
import com.quatano.quatano.TestSupport;
import com.quatano.quatano.TestSupport.LessonServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LessonActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.startApp();
    }

    /** The intent with which the list opens the lesson screen when the lesson's row is tapped. */
    static Intent lessonScreenIntent(String name) {
        // A new main list is started on each call, so the intent reflects the lesson's download
        // status at the moment of the tap.
        return MainActivityTest.tapRow(MainActivityTest.start(), name);
    }

    /**
     * Runs the activity through its setup lifecycle, then drains the main looper so that work
     * posted during setup has run before the test reads any view.
     */
    static LessonActivity open(Intent lessonScreen) {
        LessonActivity activity = Robolectric.buildActivity(LessonActivity.class, lessonScreen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static LessonActivity openLesson(String name) {
        return open(lessonScreenIntent(name));
    }

    /** Opens the lesson screen of a lesson that is downloaded by then (the list opens its player). */
    private LessonActivity openDownloaded(String name, String bundle) throws Exception {
        // The intent is taken before the lesson is installed, so it targets the lesson screen.
        // Tapped after installing, the list would start the player instead.
        Intent lessonScreen = lessonScreenIntent(name);
        TestSupport.installLesson(app, bundle, TestSupport.VIDEO_JSON);
        LessonActivity activity = open(lessonScreen);
        assertTrue(shown(activity, R.id.button_view));
        assertTrue(shown(activity, R.id.button_delete));
        return activity;
    }

    /** Downloads English Basics from the server through the lesson screen's Download, until View shows. */
    private LessonActivity downloadEnglishBasics(LessonServer server, String... extraEntries) throws Exception {
        // The served zip holds lesson.json with the video JSON, plus any extra entry names. This
        // lets a test add paths that point outside the lesson folder.
        server.zips.put("english_basics", TestSupport.lessonZip("english_basics", TestSupport.VIDEO_JSON, extraEntries));
        LessonActivity activity = openLesson("English Basics");
        activity.findViewById(R.id.button_download).performClick();
        // The download does not complete within the click, so this polls until the View button
        // becomes visible.
        TestSupport.waitFor(() -> shown(activity, R.id.button_view));
        return activity;
    }

    static boolean shown(LessonActivity activity, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsLessonDescriptionWithNoticeAndDownload() {
        LessonActivity activity = openLesson("English Basics");
        // The title is the lesson's name. The description is the lesson text, then a blank line,
        // then a WARNING notice.
        assertEquals("English Basics", activity.getTitle().toString());
        String description = ((TextView) activity.findViewById(R.id.descriptionTextView)).getText().toString();
        assertTrue(description.startsWith("Seat, hands and the first walk of an english ride.\n\nWARNING:"));
        assertTrue(shown(activity, R.id.button_download));
        assertFalse(shown(activity, R.id.button_view));
    }

    @Test
    public void screenOfLessonMissingFromDatabaseCanBeLeft() {
        // Swaps in a product id that is not in the database. The test passes if the whole
        // lifecycle, through destroy, runs without throwing.
        Intent gone = lessonScreenIntent("English Basics").putExtra("product_id", "com.quatano.lesson.gone");
        Robolectric.buildActivity(LessonActivity.class, gone).setup().pause().stop().destroy();
    }

    @Test
    public void downloadUnzipsLessonDeletesZipAndShowsView() throws Exception {
        try (LessonServer server = new LessonServer(app, false)) {
            // Two extra entries: one whose path climbs out of the files folder, and one inside a
            // __MACOSX folder.
            downloadEnglishBasics(server, "../outside.txt", "__MACOSX/english_basics/._ride.mp4");

            File lessonDir = new File(app.getFilesDir(), "english_basics");
            assertTrue(new File(lessonDir, "lesson.json").exists());
            // The unzipped media must have its full 20,000 bytes, and the downloaded zip must be
            // gone from the cache afterwards.
            assertEquals(20_000, new File(lessonDir, "ride.mp4").length());
            assertFalse(new File(app.getCacheDir(), "english_basics.zip").exists());
            // Entries that resolve outside the files folder, and __MACOSX folders, are not written.
            assertFalse(new File(app.getFilesDir().getParentFile(), "outside.txt").exists());
            assertFalse(new File(app.getFilesDir(), "__MACOSX").exists());
        }
    }

    @Test
    public void cancelStopsDownloadAndShowsDownloadAgain() throws Exception {
        try (LessonServer server = new LessonServer(app, true)) {
            server.zips.put("english_basics", TestSupport.lessonZip("english_basics", TestSupport.VIDEO_JSON));
            LessonActivity activity = openLesson("English Basics");
            activity.findViewById(R.id.button_download).performClick();
            TextView details = activity.findViewById(R.id.progressDetailsTextView);
            // The x / y progress text shows the transfer is under way before Cancel is pressed.
            TestSupport.waitFor(() -> details.getText().toString().contains(" / "));
            assertTrue(shown(activity, R.id.button_cancel));

            activity.findViewById(R.id.button_cancel).performClick();
            // The server is released only after Cancel, which keeps the download from completing
            // before the cancel takes effect.
            server.hold.countDown();
            TestSupport.waitFor(() -> shown(activity, R.id.button_download));
            assertFalse(shown(activity, R.id.button_cancel));
            // After cancelling, nothing is unzipped and the partial zip is removed from the cache.
            assertFalse(new File(app.getFilesDir(), "english_basics/lesson.json").exists());
            assertFalse(new File(app.getCacheDir(), "english_basics.zip").exists());
        }
    }

    @Test
    public void failedDownloadShowsDownloadAgainNotView() throws Exception {
        try (LessonServer server = new LessonServer(app, false)) {
            // The server has no zip for the lesson and answers 404.
            LessonActivity activity = openLesson("English Basics");
            activity.findViewById(R.id.button_download).performClick();
            // Waiting for either button means a wrong outcome also ends the wait. The next lines
            // check which button it was.
            TestSupport.waitFor(() -> shown(activity, R.id.button_download) || shown(activity, R.id.button_view));
            assertTrue(shown(activity, R.id.button_download));
            assertFalse(shown(activity, R.id.button_view));
        }
    }

    @Test
    public void pausedLessonScreenGetsNoDownloadCallbacksUntilResumed() throws Exception {
        try (LessonServer server = new LessonServer(app, true)) {
            server.zips.put("english_basics", TestSupport.lessonZip("english_basics", TestSupport.VIDEO_JSON));
            ActivityController<LessonActivity> controller =
                    Robolectric.buildActivity(LessonActivity.class, lessonScreenIntent("English Basics")).setup();
            shadowOf(Looper.getMainLooper()).idle();
            LessonActivity activity = controller.get();
            activity.findViewById(R.id.button_download).performClick();
            TextView details = activity.findViewById(R.id.progressDetailsTextView);
            TestSupport.waitFor(() -> details.getText().toString().contains(" / "));

            // The download is allowed to complete while the screen is paused. The files on disk
            // show it is done, but View must not appear yet.
            controller.pause();
            server.hold.countDown();
            File zip = new File(app.getCacheDir(), "english_basics.zip");
            TestSupport.waitFor(() -> new File(app.getFilesDir(), "english_basics/lesson.json").exists() && !zip.exists());
            assertFalse(shown(activity, R.id.button_view));

            // Resuming and draining the looper delivers the result that was held back, and View
            // appears.
            controller.resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shown(activity, R.id.button_view));
        }
    }

    @Test
    public void viewOpensDownloadedVideoLessonOnItsMediaFile() throws Exception {
        LessonActivity activity = openDownloaded("English Basics", "english_basics");
        File lessonDir = new File(app.getFilesDir(), "english_basics");

        activity.findViewById(R.id.button_view).performClick();
        // View starts the player and finishes the lesson screen. The started intent is then used
        // to build the player and check that it loads the lesson's media file.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoLessonActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        VideoLessonActivity video = Robolectric.buildActivity(VideoLessonActivity.class, player).setup().get();
        VideoView videoView = video.findViewById(R.id.videoView);
        assertEquals(new File(lessonDir, "ride.mp4").getPath(), shadowOf(videoView).getVideoPath());
    }

    @Test
    public void deleteFromMenuAfterDownloadRemovesLessonAndOffersDownloadAgain() throws Exception {
        try (LessonServer server = new LessonServer(app, false)) {
            LessonActivity activity = downloadEnglishBasics(server);
            File lessonDir = new File(app.getFilesDir(), "english_basics");

            // Delete is reached through the action bar Toolbar's menu and asks for confirmation in
            // an AlertDialog. Clicking its positive button confirms.
            Toolbar actionBar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
            assertTrue(actionBar.getMenu().performIdentifierAction(R.id.action_delete, 0));
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Drains the main looper so any UI update posted by the delete has run before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();

            // The whole lesson folder is removed, and of the four buttons only Download stays
            // visible.
            assertFalse(lessonDir.exists());
            assertTrue(shown(activity, R.id.button_download));
            assertFalse(shown(activity, R.id.button_cancel));
            assertFalse(shown(activity, R.id.button_view));
            assertFalse(shown(activity, R.id.button_delete));
        }
    }

    @Test
    public void formatBytesUsesTheLargestWholeUnit() {
        // Fixes the default locale so the decimal separator is a dot.
        Locale.setDefault(Locale.US);
        // With true, units step by 1000, so 2,500,000 / 1000² gives 2.5 MB. With false, units step
        // by 1024, so 1536 / 1024 gives 1.5 KiB. 999 is below one unit and stays in bytes.
        assertEquals("999 B", LessonActivity.formatBytes(999, true));
        assertEquals("2.5 MB", LessonActivity.formatBytes(2_500_000, true));
        assertEquals("1.5 KiB", LessonActivity.formatBytes(1536, false));
    }
}

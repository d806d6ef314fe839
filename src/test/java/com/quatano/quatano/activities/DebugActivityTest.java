/*
 * Robolectric tests for the debug screen, which edits the server URL. Each test starts a fresh
 * DebugActivity and keeps its URL field, then drives it like a keyboard would. The tests check
 * that submitted text is stored both in preferences and in DownloadHelper, that shorthand names
 * expand to full URLs that are written back into the field, and how the reset and crash buttons
 * behave.
 */
package com.quatano.quatano.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quatano.quatano.R;
import com.quatano.quatano.download.DownloadHelper;
import com.quatano.quatano.preferences.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    private Application app;
    private DebugActivity activity;
    private EditText serverUrl;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        serverUrl = activity.findViewById(R.id.serverUrlEditText);
    }

    /**
     * Sets the field, then fires the Done editor action, which is the path a keyboard submit takes
     * to save the URL.
     */
    private void submit(String text) {
        serverUrl.setText(text);
        serverUrl.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void editorActionSavesTypedUrlOrShorthand() {
        // Before anything is submitted, the field shows DownloadHelper's base URL.
        assertEquals(DownloadHelper.baseUrl, serverUrl.getText().toString());
        submit("http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", PreferenceHelper.getApiUrl(app));
        assertEquals("http://127.0.0.1:8080/", DownloadHelper.getApiUrl());

        // A shorthand name is not stored as typed. It is replaced by a full URL, both in
        // preferences and in the field.
        submit("prod");
        assertEquals("http://www.lessons-app.example/app/", PreferenceHelper.getApiUrl(app));
        assertEquals("http://www.lessons-app.example/app/", serverUrl.getText().toString());
    }

    @Test
    public void typedTrailingNewlineSubmitsTheUrl() {
        // No editor action is fired here: the trailing newline in the typed text submits it alone.
        // The newline does not appear in the stored or shown URL.
        serverUrl.setText("stage\n");
        assertEquals("http://www.lessons-app.example/app/stage", PreferenceHelper.getApiUrl(app));
        assertEquals("http://www.lessons-app.example/app/stage", serverUrl.getText().toString());
    }

    @Test
    public void resetClearsStoredUrlAndForceCrashThrows() {
        submit("http://127.0.0.1:8080/");
        activity.findViewById(R.id.reset_settings).performClick();
        // After reset, the stored URL reads back as DownloadHelper's base URL again.
        assertEquals(DownloadHelper.baseUrl, PreferenceHelper.getApiUrl(app));

        // The crash button's click must throw a RuntimeException out of performClick.
        assertThrows(RuntimeException.class, () -> activity.findViewById(R.id.force_crash).performClick());
    }
}

/*
 * Debug screen that lets the API base URL be replaced while the app runs, and that offers buttons
 * to clear stored preferences and to crash the app. The URL field starts with the value from
 * DownloadHelper.getApiUrl(). When the user submits, either by an editor action or by typing a
 * newline, the text goes through resolveServerUrl and is saved with DownloadHelper.saveApiUrl. The
 * result is then written back into the field, so the user sees the full URL rather than the
 * shorthand.
 */
package com.quatano.quatano.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quatano.quatano.R;
import com.quatano.quatano.download.DownloadHelper;
import com.quatano.quatano.preferences.PreferenceHelper;

public class DebugActivity extends Activity {
    /**
     * Maps the exact, case-sensitive shorthands "prod", "stage" and "local" to full base URLs. Any
     * other text, such as an already complete URL or "Prod", comes back unchanged and is saved as
     * typed.
     */
    private String resolveServerUrl(String serverUrl) {
        if (serverUrl.equals("prod")) {
            serverUrl = "http://www.lessons-app.example/app/";
        } else if (serverUrl.equals("stage")) {
            serverUrl = "http://www.lessons-app.example/app/stage";
        } else if (serverUrl.equals("local")) {
            serverUrl = "http://192.168.1.104/LessonsApp/app/";
        }
        return serverUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);

        final EditText serverUrlEditText = findViewById(R.id.serverUrlEditText);
        serverUrlEditText.setText(DownloadHelper.getApiUrl());
        // Tapping the field clears it, so a shorthand can be typed without first deleting the
        // current URL.
        serverUrlEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) v).setText("");
            }
        });
        serverUrlEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String serverUrl = resolveServerUrl(v.getText().toString());
                DownloadHelper.saveApiUrl(DebugActivity.this, serverUrl);
                v.setText(serverUrl);
                // Returning false marks the action as not consumed, so the keyboard's default
                // handling for it still runs.
                return false;
            }
        });
        serverUrlEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // A trailing newline counts as submission, mirroring the editor-action path above.
                // The newline itself is dropped, so the text set back does not submit again.
                if (s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
                    String serverUrl = resolveServerUrl(s.subSequence(0, s.length() - 1).toString());
                    DownloadHelper.saveApiUrl(DebugActivity.this, serverUrl);
                    serverUrlEditText.setText(serverUrl);
                }
            }
        });

        Button resetSettings = findViewById(R.id.reset_settings);
        resetSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored preferences change; the URL field shown on this screen is not
                // refreshed.
                PreferenceHelper.clearAll(DebugActivity.this);
            }
        });

        Button forceCrash = findViewById(R.id.force_crash);
        forceCrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exception is thrown on the UI thread from a click handler and nothing here
                // catches it, so the app process terminates.
                throw new RuntimeException("Forced Crash");
            }
        });
    }
}

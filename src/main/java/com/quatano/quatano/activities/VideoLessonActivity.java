/*
 * Full-screen player for a downloaded video lesson. onCreate rebuilds a Lesson from the bundle
 * name in the intent, runs DownloadTask.loadLessons on it, and plays its media file in a
 * VideoView. The VideoView's MediaController never hides and finishes the activity when Back is
 * pressed. The playback position and play state are saved when the activity is recreated and
 * restored shortly after setup.
 */
package com.quatano.quatano.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.quatano.quatano.R;
import com.quatano.quatano.model.Lesson;
import com.quatano.quatano.download.DownloadTask;

import java.io.File;

public class VideoLessonActivity extends Activity {
	private VideoView videoView;
	private Lesson lesson;
	private MediaController mediaController;

	private int savedPosition = 0;
	private boolean wasPlaying = false;

	/**
	 * Only the bundle name and style are passed, and onCreate reads only the bundle name.
	 */
	public static Intent newIntent(Context context, Lesson lesson) {
		Intent intent = new Intent(context, VideoLessonActivity.class);
		intent.putExtra("bundle", lesson.getBundleName());
		intent.putExtra("style", lesson.getStyle());
		return intent;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_lesson);

		Bundle extras = getIntent().getExtras();
		String lessonBundle = extras.getString("bundle");

		lesson = new Lesson(lessonBundle);
		DownloadTask.loadLessons(this, lesson);
		File mediaFile = lesson.getMediaFile(this);

		// dispatchKeyEvent returns true for every key, so the controller consumes all key events;
		// Back hides it through super.hide and finishes the activity. The empty hide override
		// keeps the controls on screen in every other case.
		mediaController = new MediaController(this) {
			@Override
			public boolean dispatchKeyEvent(KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					super.hide();
					((Activity)getContext()).finish();
				}
				return true;
			}

			@Override
			public void hide() {

			}
		};
		mediaController.setEnabled(true);

		videoView = findViewById(R.id.videoView);

		videoView.setMediaController(mediaController);
		videoView.setVideoPath(mediaFile.getPath());
		if (savedInstanceState != null) {
			savedPosition = savedInstanceState.getInt("position");
			wasPlaying = savedInstanceState.getBoolean("is_playing");
		}

		// Runs 10 ms after setup. A fresh start shows the controller; a restored one starts
		// playback only if it was playing, then seeks to the saved position.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (savedInstanceState != null) {
					if (wasPlaying) {
						videoView.start();
					}
					videoView.seekTo(savedPosition);
				} else {
					mediaController.show();
				}
			}
		}, 10);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate reads these back under the same keys.
		outState.putInt("position", videoView.getCurrentPosition());
		outState.putBoolean("is_playing", videoView.isPlaying());
	}
}

/*
 * Plays a downloaded lesson's media through AudioLessonService and lets the user jump between its
 * sections. onCreate rebuilds the lesson from the bundle name in the intent and fills the section
 * list. It then registers preparedReceiver and only after that starts the service, so the prepared
 * broadcast always has a listener. The receiver resumes at the position PreferenceHelper holds for
 * the bundle, and onPause saves the current position under the same key. The service is reached
 * through its static getInstance, which onPause and onDestroy check for null.
 */
package com.quatano.quatano.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quatano.quatano.R;
import com.quatano.quatano.download.DownloadTask;
import com.quatano.quatano.model.Chapter;
import com.quatano.quatano.model.Lesson;
import com.quatano.quatano.preferences.PreferenceHelper;
import com.quatano.quatano.services.AudioLessonService;
import com.squareup.picasso.Picasso;

/**
 * Plays an audio lesson through AudioLessonService and lists its sections; a tapped section plays
 * from its start and shows the poster of its first clip.
 */
public class AudioLessonActivity extends Activity {
	private Lesson lesson;
	/**
	 * Key for the saved elapsed time; both the receiver and onPause use it, so a lesson resumes
	 * where it was last paused.
	 */
	private String lessonBundle;
	private ImageView posterView;

	/**
	 * Once the service's player is prepared, playback starts where the lesson was left.
	 */
	private final BroadcastReceiver preparedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			AudioLessonService service = AudioLessonService.getInstance();
			// The saved value is in milliseconds, the same unit onPause stores from getPosition; a
			// saved 30_000 resumes half a minute in.
			service.mediaPlayer.seekTo(PreferenceHelper.getElapsedTime(AudioLessonActivity.this, lessonBundle));
			service.mediaPlayer.start();
		}
	};

	public static Intent newIntent(Context context, Lesson lesson) {
		Intent intent = new Intent(context, AudioLessonActivity.class);
		// Only the bundle name is passed; onCreate rebuilds the lesson from it.
		intent.putExtra("bundle", lesson.getBundleName());
		intent.putExtra("style", lesson.getStyle());
		return intent;
	}

	private void playSection(Chapter chapter) {
		// Seeks the shared player to the section's start; a section at 90 s goes to 90_000 ms.
		AudioLessonService.getInstance().mediaPlayer.seekTo(chapter.getStartTimeMillis());
		// A section without clips keeps whatever poster is already shown.
		if (!chapter.getClips().isEmpty()) {
			Picasso.with(this).load(lesson.getClipFile(this, chapter.getClips().get(0))).into(posterView);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_lesson);

		lessonBundle = getIntent().getExtras().getString("bundle");
		lesson = new Lesson(lessonBundle);
		// Runs before getSections and getMediaFile are read below.
		DownloadTask.loadLessons(this, lesson);

		posterView = (ImageView) findViewById(R.id.posterImageView);
		ListView sectionList = (ListView) findViewById(R.id.sectionList);
		sectionList.setAdapter(new ArrayAdapter<Chapter>(this, android.R.layout.simple_list_item_2,
				android.R.id.text1, lesson.getSections()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				Chapter chapter = getItem(position);
				((TextView) row.findViewById(android.R.id.text1)).setText(chapter.getTitle());
				((TextView) row.findViewById(android.R.id.text2)).setText(chapter.getStartTimeText());
				return row;
			}
		});
		sectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position indexes getSections directly, the same list the adapter was
				// built on.
				playSection(lesson.getSections().get(position));
			}
		});

		IntentFilter filter = new IntentFilter("com.quatano.quatano.info.MEDIAPLAYER_PREPARED");
		// On Android 13 and later the export flag can be given; RECEIVER_NOT_EXPORTED keeps other
		// apps' broadcasts out.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(preparedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(preparedReceiver, filter);
		}
		Intent serviceIntent = new Intent(this, AudioLessonService.class);
		serviceIntent.putExtra("mediaFilePath", lesson.getMediaFile(this).getPath());
		// Started only after the receiver is registered, so the prepared broadcast is not missed.
		startService(serviceIntent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AudioLessonService service = AudioLessonService.getInstance();
		// The service may not exist yet if the activity pauses before it has been created.
		if (service != null) {
			PreferenceHelper.setElapsedTime(this, lessonBundle, service.getPosition());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering first means a late prepared broadcast cannot seek and restart the player
		// after stopPlayback.
		unregisterReceiver(preparedReceiver);
		AudioLessonService service = AudioLessonService.getInstance();
		if (service != null) {
			service.stopPlayback();
		}
	}
}

/*
 * Lesson list screen: a ListView backed by LessonAdapter shows every lesson read from the
 * database's lessons node, themed in either the English or the Western style. The style is read
 * from PreferenceHelper in onCreate and saved again each time a selector button is tapped; the
 * colors animate from their current values. On each resume a progress view stays up until the
 * lessons listener delivers data, which then replaces the adapter's list. Selecting a lesson opens
 * its player directly if it is downloaded, and opens LessonActivity otherwise.
 */
package com.quatano.quatano.activities;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quatano.quatano.R;
import com.quatano.quatano.adapters.LessonAdapter;
import com.quatano.quatano.billing.InAppBillingHelper;
import com.quatano.quatano.model.Lesson;
import com.quatano.quatano.model.MediaType;
import com.quatano.quatano.download.DownloadTask;
import com.quatano.quatano.preferences.PreferenceHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

public class MainActivity extends Activity implements LessonAdapter.LessonSelectListener {
	/**
	 * Created empty in onCreate and refilled on every data change; applyStyle calls it, so it must
	 * exist before applyStyle first runs.
	 */
	private LessonAdapter adapter;
	private View progressView;
	/**
	 * Released in onDestroy when it is non-null.
	 */
	private InAppBillingHelper billingHelper;

	private void openDebug() {
		Intent intent = new Intent(this, DebugActivity.class);
		startActivity(intent);
	}

	/**
	 * Animates a view's background from its current color to toColor over 250 ms, blending each
	 * ARGB channel. The start color comes from a ColorDrawable directly, or from a
	 * RippleDrawable's constant state by reflection on a field named mColor. If neither case
	 * applies, or the field can't be read, the animation starts from 0, which is fully
	 * transparent.
	 */
	private void animateBackground(final View view, int toColor) {
		int fromColor = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (view.getBackground() instanceof ColorDrawable) {
				fromColor = ((ColorDrawable) view.getBackground()).getColor();
			} else if (view.getBackground() instanceof RippleDrawable) {
				Drawable.ConstantState constantState = ((RippleDrawable) view.getBackground()).getConstantState();
				try {
					Field field = constantState.getClass().getDeclaredField("mColor");
					field.setAccessible(true);
					ColorStateList color = (ColorStateList) field.get(constantState);
					fromColor = color.getDefaultColor();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		} else {
			// Below Lollipop the background must be a ColorDrawable; any other drawable throws
			// ClassCastException at this cast.
			fromColor = ((ColorDrawable) view.getBackground()).getColor();
		}

		ValueAnimator backgroundColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
		backgroundColorAnimator.setDuration(250);
		backgroundColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				// Every frame sets a plain color, so after the first animation the view's
				// background is a ColorDrawable.
				view.setBackgroundColor((Integer) animator.getAnimatedValue());
			}
		});
		backgroundColorAnimator.start();
	}

	/**
	 * Saves the style first so it persists, then passes it to the adapter and recolors the two
	 * selector buttons, the selector strip and the background. Only "english" gets the English
	 * palette; any other string gets the Western one.
	 */
	private void applyStyle(String style) {
		ListView listView = findViewById(R.id.listview);
		listView.invalidate();

		PreferenceHelper.setSelectedStyle(this, style);
		adapter.setStyle(style);
		Button englishButton = findViewById(R.id.english_selector);
		Button westernButton = findViewById(R.id.western_selector);
		if (style.equals("english")) {
			animateBackground(englishButton, Color.WHITE);
			englishButton.setTextColor(ContextCompat.getColor(this, R.color.englishGreen));
			animateBackground(westernButton, Color.TRANSPARENT);
			westernButton.setTextColor(Color.WHITE);
			animateBackground(findViewById(R.id.selector), ContextCompat.getColor(this, R.color.englishGreen));
			animateBackground(findViewById(R.id.background), Color.WHITE);
		} else {
			animateBackground(englishButton, ContextCompat.getColor(this, R.color.westernBrown));
			englishButton.setTextColor(Color.WHITE);
			animateBackground(westernButton, ContextCompat.getColor(this, R.color.lightBrown));
			westernButton.setTextColor(ContextCompat.getColor(this, R.color.westernBrown));
			animateBackground(findViewById(R.id.selector), ContextCompat.getColor(this, R.color.westernBrown));
			animateBackground(findViewById(R.id.background), ContextCompat.getColor(this, R.color.lightBrown));
		}
	}

	/**
	 * Null selections are ignored. A downloaded lesson skips the detail screen: loadLessons runs
	 * on it, then the player for its media type opens, and any other type opens nothing. A lesson
	 * that isn't downloaded goes to LessonActivity.
	 */
	@Override
	public void onLessonSelected(Lesson lesson) {
		if (lesson != null) {
			if (lesson.isDownloaded(this)) {
				DownloadTask.loadLessons(this, lesson);
				if (lesson.getType() == MediaType.AUDIO) {
					startActivity(AudioLessonActivity.newIntent(this, lesson));
				} else if (lesson.getType() == MediaType.VIDEO) {
					startActivity(VideoLessonActivity.newIntent(this, lesson));
				}
			} else {
				startActivity(LessonActivity.newIntent(this, lesson));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ListView listView = findViewById(R.id.listview);
		progressView = findViewById(R.id.progress_view);
		// The adapter holds this empty list from the start; the lessons arrive later through
		// setLessons in the onResume listener.
		ArrayList<Lesson> lessons = new ArrayList<>();
		adapter = new LessonAdapter(this, lessons);
		listView.setAdapter(adapter);
		listView.setDivider(null);

		String selectedStyle = PreferenceHelper.getSelectedStyle(this);
		// This runs after the adapter is created because applyStyle calls adapter.setStyle.
		applyStyle(selectedStyle);

		adapter.setListener(this);
		findViewById(R.id.english_selector).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				applyStyle("english");
			}
		});

		findViewById(R.id.western_selector).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				applyStyle("western");
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_activity_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (billingHelper != null) {
			billingHelper.dispose();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
			case R.id.action_settings:
				// The settings item is consumed and does nothing.
				return true;

			case R.id.action_debug:
				openDebug();
				return true;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
		DatabaseReference databaseReference = firebaseDatabase.getReference();
		DatabaseReference lessonsReference = databaseReference.child("lessons");

		lessonsReference.keepSynced(true);
		// The progress view is shown on every resume and hidden again once data arrives or the
		// read is cancelled.
		progressView.setVisibility(View.VISIBLE);
		lessonsReference.a(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				// Only the values are used, in the map's iteration order; the child keys are
				// dropped.
				Map<String, Map> lessons = (Map<String, Map>) dataSnapshot.getValue();
				ArrayList<Lesson> parsedLessons = new ArrayList<>();
				// An empty or missing lessons node has no value and gives an empty list.
				if (lessons != null) {
					for (Map rawLesson : lessons.values()) {
						parsedLessons.add(new Lesson(rawLesson));
					}
				}

				// Each data change replaces the whole list rather than merging into it.
				adapter.setLessons(parsedLessons);
				progressView.setVisibility(View.GONE);
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				progressView.setVisibility(View.GONE);
			}
		});
	}
}

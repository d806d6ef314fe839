/*
 * Detail screen for one lesson, identified by the product id in the launching intent. onCreate
 * reads only the intent extras for title and background. The Lesson object arrives later, when
 * onResume's database listener finds the entry with the matching product id. At that point the
 * listener registers this activity with DownloadManager, binds the views and sets the visible
 * controls from the lesson's status. Button clicks start, cancel, open or delete the download, and
 * the DownloadListener callbacks move the progress views through start, download progress, unzip
 * and finish.
 */
package com.quatano.quatano.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quatano.quatano.R;
import com.quatano.quatano.billing.InAppBillingHelper;
import com.quatano.quatano.model.Lesson;
import com.quatano.quatano.download.DownloadHelper;
import com.quatano.quatano.download.DownloadListener;
import com.quatano.quatano.download.DownloadManager;
import com.quatano.quatano.download.DownloadTask;
import com.squareup.picasso.Picasso;

import java.util.Map;

/**
 * Shown when a user selects a lesson that isn't downloaded yet; lets the user
 * download, cancel, view or delete it.
 */
public class LessonActivity extends AppCompatActivity implements View.OnClickListener,
		DownloadListener {
	/**
	 * These view references are filled by bindViews and stay null until a lesson has been
	 * delivered, so updateButtons and the download callbacks depend on bindViews having run first.
	 */
	Button downloadButton;
	TextView progressTypeText;
	TextView progressDetailsText;
	ProgressBar progressBar;
	Button cancelButton;
	Button deleteButton;
	Button viewButton;
	/**
	 * Set from the database in onResume, not from the intent, and null until a matching entry
	 * arrives.
	 */
	private Lesson lesson;
	/**
	 * Product id from the intent; it is the only key used to pick this screen's lesson out of the
	 * lessons node.
	 */
	private String productId;

	/**
	 * onCreate reads all three extras set here, and it compares style with equals, so style must
	 * not be null.
	 */
	public static Intent newIntent(Context context, Lesson lesson) {
		Intent intent = new Intent(context, LessonActivity.class);
		intent.putExtra("product_id", lesson.getProductId());
		intent.putExtra("name", lesson.getName());
		intent.putExtra("style", lesson.getStyle());
		return intent;
	}

	/**
	 * Example with si false and 1536 bytes: unit is 1024 and exp = (int)(log 1536 / log 1024) = 1,
	 * which selects "K" plus "i" and gives "1.5 KiB". With si true and 1,500,000 bytes: exp = 2,
	 * which selects 'M' and gives "1.5 MB". Values below one unit are printed as plain bytes.
	 */
	public static String formatBytes(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit) {
			return bytes + " B";
		}
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

	private void bindViews() {
		ImageView imageView = findViewById(R.id.imageView);
		imageView.setBackgroundColor(Color.TRANSPARENT);

		// Picasso loads the splash image into the view asynchronously.
		Picasso.with(this).load(lesson.getSplashPath()).into(imageView);

		progressTypeText = findViewById(R.id.progressTypeTextView);
		progressDetailsText = findViewById(R.id.progressDetailsTextView);
		progressBar = findViewById(R.id.progressBar);
		downloadButton = findViewById(R.id.button_download);
		cancelButton = findViewById(R.id.button_cancel);
		viewButton = findViewById(R.id.button_view);
		deleteButton = findViewById(R.id.button_delete);

		TextView descriptionTextView = findViewById(R.id.descriptionTextView);
		// The description is followed by a fixed liability notice, which is appended every time
		// the views are bound.
		descriptionTextView.setText(lesson.getDescription() +
				"\n\nWARNING: Under Texas Law (Chapter 87, Civil Practice and Remedies code) " +
				"an Equine Professional is not liable for any injury to or the death of a participant in " +
				"equine activities resulting from the inherent risk of equine activities.");

		downloadButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		viewButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}

	/**
	 * Hides everything first, then shows only the controls for the lesson's current status, so any
	 * status not listed below leaves all controls hidden. Buttons are set INVISIBLE, which keeps
	 * their layout space, while the progress views are set GONE.
	 */
	private void updateButtons() {
		progressTypeText.setVisibility(View.GONE);
		progressDetailsText.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		downloadButton.setVisibility(View.INVISIBLE);
		cancelButton.setVisibility(View.INVISIBLE);
		viewButton.setVisibility(View.INVISIBLE);
		deleteButton.setVisibility(View.INVISIBLE);

		switch (lesson.getStatus(this)) {
			case NOT_DOWNLOADED:
				downloadButton.setVisibility(View.VISIBLE);

				break;
			// Downloading and processing share the same progress views and the Cancel button.
			case DOWNLOADING:
			case PROCESSING:
				progressTypeText.setVisibility(View.VISIBLE);
				progressDetailsText.setVisibility(View.VISIBLE);

				progressBar.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.VISIBLE);
				break;
			case DOWNLOADED:
				viewButton.setVisibility(View.VISIBLE);
				deleteButton.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	private void startDownload() {
		DownloadHelper.startDownload(lesson, this);
	}

	private void cancelDownload() {
		DownloadManager downloadManager = DownloadManager.getInstance();
		// This method changes no views; the screen is reset in the onCancel callback.
		downloadManager.cancelDownload(lesson);
	}

	private void openLesson() {
		Intent intent = null;
		// DownloadTask.loadLessons runs on the lesson before the player opens, the same order
		// MainActivity uses for downloaded lessons.
		DownloadTask.loadLessons(this, lesson);
		switch (lesson.getType()) {
			case AUDIO:
				intent = AudioLessonActivity.newIntent(this, lesson);
				break;
			case VIDEO:
				intent = VideoLessonActivity.newIntent(this, lesson);
				break;
			default:
				break;
		}

		// If the type is neither AUDIO nor VIDEO, nothing opens and this screen stays. Otherwise
		// it finishes, so it is no longer in the back stack once the player is open.
		if (intent != null) {
			startActivity(intent);
			finish();
		}
	}

	private void confirmDelete() {
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.lesson_delete_alert_title)
				.setMessage(R.string.lesson_delete_alert_message)
				.setPositiveButton(R.string.lesson_delete_alert_confirm, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						lesson.deleteLesson(LessonActivity.this);
						// updateButtons reads the status again after the delete, so the controls
						// switch to match whatever state the lesson is now in.
						updateButtons();
					}
				})
				.setNegativeButton(R.string.lesson_delete_alert_deny, null).show();
	}

	@Override
	public void onDownloadProgress(long transferredBytes, int totalBytes) {
		// The multiplication by 100 happens in long arithmetic before the division, so small
		// fractions do not truncate to 0. Example: 2,500,000 of 10,000,000 bytes gives progress 25
		// and the text "2.5 MB / 10.0 MB".
		int progress = (int) (100 * transferredBytes / totalBytes);
		progressBar.setProgress(progress);

		String transferred = formatBytes(transferredBytes, true);
		String total = formatBytes(totalBytes, true);
		String progressDetails = transferred + " / " + total;

		progressDetailsText.setText(progressDetails);
	}

	@Override
	public void onUnzipProgress(int progress) {
		// The value is set on the bar directly, unlike download progress, which is first converted
		// from byte counts.
		progressBar.setProgress(progress);
	}

	@Override
	public void onDownloadStart() {
		// Sets visibility here directly instead of calling updateButtons; note that the Download
		// button becomes GONE here, whereas updateButtons only makes it INVISIBLE.
		progressTypeText.setVisibility(View.VISIBLE);
		progressDetailsText.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		downloadButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCancel() {
		progressTypeText.setVisibility(View.GONE);
		progressDetailsText.setVisibility(View.GONE);
		// The progress is reset to 0 so that a later download starts from an empty bar.
		progressBar.setProgress(0);
		progressBar.setVisibility(View.GONE);
		downloadButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.GONE);
	}

	@Override
	public void onUnzipStart() {
		progressTypeText.setVisibility(View.GONE);
		// The details line, which showed byte counts during the download, is reused for a
		// processing message.
		progressDetailsText.setText("Processing Lesson Download...");
	}

	@Override
	public void onFinish() {
		// Only View is made visible here; Delete stays hidden until updateButtons runs again.
		progressDetailsText.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		viewButton.setVisibility(View.VISIBLE);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After the default handling, every activity result is passed on to InAppBillingHelper.
		InAppBillingHelper.getInstance(this, null).handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id; bindViews sets this activity as the listener of all four buttons,
		// and any other id does nothing.
		switch (v.getId()) {
			case R.id.button_download:
				startDownload();
				break;
			case R.id.button_view:
				openLesson();
				break;
			case R.id.button_delete:
				confirmDelete();
				break;
			case R.id.button_cancel:
				cancelDownload();
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson);

		Bundle bundle = getIntent().getExtras();
		// Depends on the extras written by newIntent being present.
		productId = bundle.getString("product_id");
		setTitle(bundle.getString("name"));
		View background = findViewById(R.id.background);
		String style = bundle.getString("style");
		// Only "english" gives a white background; every other style, "western" included, uses
		// light brown.
		if (style.equals("english")) {
			background.setBackgroundColor(Color.WHITE);
		} else {
			background.setBackgroundColor(ContextCompat.getColor(this, R.color.lightBrown));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.lesson_activity_actions, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_delete:
				// The menu's delete action goes through the same confirmation dialog as the Delete
				// button.
				confirmDelete();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		DownloadManager downloadManager = DownloadManager.getInstance();
		// Undoes onResume's addListener, so a paused or finished screen gets no download callbacks.
		// lesson stays null until the database has delivered it.
		if (lesson != null) {
			downloadManager.removeListener(lesson, this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
		DatabaseReference databaseReference = firebaseDatabase.getReference();
		DatabaseReference lessonsReference = databaseReference.child("lessons");

		// keepSynced(true) has the Firebase client keep its local copy of the lessons node up to
		// date.
		lessonsReference.keepSynced(true);
		lessonsReference.a(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				// The snapshot value is a map from each child key to that lesson's raw field map.
				Map<String, Map> lessons = (Map<String, Map>) dataSnapshot.getValue();
				// An empty or missing lessons node has no value, so there is no lesson to show.
				if (lessons == null) {
					return;
				}
				// Scans the entries for the first whose product id matches; the child key itself
				// is not used. If nothing matches, lesson stays null and the views stay unbound.
				for (Map rawLesson : lessons.values()) {
					Lesson parsedLesson = new Lesson(rawLesson);
					if (!parsedLesson.getProductId().equals(productId)) {
						continue;
					}
					// lesson must be set before the next calls, because addListener and bindViews
					// use it and onPause checks it.
					lesson = parsedLesson;
					DownloadManager downloadManager = DownloadManager.getInstance();
					downloadManager.addListener(lesson, LessonActivity.this);
					bindViews();
					updateButtons();
					break;
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
			}
		});
	}
}

package com.quatano.quatano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.quatano.quatano.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, and prints the lessons that the list shows.
 * The host's part only: launch the app's launcher activity, let the main looper run, read the
 * screen. The database stand-in reads stubs/database.json. Not part of the test suite: the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.listview);
        System.out.println(activity.getTitle() + ": " + list.getChildCount() + " lessons");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.lesson_name);
            TextView level = list.getChildAt(i).findViewById(R.id.lesson_level);
            System.out.println("  " + name.getText() + " (" + level.getText() + ")");
        }
    }
}

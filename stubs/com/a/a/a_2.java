/*
 * Stand-in for the crash reporter that DownloadTask.loadLessons calls as a_2.e().c_2.a(e). It is
 * not served; this one logs each reported throwable.
 */
package com.a.a;

import android.util.Log;

public final class a_2 {
    private static final a_2 instance = new a_2();

    public final Reporter c_2 = new Reporter();

    public static a_2 e() {
        return instance;
    }

    public static final class Reporter {
        /**
         * Reports a caught, non-fatal throwable.
         */
        public void a(Throwable throwable) {
            Log.e("CrashReporter", "Non-fatal exception", throwable);
        }
    }
}

package com.quatano.quatano;

import android.app.Application;
import android.content.Context;

import com.quatano.quatano.download.DownloadHelper;
import com.quatano.quatano.network.QueueManager;

public class App extends Application {
    private static Context appContext;

    /**
     * The application context, for singletons that must not hold an activity. Null until the
     * application has been created.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Every lesson path and DebugActivity read the api url, which stays null until loaded.
        DownloadHelper.loadApiUrl(this);
        QueueManager.initialize();
    }
}

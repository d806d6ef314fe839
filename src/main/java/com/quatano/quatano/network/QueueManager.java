/*
 * Holds one lazily created Volley request queue for the whole app. initialize must run first,
 * because getQueue returns null until createQueue has built the queue from the application
 * context.
 */
package com.quatano.quatano.network;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quatano.quatano.App;

public class QueueManager {

    private static QueueManager instance = null;
    private RequestQueue queue;

    public static QueueManager getInstance() {
        // Created on the first call, and every later call returns that same object.
        if (instance == null) {
            instance = new QueueManager();
        }
        return instance;
    }

    public static void initialize() {
        getInstance().createQueue();
    }

    private QueueManager() {
    }

    public RequestQueue getQueue() {
        return queue;
    }

    private void createQueue() {
        queue = Volley.newRequestQueue(App.getAppContext());
    }

}

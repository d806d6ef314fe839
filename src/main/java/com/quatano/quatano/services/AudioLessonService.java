package com.quatano.quatano.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;

public class AudioLessonService extends Service implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * Set in onCreate; null until the service has been created and after it is destroyed.
     */
    private static AudioLessonService instance = null;
    public MediaPlayer mediaPlayer = null;
    private boolean prepared = false;
    private final LocalBinder binder = new LocalBinder();
    private NotificationManager notificationManager;

    public static AudioLessonService getInstance(){
        return instance;
    }

    private void broadcastPrepared(){
        Intent intent = new Intent("com.quatano.quatano.info.MEDIAPLAYER_PREPARED");
        sendBroadcast(intent);
    }

    public void resetPlayer() {
        mediaPlayer.reset();
    }

    /**
     * A reused player must be reset first. setDataSource throws unless the player is idle, and
     * that exception is only printed here.
     */
    public void prepareMedia(String filePath){
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // A partial wake lock keeps the CPU running during playback with the screen off.
            mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            // Preparation runs asynchronously. onPrepared then broadcasts MEDIAPLAYER_PREPARED, so
            // playback should wait for that broadcast.
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resetting stops playback in any state and leaves the player idle, ready for the next
     * prepareMedia.
     */
    public void stopPlayback(){
        if (mediaPlayer != null) {
            resetPlayer();
        }
    }

    /**
     * Returns 0 while no player exists.
     */
    public int getPosition(){
        int pos = 0;
        if (mediaPlayer != null){
            pos = mediaPlayer.getCurrentPosition();
        }
        return pos;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {
        public AudioLessonService getService() {
            return AudioLessonService.this;
        }
    }

    public AudioLessonService() {
    }

    @Override
    public void onCreate() {
        instance = this;
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        // getInstance no longer hands out this service or its released player.
        instance = null;
        notificationManager.cancel(12345);
        if (mediaPlayer != null){
            mediaPlayer.release();
        }
    }
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Resetting leaves the error state, so the player can be prepared again. Returning true
        // marks the error as handled, so the completion listener is not invoked.
        mp.reset();
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.broadcastPrepared();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers no intent
        if (intent != null) {
            String mediaFilePath = intent.getStringExtra("mediaFilePath");

            prepareMedia(mediaFilePath);
        }

        // The system recreates the service after killing it and passes a null intent.
        return START_STICKY;
    }
}

/*
 * Holds one Publisher for as long as the service lives, and exposes the running service through a
 * static field. That field is set at the end of onCreate and cleared at the start of onDestroy.
 * getInstance returns null whenever no service is alive, so check isRunning or the returned value
 * first.
 */
package com.bratetix.commonapp.module.room.controller;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bratetix.agora.Publisher;

/**
 * Runs while a room is open and holds its camera publisher, so other screens can share it.
 */
public class RoomService extends Service {

    private static RoomService instance;

    private Publisher publisher;

    public static boolean isRunning() {
        return instance != null;
    }

    public static RoomService getInstance() {
        return instance;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        publisher = Publisher.create(getApplicationContext());
        // Set only after the publisher exists, so a visible instance always holds a publisher.
        instance = this;
    }

    @Override
    public void onDestroy() {
        // Cleared before release, so isRunning is already false while the publisher is being torn
        // down.
        instance = null;
        publisher.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }
}

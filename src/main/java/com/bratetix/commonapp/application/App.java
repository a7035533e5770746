package com.bratetix.commonapp.application;

import android.app.Application;

/**
 * The module's Application: a handle for code that has no Context, and the flag that allows one
 * video or voice call at a time.
 */
public class App extends Application {

    private static App app;

    private boolean inCall;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static App getApp() {
        return app;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    public boolean isInCall() {
        return inCall;
    }
}

package com.bratetix.commonapp.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bratetix.commonapp.module.about.AboutActivity;

/**
 * A page of the app, as ActivityRegistry hands it out: start opens its screen. A page whose screen
 * this module does not hold opens the about screen.
 */
public abstract class BasePage {

    private final Class<? extends Activity> screen;

    protected BasePage() {
        this(AboutActivity.class);
    }

    protected BasePage(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    /**
     * Opens the screen with the intent's extras; intent may be null.
     */
    public void start(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, screen);
        context.startActivity(intent);
    }
}

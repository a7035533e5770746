package com.bratetix.commonapp.application.activity;

/**
 * A screen with the window's title bar.
 */
public abstract class BaseTitleActivity extends BaseRouterActivity {
}

package com.bratetix.commonapp.application.activity;

/**
 * A screen drawn over the one below it; the manifest gives it a translucent theme.
 */
public abstract class BaseTransActivity extends BaseRouterActivity {
}

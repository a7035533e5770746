package com.bratetix.commonapp.application.activity;

import android.os.Bundle;
import android.view.Window;

import org.greenrobot.eventbus.EventBus;

/**
 * A main screen without a title bar. It is registered on EventBus from create to destroy, so its
 * subclasses only declare their @Subscribe methods.
 */
public abstract class BaseMainNoTitleActivity extends BaseRouterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

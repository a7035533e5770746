/*
 * Shows the peer's nickname and the price from the launching intent, and a tap on that text closes
 * the screen. However the screen closes, onDestroy clears the app's in-call flag.
 */
package com.bratetix.commonapp.module.oto.call.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseInfoActivity;
import com.bratetix.commonapp.pojo.user.User;

/**
 * The one-to-one call screen: the peer and the price. A tap hangs up; the app leaves the call when
 * the screen closes.
 */
public class OtoCallActivity extends BaseInfoActivity {

    /**
     * Reuses the caller's intent so its USERINFO and PRICE extras come along; setClass replaces
     * any component already set on it.
     */
    public static void startFrom(Context context, Intent intent) {
        intent.setClass(context, OtoCallActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // USERINFO must be present, because nickname is read from it without a null check.
        User user = (User) getIntent().getSerializableExtra("USERINFO");
        tv_content.setText(getString(R.string.oto_call_content, user.nickname, getIntent().getStringExtra("PRICE")));
        tv_content.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        App.getApp().setInCall(false);
        super.onDestroy();
    }
}

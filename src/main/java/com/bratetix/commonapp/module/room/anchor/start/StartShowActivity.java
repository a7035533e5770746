package com.bratetix.commonapp.module.room.anchor.start;

import android.os.Bundle;
import android.widget.TextView;

import com.bratetix.commonapp.R;

/**
 * The screen to start a live show. It stays open only while checkVerify lets the user go on.
 */
public class StartShowActivity extends BaseStartShowActivity {

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        checkVerify(true);
    }
}

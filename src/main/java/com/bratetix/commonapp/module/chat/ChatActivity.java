package com.bratetix.commonapp.module.chat;

import android.os.Bundle;

import com.bratetix.commonapp.application.activity.BaseInfoActivity;

/**
 * The chat with a user: the nickname it was handed (NICKNAME).
 */
public class ChatActivity extends BaseInfoActivity {

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tv_content.setText(getIntent().getStringExtra("NICKNAME"));
    }
}

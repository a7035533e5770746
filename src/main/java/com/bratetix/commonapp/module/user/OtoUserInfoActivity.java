package com.bratetix.commonapp.module.user;

import android.os.Bundle;

import com.bratetix.commonapp.application.activity.BaseInfoActivity;
import com.bratetix.commonapp.util.ImageUtil;

/**
 * A user's page: the user (USERID) and the cover it was handed (THISCOVER).
 */
public class OtoUserInfoActivity extends BaseInfoActivity {

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tv_content.setText(getIntent().getStringExtra("USERID"));
        ImageUtil.loadImage(this, iv_cover, getIntent().getStringExtra("THISCOVER"));
    }
}

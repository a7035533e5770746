/*
 * Gives info screens one layout: activity_info is set before the title, content and cover views
 * are looked up, then the title view shows the activity's title.
 */
package com.bratetix.commonapp.application.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;

/**
 * A plain screen: its title (the manifest label) and a line of what it was handed.
 */
public abstract class BaseInfoActivity extends BaseRouterActivity {

    protected TextView tv_title;
    /**
     * Left unset here; BalanceActivity and ChatActivity fill it in afterOnCreate, after the views
     * are found.
     */
    protected TextView tv_content;
    protected ImageView iv_cover;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_info);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        iv_cover = findViewById(R.id.iv_cover);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        tv_title.setText(getTitle());
    }
}

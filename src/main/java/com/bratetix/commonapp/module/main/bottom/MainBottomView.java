/*
 * Inflates the tab bar and wires each tab to open, through ActivityRegistry, the page at the same
 * index in PAGES. TABS and PAGES are parallel arrays; the fate tab has a null page, so a tap on it
 * does nothing here. The hosting screen calls init with the activity that starts pages,
 * setListener to wire the taps, and setCurrentIndex to mark its own tab so a tap on that tab is
 * ignored.
 */
package com.bratetix.commonapp.module.main.bottom;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.core.router.ActivityRegistry;

/**
 * The bottom tab bar of the main screens. A tap on another tab than the current one opens its
 * page; the message tab carries the unread count.
 */
public class MainBottomView extends LinearLayout {

    /**
     * Index i of TABS pairs with index i of PAGES, so keep both arrays the same length and order.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_live, R.id.tab_msg, R.id.tab_me, R.id.tab_fate};
    private static final String[] PAGES = {ActivityRegistry.MAINACTIVITY, ActivityRegistry.STARTSHOWACTIVITY,
            ActivityRegistry.MESSAGESINGLEACTIVITY, ActivityRegistry.PERSONALACTIVITY, null};

    private Activity activity;
    /**
     * Stays 0, the home tab, until setCurrentIndex is called.
     */
    private int currentIndex;
    private TextView tv_unread;

    public MainBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_main_bottom, this);
        tv_unread = findViewById(R.id.tv_unread);
    }

    /**
     * Call this before any tab is tapped, since the click handler starts pages from this activity.
     */
    public void init(Application app, Activity activity) {
        this.activity = activity;
    }

    public void setListener() {
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            findViewById(TABS[i]).setOnClickListener(v -> {
                // Example: with currentIndex 0, tapping tab 2 opens MESSAGESINGLEACTIVITY, while
                // tapping tab 0 or tab 4 does nothing.
                if (index != currentIndex && PAGES[index] != null) {
                    ActivityRegistry.createPage(PAGES[index]).start(activity, null);
                }
            });
        }
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(i == index);
        }
    }

    public void setMsgUnRead(int unread) {
        tv_unread.setText(String.valueOf(unread));
        // The text is set either way; a count of 0 or less hides the badge.
        tv_unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}

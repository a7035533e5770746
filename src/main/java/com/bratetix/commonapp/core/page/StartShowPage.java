/*
 * Passes StartShowActivity to BasePage, so start opens that screen with the intent's extras.
 */
package com.bratetix.commonapp.core.page;

import com.bratetix.commonapp.core.base.BasePage;
import com.bratetix.commonapp.module.room.anchor.start.StartShowActivity;

public class StartShowPage extends BasePage {

    public StartShowPage() {
        super(StartShowActivity.class);
    }
}

/*
 * Passes OtoUserInfoActivity to BasePage, so start opens that screen with the intent's extras.
 */
package com.bratetix.commonapp.core.page;

import com.bratetix.commonapp.core.base.BasePage;
import com.bratetix.commonapp.module.user.OtoUserInfoActivity;

public class OtoUserInfoPage extends BasePage {

    public OtoUserInfoPage() {
        super(OtoUserInfoActivity.class);
    }
}

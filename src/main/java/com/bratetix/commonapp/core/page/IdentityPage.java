/*
 * Passes IdentityActivity to BasePage, so start opens that screen with the intent's extras.
 */
package com.bratetix.commonapp.core.page;

import com.bratetix.commonapp.core.base.BasePage;
import com.bratetix.commonapp.module.identity.IdentityActivity;

public class IdentityPage extends BasePage {

    public IdentityPage() {
        super(IdentityActivity.class);
    }
}

/*
 * Opens AboutActivity, the same screen BasePage's no-argument constructor already picks.
 */
package com.bratetix.commonapp.core.page;

import com.bratetix.commonapp.core.base.BasePage;
import com.bratetix.commonapp.module.about.AboutActivity;

public class AboutPage extends BasePage {

    public AboutPage() {
        super(AboutActivity.class);
    }
}

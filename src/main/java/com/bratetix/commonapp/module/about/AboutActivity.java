package com.bratetix.commonapp.module.about;

import com.bratetix.commonapp.application.activity.BaseInfoActivity;

/**
 * The about screen, also opened by every page whose screen this module does not hold.
 */
public class AboutActivity extends BaseInfoActivity {
}

package com.bratetix.commonapp.module.identity;

import com.bratetix.commonapp.application.activity.BaseInfoActivity;

/**
 * The identity verification screen.
 */
public class IdentityActivity extends BaseInfoActivity {
}

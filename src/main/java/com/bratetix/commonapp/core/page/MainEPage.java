/*
 * Uses BasePage's default constructor, so start opens the about screen.
 */
package com.bratetix.commonapp.core.page;

import com.bratetix.commonapp.core.base.BasePage;

public class MainEPage extends BasePage {
}

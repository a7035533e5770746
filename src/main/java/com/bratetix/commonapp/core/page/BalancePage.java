/*
 * Opens BalanceActivity, which shows the cached user's balance and the coin name.
 */
package com.bratetix.commonapp.core.page;

import com.bratetix.commonapp.core.base.BasePage;
import com.bratetix.commonapp.module.balance.BalanceActivity;

public class BalancePage extends BasePage {

    public BalancePage() {
        super(BalanceActivity.class);
    }
}

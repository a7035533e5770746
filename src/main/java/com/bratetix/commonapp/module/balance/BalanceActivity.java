package com.bratetix.commonapp.module.balance;

import android.os.Bundle;

import com.bratetix.commonapp.application.activity.BaseInfoActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;

/**
 * The balance screen: the signed-in user's balance and the coin's name.
 */
public class BalanceActivity extends BaseInfoActivity {

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tv_content.setText(UserCache.getInstance().getCache().balance + " " + TxtCache.getCache(getApplication()).balance_name);
    }
}

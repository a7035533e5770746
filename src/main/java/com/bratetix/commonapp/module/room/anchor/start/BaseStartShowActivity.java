/*
 * Decides, from the cached user status and app config, whether an anchor may go on to start a
 * show. Subclasses call checkVerify before starting, and only a true result lets them carry on; on
 * false, this class has already shown a toast and closed the screen, or shown the verification
 * dialog.
 */
package com.bratetix.commonapp.module.room.anchor.start;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.core.router.ActivityRegistry;
import com.bratetix.commonapp.module.room.dialog.VerifyTipDialog;

public abstract class BaseStartShowActivity extends BaseRouterActivity {

    /**
     * Built on first use and then reused, so the listener is attached only once.
     */
    private VerifyTipDialog needVerifyTip;

    private final void showVerifyTip() {
        if (needVerifyTip == null) {
            needVerifyTip = new VerifyTipDialog(this);
            needVerifyTip.setListener(new VerifyTipDialog.VerifyTipListener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    // Confirm opens the identity page and leaves this activity open behind it.
                    ActivityRegistry.createPage(ActivityRegistry.IDENTITYACTIVITY).start(BaseStartShowActivity.this, null);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    // Cancel closes this screen, so declining verification ends the start flow.
                    finish();
                }
            });
        }
        needVerifyTip.show();
    }


    /**
     * 检查是否认证
     *
     * @return 是否可以继续开播
     */
    protected final boolean checkVerify(boolean verify) {
        UserCache cache = UserCache.getInstance().getCache();
        // The ban check comes first, so a banned account is stopped even when verified.
        if (cache.isNoPlay()) {
            showToastLong(getResources().getString(R.string.plusfunction_txt_jinbo));
            finish();
            return false;
        }
        if (cache.isVerified()) {
            return true;
        } else if (cache.isVerifing()) {
            showToastLong(getResources().getString(R.string.plusfunction_txt_verifing));
            finish();
            return false;
        }

        // Only reached when the user is neither verified nor under review; the config then decides
        // whether to prompt or allow.
        if (ConfigCache.getCache(getApplication()).need_person_verify) {
            showVerifyTip();
            return false;
        }

        return true;
    }
}

/*
 * Tests the checks StartShowActivity makes when it is started through ActivityRegistry's
 * STARTSHOWACTIVITY page. The user's noplay and verify fields and the config's need_person_verify
 * flag together decide whether the screen stays open, finishes with a toast, or shows a
 * verification dialog. Every case goes through startShow, which writes both caches before the page
 * is started, so each run starts from its own inputs.
 */
package com.bratetix.commonapp.module.room.anchor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.bratetix.commonapp.AppTestBase;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.CacheStore;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.core.router.ActivityRegistry;
import com.bratetix.commonapp.module.about.AboutActivity;
import com.bratetix.commonapp.module.identity.IdentityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartShowTest extends AppTestBase {

    /**
     * Builds one case: signs in user 1001 with balance "100", overwrites noplay and verify and
     * saves the user again, then stores a ConfigCache holding the flag. It then starts the
     * registry page from a freshly opened AboutActivity and returns what openNext gives, after
     * asserting it is a StartShowActivity.
     */
    private Activity startShow(String noplay, String verify, boolean needPersonVerify) {
        UserCache user = signIn("1001", "100");
        user.noplay = noplay;
        user.verify = verify;
        user.saveCache(user);
        ConfigCache config = new ConfigCache();
        config.need_person_verify = needPersonVerify;
        CacheStore.write(app, config);
        Activity from = open(AboutActivity.class, null).get();
        ActivityRegistry.createPage(ActivityRegistry.STARTSHOWACTIVITY).start(from, null);
        Activity screen = openNext(from);
        assertEquals(StartShowActivity.class, screen.getClass());
        return screen;
    }

    @Test
    public void aVerifiedUserGoesOnUnlessBanned() {
        // A null noplay with verify "1" stays open even when the config asks for verification,
        // while noplay "1" closes the screen even with the flag off.
        assertFalse(startShow(null, "1", true).isFinishing());
        assertTrue(startShow("1", "1", false).isFinishing());
        // A third screen is started only to get a Context for the string; it has the same inputs
        // as the one before, so the latest toast is compared with plusfunction_txt_jinbo.
        assertEquals(ShadowToast.getTextOfLatestToast(), startShow("1", "1", false).getString(R.string.plusfunction_txt_jinbo));
    }

    @Test
    public void aUserUnderReviewIsSentBack() {
        // With verify "2" the screen closes and toasts plusfunction_txt_verifing, though noplay is
        // null and the config asks for verification.
        Activity screen = startShow(null, "2", true);
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.plusfunction_txt_verifing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyWhenTheConfigSaysSo() {
        // With no verify value, the config flag alone decides: false keeps the screen open, and
        // true (next case) brings up a dialog instead.
        assertFalse(startShow(null, null, false).isFinishing());

        Activity screen = startShow(null, null, true);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The tv_ok button in that dialog starts IdentityActivity while the show screen itself
        // stays open.
        tip.findViewById(R.id.tv_ok).performClick();
        assertEquals(IdentityActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isFinishing());

        // Verify "0" with the flag on takes the same dialog path as null, and ll_cancel closes the
        // screen instead.
        screen = startShow(null, "0", true);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_cancel).performClick();
        assertTrue(screen.isFinishing());
    }
}

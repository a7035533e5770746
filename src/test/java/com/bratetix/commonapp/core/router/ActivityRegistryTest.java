/*
 * Tests the router registry that maps string keys to pages and fragments. createPage builds a page
 * whose start opens a screen carrying the given intent's extras, unknown keys fall back to the
 * about page, and registerPage or registerFragment make a key return that very instance. The
 * static pageCache and fragmentCache hold those registrations, so they are cleared after each test
 * to keep tests apart.
 */
package com.bratetix.commonapp.core.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.core.base.BaseFragment;
import com.bratetix.commonapp.core.base.BasePage;
import com.bratetix.commonapp.core.page.AboutPage;
import com.bratetix.commonapp.core.page.HotFragment;
import com.bratetix.commonapp.module.about.AboutActivity;
import com.bratetix.commonapp.module.balance.BalanceActivity;
import com.bratetix.commonapp.module.chat.ChatActivity;
import com.bratetix.commonapp.module.user.OtoUserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityRegistryTest {

    /**
     * A real started screen is needed so Robolectric records the intents the pages launch from it.
     */
    private final Activity from = Robolectric.buildActivity(AboutActivity.class).setup().get();

    @After
    public void forgetRegistrations() {
        // createPage and getFragment check these caches first; nulling them drops earlier
        // registrations.
        ActivityRegistry.pageCache = null;
        ActivityRegistry.fragmentCache = null;
    }

    /**
     * Starts the page for key from that screen and returns the intent it launched, or null if
     * none.
     */
    private Intent started(String key, Intent intent) {
        ActivityRegistry.createPage(key).start(from, intent);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void aPageOpensItsScreenWithTheExtras() {
        Intent intent = new Intent().putExtra("BALANCE_DEFAULT_INDEX", 0);
        Intent opened = started(ActivityRegistry.BALANCEACTIVITY, intent);
        assertEquals(BalanceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra("BALANCE_DEFAULT_INDEX", -1));
        // A literal key string works as well as the constant.
        assertEquals(ChatActivity.class.getName(), started("CHATACTIVITY", null).getComponent().getClassName());
        Intent user = started(ActivityRegistry.OTOINVITEDETAILACTIVITY, null);
        // The user-info screen opened for the invite-detail key must show its cover image.
        assertTrue(Robolectric.buildActivity(OtoUserInfoActivity.class, user).setup().get().findViewById(R.id.iv_cover).isShown());
    }

    @Test
    public void unknownKeysAndPagesWithoutAScreenOpenTheAboutScreen() {
        assertTrue(ActivityRegistry.createPage("no such page") instanceof AboutPage);
        // The lowercase spelling also yields an AboutPage, and the WELCOMEACTIVITY key opens the
        // about screen.
        assertTrue(ActivityRegistry.createPage("welcomeactivity") instanceof AboutPage);
        assertEquals(AboutActivity.class.getName(), started(ActivityRegistry.WELCOMEACTIVITY, null).getComponent().getClassName());
        // Each call builds a new page, even for the same unknown key.
        assertNotSame(ActivityRegistry.createPage("x"), ActivityRegistry.createPage("x"));
        // The map-location key yields null rather than the fallback page.
        assertNull(ActivityRegistry.createPage(ActivityRegistry.AMAPGETLOCATIONACTIVITY));
    }

    @Test
    public void aRegisteredPageWins() {
        BasePage chat = ActivityRegistry.createPage(ActivityRegistry.CHATACTIVITY);
        // A registered page is returned as is for its key, even for a key that otherwise gives
        // null, and starting it opens that page's screen.
        ActivityRegistry.registerPage(ActivityRegistry.BALANCEACTIVITY, chat);
        ActivityRegistry.registerPage(ActivityRegistry.AMAPGETLOCATIONACTIVITY, chat);
        assertSame(chat, ActivityRegistry.createPage(ActivityRegistry.BALANCEACTIVITY));
        assertSame(chat, ActivityRegistry.createPage(ActivityRegistry.AMAPGETLOCATIONACTIVITY));
        assertEquals(ChatActivity.class.getName(), started(ActivityRegistry.BALANCEACTIVITY, null).getComponent().getClassName());
    }

    @Test
    public void fragments() {
        BaseFragment hot = ActivityRegistry.getFragment(ActivityRegistry.HOTFRAGMENT);
        assertTrue(hot instanceof HotFragment);
        // Without a registration each lookup builds a fresh fragment.
        assertNotSame(hot, ActivityRegistry.getFragment(ActivityRegistry.HOTFRAGMENT));
        // A key that names no fragment gives null.
        assertNull(ActivityRegistry.getFragment("MAINACTIVITY"));
        ActivityRegistry.registerFragment(ActivityRegistry.HOTFRAGMENT, hot);
        ActivityRegistry.registerFragment("MAINACTIVITY", hot);
        assertSame(hot, ActivityRegistry.getFragment(ActivityRegistry.HOTFRAGMENT));
        assertSame(hot, ActivityRegistry.getFragment("MAINACTIVITY"));
        // Registering null removes the override, so lookups build fresh fragments again.
        ActivityRegistry.registerFragment(ActivityRegistry.HOTFRAGMENT, null);
        assertNotSame(hot, ActivityRegistry.getFragment(ActivityRegistry.HOTFRAGMENT));
    }
}

/*
 * Drives the fate home screen against the BackendServer, with flip and filter fees of 30 and 20
 * written to ConfigCache and a RoomService whose Publisher the screen previews on when the service
 * exists. The tests cover the first-run guide, the balance panel, the unread badge and the tabs;
 * paying for the gender filter and for the camera flip at most once a day; which Publisher
 * previews and who releases it; and the extras handed to FateLianMaiActivity and what that screen
 * shows once a user is matched. The fee paths check a short balance, a server refusal and no
 * answer.
 */
package com.bratetix.commonapp.module.fate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetix.agora.Publisher;
import com.bratetix.commonapp.AppTestBase;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.CacheStore;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.about.AboutActivity;
import com.bratetix.commonapp.module.balance.BalanceActivity;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.ShangMaiData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.widget.dialog.SaveTipCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Supplier;

public class FateMainActivityTest extends AppTestBase {

    private ServiceController<RoomService> room;
    private Publisher publisher;

    /**
     * JUnit runs AppTestBase's setup first, so the server and the signed-in user already exist
     * here.
     */
    @Before
    public void setUp() {
        ConfigCache config = new ConfigCache();
        config.flip_fee = 30;
        config.filter_fee = 20;
        CacheStore.write(app, config);
        // Creating the service gives it a Publisher before any screen opens.
        room = Robolectric.buildService(RoomService.class).create();
        publisher = room.get().getPublisher();
    }

    /**
     * Opens the home screen and confirms the guide if it shows, so the dialogs checked later are
     * the ones under test.
     */
    private FateMainActivity launch() {
        FateMainActivity home = open(FateMainActivity.class, null).get();
        if (ShadowDialog.getLatestDialog().isShowing()) {
            click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        }
        return home;
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    private static String text(FateMainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Starts a match and returns the extras FateLianMaiActivity is opened with. */
    private Intent match(FateMainActivity home) {
        // Starting a match must open FateLianMaiActivity; its extras carry the filter and the
        // camera side.
        click(home.getWindow().getDecorView(), R.id.tv_start);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FateLianMaiActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Opens the gender dialog and picks the option with the given id.
     */
    private void chooseGender(FateMainActivity home, int id) {
        click(home.getWindow().getDecorView(), R.id.tv_filter);
        click(ShadowDialog.getLatestDialog(), id);
    }

    @Test
    public void homeShowsTheBalanceTheGuideTheBalancePanelAndTheUnreadCount() {
        // The first open shows the guide; finishing without confirming shows it again on the next
        // open, while confirming with tv_ok stores that, so a third open shows no new dialog.
        FateMainActivity home = open(FateMainActivity.class, null).get();
        assertEquals("100", text(home, R.id.tv_balance));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        home.finish();
        FateMainActivity again = open(FateMainActivity.class, null).get();
        assertTrue(ShadowDialog.getLatestDialog() != guide && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        Dialog confirmed = ShadowDialog.getLatestDialog();
        open(FateMainActivity.class, null);
        assertSame(confirmed, ShadowDialog.getLatestDialog());

        // Tapping the balance shows the panel; back hides it without finishing the screen, and
        // tapping the panel itself hides it too.
        View panel = again.findViewById(R.id.balanceViewCL);
        click(panel.getRootView(), R.id.tv_balance);
        assertEquals(View.VISIBLE, panel.getVisibility());
        again.onBackPressed();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertFalse(again.isFinishing());
        click(panel.getRootView(), R.id.tv_balance);
        panel.performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        click(panel.getRootView(), R.id.tv_balance);
        // tv_charge opens the balance screen at tab index 0.
        click(panel, R.id.tv_charge);
        Intent charge = shadowOf(again).getNextStartedActivity();
        assertEquals(BalanceActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals(0, charge.getIntExtra("BALANCE_DEFAULT_INDEX", -1));

        // An unread count of 3 shows the badge with that number; 0 hides it.
        EventBus.getDefault().post(new TotalUnReadData(3));
        assertEquals("3", text(again, R.id.tv_unread));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_unread).getVisibility());
        EventBus.getDefault().post(new TotalUnReadData(0));
        assertEquals(View.GONE, again.findViewById(R.id.tv_unread).getVisibility());
        // The home tab opens the about screen; the fate tab is the current one and starts nothing.
        click(panel.getRootView(), R.id.tab_home);
        assertEquals(AboutActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        click(panel.getRootView(), R.id.tab_fate);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theFilterCostsTheFeeInTheBalance() {
        // A balance of 10 is below the filter fee of 20, so choosing a gender shows the recharge
        // dialog and the match carries no filter.
        signIn("1001", "10");
        FateMainActivity home = launch();
        chooseGender(home, R.id.tv_girl);
        Dialog recharge = ShadowDialog.getLatestDialog();
        click(recharge, R.id.tv_ok);
        assertEquals(BalanceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(match(home).getStringExtra("fate_filter"));

        // NotifyUserData with balance 20 refreshes the shown balance; 20 meets the fee, so the
        // filter is taken with a toast: girl gives 1, boy gives 0.
        EventBus.getDefault().post(new NotifyUserData(signIn("1001", "20")));
        assertEquals("20", text(home, R.id.tv_balance));
        chooseGender(home, R.id.tv_girl);
        assertEquals(home.getString(R.string.activity_fate_txt_6), ShadowToast.getTextOfLatestToast());
        assertEquals("1", match(home).getStringExtra("fate_filter"));
        chooseGender(home, R.id.tv_boy);
        assertEquals("0", match(home).getStringExtra("fate_filter"));
        // ShangMaiData resets the filter to empty, and picking ll_cancel in the gender dialog also
        // leaves it empty.
        EventBus.getDefault().post(new ShangMaiData());
        assertEquals("", match(home).getStringExtra("fate_filter"));
        chooseGender(home, R.id.tv_boy);
        chooseGender(home, R.id.ll_cancel);
        assertEquals("", match(home).getStringExtra("fate_filter"));
    }

    @Test
    public void aFlipIsPaidOnceADayThenFree() throws Exception {
        // No flip has been paid yet, so the tip asks for the fee of 30; confirming charges it, 100
        // minus 30 leaves 70 both on screen and in UserCache, and switches to the rear camera.
        FateMainActivity home = launch();
        Publisher.Engine engine = publisher.getEngine();
        click(home.getWindow().getDecorView(), R.id.tv_flip);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.activity_fate_txt_7, 30), ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        click(tip, R.id.tv_ok);
        await(() -> home.getString(R.string.activity_fate_txt_13).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("70", text(home, R.id.tv_balance));
        assertEquals("70", UserCache.getInstance().getCache().balance);
        assertFalse(engine.isFrontCamera());
        assertFalse(match(home).getBooleanExtra("is_camera_front", true));

        // A second flip on the same day shows no new tip and switches back to the front camera
        // without charging.
        click(home.getWindow().getDecorView(), R.id.tv_flip);
        assertSame(tip, ShadowDialog.getLatestDialog());
        assertTrue(engine.isFrontCamera());
        assertTrue(match(home).getBooleanExtra("is_camera_front", false));
    }

    @Test
    public void aFlipIsRefusedWhenTheBalanceIsShortTheServerSaysNoOrDoesNotAnswer() throws Exception {
        // The last paid flip is set to a day before now, so the fee is due again; 29 is below 30
        // and confirming opens the recharge dialog, recognised by its iv_cancel.
        SaveTipCache.saveCameraReverseTipTime(app, System.currentTimeMillis() - 86400000L);
        signIn("1001", "29");
        FateMainActivity home = launch();
        click(home.getWindow().getDecorView(), R.id.tv_flip);
        Dialog tip = ShadowDialog.getLatestDialog();
        click(tip, R.id.tv_ok);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel) != null);

        // For unknown user 9999 the server refuses with its own message, and with the server
        // stopped the no-result toast shows; neither case changes the balance or the front camera.
        EventBus.getDefault().post(new NotifyUserData(signIn("9999", "100")));
        click(home.getWindow().getDecorView(), R.id.tv_flip);
        click(tip, R.id.tv_ok);
        await(() -> "user not found".equals(ShadowToast.getTextOfLatestToast()));
        server.stop();
        click(home.getWindow().getDecorView(), R.id.tv_flip);
        click(tip, R.id.tv_ok);
        await(() -> home.getString(R.string.no_result).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100", text(home, R.id.tv_balance));
        assertTrue(publisher.getEngine().isFrontCamera());
    }

    @Test
    public void thePreviewRunsOnTheRoomPublisherWhichTheRoomKeeps() {
        // With the room service alive the screen previews on the room's Publisher, keeps
        // previewing across stop and resume, and leaves it unreleased when destroyed.
        ActivityController<FateMainActivity> home = open(FateMainActivity.class, null);
        assertTrue(publisher.getEngine().isPreviewing());
        home.pause().stop().resume();
        assertTrue(publisher.getEngine().isPreviewing());
        home.pause().stop().destroy();
        assertFalse(publisher.isReleased());
    }

    @Test
    public void withoutARoomTheScreenKeepsOnePreviewStopsItWhilePausedAndReleasesItWithTheScreen() {
        // Without a room the screen makes its own Publisher in mPublisher: pausing stops its
        // preview, resuming reuses it without adding a second preview view, and destroying the
        // screen releases it.
        room.destroy();
        ActivityController<FateMainActivity> home = open(FateMainActivity.class, null);
        FrameLayout preview = home.get().findViewById(R.id.glViewFL);
        Publisher own = ReflectionHelpers.getField(home.get(), "mPublisher");
        home.pause();
        assertFalse(own.getEngine().isPreviewing());
        home.stop().resume();
        assertSame(own, ReflectionHelpers.getField(home.get(), "mPublisher"));
        assertEquals(1, preview.getChildCount());
        assertTrue(own.getEngine().isPreviewing());
        home.pause().stop().destroy();
        assertTrue(own.isReleased());
    }

    @Test
    public void aMatchShowsWhoWasFoundAndTheHomeKeepsItsPublisher() throws Exception {
        // A boy filter and the front camera reach FateLianMaiActivity, which shows the matched
        // nickname and the camera side; destroying the home leaves the room Publisher unreleased.
        ActivityController<FateMainActivity> home = open(FateMainActivity.class, null);
        chooseGender(home.get(), R.id.tv_boy);
        FateLianMaiActivity lianMai = open(FateLianMaiActivity.class, match(home.get())).get();
        Supplier<String> shown = () -> ((TextView) lianMai.findViewById(R.id.tv_content)).getText().toString();
        await(() -> shown.get().contains("Max"));
        assertEquals(lianMai.getString(R.string.fate_matched, "Max", lianMai.getString(R.string.fate_camera_front)), shown.get());
        home.pause().stop().destroy();
        assertFalse(publisher.isReleased());
    }

    @Test
    public void aMatchTheServerRefusesShowsItsMessage() throws Exception {
        // Signed in as unknown user 9999, the match request is refused and the server's message is
        // toasted.
        signIn("9999", "100");
        open(FateLianMaiActivity.class, new Intent().putExtra("fate_filter", "1"));
        await(() -> "user not found".equals(ShadowToast.getTextOfLatestToast()));
    }
}

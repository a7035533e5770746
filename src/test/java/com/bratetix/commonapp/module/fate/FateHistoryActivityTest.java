/*
 * Drives the fate history screen against the BackendServer, where rv_top and rv_bottom show the
 * same entries and the entry selected in rv_top decides who ll_say_hi greets and who startcallCL
 * calls. The tests cover loading and selecting, the balance check before a call, refusing to greet
 * or call oneself, and deleting through a confirm dialog opened either from an item or by posting
 * FateDeleteHistoryEvent. Deletes are checked for success, a server refusal and no answer at all,
 * and after a delete on a later page the pager must return to the first entry.
 */
package com.bratetix.commonapp.module.fate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppTestBase;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.CacheStore;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.module.balance.BalanceActivity;
import com.bratetix.commonapp.module.chat.ChatActivity;
import com.bratetix.commonapp.module.fate.event.FateDeleteHistoryEvent;
import com.bratetix.commonapp.module.fate.pojo.FateHistoryItem;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.pojo.user.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class FateHistoryActivityTest extends AppTestBase {

    private FateHistoryActivity history;
    private RecyclerView top;
    private RecyclerView bottom;

    /**
     * Waits until both lists hold the expected number of entries from the server, then lets
     * delayed main-thread tasks run for a second.
     */
    private void openHistory(int entries) throws Exception {
        history = open(FateHistoryActivity.class, null).get();
        top = history.findViewById(R.id.rv_top);
        bottom = history.findViewById(R.id.rv_bottom);
        await(() -> top.getAdapter().getItemCount() == entries && bottom.getAdapter().getItemCount() == entries);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Only laid-out positions have a view holder; for others this throws a NullPointerException.
     */
    private View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks a view on the screen and returns the intent it started, or null if it started none.
     */
    private Intent click(int id) {
        history.findViewById(id).performClick();
        return shadowOf(history).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theHistoryLoadsAndTheChosenUserIsTheOneToGreet() throws Exception {
        openHistory(2);
        // The first entry starts selected, so greeting goes to user 1002 with that entry's
        // nickname and avatar path.
        assertTrue(item(top, 0).isSelected());
        Intent chat = click(R.id.ll_say_hi);
        assertOpens(ChatActivity.class, chat);
        assertEquals("1002", chat.getStringExtra("USERID"));
        assertEquals("Mia", chat.getStringExtra("NICKNAME"));
        assertEquals("/apis/avatar.php?uid=1002", chat.getStringExtra("AVATER"));

        item(top, 1).performClick();
        // Idling two seconds lets delayed work from the click finish before the selection is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(item(top, 1).isSelected());
        assertFalse(item(top, 0).isSelected());
        assertEquals("Zoe", click(R.id.ll_say_hi).getStringExtra("NICKNAME"));
    }

    @Test
    public void aCallNeedsTheBalanceForThePriceAndNotOneself() throws Exception {
        TxtCache txt = new TxtCache();
        txt.balance_name = " coins";
        CacheStore.write(app, txt);
        signIn("1001", "49");
        openHistory(2);
        // 49, 0 and the non-numeric many are all below the price of 50, so each call attempt shows
        // the recharge dialog, and iv_cancel closes it.
        for (String balance : new String[]{"49", "0", "many"}) {
            signIn("1001", balance);
            history.findViewById(R.id.startcallCL).performClick();
            Dialog recharge = ShadowDialog.getLatestDialog();
            assertTrue(recharge.isShowing());
            recharge.findViewById(R.id.iv_cancel).performClick();
            assertFalse(recharge.isShowing());
        }
        // tv_ok on the last recharge dialog opens the balance screen instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertOpens(BalanceActivity.class, shadowOf(history).getNextStartedActivity());

        // A balance equal to the price is enough: the call screen gets the price with the TxtCache
        // suffix, here 50 coins, plus the selected user, mode 5 and that user's room.
        signIn("1001", "50");
        Intent call = click(R.id.startcallCL);
        assertOpens(WatchLiveActivity.class, call);
        assertEquals("50 coins", call.getStringExtra("PRICE"));
        assertEquals("1002", ((User) call.getSerializableExtra("USERINFO")).id);
        assertEquals(5, call.getIntExtra("MODE2", 0));
        assertEquals("8002", call.getStringExtra("ROOMNUMBER"));

        // Signed in as 1002, the selected user is oneself, so greeting and calling only toast, and
        // calling starts nothing.
        signIn("1002", "500");
        click(R.id.ll_say_hi);
        assertEquals(history.getString(R.string.private_self_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(null, click(R.id.startcallCL));
        assertEquals(history.getString(R.string.OTO_tip_7), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAsksFirstThenReloadsWithoutTheEntry() throws Exception {
        openHistory(2);
        // Only the user id is set; it names the first entry, which is already deleted by the time
        // the event is posted.
        FateHistoryItem first = new FateHistoryItem();
        first.user = new User();
        first.user.id = "1002";
        // Deleting asks first; only tv_ok sends the request, after which both lists reload with
        // one entry and a toast confirms.
        item(bottom, 0).findViewById(R.id.iv_delete).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.tv_ok).performClick();
        await(() -> top.getAdapter().getItemCount() == 1);
        assertEquals(history.getString(R.string.activity_fate_history_tip_3), ShadowToast.getTextOfLatestToast());
        assertEquals("Zoe", click(R.id.ll_say_hi).getStringExtra("NICKNAME"));

        // Posting the event reopens the same tip dialog; the server's error text is toasted and
        // the remaining entry stays.
        EventBus.getDefault().post(new FateDeleteHistoryEvent(first));
        tip.findViewById(R.id.tv_ok).performClick();
        await(() -> "no such history".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, top.getAdapter().getItemCount());
    }

    @Test
    public void deletingOnALaterPageTakesThePagerBackToTheSelectedFirstEntry() throws Exception {
        // After a match with Max the history holds three entries.
        FateLianMaiActivity match = open(FateLianMaiActivity.class, new Intent().putExtra("fate_filter", "0")).get();
        await(() -> ((TextView) match.findViewById(R.id.tv_content)).getText().toString().contains("Max"));
        openHistory(3);
        item(top, 1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Deleting the second entry while it is selected; after the reload the bottom pager is
        // back at position 0 and Max, the first entry, is selected again.
        item(bottom, 1).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        await(() -> top.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, item(bottom, 0).getLeft());
        assertEquals("Max", click(R.id.ll_say_hi).getStringExtra("NICKNAME"));
        item(top, 1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Zoe", click(R.id.ll_say_hi).getStringExtra("NICKNAME"));
    }

    @Test
    public void withNoAnswerTheListsStay() throws Exception {
        openHistory(2);
        // With the server stopped the delete gets no answer: the no-result toast shows and both
        // lists keep their entries.
        server.stop();
        EventBus.getDefault().post(new FateDeleteHistoryEvent(new FateHistoryItem() {{
            user = new User();
        }}));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        await(() -> history.getString(R.string.no_result).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, top.getAdapter().getItemCount());
        assertNotNull(item(bottom, 0));
    }
}

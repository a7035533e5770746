/*
 * Tests the two push screens: NotifyActivity, a banner, and NotifyOtoInviteActivity, an incoming
 * one-to-one call invite. Each is started from an AboutActivity host with an "extraMap" JSON
 * string in its intent. Banner tests check the parsed name and content, that a tap opens
 * OtoUserInfoActivity, and that the screen finishes only after main-looper time has been idled.
 * Invite tests follow the app's in-call flag, the ringtone MediaPlayer read by reflection, and
 * caller and room data fetched over the network, which await waits for. They cover accept,
 * hang-up, a short balance, calling oneself and invites that lack a caller or room.
 */
package com.bratetix.commonapp.widget.activity.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.AppTestBase;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.ApiUrls;
import com.bratetix.commonapp.module.balance.BalanceActivity;
import com.bratetix.commonapp.module.oto.call.activity.OtoCallActivity;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.OtoUserInfoActivity;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.user.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class NotifyTest extends AppTestBase {

    /**
     * The screen the notify screens are started from. push starts them from it, and openNext takes
     * the result from it.
     */
    private Activity host;

    @Before
    public void setUp() {
        // Gives every MediaPlayer data source a 400 ms duration with no preparation delay, so the
        // invite's ringtone can be prepared and played. Without a provider ShadowMediaPlayer has
        // no media info for the source.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(400, 0));
        host = open(com.bratetix.commonapp.module.about.AboutActivity.class, null).get();
    }

    /**
     * Puts extraMap under "extraMap", even when it is null or not JSON, and starts the invite or
     * the banner through its own startFrom. It returns what openNext gives for the host.
     */
    private Activity push(boolean invite, String extraMap) {
        Intent intent = new Intent().putExtra("extraMap", extraMap);
        if (invite) {
            NotifyOtoInviteActivity.startFrom(host, intent);
        } else {
            NotifyActivity.startFrom(host, intent);
        }
        return openNext(host);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs the delayed work that falls due,
     * such as the banner's timed close; the tests step 600 ms at a time.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void theBannerShowsTheCallerAndATapOpensTheUserPage() throws Exception {
        // The extraMap fields feed the screen: title goes to tv_name, content to tv_content, and
        // userid is the id the tap passes on.
        Activity banner = push(false, "{\"userid\":\"1002\",\"title\":\"Mia\",\"content\":\"wants a video call\"}");
        assertEquals("Mia", text(banner, R.id.tv_name));
        assertEquals("wants a video call", text(banner, R.id.tv_content));
        ImageView avatar = banner.findViewById(R.id.iv_avatar);
        // The tap comes after the avatar has loaded and 600 ms have passed. The screen reports
        // finishing only after a second 600 ms step that follows the tap.
        await(() -> avatar.getDrawable() != null);
        idle(600);
        banner.findViewById(R.id.contentView).performClick();
        Intent user = shadowOf(banner).getNextStartedActivity();
        assertEquals(OtoUserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("1002", user.getStringExtra("USERID"));
        // THISCOVER is what ApiUrls.getAvatarUrl builds for id "1002" with null as its second
        // argument.
        assertEquals(ApiUrls.getAvatarUrl("1002", null), user.getStringExtra("THISCOVER"));
        idle(600);
        assertTrue(banner.isFinishing());

        // A null or non-JSON extraMap leaves the name empty rather than closing the banner.
        assertEquals("", text(push(false, null), R.id.tv_name));
        Activity other = push(false, "not json");
        assertEquals("", text(other, R.id.tv_name));
        // The first tap on parentCL does not finish this banner. It has finished only after 600
        // ms, a second tap and another 600 ms.
        other.findViewById(R.id.parentCL).performClick();
        assertFalse(other.isFinishing());
        idle(600);
        other.findViewById(R.id.parentCL).performClick();
        idle(600);
        assertTrue(other.isFinishing());
    }

    /**
     * Pushes an invite whose extraMap holds only the userid and checks that the app counts as in a
     * call from the start. It waits until the caller's name has filled in or the screen has
     * closed, so callers can assert either outcome.
     */
    private Activity invite(String userid) throws Exception {
        Activity invite = push(true, "{\"userid\":\"" + userid + "\"}");
        assertTrue(app.isInCall());
        await(() -> text(invite, R.id.tv_name).length() > 0 || invite.isFinishing());
        return invite;
    }

    /** Taps accept until the caller's room has come and the tap does something. */
    private Intent accept(Activity invite, Dialog before) throws Exception {
        await(() -> {
            invite.findViewById(R.id.tv_accept).performClick();
            // Any of three outcomes counts as the tap having acted: the screen finishing, a latest
            // dialog other than before, or any toast shown so far.
            return invite.isFinishing() || ShadowDialog.getLatestDialog() != before || ShadowToast.shownToastCount() > 0;
        });
        // This is null when the tap only showed a dialog or a toast, as the short-balance and
        // self-call cases expect.
        return shadowOf(invite).getNextStartedActivity();
    }

    @Test
    public void anInviteRingsAndAcceptHandsTheCallOver() throws Exception {
        Activity invite = invite("1002");
        assertEquals("Mia", text(invite, R.id.tv_name));
        // The price line is oto_price formatted with "50", the caller's rate in this data.
        assertEquals(invite.getString(R.string.oto_price, "50"), text(invite, R.id.tv_price));
        // The ringtone is read through the private mMediaPlayer field. It must play while the
        // invite is up, and the field is null after accept or hang-up.
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(invite, "mMediaPlayer")).isPlaying());
        assertEquals(invite.getString(R.string.oto_camera_on), text(invite, R.id.tv_camera));
        // An OtherUserData event for a different user, 1003, must leave this invite open.
        EventBus.getDefault().post(new OtherUserData("1003", null));
        assertFalse(invite.isFinishing());

        Intent call = accept(invite, ShadowDialog.getLatestDialog());
        assertEquals(OtoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("8002", call.getStringExtra("ROOMNUMBER"));
        RoomInfo room = (RoomInfo) call.getSerializableExtra("ROOMINFO");
        assertNull(room.room_top);
        assertEquals("9001", room.room_bottom);
        assertEquals("Mia", ((User) call.getSerializableExtra("USERINFO")).nickname);
        assertTrue(call.getBooleanExtra("is_from_oto_invite", false));
        assertTrue(call.getBooleanExtra("is_self_camera_on", false));
        assertEquals("50", call.getStringExtra("PRICE"));
        assertEquals(5, call.getIntExtra("MODE2", 0));
        assertNull(ReflectionHelpers.getField(invite, "mMediaPlayer"));
        assertTrue(invite.isFinishing());
        // The in-call flag stays set after the invite is destroyed. It clears only once the call
        // screen, opened with the same intent, has been closed and destroyed.
        destroy(invite);
        assertTrue(app.isInCall());

        Activity callScreen = open(OtoCallActivity.class, call).get();
        callScreen.findViewById(R.id.tv_content).performClick();
        assertTrue(callScreen.isFinishing());
        destroy(callScreen);
        assertFalse(app.isInCall());
    }

    @Test
    public void aShortBalanceOrOneselfCannotAcceptAndHangUpEndsTheInvite() throws Exception {
        // Balance "49" is one below the caller's price of 50, so accept shows the commen_tip2
        // dialog instead of starting a call.
        signIn("1001", "49");
        Activity invite = invite("1002");
        assertNull(accept(invite, ShadowDialog.getLatestDialog()));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(invite.getString(R.string.commen_tip2), ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        // tv_ok in that dialog opens BalanceActivity and dismisses the dialog.
        tip.findViewById(R.id.tv_ok).performClick();
        assertEquals(BalanceActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
        assertFalse(tip.isShowing());

        // Hang-up nulls the ringtone field and closes the screen, and destroying it clears the
        // in-call flag.
        invite.findViewById(R.id.tv_hangup).performClick();
        assertNull(ReflectionHelpers.getField(invite, "mMediaPlayer"));
        assertTrue(invite.isFinishing());
        destroy(invite);
        assertFalse(app.isInCall());

        // An invite from one's own id 1001 loads, but accepting only toasts OTO_tip_7.
        Activity self = invite("1001");
        assertNull(accept(self, ShadowDialog.getLatestDialog()));
        assertEquals(self.getString(R.string.OTO_tip_7), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInviteWithoutACallerOrRoomCloses() throws Exception {
        // An empty object, a non-JSON string and a missing extraMap all give no caller id. The
        // invite has finished by the time push returns, and the app is left out of a call.
        for (String extraMap : new String[]{"{}", "oops", null}) {
            Activity invite = push(true, extraMap);
            assertTrue(invite.isFinishing());
            destroy(invite);
            assertFalse(app.isInCall());
        }
        // Caller 9999 is not known, so the invite closes with the notify_oto_invite_hint toast,
        // and its ringtone field is null after destroy.
        Activity unknown = invite("9999");
        assertTrue(unknown.isFinishing());
        assertEquals(unknown.getString(R.string.notify_oto_invite_hint), ShadowToast.getTextOfLatestToast());
        destroy(unknown);
        assertNull(ReflectionHelpers.getField(unknown, "mMediaPlayer"));

        // Only webBaseUrl is moved, to port 1 on localhost where nothing is expected to listen.
        // The request that uses it fails, and the invite closes with the net_exception toast.
        ApiUrls.webBaseUrl = "http://127.0.0.1:1/";
        Activity noRoom = invite("1002");
        await(noRoom::isFinishing);
        assertEquals(noRoom.getString(R.string.net_exception), ShadowToast.getTextOfLatestToast());
    }
}

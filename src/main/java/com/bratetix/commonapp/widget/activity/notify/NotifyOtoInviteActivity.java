/*
 * Shows an incoming one-to-one video call invite with a ringing tune, and either starts the call
 * screen or closes. afterOnCreate checks the sender id from the "extraMap" JSON, marks the app as
 * in a call and asks UserHelper for the sender. The answer comes back through EventBus in
 * onRemoteUserResult, which starts the ringing and then requests the room info. Accept on the
 * receive view starts the call only after both requests have filled mRemoteUser and mRoomInfo, and
 * only if the user's balance covers the sender's price. onDestroy clears the in-call flag unless
 * startVideoCall succeeded.
 */
package com.bratetix.commonapp.widget.activity.notify;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.ApiUrls;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.core.router.ActivityRegistry;
import com.bratetix.commonapp.module.oto.call.activity.OtoCallActivity;
import com.bratetix.commonapp.module.oto.call.view.OtoCallReceiveView;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.HttpRequester;
import com.bratetix.commonapp.util.HttpRequester.Params;

import lib.common.widget.dialog.tip.TipDialog;

import java.io.IOException;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.SimpleCallback;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NotifyOtoInviteActivity extends BaseTransActivity {

    private FrameLayout parentFL;
    private OtoCallReceiveView receiveView;

    //支持的模式
    public static int MODE_1V1_INVITE = 1;//1v1邀请

    private int mMode;

    //userid:用户id title:昵称 content:内容

    private String mRemoteId;
    private String mTitle;
    private String mContent;

    /**
     * Set by onRemoteUserResult; startVideoCall refuses to run while it is null.
     */
    private User mRemoteUser;
    /**
     * Filled only by a successful room info response; until then, Accept does nothing.
     */
    private RoomInfo mRoomInfo;
    /**
     * Created lazily by playBGM and released and nulled by stopBGM, so null means no ringing.
     */
    private MediaPlayer mMediaPlayer;

    private UserHelper userHelper;
    /**
     * Kept in step with the panel's camera toggle and passed to the call screen as
     * "is_self_camera_on".
     */
    private boolean isSelfCameraOn = false;
    private boolean isSelfHungUp = false;
    /**
     * Set to true only after OtoCallActivity has been started; onDestroy reads it to decide
     * whether to clear the app's in-call flag.
     */
    private boolean isStartCallOk = false;//是否成功开始视频通话，如果不成功，表示还是在当前页面

    public static void startFrom(Context context, Intent in) {
        if (in == null) {
            in = new Intent();
        }
        in.setClass(context, NotifyOtoInviteActivity.class);
        context.startActivity(in);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Falls back to MODE_1V1_INVITE when the extra is absent; that is the only mode that sets
        // a layout.
        mMode = intent.getIntExtra("MODE", MODE_1V1_INVITE);
        // If the JSON is missing or cannot be parsed, mRemoteId stays null and afterOnCreate
        // closes the page.
        String extraMap = intent.getStringExtra("extraMap");
        if (extraMap == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(extraMap);
            mRemoteId = jsonObject.optString("userid");
            mTitle = jsonObject.optString("title");
            mContent = jsonObject.optString("content");
        } catch (JSONException e) {
        }

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        if (mMode == MODE_1V1_INVITE) {
            setContentView(R.layout.activity_notify_oto_invite);
        }

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        parentFL = findViewById(R.id.parentFL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Runs before afterOnCreate, so the panel is first built with isSelfCameraOn still false,
        // and afterOnCreate then applies the resource default.
        addReceiveView();
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {


        if (StringUtil.isEmptyOrNull(mRemoteId)) {
            finish();
            return;
        }

        // Set only after the id check, but onDestroy clears it in both cases, because
        // isStartCallOk is still false there.
        App.getApp().setInCall(true);//同一时间，只有一个视频或者音频通话
        // The default camera state comes from a flavor resource, is shown on the panel and is
        // passed on to the call screen.
        isSelfCameraOn = this.getResources().getBoolean(R.bool.flav_oto_video_def_on);
        receiveView.setSelfCameraOn(isSelfCameraOn);
        queryRemoteUser();
    }

    private void queryRemoteUser() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.queryUser(mRemoteId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteUserResult(OtherUserData data) {
        // Events for other users are ignored, so lookups started elsewhere do not affect this
        // page.
        if (!mRemoteId.equals(data.userid)) {
            return;
        }
        // Ringing starts before the null check, so a failed lookup rings briefly until finish()
        // leads to onDestroy, which stops it.
        playBGM();
        if (data.user == null) {
            showToastShort(R.string.notify_oto_invite_hint);
            finish();
            return;
        }
        mRemoteUser = data.user;
        if (receiveView != null) {
            receiveView.bind(mRemoteUser, mRemoteUser.onetoone_money);
        }
        getRoomInfo();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    public void getRoomInfo() {
        final Params params = new Params();
        params.setAction(ApiUrls.getRoomInfoPath);
        // Asks for the room numbered by the sender's haoma, on behalf of the logged-in user's
        // usernumber.
        params.put("roomnumber", mRemoteUser.haoma);
        params.put("usernumber", UserCache.getInstance().getCache().usernumber);
        HttpRequester.getInstance(getApplication()).post(ApiUrls.webBaseUrl + ApiUrls.apiIndexPath, params, new SimpleCallback() {

            @Override
            public void onFailure(CallMessage call, Throwable e) {
                dismissProgress();
                showNetException();
                finish();
            }

            @Override
            public void onResponse(CallMessage call, String body) {
                dismissProgress();
                try {
                    RoomInfo roomInfo = new Gson().fromJson(body, RoomInfo.class);
                    // If the room_bottom or room_top slot holds the sender's own haoma, that slot
                    // is cleared. For example, with haoma "1001" and room_top "1001", room_top
                    // becomes null.
                    if (!StringUtil.isEmptyOrNull(roomInfo.room_bottom)) {
                        if (mRemoteUser.haoma.equals(roomInfo.room_bottom)) {
                            roomInfo.room_bottom = null;
                        }
                    }
                    if (!StringUtil.isEmptyOrNull(roomInfo.room_top)) {
                        if (mRemoteUser.haoma.equals(roomInfo.room_top)) {
                            roomInfo.room_top = null;
                        }
                    }
                    mRoomInfo = roomInfo;
                } catch (Exception e) {
                    showJsonError();
                    HttpRequester.getInstance(getApplication()).saveErrorLog(call, body);
                    finish();
                }


            }
        });
    }

    private void showRechargeDialog() {
        // Built once and kept in commonDialog; the isShowing check below stops repeated Accept
        // taps from stacking dialogs.
        if (commonDialog == null) {
            commonDialog = new TipDialog(this, R.style.dialog, new TipDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_ok:
                            // Opens the balance page; this page stays open underneath, so the user
                            // can come back and accept again.
                            ActivityRegistry.createPage(ActivityRegistry.BALANCEACTIVITY).start(NotifyOtoInviteActivity.this, null);
                            commonDialog.dismiss();
                            break;
                        case R.id.ll_cancel:
                            commonDialog.dismiss();
                            break;
                    }
                }
            }, getResources().getString(R.string.commen_tip1),
                    getResources().getString(R.string.commen_tip2),
                    getResources().getString(R.string.commen_cancle1), "",
                    getResources().getString(R.string.commen_ok1));
        }
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    private TipDialog commonDialog;//可复用的对话框

    private void addReceiveView() {
        receiveView = new OtoCallReceiveView(this);
        receiveView.setIsCall(false);
        parentFL.addView(receiveView);
        receiveView.setSelfCameraOn(isSelfCameraOn);
        receiveView.setListener(new OtoCallReceiveView.Listener() {
            @Override
            public void onCameraChanged(boolean isOn) {
                // Records the panel's toggle so that startVideoCall passes on the user's latest
                // choice.
                isSelfCameraOn = isOn;
            }

            @Override
            public void onAccept() {
                startVideoCall();
            }

            @Override
            public void onHangUp() {
                // Ringing stops at once, before the screen closes.
                isSelfHungUp = true;
                stopBGM();
                finish();
            }
        });
    }

    private void removeReceiveView() {
        if (receiveView != null) {
            parentFL.removeView(receiveView);
            receiveView = null;
        }
    }

    //开始视频通话
    private void startVideoCall() {
        // Reset first, so an early return leaves the flag false and onDestroy still clears the
        // in-call state.
        this.isStartCallOk = false;
        // Accept pressed before the user or room request has finished is ignored without any
        // message.
        if (mRemoteUser == null) {
            return;
        }
        if (mRoomInfo == null) {
            return;
        }
        if (mRemoteId.equals(UserCache.getInstance().getCache().userid)) {
            showToastShort(getResources().getString(R.string.OTO_tip_7));
            return;//不能跟自己通话
        }
        try {
            // Both values are parsed as whole numbers. A balance of "50" against a price of "80"
            // opens the recharge dialog. A balance of "100" passes.
            if (Long.parseLong(UserCache.getInstance().getCache().balance) < Long
                    .parseLong(mRemoteUser.onetoone_money)) {
                showRechargeDialog();
                return;
            }
        } catch (NumberFormatException e) {
            // A non-numeric or null balance or price is handled like a shortfall.
            showRechargeDialog();
            return;
        }

        // The ringing must stop here, because a successful start finishes this page and the call
        // screen opens right away.
        stopBGM();

        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRemoteUser.haoma);
        intent.putExtra("ROOMINFO", mRoomInfo);
        intent.putExtra("USERINFO", mRemoteUser);
        intent.putExtra("is_from_oto_invite", true);
        intent.putExtra("is_self_camera_on", isSelfCameraOn);
        // The price text is the sender's amount followed by the currency name from TxtCache, for
        // example "80" plus that name.
        intent.putExtra("PRICE",mRemoteUser.onetoone_money + TxtCache.getCache(getApplication()).balance_name);
        intent.putExtra("MODE2", 5);
        OtoCallActivity.startFrom(this, intent);
        // Setting this before finish() makes onDestroy leave the in-call flag set for the call
        // screen.
        this.isStartCallOk = true;
        this.overridePendingTransition(R.anim.activity_in_alpha,R.anim.activity_out_alpha);
        finish();
    }

    /**
     * Reuses the existing player by resetting it and loads the bundled asset every time. An
     * IOException is swallowed, which leaves the page silent.
     */
    private void playBGM() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
                playBGM();
            }
        }
        try {
            mMediaPlayer.reset();
            AssetFileDescriptor afd = getAssets().openFd("music/oto_connecting_bgm.mp3");
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.prepare();
            mMediaPlayer.setVolume(1.0f, 1.0f);
            mMediaPlayer.start();
            // Restarting from the completion callback loops the tune until stopBGM releases the
            // player.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playBGM();
                }
            });
        } catch (IOException e) {

        }
    }

    /**
     * Errors from stop or release are ignored, and the field is cleared anyway, so a second call
     * does nothing.
     */
    private void stopBGM() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            } catch (Exception e) {

            }
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers before super.onCreate, so the subscriber exists before the base class's create
        // work runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops any ringing left on by any exit path, such as the system back button or a failed
        // lookup.
        stopBGM();
        super.onDestroy();
        if (!this.isStartCallOk) {
            App.getApp().setInCall(false);//同一时间，只有一个视频或者音频通话
        }
    }
}

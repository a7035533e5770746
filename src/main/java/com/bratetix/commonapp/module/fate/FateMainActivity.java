/*
 * Runs a main tab screen that shows a live camera preview from a Publisher engine on a
 * GLSurfaceView, lets the user pay coin fees for a gender filter or a camera flip, and opens a
 * matching screen with the chosen filter and camera side. The lifecycle drives the preview:
 * onResumed builds or reuses the publisher and view and starts the camera, onPause and onStop
 * pause and stop it, and onDestroy removes the view and may release the screen's own publisher.
 * EventBus handlers on the main thread bring in unread counts, user updates, flip payment results,
 * match success and recharge requests. The user balance is a string in the shared UserCache,
 * parsed to an int whenever a fee is checked or subtracted.
 */
package com.bratetix.commonapp.module.fate;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetix.agora.Publisher;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.ApiUrls;
import com.bratetix.commonapp.application.activity.BaseMainNoTitleActivity;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.pushvideo.PushParamCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.core.router.ActivityRegistry;
import com.bratetix.commonapp.module.fate.event.FateFlipPayEvent;
import com.bratetix.commonapp.module.fate.event.MatchSuccessEvent;
import com.bratetix.commonapp.module.fate.event.ShowRechargeEvent;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.module.message.MessageUtil;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.ShangMaiData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.widget.dialog.GenderDialog;
import com.bratetix.commonapp.widget.dialog.GuideTipDialog;
import com.bratetix.commonapp.widget.dialog.SaveTipCache;
import com.bratetix.commonapp.widget.dialog.TipDialog;
import support.common.app.base.stats.StatsManager;
import support.common.app.base.dialog.RechargeDialog;

import lib.util.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FateMainActivity extends BaseMainNoTitleActivity {
    private FrameLayout glViewFL;
    private MainBottomView mainBottomView;
    private MainBottomView_B mainBottomView_B;
    /**
     * Created in initPush and set back to null by releasePush, so the next initPush adds a fresh
     * view to glViewFL.
     */
    protected GLSurfaceView mGLView;
    /**
     * Points at whichever publisher initPush chose last, either the RoomService's or
     * mOwnPublisher; every engine call in this screen goes through it.
     */
    private Publisher mPublisher;
    /**
     * Created at most once per activity, and it is the only publisher releasePush releases.
     */
    private Publisher mOwnPublisher;
    private PushParamCache mPushParam;
    /**
     * Set by onMatchSuccessEvent; while true, releasePush removes the view but leaves the
     * publisher alone.
     */
    private boolean isStartShow = false;
    /**
     * Starts true and is flipped by toggleCamera, then passed to the matching screen as
     * is_camera_front.
     */
    private boolean isCameraFront = true;
    private boolean isStartPush = false;
    private boolean isStopPush = false;
    private TextView tv_balance;
    private UserCache mUserInfo;
    private ConfigCache configCache;
    private View balanceViewCL;
    private GuideTipDialog guideTipDialog;
    private GenderDialog genderDialog;
    private TipDialog cameraTip;
    private FateHelper fateHelper;
    /**
     * Set when ShangMaiData arrives; showGenderDialog hands it to the dialog once and then clears
     * it.
     */
    private boolean isFilterReset;
    /**
     * Null before any choice, empty after a cancel or reset, "0" when boy was picked and "1" for
     * any other paid choice; sent as fate_filter.
     */
    private String filter;
    private RechargeDialog reChargeTipDialog;

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // Either bottom view may be missing from the layout, which is why every later use
        // null-checks both.
        glViewFL = findViewById(R.id.glViewFL);
        mainBottomView = findViewById(R.id.mainBottom);
        mainBottomView_B = findViewById(R.id.mainBottom_B);
        balanceViewCL = findViewById(R.id.balanceViewCL);
        tv_balance = findViewById(R.id.tv_balance);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (mainBottomView != null) {
            mainBottomView.setListener();
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.setListener();
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (mainBottomView != null) {
            mainBottomView.init(getApplication(), this);
            // Both bars get the same index so they agree whichever one the layout holds.
            mainBottomView.setCurrentIndex(4);
        }

        if (mainBottomView_B != null) {
            mainBottomView_B.init(getApplication(), this);
            mainBottomView_B.setCurrentIndex(4);
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // mUserInfo has to be set before showBalance, which reads its balance without a null
        // check.
        mUserInfo = UserCache.getInstance();
        configCache = ConfigCache.getCache(getApplication());
        showBalance();
        checkGuideTip();
    }

    private void checkGuideTip() {
        // The guide shows only while the saved flag is on; confirming saves false, so later calls
        // return here, while closing without confirming keeps the flag.
        if (!SaveTipCache.getShowGuideTip(getApplication())) {
            return;
        }
        if (guideTipDialog == null) {
            guideTipDialog = new GuideTipDialog(this);
        }
        // The listener is set on every call, replacing the one on the reused dialog.
        guideTipDialog.setListener(new GuideTipDialog.GuideTipDialogListener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                SaveTipCache.saveShowGuideTip(FateMainActivity.this.getApplication(), false);
            }
        });
        guideTipDialog.show();
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fate_main);
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        MessageUtil.clearUnread();
        isStartShow = false;
        // Every resume clears isStartShow, re-inits the publisher and, when the screen has none,
        // adds a GLSurfaceView to glViewFL before the preview restarts.
        initPush();
        resumePush();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps the stream running; only onStop stops it.
        pausePush();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPush();
    }

    @Override
    protected void onDestroy() {
        releasePush();
        super.onDestroy();
    }

    private void initPush() {
        mPushParam = PushParamCache.getCache(getApplication());
        // The running RoomService's publisher is reused, so its engine is shared rather than a
        // second one being created. Otherwise the screen's own publisher is made once and kept.
        if (RoomService.isRunning()) {
            mPublisher = RoomService.getInstance().getPublisher();
        } else {
            if (mOwnPublisher == null) {
                mOwnPublisher = Publisher.create(getApplicationContext());
            }
            mPublisher = mOwnPublisher;
        }
        // init runs on every resume, also when the publisher is the shared one from RoomService.
        mPublisher.init();
        if (mGLView == null) {
            mGLView = new GLSurfaceView(this);
            mGLView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            glViewFL.addView(mGLView);
        }
        // The preview target is set again on each resume because mPublisher may have switched
        // between the service's and the own publisher since the last one.
        mPublisher.getEngine().setDisplayPreview(mGLView);
    }

    private void startPush() {
        if (mPublisher != null) {
            isStartPush = true;
            mPublisher.getEngine().startStream();
        }
    }

    private void stopPush() {
        if (mPublisher != null) {
            isStopPush = true;
            // stopStream is called only when the publisher reports it started, so an idle engine
            // is left as it is.
            if (mPublisher.isStarted()) {
                mPublisher.getEngine().stopStream();
            }
        }
    }

    private void resumePush() {
        // The camera preview starts before the engine resumes, the reverse of the order in
        // pausePush.
        if (mPublisher != null) {
            mPublisher.getEngine().startCameraPreview();
            mPublisher.getEngine().onResume();
            mPublisher.getEngine().setEnableRepeatLastFrame(false);
        }
    }

    private void pausePush() {
        if (mPublisher != null) {
            // The engine repeats the last frame while paused; resumePush turns this back off.
            mPublisher.getEngine().setEnableRepeatLastFrame(true);
            mPublisher.getEngine().onPause();
            mPublisher.getEngine().stopCameraPreview();
        }
    }

    private void releasePush() {
        // Called from both onDestroy and onMatchSuccessEvent; the view is removed in both cases,
        // even when the publisher is kept.
        if (glViewFL != null && mGLView != null) {
            glViewFL.removeView(mGLView);
            mGLView = null;
        }
        // the publisher stays alive once a match has started the show; the RoomService's
        // publisher is the service's to release
        if (isStartShow) {
            return;
        }
        if (mOwnPublisher != null) {
            mOwnPublisher.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData total) {
        // The same unread count goes to whichever bottom bars exist.
        if (mainBottomView != null) {
            mainBottomView.setMsgUnRead(total.unread);
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.setMsgUnRead(total.unread);
        }
    }

    public void clickCameraView(View view) {
        // Passes the current filter and camera side; if no filter was ever chosen, the extra is
        // null.
        Intent intent = new Intent(FateMainActivity.this, FateLianMaiActivity.class);
        intent.putExtra("fate_filter", filter);
        intent.putExtra("is_camera_front", isCameraFront);
        startActivity(intent);
        // The numeric id and string label go to StatsManager as one event.
        StatsManager.getInstance().onEvent(this, 55, "fate-55");
    }

    public void clickHistory(View view) {
        startActivity(new Intent(FateMainActivity.this, FateHistoryActivity.class));
        StatsManager.getInstance().onEvent(this, 52, "history-52");
    }

    public void clickBalance(View view) {
        showBalanceView();
        StatsManager.getInstance().onEvent(this, 51, "balance-51");
    }

    public void clickFilter(View view) {
        showGenderDialog();
        StatsManager.getInstance().onEvent(this, 53, "select-53");
    }

    public void clickCameraReverse(View view) {
        long current = System.currentTimeMillis();
        long lastTime = SaveTipCache.getShowCameraReverseTipTime(getApplication());
        // A flip is free on the same day as the last saved paid flip; otherwise the fee tip is
        // shown first. Example: paid at 10:00, a second flip at 18:00 that day calls toggleCamera
        // directly, while the next day shows the tip.
        boolean isSameDay = DateUtil.isSameDay(current, lastTime);
        if (isSameDay) {
            toggleCamera();
        } else {
            showCameraTip();
        }
        StatsManager.getInstance().onEvent(this, 54, "flip-54");
    }

    private void showCameraTip() {
        // The dialog and its listener are built once; the title is refreshed on each show, so a
        // changed flip_fee appears.
        if (cameraTip == null) {
            cameraTip = new TipDialog(this);
            cameraTip.setListener(new TipDialog.TipDialogListener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    // mUserInfo.balance must be a decimal integer string, because Integer.parseInt
                    // throws on anything else. The fee is only checked here; the server charges it
                    // in pay().
                    int myBalance = Integer.parseInt(mUserInfo.balance);
                    // Example: balance "30" with flip_fee 50 opens recharge; balance "50" passes,
                    // since only a strictly smaller balance is refused.
                    if (myBalance < configCache.flip_fee) {
                        showRechargeDialog();
                        return;
                    }
                    flipPay();
                }
            });
        }
        cameraTip.setTitle(String.format(getString(R.string.activity_fate_txt_7), configCache.flip_fee));
        cameraTip.setContent(getString(R.string.activity_fate_txt_8));
        cameraTip.show();
    }

    private void flipPay() {
        if (fateHelper == null) {
            fateHelper = new FateHelper(getApplication());
        }
        // The activity hash code tags the request so onFateFlipPayEvent can pick out the result
        // meant for this instance.
        fateHelper.setHashCode(hashCode());
        fateHelper.pay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFateFlipPayEvent(FateFlipPayEvent event) {
        // Results tagged with another hash code belong to a different sender and are dropped.
        if (event.hashCode != hashCode()) {
            return;
        }
        ResponseResult result = event.result;
        if (result == null) {
            showToastShort(getString(R.string.no_result));
            return;
        }
        // On success the fee is subtracted locally: balance "80" with flip_fee 50 becomes "30" and
        // is saved, the flip time is stored so further flips that day are free, and the camera
        // switches.
        if (result.getApi_code().equals(ApiUrls.successCode)) {
            int myBalance = Integer.parseInt(mUserInfo.balance);
            changeBalance(myBalance - configCache.flip_fee);
            long curTime = System.currentTimeMillis();
            SaveTipCache.saveCameraReverseTipTime(getApplication(), curTime);
            toggleCamera();
            showToastShort(R.string.activity_fate_txt_13);
        } else {
            // On failure the server's message is shown, and the balance and saved flip time stay
            // unchanged.
            showToastShort(event.result.getApi_msg());
        }
    }

    private void changeBalance(int balance) {
        // Stored back as a decimal string so later Integer.parseInt calls can read it, then saved
        // and redisplayed.
        mUserInfo.balance = "" + balance;
        UserCache.getInstance().saveCache(mUserInfo);
        showBalance();
    }

    private void showGenderDialog() {

        if (genderDialog == null) {
            // filter_fee is passed only when the dialog is first built, so a later change to the
            // fee does not reach it.
            genderDialog = new GenderDialog(this, configCache.filter_fee);
            genderDialog.setListener(new GenderDialog.GenderDialogListener() {
                @Override
                public void onSelected(boolean cancel, boolean boy, boolean girl) {
                    super.onSelected(cancel, boy, girl);
                    // Cancel clears the filter without any balance check.
                    if (cancel) {
                        filter = "";
                    } else {
                        // The balance is only checked here, not reduced. Example: filter_fee 20
                        // with balance "10" opens recharge and leaves filter as it was.
                        int myBalance = Integer.parseInt(mUserInfo.balance);
                        if (myBalance < configCache.filter_fee) {
                            showRechargeDialog();
                            return;
                        } else {
                            showToastLong(getString(R.string.activity_fate_txt_6));
                            if (boy) {
                                filter = "0";
                            } else {
                                filter = "1";
                            }
                        }
                    }
                }
            });
        }
        // A pending reset is handed to the dialog once and then cleared, so only the first show
        // after ShangMaiData resets it.
        genderDialog.setReset(isFilterReset);
        if (isFilterReset) {
            isFilterReset = false;
        }
        genderDialog.show();
    }

    private void toggleCamera() {
        if (mPublisher != null) {
            // The flag flips only when there is a publisher to switch, keeping it in step with the
            // engine.
            isCameraFront = !isCameraFront;
            mPublisher.getEngine().switchCamera();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(NotifyUserData data) {
        // Replaces the held cache object, so later fee checks parse the new balance.
        this.mUserInfo = data.userCache;
        showBalance();
    }

    private void showBalance() {
        if (tv_balance != null) {
            tv_balance.setText(mUserInfo.balance);
        }
    }

    private void showBalanceView() {
        if (balanceViewCL != null) {
            balanceViewCL.setVisibility(View.VISIBLE);
        }
    }

    private void hideBalanceView() {
        // Unlike showBalanceView there is no null check, so balanceViewCL must exist in the layout
        // here and in onBackPressed.
        balanceViewCL.setVisibility(View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShangMaiData(ShangMaiData data) {
        // Clears the filter now and marks the gender dialog to reset on its next show.
        isFilterReset = true;
        filter = "";
    }

    public void clickBalanceView(View v) {
        hideBalanceView();
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible balance panel; only a later press leaves the screen.
        if (balanceViewCL.getVisibility() == View.VISIBLE) {
            hideBalanceView();
            return;
        }

        super.onBackPressed();
    }

    public void goCharge(View view) {
        goBalanceActivity();
    }

    private void goBalanceActivity() {
        Intent intent = new Intent();
        // Index 0 is passed as the balance page's default index.
        intent.putExtra("BALANCE_DEFAULT_INDEX", 0);
        ActivityRegistry.createPage(ActivityRegistry.BALANCEACTIVITY).start(this, intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchSuccessEvent(MatchSuccessEvent event) {
        // Must be set before releasePush, which reads it; in the other order the own publisher
        // would be released.
        isStartShow = true;
        releasePush();
    }

    private void showRechargeDialog() {
        // A new dialog is built on each call and replaces the field, so the cancel handler
        // dismisses the most recent one.
        reChargeTipDialog = new RechargeDialog(this, R.style.dialog, new RechargeDialog.RechargeDialogListener() {
            @Override
            public void onViewClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_cancel) {
                    reChargeTipDialog.dismiss();
                    StatsManager.getInstance().onEvent(FateMainActivity.this, 512, "cancel-512");
                } else if (id == R.id.tv_ok) {
                    // Confirm opens the balance page without dismissing the dialog.
                    goBalanceActivity();
                    StatsManager.getInstance().onEvent(FateMainActivity.this, 511, "fate_charge-511");
                }
            }
        });
        reChargeTipDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowRechargeEvent(ShowRechargeEvent event) {
        showRechargeDialog();
    }
}

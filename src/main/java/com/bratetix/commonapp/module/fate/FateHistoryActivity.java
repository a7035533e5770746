/*
 * Shows a history of users as two horizontal lists that hold the same items in the same order: a
 * top strip with a highlighted entry and a bottom pager that snaps one entry at a time. FateHelper
 * loads and deletes the history, and the handlers below receive the load and delete results as
 * EventBus events on the main thread. A successful load refills both lists and preselects the
 * first entry. The selected entry's user fills mUserInfo, mUserId and mPrice, which the chat and
 * call actions read. The activity subscribes in onCreate and unsubscribes in onDestroy.
 */
package com.bratetix.commonapp.module.fate;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.ApiUrls;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.core.router.ActivityRegistry;
import com.bratetix.commonapp.module.fate.adapter.HistoryListAdapter;
import com.bratetix.commonapp.module.fate.event.ClickBottomHistoryEvent;
import com.bratetix.commonapp.module.fate.event.ClickTopHistoryEvent;
import com.bratetix.commonapp.module.fate.event.FateDeleteHistoryEvent;
import com.bratetix.commonapp.module.fate.event.FateHistoryDelResultEvent;
import com.bratetix.commonapp.module.fate.event.FateHistoryEvent;
import com.bratetix.commonapp.module.fate.pojo.FateHistoryItem;
import com.bratetix.commonapp.module.room.RoomEnterHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.livelist.RoomInfo;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.dialog.TipDialog;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import support.common.app.base.stats.StatsManager;
import support.common.app.base.dialog.RechargeDialog;

public class FateHistoryActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private MyRecyclerView rv_top;
    private MyRecyclerView rv_bottom;
    private ConstraintLayout startcallCL;
    private LinearLayout ll_say_hi;
    /**
     * Top and bottom lists get the same items after each successful load, so an index in one is
     * valid in the other; only the top items have their selected flag changed here.
     */
    private ArrayList<FateHistoryItem> mListTop;
    private ArrayList<FateHistoryItem> mListBottom;
    private HistoryListAdapter mAdapter;
    private HistoryListAdapter mAdapterBottom;

    private PagerSnapHelper pagerSnapHelper;

    /**
     * Created on first use by whichever of queryHistory or deleteHistoryItem runs first, then
     * reused.
     */
    private FateHelper fateHelper;

    private TipDialog deleteTip;
    private RechargeDialog reChargeTipDialog;
    /**
     * Set through setUserInfo from the selected entry's user; when a load returns no entries only
     * mUserInfo is cleared and this keeps its old value, which is why chat and startVideoCall
     * check mUserInfo first.
     */
    private String mUserId;
    /**
     * Price of a one-to-one call as a string; startVideoCall parses it as a long.
     */
    private String mPrice;
    private RoomInfo roomInfo;
    private User mUserInfo;

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        ll_say_hi = findViewById(R.id.ll_say_hi);
        rv_top = findViewById(R.id.rv_top);
        rv_bottom = findViewById(R.id.rv_bottom);
        startcallCL = findViewById(R.id.startcallCL);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fate_history);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        ll_say_hi.setOnClickListener(this);
        startcallCL.setOnClickListener(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Both adapters must exist before the history result arrives, because onFateHistoryEvent
        // writes into mListTop and mListBottom.
        initTopList();
        initBottomList();
        queryHistory();
    }

    private void queryHistory() {
        if (fateHelper == null) {
            fateHelper = new FateHelper(getApplication());
        }
        fateHelper.loadHistory();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_say_hi:
                // The stats event is recorded after chat() returns, even when chat returned early
                // without opening a page.
                chat();
                StatsManager.getInstance().onEvent(this, 521, "im-521");

                break;
            case R.id.startcallCL:
                checkStartCall();
                StatsManager.getInstance().onEvent(this, 522, "1v1-522");
                break;
        }
    }

    private void chat() {
        // No entry selected yet, or the history was empty, so there is nobody to chat with.
        if (mUserInfo == null) {
            return;
        }
        // Chatting with one's own profile is refused with a toast instead of opening the chat
        // page.
        boolean isself = mUserId.equals(UserCache.getInstance().getCache().userid);
        if (isself) {
            showToastShort(getResources().getString(R.string.private_self_tip));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("USERID", mUserId);
        intent.putExtra("NICKNAME", mUserInfo.nickname);
        intent.putExtra("AVATER", mUserInfo.avatar);
        ActivityRegistry.createPage(ActivityRegistry.CHATACTIVITY).start(FateHistoryActivity.this, intent);
    }

    private void checkStartCall() {
        // Writing the literal first means a null isshow falls through to the video call instead of
        // throwing; a room with isshow "0" is entered through RoomEnterHelper, anything else
        // starts a one-to-one video call.
        if (roomInfo != null && "0".equals(roomInfo.isshow)) {
            Intent intent = new Intent();
            intent.putExtra("ROOMNUMBER", roomInfo.haoma);
            intent.putExtra("THISCOVER", roomInfo.live_banner);
            intent.putExtra("ROOMQUICKSKIP", false);
            intent.putExtra("VIEWERSOURCE", "uservideo");
            RoomEnterHelper roomEnterHelper = new RoomEnterHelper(this);
            Intent livebrocastIntent = new Intent();
            livebrocastIntent.putExtra("USERID", roomInfo.id);
            roomEnterHelper.enter(this,roomInfo.haoma, livebrocastIntent, intent);
        } else {
            startVideoCall();
        }
    }

    /**
     * [开始视频]
     */
    private void startVideoCall() {
        if (mUserInfo == null) {
            return;
        }
        boolean isself = mUserId.equals(UserCache.getInstance().getCache().userid);
        if (isself) {
            showToastShort(getResources().getString(R.string.OTO_tip_7));
            return;
        }
        // Any balance that is less than the price, or is zero, opens the recharge dialog; for
        // example a balance of 50 against a price of 100 stops here, and so does a balance of 0
        // against a price of 0. A balance or price that cannot be parsed, including null, also
        // leads to the dialog.
        try {
            String balance = UserCache.getInstance().getCache().balance;
            long balancelong = Long.parseLong(balance);
            if (balancelong < Long.parseLong(mPrice) || balancelong == 0) {
                showRechargeDialog();
                return;
            }
        } catch (NumberFormatException e) {
            showRechargeDialog();
            return;
        }
        Intent intent = new Intent();
        // The price is sent as display text, the price digits followed by the cached currency
        // name, e.g. "100" plus balance_name.
        intent.putExtra("PRICE", mPrice + TxtCache.getCache(getApplication()).balance_name);
        intent.putExtra("USERINFO", mUserInfo);
        // Mode 5 and the user's room number are passed so the live page opens in the call mode for
        // this user.
        intent.putExtra("MODE2", 5);
        intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
        WatchLiveActivity.startFrom(FateHistoryActivity.this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    private void showRechargeDialog() {
        // A new dialog is built on each call; the field keeps the latest one so the cancel button
        // can dismiss it.
        reChargeTipDialog = new RechargeDialog(this, R.style.dialog, new RechargeDialog.RechargeDialogListener() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        reChargeTipDialog.dismiss();
                        break;
                    case R.id.tv_ok:
                        // Confirming opens the balance page without dismissing the dialog.
                        goBalanceActivity();
                        break;
                }
            }
        });
        reChargeTipDialog.show();
    }

    private void goBalanceActivity() {
        Intent intent = new Intent();
        intent.putExtra("BALANCE_DEFAULT_INDEX", 0);
        ActivityRegistry.createPage(ActivityRegistry.BALANCEACTIVITY).start(FateHistoryActivity.this, intent);
    }

    private void initTopList() {
        mListTop = new ArrayList<>();
        mAdapter = new HistoryListAdapter(this, mListTop);
        rv_top.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_top.setAdapter(mAdapter);
    }

    private void initBottomList() {
        mListBottom = new ArrayList<>();
        mAdapterBottom = new HistoryListAdapter(this, mListBottom);
        // The bottom adapter runs in pager mode, while the top one keeps its default mode as a
        // strip.
        mAdapterBottom.setNowModule(HistoryListAdapter.MODULE_PAGER);

        rv_bottom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_bottom.setAdapter(mAdapterBottom);
        // The snap helper makes each fling settle on exactly one entry, and the listener helper
        // reports that settled position as the selected page.
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rv_bottom);
        rv_bottom.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(pagerSnapHelper, new RecyclerViewPageChangeListenerHelper.PageChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager position is used directly as an index into mListTop, which only holds
                // because both lists were filled from the same result.
                checkScrollTopList(position);
                setUserInfo(mListTop.get(position).user);
            }

        }));
    }

    /**
     * Scrolls the strip to the page shown below, clears every selected flag, then flags just this
     * entry and redraws the whole strip.
     */
    private void checkScrollTopList(int position) {
        rv_top.smoothScrollToPosition(position);
        for (FateHistoryItem item : mListTop) {
            item.selected = false;
        }
        mListTop.get(position).selected = true;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Requires a non-null user; a null user would throw on reading its id.
     */
    private void setUserInfo(User user) {
        mUserInfo = user;
        mUserId = mUserInfo.id;
        mPrice = mUserInfo.onetoone_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subscribing before the superclass onCreate runs puts the handlers in place before any
        // load started during creation can report back.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFateHistoryEvent(FateHistoryEvent event) {
        ResponseResult result = event.result;
        // A missing result shows a generic toast and leaves both lists as they were.
        if (result == null) {
            showToastShort(getString(R.string.no_result));
            return;
        }
        // On success both lists are rebuilt from the full result, and the first entry is
        // preselected so the page actions have a target; an empty history leaves them none.
        if (result.getApi_code().equals(ApiUrls.successCode)) {
            // Clearing before adding replaces the old entries, so reloading after a delete does
            // not show duplicates.
            mListTop.clear();
            mListTop.addAll(event.result.data);
            if (mListTop.size() > 0) {
                mListTop.get(0).selected = true;
                setUserInfo(mListTop.get(0).user);
            } else {
                mUserInfo = null;
            }
            mAdapter.notifyDataSetChanged();

            mListBottom.clear();
            mListBottom.addAll(event.result.data);
            mAdapterBottom.notifyDataSetChanged();
            // the pager goes back to the preselected first entry
            rv_bottom.smoothScrollToPosition(0);
        } else {
            // On a failed load the server message is shown and the current lists and selection
            // stay untouched.
            showToastShort(event.result.getApi_msg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickBottomHistoryEvent(ClickBottomHistoryEvent event) {
    }

    private boolean isClickTop;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickTopHistoryEvent(ClickTopHistoryEvent event) {
        isClickTop = true;
        // A tap in the top strip moves the bottom pager to the same index, which the shared item
        // order makes valid.
        rv_bottom.smoothScrollToPosition(event.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFateDeleteHistoryEvent(FateDeleteHistoryEvent event) {
        // The delete request only asks for confirmation here; nothing is removed until the dialog
        // is confirmed.
        showDeleteTip(event.item);
    }

    private void showDeleteTip(final FateHistoryItem item) {
        // The dialog is reused, but its listener is replaced on every call so that confirming
        // deletes the most recently requested item.
        if (deleteTip == null) {
            deleteTip = new TipDialog(FateHistoryActivity.this);
        }
        deleteTip.setListener(new TipDialog.TipDialogListener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                deleteHistoryItem(item);
            }
        });
        deleteTip.setTitle(getString(R.string.activity_fate_history_tip));
        deleteTip.setContent(getString(R.string.activity_fate_history_tip_2));
        deleteTip.show();
    }

    private void deleteHistoryItem(FateHistoryItem item) {
        if (fateHelper == null) {
            fateHelper = new FateHelper(getApplication());
        }
        // The delete is keyed by the entry's user id, so the entry must carry a user.
        fateHelper.deleteHistory(item.user.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFateHistoryDelResultEvent(FateHistoryDelResultEvent event) {
        ResponseResult result = event.result;
        if (result == null) {
            showToastShort(getString(R.string.no_result));
            return;
        }
        // After a successful delete the whole history is reloaded rather than removing the entry
        // locally, which also resets the selection and the pager to the first entry.
        if (result.getApi_code().equals(ApiUrls.successCode)) {
            // After the success toast the history is fetched again, and that result refills both
            // lists.
            showToastShort(R.string.activity_fate_history_tip_3);
            queryHistory();
        } else {
            // On a failed delete the server message is shown and the lists are not reloaded.
            showToastShort(event.result.getApi_msg());
        }
    }
}

/*
 * Starts a match request as the screen is created, then shows the matched user's nickname when the
 * answer arrives on EventBus. The subscriber is registered before super.onCreate and unregistered
 * in onDestroy, so it covers the whole life of the screen. onGetIntent reads filter and the camera
 * side from the intent. The camera side only chooses which string is shown next to the nickname.
 */
package com.bratetix.commonapp.module.fate;

import android.content.Intent;
import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.ApiUrls;
import com.bratetix.commonapp.application.activity.BaseInfoActivity;
import com.bratetix.commonapp.module.fate.event.FateMatchEvent;
import com.bratetix.commonapp.module.fate.event.MatchSuccessEvent;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.user.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Matches the user with someone of the chosen gender ("fate_filter") and shows who it is.
 */
public class FateLianMaiActivity extends BaseInfoActivity {

    private String filter;
    private boolean isCameraFront;

    @Override
    protected void onGetIntent(Intent intent) {
        filter = intent.getStringExtra("fate_filter");
        // Defaults to the front camera when the extra is missing.
        isCameraFront = intent.getBooleanExtra("is_camera_front", true);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tv_content.setText(R.string.fate_matching);
        new FateHelper(getApplication()).match(filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means the subscription already exists during anything
        // the base class does inside its own onCreate.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFateMatchEvent(FateMatchEvent event) {
        ResponseResult<User> result = event.result;
        // A null result is shown as no result; a non-null one is judged by its api_code, and any
        // code other than successCode shows the server's message.
        if (result == null) {
            showToastShort(R.string.no_result);
        } else if (result.getApi_code().equals(ApiUrls.successCode)) {
            // Other subscribers hear of the match first; then the nickname is shown together with
            // the front or back camera string.
            EventBus.getDefault().post(new MatchSuccessEvent());
            tv_content.setText(getString(R.string.fate_matched, result.data.nickname,
                    getString(isCameraFront ? R.string.fate_camera_front : R.string.fate_camera_back)));
        } else {
            showToastShort(result.getApi_msg());
        }
    }
}

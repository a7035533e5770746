package com.bratetix.commonapp.module.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseInfoActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.pojo.user.User;

/**
 * The room screen, also used for a video call (MODE2 5): the room number, and the user and price it
 * is handed. RoomService runs while it is open.
 */
public class WatchLiveActivity extends BaseInfoActivity {

    public static void startFrom(Context context, Intent intent) {
        intent.setClass(context, WatchLiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        startService(new Intent(this, RoomService.class));
        Intent intent = getIntent();
        User user = (User) intent.getSerializableExtra("USERINFO");
        String price = intent.getStringExtra("PRICE");
        tv_content.setText(getString(R.string.watch_live_content, intent.getStringExtra("ROOMNUMBER"),
                user == null ? "" : user.nickname, price == null ? "" : price));
    }

    @Override
    protected void onDestroy() {
        stopService(new Intent(this, RoomService.class));
        super.onDestroy();
    }
}

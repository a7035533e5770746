/*
 * Shows a notification card that slides down from the top for an invite, fills it from the
 * "extraMap" JSON in the launching Intent, and slides it back up before closing. onGetIntent must
 * run before onSetContentView, because the chosen layout depends on mMode. Tapping the card opens
 * the invite detail page for the sender. Tapping the area around the card only slides the card
 * away. finish() is overridden, so every close first plays the hide animation. Only realfinish
 * ends the activity, once that animation ends or is cancelled.
 */
package com.bratetix.commonapp.widget.activity.notify;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.ApiUrls;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.core.router.ActivityRegistry;
import com.bratetix.commonapp.util.ImageUtil;

import lib.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyActivity extends BaseTransActivity {

    private View parentCL;
    private View contentView;
    private TextView tv_go;
    private TextView tv_name;
    private TextView tv_content;
    private ImageView iv_avatar;

    //支持的模式
    public static int MODE_1V1_INVITE = 1;//1v1邀请

    /**
     * Selects the layout in onSetContentView; MODE_1V1_INVITE is the only value that has one, and
     * it is also the default when the Intent has no "MODE" extra.
     */
    private int mMode;

    //userid:用户id title:昵称 content:内容

    private String mRemoteID;
    private String mTitle;
    private String mContent;

    public static void startFrom(Context context, Intent in) {
        if (in == null) {
            in = new Intent();
        }
        in.setClass(context, NotifyActivity.class);
        context.startActivity(in);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mMode = intent.getIntExtra("MODE", MODE_1V1_INVITE);
        // extraMap is JSON with userid, title and content. If it is missing or parsing fails, all
        // three fields stay null and the layout's own text is kept.
        String extraMap = intent.getStringExtra("extraMap");
        if (extraMap == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(extraMap);
            // optString returns "" for a missing key, so an absent field ends up empty rather than
            // null, and afterOnCreate treats both the same way.
            mRemoteID = jsonObject.optString("userid");
            mTitle = jsonObject.optString("title");
            mContent = jsonObject.optString("content");
        } catch (JSONException e) {
        }

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // The views looked up in onFindView come from this layout.
        if (mMode == MODE_1V1_INVITE) {
            setContentView(R.layout.notify_onetoone_invite);
        }

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        parentCL = findViewById(R.id.parentCL);
        contentView = findViewById(R.id.contentView);
        tv_go = findViewById(R.id.tv_go);
        tv_name = findViewById(R.id.tv_name);
        tv_content = findViewById(R.id.tv_content);
        iv_avatar = findViewById(R.id.iv_avatar);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The card and the container around it share one listener, and onClick tells them apart by
        // view id.
        contentView.setOnClickListener(this);
        parentCL.setOnClickListener(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (!StringUtil.isEmptyOrNull(mContent)) {
            tv_content.setText(mContent);
        }
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_name.setText(mTitle);
        }
        // Unlike the two text fields, the avatar is requested even when no id was parsed.
        ImageUtil.loadImage(this, iv_avatar, ApiUrls.getAvatarUrl(mRemoteID, null));

        animateShow();
    }

    /**
     * Stays true until the show animation ends or is cancelled; while it is true, animateHide
     * returns at once, so a tap or finish() during the slide-in does nothing.
     */
    private boolean isShowing = true;
    /**
     * Set once the hide animation starts, so later finish() calls return early and the slide-out
     * is not started a second time.
     */
    private boolean isHideing = false;
    /**
     * Duration in milliseconds, shared by the show and hide animations.
     */
    private long dur = 500;

    private void animateShow() {
        // Starts the card 1920 px above its resting position, then slides it to translationY 0.
        contentView.setTranslationY(-1920);
        contentView.animate().translationY(0).setDuration(dur).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                contentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    private void animateHide() {
        if (isShowing) {
            return;
        }
        isHideing = true;
        // Moves the card up by its own measured height, so a 300 px card ends at -300 and sits
        // just above its parent's top edge.
        contentView.animate().translationY(-contentView.getHeight()).setDuration(dur).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                contentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                realfinish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                realfinish();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }
    /**
     * Any close request, including the one from toSeeOtoUser, goes through animateHide instead of
     * ending the activity at once.
     */
    @Override
    public void finish() {
        if (isHideing) {
            return;
        }
        animateHide();
    }

    private void realfinish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.parentCL:
                animateHide();
                break;
            case R.id.contentView:
                toSeeOtoUser();
                break;
        }
    }

    private void toSeeOtoUser() {
        Intent in = new Intent();
        in.putExtra("USERID", mRemoteID);
        in.putExtra("THISCOVER", ApiUrls.getAvatarUrl(mRemoteID, null));
        // The detail page gets the sender id and the same avatar URL that the card shows; finish()
        // then slides this card away.
        ActivityRegistry.createPage(ActivityRegistry.OTOINVITEDETAILACTIVITY).start(this, in);
        finish();
    }
}

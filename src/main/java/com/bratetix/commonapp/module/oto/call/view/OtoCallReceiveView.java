/*
 * Inflates the call panel and turns its taps into calls on a Listener. The camera toggle keeps its
 * own state in isSelfCameraOn, updates its look through setSelfCameraOn and then reports the new
 * state. Accept and hang up report only the tap. setListener must be called before any button can
 * be tapped, since the click handlers call the listener without a null check.
 */
package com.bratetix.commonapp.module.oto.call.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.user.User;

/**
 * The call panel: the other user's name and price, the own camera toggle, accept (for an incoming
 * call) and hang up.
 */
public class OtoCallReceiveView extends FrameLayout {

    private final TextView tv_name;
    private final TextView tv_price;
    private final TextView tv_camera;
    private Listener listener;
    /**
     * Starts false; until setSelfCameraOn is first called, the toggle's label and selected state
     * come from the layout.
     */
    private boolean isSelfCameraOn;

    public OtoCallReceiveView(Context context) {
        super(context);
        inflate(context, R.layout.view_oto_call_receive, this);
        tv_name = findViewById(R.id.tv_name);
        tv_price = findViewById(R.id.tv_price);
        tv_camera = findViewById(R.id.tv_camera);
        tv_camera.setOnClickListener(v -> {
            // The state is flipped and shown before the listener hears of it, so the listener gets
            // the new value: off becomes on, and on becomes off.
            setSelfCameraOn(!isSelfCameraOn);
            listener.onCameraChanged(isSelfCameraOn);
        });
        findViewById(R.id.tv_accept).setOnClickListener(v -> listener.onAccept());
        findViewById(R.id.tv_hangup).setOnClickListener(v -> listener.onHangUp());
    }

    /**
     * true: the own outgoing call, with no accept button.
     */
    public void setIsCall(boolean isCall) {
        findViewById(R.id.tv_accept).setVisibility(isCall ? View.GONE : View.VISIBLE);
    }

    /**
     * Calling this directly changes the state and the look without telling the listener.
     */
    public void setSelfCameraOn(boolean on) {
        isSelfCameraOn = on;
        tv_camera.setSelected(on);
        tv_camera.setText(on ? R.string.oto_camera_on : R.string.oto_camera_off);
    }

    public void bind(User user, String price) {
        tv_name.setText(user.nickname);
        // price is put into the oto_price string as given; user must not be null.
        tv_price.setText(getContext().getString(R.string.oto_price, price));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCameraChanged(boolean isOn);

        void onAccept();

        void onHangUp();
    }
}

/*
 * Shows three choices and reports the tapped one to a GenderDialogListener as three flags, exactly
 * one of them true. Each tap clears all marks, marks the tapped view, closes the dialog and then
 * calls the listener. The mark therefore stays into the next showing until setReset(true) clears
 * it. The default listener does nothing until setListener replaces it.
 */
package com.bratetix.commonapp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;

/**
 * Picks whom to match: anyone (cancel), boys or girls; a gender costs fee. The last pick stays
 * marked until setReset(true).
 */
public class GenderDialog extends Dialog {

    /**
     * Starts as a no-op instance, so a tap before setListener does not fail.
     */
    private GenderDialogListener listener = new GenderDialogListener();
    private final View tv_boy;
    private final View tv_girl;

    public GenderDialog(Activity activity, int fee) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_gender);
        ((TextView) findViewById(R.id.tv_title)).setText(activity.getString(R.string.gender_title, fee));
        tv_boy = findViewById(R.id.tv_boy);
        tv_girl = findViewById(R.id.tv_girl);
        findViewById(R.id.ll_cancel).setOnClickListener(v -> select(v, true, false, false));
        tv_boy.setOnClickListener(v -> select(v, false, true, false));
        tv_girl.setOnClickListener(v -> select(v, false, false, true));
    }

    private void select(View v, boolean cancel, boolean boy, boolean girl) {
        // Clearing first leaves exactly one choice marked; for example, picking girl after boy
        // unmarks boy.
        setReset(true);
        v.setSelected(true);
        // Dismissed before the listener runs, so the dialog is already closed when the listener is
        // called.
        dismiss();
        listener.onSelected(cancel, boy, girl);
    }

    public void setListener(GenderDialogListener listener) {
        this.listener = listener;
    }

    /**
     * true: no choice is marked.
     */
    public void setReset(boolean reset) {
        // false does nothing; it does not bring back an earlier mark.
        if (reset) {
            findViewById(R.id.ll_cancel).setSelected(false);
            tv_boy.setSelected(false);
            tv_girl.setSelected(false);
        }
    }

    public static class GenderDialogListener {
        public void onSelected(boolean cancel, boolean boy, boolean girl) {
        }
    }
}

/*
 * A two-button question dialog on top of the library tip dialog, with cancel and OK texts from
 * resources and an empty middle text, which makes the library hide that button. The onClick
 * override takes over the library's dispatch, so the null listener passed up is not consulted.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.view.View;

import com.bratetix.commonapp.R;

/**
 * A question with cancel and OK: either closes the dialog and tells the listener.
 */
public class TipDialog extends lib.common.widget.dialog.tip.TipDialog {

    /**
     * Starts as a listener whose methods do nothing, so clicks before setListener only dismiss.
     */
    private TipDialogListener listener = new TipDialogListener();

    public TipDialog(Context context) {
        super(context, R.style.dialog, null, "", "", context.getString(R.string.commen_cancle1), "",
                context.getString(R.string.commen_ok1));
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_ok) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    public static class TipDialogListener {
        public void onConfirm() {
        }

        public void onCancel() {
        }
    }
}

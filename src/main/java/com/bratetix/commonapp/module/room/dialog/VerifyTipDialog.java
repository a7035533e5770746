/*
 * A TipDialog whose title and content come from the verification strings; everything else, the
 * buttons and listener included, comes from TipDialog.
 */
package com.bratetix.commonapp.module.room.dialog;

import android.content.Context;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.dialog.TipDialog;

/**
 * Asks the user to verify the identity before going live.
 */
public class VerifyTipDialog extends TipDialog {

    public VerifyTipDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.verify_tip_title));
        setContent(context.getString(R.string.verify_tip_content));
    }

    /**
     * Adds nothing to TipDialogListener; it only gives this dialog a listener type of its own.
     */
    public static class VerifyTipListener extends TipDialogListener {
    }
}

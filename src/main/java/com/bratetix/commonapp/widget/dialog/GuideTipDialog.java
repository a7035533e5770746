/*
 * A confirm-only tip that explains the fate screen: it fills the title and text from string
 * resources, hides the ll_cancel button and cannot be dismissed with the back key.
 */
package com.bratetix.commonapp.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.bratetix.commonapp.R;

/**
 * Explains the fate screen; it has only the confirm button.
 */
public class GuideTipDialog extends TipDialog {

    public GuideTipDialog(Activity activity) {
        super(activity);
        setTitle(activity.getString(R.string.fate_guide_title));
        setContent(activity.getString(R.string.fate_guide_content));
        findViewById(R.id.ll_cancel).setVisibility(View.GONE);
        setCancelable(false);
    }

    public static class GuideTipDialogListener extends TipDialogListener {
    }
}

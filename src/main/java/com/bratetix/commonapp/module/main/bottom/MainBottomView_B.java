package com.bratetix.commonapp.module.main.bottom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The second look of the bottom tab bar, for layouts that place it as mainBottom_B.
 */
public class MainBottomView_B extends MainBottomView {

    public MainBottomView_B(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

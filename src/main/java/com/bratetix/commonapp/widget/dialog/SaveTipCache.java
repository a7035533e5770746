package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the fate screen's tips remember: whether the guide still shows, and when a camera flip was
 * last paid for.
 */
public class SaveTipCache {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("save_tip", Context.MODE_PRIVATE);
    }

    public static boolean getShowGuideTip(Context context) {
        return prefs(context).getBoolean("show_guide_tip", true);
    }

    public static void saveShowGuideTip(Context context, boolean show) {
        prefs(context).edit().putBoolean("show_guide_tip", show).apply();
    }

    public static long getShowCameraReverseTipTime(Context context) {
        return prefs(context).getLong("camera_reverse_time", 0);
    }

    public static void saveCameraReverseTipTime(Context context, long time) {
        prefs(context).edit().putLong("camera_reverse_time", time).apply();
    }
}

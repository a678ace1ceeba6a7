package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Stands in for the ad SDK's context helpers (com.bytedance.sdk.openadsdk.api.plugin.hf): shared
 * preferences and the app's internal and external files folders.
 */
public final class hf_2 {
    public static SharedPreferences hf(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static File xj(Context context) {
        return context.getFilesDir();
    }

    public static File xj(Context context, String type) {
        return context.getExternalFilesDir(type);
    }
}

package com.bytedance.sdk.component.utils;

import android.util.Log;

/**
 * Stands in for the ad SDK's internal logger (com.bytedance.sdk.component.utils.pl): logs a caught
 * throwable at warning level.
 */
public final class pl {
    public static void xj(Throwable throwable) {
        Log.w("pl", String.valueOf(throwable), throwable);
    }
}

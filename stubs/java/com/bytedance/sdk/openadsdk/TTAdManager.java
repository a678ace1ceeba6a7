// Stand-in for the ByteDance (Pangle/CSJ) ad SDK, which no reachable registry serves: only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new PlainAdNative(context);
    }
}

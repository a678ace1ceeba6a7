// Stand-in for the ByteDance (Pangle/CSJ) ad SDK, which no reachable registry serves: only what the app calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    void resetDislikeStatus();

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}

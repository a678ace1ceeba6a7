// Stand-in for the ByteDance (Pangle/CSJ) ad SDK, which no reachable registry serves: the plain view
// ad every load answers with.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A coloured box naming the slot's code id, with one control (tag "close") that ends the ad. */
final class PlainAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final AdSlot slot;
    final String personalAdsType = TTAdSdk.personalAdsType();

    PlainAd(AdSlot slot) {
        this.slot = slot;
    }

    FrameLayout view(Context context, String closeLabel, View.OnClickListener onBody, View.OnClickListener onClose) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(0xFF000000 | (slot.codeId.hashCode() & 0x7F7F7F));
        TextView text = new TextView(context);
        text.setText("广告 " + slot.codeId + " personal_ads_type " + personalAdsType);
        text.setTextColor(Color.WHITE);
        text.setOnClickListener(onBody);
        box.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText(closeLabel);
        close.setTag("close");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(onClose);
        box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return box;
    }
}

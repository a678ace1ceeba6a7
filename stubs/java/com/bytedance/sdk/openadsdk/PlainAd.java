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

/** A coloured box naming the slot's code id, with a control (tag "close") that ends the ad. */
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
        addControl(box, closeLabel, "close", Gravity.TOP | Gravity.END, onClose);
        return box;
    }

    /** A white text control in a corner of the ad, found by its tag. */
    static void addControl(FrameLayout box, String label, String tag, int gravity, View.OnClickListener onClick) {
        TextView control = new TextView(box.getContext());
        control.setText(label);
        control.setTag(tag);
        control.setTextColor(Color.WHITE);
        control.setOnClickListener(onClick);
        box.addView(control, new FrameLayout.LayoutParams(-2, -2, gravity));
    }
}

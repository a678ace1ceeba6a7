// Stand-in for an internal class of the ByteDance ad SDK (used by SplashViewFactory), which no
// reachable registry serves: only what the app calls.
package com.bytedance.sdk.component.adexpress.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class DrawableFactory {
    private DrawableFactory() {
    }

    /**
     * A shape (GradientDrawable shape constant) filled with color, or with gradientColors when
     * given; one radius rounds all corners, eight set each; a stroke when strokeWidth > 0.
     */
    public static Drawable createDrawable(int shape, int color, int[] radii, int[] gradientColors, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (gradientColors != null) {
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(color);
        }
        if (radii != null && radii.length == 1) {
            drawable.setCornerRadius(radii[0]);
        } else if (radii != null && radii.length == 8) {
            float[] corners = new float[8];
            for (int i = 0; i < 8; i++) corners[i] = radii[i];
            drawable.setCornerRadii(corners);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}

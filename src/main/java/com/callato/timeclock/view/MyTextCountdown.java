/*
 * Text view with its own KindRunnable ticker, which the constructors run and which is paused or
 * resumed as the view's aggregated visibility changes. Unlike the clock view, it has no format or
 * offset to set.
 */
package com.callato.timeclock.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.KindRunnable;

/**
 * <pre>
 *     @file CountDownTimer 兼容类
 * </pre>
 */
public class MyTextCountdown extends AppCompatTextView {
    public static final int DEFAULT_VALUE = 0;
    public final KindRunnable ticker;

    public boolean running;

    public MyTextCountdown(Context context) {
        super(context);
        this.ticker = new KindRunnable(this, 6);
        this.running = false;
        this.running = true;
        ticker.run();
    }

    public MyTextCountdown(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.ticker = new KindRunnable(this, 6);
        this.running = false;
        running = true;
        ticker.run();
    }

    /**
     * The running flag is checked first so a shown view never runs the ticker twice.
     * removeCallbacks drops the ticker's pending posts only when it was running.
     */
    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        KindRunnable task = this.ticker;
        if (isVisible) {
            if (this.running) {
                return;
            }
            this.running = true;
            task.run();
            return;
        }
        if (this.running) {
            this.running = false;
            removeCallbacks(task);
        }
    }
}

/*
 * Text view that drives itself with a KindRunnable ticker built over this view. The constructors
 * run the ticker at once, and onVisibilityAggregated cancels it when the view is hidden and runs
 * it again when shown. The running flag keeps it from being started twice. The time pattern
 * defaults to HH:mm:ss, and an offset of 0 is held beside it.
 */
package com.callato.timeclock.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.KindRunnable;

import java.text.SimpleDateFormat;

/**
 * <pre>
 *     @file TextClock 兼容类
 * </pre>
 */
public class MyTextClock extends AppCompatTextView {
    public SimpleDateFormat timeFormat;
    public Long offset;
    public final KindRunnable ticker;
    public boolean running;

    public MyTextClock(Context context) {
        super(context);
        this.timeFormat = new SimpleDateFormat("HH:mm:ss");
        this.offset = 0L;
        ticker = new KindRunnable(this, 5);
        this.running = false;
        running = true;
        ticker.run();
    }

    public MyTextClock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.timeFormat = new SimpleDateFormat("HH:mm:ss");
        this.offset = 0L;
        ticker = new KindRunnable(this, 5);
        this.running = false;
        this.running = true;
        ticker.run();
    }

    /**
     * Replaces the formatter outright. A bad pattern makes SimpleDateFormat throw
     * IllegalArgumentException, and the old format stays in place.
     */
    public void setFormat(String str) {
        this.timeFormat = new SimpleDateFormat(str);
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }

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

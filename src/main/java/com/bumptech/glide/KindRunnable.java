package com.bumptech.glide;

import app.crash.CrashHandler;
import app.device.DeviceIdTask;
import app.citypicker.CountdownComposableKt;
import app.util.NpthUtils;
import app.widget.CommonUtils;
import crash.CrashReporter;
import com.callato.timeclock.view.MyTextClock;
import com.callato.timeclock.view.MyTextCountdown;

import java.util.Date;

/**
 * Runnable of several kinds, chosen by kind; target is what the kind works on.
 * Kind 3 (target: the application context) is the crash SDK's launch task: it uploads the crash
 * files saved by earlier runs and starts polling for the device id.
 */
public final class KindRunnable implements Runnable {
    /**
     * target must be of the type its kind casts it to, or run throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public KindRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds other than 3, 5 and 6 do nothing.
        switch (kind) {
            case 3: {
                // With no reporter the scan is skipped, but the device id task still runs.
                CrashReporter reporter = CrashHandler.getInstance().reporter;
                if (reporter != null) {
                    reporter.scanCrashLogs(true);
                }
                new DeviceIdTask(NpthUtils.INSTANCE.getDefaultHandler()).run();
                return;
            }
            case 5: {
                // MyTextClock's tick: show the device time plus the view's offset, again each second
                MyTextClock clock = (MyTextClock) target;
                clock.setText(clock.timeFormat.format(new Date(System.currentTimeMillis() + clock.offset)));
                // Reposting itself makes one call an endless tick, until the callback is removed
                // from the view.
                clock.postDelayed(this, 1000L);
                return;
            }
            case 6: {
                // MyTextCountdown's tick: show the time left to the target, again each 100 ms
                MyTextCountdown countdown = (MyTextCountdown) target;
                // Once the target time has passed, the difference goes negative and shows as zero
                // instead.
                countdown.setText(CountdownComposableKt.formatDuration(Math.max(0, CountdownComposableKt.getTargetTime() - CommonUtils.currentServerTime())));
                countdown.postDelayed(this, 100);
                return;
            }
        }
    }
}

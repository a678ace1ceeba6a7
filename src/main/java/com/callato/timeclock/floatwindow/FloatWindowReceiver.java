/*
 * Broadcast receiver that shows or hides the floating window for the countdown or the sec-kill
 * clock mode, chosen by the intent's action, with a boolean extra deciding show or hide. Any other
 * action, or none at all, is ignored.
 */
package com.callato.timeclock.floatwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.d;

import floatwindow.FloatWindows;
import mode.ClockMode;

/**
 * <pre>
 *     @file 悬浮窗广播接收
 * </pre>
 */
public final class FloatWindowReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        d.t(context, "context");
        d.t(intent, "intent");
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "ACTION_COUNTDOWN":
            case "ACTION_SEC_KILL":
                // Both actions share one branch, and the action string alone picks which mode's
                // window is touched. A missing show extra reads as false, so that intent hides the
                // window.
                ClockMode mode = action.equals("ACTION_COUNTDOWN") ? ClockMode.COUNTDOWN : ClockMode.SEC_KILL;
                // The show flag picks showing or hiding that window.
                if (intent.getBooleanExtra("IS_SHOW_WINDOW_PUT_NAME", false)) {
                    FloatWindows.showWindow(mode, context);
                } else {
                    FloatWindows.hideWindow(mode);
                }
                break;
            default:
                break;
        }
    }
}

package app.ads2;

import app.ads.AdCallback;
import app.functions.Action;
import app.tasks.SuspendBlockInvoker;
import app.telemetry.AppDispatchers;
import app.telemetry.ClockSettings;

import java.util.LinkedHashMap;

public abstract class AdSdkState {
    public static final LinkedHashMap pendingCallbacks = new LinkedHashMap();
    /**
     * Set only by SdkInitCallback.success. No code here sets or resets it.
     */
    public static boolean initialized;

    public static void initSdk(Action onReady, Action onFinish) {
        // Taken before the task is launched, so the time passed to the callback comes before any
        // dispatch delay.
        long startTime = System.currentTimeMillis();

        AdCallbackLambda callback = new AdCallbackLambda(startTime, null);

        // Launch the timed task on the dispatcher; the handler receives both callbacks
        ClockSettings.launchInScope(
                com.bumptech.glide.d.j(com.bumptech.glide.c.b(AppDispatchers.dispatcher), new SuspendBlockInvoker(callback, null)),
                new AdCallback(onReady, onFinish, 1)
        );
    }
}

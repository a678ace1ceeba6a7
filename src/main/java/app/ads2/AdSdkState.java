package app.ads2;

import app.ads.AdCallback;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AdSdkState {
    /**
     * Full-screen ads shown per tag since the app started (FullScreenVideoLoader).
     */
    public static final LinkedHashMap<String, Integer> adShowCount = new LinkedHashMap<>();
    /**
     * Set only by SdkInitCallback.success. No code here sets or resets it.
     */
    public static boolean initialized;

    /**
     * Waits up to 3 s for the SDK, then runs onReady, or onNotReady when it is still not
     * initialized (AdCallback kind 1).
     */
    public static void load(Function0<Unit> onNotReady, Function0<Unit> onReady) {
        // Taken before the task is launched, so the time passed to the callback comes before any
        // dispatch delay.
        long startTime = System.currentTimeMillis();

        // Launch the timed wait; the handler receives both callbacks
        InitWaitCoroutineKt.launchInitWait(startTime, new AdCallback(onNotReady, onReady, 1));
    }
}

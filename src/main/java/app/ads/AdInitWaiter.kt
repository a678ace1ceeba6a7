package app.ads

import app.prefs.AppConfig
import com.callato.ads.AdNative
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Polls every 100 ms for up to 3000 ms after startTime and returns either way; the caller must
 * check FeatureFlags.initialized again.
 */
suspend fun awaitAdInit(startTime: Long, adNative: AdNative) {
    while (!FeatureFlags.initialized && System.currentTimeMillis() - startTime < 3000) {
        AppConfig.debugLog.log(adNative.logTag, "wait AdTool init")
        delay(100)
    }
}

/**
 * 等待结束后根据 AdTool 是否已初始化选择回调
 */
class AdInitCallback(
    private val adNative: AdNative,
    private val onTimeout: () -> Unit,
    private val onReady: () -> Unit,
) : (Unit) -> Unit {
    /**
     * Called after the wait ends, so initialization is checked once more to pick the timeout or
     * ready path.
     */
    override fun invoke(it: Unit) {
        if (!FeatureFlags.initialized) {
            AppConfig.debugLog.log(adNative.logTag, "timeout AdTool init")
            onTimeout.invoke()
        } else {
            onReady.invoke()
        }
    }
}

/**
 * Runs [awaitAdInit] on the main thread, then [then] (an [AdInitCallback]).
 */
fun launchAdInitWait(startTime: Long, adNative: AdNative, then: (Unit) -> Unit) {
    CoroutineScope(Dispatchers.Main).launch { awaitAdInit(startTime, adNative) }.invokeOnCompletion { then(Unit) }
}

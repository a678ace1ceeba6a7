package app.ads2

import app.settings.SettingsFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun initWaitCoroutine(startTime: Long) {
    // Returns after initialization or 3000 ms from startTime, with no error on timeout.
    if (AdSdkState.initialized) return
    val maxWait = 3000
    while (!AdSdkState.initialized && System.currentTimeMillis() - startTime < maxWait) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "等待穿山甲初始化")
        delay(100)
    }
}

/**
 * Runs [initWaitCoroutine] on the main thread, then hands the outcome to [then] (AdCallback kind 1).
 */
fun launchInitWait(startTime: Long, then: (Any?) -> Any) {
    CoroutineScope(Dispatchers.Main).launch { initWaitCoroutine(startTime) }.invokeOnCompletion { then(Unit) }
}

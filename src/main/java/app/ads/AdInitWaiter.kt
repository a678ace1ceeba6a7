package app.ads

import com.callato.ads.AdNative
import kotlinx.coroutines.delay

/**
 * Polls every 100 ms for up to 3000 ms after startTime and returns either way; the caller must
 * check AdTool.adInitialized again.
 */
suspend fun awaitAdInit(startTime: Long, adNative: AdNative) {
    while (!AdTool.adInitialized && System.currentTimeMillis() - startTime < 3000) {
        AdTool.logger.debug(adNative.logTag, "wait AdTool init")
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
        if (!AdTool.adInitialized) {
            AdTool.logger.debug(adNative.logTag, "timeout AdTool init")
            onTimeout.invoke()
        } else {
            onReady.invoke()
        }
    }
}

package app.ads2

import app.logging.SettingsFlags
import app.widget.CommonUtils

suspend fun initWaitCoroutine(startTime: Long) {
    // Returns after initialization or 3000 ms from startTime, with no error on timeout.
    if (AdSdkState.initialized) return
    val maxWait = 3000
    while (!AdSdkState.initialized && System.currentTimeMillis() - startTime < maxWait) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "等待穿山甲初始化")
        CommonUtils.delayMillis(100)
    }
}

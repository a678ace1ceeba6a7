/*
 * Launches one IO coroutine per server and returns without waiting for any of them.
 */
package ntp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * NTP 同步，会将计算的平均 offset 直接写入到 CommonUtils.timeOffset 中
 */
fun NtpSyncAll(ntpServers: List<String>, timeOffsets: MutableList<Long>) {
    ntpServers.asIterable().forEach {
        val ntpScope = CoroutineScope(Dispatchers.IO)
        ntpScope.launch {
            // Failing servers add nothing, so the average covers only the servers that answered.
            queryNtpOffset(it, timeOffsets)
        }
    }

}

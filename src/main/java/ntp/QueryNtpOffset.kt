package ntp

import app.widget.CommonUtils
import java.io.IOException
import java.net.InetAddress
import org.apache.commons.net.ntp.NTPUDPClient

/**
 * Each call queries one server and stores the running mean of every offset in the shared list, so
 * later results shift the stored value. IOException is swallowed, leaving both unchanged.
 */
internal fun queryNtpOffset(
    serverName: String,
    timeOffsets: MutableList<Long>
) {
    val timeClient = NTPUDPClient()
    // A server that never answers ends the wait after 5 s with a SocketTimeoutException (the int
    // form: java.time is not there below API 26).
    timeClient.setDefaultTimeout(5000)
    try {
        // "host" or "host:port"; without a port the NTP port 123 is used.
        val inetAddress = InetAddress.getByName(serverName.substringBefore(':'))
        // For "host:1230" the port is 1230; a missing or non-numeric port falls back to
        // DEFAULT_PORT.
        val port = serverName.substringAfter(':', "").toIntOrNull() ?: NTPUDPClient.DEFAULT_PORT
        val timeInfo = timeClient.getTime(inetAddress, port)

        // Must run before offset is read; otherwise offset is null and the Long read throws.
        timeInfo.computeDetails()
        // Milliseconds, positive when the server clock is ahead of the local one.
        val offset: Long = timeInfo.offset

        // The tasks of several servers share the list: adding and averaging hold its lock.
        synchronized(timeOffsets) {
            // 添加到偏移列表中
            timeOffsets.add(offset)

            // 计算平均偏移量
            val averageOffset = timeOffsets.average().toLong()
            // Example: offsets of 40 and 10 ms average to 25; toLong drops any fraction, so 25.5
            // gives 25.
            CommonUtils.timeOffset = averageOffset
        }
    } catch (e: IOException) {
    } finally {
        // Runs on every path, including a timeout or an unknown host.
        timeClient.close()
    }
}

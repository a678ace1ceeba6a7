package ntp

import app.widget.CommonUtils
import java.io.IOException
import java.net.InetAddress
import org.apache.commons.net.ntp.NTPUDPClient

/**
 * Each call queries one server and stores the running mean of every offset in the shared list, so
 * later results shift the stored value. IOException is swallowed, leaving both unchanged.
 */
internal fun NtpOffsetTask(
    serverName: String,
    timeOffsets: MutableList<Long>
) {
    try {
        val timeClient = NTPUDPClient()
        // "host" or "host:port"; without a port the NTP port 123 is used.
        val inetAddress = InetAddress.getByName(serverName.substringBefore(':'))
        val port = serverName.substringAfter(':', "").toIntOrNull() ?: NTPUDPClient.DEFAULT_PORT
        val timeInfo = timeClient.getTime(inetAddress, port)

        timeInfo.computeDetails()
        val offset: Long = timeInfo.offset

        // 添加到偏移列表中
        timeOffsets.add(offset)

        // 计算平均偏移量
        val averageOffset = timeOffsets.average().toLong()
        CommonUtils.timeOffset = averageOffset

        timeClient.close()
    } catch (e: IOException) {
    }
}

/*
 * Thread body that copies a log stream line by line into a shared list and skips separator lines.
 * It stops at end of stream, on an I/O error, or once the byte budget runs out, and closes the
 * reader in every case.
 */
package app.util

import com.bytedance.sdk.component.tf.u.w_2
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.CopyOnWriteArrayList

class LogcatDumper(
    val input: InputStream,
    val lines: CopyOnWriteArrayList<String>,
) : w_2("LogcatDump\$LogDumperThread") {

    override fun run() {
        val reader = BufferedReader(InputStreamReader(input))
        // Byte budget for the collected log lines
        var left = 32768
        try {
            while (true) {
                val line = reader.readLine() ?: break
                if (line.startsWith("---------")) {
                    continue
                }
                // Separator lines are never counted. The line that crosses the budget is not
                // added, e.g. with 10 bytes left, a 12-byte line ends the run.
                left -= line.toByteArray(Charsets.UTF_8).size
                if (left < 0) {
                    return
                }
                lines.add(line)
            }
        } catch (ignored: IOException) {
        } finally {
            AppUtils.closeQuietly(reader)
        }
    }
}

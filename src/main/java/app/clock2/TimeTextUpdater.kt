package app.clock2

import android.icu.text.SimpleDateFormat
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.Date
import java.util.Locale

/**
 * [TimeTextUpdater] 是一个挂起函数，用于以指定的格式化样式和语言选项不断更新显示的日期/时间。
 *
 * 模式包含 `S` 时每 20 毫秒、否则每 100 毫秒更新一次 `output`，根据指定的模式、时间源和语言偏好重新格式化时间戳。
 *
 * @param pattern 定义日期/时间格式的模式字符串（例如 `"yyyy-MM-dd HH:mm:ss"`）。
 * @param timeSource 返回时间戳（毫秒）的 lambda 或函数引用。该源决定了格式化的时间来源。
 * @param showChinese 如果为 `true`，则将时间字符串中的数字转换为中文数字（例如 1 -> '一'）。
 * @param output 用于存储更新后的格式化字符串的 Compose [MutableState]。
 */
internal suspend fun TimeTextUpdater(
    pattern: String,
    timeSource: () -> Long,
    showChinese: Boolean,
    output: MutableState<String>
) {
    // Patterns with S show milliseconds and refresh every 20 ms; others refresh every 100 ms. This
    // first delay runs before any output is written.
    if (pattern.contains('S')) delay(20)
    else delay(100)
    while (true) {
        // The formatter is rebuilt on each tick with the current default locale, so a locale
        // change shows up on the next update.
        val time = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeSource()))
        val timeString = if (showChinese) {
            val chineseDigits = mapOf(
                '0' to '零', '1' to '一', '2' to '二', '3' to '三', '4' to '四',
                '5' to '五', '6' to '六', '7' to '七', '8' to '八', '9' to '九'
            )
            val chineseUnits = listOf("", "十", "百", "千", "万", "十万", "百万", "千万", "亿")
            val res = StringBuilder()
            var i = 0
            while (i < time.length) {
                if (time[i].isDigit()) {
                    // 提取连续数字
                    var j = i
                    // Converts each run of digits as one number, so "2024" becomes 二千零二十四 rather
                    // than separate digits.
                    while (j < time.length && time[j].isDigit()) j++
                    val numStr = time.substring(i, j)

                    // 转换数字
                    val chineseNumber = StringBuilder()
                    numStr.forEachIndexed { index, c ->
                        if (c != '0') {
                            chineseNumber.append(chineseDigits[c])
                            // The unit is chosen by place from the right; runs longer than nine
                            // digits would index past the unit list.
                            chineseNumber.append(chineseUnits[numStr.length - index - 1])
                        } else if (chineseNumber.isNotEmpty() && chineseNumber.last() != '零') {
                            chineseNumber.append('零')
                        }
                    }
                    // 一十 shortens to 十 and trailing 零 is trimmed, so "10" gives 十, "12" gives 十二,
                    // (一十 only at the start: "110" gives 一百一十), and "00" gives 零.
                    res.append(chineseNumber.toString().replace(Regex("^一十"), "十").trimEnd('零').ifEmpty { "零" })
                    i = j
                } else {
                    res.append(time[i])
                    i++
                }
            }
            res.toString()
        } else time
        output.value = timeString
        if (pattern.contains('S')) delay(20)
        else delay(100)
    }
}

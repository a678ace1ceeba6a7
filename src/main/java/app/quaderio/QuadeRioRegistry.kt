/*
 * Holds a fixed, ordered list of eight QuadeRio entries, each built from a four-digit id, a label
 * and a QuadeRioContents member.
 */
package app.quaderio

import com.callato.timeclock.bean.QuadeRio

abstract class QuadeRioRegistry{
    companion object {
        /**
         * The ids run from 0001 to 0008 with no repeats, but the labels repeat, so only the id
         * tells entries apart.
         */
        val clocks = listOf(
            QuadeRio("0001", "数字时钟", QuadeRioContents.digitalClock),
            QuadeRio("0002", "电子时钟", QuadeRioContents.electronicClock),
            QuadeRio("0003", "数字时钟", QuadeRioContents.digitalClock2),
            QuadeRio("0004", "数字时钟", QuadeRioContents.digitalClockAlt),
            QuadeRio("0005", "毫秒时钟", QuadeRioContents.millisClock),
            QuadeRio("0006", "翻页时钟", QuadeRioContents.flipClock),
            QuadeRio("0007", "电子时钟", QuadeRioContents.electronicClock2),
            QuadeRio("0008", "数字时钟", QuadeRioContents.digitalClock3)
        )
    }
}

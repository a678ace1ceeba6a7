package app.clock2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The part of the time a flip card shows, formatted as two digits and cut by [ClockPieceStyle]. */
enum class ClockUnit(private val pattern: String) {
    Hour("HH"), Minute("mm"), Second("ss");

    fun format(style: ClockPieceStyle, date: Date): String {
        // HH, mm and ss are zero-padded, so the text always has two characters. For example, hour
        // 9 gives "09": Ten is "0" and Pieces is "9". It uses the default locale and time zone.
        val text = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
        return when (style) {
            ClockPieceStyle.PiecesAndTen -> text
            ClockPieceStyle.Ten -> text.substring(0, 1)
            ClockPieceStyle.Pieces -> text.substring(1)
        }
    }
}

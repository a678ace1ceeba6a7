/*
 * Shows a live formatted time as Text: a remembered string state holds the shown value, a launched
 * effect hands that state to TimeTextUpdater to keep it current, and TextClockText draws whatever
 * the state holds with the given style settings.
 */
package app.clock2

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A Text showing the time of [timeSource] formatted with the date [pattern], kept current by
 * [TimeTextUpdater]; with [showChinese] its numbers are written in Chinese.
 */
@Composable
fun DateText(
    pattern: String,
    modifier: Modifier = Modifier,
    showChinese: Boolean = false,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = EmptyTextLayoutCallback,
    style: TextStyle = LocalTextStyle.current,
    timeSource: () -> Long = CurrentTimeProvider,
) {
    // Only a change of pattern resets this state. The first value is the time from timeSource
    // formatted at once, so "HH:mm" at 09:05 gives "09:05". With showChinese it starts empty and
    // is left for the updater to fill.
    val text = remember(pattern) { mutableStateOf(if (showChinese) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeSource()))) }
    // Restarts the updater when pattern or showChinese changes; a new timeSource alone does not
    // restart it.
    LaunchedEffect(pattern, showChinese) {
        TimeTextUpdater(pattern, timeSource, showChinese, text)
    }
    // TextClockText builds a drawing function from the style arguments, which is then called with
    // the current string.
    TextClockText(
        modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style
    )(text.value)
}

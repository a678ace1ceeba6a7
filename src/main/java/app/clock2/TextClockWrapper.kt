/*
 * Stores a pattern string, a chineseNumerals flag and the usual Text styling parameters, and when
 * invoked in composition hands all of them to DateText. The field named text is passed as
 * DateText's pattern and chineseNumerals as showChinese. Every other field keeps the same name on
 * both sides. Unlike TextClockText, which renders a string given at each call through Material
 * Text, this class fixes its pattern at construction and leaves turning it into text to DateText.
 */
package app.clock2

import androidx.compose.runtime.Composable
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

/**
 * Captures the text together with its styling and the chineseNumerals flag, deferring the DateText call
 * until invoke runs.
 */
internal class TextClockWrapper(
    private val text: String,
    private val modifier: Modifier,
    private val chineseNumerals: Boolean,
    private val color: Color,
    private val fontSize: TextUnit,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: TextUnit,
    private val textDecoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: TextUnit,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val style: TextStyle
) {
    /**
     * Takes no arguments, so a given instance always renders the same pattern with the same
     * styling. All fields are private vals, so a different pattern, flag or style needs a new
     * instance.
     */
    @Composable
    operator fun invoke() {
        // chineseNumerals is passed as given; this wrapper adds no sizing of its own.
        DateText(
            pattern = text,
            modifier = modifier,
            showChinese = chineseNumerals,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout,
            style = style
        )
    }
}

/*
 * Builds one annotated string from a time value and shows it in a Text, drawing the part before
 * the '*' large and bold in the bundled font and the rest small after a literal dot.
 */
package app.quaderio

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import ui.theme.ThemeColors
import com.callato.timeclock.R

internal object SplitTimeTextComposable {
    // time holds "<main>*<fraction>"; the fraction is drawn smaller after a dot
    @Composable
    fun invoke(time: String) {
        // For "12:34:56*78" this yields "12:34:56" at 16sp bold, then "." and "78" at 10sp.
        val annotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = ThemeColors.textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(resId = R.font.alibaba_puhui_titlea))
                )
            ) { append(time.split("*")[0]) }
            withStyle(SpanStyle(color = ThemeColors.textColor, fontSize = 10.sp)) { append(".") }
            withStyle(SpanStyle(color = ThemeColors.textColor, fontSize = 10.sp)) {
                // The input must contain a '*', or index 1 is out of range and this throws;
                // anything after a second '*' is dropped.
                append(
                    time.split(
                        "*"
                    )[1]
                )
            }
        }
        Text(annotatedString)
    }
}

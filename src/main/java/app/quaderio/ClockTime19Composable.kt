/*
 * Centres a bold white time string in the full available space, handing the pattern "HH:mm:ss" and
 * a 19sp style in the bundled font to DateText; it matches ClockTime18Composable in everything but
 * font size.
 */
package app.quaderio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.clock2.DateText
import com.callato.timeclock.R

internal object ClockTime19Composable {
    @Composable
    fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // DateText receives only the pattern and the style, so how often the text refreshes is
            // up to it.
            DateText(
                "HH:mm:ss", style = TextStyle(
                    color = Color.White, fontSize = 19.sp, fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(resId = R.font.alibaba_puhui_titlea))
                )
            )
        }
    }
}

/*
 * Draws the time held in timeState, formatted with the given pattern, as centered 16 sp
 * translucent white text in the right half of the enclosing row.
 */
package app.timepiece

import android.icu.text.SimpleDateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Date

@Composable
internal fun BoxScope.TimeTextContent(
    format: SimpleDateFormat,
    timeState: MutableLongState
) {
    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        // Equal weights on this spacer and the inner row split the width in half, so the text
        // starts 30 dp past the midpoint.
        Spacer(modifier = Modifier.weight(weight = 1f))
        Row(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(start = 30.dp, top = 5.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // Reading longValue here subscribes this composition to the state, so each write by
            // the tick jobs redraws the text.
            val currentDate: Date = Date(timeState.longValue)
            val textContent: String = format.format(currentDate)
            Text(
                text = textContent,
                modifier = Modifier.width(70.dp),
                color = Color(0xCCFFFFFF),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/*
 * Draws the floating clock window's content: the clock whose uId matches the model's selected id
 * is rendered, and tapping the row flips a local expanded flag that reveals a hide icon. The
 * selected id comes from model LiveData, so a new id posted there recomposes the row with a
 * different clock.
 */
package floatwindow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.divider.onClick
import app.quaderio.QuadeRioRegistry
import com.callato.timeclock.R
import model.FloatWindowModelProvider

object FloatCountdownContent {
    @Composable
    operator fun invoke() {
        // Until the LiveData holds a value, "0001" is the id used for the lookup.
        val uid = FloatWindowModelProvider.getModel().selectedClockId.observeAsState("0001")
        val expanded = remember { mutableStateOf(false) }

        // Keying remember on expanded reuses one toggle setter (StateSetter kind 0) across
        // recompositions while the same state object lives.
        Row(
            modifier = Modifier.onClick(onClick = remember(expanded) { StateSetter(expanded, 0) }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If no registered clock has that uId, or its content is null, the row shows nothing
            // but the optional icon.
            QuadeRioRegistry.clocks.firstOrNull { it.uId == uid.value }?.content?.invoke()
            // The icon is shown only after a tap has expanded the row; tapping it runs
            // HIDE_CLOCK_WINDOW, which hides the clock window.
            if (expanded.value) {
                Icon(
                    painter = painterResource(R.drawable.time_fill),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .size(25.dp)
                        .background(Color.White, CircleShape)
                        .onClick { FloatStateAction.HIDE_CLOCK_WINDOW() },
                    tint = Color.Red
                )
            }
        }
    }
}

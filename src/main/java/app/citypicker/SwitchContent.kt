/*
 * Renders a custom switch as a full-size rounded track, green when checked and grey otherwise,
 * that holds a 20 dp knob. The knob's start padding comes from offsetState, so changing that value
 * slides the knob along the track. Tapping the knob passes the inverted checked value to
 * onCheckedChange through ToggleAction.
 */
package app.citypicker

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class SwitchContent(
    val checked: Boolean,
    val onCheckedChange: ((Boolean) -> Unit)?,
    val offsetState: State<Number>,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(if (checked) Color(0xFF6FDE46) else Color(0xFF63686A), MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading offsetState.value here makes every change to it recompose and move the knob.
            // The click and draw lambdas are remembered with checked as a key, so they are rebuilt
            // only when it changes.
            Canvas(modifier = Modifier
                .padding(start = offsetState.value.toFloat().dp)
                .size(20.dp)
                .clickable(onClick = remember(onCheckedChange, checked) { ToggleAction(onCheckedChange, checked) }),
                onDraw = remember(checked) { IndicatorDrawer(checked) })
        }
    }
}

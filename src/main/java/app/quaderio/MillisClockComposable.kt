/*
 * Centres a clock whose pattern puts a '*' between the seconds and a two-digit fraction, so each
 * time string BaseClock passes in can be split by SplitTimeTextComposable.
 */
package app.quaderio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.telemetry.ClockSettings.BaseClock

internal object MillisClockComposable {
    @Composable
    fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            BaseClock("HH:mm:ss*SS") { time -> SplitTimeTextComposable.invoke(time) }
        }
    }
}

/*
 * Each property is a composable lambda built once, when this singleton object first loads, so
 * every reader gets the same lambda instance. Each clock group starts with a main panel followed
 * by repeated entries with fixed arguments.
 */
package app.clock

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the three clock layouts.
internal object ClockComposableSingletons {
    val clock1Lambda1: @Composable () -> Unit = { DateClockPanel() }
    /**
     * Entries 2 through 13 each draw ClockSeparator at a fixed 86.dp width, so changing that width
     * means editing all twelve lines.
     */
    val clock1Lambda2: @Composable () -> Unit = { ClockSeparator(width = 86.dp) }
    val clock1Lambda3: @Composable () -> Unit = { ClockSeparator(width = 86.dp) }
    val clock1Lambda4: @Composable () -> Unit = { ClockSeparator(width = 86.dp) }
    val clock1Lambda5: @Composable () -> Unit = { ClockSeparator(width = 86.dp) }
    val clock1Lambda6: @Composable () -> Unit = { ClockSeparator(width = 86.dp) }
    val clock1Lambda7: @Composable () -> Unit = { ClockSeparator(width = 86.dp) }
    val clock1Lambda8: @Composable () -> Unit = { ClockSeparator(width = 86.dp) }
    val clock1Lambda9: @Composable () -> Unit = { ClockSeparator(width = 86.dp) }
    val clock1Lambda10: @Composable () -> Unit = { ClockSeparator(width = 86.dp) }
    val clock1Lambda11: @Composable () -> Unit = { ClockSeparator(width = 86.dp) }
    val clock1Lambda12: @Composable () -> Unit = { ClockSeparator(width = 86.dp) }
    val clock1Lambda13: @Composable () -> Unit = { ClockSeparator(width = 86.dp) }
    /**
     * clock2Lambda1 renders Clock2, while entries 2 to 4 each call Clock2lineStyle with no
     * arguments and so draw identical content.
     */
    val clock2Lambda1: @Composable () -> Unit = { Clock2() }
    val clock2Lambda2: @Composable () -> Unit = { Clock2lineStyle() }
    val clock2Lambda3: @Composable () -> Unit = { Clock2lineStyle() }
    val clock2Lambda4: @Composable () -> Unit = { Clock2lineStyle() }
    /**
     * Follows the clock2 pattern: one Clock3 entry, then three identical Clock3lineStyle entries.
     */
    val clock3Lambda1: @Composable () -> Unit = { Clock3() }
    val clock3Lambda2: @Composable () -> Unit = { Clock3lineStyle() }
    val clock3Lambda3: @Composable () -> Unit = { Clock3lineStyle() }
    val clock3Lambda4: @Composable () -> Unit = { Clock3lineStyle() }
}

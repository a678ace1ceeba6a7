/*
 * Turns the current time string into lazy grid items, one per character, each drawn by
 * ClockItemContent as a digit tile using the shared tile modifier.
 */
package app.clock

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.clock.ClockItemContent

class ClockGridContent(
    val state: MutableState<String>,
    val modifier: Modifier,
) {
    operator fun invoke(scope: LazyGridScope) {
        // The characters are read each time invoke runs and become a List<Char>, which
        // ClockItemContent's kind 0 casts back per index.
        val digits = state.value.toCharArray().toList()
        scope.items(
            count = digits.size,
            itemContent = { index ->
                ClockItemContent(
                    0,
                    digits,
                    modifier,
                ).invoke(this, index)
            },
        )
    }
}

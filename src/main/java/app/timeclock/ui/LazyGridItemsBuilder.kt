/*
 * Builds lazy-grid content with one item per entry of ClockSkinRegistry.SKINS, each drawn by
 * ClockItemContent with the given clickListener passed through.
 */
package app.timeclock.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.clock.ClockItemContent
import app.clock.skin.ClockSkinBase
import app.clock.skin.ClockSkinRegistry

class LazyGridItemsBuilder(
    private val clickListener: ((ClockSkinBase) -> Unit)
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        val items = ClockSkinRegistry.SKINS
        // Items are keyed by position, and each takes a single cell.
        scope.items(count = items.size) { index ->
            ClockItemContent(1, items, clickListener)(this, index)
        }
    }

}

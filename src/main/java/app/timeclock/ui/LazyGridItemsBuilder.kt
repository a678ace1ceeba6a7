package app.timeclock.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.clock.ClockItemContent
import app.clock.IndexedMapper
import app.clock.skin.ClockSkinRegistry

/**
 * Fills a LazyGridScope with one cell per clock skin; clickListener receives the tapped item.
 */
class LazyGridItemsBuilder(
    private val clickListener: ((ClockAppData) -> Unit)
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        val items = ClockSkinRegistry.items
        // A null key makes items keyed by position, and a null span gives each item a single cell.
        scope.items(
            count = items.size,
            key = null,
            span = null,
            contentType = IndexedMapper(GridItemFactory, items, 2),
            itemContent = composableLambdaInstance(
                699646206,
                true,
                ClockItemContent(
                    itemsProvider = items,
                    clickAction = clickListener,
                    displayMode = 1
                )
            ) as @Composable LazyGridItemScope.(Int) -> Unit
        )
    }

}

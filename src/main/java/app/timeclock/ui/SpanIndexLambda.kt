/*
 * Adapts a per-item span function to the grid's index-based span callback by looking up each index
 * in items.
 */
package app.timeclock.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.widget2.GridItemData

internal class SpanIndexLambda(
    private val spanOf: (LazyGridItemSpanScope, GridItemData) -> GridItemSpan,
    private val items: List<GridItemData>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The index must be valid for items, so items must be the same list the grid was given; an
        // out-of-range index throws.
        return spanOf(scope, items[index])
    }
}

/*
 * Gives each grid item a span equal to its columns value, so one item can cover several grid
 * columns.
 */
package app.timeclock.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.widget2.GridItemData

internal class ItemSpanLambda : (LazyGridItemSpanScope, GridItemData) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, item: GridItemData): GridItemSpan {
        return GridItemSpan(item.columns)
    }

    companion object {
        /**
         * One shared instance is enough, because the class holds no state.
         */
        val INSTANCE = ItemSpanLambda()
    }
}

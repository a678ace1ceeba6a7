/*
 * Fills a lazy grid from the current item list, one tile per item. The list is read once per call,
 * so item spans and tiles come from the same snapshot. Each tile also gets the shared selected
 * flag and the activity.
 */
package app.citypicker

import android.app.Activity
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.timeclock.ui.WidgetTileContent
import app.timeclock.ui.ItemSpanLambda
import app.timeclock.ui.SpanIndexLambda
import app.widget2.GridItemData

class WidgetGridContent(
    private val itemsState: MutableState<List<GridItemData>>,
    private val selectedState: MutableState<Boolean>,
    private val activity: Activity
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val gridItems = itemsState.value
        val itemSpans = SpanIndexLambda(ItemSpanLambda.INSTANCE, gridItems)
        scope.items(
            count = gridItems.size,
            span = itemSpans,
        ) { index ->
            WidgetTileContent(3, selectedState, activity, gridItems).ItemContent(index)
        }
    }
}

/*
 * Fills a lazy grid from the list in box. Each cell's span comes from ItemSpanLambda, and each
 * cell is drawn as a kind-0 WidgetTileContent with the click callback and the activity.
 */
package app.timeclock.ui

import android.app.Activity
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.widget2.GridItemData

/**
 * Content of the skin LazyVerticalGrid: one tile per item of [box].
 */
class WidgetSetGridTiles(
    private val box: MutableState<List<GridItemData>>,
    private val onItemClick: ((GridItemData) -> Any?)?,
    private val activity: Activity,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // The list is read once, so the span and content lambdas index the same snapshot.
        val value = box.value
        scope.items(
            value.size,
            span = { index -> ItemSpanLambda.INSTANCE(this, value[index]) },
        ) { index ->
            WidgetTileContent(0, onItemClick, activity, value).ItemContent(index)
        }
    }
}

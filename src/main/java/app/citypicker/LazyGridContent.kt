package app.citypicker

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.clock.IndexedMapper

class LazyGridContent(
    val items: List<Any>,
    val selectedState: MutableState<Any?>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val itemType = PageDrawer.itemType
        // Keys are null, so items are identified by position only.
        scope.items(count = items.size, key = null, contentType = IndexedMapper(kind = itemType, items = items, mapper = 9)) {
            // Every cell gets the whole list, the shared selection state and its own index.
            ListItemContent(kind = 2, items = items, selected = selectedState).invoke(this, it)
        }
    }
}

/*
 * Adds one lazy-list entry per item, passing no keys and null content types, and draws each
 * through one shared ListItemContent.
 */
package app.ui.dialog

import androidx.compose.foundation.lazy.LazyListScope

class ItemListBuilder(private val items: List<ListItem>) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val content = ListItemContent(items)
        scope.items(items.size, null, { index -> NullMapper(items[index]) }) { index ->
            content(this, index)
        }
    }
}

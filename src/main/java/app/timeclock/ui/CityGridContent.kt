/*
 * Fills a lazy grid with one item per city, with no keys, spans or content types; ComposeCards
 * builds each item's content from the list, columns and callback.
 */
package app.timeclock.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope

private class CityGridContent(
    private val columns: Int,
    private val onCitySelected: (String) -> Unit
) : LazyGridScope.() -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Copying to a list once gives the item count and the item content the same snapshot.
        val cities = CityData.cities.toList()
        scope.items(
            count = cities.size,
            key = null,
            span = null,
            contentType = { null },
            itemContent = ComposeCards(cities, columns, onCitySelected)
        )
    }
}

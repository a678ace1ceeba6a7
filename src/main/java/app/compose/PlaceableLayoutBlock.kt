/*
 * Places one measured Placeable at the origin; placeRelative mirrors that position in
 * right-to-left layouts.
 */
package app.compose

import androidx.compose.ui.layout.Placeable

internal class PlaceableLayoutBlock(val placeable: Placeable) :
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, 0)
        }
    }
}

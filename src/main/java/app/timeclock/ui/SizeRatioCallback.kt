/*
 * On each layout callback, records how the measured size of an item's view compares with the
 * item's own size.
 */
package app.timeclock.ui

import android.app.Activity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import app.widget2.GridItemData

internal class SizeRatioCallback(
    private val activity: Activity,
    private val item: GridItemData,
    private val state: MutableFloatState,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Measured size converted per activity, relative to the item's own size
        val logicalWidth: Float =
            app.util.AppUtils.pxToDp(coordinates.size.width, this.activity) / item.size.width
        val logicalHeight: Float =
            app.util.AppUtils.pxToDp(coordinates.size.height, this.activity) / item.size.height
        // Both ratios go through d.x, and the result overwrites the state, so anything reading it
        // in Compose sees the new value.
        state.floatValue = com.bumptech.glide.d.x(logicalWidth, logicalHeight)
    }
}

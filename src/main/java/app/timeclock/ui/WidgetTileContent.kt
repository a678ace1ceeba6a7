/*
 * Draws the grid tile for the item at an index. A box, sized to the item's width-to-height ratio
 * and padded by 7.5 dp, holds an Android view inflated from the item. That view is scaled by a
 * factor that SizeRatioCallback writes after layout. Kind 0 puts ItemClickAction on the view,
 * while other kinds put StateSetter on the outer box and treat data as a Boolean state.
 */
package app.timeclock.ui

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.ItemClickAction
import app.divider.onClick
import app.widget2.GridItemData
import floatwindow.StateSetter

/**
 * Widget grid tiles.
 * Kind 0: widget tile with an item click callback, other kinds: widget tile that updates a state on click.
 */
class WidgetTileContent(
    private val kind: Int,
    private val data: Any?,
    private val host: Any?,
    private val items: List<*>,
) {
    @Composable
    fun ItemContent(index: Int) {
        when (kind) {
            0 -> {
                val item = items[index] as GridItemData
                // The scale starts at 1 so the view draws unscaled until SizeRatioCallback has
                // measured the laid-out size and written a new factor.
                val scale = remember { mutableFloatStateOf(1.0f) }
                // The ratio is computed in floats, so a 4 by 2 item gives 2.0 and a box half as
                // tall as it is wide.
                Box(
                    modifier = Modifier.fillMaxWidth().aspectRatio(item.size.width * 1.0f / item.size.height).padding(7.5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    val activity = host as Activity
                    // Scale is a drawing transform, so it does not change the size that
                    // onGloballyPositioned reports to SizeRatioCallback.
                    AndroidView(
                        factory = InflateViewLambda(activity, item),
                        modifier = Modifier
                            .fillMaxSize()
                            .onClick(onClick = ItemClickAction(6, data, item))
                            .onGloballyPositioned(SizeRatioCallback(activity, item, scale))
                            .scale(scale.floatValue),
                    )
                }
            }

            else -> {
                val item = items[index] as GridItemData
                // Each tile keeps its own scale, which starts again at 1 when the tile re-enters
                // composition.
                val scale = remember { mutableFloatStateOf(1.0f) }
                @Suppress("UNCHECKED_CAST")
                val state = data as MutableState<Boolean>
                // The setter is keyed on state, so it is rebuilt only when a different state
                // object arrives.
                val onClick = remember(state) { StateSetter(state, 8) }
                // The click modifier comes before padding here, so the padded area also responds,
                // whereas kind 0 responds only on the view.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onClick(onClick = onClick)
                        .aspectRatio(item.size.width * 1.0f / item.size.height)
                        .padding(7.5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    val activity = host as Activity
                    AndroidView(
                        factory = InflateViewLambda(activity, item),
                        modifier = Modifier
                            .fillMaxSize()
                            .onGloballyPositioned(SizeRatioCallback(activity, item, scale))
                            .scale(scale.floatValue),
                    )
                }
            }
        }
    }
}

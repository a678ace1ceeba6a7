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
import app.timeclock.action.ItemClickAction
import app.timeclock.data.GridItemData
import app.timeclock.modifier.itemClickable
import app.timeclock.state.MutableStateAction

/**
 * Skin grid tiles.
 * Kind 0: skin tile with an item click callback, other kinds: skin tile that updates a state on click.
 */
class FloatWindowLambda(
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
                // The scale starts at 1 so the view draws unscaled until SkinScaleCallback has
                // measured the laid-out size and written a new factor.
                val scale = remember { mutableFloatStateOf(1.0f) }
                Box(
                    modifier = Modifier.fillMaxWidth().aspectRatio(item.ratio * 1.0f).padding(7.5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    val activity = host as Activity
                    AndroidView(
                        factory = SkinViewFactory(activity, item, 0),
                        modifier = Modifier
                            .fillMaxSize()
                            .itemClickable(ItemClickAction(6, data as (GridItemData) -> Unit, item))
                            .onGloballyPositioned(SkinScaleCallback(activity, item, scale, 0))
                            .scale(scale.floatValue),
                    )
                }
            }

            else -> {
                val item = items[index] as GridItemData
                val scale = remember { mutableFloatStateOf(1.0f) }
                val state = data as MutableState<*>
                // Keyed on state, so the click action is rebuilt only when a different
                // MutableState is passed in, not on every recomposition.
                val onClick = remember(state) { MutableStateAction(state, 8) }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .itemClickable(onClick)
                        .aspectRatio(item.ratio * 1.0f)
                        .padding(7.5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    val activity = host as Activity
                    // Factory variant 1 and scale callback variant 1 pair with this kind; kind 0
                    // uses variant 0 for both.
                    AndroidView(
                        factory = SkinViewFactory(activity, item, 1),
                        modifier = Modifier
                            .fillMaxSize()
                            .onGloballyPositioned(SkinScaleCallback(activity, item, scale, 1))
                            .scale(scale.floatValue),
                    )
                }
            }
        }
    }
}

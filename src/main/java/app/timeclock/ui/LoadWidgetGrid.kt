/*
 * Fills allWidget with CommonUtils widgets of the configured type, then sets the grid column
 * count: 4X2 gives 4 fixed columns and 2X2 gives 3, while any other type keeps the previous
 * gridCells.
 */
package app.timeclock.ui

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.widget.CommonUtils
import app.widget2.GridItemData
import model.WidgetType

suspend fun CoroutineScope.loadWidgetGrid(
    config: State<WidgetType>,
    allWidget: MutableState<List<GridItemData>>,
    gridCells: MutableState<GridCells>
) {
    allWidget.value = CommonUtils.getWidgetsOfType(config.value)
    if(config.value== WidgetType._4X2){
        gridCells.value = GridCells.Fixed(4)
    }
    if(config.value== WidgetType._2X2){
        gridCells.value = GridCells.Fixed(3)
    }
}

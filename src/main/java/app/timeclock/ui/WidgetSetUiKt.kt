package app.timeclock.ui

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.citypicker.baseCompose
import app.widget.CommonUtils
import com.callato.timeclock.ui.model.WidgetSetViewModel
import config.WidgetConfig

@Composable
fun WidgetSetUI(
    model: WidgetSetViewModel = viewModel<WidgetSetViewModel>(),
    onCountySelected: ((WidgetConfig) -> Unit)? = null,
    onAction: (() -> Unit)? = null
) {
    // The cast throws ClassCastException unless this composable is hosted directly in an Activity
    // context.
    val context = LocalContext.current as Activity
    // Until the LiveData emits, widgetSize is WidgetConfig.unknown.
    val widgetSize by model.widgetSize.observeAsState(WidgetConfig.unknown)
    // remember keeps the list computed from the size seen at first composition across
    // recompositions.
    var widgetList by remember { mutableStateOf<List<WeatherItemConfig>>(CommonUtils.getWidgetsOfType(widgetSize)) }
    // The grid starts with two columns.
    var gridCells by remember { mutableStateOf<GridCells>(GridCells.Fixed(2)) }
    // The effect restarts whenever widgetSize changes, cancelling the previous run.
    LaunchedEffect(key1 = widgetSize) {
        GridCellsCoroutine(widgetSize, widgetList, gridCells)
    }
    baseCompose {
        LazyVerticalGrid(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 0.dp),
            columns = gridCells
        ) {
            // The header spans the whole row whatever the column count, so it sits alone above the
            // widgets.
            item(span = { GridItemSpan(maxLineSpan) }) {
                WidgetsAddHeadTips(
                    onCountySelected = onCountySelected,
                    onAction = onAction
                )
            }
            items(widgetList.size) { index ->
                val item = widgetList[index]
                WidgetItemModifier(
                    item = item,
                    context = context
                )
            }
        }
    }
}

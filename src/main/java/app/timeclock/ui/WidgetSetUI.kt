/*
 * Shows a grid of widgets for the size type published by the view model's widgetSize LiveData. The
 * widget list and the column setup are remembered state, seeded from the current size with two
 * fixed columns, and loadWidgetGrid refreshes them whenever the size changes. The grid is drawn
 * inside BaseCompose, and the callbacks and the host Activity are passed through to
 * WidgetSetGridContent.
 */
package app.timeclock.ui

import android.app.Activity
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.citypicker.BaseCompose
import app.widget.CommonUtils
import com.callato.timeclock.ui.model.WidgetSetViewModel
import app.widget2.GridItemData
import model.WidgetType

@Composable
fun WidgetSetUI(
    model: WidgetSetViewModel = viewModel<WidgetSetViewModel>(),
    onWidgetSelected: ((GridItemData) -> Any?)? = null,
    onAction: (() -> Unit)? = null
) {
    // The cast throws ClassCastException if this composable is hosted where LocalContext is not an
    // Activity.
    val context = LocalContext.current as Activity
    // Until the LiveData emits, widgetSize is WidgetType.unknown.
    val widgetSize = model.widgetSize.observeAsState(WidgetType.unknown)
    // remember has no key, so the list is computed from the size only on first composition; later
    // size changes reach it only through the LaunchedEffect.
    val widgetList = remember { mutableStateOf(CommonUtils.getWidgetsOfType(widgetSize.value)) }
    val gridCells = remember { mutableStateOf<GridCells>(GridCells.Fixed(2)) }
    // Keyed on the size value, so the effect runs on first composition and restarts, cancelling
    // any running load, each time the size changes.
    LaunchedEffect(key1 = widgetSize.value) {
        loadWidgetGrid(widgetSize, widgetList, gridCells)
    }
    BaseCompose {
        WidgetSetGridContent(onAction, gridCells, widgetList, onWidgetSelected, context)
    }
}

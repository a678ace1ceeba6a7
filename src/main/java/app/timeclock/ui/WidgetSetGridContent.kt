/*
 * Lays out the widget-set screen as a full-size column with a title above a lazy vertical grid.
 * The grid's columns come from the gridCells state and its items from widgetItems. Building the
 * tiles is left to WidgetSetGridTiles, which runs inside the grid's scope.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.app.Activity
import com.callato.timeclock.R
import app.widget2.GridItemData
import app.citypicker.BaseTitle

@Composable
fun WidgetSetGridContent(
    onAction: (() -> Unit)?,
    gridCells: MutableState<GridCells>,
    widgetItems: MutableState<List<GridItemData>>,
    onWidgetSelected: ((GridItemData) -> Any?)?,
    activity: Activity,
) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // onAction may be null and is handed to the title as it is.
        BaseTitle(stringResource(R.string.widget_set_title), onAction)
        // Reading gridCells.value during composition makes this recompose with the new column
        // layout whenever the state is replaced. The two padding values are 7.5 dp horizontally
        // and 7.5 dp vertically.
        LazyVerticalGrid(gridCells.value, contentPadding = PaddingValues(7.5.dp, 7.5.dp)) {
            // The widget list and the selection callback go unchanged to every grid
            // item.
            WidgetSetGridTiles(widgetItems, onWidgetSelected, activity).invoke(this)
        }
    }
}

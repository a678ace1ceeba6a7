package app.citypicker

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.dialog.HelpDialogContent
import app.widget2.GridItemData
import com.callato.timeclock.R
import floatwindow.StateSetter

/**
 * Widget page: title header, a three-column grid of the list, and the help dialog when flagged.
 */
@Composable
fun WidgetContent(
    showDialogState: MutableState<Boolean>,
    onBackClick: (() -> Unit)?,
    listState: MutableState<List<GridItemData>>,
    activity: Activity
) {
    Column(Modifier.fillMaxSize(), content = {
        BaseTitle(
            stringResource(R.string.widget_title),
            onBackClick,
        )
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(7.5.dp, 7.5.dp),
            content = WidgetGridContent(listState, showDialogState, activity),
        )
    })
    // Shown while the flag set by a tapped grid item stays true; the grid items share this same
    // state.
    if (showDialogState.value) {
        // Remembered per state so recomposition does not build a new dismiss handler each
        // time.
        val onDismiss = remember(showDialogState) { StateSetter(showDialogState, 9) }
        Dialog(onDismiss) { HelpDialogContent(onDismiss) }
    }
}

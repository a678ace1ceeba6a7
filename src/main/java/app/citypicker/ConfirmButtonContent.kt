/*
 * Renders a time picker's confirm TextButton, labelled with the platform's OK string, that applies
 * the chosen time.
 */
package app.citypicker

import androidx.compose.material3.TimePickerState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class ConfirmButtonContent(
    val visibleState: MutableState<Boolean>,
    val timePickerState: TimePickerState,
    val timeMillisState: MutableState<Long>,
    val onConfirm: ((Long) -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        // The click action is remembered with all four inputs as keys, so a new
        // TimePickerConfirmAction is built only when one of them changes.
        TextButton(onClick = remember(visibleState, timePickerState, timeMillisState, onConfirm) { TimePickerConfirmAction(timePickerState, visibleState, timeMillisState, onConfirm) }, content = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) })
    }
}

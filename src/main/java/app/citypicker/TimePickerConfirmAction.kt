/*
 * Hides the picker, turns the chosen hour and minute into today's epoch milliseconds, stores them,
 * and passes them to the optional callback.
 */
package app.citypicker

import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import java.util.Calendar

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class TimePickerConfirmAction(
    val timePickerState: TimePickerState,
    val isPickerVisible: MutableState<Boolean>,
    val selectedTimeMillis: MutableState<Long>,
    val onTimeSelected: ((Long) -> Unit)?,
) : (() -> Unit) {
    override fun invoke() {
        isPickerVisible.value = false
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
        cal.set(Calendar.MINUTE, timePickerState.minute)
        // Zeroing these makes the result land exactly on the minute: 14:05 picked at 09:30:47
        // gives today's 14:05:00.000.
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        selectedTimeMillis.value = cal.time.time
        onTimeSelected?.invoke(selectedTimeMillis.value)
    }
}

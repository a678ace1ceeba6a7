/*
 * Wraps a ClockModel and four callbacks into a composable function object that renders
 * UserComposable when invoked.
 */
package app.citypicker

import androidx.compose.runtime.Composable
import com.callato.timeclock.clock.skin2.ClockModel

class ClockSkinLambda(
    private val model: ClockModel,
    private val onEdit: () -> Unit,
    private val onSelect: (Class<*>) -> Unit,
    private val onReset: () -> Unit,
    private val onClose: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Callbacks are renamed on the way: onSelect becomes onNavigate, onReset becomes onExit,
        // and onClose becomes onProfileClick.
        UserComposable(
            model = model,
            onEdit = onEdit,
            onNavigate = onSelect,
            onExit = onReset,
            onProfileClick = onClose
        )
    }
}

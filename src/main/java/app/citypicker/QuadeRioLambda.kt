/*
 * Chooses between two float-window screens by variant, passing the same model and toggle callback
 * to either.
 */
package app.citypicker

import androidx.compose.runtime.Composable
import com.callato.timeclock.ui.model.FloatWindowViewModel

class QuadeRioLambda(
    private val variant: Int,
    private val content: ((Boolean) -> Unit)?,
    private val model: FloatWindowViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only 0 selects QuadeRioComposable; every other value shows SecKillComposable.
        when (variant) {
            0 -> QuadeRioComposables.QuadeRioComposable(model = model, content = content)
            else -> SecKillComposable(model = model, onToggle = content)
        }
    }
}

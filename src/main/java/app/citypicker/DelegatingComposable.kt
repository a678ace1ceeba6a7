/*
 * Routes one set of arguments to one of four screen composables chosen by type. For 0, 1 and 2,
 * arg1 is a Modifier for BorderConstraintBlock, MenuUILandscape or MenuUI. For any other value,
 * arg1 is a MainModel for MainScreenContent.
 */
package app.citypicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callato.timeclock.ui.model.MainModel

class DelegatingComposable(
    private val arg1: Any,
    private val arg2: () -> Unit,
    private val arg3: () -> Unit,
    private val arg4: () -> Unit,
    private val arg5: () -> Unit,
    private val arg6: () -> Unit,
    private val type: Int
) {
    @Composable
    operator fun invoke() {
        when (type) {
            // The casts are not checked against type, so arg1 must match its branch or a
            // ClassCastException is thrown.
            0 -> BorderConstraintBlock(arg1 as Modifier, arg2, arg3, arg4, arg5, arg6)
            1 -> MenuUILandscape(arg1 as Modifier, arg2, arg3, arg4, arg5, arg6)
            2 -> MenuUI(arg1 as Modifier, arg2, arg3, arg4, arg5, arg6)
            else -> MainScreenContent(arg1 as MainModel, arg2, arg3, arg4, arg5, arg6)
        }
    }
}

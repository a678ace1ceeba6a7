package app.citypicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.callato.timeclock.bean.UserItem
import com.callato.timeclock.clock.skin2.ClockModel
import ui.theme.AppTheme

/**
 * Builds the five fixed menu entries and hands them, with the minute ticker state, to the themed
 * surface content.
 */
@Composable
fun UserComposable(
    model: ClockModel = viewModel(),
    onEdit: (() -> Unit)? = null,
    onNavigate: ((Int) -> Unit)? = null,
    onExit: (() -> Unit)? = null,
    onProfileClick: (() -> Unit)? = null,
) {
    // Each entry reports its own position to onNavigate
    val data = UserItem(2131820998, 2131165383, remember<() -> Unit>(onNavigate) { { onNavigate?.invoke(0) } })
    // Keyed on onNavigate so the remembered lambda is rebuilt when a new callback is passed, never
    // calling a stale one.
    val data1 = UserItem(2131820999, 2131165384, remember<() -> Unit>(onNavigate) { { onNavigate?.invoke(1) } })
    val data2 = UserItem(2131821000, 2131165374, remember<() -> Unit>(onNavigate) { { onNavigate?.invoke(2) } })
    val data3 = UserItem(2131820992, 2131165379, remember<() -> Unit>(onNavigate) { { onNavigate?.invoke(3) } })
    val data4 = UserItem(2131820991, 2131165378, remember<() -> Unit>(onNavigate) { { onNavigate?.invoke(4) } })
    val items = listOf(data, data1, data2, data3, data4)
    // Null until minutesTicker first emits; the content must handle a missing value.
    val state = model.minutesTicker.observeAsState()
    AppTheme {
        UserSurfaceContent(onEdit, onProfileClick, items, onExit, state)
    }
}

/*
 * Builds the float-window settings screen: a header with a permission switch above a two-column
 * grid of clock choices. Its state comes from FloatWindowViewModel LiveData observed as Compose
 * state, so the switch and grid recompose when the model emits. Toggling the switch only forwards
 * the new value to the optional content callback, and the switch's shown position changes only
 * once clockEnabled updates.
 */
package app.citypicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.callato.timeclock.MyApplication
import mode.ClockMode
import model.FloatWindowModelProvider
import com.callato.timeclock.ui.model.FloatWindowViewModel
import floatwindow.FloatWindows
import ui.theme.AppTypography

object QuadeRioComposables {
    @Composable
    fun QuadeRioComposable(model: FloatWindowViewModel = FloatWindowModelProvider.getModel(), content: ((Boolean) -> Unit)? = null) {
        val context = MyApplication.instance
        val isShowSecKillFloatWindow = FloatWindows.isShowSecKillFloatWindow
        // Until clockEnabled emits, the switch starts from whether the CLOCK window is currently
        // shown.
        val checkState = model.clockEnabled.observeAsState(FloatWindows.isWindowShown(ClockMode.CLOCK))
        // Shows "001" until the model emits the chosen clock id.
        val selectedClockId = model.selectedClockId.observeAsState("001")
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // Header section
            Row(
                modifier = Modifier.padding(start = 18.dp, top = 10.dp, end = 18.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text("开启悬浮窗", style = AppTypography.body)
                    Text("使用悬浮时钟需要开启悬浮窗权限", style = AppTypography.footnote)
                }
                Spacer(modifier = Modifier.weight(1f))
                // remember keyed on content keeps one lambda across recompositions until a
                // different callback arrives; with null content the switch calls nothing.
                MySwitch(checkState.value, remember(content) { { checked: Boolean -> content?.invoke(checked) } })
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // FloatWindowGridContent returns a grid builder applied to this LazyGridScope; it
                // receives the state object, not its value, so it reads the id itself.
                FloatWindowGridContent(selectedClockId, model)(this)
            }
        }
    }
}

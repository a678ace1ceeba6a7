/*
 * Wraps HomeContent in a full-screen Material 3 Surface and passes every argument through
 * unchanged.
 */
package app.citypicker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ui.theme.ThemeState
import com.callato.timeclock.ui.model.MainModel
import com.callato.timeclock.bean.ClockSkin

@Composable
fun HomeSurface(
    showMask: State<Boolean>,
    mainModel: MainModel,
    clockSkin: State<ClockSkin>,
    onUserCentreClick: () -> Unit,
    onSkinPickerClick: () -> Unit,
    onWidgetsClick: () -> Unit,
    onFloatWindowClick: () -> Unit,
    onOrientationClick: () -> Unit,
    bitmap: Int
) {
    // The background comes from ThemeState.getColors() on each composition, so the fill follows
    // the active theme's colors.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = ThemeState.getColors().background
    ) {
        HomeContent(showMask, mainModel, clockSkin, onUserCentreClick, onSkinPickerClick, onWidgetsClick, onFloatWindowClick, onOrientationClick, bitmap)
    }
}

package app.citypicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.divider.onClick
import com.callato.timeclock.ui.model.MainModel

/**
 * The menu shown over the clock while the mask is on.
 */
@Composable
fun HomeVisibilityContent(
    toUser: () -> Unit,
    toSkin: () -> Unit,
    toWidget: () -> Unit,
    toFloat: () -> Unit,
    toOrientation: () -> Unit,
    flags: Int,
    model: MainModel) {
    // Any click on the menu area posts false to enabled; postValue makes the change take
    // effect asynchronously on the main thread.
    val modifier = Modifier.onClick {
        model.enabled.postValue(false)
    }
    MenuUI(modifier, toUser, toSkin, toWidget, toFloat, toOrientation)
}

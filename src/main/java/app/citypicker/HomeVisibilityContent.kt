package app.citypicker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.divider.onClick
import com.callato.timeclock.ui.model.MainModel

class HomeVisibilityContent(
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val onThird: () -> Unit,
    private val onFourth: () -> Unit,
    private val onFifth: () -> Unit,
    private val flags: Int,
    private val model: MainModel) {
    /**
     * Runs as an AnimatedVisibilityScope extension so the menu can be composed inside an animated
     * visibility block.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Any click on the menu area posts false to enabled; postValue makes the change take
        // effect asynchronously on the main thread.
        val modifier = Modifier.onClick {
            model.enabled.postValue(false)
        }
        MenuUI(modifier, onFirst, onSecond, onThird, onFourth, onFifth)
    }
}

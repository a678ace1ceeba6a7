package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

// Runs GlideImage again with the same arguments when its scope recomposes.
internal class GlideImageRestart(
    val model: Any?,
    val contentDescription: String?,
    val modifier: Modifier,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    val stateHolder: ImageStateHolder?,
    val requestBuilderTransform: Function1<*, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The low bit of changed is the force flag, so the restarted call runs its body even if no
     * argument changed. The force parameter itself is not read.
     */
    override fun invoke(composer: Composer, force: Int) {
        // defaults is passed as-is, so parameters that took defaults keep them.
        GlideImages.GlideImage(
            model,
            contentDescription,
            modifier,
            alignment,
            contentScale,
            alpha,
            colorFilter,
            stateHolder,
            requestBuilderTransform,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults
        )
    }
}

package app.citypicker

import androidx.compose.runtime.Composable
import app.widget.timing

class DelegatingComposable2(
    val kind: Int,
    val content: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Kind 0 takes the first renderer; every other value falls through to WidgetUi.
        when (kind) {
            0 -> com.bumptech.glide.d.b(content)
            else -> app.widget.CommonUtils.WidgetUi(content)
        }
    }
}

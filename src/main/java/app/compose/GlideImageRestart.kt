/*
 * Captures the arguments of a GlideImage call in one object, so the image can be shown again by
 * invoking it. The model, layout, alpha and colour filter values are passed through unchanged.
 * stateHolder becomes the loading placeholder, and requestBuilderTransform is applied to the Glide
 * request before it loads.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.compose

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.Placeholder as ImageStateHolder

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
    val requestBuilderTransform: Function1<RequestBuilder<Drawable>, RequestBuilder<Drawable>>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) {
    /**
     * Must be called from a composable context, because GlideImage is itself composable.
     */
    @Composable
    operator fun invoke() {
        GlideImage(
            model,
            contentDescription,
            modifier,
            alignment,
            contentScale,
            alpha,
            colorFilter,
            loading = stateHolder,
            requestBuilderTransform = requestBuilderTransform
        )
    }
}

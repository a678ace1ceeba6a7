/*
 * Composables built on Glide's Compose integration. GlideSubcomposition starts a Glide load for a
 * model and shows the current painter and load state to a content lambda. Its request, state
 * holders and listener are all remembered under the same keys, so a new model, manager or
 * transform starts over with a fresh Loading state and a null painter. The glideNode modifier runs
 * the load and reports progress through the listener into those states. Reading the states during
 * composition recomposes the content as the load advances. PreviewResourceOrDrawable always ends
 * by throwing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.compose.GlideSubcompositionScope as SubcompositionScope
import com.bumptech.glide.integration.compose.GlideSubcompositionScopeImpl
import com.bumptech.glide.integration.compose.RequestState as LoadState
import com.bumptech.glide.integration.compose.RequestState.Loading as LoadingState
import com.bumptech.glide.integration.compose.StateTrackingListener as LoadStateListener
import com.bumptech.glide.integration.compose.glideNode

/**
 * Loads [model] with Glide and lets [content] draw the current painter and load state.
 */
@Composable
fun GlideSubcomposition(
    model: Any?,
    modifier: Modifier = Modifier,
    requestBuilderTransform: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it },
    content: @Composable SubcompositionScope.() -> Unit
) {
    // Glide.with is remembered per Context, so the same manager is reused across recompositions.
    val requestManager: RequestManager =
        LocalContext.current.let { remember(it) { Glide.with(it) } }
    // The transform is a remember key, so passing a transform that is not equal to the previous
    // one rebuilds the request and resets the state below.
    val requestBuilder = remember(model, requestManager, requestBuilderTransform) {
        requestBuilderTransform(requestManager.load(model))
    }
    val state = remember(model, requestManager, requestBuilderTransform) {
        mutableStateOf<LoadState>(LoadingState)
    }
    val painter = remember(model, requestManager, requestBuilderTransform) {
        mutableStateOf<Painter?>(null)
    }
    // Receives painter and load state updates from the image node.
    val listener = remember(model, requestManager, requestBuilderTransform) {
        LoadStateListener(state, painter)
    }
    // Reading both .value properties here subscribes this composition, so updates pushed by the
    // listener recompose the content.
    val scope = GlideSubcompositionScopeImpl(painter.value, state.value)
    // With draw = false, the node only loads the image. The content lambda draws the painter
    // itself.
    Box(modifier.glideNode(requestBuilder, requestListener = listener, draw = false)) {
        scope.content()
    }
}

/**
 * Preview of a placeholder; no placeholder is ever supplied here, so it always throws.
 */
@Composable
internal fun PreviewResourceOrDrawable(contentDescription: String?, modifier: Modifier) {
    com.bumptech.glide.NullChecks.b(null)
    throw NoWhenBranchMatchedException()
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class, com.bumptech.glide.integration.ktx.InternalGlideApi::class)

package app.compose

import com.bumptech.glide.integration.compose.GlideNode

/**
 * Throws NullPointerException while node.t is null. Otherwise it completes at once without
 * suspending.
 */
internal class GlideNodeContinuation(private val node: GlideNode) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The node's state has to be present; nothing else is awaited.
        node.inferredGlideSize!!
    }
}

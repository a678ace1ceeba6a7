package app.compose

import com.bumptech.glide.integration.compose.GlideNode

/**
 * Throws NullPointerException while node.t is null. Otherwise it completes at once without
 * suspending.
 */
internal class GlideNodeContinuation(private val node: GlideNode) : suspend (b4.c0_2) -> Unit {
    override suspend fun invoke(scope: b4.c0_2) {
        // The node's state has to be present; nothing else is awaited.
        node.t!!
    }
}

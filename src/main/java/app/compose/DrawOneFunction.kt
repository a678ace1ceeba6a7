/*
 * Turns a two-argument callback into one of two actions picked by kind. Kind 0 draws a node's
 * painter through the shared DrawPainterFunction.drawPainter. Any other kind writes the second
 * argument into a context array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.integration.compose.GlideNode
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Kind 0 draws the painter of a [GlideNode]; any other kind stores each context element
 * into an array at a running index.
 */
internal class DrawOneFunction(kind: Int, receiver: Any?, argument: Any?)
    : Function2<Any?, Any?, Unit>{

    private val kind = kind
    private val receiver = receiver
    private val argument = argument

    override fun invoke(first: Any?, second: Any?) {
        // For kind 0 the first argument must be a DrawScope and the second a Size. For other kinds
        // the first argument is ignored, and the post-increment stores at the current index before
        // advancing it, so calls fill slots 0, 1, 2 in order.
        when(kind) {
           0->{
               val node = receiver as GlideNode
               // The node's alpha and color filter are read on each call, so changes to the node
               // show on the next draw.
               DrawPainterFunction.drawPainter.invoke(
                   first as DrawScope,
                   argument as Painter,
                   second as Size,
                   node.alpha,
                   node.colorFilter
               )
           }
           else->{
               (receiver as Array<CoroutineContext>)[(argument as Ref.IntRef).element++] =
                   second as CoroutineContext.Element
           }
        }
    }
}

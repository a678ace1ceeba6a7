package app.clock2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.math.abs
import kotlin.math.max

/**
 * Shows one flip half from a single angle running from 0 down to -180.
 */
internal class FlipRotationLayer(
    private val variant: Int,
    private val rotationAnimatable: Animatable<Float, AnimationVector1D>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (variant) {
            // First half of the flip, hinged at the bottom edge
            0, 2 -> {
                // Clamped at -90 so this half stops edge-on and stays hidden for the rest of the
                // turn.
                scope.rotationX = max(-90f, rotationAnimatable.value)
                scope.transformOrigin = TransformOrigin(0.5f, 1f)
            }
            // Second half of the flip, hinged at the top edge
            else -> {
                // At 0 or -90 this gives 90, edge-on; at -135 it gives 45; at -180 it gives 0,
                // flat.
                scope.rotationX = 90f - max(0f, abs(rotationAnimatable.value) - 90f)
                scope.transformOrigin = TransformOrigin(0.5f, 0f)
            }
        }
    }
}

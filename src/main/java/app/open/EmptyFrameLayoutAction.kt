package app.open

import android.widget.FrameLayout

/**
 * Used where a FrameLayout update callback is required but nothing needs configuring.
 */
object EmptyFrameLayoutAction : (FrameLayout) -> Unit {
    // Leaves the frame layout unchanged.
    override fun invoke(it: FrameLayout) {
    }
}

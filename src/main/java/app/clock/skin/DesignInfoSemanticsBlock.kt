/*
 * Wraps a ConstraintLayout Measurer as a semantics block. When the block runs on a receiver, it
 * sets that receiver's designInfoProvider to the measurer.
 */
package app.clock.skin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemanticsBlock(
    val measurer: Measurer,
    val tag: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The tag changes nothing: every branch, including else, assigns the same measurer to the
        // same property.
        when (tag) {
            0 -> receiver.designInfoProvider = measurer
            1 -> receiver.designInfoProvider = measurer
            2 -> receiver.designInfoProvider = measurer
            3 -> receiver.designInfoProvider = measurer
            4 -> receiver.designInfoProvider = measurer
            5 -> receiver.designInfoProvider = measurer
            else -> receiver.designInfoProvider = measurer
        }
    }
}

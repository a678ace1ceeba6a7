/*
 * Places an element 50dp past one reference's end edge and stacks it directly above another
 * reference by tying its bottom to that one's top.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ReferenceChainConstraints(
    private val startReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(startReference.end, margin = 50.dp)
        bottom.linkTo(bottomReference.top)
    }
}

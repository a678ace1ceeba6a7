/*
 * Puts an element at the parent's start and centers it vertically by linking top and bottom to the
 * parent; being stateless, one shared instance suffices.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope

private class ParentStartCenterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
    }

    companion object {
        val instance = ParentStartCenterConstraints()
    }
}

/*
 * Singleton constraint block that pins a composable to the parent's top, centred between the
 * parent's start and end.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope

private object ParentAnchorConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

/*
 * A reusable constraint lambda: invoking it on a ConstrainScope links top, start and end, and
 * leaves the bottom unlinked.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 在指定组件的下面，左右对齐父布局
 *
 */
class ConstraintFillParentLayout(val bottomReference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, kotlin.Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(bottomReference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

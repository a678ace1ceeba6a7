/*
 * Stateless constraint block, shared as a single object, that pins an item to its parent's
 * top-start corner.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentTopStart : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top)
        constrain.start.linkTo(constrain.parent.start)
    }
}

package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Same links as ParentTopCenterConstraint. As a separate class, its instance never equals that
 * one's.
 */
class ParentTopCenterConstraintAlt : (ConstrainScope) -> Unit {
        /**
         * Same links as ParentTopCenterConstraint: top, start and end to the parent, leaving the height
         * and bottom free.
         */
        override fun invoke(it: ConstrainScope) {
            with(it) {
                with(top) {
                    linkTo(it.parent.top)
                }
                with(start) {
                    linkTo(it.parent.start)
                }
                with(end) {
                    linkTo(it.parent.end)
                }
            }
        }

        /**
         * Reusing this instance passes the same object to every caller.
         */
        companion object {
            /**
             * Stateless, so a single shared instance is reused.
             */
            val INSTANCE = ParentTopCenterConstraintAlt()
        }
    }

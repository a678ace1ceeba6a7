/*
 * Shared no-argument callback that does nothing when invoked, for slots needing an action.
 */
package app.ui.dialog

object EmptyAction : Function0<Unit> {

    override fun invoke() {}
}

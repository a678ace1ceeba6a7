/*
 * Singleton callback that ignores every invocation and simply returns Unit.
 */
package app.citypicker

object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}

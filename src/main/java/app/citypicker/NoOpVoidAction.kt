/*
 * Shared object callback with an empty body, so calling it changes nothing.
 */
package app.citypicker

object NoOpVoidAction : () -> Unit {
    override fun invoke() = Unit
}

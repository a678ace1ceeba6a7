/*
 * Stateless shared callback. Invoking it does nothing and returns Unit.
 */
package app.citypicker

object NoOpSilentAction : () -> Unit {
    override fun invoke() = Unit
}

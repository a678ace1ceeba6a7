/*
 * Shared singleton callback whose invocation has no effect at all.
 */
package app.citypicker

object NoOpEmptyAction : () -> Unit {
    override fun invoke() = Unit
}

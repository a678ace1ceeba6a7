package app.citypicker

/**
 * Empty action that does nothing when invoked.
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}

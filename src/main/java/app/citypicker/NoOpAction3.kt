package app.citypicker

/**
 * Stateless callback for places that require a click handler but should do nothing when invoked.
 */
object NoOpAction3 : () -> Unit {
    override fun invoke() {}

}

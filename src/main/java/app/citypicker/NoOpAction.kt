/*
 * A single shared zero-argument function that does nothing when invoked.
 */
package app.citypicker

private class NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
    companion object {
        val INSTANCE = NoOpAction()
    }
}

/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.clock

private object NullFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}

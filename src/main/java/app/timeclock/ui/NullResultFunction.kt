/*
 * Ignores its argument and always returns null; ZERO to THREE are shared instances, exposed as
 * static fields by @JvmField.
 */
package app.timeclock.ui

class NullResultFunction(index: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        @JvmField
        val ZERO = NullResultFunction(0)

        @JvmField
        val ONE = NullResultFunction(1)

        @JvmField
        val TWO = NullResultFunction(2)

        @JvmField
        val THREE = NullResultFunction(3)
    }
}

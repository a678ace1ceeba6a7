/*
 * Wraps an optional no-argument action as a callable whose call runs that action according to an
 * integer kind and usually returns Unit.
 */
package app.compose

class ActionWrapper(
    private val action: (() -> Any?)?,
    private val actionType: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (actionType) {
            // Only this kind passes the action's own result through.
            0 -> return action!!.invoke()
            // For these kinds, a null action is skipped. Any unlisted kind runs it with !!, so it
            // throws on null.
            5, 21 -> action?.invoke()
            6 -> action?.invoke()
            7 -> action?.invoke()
            8 -> action?.invoke()
            9 -> action?.invoke()
            10 -> action?.invoke()
            11 -> action?.invoke()
            22 -> action?.invoke()
            else -> action!!.invoke()
        }
        return Unit
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * A suspend lambda taking two parameters that forwards its result to the completion, so arity is
 * fixed at 2 here rather than passed in.
 */
internal abstract class TwoParameterSuspendLambda(completion: Continuation<Any?>?) :
    ContinuationImpl(completion), FunctionBase<Any?> {
    /**
     * Reported through FunctionBase; it must match the two parameters every subclass takes.
     */
    override val arity: Int
        get() = 2

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // no completion yet: render as a lambda
        else
            super.toString() // bound to a completion: describe as a continuation
}

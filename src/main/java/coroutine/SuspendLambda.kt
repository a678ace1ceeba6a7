@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Suspend lambda whose arity comes from the constructor; toString depends on whether a completion
 * has been bound yet.
 */
internal abstract class SuspendLambda(
    public override val arity: Int,
    completion: Continuation<Any?>?
) : BaseContinuationImpl(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // no completion yet: render as a lambda
        else
            super.toString() // bound to a completion: describe as a continuation
}

/*
 * A hand-built suspend lambda bound to a GlideNode, launched by ItemClickAction to start the
 * node's load. invoke makes a fresh instance for the same node through create and drives it with
 * invokeSuspend, which steps a two-state label machine. At label 0 it rethrows any failure in the
 * incoming result, moves to label 1 and returns Unit. A resumption at label 1 only checks the
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.compose

import com.bumptech.glide.integration.compose.GlideNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class GlideNodeCoroutine(nodes: GlideNode, completion: Continuation<Any?>?
    ): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    val nodes = nodes
    /**
     * Records how far the state machine has run; any value other than 0 or 1 makes invokeSuspend
     * throw IllegalStateException.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return GlideNodeCoroutine(nodes, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as GlideNodeCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when(label){
            0-> {
                result.getOrThrow()
                label = 1
                // The node's transition completes at once, so this step never suspends
                if (Unit === suspended) {
                    return suspended
                }
            }
            1-> {
                result.getOrThrow()
            }
            else-> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

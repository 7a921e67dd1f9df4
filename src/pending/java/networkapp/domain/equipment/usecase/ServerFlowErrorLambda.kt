/*
 * A suspend lambda over a Throwable that rethrows it: create keeps the Throwable in cause, invoke
 * runs a new copy holding it, and invokeSuspend throws it without suspending.
 */
package networkapp.domain.equipment.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class ServerFlowErrorLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    var cause: Any? = null
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val l = ServerFlowErrorLambda(2, completion as Continuation<Any?>)
        l.cause = value
        return l as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Throwable, p2 as Continuation<*>) as ServerFlowErrorLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Any Throwable passed in ends here, so it propagates to whoever invoked this lambda
        // rather than being handled.
        throw cause as Throwable
    }
}

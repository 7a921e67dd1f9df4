/*
 * A suspend lambda run with a CoroutineScope that asks serverUseCase.isOnline about the captured
 * boxId and returns that answer; label records whether the call is still to be made (0) or is
 * being resumed (1), and any other value throws.
 */
package networkapp.domain.equipment.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class WaitForShutdownOnlineLambda(
    val serverUseCase: ServerUseCase,
    val boxId: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return WaitForShutdownOnlineLambda(serverUseCase, boxId, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // create ignores the scope passed in and builds a fresh copy, so each call starts at label
        // 0 with the same serverUseCase and boxId.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as WaitForShutdownOnlineLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var result = result
        when (label) {
            0 -> {
                label = 1
                result = serverUseCase.isOnline(boxId, this)
                // When isOnline suspends, COROUTINE_SUSPENDED is returned; on resume the value
                // arrives as result and is returned unchanged.
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> {
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result
    }
}

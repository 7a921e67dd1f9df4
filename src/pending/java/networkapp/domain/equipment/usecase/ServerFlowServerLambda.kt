/*
 * A no-argument suspend lambda that returns the result of serverUseCase.getServer for the captured
 * boxId, run as a two-state machine kept in label.
 */
package networkapp.domain.equipment.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

class ServerFlowServerLambda(
    val serverUseCase: ServerUseCase,
    val boxId: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label: Int = 0
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return ServerFlowServerLambda(serverUseCase, boxId, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?): Any? {
        // Runs a fresh copy, so label starts at 0 on each call while serverUseCase and boxId are
        // shared.
        return (create(p1 as Continuation<*>) as ServerFlowServerLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var result = result
        when (label) {
            0 -> {
                label = 1
                result = serverUseCase.getServer(boxId, this)
                // If getServer suspends, COROUTINE_SUSPENDED is returned; on resume with label 1
                // the value given to invokeSuspend is returned as is.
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

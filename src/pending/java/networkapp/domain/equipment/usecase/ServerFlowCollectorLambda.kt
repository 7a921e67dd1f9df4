/*
 * A two-argument suspend lambda that takes a FlowCollector and hands it to periodicEmit, together
 * with initialDelay, a new ServerFlowServerLambda that fetches the server for boxId, and a new
 * ServerFlowErrorLambda that rethrows any error it gets.
 */
package networkapp.domain.equipment.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.FlowCollector

class ServerFlowCollectorLambda(
    val initialDelay: Boolean,
    val serverUseCase: ServerUseCase,
    val boxId: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var collector: Any? = null
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val l = ServerFlowCollectorLambda(initialDelay, serverUseCase, boxId, completion as Continuation<Any?>)
        l.collector = value
        return l as Continuation<Unit>
    }

    /**
     * Each call runs a new copy made by create, so the label and collector of this instance stay
     * untouched and separate calls share no state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as FlowCollector<*>, p2 as Continuation<*>) as ServerFlowCollectorLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                val collector = collector as FlowCollector<Any?>
                label = 1
                val error = ServerFlowErrorLambda(2, null)
                val server = ServerFlowServerLambda(serverUseCase, boxId, null)
                // COROUTINE_SUSPENDED is returned right after this call; when this frame is
                // resumed, label is 1 and the body ends with Unit.
                collector.periodicEmit(3000L, initialDelay, error, server, this)
                return suspended
            }
            1 -> {
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

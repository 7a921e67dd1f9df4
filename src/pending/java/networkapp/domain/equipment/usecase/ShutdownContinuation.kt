/*
 * Continuation frame for ServerUseCase.shutdown; on resume it stores the result, sets the sign bit
 * of label and calls shutdown again with this frame.
 */
package networkapp.domain.equipment.usecase

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ShutdownContinuation(
    val serverUseCase: ServerUseCase,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    lateinit var useCase: ServerUseCase
    lateinit var boxId: String
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return serverUseCase.shutdown(null, this)
    }
}

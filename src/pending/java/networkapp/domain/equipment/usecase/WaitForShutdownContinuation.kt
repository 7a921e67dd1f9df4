/*
 * Continuation frame for ServerUseCase.waitForShutdown that keeps boxId and the use case across
 * suspension; on resume it stores the result, sets the sign bit of label and calls waitForShutdown
 * again with this frame.
 */
package networkapp.domain.equipment.usecase

import kotlin.coroutines.jvm.internal.ContinuationImpl

class WaitForShutdownContinuation(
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
        return serverUseCase.waitForShutdown(null, this)
    }
}

/*
 * Continuation frame for ServerUseCase.setLcdConfiguration that keeps boxId, enabled and dimmed
 * across suspension; on resume it records the result, sets the sign bit of label and calls that
 * method again with this frame.
 */
package networkapp.domain.equipment.usecase

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SetLcdConfigurationContinuation(
    val serverUseCase: ServerUseCase,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    lateinit var useCase: ServerUseCase
    lateinit var boxId: String
    var enabled: Boolean? = null
    var dimmed: Boolean? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return serverUseCase.setLcdConfiguration(null, null, null, this)
    }
}

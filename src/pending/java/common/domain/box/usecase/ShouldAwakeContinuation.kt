/*
 * Stores what a suspended shouldAwake call keeps between steps, including an awake flag, and on
 * resume calls shouldAwake again with itself.
 */
package common.domain.box.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class ShouldAwakeContinuation(
    private val useCase: BoxStatusUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedUseCase: BoxStatusUseCase? = null
    var savedBoxId: String? = null
    var savedAwake: Boolean = false
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        // Passes null and false rather than a box id and reach flag; only the saved fields keep
        // earlier state.
        return useCase.shouldAwake(null, false, this)
    }
}

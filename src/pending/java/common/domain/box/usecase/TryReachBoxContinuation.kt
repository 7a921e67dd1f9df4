/*
 * Saves no use case or box id, only label and result, and resumes by calling tryReachBox with
 * null, 0L and itself.
 */
package common.domain.box.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class TryReachBoxContinuation(
    private val useCase: BoxStatusUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // For example, label 2 becomes Integer.MIN_VALUE + 2.
        this.label = label or Integer.MIN_VALUE
        return useCase.tryReachBox(null, 0L, this)
    }
}

/*
 * Holds the saved use case, box id, step label and last result of a suspended needsUpdate call,
 * and resumes it by calling needsUpdate again with itself.
 */
package common.domain.box.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class NeedsUpdateContinuation(
    private val useCase: BoxStatusUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedUseCase: BoxStatusUseCase? = null
    var savedBoxId: String? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits; for example, label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label = label or Integer.MIN_VALUE
        return useCase.needsUpdate(null, this)
    }
}

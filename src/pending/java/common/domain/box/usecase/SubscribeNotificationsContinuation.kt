/*
 * Keeps the saved use case, box id, step label and result of a suspended subscribeNotifications
 * call, and resumes by re-entering subscribeNotifications with itself.
 */
package common.domain.box.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class SubscribeNotificationsContinuation(
    private val useCase: BoxStatusUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedUseCase: BoxStatusUseCase? = null
    var savedBoxId: String? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The null first argument means the box id reaches the call only through savedBoxId.
        this.label = label or Integer.MIN_VALUE
        return useCase.subscribeNotifications(null, this)
    }
}

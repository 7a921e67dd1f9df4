/*
 * Keeps the saved repository, box id, step label and last result of a suspended refreshBoxName
 * call, and resumes by calling refreshBoxName again with itself as the continuation.
 */
package common.domain.box.usecase

import common.data.box.repository.BoxNameRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RefreshBoxNameContinuation(
    private val useCase: BoxStatusUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedRepository: BoxNameRepositoryImpl? = null
    var savedBoxId: String? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        // The first argument is null, so this object's saved fields carry the state instead.
        return useCase.refreshBoxName(null, this)
    }
}

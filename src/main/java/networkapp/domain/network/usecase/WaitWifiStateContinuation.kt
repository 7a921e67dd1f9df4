/*
 * Keeps the suspended state of WifiUseCase.waitWifiState. Each resumption stores the result, sets
 * label's sign bit and calls waitWifiState again, passing null for both its String and
 * WifiState.Started arguments and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package networkapp.domain.network.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import networkapp.domain.network.model.WifiState

internal class WaitWifiStateContinuation(
    private val wifiUseCase: WifiUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (WifiUseCase::waitWifiState as (WifiUseCase, String?, WifiState.Started?, Continuation<Any?>) -> Any?)(
            wifiUseCase, null, null, this
        )
    }
}

/*
 * Holds the suspended state of WifiUseCase.isWifiDisabledByPlanning. Each resumption records the
 * incoming result, then calls that function again with a null String argument and this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package networkapp.domain.network.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class IsWifiDisabledByPlanningContinuation(
    private val wifiUseCase: WifiUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORs in the sign bit and keeps the lower bits of label before re-entering.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation as its explicit last argument.
        @Suppress("UNCHECKED_CAST")
        return (WifiUseCase::isWifiDisabledByPlanning as (WifiUseCase, String?, Continuation<Any?>) -> Any?)(
            wifiUseCase, null, this
        )
    }
}

/*
 * Keeps the suspended state of WifiUseCase.setWifiEnabled between resumptions. Each resumption
 * stores the incoming result, then calls that function again with a null String and false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package networkapp.domain.network.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for the suspend function [WifiUseCase.setWifiEnabled].
 * [invokeSuspend] re-enters [WifiUseCase.setWifiEnabled] with this continuation.
 */
internal class SetWifiEnabledContinuation(
    private val wifiUseCase: WifiUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    /**
     * savedEnabled, savedBoxId and savedWifiUseCase start as false and null, and invokeSuspend
     * itself never reads or writes them.
     */
    var savedEnabled: Boolean = false
    var savedBoxId: String? = null
    var savedWifiUseCase: WifiUseCase? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label without clearing its lower bits before re-entering
        // setWifiEnabled.
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (WifiUseCase::setWifiEnabled as (WifiUseCase, String?, Boolean, Continuation<Any?>) -> Any?)(
            wifiUseCase, null, false, this
        )
    }
}

package fr.evlevel.android.fbxosapi.core.error

import android.content.Context
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse
import fr.evlevel.android.fbxosapi.core.call.BaseCall
import fr.evlevel.android.fbxosapi.core.call.HandleErrorCallback

/**
 * The outcome is reported through the callback rather than returned, so an implementation can
 * finish the resolution later.
 */
internal interface FbxErrorResolver {
    fun resolveError(
        context: Context,
        call: BaseCall,
        response: CommonResponse<*>,
        configuration: FbxConfiguration,
        callback: HandleErrorCallback
    )

    /**
     * Told on the main thread that the call which raised the error is replayed.
     */
    fun notifySuccess(call: BaseCall) {}

    /**
     * Told on the main thread that the error of the call could not be resolved.
     */
    fun notifyFailure(call: BaseCall, e: Exception) {}
}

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
interface FbxErrorResolver {
    fun resolveError(
        context: Context,
        call: BaseCall<*>,
        response: CommonResponse<*>,
        configuration: FbxConfiguration,
        callback: HandleErrorCallback
    )
}

/*
 * Resolves an error response by re-authenticating. When the result is a Session, it opens a new
 * session with the configured app token and that session's challenge. It then stores the returned
 * credentials in the configuration and reposts the failed call as a HandleErrorRunnable on the
 * factory's handler. Any other result, a missing app token or a failed openSession ends in
 * resultCb.setFailure instead. The login is enqueued, so resolveError returns before
 * authentication finishes, and resultCb is settled later from the callback.
 */
package fr.evlevel.android.fbxosapi.core.auth

import android.content.Context

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse
import fr.evlevel.android.fbxosapi.api.entity.Session
import fr.evlevel.android.fbxosapi.api.requestdata.AuthenticationData
import fr.evlevel.android.fbxosapi.core.call.BaseCall
import fr.evlevel.android.fbxosapi.core.call.FbxCallback
import fr.evlevel.android.fbxosapi.core.call.HandleErrorCallback
import fr.evlevel.android.fbxosapi.core.call.HandleErrorRunnable
import fr.evlevel.android.fbxosapi.core.error.ApiException
import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolver
import fr.evlevel.android.fbxosapi.utils.FbxLogger

internal class AuthenticationErrorResolver(
    private val api: EvlevelOsApi,
    private val logger: FbxLogger
): FbxErrorResolver {

    override fun resolveError(context: Context, call: BaseCall, response: CommonResponse<*>, configuration: FbxConfiguration, resultCb: HandleErrorCallback) {
        val result = response.result
        // Only a Session result carries the challenge needed to log in; anything else is reported
        // as an ApiException built from the response.
        if (result is Session){
            val appToken = configuration.appToken
            // A null or empty token fails at once, without any network call.
            if(appToken.isNullOrEmpty()){
                resultCb.setFailure(ApiException(ErrorCode.invalid_token, "No app token"))
            } else {
                logger.i(TAG, "Start authentication")
                api.openSession(AuthenticationData(context, appToken, result.challenge))
                    .enqueue(
                        object : FbxCallback<Session>{
                            override fun onFailure(e: Exception) {
                                logger.e(TAG, "Error", e)
                                resultCb.setFailure(e)
                            }

                            override fun onSuccess(result: Session) {
                                logger.d(TAG, "Authenticated box ${configuration.evlevelUid}")
                                // Both fields are set before the retry is posted, so the replayed
                                // request picks up the new session token.
                                configuration.sessionToken = result.sessionToken
                                configuration.passwordSalt = result.passwordSalt
                                // cache the new credentials
                                configuration.preferenceCache?.also {
                                    configuration.saveToPreferences(it)
                                }

                                // The retry runs later on the handler rather than inline, using
                                // the call, factory and resolver held by resultCb.
                                resultCb.factory.handler.post(
                                    HandleErrorRunnable(resultCb.call, resultCb.factory, resultCb.resolver)
                                )
                            }
                        }
                    )
            }
        } else {
            resultCb.setFailure(ApiException(response))
        }
    }

    private companion object {

        val TAG = AuthenticationErrorResolver::class.java.simpleName

    }

}

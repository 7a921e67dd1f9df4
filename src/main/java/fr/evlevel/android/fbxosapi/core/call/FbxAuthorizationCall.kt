/*
 * Requests an application authorization from the box, then polls its status until it is granted,
 * denied or timed out, and stores the application token when granted. enqueue rejects
 * configurations that already hold a token; otherwise it keeps the callback and passes the call to
 * the factory. process sends the request and, once a result arrives, starts trackAuthorization,
 * which reposts itself every second on the main thread handler while the status is pending. API
 * errors go through handleApiError and other failures through notifyFailure, while cancel drops
 * pending polls before cancelling the request.
 */
package fr.evlevel.android.fbxosapi.core.call

import android.util.Log
import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.api.entity.Authorization
import fr.evlevel.android.fbxosapi.api.entity.AuthorizationStatus
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse
import fr.evlevel.android.fbxosapi.core.error.ApiException
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.network.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FbxAuthorizationCall : FbxCall<Authorization> {
    /**
     * Must be set before enqueue, because enqueue and the granted branch both read the box
     * configuration through it.
     */
    lateinit var boxId: String

    constructor(call: Call<CommonResponse<Authorization>>) : super(call)

    private constructor(base: BaseCall) : super(base)

    private fun trackAuthorization(authorization: Authorization, callback: FbxCallback<Authorization>) {
        // Checked on every poll, so a canceled call stops at its next scheduled tracking step.
        if (this.retrofitCall.isCanceled) {
            // Don't do anything if the call has been canceled
            return
        }

        this.api.get().trackAuthorization(authorization.trackId).enqueue(object :
            FbxCallback<AuthorizationStatus> {
            override fun onFailure(e: Exception) {
                callback.onFailure(e)
            }

            override fun onSuccess(result: AuthorizationStatus) {
                when (result.status) {
                    // Posted through mainThreadHandler so that cancel can remove the pending poll
                    // with removeCallbacksAndMessages.
                    AuthorizationStatus.Status.pending -> {
                        // Authorization still pending, track it again after one second
                        this@FbxAuthorizationCall.mainThreadHandler.postDelayed(
                            { this@FbxAuthorizationCall.trackAuthorization(authorization, callback) }, 1000)
                    }
                    AuthorizationStatus.Status.granted -> {
                        // The token comes from the first authorization response, not from the
                        // status; if it is null, nothing is stored but success is still notified.
                        val appToken = authorization.appToken
                        if (appToken != null) {
                            FbxConfigurationStore.get(this@FbxAuthorizationCall.boxId).setAuthorizationToken(appToken)
                        }

                        this@FbxAuthorizationCall.notifySuccess(authorization)
                    }
                    AuthorizationStatus.Status.denied -> {
                        // Each non-granted outcome becomes an ApiException routed through
                        // handleApiError, so a resolver registered for its code may hold the call
                        // in the factory queue instead of failing it.
                        this@FbxAuthorizationCall.handleApiError(
                            ApiException(
                                ErrorCode.apps_authorization_denied,
                                this@FbxAuthorizationCall.context.get().getString(R.string.error_authorization_denied_manually)
                            )
                        )
                    }
                    AuthorizationStatus.Status.timeout -> {
                        this@FbxAuthorizationCall.handleApiError(
                            ApiException(
                                ErrorCode.apps_authorization_timeout,
                                this@FbxAuthorizationCall.context.get().getString(R.string.error_authorization_denied_timeout)
                            )
                        )
                    }
                    else -> {
                        // An unexpected status gets the code "unknown" and reuses the manual
                        // denial message.
                        this@FbxAuthorizationCall.handleApiError(
                            ApiException(
                                "unknown",
                                this@FbxAuthorizationCall.context.get().getString(R.string.error_authorization_denied_manually)
                            )
                        )
                    }
                }
            }
        })
    }

    override fun enqueue(callback: FbxCallback<Authorization>) {
        // An application token means the configuration is already authorized
        if (FbxConfigurationStore.get(this.boxId).appToken != null) {
            // Reported straight to the callback, without the factory queue or notifyFailure.
            callback.onFailure(
                ApiException(
                    ErrorCode.already_authorized,
                    "The FbxConfiguration provided already has an application token"
                )
            )
            return
        }
        // Stored before queueing because onResponse hands it to the tracking when tracking starts.
        this.callback = callback
        this.factory.enqueue(this)
    }

    override fun process() {
        this.retrofitCall.enqueue(object : Callback<CommonResponse<Authorization>> {
            override fun onFailure(call: Call<CommonResponse<Authorization>>, t: Throwable) {
                // Failures arriving after cancellation are ignored, so a canceled call reports
                // nothing.
                if (!this@FbxAuthorizationCall.retrofitCall.isCanceled) {
                    // Throwables that are not Exceptions are wrapped, since notifyFailure takes an
                    // Exception.
                    this@FbxAuthorizationCall.notifyFailure(if (t is Exception) t else Exception(t))
                }
            }

            override fun onResponse(
                call: Call<CommonResponse<Authorization>>,
                response: Response<CommonResponse<Authorization>>
            ) {
                val error = this@FbxAuthorizationCall.getError(response)
                if (error == null) {
                    response.body()?.result?.let { authorization ->
                        this@FbxAuthorizationCall.trackAuthorization(authorization, this@FbxAuthorizationCall.callbackOrNotify)
                    }
                } else {
                    // Only ApiException can reach the error resolvers; any other error fails the
                    // call directly.
                    if (error is ApiException) {
                        this@FbxAuthorizationCall.handleApiError(error)
                    } else {
                        this@FbxAuthorizationCall.notifyFailure(error)
                    }
                }
            }
        })
    }

    override fun cancel() {
        // The null token removes every callback and message on this call's handler, which is
        // created per instance.
        this.mainThreadHandler.removeCallbacksAndMessages(null)
        log(Log.VERBOSE, "FbxAuthorizationCall", "Cancel call ${this.retrofitCall.request().url}", null)
        this.retrofitCall.cancel()
    }

    override fun clone(): FbxCall<Authorization> {
        // Going through the BaseCall constructor copies the factory, logger, mapper, gson, api and
        // context.
        val call = FbxAuthorizationCall(this as BaseCall)
        call.boxId = this.boxId
        // A Retrofit call can be executed only once, so the retry gets its own copy of the
        // request.
        call.retrofitCall = this.retrofitCall.clone()
        call.callback = this.callback
        return call
    }
}

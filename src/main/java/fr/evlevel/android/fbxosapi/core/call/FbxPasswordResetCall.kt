/*
 * Sends a password reset request, then polls its status until it reaches a final answer. process
 * enqueues the first call and hands a successful reply's PasswordReset to trackPasswordReset along
 * with callbackOrNotify. Each poll queries the API by track id; a pending status posts the next
 * poll one second later on mainThreadHandler. Granted ends in notifySuccess, denied, unknown or
 * timeout in notifyFailure, and a missing status in the callback given. cancel drops queued posts
 * and cancels the inner call, whose isCanceled flag stops later rounds.
 */
package fr.evlevel.android.fbxosapi.core.call

import android.util.Log

import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse
import fr.evlevel.android.fbxosapi.api.entity.PasswordReset
import fr.evlevel.android.fbxosapi.api.entity.PasswordResetStatus
import fr.evlevel.android.fbxosapi.api.entity.PasswordResetStatus.Status
import fr.evlevel.android.fbxosapi.core.error.ApiException
import fr.evlevel.network.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FbxPasswordResetCall : FbxCall<PasswordReset> {
    constructor(retrofitCall: Call<CommonResponse<PasswordReset>>) : super(retrofitCall)

    private constructor(base: BaseCall) : super(base)

    private fun trackPasswordReset(passwordReset: PasswordReset, callback: FbxCallback<PasswordReset>) {
        // Each round checks cancellation first, so a cancel between polls ends the loop.
        if (retrofitCall.isCanceled) {
            return
        }

        api.get().trackPasswordReset(passwordReset.trackId).enqueue(
            object : FbxCallback<PasswordResetStatus> {
                // A failed status query ends tracking and is passed straight to the callback, with
                // no retry.
                override fun onFailure(e: Exception) {
                    callback.onFailure(e)
                }

                override fun onSuccess(result: PasswordResetStatus) {
                    when (result.status) {
                        Status.pending -> {
                            // Try again in a bit
                            mainThreadHandler.postDelayed({
                                trackPasswordReset(passwordReset, callback)
                            }, 1000)
                        }

                        Status.granted -> {
                            notifySuccess(passwordReset)
                        }

                        Status.denied -> {
                            val error = ApiException(
                                errorCode = ErrorCode.password_reset_denied,
                                localizedMessage = "",
                            )
                            // errorMapper may give a replacement error; when it returns null, the
                            // raw ApiException is reported.
                            notifyFailure(errorMapper(error) ?: error)
                        }

                        Status.unknown,
                        Status.timeout,
                        -> {
                            // Both statuses become an ApiException whose code is the status name,
                            // such as "timeout", with a message from the app's resources.
                            notifyFailure(
                                ApiException(
                                    result.status!!.name,
                                    context.get().getString(R.string.error_password_reset_denied_timeout),
                                ),
                            )
                        }

                        null -> {
                            // A reply with no status goes to the callback passed in, not through
                            // notifyFailure.
                            callback.onFailure(ApiException("unknown", ""))
                        }
                    }
                }
            },
        )
    }

    override fun cancel() {
        // Clears every queued post on the handler, so a scheduled poll does not run after cancel.
        mainThreadHandler.removeCallbacksAndMessages(null)
        log(Log.VERBOSE, "FbxPasswordResetCall", "Cancel call " + retrofitCall.request().url, null)
        retrofitCall.cancel()
    }

    /**
     * The clone keeps the same callback, so a retry reports to the original caller.
     */
    override fun clone(): FbxCall<PasswordReset> =
        FbxPasswordResetCall(this as BaseCall).also {
            it.retrofitCall = retrofitCall.clone()
            it.callback = callback
        }

    /**
     * Stores the callback and lets factory drive process(). Without a callback (exec), tracking
     * reports through notifySuccess and notifyFailure.
     */
    override fun enqueue(callback: FbxCallback<PasswordReset>) {
        this.callback = callback
        factory.enqueue(this)
    }

    override fun process() {
        this.retrofitCall.enqueue(
            object : Callback<CommonResponse<PasswordReset>> {
                override fun onFailure(
                    call: Call<CommonResponse<PasswordReset>>,
                    t: Throwable,
                ) {
                    // A failure that arrives after cancel is dropped.
                    if (retrofitCall.isCanceled) {
                        return
                    }

                    if (t is Exception) {
                        notifyFailure(t)
                    } else {
                        notifyFailure(Exception(t))
                    }
                }

                override fun onResponse(
                    call: Call<CommonResponse<PasswordReset>>,
                    response: Response<CommonResponse<PasswordReset>>,
                ) {
                    // The inherited getError returns null for a usable reply, otherwise the error
                    // to report.
                    val error: Exception? = getError(response)
                    if (error == null) {
                        // A reply without a body or result ends here and reports nothing.
                        val passwordReset = response.body()?.result ?: return

                        // First try
                        trackPasswordReset(passwordReset, callbackOrNotify)
                    } else {
                        if (error is ApiException) {
                            handleApiError(error)
                        } else {
                            notifyFailure(error)
                        }
                    }
                }
            },
        )
    }
}

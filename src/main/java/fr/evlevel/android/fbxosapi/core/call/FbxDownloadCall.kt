/*
 * Turns a Retrofit call that returns a raw ResponseBody into a suspend function. exec stores the
 * coroutine continuation and then calls process, which enqueues the inner call. A successful reply
 * resumes the continuation with its body. A failing reply whose error body parses becomes an
 * ApiException and goes to the inherited handleApiError; other errors go to notifyFailure, which
 * resumes the continuation with the exception. Retrofit's own enqueue and execute throw, so exec
 * is the way to run it, and cancelling the coroutine cancels the inner call and closes any body
 * already received.
 */
package fr.evlevel.android.fbxosapi.core.call

import android.util.Log

import com.google.gson.JsonSyntaxException

import fr.evlevel.android.fbxosapi.core.error.ApiException

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Request
import okio.Timeout
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FbxDownloadCall : BaseCall, Call<ResponseBody> {

    /**
     * With this constructor retrofitCall stays unset, so the creator must assign it before
     * process, cancel or any delegating getter runs, or the lateinit read throws.
     */
    constructor() : super()

    internal constructor(base: BaseCall) : super(base)

    lateinit var retrofitCall: Call<ResponseBody>

    /**
     * Holds the body received by onResponse so cancel can close it; it stays null until a
     * successful reply arrives.
     */
    var responseBody: ResponseBody? = null

    /**
     * Set by exec before process runs; while it is null, notifySuccess and notifyFailure resume
     * nothing.
     */
    var coroutineContinuation: CancellableContinuation<ResponseBody>? = null

    override fun cancel() {
        retrofitCall.cancel()
        responseBody?.close()
    }

    /**
     * As FbxCall's clone: the injected members and the continuation are shared, so a retry after a
     * resolved error (a new session) resumes the same waiter.
     */
    override fun clone(): FbxDownloadCall {
        val call = FbxDownloadCall(this)
        call.retrofitCall = retrofitCall.clone()
        call.coroutineContinuation = coroutineContinuation
        return call
    }

    override fun request(): Request = retrofitCall.request()

    override fun isCanceled(): Boolean = retrofitCall.isCanceled

    override fun isExecuted(): Boolean = retrofitCall.isExecuted

    override fun timeout(): Timeout = retrofitCall.timeout()

    override fun enqueue(callback: Callback<ResponseBody>) {
        throw UnsupportedOperationException("Do not call retrofit enqueue method !")
    }

    @Throws(IOException::class)
    override fun execute(): Response<ResponseBody> {
        throw UnsupportedOperationException("Do not call retrofit execute method !")
    }

    override fun process() {
        retrofitCall.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // onFailure gives a Throwable, but notifyFailure takes an Exception, so an Error
                // or other non-Exception is wrapped.
                if (t is Exception) {
                    this@FbxDownloadCall.notifyFailure(t)
                } else {
                    this@FbxDownloadCall.notifyFailure(Exception(t))
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val rawResponse = response.raw() as okhttp3.Response
                // OkHttp counts only codes 200 to 299 as successful, so a 403 or 500 reply takes
                // this branch.
                val error: Exception? = if (!rawResponse.isSuccessful) {
                    val errorBody = response.errorBody()
                    try {
                        if (errorBody != null) {
                            ApiException(parseErrorBody(rawResponse.code, rawResponse.message, errorBody))
                        } else {
                            Exception("Unknown error")
                        }
                    } catch (e: JsonSyntaxException) {
                        e
                    }
                } else {
                    null
                }

                if (error == null) {
                    val responseBody = response.body()
                    // Stored before notifying, so a later cancel closes the body even after the
                    // waiter has it.
                    this@FbxDownloadCall.responseBody = responseBody
                    if (responseBody != null) {
                        notifySuccess(responseBody)
                    } else {
                        notifyFailure(Exception("Empty response body"))
                    }
                } else {
                    // Only parsed API errors go through the base class's handleApiError; transport
                    // and unknown errors end the wait at once.
                    if (error is ApiException) {
                        handleApiError(error)
                    } else {
                        notifyFailure(error)
                    }
                }
            }
        })
    }

    override fun notifyFailure(e: Exception) {
        nfe("FbxCall", "Error (${e.message})", e)
        mainThreadHandler.post {}
        coroutineContinuation?.resumeWithException(e)
    }

    internal fun notifySuccess(responseBody: ResponseBody) {
        log(Log.VERBOSE, "FbxCall", "Notify success", null)
        coroutineContinuation?.resume(responseBody)
    }

    override fun cloneForRetry(): BaseCall = clone()

    /**
     * The continuation is stored before process enqueues the call, so a fast reply already finds a
     * waiter to resume.
     */
    suspend fun exec(): ResponseBody = suspendCancellableCoroutine { continuation ->
        coroutineContinuation = continuation
        process()
        // Coroutine cancellation is forwarded to cancel, which stops the inner call and closes any
        // body held.
        continuation.invokeOnCancellation {
            cancel()
        }
    }
}

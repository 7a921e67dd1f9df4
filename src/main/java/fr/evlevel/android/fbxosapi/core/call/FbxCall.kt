/*
 * Wraps a Retrofit call whose body is a CommonResponse, so that its result reaches either an
 * FbxCallback, posted to the main thread, or a suspended coroutine. The enqueue overload that
 * takes an FbxCallback stores the callback and hands the call to factory, while exec stores the
 * coroutine continuation and calls process directly. process runs the Retrofit call
 * asynchronously, classifies the reply with getError, and routes it to notifySuccess,
 * notifyFailure or handleApiError. clone copies the callback and continuation, so a retried copy
 * reports to the same listeners.
 */
package fr.evlevel.android.fbxosapi.core.call

import android.util.Log

import com.google.gson.JsonSyntaxException

import fr.evlevel.android.fbxosapi.api.entity.CommonResponse
import fr.evlevel.android.fbxosapi.core.error.ApiException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Request
import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public open class FbxCall<T : Any> : BaseCall, Call<CommonResponse<T>> {

    internal lateinit var retrofitCall: Call<CommonResponse<T>>
    internal var callback: FbxCallback<T>? = null
    /**
     * Set only by exec; it stays null for callback-driven calls, so the notify methods skip it.
     */
    private var coroutineContinuation: CancellableContinuation<T>? = null

    constructor(retrofitCall: Call<CommonResponse<T>>) : super() {
        this.retrofitCall = retrofitCall
    }

    internal constructor(base: BaseCall) : super(base)

    internal override fun cloneForRetry(): FbxCall<T> {
        return clone()
    }

    override fun clone(): FbxCall<T> {
        return FbxCall<T>(this as BaseCall).apply {
            retrofitCall = this@FbxCall.retrofitCall.clone()
            callback = this@FbxCall.callback
            // Sharing the continuation lets a retried clone resume the coroutine that the original
            // exec suspended.
            coroutineContinuation = this@FbxCall.coroutineContinuation
        }
    }

    override fun cancel() {
        log(Log.VERBOSE, "FbxCall", "Cancel call ${retrofitCall.request().url}", null)
        retrofitCall.cancel()
        // Cancels the suspended exec as well as the HTTP request, so a coroutine caller is not
        // left waiting.
        coroutineContinuation?.cancel()
    }

    override fun isCanceled(): Boolean {
        return retrofitCall.isCanceled
    }

    override fun request(): Request {
        return retrofitCall.request()
    }

    override fun isExecuted(): Boolean = retrofitCall.isExecuted

    override fun timeout(): Timeout = retrofitCall.timeout()

    open fun enqueue(callback: FbxCallback<T>) {
        this.callback = callback
        factory.enqueue(this)
    }

    override fun enqueue(callback: Callback<CommonResponse<T>>) {
        // Rejected so that every asynchronous run goes through factory and process, which deliver
        // results through the notify methods.
        throw UnsupportedOperationException("Do not call retrofit enqueue method !")
    }

    override fun execute(): Response<CommonResponse<T>> {
        return retrofitCall.execute()
    }

    /**
     * Returns null only for a 2xx reply whose body is present and has success set to true. A 2xx
     * reply with no body yields ApiException "empty", a non-2xx reply whose error body fails to
     * parse returns the JsonSyntaxException itself, and a non-2xx reply with no error body yields
     * "Unknown error".
     */
    fun getError(response: Response<CommonResponse<T>>): Exception? = when {
        response.isSuccessful -> when (val body = response.body()) {
            null -> ApiException("empty", "Empty response")
            else -> if (!body.success) ApiException(body) else null
        }
        else -> response.errorBody()?.let {
            try {
                val error = parseErrorBody(response.code(), response.message(), it)
                ApiException(error)
            } catch (e: JsonSyntaxException) {
                e
            }
        } ?: Exception("Unknown error")
    }
    internal override fun process() {
        val me = this
        retrofitCall.enqueue(object : Callback<CommonResponse<T>> {
            override fun onFailure(call: Call<CommonResponse<T>>, t: Throwable) {
                // Failures caused by cancel are dropped, because cancel has already cancelled the
                // continuation.
                if (!retrofitCall.isCanceled) {
                    notifyFailure(t as? Exception ?: Exception(t))
                }
            }

            override fun onResponse(
                call: Call<CommonResponse<T>>,
                response: Response<CommonResponse<T>>,
            ) {
                // An ApiException goes to handleApiError rather than straight to notifyFailure, so
                // the base class can decide how to react.
                val error = getError(response)
                when (error) {
                    null -> response.body()?.let {
                        me.notifySuccess(it.result)
                    } ?: coroutineContinuation?.resumeWithException(Exception("Request Response body shouldn't be null"))
                    is ApiException -> handleApiError(error)
                    else -> me.notifyFailure(error)
                }
            }
        })
    }

    /** [callback], or, for a call run by [exec] (which sets none), one that reports through this call's notify methods. */
    internal val callbackOrNotify: FbxCallback<T>
        get() = callback ?: object : FbxCallback<T> {
            override fun onSuccess(result: T) = notifySuccess(result)
            override fun onFailure(exception: Exception) = notifyFailure(exception)
        }

    /**
     * The callback runs later on the main thread, while the continuation resumes on whichever
     * thread Retrofit calls back on. Either one may be absent.
     */
    fun notifySuccess(data: T?) {
        log(Log.VERBOSE, "FbxCall", "Notify success", null)
        @Suppress("UNCHECKED_CAST")
        callback?.let { cb -> mainThreadHandler.post { cb.onSuccess(data as T) } }
        @Suppress("UNCHECKED_CAST")
        coroutineContinuation?.resume(data as T)
    }

    internal override fun notifyFailure(error: Exception) {
        log(Log.DEBUG, "FbxCall", "---- Error details : ${retrofitCall.request().url}", error)
        callback?.let { cb -> mainThreadHandler.post { cb.onFailure(error) } }
        coroutineContinuation?.resumeWithException(error)
    }

    suspend fun exec(): T = suspendCancellableCoroutine { continuation ->
        coroutineContinuation = continuation
        /* Launch the request */
        process()
        // Registered after process has started, so cancelling the coroutine also cancels the
        // in-flight Retrofit call through cancel.
        continuation.invokeOnCancellation {
            cancel()
        }
    }
}

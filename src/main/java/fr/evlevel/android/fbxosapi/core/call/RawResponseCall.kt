/*
 * Wraps a Retrofit Call so that it runs as a BaseCall and its response is only checked, not handed
 * on. process() enqueues the wrapped call with an internal callback that sorts the outcome. A
 * successful response with a body only produces a log line, while errors go to handleApiError or
 * notifyFailure. Cancel, state, timeout and request all delegate to retrofitCall, which must be
 * set before any of them is used. enqueue() throws, so the only direct Retrofit entry is
 * execute().
 */
package fr.evlevel.android.fbxosapi.core.call

import android.util.Log
import fr.evlevel.android.fbxosapi.core.error.ApiException
import java.io.IOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Internal Call
 *
 * Force RawResponse ghost to be consumed
 * And simulate success
 */
class RawResponseCall<T> : BaseCall, Call<T> {
	lateinit var retrofitCall: Call<T>

	constructor() : super()

	internal constructor(call: BaseCall) : super(call)

	override fun cancel() {
		log(Log.VERBOSE, "RawResponseCall", "Cancel call ${retrofitCall.request().url}", null)
		retrofitCall.cancel()
	}

	override fun clone(): RawResponseCall<T> {
		// The copy starts from this call's BaseCall state with a cloned Retrofit call, so it can
		// be run again.
		return RawResponseCall<T>(this).apply { retrofitCall = this@RawResponseCall.retrofitCall.clone() }
	}

	override fun cloneForRetry(): BaseCall {
		return clone()
	}

	override fun enqueue(callback: Callback<T>) {
		throw UnsupportedOperationException("Do not call retrofit enqueue method !")
	}

	@Throws(IOException::class)
	override fun execute(): Response<T> {
		return retrofitCall.execute()
	}

	override fun isCanceled(): Boolean {
		return retrofitCall.isCanceled
	}

	override fun isExecuted(): Boolean = retrofitCall.isExecuted

	override fun timeout(): Timeout = retrofitCall.timeout()

	/**
	 * Failures are only logged here, through nfe and a debug line with the request URL; no
	 * callback is involved.
	 */
	override fun notifyFailure(e: Exception) {
		nfe("RawResponseCall", "Error (${e.message})", e)
		log(Log.DEBUG, "RawResponseCall", "---- Error details : ${retrofitCall.request().url}", e)
	}

	override fun process() {
		val callback = object : Callback<T> {
			override fun onResponse(call: Call<T>, response: Response<T>) {
				val rawResponse = response.raw()
				// A 2xx with no body becomes an ApiException "empty"; a non-2xx becomes a plain
				// exception such as "404: Not Found".
				val error = if (rawResponse.isSuccessful) {
					if (response.body() == null) {
						ApiException("empty", "Empty response")
					} else {
						null
					}
				} else {
					Exception("${rawResponse.code}: ${rawResponse.message}")
				}

				if (error == null) {
					if (response.body() != null) { // Log only if there is data
						log(Log.VERBOSE, "RawResponseCall", "Notify success", null)
					}
				} else if (error is ApiException) {
					// API errors go through the base handling, while HTTP status errors skip it.
					handleApiError(error)
				} else {
					notifyFailure(error)
				}
			}

			override fun onFailure(call: Call<T>, t: Throwable) {
				if (!retrofitCall.isCanceled) { // Errors of cancelled calls are ignored
					if (t is Exception) {
						// Throwables that are not Exceptions are wrapped because notifyFailure
						// accepts only Exception.
						notifyFailure(t)
					} else {
						notifyFailure(Exception(t))
					}
				}
			}
		}

		retrofitCall.enqueue(callback)
	}

	override fun request(): Request {
		return retrofitCall.request()
	}
}

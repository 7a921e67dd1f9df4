/*
 * Wraps a Retrofit call whose body is a CommonMetaResponse envelope and sorts each reply into
 * success data or an error. process enqueues the inner call. Non-2xx replies are parsed from the
 * error body: 403 as a CommonResponse of Session, any other code as a meta envelope. A 2xx reply
 * still counts as an error when its envelope carries an error field or is missing. ApiExceptions
 * go to handleApiError, other exceptions to notifyFailure, and data to the open notifySuccess
 * hook. execute, unlike enqueue, runs the inner call synchronously with none of these checks.
 */
package fr.evlevel.android.fbxosapi.core.call

import android.util.Log

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import fr.evlevel.android.fbxosapi.api.entity.CommonMetaResponse
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse
import fr.evlevel.android.fbxosapi.api.entity.Session
import fr.evlevel.android.fbxosapi.core.error.ApiException

import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection

import okhttp3.Request
import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class FbxMetaCall<T> : BaseCall, Call<CommonMetaResponse<T>> {

    /**
     * Left unset by the copy constructor until clone assigns a cloned inner call.
     */
    lateinit var retrofitCall: Call<CommonMetaResponse<T>>

    constructor(retrofitCall: Call<CommonMetaResponse<T>>) : super() {
        this.retrofitCall = retrofitCall
    }

    constructor(source: BaseCall) : super(source)

    override fun cancel() {
        log(Log.VERBOSE, this.javaClass.simpleName, "Cancel call", null)
        retrofitCall.cancel()
    }

    override fun clone(): FbxMetaCall<T> {
        // This object is both a BaseCall and a Call of the envelope type, so the cast picks the
        // copy constructor over the one taking a Retrofit call.
        val call = FbxMetaCall<T>(this as BaseCall)
        // A Retrofit call runs only once, so each copy gets a fresh clone of the inner call.
        call.retrofitCall = retrofitCall.clone()
        return call
    }

    override fun request(): Request = retrofitCall.request()

    override fun isCanceled(): Boolean = retrofitCall.isCanceled

    override fun isExecuted(): Boolean = retrofitCall.isExecuted

    override fun timeout(): Timeout = retrofitCall.timeout()

    override fun enqueue(callback: Callback<CommonMetaResponse<T>>) {
        throw UnsupportedOperationException("Do not call retrofit enqueue method !")
    }

    @Throws(IOException::class)
    override fun execute(): Response<CommonMetaResponse<T>> {
        return retrofitCall.execute()
    }

    override fun process() {
        retrofitCall.enqueue(object : Callback<CommonMetaResponse<T>> {
            override fun onFailure(call: Call<CommonMetaResponse<T>>, t: Throwable) {
                // After cancel, the failure Retrofit reports is dropped so cancelling produces no
                // error.
                if (retrofitCall.isCanceled) {
                    return
                }
                if (t is Exception) {
                    this@FbxMetaCall.notifyFailure(t)
                } else {
                    this@FbxMetaCall.notifyFailure(Exception(t))
                }
            }

            override fun onResponse(call: Call<CommonMetaResponse<T>>, response: Response<CommonMetaResponse<T>>) {
                val rawResponse = response.raw() as okhttp3.Response
                val responseBody = response.body()
                val error: Exception? = if (!rawResponse.isSuccessful) {
                    val errorBody = response.errorBody()
                    try {
                        if (errorBody != null) {
                            // A 403 body is read as a Session response instead of the meta
                            // envelope, and that response is wrapped as the ApiException.
                            if (rawResponse.code == HttpURLConnection.HTTP_FORBIDDEN) {
                                val desktopResponse = gson.get().fromJson<CommonResponse<Session>>(
                                    InputStreamReader(errorBody.byteStream()),
                                    object : TypeToken<CommonResponse<Session>>() {}.type,
                                )

                                ApiException(desktopResponse)
                            } else {
                                val errorResponse = gson.get().fromJson<CommonMetaResponse<*>>(
                                    InputStreamReader(errorBody.byteStream()),
                                    object : TypeToken<CommonMetaResponse<*>>() {}.type,
                                )!!

                                ApiException(errorResponse)
                            }
                        } else {
                            Exception("Unknown error")
                        }
                    } catch (e: JsonSyntaxException) {
                        e
                    }
                } else {
                    // A 2xx reply with an error field in its envelope is still treated as an
                    // ApiException, for example a 200 whose body reports a refused operation.
                    if (responseBody != null) {
                        if (responseBody.error != null) ApiException(responseBody) else null
                    } else {
                        // A 2xx reply with no body becomes an ApiException with the code "empty".
                        ApiException("empty", "Empty response")
                    }
                }

                if (error == null) {
                    val data = responseBody?.data
                    if (data != null) {
                        notifySuccess(data)
                    }
                } else {
                    if (error is ApiException) {
                        handleApiError(error)
                    } else {
                        notifyFailure(error)
                    }
                }
            }
        })
    }

    /**
     * Base hook only logs; subclasses override it to deliver the data and may call super.
     */
    open fun notifySuccess(response: T) {
        log(Log.VERBOSE, this.javaClass.simpleName, "Notify success", null)
    }

    /**
     * Logs the error through nfe and again at debug level with the request URL.
     */
    internal override fun notifyFailure(e: Exception) {
        nfe(this.javaClass.simpleName, "Error (${e.message})", e)
        log(Log.DEBUG, this.javaClass.simpleName, "---- Error details : " + retrofitCall.request().url, e)
    }

    /**
     * Retries run on a clone, so they get a fresh inner call.
     */
    override fun cloneForRetry(): BaseCall = clone()
}

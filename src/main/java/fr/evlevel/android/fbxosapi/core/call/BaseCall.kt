package fr.evlevel.android.fbxosapi.core.call

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.Lazy
import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse
import fr.evlevel.android.fbxosapi.api.entity.Session
import fr.evlevel.android.fbxosapi.core.error.ApiException
import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolver
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.android.fbxosapi.utils.FbxErrorMapper
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import okhttp3.ResponseBody
import java.io.InputStreamReader

/**
 * Base class of the API calls, holding the dependencies needed to process them and to handle their errors.
 */
abstract class BaseCall {

    /**
     * Each call owns its own handler on the main looper, so clearing it in a subclass only drops
     * that call's own delayed posts.
     */
    val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * These must be injected before the call is processed. Reading one before that throws, except
     * the logger, which log and nfe check first.
     */
    internal lateinit var factory: FbxCallAdapterFactory
    lateinit var logger: FbxLogger
    lateinit var errorMapper: FbxErrorMapper
    lateinit var gson: Lazy<Gson>
    lateinit var api: Lazy<EvlevelOsApi>
    lateinit var context: Lazy<Context>

    constructor()

    /**
     * Clones an existing [BaseCall] with the same instance fields than the cloned one.
     */
    constructor(cloned: BaseCall) {
        // Copies references only, so a clone shares the same Lazy instances and factory as the
        // call it was built from.
        this.factory = cloned.factory
        this.logger = cloned.logger
        this.errorMapper = cloned.errorMapper
        this.gson = cloned.gson
        this.api = cloned.api
        this.context = cloned.context
    }

    /**
     * Handles the error [CommonResponse] reported from the [EvlevelOsApi].
     */
    internal fun handleApiError(e: ApiException) {
        // Check whether we know how to resolve the specific error
        e.errorBody?.let { errorBody ->
            synchronized(this.factory) {
                // A resolver is looked up only when the error body carries a code and the factory
                // has resolvers registered.
                var resolver: FbxErrorResolver? = null
                val errorCode = errorBody.errorCode

                errorCode?.let { code ->
                    this.factory.errorResolvers?.let { resolver = it.get().get(code) }
                }

                resolver?.let {
                    this.factory.logger.d(
                        "FbxCallAdapterFactory",
                        "Resolve error $errorCode (${this.factory})"
                    )

                    // This runs while holding the factory lock, so starting the resolution,
                    // queueing this call and raising the lock happen as one step for other calls
                    // on the same factory.
                    it.resolveError(
                        this.factory.context,
                        this,
                        errorBody,
                        FbxConfigurationStore.get(this.factory.boxId),
                        HandleErrorCallback(this, this.factory, it)
                    )

                    // Hold the queue until the error is resolved
                    this.factory.callQueue.add(this)
                    this.factory.authenticationLock = true
                    // Failure is not reported here. The outcome goes through the factory's
                    // onErrorResolved instead.
                    return
                }
            }
        }

        // If the error could not be resolved automatically, launch a failure
        var exception: Exception = e
        // A null result means no mapping exists. The raw ApiException is then kept, and it is also
        // logged.
        val mappedError = this.errorMapper(e)

        if (mappedError != null) {
            exception = mappedError
        } else {
            val tag = this::class.java.simpleName
            val message = "Unhandled exception ApiException: ${e.localizedMessage}"

            nfe(tag, message, e)
        }

        this.notifyFailure(exception)
    }

    /**
     * Only DEBUG and VERBOSE are forwarded; other levels are dropped. Does nothing when no logger
     * was injected.
     */
    fun log(level: Int, tag: String?, message: String, error: Exception?) {
        if (this::logger.isInitialized) {
            when (level) {
                Log.DEBUG -> {
                    this.logger.d(tag, message)
                }
                Log.VERBOSE -> {
                    this.logger.v(tag, message)
                }
            }
        }
    }

    fun nfe(tag: String?, message: String, exception: Exception) {
        if (this::logger.isInitialized) {
            this.logger.nfe(tag, message, exception)
        }
    }

    /**
     * The HTTP status decides how the error body is read.
     */
    internal fun parseErrorBody(code: Int, message: String, errorBody: ResponseBody): CommonResponse<out Any> {
        when (code) {
            // Parsed with a Session result so the session payload sent with a forbidden response
            // is kept.
            403 -> {
                // Special case for forbidden status (403), whose result is parsed as a session
                return this.gson.get().fromJson(
                    InputStreamReader(errorBody.byteStream()),
                    object : TypeToken<CommonResponse<Session>>() {}.type
                )
            }
            // The body is not read here. The HTTP message becomes the error message.
            504 -> {
                // Special case for gateway timeout (504), mapped as service down
                return CommonResponse<Unit>(
                    false,
                    message,
                    ErrorCode.service_down,
                    null,
                    Unit
                )
            }
            else -> {
                return this.gson.get().fromJson(
                    InputStreamReader(errorBody.byteStream()),
                    object : TypeToken<CommonResponse<*>>() {}.type
                )
            }
        }
    }

    /**
     * Enqueues the current call with its specific parameters.
     */
    internal abstract fun process()

    internal abstract fun notifyFailure(exception: Exception)

    /**
     * Clones the current implementation of this call.
     */
    internal abstract fun cloneForRetry(): BaseCall
}

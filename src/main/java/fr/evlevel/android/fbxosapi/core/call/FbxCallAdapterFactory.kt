/*
 * Lets Retrofit service methods return this library's own call types instead of plain Retrofit
 * calls, and it also holds the state used to hold back calls during authentication. Retrofit asks
 * get() for an adapter for each declared return type. The matching inner adapter reports the
 * envelope type the body converter must decode, such as CommonResponse<T>, CommonMetaResponse<T>
 * or Paginated data. When the adapter wraps a Retrofit call, the wrapped call receives its
 * dependencies from the component registered for boxId. Wrapped FbxCall instances then go through
 * enqueue(), which processes them at once or parks them in callQueue while authenticationLock is
 * set.
 */
package fr.evlevel.android.fbxosapi.core.call

import android.content.Context
import android.os.Handler
import android.os.Looper
import dagger.Lazy
import fr.evlevel.android.fbxosapi.api.entity.Authorization
import fr.evlevel.android.fbxosapi.api.entity.CommonMetaResponse
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse
import fr.evlevel.android.fbxosapi.api.entity.Paginated
import fr.evlevel.android.fbxosapi.api.entity.PasswordReset
import fr.evlevel.android.fbxosapi.api.entity.UploadState
import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolver
import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolvers
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Custom Retrofit CallAdapter.Factory to handle retryable token access and simplify http call responses.
 */
internal class FbxCallAdapterFactory(
    internal val context: Context,
    internal val boxId: String,
    internal val errorResolvers: Lazy<FbxErrorResolvers>,
    internal val logger: FbxLogger
) : CallAdapter.Factory() {
    /**
     * While true, enqueue() adds calls to callQueue instead of processing them. It is read under
     * the factory's monitor in enqueue().
     */
    internal var authenticationLock: Boolean = false
    /**
     * Holds the calls that enqueue() deferred while authenticationLock was set, in arrival order.
     * Nothing in this class drains it.
     */
    internal val callQueue = ArrayList<BaseCall>()
    /**
     * Bound to the main looper, so anything posted to it runs on the Android UI thread.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Every adapter calls this before returning its wrapped call, so no call reaches the caller
     * without its dependencies. The component is looked up by boxId on each call.
     */
    private fun inject(call: BaseCall) {
        // Inject all to call adapter
        val fbxService = EvlevelOsService.getComponent(boxId)
        fbxService.inject(call)
        // Calls with extra fields get their own injection too
        if (call is FbxAuthorizationCall) {
            // The smart cast to the subtype lets Kotlin overload resolution pick the most specific
            // inject for that type, so extra fields declared by the subclass are filled as well.
            fbxService.inject(call)
        }
        if (call is FbxUploadCall) {
            fbxService.inject(call)
        }
    }

    internal inner class FbxDownloadCallAdapter : CallAdapter<ResponseBody, FbxDownloadCall> {
        override fun responseType(): Type {
            // Asks for the raw body with no envelope, so the download stream is not run through a
            // JSON converter.
            return ResponseBody::class.java
        }

        override fun adapt(retrofitCall: Call<ResponseBody>): FbxDownloadCall {
            // Generate download call
            val call = FbxDownloadCall()

            call.retrofitCall = retrofitCall

            inject(call)

            return call
        }
    }

    /**
     * For a return type FbxPaginatedCall<Item>, responseItemType is Item, and the body is decoded
     * as CommonMetaResponse<Paginated<Item>>.
     */
    internal inner class FbxPaginatedCallAdapter(private val responseItemType: Type) :
        CallAdapter<CommonMetaResponse<Paginated<Any>>, FbxPaginatedCall<Any>> {
        /**
         * Hand-built nested generic type, because the item type is only known at runtime. The
         * outer type is CommonMetaResponse and its single argument is Paginated<responseItemType>.
         */
        private val responseType: Type = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> {
                // Paginated<Any>
                val type = object : ParameterizedType {
                    // Both types are treated as top-level, not as nested, so they have no owner
                    // type.
                    override fun getOwnerType(): Type? {
                        return null
                    }

                    override fun getRawType(): Type {
                        return Paginated::class.java
                    }

                    override fun getActualTypeArguments(): Array<Type> {
                        return arrayOf(responseItemType)
                    }
                }
                return arrayOf(type)
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type {
                return CommonMetaResponse::class.java
            }
        }

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: Call<CommonMetaResponse<Paginated<Any>>>): FbxPaginatedCall<Any> {
            // Generate paginated call
            val fbxCall = FbxPaginatedCall(call)

            inject(fbxCall)

            return fbxCall
        }
    }

    private inner class FbxAssociationCallAdapter :
        CallAdapter<CommonResponse<Authorization>, FbxAuthorizationCall> {
        /**
         * The anonymous TypeToken subclass keeps the full generic type
         * CommonResponse<Authorization> at runtime, which the converter needs to decode the nested
         * entity.
         */
        override fun responseType(): Type {
            // CommonResponse<Authorization>
            return object : TypeToken<CommonResponse<Authorization>>() {

            }.type
        }

        override fun adapt(call: Call<CommonResponse<Authorization>>): FbxAuthorizationCall {
            // Generate authorization call
            val fbxCall = FbxAuthorizationCall(call)

            inject(fbxCall)

            return fbxCall
        }
    }

    private inner class FbxPasswordResetCallAdapter :
        CallAdapter<CommonResponse<PasswordReset>, FbxPasswordResetCall> {
        override fun responseType(): Type {
            // CommonResponse<PasswordReset>
            return object : TypeToken<CommonResponse<PasswordReset>>() {

            }.type
        }

        /**
         * Wraps the Retrofit call and injects it, like the other adapters. The result is decoded
         * through the CommonResponse<PasswordReset> type declared above.
         */
        override fun adapt(call: Call<CommonResponse<PasswordReset>>): FbxPasswordResetCall {
            // Generate password reset call
            val fbxCall = FbxPasswordResetCall(call)

            inject(fbxCall)

            return fbxCall
        }
    }

    private inner class FbxUploadCallAdapter :
        CallAdapter<CommonResponse<UploadState>, FbxUploadCall> {
        override fun responseType(): Type {
            // CommonResponse<UploadState>
            return object : TypeToken<CommonResponse<UploadState>>() {

            }.type
        }

        /**
         * Produces the upload wrapper. inject() also gives it the injection specific to
         * FbxUploadCall.
         */
        override fun adapt(call: Call<CommonResponse<UploadState>>): FbxUploadCall {
            // Generate upload call
            val fbxCall = FbxUploadCall(call)

            inject(fbxCall)

            return fbxCall
        }
    }

    private inner class FbxCallAdapter(private val responseItemType: Type) :
        CallAdapter<CommonResponse<Any>, FbxCall<Any>> {
        /**
         * For FbxCall<Foo>, this describes CommonResponse<Foo>, so the converter unwraps the
         * common envelope around Foo.
         */
        private val responseType: Type = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf(responseItemType)
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type {
                return CommonResponse::class.java
            }
        }

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: Call<CommonResponse<Any>>): FbxCall<Any> {
            // Generate result call
            val fbxCall = FbxCall(call)

            inject(fbxCall)

            return fbxCall
        }
    }

    private inner class FbxMetaCallAdapter(private val responseItemType: Type) :
        CallAdapter<CommonMetaResponse<Any>, FbxMetaCall<Any>> {
        /**
         * Same construction as in FbxCallAdapter, but the envelope is CommonMetaResponse. For
         * FbxMetaCall<Foo>, the body is decoded as CommonMetaResponse<Foo>.
         */
        private val responseType: Type = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf(responseItemType)
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type {
                return CommonMetaResponse::class.java
            }
        }

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: Call<CommonMetaResponse<Any>>): FbxMetaCall<Any> {
            // Generate result call
            val fbxCall = FbxMetaCall(call)

            inject(fbxCall)

            return fbxCall
        }
    }

    private inner class RawCallAdapter(private val responseItemType: Type) :
        CallAdapter<Any, RawResponseCall<Any>> {
        private val responseType: Type = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf(responseItemType)
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type {
                return responseItemType
            }
        }

        /**
         * The body is decoded directly as the type argument with no envelope. For
         * RawResponseCall<Foo>, the converter produces Foo.
         */
        override fun responseType(): Type {
            return responseItemType
        }

        override fun adapt(call: Call<Any>): RawResponseCall<Any> {
            // Generate result call
            val fbxCall = RawResponseCall<Any>()
            fbxCall.retrofitCall = call

            inject(fbxCall)

            return fbxCall
        }
    }

    /**
     * Synchronized so that checking authenticationLock and adding to callQueue happen together
     * relative to other synchronized callers.
     */
    @Synchronized
    internal fun enqueue(call: FbxCall<*>) {
        if (authenticationLock) {
            callQueue.add(call)
        } else {
            // Runs on the calling thread when no authentication is in progress.
            call.process()
        }
    }

    /**
     * Checks the raw return type against each call class in turn, and the first match wins.
     * Generic wrappers take the upper bound of their first type argument, so FbxCall<out Foo>
     * yields Foo.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Check for FbxUploadCall return type
        if (getRawType(returnType) == FbxUploadCall::class.java) {
            return FbxUploadCallAdapter()
        }

        // Check for FbxDownloadCall return type
        if (getRawType(returnType) == FbxDownloadCall::class.java) {
            return FbxDownloadCallAdapter()
        }

        // Check for FbxCall return type
        if (getRawType(returnType) == FbxCall::class.java) {
            // The declared return type must carry a type argument here. A bare FbxCall is not a
            // ParameterizedType, and the cast would fail.
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            return FbxCallAdapter(responseType)
        }

        // Check for FbxMetaCall return type
        if (getRawType(returnType) == FbxMetaCall::class.java) {
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            return FbxMetaCallAdapter(responseType)
        }

        // Check for FbxAuthorizationCall return type
        if (getRawType(returnType) == FbxAuthorizationCall::class.java) {
            return FbxAssociationCallAdapter()
        }

        // Check for FbxPasswordResetCall return type
        if (getRawType(returnType) == FbxPasswordResetCall::class.java) {
            return FbxPasswordResetCallAdapter()
        }

        // Check for FbxPaginatedCall type
        if (getRawType(returnType) == FbxPaginatedCall::class.java) {
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            return FbxPaginatedCallAdapter(responseType)
        }

        // Check for Raw response Call return type
        if (getRawType(returnType) == RawResponseCall::class.java) {
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            return RawCallAdapter(responseType)
        }

        // Returning null tells Retrofit that this factory does not handle the type, so Retrofit
        // tries the next registered factory.
        return null
    }
}

/*
 * Checks the client's JSON rules with the Gson that the program's GsonModule provides. It checks
 * the error rules on FbxCall objects built over a Retrofit call that is never executed. getError
 * is fed hand-made Retrofit responses and returns the error it finds. handleApiError is driven
 * through FbxCallAdapterFactory and a resolver table and delivers failures on the main looper,
 * which each check idles before reading the list that failures() collects.
 */
package fr.evlevel.android.fbxosapi

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.api.entity.Authorization
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse
import fr.evlevel.android.fbxosapi.api.entity.Session
import fr.evlevel.android.fbxosapi.api.entity.SwitchPortConfiguration
import fr.evlevel.android.fbxosapi.api.entity.TVRecord
import fr.evlevel.android.fbxosapi.core.call.BaseCall
import fr.evlevel.android.fbxosapi.core.call.FbxCall
import fr.evlevel.android.fbxosapi.core.call.FbxCallAdapterFactory
import fr.evlevel.android.fbxosapi.core.call.FbxCallback
import fr.evlevel.android.fbxosapi.core.call.HandleErrorCallback
import fr.evlevel.android.fbxosapi.core.error.ApiException
import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolver
import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolvers
import fr.evlevel.android.fbxosapi.di.main.module.GsonModule
import fr.evlevel.android.fbxosapi.di.main.module.GsonModule_ProvideGsonFactory
import fr.evlevel.android.fbxosapi.utils.DefaultLogger
import fr.evlevel.android.fbxosapi.utils.FbxErrorMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET

/**
 * Rules of the API client's JSON parsing (the Gson of GsonModule) and of its error mapping
 * (FbxCall.getError, BaseCall.handleApiError and the error-resolution queue).
 */
@RunWith(RobolectricTestRunner::class)
class FbxResponseRulesTest {

    /**
     * Built through the Dagger-generated factory, so parsing follows the module's own adapters.
     */
    private val gson = GsonModule_ProvideGsonFactory(GsonModule()).get() as Gson

    /**
     * Exists only to give FbxCall a real Retrofit Call to wrap; no test sends it.
     */
    private interface Probe {
        @GET("probe")
        fun session(): Call<CommonResponse<Session>>
    }

    /**
     * The anonymous TypeToken subclasses capture the full generic type, which CommonResponse<T>
     * would otherwise lose to erasure at runtime.
     */
    private fun <T> parse(json: String, type: TypeToken<CommonResponse<T>>): CommonResponse<T> =
        gson.fromJson(json, type.type)

    @Test
    fun envelopeParsing() {
        val authorization = parse("""{"success":true,"result":{"app_token":"t","track_id":3}}""",
            object : TypeToken<CommonResponse<Authorization>>() {})
        // The snake_case fields map onto Authorization's token and track id.
        assertEquals(Authorization("t", 3), authorization.result)

        // A list call without a result gets an empty list, not null.
        val noList = parse("""{"success":true}""", object : TypeToken<CommonResponse<List<Authorization>>>() {})
        assertEquals(emptyList<Authorization>(), noList.result)
        // A single object where a list is expected is a one-item list; an empty object none.
        val one = parse("""{"success":true,"result":{"track_id":1}}""", object : TypeToken<CommonResponse<List<Authorization>>>() {})
        // The missing app_token reads as null.
        assertEquals(listOf(Authorization(null, 1)), one.result)
        val none = parse("""{"success":true,"result":{}}""", object : TypeToken<CommonResponse<List<Authorization>>>() {})
        assertEquals(emptyList<Authorization>(), none.result)

        // Known and unknown error codes; a missing success reads as false.
        val error = parse("""{"success":false,"error_code":"auth_required","msg":"m","missing_right":"settings"}""",
            object : TypeToken<CommonResponse<Session>>() {})
        assertEquals(ErrorCode.auth_required, error.errorCode)
        assertEquals("settings", error.missingRight)
        val unknown = parse("""{"error_code":"no_such_code"}""", object : TypeToken<CommonResponse<Session>>() {})
        // An unknown code reads as null instead of failing the parse.
        assertNull(unknown.errorCode)
        assertEquals(false, unknown.success)
    }

    @Test
    fun aSwitchPortSetToAutomaticDuplexReadsAsAuto() {
        val port = parse("""{"success":true,"result":{"id":1,"duplex":"auto","speed":"auto"}}""",
            object : TypeToken<CommonResponse<SwitchPortConfiguration>>() {})
        assertEquals(SwitchPortConfiguration.Duplex.auto, port.result!!.duplex)
    }

    @Test
    fun aRecordingOfMoreThan2GbKeepsItsSize() {
        val record = parse("""{"success":true,"result":{"id":7,"state":"finished","byte_size":3000000000}}""",
            object : TypeToken<CommonResponse<TVRecord>>() {})
        // 3,000,000,000 is above Int.MAX_VALUE (2,147,483,647), so the size must be kept as a
        // Long.
        assertEquals(3_000_000_000L, record.result!!.byteSize)
    }

    @Test
    fun httpAndEnvelopeErrors() {
        val call = newCall()
        val json = "application/json".toMediaType()

        // A successful envelope yields no error.
        assertNull(call.getError(Response.success(CommonResponse(true, null, null, null, session()))))
        val refused = call.getError(Response.success(CommonResponse(false, "no", ErrorCode.insufficient_rights, "settings", session())))
        assertEquals(ErrorCode.insufficient_rights, (refused as ApiException).errorCode)
        // The message is the error code, then " : ", then msg.
        assertEquals("insufficient_rights : no", refused.message)

        // 403 keeps the session (its challenge) that comes with the refusal.
        val forbidden = call.getError(Response.error<CommonResponse<Session>>(403,
            """{"success":false,"error_code":"auth_required","msg":"m","result":{"challenge":"c","password_salt":"s"}}""".toResponseBody(json)))
        // The 403 body is parsed into the envelope, result included.
        val body = (forbidden as ApiException).errorBody!!
        assertEquals(ErrorCode.auth_required, forbidden.errorCode)
        assertEquals("c", (body.result as Session).challenge)

        // 504 is the service being down, whatever the body holds.
        val raw = okhttp3.Response.Builder().request(Request.Builder().url("http://127.0.0.1/").build())
            .protocol(Protocol.HTTP_1_1).code(504).message("Gateway Timeout").build()
        // The 504's body is not JSON, yet the status alone picks service_down, and the HTTP status
        // message becomes the error's message.
        val down = call.getError(Response.error("<html/>".toResponseBody(json), raw)) as ApiException
        assertEquals(ErrorCode.service_down, down.errorCode)
        assertEquals("Gateway Timeout", down.localizedMessage)

        // An error body that is no JSON envelope is returned as the parsing error.
        assertTrue(call.getError(Response.error(500, "oops".toResponseBody(json))) is JsonSyntaxException)
    }

    @Test
    fun unresolvedErrorsAreMappedAndResolverFailureFailsTheQueue() {
        val mapped = IllegalStateException("mapped")
        val resolvers = FbxErrorResolvers()
        // The factory reads this same resolver table, so the resolver added below, after the
        // factory exists, is seen by it.
        val factory = FbxCallAdapterFactory(RuntimeEnvironment.getApplication(), "default", { resolvers }, DefaultLogger())

        // No resolver for the code: the failure is the error mapper's answer.
        val plain = newCall(factory) { if ((it as? ApiException)?.errorCode == ErrorCode.invalid_token) mapped else it }
        // Installed before the error is raised, so the failure lands in this list.
        val plainFailures = plain.failures()
        plain.handleApiError(ApiException(CommonResponse(false, "x", ErrorCode.invalid_token, null, null)))
        // The failure is only delivered once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Exception>(mapped), plainFailures)

        // A resolver for the code parks the call and locks the factory; when it fails, every
        // parked call fails with its error.
        var pending: HandleErrorCallback? = null
        // Keeps the callback without answering, so the call stays parked until the test fails it.
        resolvers[ErrorCode.auth_required] = object : FbxErrorResolver {
            override fun resolveError(context: android.content.Context, call: BaseCall, response: CommonResponse<*>,
                                      configuration: FbxConfiguration, callback: HandleErrorCallback) {
                pending = callback
            }
        }
        val first = newCall(factory)
        val firstFailures = first.failures()
        first.handleApiError(ApiException(CommonResponse(false, "x", ErrorCode.auth_required, null, null)))
        // While a resolver works, the factory is locked and the call waits in its queue.
        assertTrue(factory.authenticationLock)
        assertEquals(listOf<BaseCall>(first), factory.callQueue)

        val denied = ApiException(ErrorCode.invalid_token, "denied")
        // Failing the resolution releases the lock and empties the queue.
        pending!!.setFailure(denied)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, factory.authenticationLock)
        assertTrue(factory.callQueue.isEmpty())
        assertEquals(1, firstFailures.size)
        // The parked call fails with the very instance the resolver was given.
        assertSame(denied, firstFailures[0])
    }

    /**
     * A Session holding only a challenge, enough for the envelopes that need a result.
     */
    private fun session() = gson.fromJson("""{"challenge":"c"}""", Session::class.java)

    private fun newCall(
        factory: FbxCallAdapterFactory? = null,
        mapper: FbxErrorMapper = FbxErrorMapper { it },
    ): FbxCall<Session> {
        // The converter uses the test's Gson, the same one set on the call below for getError.
        val retrofitCall = Retrofit.Builder().baseUrl("http://127.0.0.1/").addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson)).build().create(Probe::class.java).session()
        // The fields are set after construction; the factory is set only when one is given,
        // otherwise the field is left as FbxCall sets it.
        return FbxCall(retrofitCall).apply {
            gson = dagger.Lazy { this@FbxResponseRulesTest.gson }
            errorMapper = mapper
            logger = DefaultLogger()
            factory?.let { this.factory = it }
        }
    }

    /**
     * Replaces the call's callback with one that ignores successes and collects failures. It
     * returns the live list, which fills as failures arrive, so it must be called before the error
     * is raised.
     */
    private fun FbxCall<Session>.failures(): MutableList<Exception> = mutableListOf<Exception>().also { list ->
        callback = object : FbxCallback<Session> {
            override fun onSuccess(result: Session) = Unit
            override fun onFailure(exception: Exception) {
                list.add(exception)
            }
        }
    }
}

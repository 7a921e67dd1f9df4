package common.data.wop.repository

import com.google.gson.JsonParser
import common.domain.wop.repository.WakeOnPonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Client of the wake-on-PON service, which wakes a sleeping or shut-down box through its fibre line and reports
 * whether the box has started; a box is known to it by its WOP session id ([WopIdRepositoryImpl]).
 * [serviceUrl] is the service's address; without one no box can be woken.
 */
class WakeOnPonRepositoryImpl(
    private val serviceUrl: String?,
    private val client: OkHttpClient = OkHttpClient(),
) : WakeOnPonRepository {

    /** Asks the service to wake the box of [wopSid]. */
    suspend fun wakeBox(wopSid: String) {
        call(Request.Builder().url(url(wopSid, "wake")).post(ByteArray(0).toRequestBody()).build())
    }

    /** Whether the box of [wopSid] has started waking up. */
    suspend fun isBoxAwakening(wopSid: String): Boolean =
        JsonParser.parseString(call(Request.Builder().url(url(wopSid, "status")).build()))
            .asJsonObject.get("awakening")?.asBoolean == true

    private fun url(wopSid: String, action: String) =
        checkNotNull(serviceUrl?.takeIf { it.isNotBlank() }) { "No wake-on-PON service set" }.toHttpUrl()
            .newBuilder().addPathSegment(wopSid).addPathSegment(action).build()

    private suspend fun call(request: Request): String = withContext(Dispatchers.IO) {
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Wake-on-PON service answered ${response.code}")
            response.body?.string().orEmpty()
        }
    }
}

package fr.evlevel.android.fbxosapi.core.error

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor que assure un suivi de l'accessibilité de la boite en local et utilise autant que
 * possible un appel local.
 *
 * @param configuration la configuration de la boite
 * @param onFailure callback appelé si un appel a échoué pour informer l'appelant
 */
internal class ForceLocalInterceptor(
    private val configuration: FbxConfiguration,
    private val onFailure: (IOException) -> Unit,
) : Interceptor {

    /**
     * Never reset once set. After one successful local fallback, every later request through this
     * instance goes straight to the local host.
     */
    internal var forceLocal = false

    override fun intercept(chain: Interceptor.Chain): Response = with(chain) {
        val request = request()

        // A header present with an empty value does not force the local route.
        val isForceLocalHeader = request.headers["X-Fbx-App-Force-Local"]?.isNotEmpty() == true

        if (forceLocal || isForceLocalHeader) {
            proceed(request.localRequest())
        } else try {
            // The 3-second connect timeout makes an unreachable remote fail fast, so the local
            // fallback is tried quickly.
            withConnectTimeout(
                timeout = 3,
                unit = TimeUnit.SECONDS
            ).proceed(request)
        } catch (t: IOException) {
            onFailure(t)
            // Blocks the calling OkHttp thread until the lookup ends. Any failure counts as an
            // unknown box, and the original IOException is rethrown.
            val isKnownHost = runBlocking {
                try {
                    EvlevelOsService
                        .getEvlevelApiConfiguration(FbxConfiguration.defaultConfiguration)
                        .uid == configuration.evlevelUid
                } catch (e: Exception) {
                    false
                }
            }
            if (isKnownHost) {
                proceed(request.localRequest())
                    .also {
                        // Set only after the local request returned a response. If that request
                        // throws, the flag stays false.
                        forceLocal = true
                    }
            } else {
                throw t
            }
        }
    }

    private companion object {
        /**
         * Path, query, method, headers and body are kept; only the scheme, host and port change.
         * The local address is the one stored in the default configuration (the box found on the
         * local network) when it has one, else the fixed local host.
         */
        fun Request.localRequest(): Request {
            val builder = newBuilder()
            val local = FbxConfiguration.defaultConfiguration
            val urlBuilder = url.newBuilder().apply {
                scheme("http")
                host(local.apiDomain ?: "router.example")
                port(if (local.apiDomain != null && local.securePort != 0) local.securePort else 80)
            }
            return builder
                .url(urlBuilder.build())
                .build()
        }
    }
}

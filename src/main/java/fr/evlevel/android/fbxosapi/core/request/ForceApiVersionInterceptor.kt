/*
 * OkHttp interceptor that may rewrite the version number in a request's /api/vN/ path. Per-request
 * headers ask for a forced version, a minimum or a preferred version. When the configuration has
 * an api version, these are weighed against the model's target version, and the chosen number
 * replaces the path digits.
 */
package fr.evlevel.android.fbxosapi.core.request

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.utils.FbxLogger

import java.util.regex.Pattern

import okhttp3.Interceptor
import okhttp3.Response

// Interceptor for force the api version if needed.
internal class ForceApiVersionInterceptor(
    private val configuration: FbxConfiguration,
    private val logger: FbxLogger,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request.url.also {
            logger.v(TAG, "Original url : $it")
        }
        val forceApiVersion = request.headers["X-Fbx-App-Force-Api-Version"]?.toBoolean() ?: false
        val min = request.headers["X-Fbx-App-Min-Api-Version"]?.toIntOrNull()
        val preferred = request.headers["X-Fbx-App-Preferred-Api-Version"]?.toIntOrNull()
        configuration.apiVersion?.also { currentApiVersion ->
            val defaultApiVersionForModel =
                EvlevelOsService.targetApiVersion[configuration.boxModel]
            // True when forcing is asked explicitly, when the model's target is below min, or when
            // the target is below preferred and the current version already reaches it. Example:
            // target 6, current 8 and preferred 8 give true.
            val doForceApiVersion = forceApiVersion
                    || min != null && defaultApiVersionForModel != null && defaultApiVersionForModel < min
                    || preferred != null && defaultApiVersionForModel != null && currentApiVersion >= preferred && defaultApiVersionForModel < preferred


            // The number used is preferred, else min, else the current version, so the example
            // above rewrites the path to v8.
            if (doForceApiVersion) {
                (preferred ?: min ?: currentApiVersion).also { version ->
                    request = request.newBuilder().url(
                        request.url
                            .newBuilder()
                            .encodedPath(
                                BUFFER_API_VERSION_PATH_REGEX.matcher(
                                    request.url.encodedPath
                                )
                                    .replaceAll(version.toString())
                            ).build()
                    ).build()
                    logger.v(TAG, "Forced api version url : ${request.url}")
                }
            }
        }
        return chain.proceed(request)
    }

    companion object {
        /**
         * Matches only the digits between /api/v and the next slash, for example 4 in
         * /api/v4/login/.
         */
        private val BUFFER_API_VERSION_PATH_REGEX =
            Pattern.compile("(?<=/api/v)\\d+(?=/)")
        private const val TAG = "ForceApiVersionInterceptor"
    }
}

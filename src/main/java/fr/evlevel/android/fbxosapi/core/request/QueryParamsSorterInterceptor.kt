/*
 * OkHttp interceptor that rebuilds each request URL with its query parameters ordered by name. It
 * logs the URL before and after, then passes the request on down the chain.
 */
package fr.evlevel.android.fbxosapi.core.request

import fr.evlevel.android.fbxosapi.utils.FbxLogger

import okhttp3.Interceptor
import okhttp3.Response

// Interceptor for sort query parameters
internal class QueryParamsSorterInterceptor(
    private val logger: FbxLogger,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request.url.also {
            logger.v(TAG, "Original url : $it")
        }
        // The query is cleared first, then each name is re-added in sorted order with its value
        // read from the original URL. For example, ?b=2&a=1 becomes ?a=1&b=2, and a name without a
        // value stays without one.
        request.url.queryParameterNames.sorted().also { queryParameterNamesSorted ->
            request = request.newBuilder()
                .url(
                    request.url.newBuilder().query(null).apply {
                        queryParameterNamesSorted.forEach { queryParameterName ->
                            addQueryParameter(
                                queryParameterName,
                                request.url.queryParameter(queryParameterName)
                            )
                        }
                    }.build()
                )
                .build()
            logger.v(TAG, "Sorted url : ${request.url}")
        }
        return chain.proceed(request)
    }

    companion object {
        private const val TAG = "QueryParamsSorterInterceptor"
    }
}

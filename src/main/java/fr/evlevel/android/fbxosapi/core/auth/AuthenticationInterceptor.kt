/*
 * Adds the session token header to requests bound for the box. A request counts as needing auth
 * when its host equals configuration.apiDomain or the fixed box host and it carries no
 * X-Fbx-App-NoAuth header. Every other request has any X-Fbx-App-NoAuth marker stripped before it
 * is sent, so that header only acts as a local opt-out.
 */
package fr.evlevel.android.fbxosapi.core.auth

import android.text.TextUtils

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.utils.FbxLogger

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthenticationInterceptor(
    private val configuration: FbxConfiguration,
    private val logger: FbxLogger,
    private val logs: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        if(logs) {
            logger.d(TAG, "intercepting request $originalRequest")
        }

        val url = originalRequest.url
        val needAuthentication = (configuration.apiDomain == url.host) || ("mafreebox.evlevel.fr" == url.host)
        if(logs) {
            logger.d(TAG, "request host : ${url.host}")
        }

        if (needAuthentication && TextUtils.isEmpty(originalRequest.header("X-Fbx-App-NoAuth"))) {

            val sessionToken = configuration.sessionToken
            // With a null or empty token, the request goes out unchanged and unauthenticated.
            if (sessionToken.isNullOrEmpty()) {
                if(logs) {
                    logger.w(TAG, "no session token available")
                }
            } else {
                if(logs) {
                    logger.v(TAG, "add session token header")
                }
                // header() replaces any existing X-Fbx-App-Auth value instead of adding a second
                // one.
                originalRequest = originalRequest.newBuilder()
                    .header("X-Fbx-App-Auth", sessionToken)
                    .build()
            }

        } else {
            if(logs) {
                logger.d(TAG, "skip auth")
            }
            originalRequest = originalRequest.newBuilder()
                .removeHeader("X-Fbx-App-NoAuth")
                .build()
        }

        return chain.proceed(originalRequest)
    }

    private companion object {

        val TAG = AuthenticationInterceptor::class.java.simpleName

    }
}

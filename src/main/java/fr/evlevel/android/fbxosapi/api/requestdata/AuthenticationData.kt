/*
 * Builds the authentication payload from the app's package name and a password that
 * Utils.getHmacSha1 derives from the UTF-8 bytes of the app token and the challenge.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import android.content.Context

import fr.evlevel.android.fbxosapi.utils.Utils

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import kotlin.text.Charsets

@Suppress("CanBeParameter")
class AuthenticationData(
    context: Context,
    appToken: String,
    challenge: String,
) {
    private val appId = context.packageName
    /**
     * If the HMAC step throws either caught exception, the stack trace is printed and password
     * becomes null, so construction still succeeds.
     */
    private val password: String? = try {
        Utils.getHmacSha1(appToken.toByteArray(Charsets.UTF_8), challenge.toByteArray(Charsets.UTF_8))
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        null
    } catch (e: InvalidKeyException) {
        e.printStackTrace()
        null
    }
}

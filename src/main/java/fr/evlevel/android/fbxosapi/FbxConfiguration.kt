/*
 * Holds the connection settings for one box, identified by evlevelUid, and derives its URLs from
 * them. authorityWithFallback joins apiDomain and securePort, falling back to a fixed host when
 * either is missing, and both getEvlevelUrl and apiUrl build on it. saveToPreferences writes the
 * set fields to SharedPreferences, and setApiVersion parses a dotted version string.
 * setAuthorizationToken clears the cached service component for this uid when the token changes.
 * The shared defaultConfiguration, with uid "default", always reports itself as local.
 */
package fr.evlevel.android.fbxosapi

import android.content.SharedPreferences
import android.net.Uri

import fr.evlevel.android.fbxosapi.api.entity.BoardName
import fr.evlevel.android.fbxosapi.service.EvlevelDiscoveryManager
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import java.util.regex.Pattern

class FbxConfiguration(var evlevelUid: String) {

    var appToken: String? = null
    var sessionToken: String? = null
    var passwordSalt: String? = null
    var apiRootPath: String? = null
    var apiDomain: String? = null
    /**
     * Reads return resolvedPort whenever it is non-null. Example: a stored 443 with resolvedPort
     * 8443 reads as 8443.
     */
    var securePort: Int = 0
        get() = resolvedPort ?: field
    var resolvedPort: Int? = null
    var apiVersion: Int? = null
    var apiMinorVersion = 0
    var boxModel : BoardName? = null
    var appId: String? = null
    var name: String? = null

    var preferenceCache: SharedPreferences? = null

    internal fun getEvlevelUrl(): String {
        return Uri.Builder()
                .scheme(if (evlevelUid == "default") "http" else "https")
                .encodedAuthority(authorityWithFallback)
                .build().toString() + "/"
    }

    val authorityWithFallback: String
        get() = if (apiDomain.isNullOrEmpty() || securePort == 0)
            "box.example"
        else
            apiDomain + ":" + securePort

    val apiUrl: String
        get() {
            return Uri.Builder()
                    .scheme("https")
                    .encodedAuthority(authorityWithFallback)
                    .encodedPath(apiRootPath ?: "api")
                    .appendEncodedPath("v" + EvlevelOsService.targetApiVersion[boxModel])
                    .build().toString() + "/"
        }

    val isLocal: Boolean
        get() {
            if (this == defaultConfiguration) {
                return true
            }
            return evlevelUid == EvlevelDiscoveryManager.localEvlevelUid
        }

    fun saveToPreferences(preferences: SharedPreferences) {
        val editor = preferences.edit()

        editor.putString("uid", evlevelUid)
        appToken?.let { editor.putString("appToken", it) }
        appId?.let { editor.putString("appId", it) }
        boxModel?.name?.let { editor.putString("device_type", it) }
        name?.let { editor.putString("device_name", it) }
        apiVersion?.let { editor.putString("api_version", "$it.$apiMinorVersion") }
        apiRootPath?.let { editor.putString("api_base_url", it) }
        apiDomain?.let { editor.putString("apiDomain", it) }
        // Written through the getter, so resolvedPort is saved instead of the stored field
        // whenever it is set.
        editor.putInt("httpsPort", securePort)
        sessionToken?.let { editor.putString("sessionToken", it) }
        passwordSalt?.let { editor.putString("passwordSalt", it) }

        editor.apply()
    }

    fun setApiVersion(value: String) {
        // Uses the first digits-dot-digits match anywhere in the string. Example: "v8.2" sets 8
        // and 2. Input with no match leaves both fields unchanged.
        val matcher = Pattern.compile("([0-9]+)[.]([0-9]+)").matcher(value)
        if (matcher.find()) {
            apiVersion = matcher.group(1)?.toInt() ?: 0
            apiMinorVersion = matcher.group(2)?.toInt() ?: 0
        }
    }

    fun setAuthorizationToken(appToken: String?) {
        if (appToken != this.appToken) {
            this.appToken = appToken
            // The componentCache entry for this uid is removed only when the token actually
            // changes.
            EvlevelOsService.componentCache.remove(evlevelUid)
        }
    }

    override fun toString(): String {
        return "$evlevelUid : $apiUrl"
    }

    companion object {
        val defaultConfiguration = FbxConfiguration("default")
    }
}

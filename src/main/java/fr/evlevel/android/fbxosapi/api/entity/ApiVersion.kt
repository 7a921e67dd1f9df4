/*
 * Groups what the box reports about its API: base URL, version, uid, model and device details, and
 * HTTPS availability and port.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class ApiVersion(
        val apiBaseUrl: String,
        val apiDomain: String?,
        val apiVersion: String,
        val boxModel: BoardName?,
        val boxModelName: String?,
        val deviceName: String?,
        val deviceType: String?,
        val httpsAvailable: Boolean,
        val httpsPort: Int,
        val uid: String
)

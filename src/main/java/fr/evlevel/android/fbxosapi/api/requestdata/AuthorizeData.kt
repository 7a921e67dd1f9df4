/*
 * Holds authorization details: app name, version, device name, and an optional existing token and
 * password, plus the package name kept as a private appId.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import android.content.Context

@Suppress("CanBeParameter")
class AuthorizeData(
    context: Context,
    val appName: String,
    val appVersion: String,
    val deviceName: String,
    val existingToken: String? = null,
    val password: String? = null,
) {
    private val appId = context.packageName
}

/*
 * Groups a device's uid, name, type, API version and base URL, all as strings.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class PlayerApiVersion(
        val uid: String,
        val deviceName: String,
        val apiVersion: String,
        val apiBaseUrl: String,
        val deviceType: String
)

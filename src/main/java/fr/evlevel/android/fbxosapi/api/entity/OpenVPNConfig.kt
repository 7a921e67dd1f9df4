/*
 * Holds OpenVPN username, password and config file, each nullable.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class OpenVPNConfig (
    val username: String?,
    val password: String?,
    val configFile: String?
)

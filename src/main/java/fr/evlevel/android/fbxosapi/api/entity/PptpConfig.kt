/*
 * Groups PPTP credentials, remote host, MPPE mode and allowed authentication methods into one
 * value.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class PptpConfig(
        val mppe: PptpEncryptionMppe,
        val password: String?,
        val remoteHost: String?,
        val username: String?,
        val allowedAuth: PptpAllowedAuth)

/*
 * Groups connection settings for a request; every field is nullable, so any may be left unset.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class ConnectionConfigurationData(
    val ping: Boolean?,
    val remoteAccess: Boolean?,
    val remoteAccessPort: Int?,
    val httpsPort: Int?,
    val wol: Boolean?,
    val adblock: Boolean?,
    val allowTokenRequest: Boolean?
)

/*
 * Holds connection settings; nullable fields may be absent, while the non-nullable flags and the
 * port range are required.
 */
package fr.evlevel.android.fbxosapi.api.entity

/**
 * Only the remote-access port bounds are var, so they alone can be changed after construction.
 */
data class ConnectionConfiguration(
    val ping: Boolean?,
    val remoteAccess: Boolean?,
    val remoteAccessPort: Int?,
    val httpsPort: Int?,
    val wol: Boolean?,
    val adblock: Boolean?,
    val allowTokenRequest: Boolean?,
    val isSecurePass: Boolean,
    val remoteAccessIp: String?,
    val apiRemoteAccess: Boolean,
    val adblockNotSet: Boolean,
    val httpsAvailable: Boolean,
    val apiDomain: String?,
    var remoteAccessMinPort: Int,
    var remoteAccessMaxPort: Int
)
